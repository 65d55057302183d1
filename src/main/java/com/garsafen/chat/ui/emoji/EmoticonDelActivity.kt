/*
 * Lists the emoticon groups the user has added and removes one on each tap, saving the change
 * through EmoticonDataManager. The list is filled from the manager's callback, keeping only added
 * groups. An EmptyView is shown when the list is empty. A tap on the last remaining group only
 * shows a toast, so at least one group stays added.
 */
package com.garsafen.chat.ui.emoji

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.EmoticonCoverDelAdapter
import com.garsafen.chat.databinding.ActivityEmoticonDelBinding
import com.garsafen.chat.view.EmptyView

class EmoticonDelActivity : BaseActivity<ActivityEmoticonDelBinding, BaseViewModel<*>>() {

    companion object {
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, EmoticonDelActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val adapter = EmoticonCoverDelAdapter()
    lateinit var emptyView: EmptyView

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true)
            .init()
        return R.layout.activity_emoticon_del
    }

    override fun initView() {
        emptyView = EmptyView(this)

        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        mDataBinding.rvEmoticon.adapter = adapter
        mDataBinding.rvEmoticon.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The callback can come at once with a copy of the cached list, or later after the
        // background load is posted.
        EmoticonDataManager.getEmoticonCoverList(this) { emoticons ->
                adapter.setNewInstance(emoticons.filter { it.isAdded }.toMutableList())
        }
        try {
            emptyView.setClickEnable(false)
            adapter.isUseEmpty = true
            adapter.setEmptyView(emptyView)
            emptyView.dismissLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size == 1) {
                ToastUtils.showShort("至少需要保留一组颜文字")
                return@setOnItemClickListener
            }
            val item = this.adapter.getItem(position)
            // The flag is cleared first because updateBeanStatus reads isAdded to decide whether
            // to add or remove the bean.
            item.isAdded = false
            EmoticonDataManager.updateBeanStatus(item)
            this.adapter.removeAt(position)
        }
    }

}
