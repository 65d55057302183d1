/*
 * Shows an overlay on the keyboard where the user drags a slider from 0 to 100 to set an intimacy
 * value, sees a relation label for it and saves it through UserInfoManage. Construction attaches
 * the view to kbView, sizes it, binds its children, computes the slider's pixel range, wires the
 * listeners and finally paints the stored GlobalConfig.userIntimacy. Label ranges come from an
 * IntimacyBean list that a companion cache shares across instances and that is fetched only while
 * the cache is empty; until the list arrives, a built-in table supplies the label.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.bean.IntimacyBean
import com.garsafen.chat.service.InputService
import com.garsafen.chat.view.IntimacyShapeCircleView
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

@SuppressLint("ViewConstructor")
class KbIntimacyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView,
    private val candidateBarView: CandidateBarView,
) : FrameLayout(context, attrs, defStyleAttr) {
    //region #控件
    private lateinit var backButton: ImageView
    private lateinit var saveButton: TextView
    private lateinit var intimacyCircle: IntimacyShapeCircleView
    private lateinit var scaleBlock: ImageView
    //endregion

    //region #私有属性
    private var lastTouchX = 0f
    private var minX = 0f
    private var maxX = 0f
    private val mIntimacyList by lazy { createIntimacyList() }
    private fun createIntimacyList(): MutableList<IntimacyBean> = mutableListOf()
    //endregion

    //region #生命周期
    init {
        inflate(context, R.layout.keyboard_view_intimacy, this)

        //region #根视图
        kbView.addView(this)
        // The cast reads the layout params that kbView assigned in addView above, so the view must
        // be added first. The height adds the keyboard, candidate bar and bottom navigation inset
        // so the overlay covers the whole input area.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = EnvironmentSingleton.getInstance().skbHeight + EnvironmentSingleton.getInstance().heightForCandidates + EnvironmentSingleton.getInstance().systemNavbarWindowsBottom
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        this.layoutParams = layoutParams
        setBackgroundColor(Color.parseColor("#FFFFEFFD"))
        //endregion

        //region #获取实例
        backButton = findViewById(R.id.iv_back)!!
        saveButton = findViewById(R.id.tv_save)!!
        intimacyCircle = findViewById(R.id.intimacy_circle)!!
        scaleBlock = findViewById(R.id.iv_scale_block)!!
        //endregion

        //region #实例数据
        minX = dp2px(13f)
        // With 13dp = 39px and 35dp = 105px on a 1080px-wide screen, minX is 39 and maxX is 1080 −
        // 39 − 105 = 936.
        maxX = ScreenUtils.getScreenWidth() - minX - dp2px(35).toFloat()
        //endregion

        //region #事件绑定
        bindListeners()
        //endregion

        //region #加载数据
        loadIntimacy()
        //endregion
    }
    //endregion

    //region #事件处理
    private fun bindListeners() {
        // 点击阻断
        setOnClickListener { }

        backButton.setOnClickListener {
            kbView.removeView(this)
        }

        saveButton.setOnClickListener {
            // Skips taps that checkAntiShake reports as repeats within 500. The saved value is the
            // circle's current progress, set by dragging or by loadIntimacy.
            if (!it.id.checkAntiShake(500)) {
                val value = intimacyCircle.progress
                TraceManager.trace(
                    label = "键盘",
                    url = "键盘_亲密度_保存按钮",
                    status = true,
                    intValue = value.toFloat(),
                )
                // Only a zero result code refreshes the candidate bar, closes the overlay and
                // shows the toast; any other code leaves the overlay open.
                UserInfoManage.modifyIntimacy(value){ code ->
                    if (code == 0) {
                        candidateBarView.intimacyNotify()
                        kbView.removeView(this)
                        kbView.showToast("修改成功")
                    }
                }
            }
        }

        // 拖动刻度滑块
        scaleBlock.setOnTouchListener { view, event ->
            val touchX = event.rawX
            // rawX is in screen coordinates and does not shift as the block moves, so deltas stay
            // steady. The listener returns true to consume the gesture, so MOVE events keep
            // arriving.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> lastTouchX = touchX
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = touchX - lastTouchX
                    var newLeft = view.x + deltaX
                    if (newLeft < minX) {
                        newLeft = minX
                    } else if (newLeft > maxX) {
                        newLeft = maxX
                    }
                    view.x = newLeft
                    // Maps the clamped left edge linearly onto 0..100. With minX 39 and maxX 936,
                    // a left of 487.5 gives 100 × 448.5 / 897 = 50.
                    val progress = (100 * (newLeft - minX) / (maxX - minX)).toInt()
                    intimacyCircle.progress = progress
                    setProgressOfText(progress)
                    lastTouchX = touchX
                }
            }
            true
        }

        //region #获取数据
        if (cachedIntimacyList?.isNotEmpty() == true) {
            //有缓存时，直接使用缓存
            mIntimacyList.clear()
            // This block runs before loadIntimacy, so with a warm cache the beans are already in
            // place when the first label is painted.
            mIntimacyList.addAll(cachedIntimacyList!!)
            updateDescription(GlobalConfig.userIntimacy)
        } else {
            //无缓存时，请求接口
            UserInfoManage.getIntimacyList { list ->
                if (!list.isNullOrEmpty()) {
                    // Only a non-empty result fills the list and the cache, so an empty or null
                    // result leaves the next instance to fetch again.
                    mIntimacyList.clear()
                    mIntimacyList.addAll(list)
                    updateDescription(GlobalConfig.userIntimacy)
                    //赋值到缓存
                    cachedIntimacyList = list
                }
            }
        }
        //endregion
    }
    //endregion

    //region #工具方法
    private fun updateDescription(intimacy: Int) {
        var description = ""
        // With no beans the label falls back to fixed bands; any value outside 0..90, including a
        // negative one, lands on the last band.
        if (mIntimacyList.isEmpty()){
            when {
                intimacy in 0..10 -> description = "陌生人时期"
                intimacy in 11..30 -> description = "接触了解时期"
                intimacy in 31..50 -> description = "互有好感时期"
                intimacy in 51..70 -> description = "确认关系时期"
                intimacy in 71..90 -> description = "热恋深入接触时期"
                else -> description = "成功磨合达到灵魂伴侣时期"
            }
            intimacyCircle.textDescription = description
        } else {
            setProgressOfText(intimacy)
        }
    }

    /**
     * Bands include min and exclude max, so a 0 to 10 band does not match 10. If several bands
     * match, the last wins; if none match, the label keeps its previous text.
     */
    private fun setProgressOfText(value: Int){
        for (intimacyBean in mIntimacyList) {
            val min = intimacyBean.min.toInt()
            val max = intimacyBean.max.toInt()
            if ((value < max) && (min <= value)){
                intimacyCircle.textDescription = intimacyBean.relation.toString()
            }
        }
    }

    /**
     * Places the block by left margin over the same span as the drag: 13dp + p/100 × (width − 26dp
     * − 35dp) equals minX + p/100 × (maxX − minX). With the numbers above, 50 gives 39 + 0.5 × 897
     * = 487.5, truncated to 487.
     */
    private fun updateScalePosition(intimacy: Int) {
        intimacyCircle.progress = intimacy
        val percentage = 1.0f * intimacy / 100
        val availableWidth = ScreenUtils.getScreenWidth() - dp2px(13) * 2 - dp2px(35)
        val position = dp2px(13) + percentage * availableWidth
        val layoutParams = scaleBlock.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = position.toInt()
        scaleBlock.layoutParams = layoutParams
    }

    private fun loadIntimacy() {
        val intimacy = GlobalConfig.userIntimacy
        updateDescription(intimacy)
        updateScalePosition(intimacy)
        TraceManager.trace(
            label = "键盘",
            url = "键盘_亲密度页",
        )
    }
    //endregion

    companion object{
        /**
         * Shared by every instance in the process. It is set only from a non-empty fetch and never
         * cleared in this class.
         */
        private var cachedIntimacyList: List<IntimacyBean>? = null
    }
}
