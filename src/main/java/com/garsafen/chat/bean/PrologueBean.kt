/*
 * Gson models for opening prompts: head and hot-scene lists of InfoBean, plus tail prompts grouped
 * by category, each with a greeting. InfoBean doubles as a multi-type adapter entity whose view
 * type comes from infoType.
 */
package com.garsafen.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class PrologueBean: BaseBean() {

    @SerializedName("head_prologues")
    var headPrologues: List<InfoBean>? = null

    @SerializedName("tail_prologues")
    var tailPrologues: List<CategoryBean>? = null

    /**
     * The JSON key is hot_scenes, though the property is named hotScreens.
     */
    @SerializedName("hot_scenes")
    var hotScreens: List<InfoBean>? = null

    data class CategoryBean(@SerializedName("category") var category: String, @SerializedName("greet") var greet: String, @SerializedName("info") var infoList: List<InfoBean>) : BaseBean()

    /**
     * InfoBean has no no-argument constructor, so Gson fills its fields directly; infoType has no
     * JSON key and reads as 0 unless set in code.
     */
    data class InfoBean(@SerializedName("xid") var xid: String, @SerializedName("background") var background: String, @SerializedName("category") var category: String, @SerializedName("name") var name: String,var infoType:Int=0) : BaseBean(),MultiItemEntity{
        override val itemType: Int
            get() = infoType
    }
}
