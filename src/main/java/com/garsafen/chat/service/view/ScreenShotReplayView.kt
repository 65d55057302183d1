/*
 * Shows reply suggestions generated from a screenshot inside the keyboard, grouped under category
 * tabs. The screenshot button starts MediaProjectionActivity, and the MediaProjectionService path
 * callback stores the image path and calls requestAnalysis. That call hands the path or the
 * uploaded URL, plus the current category, to ScreenShotReplayModel, whose result reaches
 * applyAnalysisResult to fill the reply list and the edit field. Categories come from GlobalConfig
 * or the network, and the companion fields keep the chosen tab, guide state and image URL across
 * instances. onAttachedToWindow wires listeners and loads data, and onDetachedFromWindow clears
 * the guide overlay and pending delete repeats.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.logI
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.view.rounded.RoundedFrameLayout
import com.ixrivio.base.view.rounded.RoundedTextView
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.KvScreenShotAdapter
import com.garsafen.chat.bean.ScreenShotAnalysisResultBean
import com.garsafen.chat.bean.ScreenShotCategoryBean
import com.garsafen.chat.service.InputService
import com.garsafen.chat.service.model.RecycleOnTouchImpl
import com.garsafen.chat.service.model.ScreenShotReplayModel
import com.garsafen.chat.service.screen.MediaProjectionActivity
import com.garsafen.chat.service.screen.MediaProjectionService
import com.garsafen.chat.ui.character.PersonalSettingActivity
import com.garsafen.chat.ui.guide.NewbieGuideScreenShot
import com.garsafen.chat.utils.InputUtil
import com.garsafen.chat.utils.SchemeUtil
import com.garsafen.chat.view.EmptyView
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.valmetia.imemodule.keyboard.InputView
import org.libpag.PAGView

/**
 * The extra inputService and kbView constructor parameters mean layout inflation cannot create
 * this view, so it is only built in code.
 */
@SuppressLint("ViewConstructor")
class ScreenShotReplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr), InputMethodEditListener {

    /**
     * Drives the guide overlays in kbView.flGuideContainer. The steps chain as first, second, demo
     * replies, content, then send.
     */
    private val guideView by lazy { NewbieGuideScreenShot() }

    // 视图
    private val replayRecycler: RecyclerView
    private val screenShotButton: RoundedTextView
    private val hintText: TextView
    private val sendButton: RoundedTextView
    private val deleteButton: ImageView
    private val clearButton: TextView
    private val categoryRecycler: RecyclerView
    private val refreshButton: ImageView
    private val refreshLayout: RelativeLayout
    private val loadingContainer: RoundedFrameLayout
    private val loadingView: PAGView
    private val contentContainer: ConstraintLayout
    /**
     * Tab data. refreshCategories may append a synthetic add entry at the end, and the
     * all-categories view filters it back out.
     */
    private val categoryList = ArrayList<ScreenShotCategoryBean>()
    private lateinit var emptyView: EmptyView
    private val model: ScreenShotReplayModel

    /**
     * Companion values are shared by every instance and outlive a single view. They keep the last
     * tab, the in-memory guide flag, and the image URL that refresh can re-analyze when no local
     * screenshot path is pending.
     */
    companion object {
        // 记录截图帮回的上次点击的分类bean
        var cacheScreenShotBean: ScreenShotCategoryBean? = null
        var hasShowScreenShotGuide = false
        var imageUrl: String? = null
    }

    /**
     * Holds reply strings. Its selected position marks the reply that was last put into the edit
     * field.
     */
    private val adapter by lazy { KvScreenShotAdapter(ArrayList()) }
    private val categoryAdapter by lazy { ScreenShotReplayTabAdapter() }
    private var currentCategoryBean: ScreenShotCategoryBean? = null
    private var userXid: String? = null
    /**
     * Time of the last ACTION_DOWN on the delete key, used at ACTION_UP to tell a tap from a long
     * press.
     */
    private var lastTouchTime = 0L
    private val handler: Handler
    private var uploadedImageUrl: String? = null
    private var gender: String? = null
    /**
     * Local file of the latest screenshot. applyAnalysisResult clears it after a result, so later
     * refreshes send imageUrl instead.
     */
    private var imagePath: String? = null

    init {
        View.inflate(context, R.layout.kb_layout_screen_shot, this)
        // The non-null assertions require each id to exist in kb_layout_screen_shot, otherwise
        // construction throws.
        replayRecycler = findViewById(R.id.rv_screen_shot_replay)!!
        screenShotButton = findViewById(R.id.tv_screen_shot)!!
        hintText = findViewById(R.id.tv_screen_shot_hint)!!
        sendButton = findViewById(R.id.tv_send)!!
        deleteButton = findViewById(R.id.iv_delete)!!
        clearButton = findViewById(R.id.tv_clear)!!
        categoryRecycler = findViewById(R.id.rv_category)!!
        refreshButton = findViewById(R.id.iv_refresh)!!
        refreshLayout = findViewById(R.id.rl_refresh)!!
        loadingContainer = findViewById(R.id.fl_loading)!!
        loadingView = findViewById(R.id.pag_loading)!!
        contentContainer = findViewById(R.id.cl_content_container)!!

        // 初始化 model
        model = ScreenShotReplayModel(
            context,
            inputService,
            kbView,
            loadingContainer,
            loadingView,
        )

        initViews()

        // Message 0 is the long-press delete repeat. Each run deletes one character before the
        // cursor and re-posts itself after 45 ms while text remains, so it ends when the field is
        // empty or removeMessages(0) runs. For example, with a 500 ms long-press timeout, repeats
        // start 600 ms after touch-down and then delete about 22 characters per second.
        handler = object : Handler(Looper.getMainLooper()) {

            override fun handleMessage(msg: Message) {
                val ic = inputService.currentInputConnection
                if (!TextUtils.isEmpty(ic.getTextBeforeCursor(1, 0))) {
                    ic.deleteSurroundingText(1, 0)
                    sendEmptyMessageDelayed(0, 45)
                }
            }
        }
    }

    private fun setupListeners() {
        // An empty click listener makes this view clickable, so taps on blank areas are consumed
        // here instead of reaching views underneath.
        setOnClickListener { }

        deleteButton.setOnTouchListener { _, event ->
            val longPressTimeout = ViewConfiguration.getLongPressTimeout()
            val ic = inputService.currentInputConnection
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    // This schedules the first repeat. If the key is still held at
                    // longPressTimeout + 100 ms, the handler takes over deleting.
                    handler.sendEmptyMessageDelayed(0, longPressTimeout + 100L)
                    deleteButton.setBackgroundResource(R.drawable.bg_modifier_key_pressed_true)
                }

                MotionEvent.ACTION_UP -> {
                    deleteButton.setBackgroundResource(R.drawable.bg_modifier_key_pressed_false)
                    val currentTime = System.currentTimeMillis()
                    handler.removeMessages(0)

                    // Released before the first repeat: one character.
                    if (currentTime - lastTouchTime < longPressTimeout + 100L) {
                        InputUtil.delete(ic)
                    }
                }

                // A cancelled press stops repeats and deletes nothing.
                MotionEvent.ACTION_CANCEL -> {
                    deleteButton.setBackgroundResource(R.drawable.bg_modifier_key_pressed_false)
                    handler.removeMessages(0)
                }
            }

            // 返回true表示事件已消费，不会被系统再分发
            true
        }

        clearButton.setOnClickListener {
            inputService.cleanEdit()
        }

        sendButton.setOnClickListener {
            inputService.sendEditContent()
            // The edit content was just sent, so the send button is reset to the empty-text color
            // right away.
            editContentChange("")
        }
        screenShotButton.setOnClickListener {
            if (GlobalConfig.checkLoginIntercept(context)) return@setOnClickListener
            if (checkAntiShake(it.id)) return@setOnClickListener
            val isVip = GlobalConfig.isVip
            // A missing user bean counts as zero free uses. A non-VIP user then gets the toast,
            // and tapping it opens the VIP view.
            val surplusCount = GlobalConfig.getUserBean()?.screenShotFree ?: 0
            if (!isVip && surplusCount <= 0) {
                kbView.showToast("您的免费次数已用完") { inputService.showVipView() }
                return@setOnClickListener
            }
            TraceManager.trace("截屏帮回键盘页面", "截屏按钮", true)
            // NEW_TASK is required because the activity is started from the application context
            // rather than an Activity. EXCLUDE_FROM_RECENTS keeps the capture screen out of the
            // recents list.
            val intent = Intent(context, MediaProjectionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            ContextHolder.application?.startActivity(intent)
        }
        // Runs when a screenshot has been saved. It first asks the keyboard to reappear, then
        // starts analysis only for a non-blank path.
        MediaProjectionService.setImagePathCallback { path ->
            logI("screen shot imagePath: " + path)
            requestSelfShowIfSupported()
            if (!path.isNullOrBlank()) {
                this.imagePath = path
                requestAnalysis()
            }
        }

        // Tapping a reply highlights it and replaces the edit field content with that reply text.
        replayRecycler.setOnTouchListener(RecycleOnTouchImpl { x, y ->
            val itemView = replayRecycler.findChildViewUnder(x, y) ?: return@RecycleOnTouchImpl
            if (adapter.data.isEmpty()) return@RecycleOnTouchImpl
            try {
                val position = replayRecycler.getChildAdapterPosition(itemView)
                // NO_POSITION means the touched child has no adapter position, for example while
                // it is being removed.
                if (position != RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(position)
                    adapter.notifySelectedPositionChanged(position)
                    inputService.replaceContentToEdit(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // Tapping a tab clears every selection flag, selects the touched tab, redraws all tabs and
        // re-runs analysis for the current image. If the add entry is tapped, refreshAnalysis
        // opens the add page instead.
        categoryRecycler.setOnTouchListener(RecycleOnTouchImpl { x, y ->
            val itemView = categoryRecycler.findChildViewUnder(x, y) ?: return@RecycleOnTouchImpl
            if (categoryAdapter.data.isEmpty()) return@RecycleOnTouchImpl
            try {
                val position = categoryRecycler.getChildAdapterPosition(itemView)
                if (position != RecyclerView.NO_POSITION) {
                    categoryAdapter.data.forEach {
                        it.isSelected = false
                    }
                    val item = categoryAdapter.getItem(position)
                    item.isSelected = true
                    categoryAdapter.notifyDataSetChanged()
                    refreshAnalysis(item, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        findViewById<View>(R.id.tv_all)!!.setOnClickListener {
            // Excludes the add entry, and does nothing when no real category is left.
            val characters = categoryList.filterNot { it.isAddType }.toMutableList()
            if (characters.isEmpty()) return@setOnClickListener
            KbScreenShotCategoryView(
                context, inputService = inputService, keyboardView = kbView, screenReplayView = this,
                selectedName = currentCategoryBean?.name.orEmpty(), dataList = characters,
            )
        }
        refreshLayout.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            // Refresh needs either a screenshot path that has not been analyzed yet or a
            // previously uploaded image URL.
            if (imagePath != null || !imageUrl.isNullOrBlank()) {
                requestAnalysis(true)
            }
        }
    }

    /**
     * Only a non-empty response replaces categoryList, and errors are ignored. If the request
     * fails, the tabs stay empty until the next load.
     */
    private fun fetchCategories() {
        val params = JsonUtils.getCommonParamJSONObject()
        WZHttp.post("https://api.example/keyboard/screenshot/info")
            .upJson(params.toString())
            .execute(object : HttpCallBack<ArrayList<ScreenShotCategoryBean>>() {
                override fun onSuccess(bean: ArrayList<ScreenShotCategoryBean>?) {
                    if (!bean.isNullOrEmpty()) {
                        categoryList.clear()
                        categoryList.addAll(bean)
                        refreshCategories()
                    }
                }

                override fun onError(e: HttpResponseException) {
                }
            })
    }

    private fun showSendGuide() {
        // This is the last guide step. Completing it sends the text through InputUtil and removes
        // the overlay.
        guideView.showSend(kbView.flGuideContainer, sendButton) {
            InputUtil.sendText(inputService.currentInputConnection)
            kbView.flGuideContainer.removeAllViews()
            kbView.flGuideContainer.visibility = GONE
        }
    }

    /**
     * This does nothing on an empty list. It only chooses the current category, because
     * refreshAnalysis is called without isNeedAnalysis, so no request is sent.
     */
    fun refreshCategories() {
        if (categoryList.isEmpty()) return
        try {
            // On this path the cached tab is restored from the companion, and the isSelected flags
            // in the list are left as they are.
            if (cacheScreenShotBean != null) {
                currentCategoryBean = cacheScreenShotBean
                refreshAnalysis(cacheScreenShotBean!!)
            } else {
                categoryList.forEach { it.isSelected = false }
                val first = categoryList[0]
                first.isSelected = true
                refreshAnalysis(first)
            }
            // 延迟展示第一张引导蒙层
            showGuideIfNeeded()
            //显示可以添加角色
            if (GlobalConfig.showCharacter && !categoryList.last().isAddType) {
                val listAddBean = ScreenShotCategoryBean().also {
                    it.isAddType = true
                    it.name = "+"
                }
                categoryList.add(listAddBean)
            }
            categoryAdapter.setNewInstance(categoryList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the guide was already shown, the overlay is cleared. Otherwise the first guide is shown
     * after 4 * 18 = 72 ms, anchored on the category list's parent. That parent must be a
     * FrameLayout, or the cast throws and the exception is caught. Finishing this step sets the
     * in-memory flag and moves on to the second guide.
     */
    fun showGuideIfNeeded() {
        if (hasShowScreenShotGuide) {
            kbView.flGuideContainer.removeAllViews()
            kbView.flGuideContainer.visibility = GONE
            return
        }
        postDelayed({
            try {
                guideView.showFirst(
                    kbView.flGuideContainer,
                    categoryRecycler.parent as FrameLayout,
                ) {
                    hasShowScreenShotGuide = true
                    showSecondGuide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 4 * 18L)
    }

    /**
     * The global list wins when it is present. The network is used only when both lists are empty,
     * and a successful fetch calls refreshCategories itself.
     */
    fun loadCategoryData() {
        if (GlobalConfig.screenShotCategoryList.isNotEmpty()) {
            categoryList.clear()
            categoryList.addAll(GlobalConfig.screenShotCategoryList)
        }
        if (categoryList.isEmpty()) {
            fetchCategories()
            return
        }
        refreshCategories()
    }

    /**
     * A result without replies hides refresh and keeps the current list. Otherwise it stores the
     * server's free count and the image URL, clears imagePath, selects the first reply and puts it
     * into the edit field.
     */
    fun applyAnalysisResult(bean: ScreenShotAnalysisResultBean) {
        val speechList = bean.speech
        if (speechList.isNullOrEmpty()) {
            refreshLayout.visibility = GONE
            return
        }
        try {
            GlobalConfig.getUserBean()?.screenShotFree = bean.free
            imageUrl = bean.imgUrl
            uploadedImageUrl = bean.imgUrl
            logI(" screen imagePath uoload imgUrl: " + uploadedImageUrl)
            imagePath = null
            adapter.setSelectedPosition(0)
            adapter.setNewInstance(bean.speech)
            inputService.replaceContentToEdit(adapter.data[0])
            refreshLayout.visibility = VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The second guide points at the screenshot button, and finishing it loads the demo replies.
     */
    fun showSecondGuide() {
        guideView.showSecond(kbView.flGuideContainer, screenShotButton) {
            fillDemoReplies()
        }
    }

    /**
     * The adapter shows emptyView while it has no replies. Refresh stays hidden until a result or
     * the demo list arrives.
     */
    fun initViews() {
        emptyView = EmptyView(context).apply {
            dismissLoading()
            setClickEnable(false)
            setEmptyIconSize(dp2px(90), dp2px(67))
        }
        adapter.setEmptyView(emptyView)
        replayRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        replayRecycler.adapter = adapter
        refreshLayout.visibility = GONE
        categoryRecycler.layoutManager = LinearLayoutManager(context)
        categoryRecycler.adapter = categoryAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 初始化数据
        gender = GlobalConfig.gender
        // Gender and user id are read on every attach, so they follow changes made while the view
        // was detached.
        userXid = GlobalConfig.getUserBean()?.userXid

        // 初始化引导状态
        if (!hasShowScreenShotGuide) {
            // MMKV is read only while the in-memory flag is false, so a true value set during this
            // process is not overwritten.
            hasShowScreenShotGuide = MMKVUtil.getInformation<Boolean>("key_guide_screen_shot_showed", false)
        }
        // 设置监听器
        setupListeners()

        // 加载分类数据
        loadCategoryData()

        // Registers for edit-content changes, and onDetachedFromWindow removes the registration.
        InputMethodEditManager.register(this)
    }

    /**
     * 视图从Window中分离时被调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除引导蒙层
        kbView.flGuideContainer.removeAllViews()
        kbView.flGuideContainer.visibility = GONE

        // 清理资源
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        InputMethodEditManager.remove(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // Whenever the view becomes visible, it reloads changed categories and syncs the send
            // button color with the current edit text.
            refreshCategoriesIfChanged()
            editContentChange(inputService.editContent)
        }

    }

    /**
     * isClick is false only when called from the screenshot callback. Refresh and tab taps pass
     * true.
     */
    fun requestAnalysis(isClick: Boolean = false) {
        model.uploadPicAnalysis(imagePath, imageUrl, isClick, currentCategoryBean) { applyAnalysisResult(it) }
    }

    /**
     * 截图完成后请求重新显示输入法（API 28 及以上）。
     */
    fun requestSelfShowIfSupported() {
        // On older versions this does nothing, and the keyboard is not shown again from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            inputService.requestShowSelf(InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Fills the list with three fixed sample replies. After 16 ms it highlights index 2 and
     * anchors the content guide on that row. With exactly two children the guard passes, but
     * getChildAt(2) returns null and the null check skips the guide.
     */
    fun fillDemoReplies() {
        val demoList = ArrayList<String>()
        demoList.add("不，因为我对你完全没有抵抗力~")
        demoList.add("不是的，是因为我对你思念成疾。")
        demoList.add("不是，因为我想你想的头脑发热才发烧了呢。")

        replayRecycler.removeAllViews()
        adapter.setNewInstance(demoList)
        refreshLayout.visibility = VISIBLE
        screenShotButton.postDelayed({
            if (replayRecycler.childCount < 2) return@postDelayed
            adapter.notifySelectedPositionChanged(2)
            val itemView = replayRecycler.getChildAt(2)
            if (itemView != null) {
                guideView.showContent(kbView.flGuideContainer, itemView, contentContainer) {
                    inputService.commitText(demoList[2])
                    showSendGuide()
                }
            }
        }, 16L)
        // Finishing the guide leaves a sample image URL in the companion, so the refresh button
        // then has an image to analyze.
        imageUrl =
            "https://cdn.example/board/screenshot-reply.jpeg"
    }

    fun refreshCategoriesIfChanged() {
        val latest = GlobalConfig.screenShotCategoryList
        // An empty global list also counts as a change. When the add entry has been appended,
        // sizes differ by one, so 3 global tabs against 4 local items trigger a reload on every
        // show.
        val changed = latest.isEmpty() ||
                latest.size != categoryList.size ||
                latest.zip(categoryList).any { it.first.id != it.second.id }

        if (changed) {
            loadCategoryData()
        }
    }

    /**
     * The add entry opens the store page through a login check and leaves the current category
     * unchanged. Any other tab becomes both the instance and the companion selection.
     */
    fun refreshAnalysis(
        bean: ScreenShotCategoryBean, isNeedAnalysis: Boolean = false,
    ) {
        if (bean.isAddType) {
            // 跳转新增人物
            SchemeUtil.checkLoginGoActivity(context, "/store", PersonalSettingActivity::class.java)
            return
        }
        currentCategoryBean = bean
        cacheScreenShotBean = bean
        if (isNeedAnalysis) {
            requestAnalysis(true)
        }
    }

    override fun editContentChange(text: String) {
        // Whitespace-only text counts as blank, so it keeps the normal send color.
        if (text.isBlank()) {
            sendButton.setTextColor(resources.getColor(R.color.tv_keyboard_function_send_normal_color))
        } else {
            sendButton.setTextColor(resources.getColor(R.color.tv_keyboard_function_send_color))
        }

    }
}
