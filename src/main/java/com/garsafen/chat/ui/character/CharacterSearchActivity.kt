/*
 * Runs a character search screen. On open it attaches the result fragment and observes the view
 * model's recommended data, which fills a wrap layout of suggested words and a hot-ranked list. A
 * query can come from a keyboard action, the search button or a tapped suggestion; each goes
 * through performSearch, which shows a loading state and hands any non-empty answer to the result
 * fragment. The text watcher, the search callback and handleBack share two flags, hasResults and
 * isSearching, to decide whether the result container stays visible. Tapping a hot item opens an
 * add dialog that either sends the user to subscription or asks the view model to add the item,
 * then refreshes that row.
 */
package com.garsafen.chat.ui.character

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.view.rounded.RoundedTextView
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.dialog.AddToKeyboardDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.CharacterSearchHotAdapter
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.bean.CharacterSearchBean
import com.garsafen.chat.databinding.ActivityCharacterSearchBinding
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.view.AutoWrapLayout
import com.garsafen.chat.view.SpaceItemDecoration

class CharacterSearchActivity : BaseActivity<ActivityCharacterSearchBinding, PersonalViewModel>() {

    /**
     * Starts empty and is filled through setNewInstance in loadRecommendSearch; positions passed
     * to showAddDialog index into this list.
     */
    val hotAdapter: CharacterSearchHotAdapter by lazy { CharacterSearchHotAdapter(ArrayList()) }
    /**
     * Lazy, so initView adds the same instance that performSearch later feeds through setData.
     */
    val resultFragment: CharacterSearchResultFragment by lazy { CharacterSearchResultFragment.getInstance() }
    /**
     * True only after a search returned a non-empty list; handleBack uses it to choose between
     * clearing results and finishing.
     */
    private var hasResults = false
    /**
     * True while a search request is pending, so blanking the box during a request does not hide
     * the container.
     */
    private var isSearching = false

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        return R.layout.activity_character_search
    }

    @SuppressLint("CommitTransaction")
    override fun initView() {
        mDataBinding.rvHot.adapter = hotAdapter
        mDataBinding.rvHot.addItemDecoration(SpaceItemDecoration(0, 1, dp2px(9)))
        mDataBinding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mDataBinding.etSearch.inputType = InputType.TYPE_CLASS_TEXT
        // commitAllowingStateLoss lets the add go through even after state is saved, accepting
        // that the transaction may be lost on restore.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_search_result_container, resultFragment)
        }.commitAllowingStateLoss()
        bindListeners()
        loadRecommendSearch()
    }

    private fun bindListeners() {
        mDataBinding.ivBack.setOnClickListener {
            handleBack()
        }
        // Returning false passes the touch on to the list, so scrolling and item clicks still
        // work; hiding the keyboard is only a side effect.
        mDataBinding.rvHot.setOnTouchListener { _, _ ->
            hideKeyBoard(this@CharacterSearchActivity, mDataBinding.etSearch)
            false
        }
        // The lock applies when the item's isVip is 0 and GlobalConfig reports a non-VIP user. If
        // getItem throws, for example on a stale index, the exception is printed and the tap is
        // ignored.
        hotAdapter.setOnItemClickListener { _, _, i ->
            try {
                val data = hotAdapter.getItem(i)
                showAddDialog(data, data.isVip == 0 && !GlobalConfig.isVip(), i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // The container is hidden only when the box is blank, no request is pending and no
                // results are shown; with results on screen, erasing the text leaves them visible.
                if (query.isBlank() && !isSearching && !hasResults) {
                    mDataBinding.flSearchResultContainer.visibility = View.GONE
                }
            }
        })
        // Search, send and done keys on the soft keyboard all trigger a search
        mDataBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                performSearch()
                true
            } else {
                false
            }
        }
        mDataBinding.tvSearch.setOnClickListener {
            // A second click on the same view id within 800 ms is dropped.
            if (checkAntiShake(it.id, 800)) return@setOnClickListener
            performSearch()
        }
    }

    fun performSearch() {
        val query = mDataBinding.etSearch.text.toString()
        // A blank or whitespace-only query returns early, leaving flags and views unchanged.
        if (query.isBlank()) return
        // Cleared before the request, so a back press during loading finishes the screen instead
        // of clearing results.
        hasResults = false
        isSearching = true
        mDataBinding.emptyView.visibility = View.VISIBLE
        mDataBinding.flSearchResultContainer.visibility = View.GONE
        mDataBinding.emptyView.showLoading()
        hideKeyBoard(this, mDataBinding.etSearch)
        // Each call observes the LiveData returned by search. On a null or empty list, loading is
        // dismissed but the empty view stays visible, the container stays hidden and hasResults
        // stays false.
        mViewModel.search(query).observe(this) {
            isSearching = false
            hasResults = false
            mDataBinding.emptyView.dismissLoading()
            if (!it.isNullOrEmpty()) {
                hasResults = true
                mDataBinding.emptyView.visibility = View.GONE
                mDataBinding.flSearchResultContainer.visibility = View.VISIBLE
                resultFragment.setData(it)
                // Reloading recommendations shows the empty view with loading again; the
                // recommendation callback hides it.
                loadRecommendSearch()
            }
        }
    }

    fun loadRecommendSearch() {
        mDataBinding.emptyView.visibility = View.VISIBLE
        mDataBinding.emptyView.showLoading()
        // The callback hides the empty view even when data is null; null data hides both the word
        // and hot sections.
        mViewModel.recommendSearch.observe(this) { data: CharacterSearchBean? ->
            mDataBinding.emptyView.dismissLoading()
            mDataBinding.emptyView.visibility = View.GONE
            showRecommendWords(data?.hotWords)
            val hotRanks = data?.hotRanks
            if (hotRanks.isNullOrEmpty()) {
                mDataBinding.rvHot.visibility = View.GONE
                mDataBinding.ivHotTitle.visibility = View.GONE
            } else {
                mDataBinding.rvHot.visibility = View.VISIBLE
                mDataBinding.ivHotTitle.visibility = View.VISIBLE
                hotAdapter.setNewInstance(hotRanks)
            }
        }
    }

    fun showRecommendWords(words: List<String>?) {
        if (words.isNullOrEmpty()) {
            mDataBinding.tvRecommendTitle.visibility = View.GONE
            mDataBinding.autoWrapRecommend.visibility = View.GONE
            return
        }
        mDataBinding.tvRecommendTitle.visibility = View.VISIBLE
        mDataBinding.autoWrapRecommend.visibility = View.VISIBLE
        // These sizes are converted from dp once and captured by every chip created below.
        val horizontalPadding = dp2px(12)
        val verticalPadding = dp2px(4)
        val cornerRadius = dp2px(15f).toFloat()
        mDataBinding.autoWrapRecommend.setAdapter(object : AutoWrapLayout.WrapAdapter {
            override fun getItemCount() = words.size

            override fun onCreateTextView(index: Int): TextView {
                val textView = RoundedTextView(this@CharacterSearchActivity)
                try {
                    // The word is captured per chip, so a click fills the box with that exact
                    // word.
                    val text = words[index]
                    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    textView.text = text
                    textView.setTextColor(Color.parseColor("#FF000000"))
                    textView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    textView.setRoundedRadius(cornerRadius)
                    textView.setOnClickListener {
                        mDataBinding.etSearch.setText(text)
                        // The box is filled and the cursor moved before performSearch reads the
                        // text.
                        mDataBinding.etSearch.setSelection(text.length)
                        performSearch()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return textView
            }
        })
    }

    fun showAddDialog(item: CategoryInfoBean, showVipLock: Boolean, position: Int) {
        val itemName = item.name
        AddToKeyboardDialog.show(
            this,
            itemName,
            item.prompt,
            item.avatar,
            item.question,
            item.answer,
            showVipLock,
            item.isExist
        ) {
            // Repeated taps for the same item id inside the anti-shake window are ignored.
            if (checkAntiShake(item.id)) return@show
            // An isExist of 0 marks the item as already added, so a toast is shown and nothing
            // else happens; a successful add below writes the same value.
            if (item.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
                return@show
            } else {
                // A locked item only logs an event and opens the subscribe page; nothing is added.
                if (showVipLock) {
                    TrackUtil.onEvent("vip_homepage", "mkrsvip_button")
                    SubscribeActivity.start(this@CharacterSearchActivity, "ct_item_dialog_add")
                    return@show
                }
                TrackUtil.onEventSC(true, "会员人设详情弹窗", "会员人设详情弹窗添加按钮")
                mViewModel.addToKeyboard(item.id).observe(this@CharacterSearchActivity) {
                    // Only a result of 0 counts as success; null or any other value leaves the
                    // item and its row untouched.
                    if (it != null && it == 0) {
                        TrackUtil.onEvent("persona_market", "mkrstj_$itemName")
                        item.isExist = 0
                        // position comes from the hot list click, so this redraws that row.
                        // CharacterNotifyChangeManger then posts the updated item to its
                        // observers.
                        hotAdapter.notifyItemChanged(position)
                        CharacterNotifyChangeManger.postValue(item)
                    }
                }
            }
        }
    }

    fun handleBack() {
        // The first back press with results visible hides them and clears the box. setText runs
        // while hasResults is still true, so the text watcher takes no action. The next back press
        // finishes the activity.
        if (hasResults && mDataBinding.flSearchResultContainer.visibility == View.VISIBLE) {
            mDataBinding.flSearchResultContainer.visibility = View.GONE
            mDataBinding.etSearch.setText("")
            hasResults = false
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed to handleBack and consumed, so the system never finishes the
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, CharacterSearchActivity::class.java))
        }
    }
}
