/*
 * Shows screenshot categories in a panel laid over the keyboard InputView, as a three-column grid
 * that ends with a "+" entry. Construction inflates the layout, attaches the panel to the
 * keyboard, sizes it and then wires the back button and the grid. A touch on a grid cell hands
 * that category to the replay view and detaches the panel. The back button detaches the panel as
 * well. Each time the panel becomes visible it reloads the categories from GlobalConfig, unless
 * the stored ids already match the shown ones.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.ScreenShotCategoryBean
import com.garsafen.chat.service.InputService
import com.garsafen.chat.service.model.RecycleOnTouchImpl
import com.garsafen.chat.view.SpaceItemDecoration
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

@SuppressLint("ViewConstructor")
class KbScreenShotCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val keyboardView: InputView,
    private val screenReplayView: ScreenShotReplayView,
    private val selectedName: String,
    private val dataList: MutableList<ScreenShotCategoryBean>,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var backButton: ImageView
    private lateinit var tabRecycler: RecyclerView
    /**
     * The initial setup and every later refresh feed this same adapter instance.
     */
    private val mAdapter : ScreenShotReplayTabAdapter by lazy {
        ScreenShotReplayTabAdapter()
    }
    init {
        inflate(context, R.layout.keyboard_view_screen_shot_tab, this)
        keyboardView.addView(this)
        // The cast depends on addView above having given this view layout params from its parent,
        // of the RelativeLayout type.
        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height covers the keys, the candidate bar and the system navigation bar, so the
        // panel hides the whole keyboard area.
        layoutParams.height =
            (EnvironmentSingleton.instance.skbHeight + EnvironmentSingleton.instance.heightForCandidates + EnvironmentSingleton.instance.systemNavbarWindowsBottom)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        this.layoutParams = layoutParams

        backButton = findViewById(R.id.iv_back)!!
        tabRecycler = findViewById(R.id.rv_tab)!!
        tabRecycler.addItemDecoration(SpaceItemDecoration(dp2px(6), 3, dp2px(6)))
        setupListeners()
        setBackgroundResource(com.valmetia.imemodule.R.drawable.shape_keyboard_theme_bg)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        tabRecycler.layoutManager = GridLayoutManager(context, 3)
        tabRecycler.adapter = mAdapter
        // The "+" marker is appended only when the list does not already end with one, so setting
        // up again does not add a second marker. The caller's list is changed in place.
        if (!dataList.last().addType) {
            val addbean = ScreenShotCategoryBean()
            addbean.addType = true
            addbean.name ="+"
            dataList.add(addbean)
        }
        mAdapter.setNewInstance(dataList)

        // A cell is picked from the raw touch coordinates through findChildViewUnder rather than
        // through an adapter click callback.
        tabRecycler.setOnTouchListener(RecycleOnTouchImpl{ x, y ->
            val targetView: View? = tabRecycler.findChildViewUnder(x, y)
            if (targetView == null){
                return@RecycleOnTouchImpl
            }
            mAdapter.data.let {
                if (it.isEmpty()){
                    return@RecycleOnTouchImpl
                }
            }
            // Dims the touched cell for 72 ms as press feedback.
            targetView.alpha = 0.5f
            targetView.postDelayed({
                targetView.alpha = 1.0f
            }, 72)
            val selectedPosition: Int = tabRecycler.getChildAdapterPosition(targetView)
            if(selectedPosition != RecyclerView.NO_POSITION){
                // The adapter's list is the one shown, refreshed or not. Catches an out-of-range
                // index.
                try {
                    val bean = mAdapter.data[selectedPosition]
                    screenReplayView.refreshAnalysis(bean, true)
                    // The panel detaches itself once a category has been handed to the replay
                    // view.
                    keyboardView.removeView(this)
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    fun refreshCategories() {
        val configList = GlobalConfig.getScreenShotCategoryList()
        // Skip the refresh when the stored categories match the shown ones id by id
        if (configList.isNotEmpty() && configList.size == dataList.size) {
            val size = configList.size
            var count = 0
            for (i in 0 until size) {
                if (configList[i].id != dataList[i].id) {
                    break
                }
                count++
            }
            if (count == configList.size) {
                return
            }
        }
        // If the stored list is empty, last() throws, the catch logs the error and the old
        // categories stay on screen.
        try {
            tabRecycler.removeAllViews()
            if(!configList.last().addType){
                val addbean = ScreenShotCategoryBean()
                addbean.addType = true
                addbean.name = "+"
                configList.add(addbean)
            }
            mAdapter.setNewInstance(configList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Runs on every change to visible, so categories saved elsewhere appear without rebuilding
        // the panel.
        if (visibility == VISIBLE){
            refreshCategories()
        }
    }
    fun setupListeners() {
        // Setting a listener makes the panel clickable, so touches stop here and don't reach the
        // keys beneath, even though the handler does nothing.
        this.setOnClickListener {
            consumeClick(it)
        }

        backButton.setOnClickListener {
            removeSelf(it)
        }
    }

    private companion object {

        private fun consumeClick(it: View?) {

        }

        /**
         * Written as an extension on the outer class so the companion can reach that instance's
         * keyboardView.
         */
        private fun KbScreenShotCategoryView.removeSelf(it: View?) {
            keyboardView.removeView(this)
        }
    }
}
