/*
 * Hosts a keyboard trial screen. A RecyclerView shows configured example questions, and an input
 * field with a send key answers each typed question after a short delay with a canned reply. When
 * the newbie flag is unset, a NewbieGuideView is anchored to the first laid-out tip of an example
 * and handed to InputService in steps 0 and 1. initView runs these in order: show keyboard,
 * onInputMethodReady, loadExamples, bindListeners. The guideShowing field is shared by the layout
 * listener, the send handler and the lifecycle callbacks, and decides whether a send gets the
 * fixed guide reply.
 */
package com.garsafen.chat.ui.guide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.feo.kpler.FKLogUtils
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.GuideTryOutAdapter
import com.garsafen.chat.bean.QuesExampleBean
import com.garsafen.chat.databinding.ActivityOpenKeyboardBinding
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.service.InputService
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.utils.InputUtil

/**
 * 体验键盘页
 */
class GuideExperienceActivity : BaseActivity<ActivityOpenKeyboardBinding, GuideViewModel>() {
    /**
     * Read from the "from_type" extra. showGuide checks for 1 and exitPage checks for 0 and 101.
     * showGuide resets 1 to -1, so the automatic jump to WeChat happens only once.
     */
    var fromType = 0

    /**
     * Created lazily, so the first access in initView builds it.
     */
    val tryOutAdapter: GuideTryOutAdapter by lazy { createTryOutAdapter() }

    /**
     * The first configured example, added again as the reply to each non-guide send. When it is
     * null, a default string reply is used instead.
     */
    var firstExample: QuesExampleBean? = null

    /**
     * Assigned only when the layout listener finds a tip view, and removed on pause, on exit, and
     * on resume when this app's input method is not selected.
     */
    private var guideView: NewbieGuideView? = null

    /**
     * Set true while the layout listener tries to attach the guide. It is cleared on a failed
     * attach, on the guide's finish callback, on an empty send, or by the first send, which then
     * gets the fixed tip reply.
     */
    var guideShowing = false

    private fun bindListeners() {
        tryOutAdapter.setOnItemChildClickListener { _, view, _ ->
            onItemChildClick(view)
        }

        // IME_ACTION_SEND with a plain text class makes the keyboard show a send key, whose action
        // onEditorAction handles.
        mDataBinding.etBottom.imeOptions = EditorInfo.IME_ACTION_SEND
        mDataBinding.etBottom.inputType = InputType.TYPE_CLASS_TEXT
        mDataBinding.etBottom.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
        mDataBinding.ivBack.setOnClickListener { v ->
            onBackClick(v)
        }
        mDataBinding.tvLookTutorials.setOnClickListener { v ->
            onTutorialsClick(v)
        }
    }

    override fun getLayoutId(): Int {
        // The status bar styling runs as a side effect of getLayoutId.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_open_keyboard
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initView() {
        // When the extra is absent this defaults to 0, which makes exitPage return to
        // MainActivity.
        fromType = intent.getIntExtra("from_type", 0)

        // 关闭调试日志
        FKLogUtils.openDebug(false)

        TraceManager.trace("体验键盘页面","带欢迎内容页面",false)

        val rvResult = mDataBinding.recyclerView
        rvResult.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvResult.adapter = tryOutAdapter
        // At this point the adapter is still empty, so the showGuide call inside
        // onInputMethodReady returns early. loadExamples then fills the list and calls showGuide
        // again.
        showSoftKeyboard()
        onInputMethodReady()
        loadExamples()

        bindListeners()

        mDataBinding.tvTitle.text = "体验${getAppName()}"
        mDataBinding.tvLookTutorials.visibility =
            if (GlobalConfig.isShowTutorial) View.VISIBLE else View.GONE
    }

    /**
     * Called once from initView while the list is still empty, so showGuide returns early there;
     * loadExamples shows the guide once examples are added. The two tracking events fire once.
     */
    fun onInputMethodReady() {
        // On the initView path this is still false, so the block is skipped. When it is true, it
        // removes the guide and sets both newbie flags, so showGuide stops attaching it.
        if (guideShowing) {
            guideView?.remove()
            MMKVUtil.setInformation("key_new_bie_experience_showed", true)
            MMKVUtil.setInformation("key_new_bie_my_keyboard_showed", true)
            InputService.inputServiceGlobal?.hideGuide()
        }

        TrackUtil.onEvent("guide", "shurufa")

        mDataBinding.flBottom.visibility = View.VISIBLE
        mDataBinding.etBottom.hint = "请粘贴问题后，选择回复方式"
        mDataBinding.recyclerView.visibility = View.VISIBLE

        TrackUtil.onEventSC(true, "启用键盘体验页面", "切换输入法成功")

        showGuide()
    }

    fun loadExamples() {
        val configBean = GlobalConfig.getConfigBean()
        if (configBean != null) {

            val quesExample = configBean.quesExample
            if (!quesExample.isNullOrEmpty()) {
                firstExample = quesExample[0]

                // 处理 任务分类的显示
                for (questionBean in quesExample) {
                    // Only examples with tips become LEFT_MORE_MESSAGE, the type the guide
                    // listener searches for as its anchor.
                    questionBean.messageType =
                        if (questionBean.tips.isNullOrEmpty()) QuesExampleBean.LEFT_ONE_MESSAGE else QuesExampleBean.LEFT_MORE_MESSAGE
                }

                tryOutAdapter.addData(quesExample)
                addOpenWechatTryItem()
                // Scrolls to the open-WeChat item just appended. For example, three examples give
                // a size of 4 and position 3.
                mDataBinding.recyclerView.scrollToPosition(tryOutAdapter.data.size - 1)

                // Now with data, so showGuide can attach the guide to a laid-out item.
                showGuide()
            }
        }
    }

    private fun showGuide() {
        logD("showGuide")

        // Without items there is nothing to anchor to, so a later call made after data arrives has
        // to retry.
        if (tryOutAdapter.data.isNullOrEmpty()) {
            return
        }

        // The guide is attached only if the flag is unset and showKeyboardReplay allows it.
        // Otherwise, a fromType of 1 skips the trial and goes straight to WeChat.
        if (!MMKVUtil.getInformation(
                "key_new_bie_experience_showed",
                false
            ) && GlobalConfig.showKeyboardReplay()
        ) { // 引导页面没有体验过
            // Captured by the listener so step 1 is sent to InputService at most once per
            // registration.
            var controllerShown = false

            // Waits for a layout pass because findViewByPosition returns null for items that are
            // not laid out yet.
            mDataBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Both checks are repeated on every layout pass. The flag may have been set
                    // meanwhile, and guideShowing blocks re-entry during an attach.
                    if (!MMKVUtil.getInformation(
                            "key_new_bie_experience_showed",
                            false
                        ) && !guideShowing
                    ) {
                        guideShowing = true
                        if (!tryOutAdapter.data.isNullOrEmpty()) {
                            var pos = -1
                            // Keeps the last matching index. For example, the types [ONE, MORE,
                            // MORE, OPEN_WX] give pos = 2.
                            tryOutAdapter.data.forEachIndexed { index, questionBean ->
                                if (questionBean.messageType == QuesExampleBean.LEFT_MORE_MESSAGE) {
                                    pos = index
                                }
                            }
                            // The listener stays registered, so it retries on later layout passes.
                            if (pos == -1) {
                                logD("onGloBalLayout: llTips = 0")
                                guideShowing = false
                                return
                            }
                            // The item may be off screen after the scroll to the bottom.
                            // guideShowing is reset and the listener stays for a later pass.
                            val itemView =
                                mDataBinding.recyclerView.layoutManager?.findViewByPosition(pos)
                                    ?: run { guideShowing = false; return }
                            // Requires an ll_tips view in the item layout; the !! throws if it is
                            // absent.
                            val llTips = itemView.findViewById<LinearLayout>(R.id.ll_tips)!!
                            logD("onGloBalLayout: ${llTips.childCount}")
                            // With no children, the listener is still removed and guideShowing
                            // stays true, so the next send gets the fixed tip reply.
                            if (llTips.childCount != 0) {
                                val tipView = llTips.getChildAt(0)
                                guideView = NewbieGuideView(this@GuideExperienceActivity, tipView)
                                InputService.inputServiceGlobal?.showGuide(guideView, 0)
                                // The first lambda runs when the guide finishes. The second runs
                                // per step and forwards step 1 to InputService once.
                                guideView?.showExperienceGuide({
                                    guideShowing = false
                                }, { step ->
                                    if (!controllerShown) {
                                        InputService.inputServiceGlobal?.showGuide(
                                            guideView,
                                            1
                                        )
                                        controllerShown = true
                                    }
                                })
                            }
                            // Removed only after an item was found, whether or not the guide was
                            // shown.
                            mDataBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        }
                    }
                }

            })
        } else if (fromType == 1) {
            // Set to -1 before leaving, so later showGuide or exitPage calls do not repeat this
            // branch.
            fromType = -1
            InputService.inputServiceGlobal?.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
            InputUtil.toWechat(this)
        }
    }

    fun showSubscribeIfNotVip() {
        if (!GlobalConfig.isVip) {
            SubscribeActivity.start(this, "体验键盘页面")
        }
    }

    /**
     * Kept as the last list item; onEditorAction removes it and appends it again after each reply.
     */
    fun addOpenWechatTryItem() {
        val bean = QuesExampleBean().apply {
            messageType = QuesExampleBean.OPEN_WX_TRY
        }
        tryOutAdapter.addData(bean)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Routes back through exitPage. Other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Tears down both the in-app guide and the keyboard-side guide, for example when the user
        // opens WeChat.
        guideView?.remove()
        InputService.inputServiceGlobal?.finishKeyboardGuide()
    }

    override fun onResume() {
        super.onResume()
        showSoftKeyboard()
        // If the user switched to another input method, the guide view is removed but guideShowing
        // is not reset.
        if(!InputUtil.isSelectedInputMethod(this@GuideExperienceActivity)){
            if(guideShowing){
                guideView?.remove()
            }
        }
    }

    fun showSoftKeyboard() {
        // Focus is needed first so showSoftInput targets this field.
        if (!mDataBinding.etBottom.hasFocus()) {
            mDataBinding.etBottom.requestFocus()
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mDataBinding.etBottom, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard and the guides, then opens MainActivity for fromType 0 or subscribe for
     * 101, showing the subscribe page only to non-VIP users. Every path finishes this activity.
     */
    fun exitPage() {
        hideKeyBoard(this, mDataBinding.etBottom)

        guideView?.remove()
        InputService.inputServiceGlobal?.finishKeyboardGuide()
        if (fromType == 0) {
            startActivity(Intent(this, MainActivity::class.java))
            if (!GlobalConfig.isVip) {
                showSubscribeIfNotVip()
            }
        } else if (fromType == 101) {
            showSubscribeIfNotVip()
        }
        finish()
    }

    private fun onTutorialsClick(view: View) {
        // Taps that checkAntiShake reports for this view id are ignored.
        if (checkAntiShake(view.id)) {
            return
        }
        TutorialsActivity.start(this@GuideExperienceActivity)
    }

    private fun onBackClick(v: View) {

        TraceManager.trace("体验键盘页面","带欢迎内容页面点返回按钮",true)
        TraceManager.trace("体验键盘页面","欢迎内容_返回_会员主页面")

        // back是退出
        exitPage()
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val question = QuesExampleBean()
            question.messageType = QuesExampleBean.RIGHT_ONE_MESSAGE

            val typedText = mDataBinding.etBottom.text.trim().toString()
            // A blank entry clears guideShowing and consumes the action without adding anything.
            if (typedText.isEmpty()) {
                guideShowing = false
                return true
            }

            // Drops the trailing open-WeChat item so the question comes after it. The item is
            // appended again once the reply is added; until then the last item is a question.
            if (tryOutAdapter.data.lastOrNull()?.messageType == QuesExampleBean.OPEN_WX_TRY) {
                tryOutAdapter.removeAt(tryOutAdapter.data.size - 1)
            }

            question.title = typedText
            tryOutAdapter.addData(question)
            mDataBinding.recyclerView.scrollToPosition(tryOutAdapter.data.size - 1)
            mDataBinding.etBottom.setText("")

            // The reply is added 700 ms later. Exceptions inside are printed, not rethrown.
            mDataBinding.etBottom.postDelayed({
                try {
                    // The first send after the guide attached gets the fixed tip reply and not the
                    // example.
                    if (guideShowing) { // 继续引导
                        guideShowing = false
                        // 引导页面，展示固定的回复内容
                        val message = getString(R.string.str_experience_result_tip)
                        val tipReply = QuesExampleBean()
                        tipReply.messageType = QuesExampleBean.LEFT_ONE_MESSAGE
                        tipReply.title = message

                        tryOutAdapter.addData(tipReply)
                        addOpenWechatTryItem()

                        mDataBinding.recyclerView.scrollToPosition(tryOutAdapter.data.size - 1)

                        return@postDelayed
                    }

                    val ex = firstExample
                    if (ex == null) { // 如果例题没有拉取到的话，展示固定内容
                        val message = getString(R.string.str_experience_keyboard_default_reply, getAppName())
                        val defaultReply = QuesExampleBean()
                        defaultReply.messageType = QuesExampleBean.LEFT_ONE_MESSAGE
                        defaultReply.title = message
                        tryOutAdapter.addData(defaultReply)
                    } else {
                        val tips = ex.tips
                        // The same firstExample instance is added on every send, so two sends list
                        // it three times. Its type is recomputed from its tips each time.
                        ex.messageType = if (tips?.isNotEmpty() == true)
                            QuesExampleBean.LEFT_MORE_MESSAGE else QuesExampleBean.LEFT_ONE_MESSAGE

                        tryOutAdapter.addData(ex)
                    }
                    addOpenWechatTryItem()
                    mDataBinding.recyclerView.scrollToPosition(tryOutAdapter.data.size - 1)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 700)

            // Returning true consumes the send action so the field keeps focus.
            return true

        } else {
            return false
        }
    }

    fun createTryOutAdapter() = GuideTryOutAdapter()

    private fun onItemChildClick(view: View) {
        if (checkAntiShake(view.id)) {
            return
        }

        // The input method is hidden before leaving for WeChat.
        InputService.inputServiceGlobal?.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)

        TraceManager.trace("体验键盘页面","打开微信按钮",true)

        InputUtil.toWechat(this)
    }

    companion object {
        /**
         * 进入体验键盘页
         *
         * @param fromType 来源类型，默认 0
         */
        fun start(context: Context?, fromType: Int = 0) {
            // A null context is ignored and nothing starts.
            if (context == null) return
            val intent = Intent(context, GuideExperienceActivity::class.java)
            intent.putExtra("from_type", fromType)
            context.startActivity(intent)
        }
    }
}
