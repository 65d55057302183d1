/*
 * Builds a keyboard panel that lists saved reply personas, shows clipboard text for pasting, and
 * offers delete, clear and send keys that act on the input service's current connection. Init
 * inflates the layout, binds listeners and creates a main-looper Handler that repeats backspace
 * while the delete key is held. On attach the panel sets the adapter, loads or fetches the persona
 * list from GlobalConfig, registers with InputMethodEditManager and follows clipboard changes;
 * detach undoes these. Tapping a row either opens the persona store for the synthetic "+" row (id
 * -1) or passes the row to ReplayModel. A two-step guide copies one configured reply to the
 * clipboard, then commits another before showing the send guide.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.view.rounded.RoundedTextView
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.KvReplayAdapter
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.extend.getClipBoardContent
import com.garsafen.chat.service.InputService
import com.garsafen.chat.service.model.RecycleOnTouchImpl
import com.garsafen.chat.service.model.ReplayModel
import com.garsafen.chat.ui.character.PersonalSettingActivity
import com.garsafen.chat.ui.guide.NewbieGuideKeyboardView
import com.garsafen.chat.utils.InputUtil
import com.garsafen.chat.utils.SchemeUtil
import com.garsafen.chat.view.SpaceItemDecoration
import com.valmetia.imemodule.keyboard.InputView

@SuppressLint("ViewConstructor")
class ReplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr), InputMethodEditListener {

    /**
     * Time of the last ACTION_DOWN on the delete key, in milliseconds; ACTION_UP compares against
     * it to tell a tap from a held press.
     */
    private var lastPressTime = 0L
    private var clipboardManager: ClipboardManager?=null
    private var clipChangeListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    /**
     * Backing list handed to the adapter; loadPersonalSettings rebuilds it from GlobalConfig and
     * may append the "+" row.
     */
    private val personalSettingList: MutableList<KeyboardInfoBean> by lazy {
        mutableListOf()
    }
    private val guideView: NewbieGuideKeyboardView by lazy {
        NewbieGuideKeyboardView()
    }
    private val replyAdapter: KvReplayAdapter by lazy {
        KvReplayAdapter(mutableListOf())
    }

    /**
     * Assigned in init after bindListeners; it is only read from touch events and detach, which
     * come after construction.
     */
    private var handler : Handler
    private lateinit var parseContentView: RoundedTextView //剪切板内容显示区域
    private lateinit var pasteView: RoundedTextView //粘贴按钮

    private lateinit var replyList: RecyclerView
    private lateinit var replayModel: ReplayModel
    private lateinit var sendView: RoundedTextView
    private lateinit var deleteView: ImageView
    private lateinit var clearView: TextView

    init {
        inflate(context, R.layout.kb_layout_replay, this)
        parseContentView = findViewById(R.id.tv_parse_content)!!
        pasteView = findViewById(R.id.tv_paste)!!
        replyList = findViewById(R.id.rv_reply)!!
        // dpToPx scales by screen density, e.g. 6 dp at density 2.0 gives 12 px.
        replyList.addItemDecoration(SpaceItemDecoration(dpToPx(6), 3, dpToPx(6)))
        replayModel = ReplayModel(kbView, parseContentView, inputService)
        sendView = findViewById(R.id.tv_send)!!
        deleteView = findViewById(R.id.iv_delete)!!
        clearView = findViewById(R.id.tv_clear)!!
        bindListeners()

        // Each message deletes one character before the cursor and schedules the next 45 ms later.
        // The chain ends when nothing precedes the cursor, or when removeMessages(0) runs on up,
        // cancel or detach.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                val inputConnection = inputService.currentInputConnection
                // Reads at most one character; an empty result means the cursor is at the start,
                // so no further repeat is scheduled.
                val textBeforeCursor = inputConnection.getTextBeforeCursor(1, 0)
                if (!TextUtils.isEmpty(textBeforeCursor)) {
                    inputConnection.deleteSurroundingText(1, 0)
                    sendEmptyMessageDelayed(0, 45L)
                }
            }
        }
    }

    private fun bindListeners() {
        setOnClickListener { onRootClick(it) }
        deleteView.setOnTouchListener { view, motionEvent ->
            onDeleteTouch(this, view, motionEvent)
        }
        clearView.setOnClickListener { onClearClick(this, it) }
        sendView.setOnClickListener { onSendClick(this, it) }
        replyList.setOnTouchListener(RecycleOnTouchImpl{ x: Float, y: Float ->
            onReplyTouch(
                this,
                x,
                y
            )
        })
        pasteView.setOnClickListener {onPasteClick(this,it)  }
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Created here but registered only while attached, in onAttachedToWindow.
        clipChangeListener = ClipboardManager.OnPrimaryClipChangedListener {
            syncClipboardText(this)
        }
    }

    /**
     * Reloads the rows only when the fetch reports 0; any other result leaves the list as it is.
     */
    private fun onKeyboardInfoFetched(view: ReplayView, result: Int) {
        if (result == 0) {
            view.loadPersonalSettings()
        }
    }

    /**
     * Only the first clip item is shown; an empty clip or an item without text keeps the previous
     * content.
     */
    private fun syncClipboardText(view: ReplayView) {
        val clipData = view.clipboardManager?.primaryClip
        if (clipData != null && clipData.getItemCount() > 0) {
            val clipText = clipData.getItemAt(0).text
            if (!TextUtils.isEmpty(clipText)) {
                view.parseContentView.setText(clipText)
            }
        }
    }

    private fun onDeleteTouch(
        view: ReplayView,
        view2: View,
        motionEvent: MotionEvent
    ): Boolean {
        // If the long-press timeout is 500 ms, the first repeat fires 600 ms after DOWN. A release
        // at 300 ms deletes one character via InputUtil, while a release at 800 ms only stops the
        // repeats that already ran.
        val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
        val inputConnection: InputConnection? = inputService.currentInputConnection
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastPressTime = System.currentTimeMillis()
                handler.sendEmptyMessageDelayed(0, 100 + longPressTimeout)
                deleteView.setBackgroundResource(R.drawable.bg_modifier_key_pressed_true)
            }
            MotionEvent.ACTION_UP -> {
                deleteView.setBackgroundResource(R.drawable.bg_modifier_key_pressed_false)
                val currentTimeMillis = System.currentTimeMillis()
                handler.removeMessages(0)
                // a press released before the first repeat deletes one character; a longer press is
                // handled by the repeating handler
                if (currentTimeMillis - lastPressTime < 100 + longPressTimeout) {
                    InputUtil.delete(inputConnection!!)
                }
            }
            // A cancelled press (the gesture taken by a parent) stops repeats and deletes nothing.
            MotionEvent.ACTION_CANCEL -> {
                deleteView.setBackgroundResource(R.drawable.bg_modifier_key_pressed_false)
                handler.removeMessages(0)
            }
        }
        // Consuming every event keeps UP and CANCEL coming to this listener after DOWN.
        return true
    }

    private fun onClearClick(view: ReplayView, view2: View) {
        inputService.cleanEdit()
    }

    /**
     * Runs only as the send guide's callback. It removes the activity guide, sends through
     * InputUtil and invokes guideFinishListener.
     */
    private fun onSendAction(view: ReplayView) {
        inputService.mActivityGuideView?.remove()
        if (!sendView.text.toString().isBlank()) {
            InputUtil.sendText(inputService.currentInputConnection)
            guideFinishListener?.invoke()
        }
    }

    private fun onRootClick(view: View) {

    }

    private fun onReplyTouch(
        view: ReplayView,
        x: Float,
        y: Float
    ) {
        // A touch between rows finds no child, so nothing happens.
        val childView: View = view.replyList.findChildViewUnder(x, y) ?: return
        if (view.replyAdapter.data.isEmpty()) return
        // Dims the row to half alpha for 72 ms as press feedback.
        childView.alpha = 0.5f
        childView.postDelayed({ resetViewAlpha(childView) }, 72L)
        val itemPosition = view.replyList.getChildAdapterPosition(childView)
        // NO_POSITION is returned for a child without a bound adapter position, so such a touch is
        // ignored.
        if (itemPosition != RecyclerView.NO_POSITION) {
            val item: KeyboardInfoBean=view.replyAdapter.getItem(itemPosition)
            // The id -1 row is the "+" row added in loadPersonalSettings. It hides the keyboard
            // and opens the store behind a login check, then returns so the model never sees it.
            if (item.id == -1) {
                inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)

                TraceManager.trace("键盘", "键盘_人设市场入口", true, eventValue = "帮回键盘页加号")
                TraceManager.trace("键盘", "键盘_人设市场入口进人设市场主页", eventValue = "帮回键盘页加号")
                SchemeUtil.checkLoginGoActivity(view.context,"/store",PersonalSettingActivity::class.java)

                return
            }
            view.replayModel.itemOnClick(view.replyAdapter, itemPosition, item)
        }
    }

    /**
     * Edit-text changes arrive through the listener registered in onAttachedToWindow; blank text
     * selects the normal send color.
     */
    override fun editContentChange(text: String) {
        if(text.isBlank()){
            sendView.setTextColor(resources.getColor(R.color.tv_keyboard_function_send_normal_color))
        }else{
            sendView.setTextColor(resources.getColor(R.color.tv_keyboard_function_send_color))
        }
    }
    fun showSendGuide() {
        guideView.showSend(kbView.flGuideContainer, sendView){
            onSendAction(this)
        }
    }

    /**
     * Resetting to the blank color right after sending keeps the send key in step without waiting
     * for a change notice.
     */
    private fun onSendClick(view: ReplayView, view2: View) {
        inputService.sendEditContent()
        editContentChange("")
    }

    /**
     * Fetches only when the cached list is null or empty; the callback reloads the rows on
     * success.
     */
    private fun loadOrFetchSettings() {
        if ((GlobalConfig.keyboardInfoList ?: mutableListOf()).size <= 0) {
            fetchKeyboardInfo()
        } else {
            loadPersonalSettings()
        }
    }



    private fun resetViewAlpha(view: View) {
        view.alpha = 1f
    }

    /**
     * Copies the cached list and, when showCharacter is set, appends the "+" row, e.g. 3 personas
     * become 4 rows with "+" last. Old row views are removed before setNewInstance. Any exception
     * is printed and not rethrown.
     */
    fun loadPersonalSettings() {
        try {
            val list = GlobalConfig.keyboardInfoList ?: mutableListOf()
            personalSettingList.clear()
            personalSettingList.addAll(list)
            if (GlobalConfig.showCharacter) {
                val item = KeyboardInfoBean()
                item.id = -1
                item.name = "+"
                personalSettingList.add(item)
            }
            replyList.removeAllViews()
            replyAdapter.setNewInstance(personalSettingList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike onKeyboardInfoFetched, this reloads whatever the result value is.
     */
    private fun reloadAfterFetch(view: ReplayView, result: Int) {
        view.loadPersonalSettings()
    }

    fun onPasteClick() {
        pasteClipboardContent()
    }

    /**
     * Adapts the click-listener signature to the public onPasteClick.
     */
    private fun onPasteClick(view: ReplayView, view2: View) {
        view.onPasteClick()
    }

    /**
     * Constructors for creation from code, with style attribute 0.
     */
    constructor(context: Context, inputService: InputService, kbView: InputView) : this(
        context,
        null,
        0,
        inputService,
        kbView
    )
    constructor(context: Context, attrs: AttributeSet?, inputService: InputService, kbView: InputView) : this(
        context,
        attrs,
        0,
        inputService,
        kbView
    )



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TraceManager.trace("键盘", "帮回键盘页面")
        // The adapter is set before loading so that setNewInstance fills the attached adapter.
        replyList.adapter = replyAdapter
        loadOrFetchSettings()
        InputMethodEditManager.register(this)
        // Follows the clipboard only while in the window, so a detached panel is not kept.
        clipboardManager?.addPrimaryClipChangedListener(clipChangeListener)
    }
    fun dpToPx(dpVal: Int) = (dpVal * resources.displayMetrics.density).toInt()
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // replayModel is lateinit, so the check avoids touching it before it is set.
        if (this::replayModel.isInitialized) {
            replayModel.cleanRequest()
        }
        // Stops pending backspace repeats so nothing is deleted after the panel leaves the window.
        if (handler.hasMessages(0)) handler.removeMessages(0)
        // Dropping the listener keeps a guide callback from firing after detach.
        guideFinishListener = null
        InputMethodEditManager.remove(this)
        clipboardManager?.removePrimaryClipChangedListener(clipChangeListener)
    }

    /**
     * Each time the window turns visible, the send color is synced with the current edit content.
     * The rows are then reloaded from the cache, or fetched only when user info is present.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE){
            editContentChange(inputService.editContent)

            if ((GlobalConfig.keyboardInfoList ?: mutableListOf()).isEmpty()) {
                if (!GlobalConfig.userInfoIsEmpty()) {
                    UserInfoManage.getKeyboardInfo { result: Int ->
                        reloadAfterFetch(
                            this,
                            result
                        )
                    }
                }
            } else {
                loadPersonalSettings()
            }
        }
    }

    /**
     * A blank clipboard shows a toast and keeps the shown text unchanged.
     */
    fun pasteClipboardContent() {
        if (getClipBoardContent(context).isBlank()) {
            kbView.showToast("请先复制内容到剪切板")
            return
        }
        parseContentView.text = getClipBoardContent(context)
    }

    fun fetchKeyboardInfo(){
        UserInfoManage.getKeyboardInfo { result: Int ->
            onKeyboardInfoFetched(this, result)
        }
    }

    /**
     * Second guide step: it commits guideAutoReply[1] when the list has at least two entries, or
     * an empty string otherwise, then shows the send guide.
     */
    private fun commitGuideReply(view: ReplayView) {
        val commitText =
            GlobalConfig.configBean?.guideAutoReply?.run { if (size > 1) this[1] else "" } ?: ""
        view.inputService.commitText(commitText)
        view.showSendGuide()
    }

    /**
     * First guide step: guideAutoReply[0] is copied only if it is non-blank, and the second guide
     * is shown in either case.
     */
    private fun copyGuideReplyToClipboard(view: ReplayView) {
        val guideReplyContent = GlobalConfig.configBean?.guideAutoReply?.takeIf {
            it.isNotEmpty()
        }?.get(0) ?: ""
        if (guideReplyContent.isNotBlank()) {
            view.context?.copyContentToClipBoard(
                guideReplyContent,
                false
            )
        }
        view.showSecondGuide()
    }

    private var guideFinishListener: (() -> Unit)? = null
    /**
     * The listener is stored for onSendAction; the first guide step starts 72 ms later on
     * parseContentView.
     */
    fun showGuideView( guideFinishListener: () -> Unit){
        this.guideFinishListener = guideFinishListener
        parseContentView.postDelayed({
            copyGuideReplyToClipboard(this)
        }, 72L)
    }

    /**
     * Anchors on the second visible row and adapter item 1. Any exception, such as with fewer than
     * two items, is swallowed and no guide is shown.
     */
    fun showSecondGuide() {
        try{
            val secondRow = replyList.getChildAt(1)
            guideView.showSecond(kbView.flGuideContainer,secondRow,replyAdapter.getItem(1)){
                commitGuideReply(this)
            }
        }catch (e: Exception){
        }
    }
}
