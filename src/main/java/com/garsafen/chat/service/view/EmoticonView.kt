/*
 * Builds the emoticon panel that sits inside the keyboard settings view: a horizontal strip of
 * emoticon groups above a wrapping grid of text emoticons, with send, clear, delete and back
 * controls. loadCoverList fetches the groups through EmoticonDataManager, selects the first one
 * and passes its items to showItems, which rebuilds the grid. Tapping a tab swaps the grid to that
 * group's items. Tapping an item writes its text into the edit field through InputService. The
 * delete key's touch listener and deleteHandler share lastTouchTime and message 0, which together
 * give one deletion on a tap and repeated deletions while the key is held.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.view.rounded.RoundedFrameLayout
import com.ixrivio.base.view.rounded.RoundedTextView
import com.garsafen.chat.R
import com.garsafen.chat.adapter.KeyboardEmoticonTabAdapter
import com.garsafen.chat.bean.EmoticonBean
import com.garsafen.chat.service.InputService
import com.garsafen.chat.service.model.RecycleOnTouchImpl
import com.garsafen.chat.ui.emoji.EmoticonActivity
import com.garsafen.chat.ui.emoji.EmoticonDataManager
import com.garsafen.chat.utils.InputUtil
import com.garsafen.chat.utils.SchemeUtil
import com.garsafen.chat.view.AutoWrapFullLinearLayout
import com.garsafen.chat.view.EmptyView
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * Description : 表情键盘view
 */
@SuppressLint("ViewConstructor")
class EmoticonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,//系统输入服务
    private val kbView: InputView,//键盘view
    private val settingView: KbSettingView,//键盘设置view
) : FrameLayout(context, attrs, defStyleAttr) {
    private var tabRecycler: RecyclerView
    private var containerLayout: ConstraintLayout
    private var emptyView: EmptyView
    private var moreButton: TextView
    private var wrapLayout: AutoWrapFullLinearLayout
    /**
     * Pixel radius set in init from 6 dp and applied to every item frame built in showItems.
     */
    private var cornerRadius = 0f

    private var sendButton: RoundedTextView
    private var deleteButton: ImageView
    private var clearButton: TextView
    private var backButton: ImageView
    /**
     * Holds the emoticon groups; loadCoverList replaces its data and the tab touch handler reads
     * it.
     */
    private var tabAdapter: KeyboardEmoticonTabAdapter = KeyboardEmoticonTabAdapter()
    /**
     * itemPadding and itemHeight are pixel sizes set in init from 23 dp and 42 dp; they give each
     * item its horizontal text padding and its frame height.
     */
    private var itemPadding = 0
    private var itemHeight = 0

    init {
        View.inflate(context, R.layout.keyboard_view_setting_emoticon, this)
        sendButton = findViewById(R.id.tv_send)!!
        deleteButton = findViewById(R.id.iv_delete)!!
        clearButton = findViewById(R.id.tv_clear)!!
        wrapLayout = findViewById(R.id.awl_emotion)!!
        tabRecycler = findViewById(R.id.rv_tab_emoticon)!!
        emptyView = findViewById(R.id.empty_view_emoticon)!!
        backButton = findViewById(R.id.iv_emotion_back)!!
        moreButton = findViewById(R.id.tv_emoticon_more)!!
        emptyView.dismissLoading()
        containerLayout = findViewById(R.id.rl_emotion_container)!!
        // Top padding is 6 dp, and bottom padding is EnvironmentSingleton's
        // systemNavbarWindowsBottom value, so the content keeps clear of that bottom amount.
        containerLayout.setPadding(0, dp2px(6), 0, EnvironmentSingleton.getInstance().systemNavbarWindowsBottom)
        cornerRadius = dp2px(6f).toFloat()
        itemPadding = dp2px(23)
        itemHeight = dp2px(42)
        tabRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabRecycler.adapter = tabAdapter
        loadCoverList()
        // bindListeners only registers callbacks, so deleteHandler, assigned in the later init
        // block, is first read when the delete key is touched, which is after construction ends.
        bindListeners()
    }

    private fun bindListeners() {
        deleteButton.setOnTouchListener { _, event ->
            val longPressTime = ViewConfiguration.getLongPressTimeout()
            val inputConnection = inputService.currentInputConnection
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    //按住超过长按时长后开始连续删除
                    deleteHandler.sendEmptyMessageDelayed(0, longPressTime.toLong() + 100)
                    deleteButton.setBackgroundResource(R.drawable.bg_modifier_key_pressed_true)
                }

                MotionEvent.ACTION_UP -> {
                    deleteButton.setBackgroundResource(R.drawable.bg_modifier_key_pressed_false)
                    val end = System.currentTimeMillis()
                    deleteHandler.removeMessages(0)
                    val pressDuration = end - lastTouchTime

                    // A press released before the first repeat (the long-press timeout plus
                    // 100 ms) deletes one character on release. A longer press deletes nothing
                    // here; its deletions come only from deleteHandler.
                    if (pressDuration < longPressTime + 100) {
                        InputUtil.delete(inputConnection!!)
                    }
                }

                // A cancelled press (the gesture taken by a parent) stops repeats and deletes
                // nothing.
                MotionEvent.ACTION_CANCEL -> {
                    deleteButton.setBackgroundResource(R.drawable.bg_modifier_key_pressed_false)
                    deleteHandler.removeMessages(0)
                }

                else -> {}
            }
            // Returning true consumes each event, so after ACTION_DOWN the rest of the gesture,
            // including UP and CANCEL, keeps coming to this listener.
            true
        }

        clearButton.setOnClickListener {
            inputService.cleanEdit()
        }
        sendButton.setOnClickListener {
            inputService.sendEditContent()
        }
        emptyView.registerOnClickListener {
            loadCoverList()
        }

        backButton.setOnClickListener {
            // Removing this view from settingView detaches it, and onDetachedFromWindow then drops
            // any pending delete repeat.
            settingView.removeView(this)
        }

        moreButton.setOnClickListener {
            // A click for which checkAntiShake returns true on the view id is dropped.
            if (it.id.checkAntiShake()) {
                return@setOnClickListener
            }
            // When ActivityManager.hasActivity is true, EmoticonActivity is started directly.
            // Otherwise the panel is closed and the app is opened through a scheme URI built from
            // the package name.
            if (ActivityManager.hasActivity()) {
                SchemeUtil.goActivity(context, EmoticonActivity::class.java)
            } else {
                val uri = "kk_vpd_kb://${getPackageName()}/emoticon"
                settingView.emotionBack()
                settingView.removeView(this)
                SchemeUtil.skipStart(uri, context)
            }

        }

        tabRecycler.setOnTouchListener(RecycleOnTouchImpl { x: Float, y: Float ->
            val cv = tabRecycler.findChildViewUnder(x, y)
            if (cv != null) {
                // An empty adapter means no groups are loaded, so the empty view is shown instead
                // of a grid.
                if (tabAdapter.data.isEmpty()) {
                    emptyView.visibility = VISIBLE
                    return@RecycleOnTouchImpl
                }
                try {
                    val pos = tabRecycler.getChildAdapterPosition(cv)
                    // NO_POSITION means the view has no adapter position, for example during a
                    // layout change.
                    if (pos != RecyclerView.NO_POSITION) {
                        //获取数据
                        val bean = tabAdapter.getItem(pos)
                        tabAdapter.notifyItemChange(pos)
                        // The touched group's items replace the grid only when its list is
                        // non-null and non-empty; otherwise the previous grid stays.
                        val itemsList = bean.emoticonList
                        if (!itemsList.isNullOrEmpty()) showItems(itemsList)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup or the refresh is printed, and the touch is
                    // ignored.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Runs at construction, on an empty-view retry and each time the view becomes visible. Every
     * run resets the selection to the first group and rebuilds the tabs and the grid from the
     * current select list.
     */
    private fun loadCoverList() {
        EmoticonDataManager.getEmoticonCoverList(context) {
            emptyView.dismissLoading()
            val tabList = EmoticonDataManager.getEmotionSelectList()
            // An empty list leaves the empty view showing and keeps whatever tabs and grid were
            // there before.
            if (tabList.isEmpty()) {
                emptyView.visibility = VISIBLE
                return@getEmoticonCoverList
            }
            try {
                // Exactly one group ends up selected, the one at index 0. For three groups the
                // flags become true, false, false.
                tabList.forEachIndexed { i, c -> c.isSelected = i == 0 }
                tabRecycler.removeAllViews()
                tabAdapter.setNewInstance(tabList)
                val itemsList = tabList[0].emoticonList
                if (!itemsList.isNullOrEmpty()) showItems(itemsList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private lateinit var deleteHandler: Handler
    /**
     * Each item frame carries its emoticon text as its tag. A tag that is not a String throws
     * ClassCastException, which is caught and printed, and nothing is inserted.
     */
    private val itemClickListener: OnClickListener = OnClickListener {
        try {
            val key = it.tag as String
            inputService.replaceContentToEdit(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Time in ms of the last ACTION_DOWN on the delete key; ACTION_UP measures the press length
     * from it.
     */
    private var lastTouchTime = 0L

    init {
        // Runs on the main looper. Each message deletes one character before the cursor and
        // schedules the next one 45 ms later. The chain stops by itself once nothing is left
        // before the cursor, or when removeMessages(0) clears it.
        deleteHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val inputConnection = inputService.currentInputConnection
                if (!TextUtils.isEmpty(
                        inputConnection.getTextBeforeCursor(1, 0)
                    )
                ) {
                    //删除一个
                    inputConnection.deleteSurroundingText(1, 0)
                    //每45ms执行一次
                    sendEmptyMessageDelayed(0, 45)
                }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //如果在长按的过程中移除键盘，要停止长按删除
        if (deleteHandler.hasMessages(0)) deleteHandler.removeMessages(0)
    }

    /**
     * This callback also fires when an ancestor's visibility changes, with changedView set to that
     * ancestor. Any change to VISIBLE reloads the groups and resets the selection.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            loadCoverList()
        }
    }

    /**
     * Gives wrapLayout a new adapter over itemsList. The empty view is hidden only for a non-empty
     * list. Each item is a white rounded frame of full width and itemHeight, holding centered
     * size-13 text padded by itemPadding on both sides.
     */
    @SuppressLint("SetTextI18n")
    private fun showItems(itemsList: List<EmoticonBean>) {
        if (itemsList.isNotEmpty()) emptyView.visibility = GONE
        wrapLayout.setAdapter(object : AutoWrapFullLinearLayout.WrapAdapter {
            override fun getItemCount(): Int {
                return itemsList.size
            }

            override fun onCreateTextView(position: Int): View {
                val rf = RoundedFrameLayout(context)
                rf.setBackgroundColor(Color.WHITE)
                rf.setRoundedRadius(cornerRadius)

                //获取数据
                val bean = itemsList[position]
                //创建文本view以及细节处理
                val childView = RoundedTextView(context)
                childView.setTextColor(Color.parseColor("#FF020405"))
                childView.setPadding(itemPadding, 0, itemPadding, 0)
                childView.setGravity(Gravity.CENTER)
                childView.setTextSize(13f)
                childView.text = bean.content
                // LayoutParams resolves to FrameLayout.LayoutParams through the enclosing class,
                // and its gravity field centers the text in its parent.
                val childParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                childParams.gravity = Gravity.CENTER
                childView.layoutParams = childParams
                // The frame gets LinearLayout.LayoutParams for its place in wrapLayout: full width
                // and a fixed itemHeight.
                rf.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
                rf.addView(childView)
                // itemClickListener reads this tag and passes the text to
                // inputService.replaceContentToEdit.
                rf.tag = bean.content
                rf.setOnClickListener(itemClickListener)
                return rf
            }
        })
    }
}
