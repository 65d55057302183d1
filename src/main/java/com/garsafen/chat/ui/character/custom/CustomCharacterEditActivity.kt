/*
 * initView wires two OptionAdapter grids, a single-choice one for relations and a multi-choice one
 * for traits, whose Option objects hold the selection. It also wires two dialogs that fill in the
 * name and the description. loadConf fills the grids from the view model's configuration,
 * replacing any earlier choices. create reads the state back, checks it in a fixed order and sends
 * it, with creating keeping it to one request at a time. On success it notifies other screens,
 * refreshes the keyboard data and closes.
 */
package com.garsafen.chat.ui.character.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityCustomCharacterEditBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.dialog.CustomCharacterEditDialog

/**
 * 自定义人设, the form: a name (up to 5 characters), one relation, one or more traits and an optional
 * description (up to 100 characters). The texts are written in [CustomCharacterEditDialog]. The
 * server makes the character and puts it on the user's keyboard; the app's keyboard list is then
 * read again.
 */
class CustomCharacterEditActivity : BaseActivity<ActivityCustomCharacterEditBinding, CustomCharacterViewModel>() {

    /** One choice of the form; [id] is the trait id, 0 for a relation. */
    private class Option(val id: Int, val name: String, var selected: Boolean = false)

    /** The choices as chips; the selected ones are dark. */
    private class OptionAdapter(layoutResId: Int) : BaseQuickAdapter<Option, BaseViewHolder>(layoutResId) {
        /**
         * Each chip is drawn from item.selected alone, so a notify after changing the flag is all
         * a redraw needs.
         */
        override fun convert(holder: BaseViewHolder, item: Option) {
            holder.getView<TextView>(R.id.tv_name).apply {
                text = item.name
                setTextColor(if (item.selected) Color.WHITE else Color.parseColor("#FF333333"))
                // A new rounded background on each bind, with 16 dp corners: dark when selected,
                // light grey otherwise.
                background = GradientDrawable().apply {
                    cornerRadius = dp2px(16f)
                    setColor(if (item.selected) Color.parseColor("#FF222222") else Color.parseColor("#FFF2F2F2"))
                }
            }
        }
    }

    private val relationAdapter = OptionAdapter(R.layout.item_custom_character_options)
    private val traitAdapter = OptionAdapter(R.layout.item_custom_character_trait)

    private var name = ""
    private var description = ""
    /**
     * True while a create request is pending, so repeated taps on generate send one request;
     * cleared when any result arrives.
     */
    private var creating = false

    companion object {
        private const val MAX_DESCRIPTION = 100

        fun start(context: Context?) {
            // A null context starts nothing; outside an activity (the keyboard) a new task is needed.
            context ?: return
            val intent = Intent(context, CustomCharacterEditActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        // Dark status-bar icons are set before the layout id is returned.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_custom_character_edit
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }

        mDataBinding.rvCategory.layoutManager = GridLayoutManager(this, 4)
        mDataBinding.rvCategory.adapter = relationAdapter
        // One relation: the tapped one is selected, the others cleared.
        relationAdapter.setOnItemClickListener { _, _, position ->
            relationAdapter.data.forEachIndexed { index, option -> option.selected = index == position }
            // The whole grid is redrawn because the previously selected chip changes too.
            relationAdapter.notifyDataSetChanged()
        }

        mDataBinding.rvTrait.layoutManager = GridLayoutManager(this, 4)
        mDataBinding.rvTrait.adapter = traitAdapter
        // Traits: each tap turns one on or off.
        traitAdapter.setOnItemClickListener { _, _, position ->
            traitAdapter.data[position].selected = !traitAdapter.data[position].selected
            // Only the tapped chip changes, so only it is redrawn.
            traitAdapter.notifyItemChanged(position)
        }

        mDataBinding.rlNickName.setOnClickListener {
            CustomCharacterEditDialog.show(this, "自定义名字", "给TA起个名字，最多5个字", name) {
                // Trimmed here; a name of only spaces becomes empty, and create rejects it.
                name = it.trim()
                mDataBinding.tvName.text = name
            }
        }
        mDataBinding.rlEdit.setOnClickListener {
            CustomCharacterEditDialog.show(this, "人设描述", "描述一下TA（选填，最多100字）", description) {
                val text = it.trim()
                // Example: a text of 101 characters after trimming is rejected with a toast and
                // the previous description is kept; exactly 100 characters is accepted.
                if (text.length > MAX_DESCRIPTION) {
                    ToastUtils.showShort("描述最多100个字")
                } else {
                    description = text
                    mDataBinding.tvDesc.text = description
                }
            }
        }
        mDataBinding.tvGenerate.setOnClickListener { create() }
        loadConf()
    }

    private fun loadConf() {
        mViewModel.getConf().observe(this) { bean ->
            bean ?: return@observe
            // setList replaces the data, so a reload drops any earlier selection. Relations get id
            // 0, and a trait without a name shows as an empty chip.
            relationAdapter.setList(bean.relations.orEmpty().map { Option(0, it) })
            traitAdapter.setList(bean.traits.orEmpty().map { Option(it.id, it.name.orEmpty()) })
        }
    }

    private fun create() {
        if (creating) return
        if (relationAdapter.data.isEmpty()) {
            // The choices did not load; try again.
            loadConf()
            return
        }
        if (name.isBlank()) {
            ToastUtils.showShort("请填写人设名字")
            return
        }
        // The first selected relation is taken; the single-choice listener keeps at most one
        // selected.
        val relation = relationAdapter.data.firstOrNull { it.selected }?.name
        if (relation == null) {
            ToastUtils.showShort("请选择你们的关系")
            return
        }
        // Example: if the traits with ids 3 and 7 are tapped on, and 5 is tapped on and then off,
        // [3, 7] is sent, in grid order.
        val traitIds = traitAdapter.data.filter { it.selected }.map { it.id }
        if (traitIds.isEmpty()) {
            ToastUtils.showShort("请选择性格")
            return
        }
        creating = true
        // The description may be empty, since it is optional.
        mViewModel.create(name, relation, traitIds, description).observe(this) { bean ->
            creating = false
            bean ?: return@observe
            // Home and the market reload the keyboard on this notice; the keyboard's lists are read
            // again here too, for when they are not showing.
            CharacterNotifyChangeManger.postValue(bean)
            UserInfoManage.getKeyboardInfo()
            UserInfoManage.loadScreenShotCategory()
            ToastUtils.showShort("创建成功，已添加到我的键盘")
            // The screen closes only after success; after a failure the form stays filled in.
            finish()
        }
    }
}
