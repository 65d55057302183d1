/*
 * Shows one prologue category: it fetches the category detail through the view model, turns its
 * info entries into selectable tabs and fills a list with the greeting followed by saved speech
 * lines. Tapping submit asks the view model for a new line for the selected entry. A successful
 * line is appended, the lines after the greeting are saved in MMKV under the category key, and the
 * list scrolls to the end. start passes the category and an optional name as extras, and initView
 * reads them before loading.
 */
package com.garsafen.chat.ui.prologue

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.view.rounded.RoundedFrameLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.PrologueSpeechAdapter
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.chat.databinding.ActivityPrologueSpeechDetailBinding
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.view.HorizontalScrollAutoWrapLayout

class PrologueDetailActivity : BaseActivity<ActivityPrologueSpeechDetailBinding, PrologueViewModel>() {

  /**
   * Set by the detail load and again whenever a tab is built as the selected one; requestSpeech
   * does nothing while it is null.
   */
  private var selectedInfo: PrologueBean.InfoBean? = null
  private var initialName: String? = null
  /**
   * Blocks a second speech request until the observer of the current one fires, including when it
   * delivers null.
   */
  private var requesting = false

  var category: String = ""

  private val speechAdapter by lazy {
    PrologueSpeechAdapter()
  }
  private var selectPosition = 0
  private var borderWidth = 0F

  private val selectedColor = Color.parseColor("#FFFAC6FA")

  override fun getLayoutId(): Int {
    ImmersionBar.with(this)
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .statusBarDarkFont(true)
      .init()
    return R.layout.activity_prologue_speech_detail
  }

  override fun initView() {
    category = intent.getStringExtra("category") ?: ""
    initialName = intent.getStringExtra("name")

    mDataBinding.tvTitle.text = category

    loadPrologueDetail()

    bindClickListeners()

    mDataBinding.rvSpeech.adapter = speechAdapter
  }

  /**
   * Runs right after the list is reset to the greeting, so stored lines always follow it; whatever
   * is stored under the category key is cast to a list of strings.
   */
  private fun restoreSpeechHistory() {
    // 加载本地的留言信息
    @Suppress("UNCHECKED_CAST")
    val storedData = MMKVUtil.getInformation(category, null) as List<String>?
    if (!storedData.isNullOrEmpty()) {
      speechAdapter.addData(storedData)
    }
  }

  /**
   * Saves every item except the greeting at index 0, capped at the last 30.
   */
  private fun saveSpeechHistory() {
    if (speechAdapter.data.isEmpty()) return
    val data = speechAdapter.data
    // For example, 35 items become 34 after drop(1), and takeLast(30) keeps items 5 to 34; below
    // 31 items the drop alone leaves at most 29.
    if (data.size >= 31) {
      MMKVUtil.setInformation(category, data.drop(1).takeLast(30))
    } else {
      MMKVUtil.setInformation(category, data.drop(1))
    }
  }

  private fun bindClickListeners() {
    mDataBinding.ivBack.setOnClickListener {
      finish()
    }

    // Retry from the empty view shows its loading state and reloads the detail.
    mDataBinding.emptyView.registerOnClickListener {
      mDataBinding.emptyView.showLoading()
      loadPrologueDetail()
    }

    mDataBinding.tvSubmit.setOnClickListener {
      requestSpeech()
    }

    speechAdapter.setOnItemChildClickListener { _, _, position ->
      copyContentToClipBoard(this, speechAdapter.getItem(position), true)
    }

    mDataBinding.ivDel.setOnClickListener {
      if (speechAdapter.data.isEmpty()) {
        return@setOnClickListener
      }
      // Keeps only the greeting and deletes the saved history for this category.
      speechAdapter.setNewInstance(arrayListOf(speechAdapter.data.first()))
      MMKVUtil.remove(category)
    }
  }

  private fun requestSpeech() {
    if (requesting) return
    val info = selectedInfo ?: return
    requesting = true

    mDataBinding.showPayLoading = true
    mViewModel.speech(info.xid).observe(this) { bean ->
      requesting = false
      mDataBinding.showPayLoading = false
      if (bean == null) return@observe
      // Codes 201 and 202 open the subscribe screen and show the server message, 200 appends the
      // line, and any other code shows a failure toast.
      if (bean.code == 202 || bean.code == 201) {
        SubscribeActivity.start(this)
        ToastUtils.showShort(bean.errorMsg)
      } else if (bean.code == 200) {
        speechAdapter.addData(bean.speech)
        saveSpeechHistory()
        scrollToBottom()
      } else {
        ToastUtils.showShort("加载失败")
      }
    }
  }

  private fun loadPrologueDetail() {
    mViewModel.prologueDetail(category).observe(this) { categoryBean ->
      if (categoryBean == null) {
        mDataBinding.emptyView.dismissLoading()
        return@observe
      }
      // The empty view is hidden 120 ms after data arrives.
      mDataBinding.emptyView.postDelayed({
        mDataBinding.emptyView.apply {
          dismissLoading()
          visibility = View.GONE
        }
      }, 120)
      val infoList = categoryBean.infoList
      if (infoList.isNotEmpty()) {
        // With no name, the first entry is used; otherwise the loop keeps the last entry whose
        // name matches, and with no match both selectPosition and selectedInfo stay as they were.
        if (initialName.isNullOrBlank()) {
          selectedInfo = infoList.first()
        } else {
          for (i in infoList.indices) {
            if (infoList[i].name == initialName) {
              selectPosition = i
              selectedInfo = infoList[i]
            }
          }
        }
        refreshCategoryTabs(infoList)
      }

      // Resetting to the greeting first means repeated loads do not duplicate the restored
      // history.
      speechAdapter.setNewInstance(arrayListOf(categoryBean.greet))
      restoreSpeechHistory()
      scrollToBottom()
    }
  }

  private fun refreshCategoryTabs(list: List<PrologueBean.InfoBean>) {
    mDataBinding.hswAutoLayout.setAdapter(object : HorizontalScrollAutoWrapLayout.WrapAdapter {
      override fun getItemCount(): Int {
        return list.size
      }

      override fun onCreateTextView(position: Int, select: Int): View {
        val itemView = layoutInflater.inflate(R.layout.tab_prologue_detail, null)

        try {
          val infoBean = list[position]
          styleCategoryTab(infoBean, itemView, position == select)
          if (position == select) selectedInfo = infoBean
        } catch (exception: Exception) {
          exception.printStackTrace()
        }
        return itemView
      }
    })

    // When the target is 0, the layout is first set to position 2 after 72 ms and then to 0 after
    // 18 ms more, so the final call for 0 follows a call with a different position; other targets
    // are set once after 110 ms.
    var firstPosition = selectPosition
    if (firstPosition == 0) firstPosition = 2
    if (selectPosition == 0) {
      mDataBinding.rvSpeech.postDelayed({
        try {
          mDataBinding.hswAutoLayout.setSelectPosition(firstPosition)
          mDataBinding.hswAutoLayout.postDelayed({
            mDataBinding.hswAutoLayout.setSelectPosition(selectPosition)
          }, 18L)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }, 72L)
    } else {
      mDataBinding.rvSpeech.postDelayed({
        mDataBinding.hswAutoLayout.setSelectPosition(selectPosition)
      }, 110L)
    }
  }

  private fun styleCategoryTab(
    infoBean: PrologueBean.InfoBean,
    tabView: View,
    tabSelected: Boolean
  ) {
    // Converts 1 dp to pixels once and reuses it for every unselected border.
    if (borderWidth == 0F) borderWidth = 1F.dp2px()
    try {
      val textView = tabView.findViewById<TextView>(R.id.tv_name)!!
      textView.text = infoBean.name
      // The tab root is cast to RoundedFrameLayout; if that fails, the exception is logged and the
      // tab keeps its name but no styling.
      val frameLayout = tabView as RoundedFrameLayout
      if (tabSelected) {
        textView.typeface = Typeface.DEFAULT_BOLD
        frameLayout.setBorder(selectedColor, null, null)
        frameLayout.setBackgroundColor(selectedColor)
      } else {
        textView.typeface = Typeface.DEFAULT
        frameLayout.setBorder(selectedColor, Color.parseColor("#FFE9E9E9"), borderWidth)
        frameLayout.setBackgroundColor(Color.WHITE)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun scrollToBottom() {
    try {
      // Scrolls to the last index, for example position 2 when there are 3 items.
      mDataBinding.rvSpeech.scrollToPosition(speechAdapter.data.size - 1)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  companion object {
    fun start(context: Context?, category: String, name: String?) {
      // With a null context nothing is launched.
      context ?: return
      val intent = Intent(context, PrologueDetailActivity::class.java)
      intent.putExtra("category", category)
      intent.putExtra("name", name)
      context.startActivity(intent)
    }
  }
}
