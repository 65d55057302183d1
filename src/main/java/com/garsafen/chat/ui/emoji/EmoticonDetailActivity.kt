/*
 * Shows one emoticon pack, looked up by the name passed in the intent: its cover, its name, a
 * two-column grid of its emoticons, and a button that marks the pack as added. start() puts the
 * name into the "name" extra, and initView reads it back to ask EmoticonDataManager for the pack.
 * The same pack object drives the grid, the button look and the click handler. An add is saved
 * through updateBeanStatus and then redrawn by updateAddButton.
 */
package com.garsafen.chat.ui.emoji

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.EmoticonSingleAdapter
import com.garsafen.chat.bean.EmoticonBean
import com.garsafen.chat.databinding.ActivityEmoticonDetailBinding
import com.garsafen.chat.extend.unDisplayWidth

class EmoticonDetailActivity : BaseActivity<ActivityEmoticonDetailBinding, BaseViewModel<*>>() {

    val adapter = EmoticonSingleAdapter()

    companion object {
        // A null context is ignored silently, so callers holding a detached fragment's context
        // open nothing.
        fun start(context: Context?, name: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, EmoticonDetailActivity::class.java)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        // The bars are set up inside getLayoutId, so the navigation bar is hidden whenever the
        // base class asks for the layout.
        ImmersionBar.with(this) .
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) .
            statusBarDarkFont(true) .
            init()
        return R.layout.activity_emoticon_detail
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        // A missing extra becomes an empty name, and getEmotionDetail is still called with it; the
        // result is used as non-null.
        val name = intent.getStringExtra("name") ?: ""
        val emoticonBean = EmoticonDataManager.getEmotionDetail(name)

        updateAddButton(emoticonBean)

        try {

            Glide.with(this).load(Uri.parse("file:///android_asset/" + emoticonBean.fileName)).into(mDataBinding.ivCover)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        mDataBinding.tvName.text = emoticonBean.name
        val emoticonList = emoticonBean.emoticonList
        // The cover and name are already set by this point, but the activity closes on a null or
        // empty list before the add button gets its listener.
        if (emoticonList.isNullOrEmpty()) {
            finish()
            return
        }
        try {

            // Any item whose text would not fit in one column takes both spans, so it fills a
            // whole row; every other item takes one of the two spans.
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = emoticonList.get(position)
                if (isTextOverflow(item.content)) return 2
                    return 1
                }
            }
            val layoutManager = GridLayoutManager(this, 2)
            layoutManager.setSpanSizeLookup(spanSizeLookup)
            mDataBinding.rvEmoticon.layoutManager = layoutManager
            mDataBinding.rvEmoticon.adapter = adapter
        }catch (e:Exception) {
            e.printStackTrace()
        }

        // The copy keeps the same order as emoticonList, so span lookups by position match the
        // adapter's items.
        adapter.setNewInstance(emoticonList.toMutableList())

        // Adding works only one way: once isAdded is true, clicks do nothing, and the button
        // cannot undo it.
        mDataBinding.tvAdd.setOnClickListener {
            if (emoticonBean.isAdded) {
                return@setOnClickListener
            }
            emoticonBean.isAdded = true
            EmoticonDataManager.updateBeanStatus(emoticonBean)
            updateAddButton(emoticonBean)
        }
    }

    fun isTextOverflow(text: String): Boolean {
        // Measures the text at 13sp against half of the usable grid width
        val measureView = TextView(this)
        measureView.textSize = 13f
        // Example: on a 1080 px screen at density 3, this is (1080 − 78 − 27 − 120) / 2, giving
        // about 427 px.
        val maxWidth = (ScreenUtils.getScreenWidth() - dp2px(13) * 2 - dp2px(9) - dp2px(40)) / 2
        measureView.text = text
        return measureView.unDisplayWidth() > maxWidth
    }

    /**
     * Sets both text and colours on each call, so it can restyle the button after the flag
     * changes.
     */
    fun updateAddButton(emoticonBean:EmoticonBean) {
       if (emoticonBean.isAdded) {
           mDataBinding.tvAdd.text = "已添加"
           mDataBinding.tvAdd.setBackgroundColor(Color.parseColor("#DCDCDC"))
           mDataBinding.tvAdd.setTextColor(Color.parseColor("#FF999990"))
       }else{
           mDataBinding.tvAdd.text = "免费添加"
           mDataBinding.tvAdd.setTextColor(Color.BLACK)
           mDataBinding.tvAdd.setBackgroundColor(Color.parseColor("#FF00CACB"))
       }
    }
}
