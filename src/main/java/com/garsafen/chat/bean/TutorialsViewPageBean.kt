/*
 * One tutorial item for the list and detail pages. The two count helpers turn raw numbers into
 * display text through countText, and hasLike and hasCollect carry the user's own state for the
 * item.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One tutorial, a video or an article (tutorial/list, detail, like, collect, mine).
 *
 * [isRecommend] is read as a call, `isRecommend()`; the property's JVM getter is renamed so the
 * function can keep that name.
 */
class TutorialsViewPageBean : BaseBean() {

    var id: Int = 0

    var channelId: Int = 0

    var title: String? = null

    var cover: String? = null

    /**
     * Size of the cover in pixels; 0 when unknown.
     */
    var width: Int = 0
    var height: Int = 0

    /**
     * "video" or "article".
     */
    var urlType: String? = null

    var url: String? = null

    /**
     * 0 = recommended.
     */
    @get:JvmName("getIsRecommend")
    var isRecommend: Int = 1

    var browseCount: Int = 0

    var likeCount: Int = 0

    var hasLike: Boolean = false

    var hasCollect: Boolean = false

    /**
     * A plain pass-through, so both ways of reading give the same Int.
     */
    fun isRecommend(): Int = isRecommend

    /**
     * The view count as shown: as is, or from 10000 on as e.g. "1.3w".
     */
    fun browseDesc(): String = countText(browseCount)

    /**
     * The like count as shown, in the same form as [browseDesc].
     */
    fun likeCountDes(): String = countText(likeCount)
}
