/*
 * Keeps the emoticon catalogue in memory for the life of the process. The first init reads
 * assets/emoticon.json on a background thread and groups the entries by their 标题 field into one
 * cover bean per group. It also keeps a second list of the groups the user has added. Each group's
 * added flag is saved in MMKV under its name's hash code as a string; it is read on load and
 * written by updateBeanStatus. Callers use init or getEmoticonCoverList and receive the list in a
 * callback. The load and the flag reload share a lock on the object's class.
 */
package com.garsafen.chat.ui.emoji

import android.content.Context
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.globalHandler
import com.garsafen.chat.bean.EmoticonBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

object EmoticonDataManager {
    /**
     * Holds one cover bean per group, in the order each title first appears. Each bean carries its
     * own entries in emoticonList.
     */
    private val allEmoticons = ArrayList<EmoticonBean>()
    /**
     * Holds the groups the user has added, newest first. getEmotionSelectList hands out this same
     * list.
     */
    private val selectedEmoticons = ArrayList<EmoticonBean>()

    /**
     * 初始化获取信息
     * @param context
     * @param cb
     */
    fun init(context: Context, cb: ((List<EmoticonBean>) -> Unit)? = null) {
        try {
            // If data is already loaded, only the added flags are re-read. A copy of the list is
            // passed back on the calling thread. The lock waits for a load that is still filling
            // the lists.
            synchronized(javaClass) {
                if (allEmoticons.isNotEmpty()) {
                    allEmoticons.forEach {
                        it.isAdded = MMKVUtil.getInformation(it.name.hashCode().toString(), false)
                    }
                    cb?.invoke(allEmoticons.toList())
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs when nothing is loaded yet or when the reload above threw.
        ThreadUtils.getExecutor().execute {
            loadFromAssets(context, cb)
        }
    }

    /**
     * 加载表情包数据
     * @param context
     * @param cb
     */
    private fun loadFromAssets(context: Context, cb: ((List<EmoticonBean>) -> Unit)?) {
        synchronized(javaClass, {
            // Both lists are cleared first so that a second load rebuilds them instead of adding
            // duplicates.
            allEmoticons.clear()
            selectedEmoticons.clear()
            val jsonString = readEmoticonJson(context)
            if (jsonString != null) {
                try {
                    val jsonArray = JSONArray(jsonString)

                    val map = mutableMapOf<String, MutableList<EmoticonBean>>()
                    (0 until jsonArray.length()).forEach {
                        val jsonObject: JSONObject = jsonArray.getJSONObject(it)
                        val title: String = jsonObject.getString("标题")
                        val content: String = jsonObject.getString("内容")
                        // Each entry becomes a bean named after its group, with its own 内容 text
                        // and an empty image path.
                        val emoticonBean = EmoticonBean(title, content, "")
                        if (map.containsKey(title)) {
                            map.getValue(title).add(emoticonBean)
                        } else map[title] = arrayListOf(emoticonBean)
                    }
                    for (group in map) {
                        // Each cover uses the group name, the first entry's text, and a webp named
                        // after the group. For example, entries titled A, B, A give cover A with
                        // two entries, then cover B.
                        val emoticonBean = EmoticonBean(
                            group.key,
                            group.value[0].content,
                            "emoticon/${group.key}.webp"
                        )
                        emoticonBean.emoticonList = group.value
                        emoticonBean.isAdded =
                            MMKVUtil.getInformation(group.key.hashCode().toString(), false)
                        allEmoticons.add(emoticonBean)
                    }
                    val addedList = allEmoticons.filter { it.isAdded }
                    // When no group was saved as added, the first group is marked added and saved,
                    // so the selected list starts with that one group.
                    if (addedList.isEmpty()) {
                        val bean = allEmoticons.first()
                        bean.isAdded = true
                        updateBeanStatus(bean)
                    } else {
                        selectedEmoticons.clear()
                        selectedEmoticons.addAll(addedList)
                    }
                    // The callback is posted through globalHandler, not called on the loader
                    // thread. If reading or parsing fails, the callback is never called.
                    globalHandler.post {
                        cb?.invoke(
                            allEmoticons
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 读取表情包json
     * @param context
     * @return
     */
    private fun readEmoticonJson(context: Context): String? {
        val json: String?
        try {
            val inputStream = context.assets.open("emoticon.json")
            // The buffer is sized from available() and filled by a single read.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return json
    }

    /**
     * 根据名字获取表情包
     * @param name
     * @return
     */
    fun getEmotionDetail(name: String): EmoticonBean =
        allEmoticons.firstOrNull { it.name == name } ?: EmoticonBean("", "", "")

    fun getEmotionSelectList(): ArrayList<EmoticonBean> {
        return selectedEmoticons
    }

    /**
     * 更新状态
     * @param bean
     */
    fun updateBeanStatus(bean: EmoticonBean) {
        // Adding puts the bean at the front of the selected list. Removing drops every entry with
        // the same name. The flag is saved in both cases.
        if (bean.isAdded) {
            selectedEmoticons.add(0, bean)
        } else {
            selectedEmoticons.removeIf { it.name == bean.name }
        }
        MMKVUtil.setInformation(bean.name.hashCode().toString(), bean.isAdded)
    }

    /**
     * 获取表情包列表
     * @param context
     * @param cb
     */
    fun getEmoticonCoverList(context: Context?, cb: ((List<EmoticonBean>) -> Unit)?) {
        // A null context skips both the load and the callback.
        if (context == null) {
            return
        }
        init(context, cb)
    }

}
