/*
 * Shows an intimacy setting screen where a draggable block sets a 0–100 progress shown on a
 * circle. Its initial position comes from GlobalConfig.userIntimacy. Dragging converts the block's
 * clamped x position into progress, and the description text is refreshed on each move. The text
 * is taken from server-supplied ranges once IntimacyViewModel delivers a non-empty list, and from
 * fixed bands until then. Saving sends the circle's progress through the view model and closes the
 * screen when the posted result is 0.
 */
package com.garsafen.chat.ui.intimacy

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.bean.IntimacyBean
import com.garsafen.chat.databinding.ActivityIntimacySettingBinding

/**
 * 设置亲密度界面
 *
 * 这个界面提供了调整亲密度的设置功能
 */
class IntimacySettingActivity : BaseActivity<ActivityIntimacySettingBinding, IntimacyViewModel>() {
    /**
     * Raw screen x of the last touch event, used to compute the drag delta between events.
     */
    private var touchDownX = 0f
    private var minScaleX = 0f
    private var maxScaleX = 0f
    /**
     * Stays null until a non-empty list arrives, which decides whether updateDescription uses
     * fixed bands or server ranges.
     */
    private var intimacyBeans: List<IntimacyBean>? = null

    companion object {
        /**
         * 启动亲密度设置界面
         * @param context 上下文
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, IntimacySettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_intimacy_setting
    }

    /**
     * 初始化界面组件
     */
    override fun initView() {
        // 记录页面访问追踪
        TraceManager.trace("首页", "亲密度页面")
        
        // 初始化用户亲密度显示
        applyIntimacyProgress(GlobalConfig.userIntimacy)
        
        // 配置标题栏
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor(R.color.transparent)
            setTitle("")
            titleView.typeface = Typeface.DEFAULT_BOLD
            setBackOnClick { finish() }
        }
        
        // 观察亲密度数据变化
        mViewModel.getIntimacyList().observe(this, FunctionObserver { list: List<IntimacyBean>? ->
            list?.let {
                if (it.isNotEmpty()) {
                    this.intimacyBeans = it
                    // The list can arrive after the user has dragged, so the text is recomputed
                    // for the circle's current progress rather than the initial value.
                    updateDescription(mDataBinding.intimacyCircle.progress) // 更新亲密度描述
                }
            }
        })
        
        // 设置保存按钮点击事件
        mDataBinding.tvSave.setOnClickListener {
            val intimacy = mDataBinding.intimacyCircle.progress
            TraceManager.trace("首页", "亲密度保存按钮", true)
            
            // 调用ViewModel保存亲密度设置
            mViewModel.modifyIntimacy(intimacy)
                .observe(this, FunctionObserver { result: Int? ->
                    TrackUtil.onEvent("intimacy", "qmd_$intimacy")
                    // ModifyIntimacyCallback posts 0 on success and 1 on error, so the page stays
                    // open after a failure.
                    if (result == 0) {
                        finish() // 保存成功后关闭页面
                    }
                })
        }
        
        // 计算滑块可移动范围
        minScaleX = dp2px(13f).toFloat()
        // Example: with a 1080 px screen and a density of 3, min is 39 and max is 1080 − 39 − 105
        // = 936, giving a 897 px travel range.
        maxScaleX = ScreenUtils.getScreenWidth() - minScaleX - dp2px(35)
        
        // 设置滑块拖动事件
        mDataBinding.ivScaleBlock.setOnTouchListener { view, event ->
            val eventX = event.rawX
            when (event.action) {
                // 按下事件，记录初始位置
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = eventX
                }
                // 移动事件，更新滑块位置
                MotionEvent.ACTION_MOVE -> {
                    // The block moves by the finger's displacement since the previous event, then
                    // is clamped into [minScaleX, maxScaleX].
                    val moveX = view.x + (eventX - touchDownX)
                    val clampedX = if (moveX < minScaleX) {
                        minScaleX
                    } else if (moveX > maxScaleX) {
                        maxScaleX
                    } else {
                        moveX
                    }
                    // The progress below maps the clamped x linearly. Example: with min 39 and max
                    // 936, x = 487.5 gives (487.5 − 39) × 100 / 897 = 50.
                    view.x = clampedX
                    
                    // 根据滑块位置计算亲密度进度
                    val progress = ((clampedX - minScaleX) * 100 / (maxScaleX - minScaleX)).toInt()
                    // 更新亲密度圆形显示
                    mDataBinding.intimacyCircle.progress = progress
                    // 更新亲密度描述文字
                    updateDescription(progress)
                    // Resetting the reference after each move keeps the next delta incremental
                    // rather than measured from the original press.
                    touchDownX = eventX
                }
            }
            // Consuming every event, including ACTION_DOWN, makes the view keep receiving the MOVE
            // events that follow.
            true
        }
    }
    /**
     * 更新亲密度描述文本
     * @param progress 亲密度值
     */
    fun updateDescription(progress: Int) {
        // The fixed bands cover progress 0–90 explicitly, and anything above 90 (or negative)
        // falls into the last text.
        if (intimacyBeans.isNullOrEmpty()) {
            // 根据亲密度值更新描述文本
            val text = when (progress) {
                in 0..10 -> "陌生人时期"
                in 11..30 -> "接触了解时期"
                in 31..50 -> "互有好感时期"
                in 51..70 -> "确认关系时期"
                in 71..90 -> "热恋深入接触时期"
                else -> "成功磨合达到灵魂伴侣时期"
            }
            mDataBinding.intimacyCircle.textDescription = text
        } else {
            updateRelationText(progress)
        }
    }
    /**
     * 应用亲密度进度到UI
     * @param progress 亲密度进度值(0-100)
     */
    fun applyIntimacyProgress(progress: Int) {
        // 计算滑块位置
        val movePx = dp2px(13) + (progress.toFloat() / 100) * (ScreenUtils.getScreenWidth() - dp2px(13) * 2 - dp2px(35))
        // 设置进度条
        mDataBinding.intimacyCircle.progress = progress
        // 设置滑块位置
        val params = mDataBinding.ivScaleBlock.layoutParams as ConstraintLayout.LayoutParams
        // Uses the same geometry as the drag range: 13 dp + p% of (width − 26 dp − 35 dp). With
        // the example numbers, this places progress 0 at 39 and 100 at 936.
        params.leftMargin = movePx.toInt()
        mDataBinding.ivScaleBlock.layoutParams = params
    }
    /**
     * 根据亲密度进度从关系列表中匹配描述文字
     * @param progress 亲密度进度值(0-100)
     */
    fun updateRelationText(progress: Int) {
        // Ranges are min-inclusive and max-exclusive. If several beans match, the last one wins,
        // and if none match, the previous text stays.
        intimacyBeans?.forEach { bean ->
            if (progress >= bean.min && progress < bean.max) {
                mDataBinding.intimacyCircle.textDescription = bean.relation.toString()
            }
        }
    }
}
