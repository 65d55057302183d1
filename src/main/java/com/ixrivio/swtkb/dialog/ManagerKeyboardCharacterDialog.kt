/*
 * Shows a bottom-sliding dialog listing the user's keyboards in a three-column grid, where items
 * can be dragged to reorder, removed by a child-view click, and saved as an ordered id list. On
 * every resume the list is filled from GlobalConfig.keyboardInfoList, or fetched through
 * UserInfoManage when that cache is null or empty. Deletions and drags set flags that the save
 * callbacks later read or reset; a successful save replaces the global cache and closes the
 * dialog. A first-run guide is gated by the companion flag guideDismissed and a stored MMKV flag,
 * and while it is on screen the save button only dismisses the guide.
 */
package com.ixrivio.swtkb.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.setRefreshList
import com.ixrivio.swtkb.datasupply.tabChangeLiveData
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.MyKeyboardAdapter
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.databinding.DialogManagerKeyboardCharacterBinding
import com.garsafen.chat.ui.guide.NewbieUpdateKeyboardGuide
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import org.json.JSONArray

class ManagerKeyboardCharacterDialog(
) :
    AbstractFragmentDialog<DialogManagerKeyboardCharacterBinding>(false, false) {


    override var isBackgroundDim: Boolean = true

    private var hasUnsavedChanges = false
    /**
     * Set by any deletion and only read after a successful save, to decide whether
     * CharacterNotifyChangeManger is notified; a pure reorder leaves it false.
     */
    private var keyboardListChanged = false
    /**
     * True from the guide's first layout until the guide is dismissed; the save click checks it so
     * that its first tap only closes the guide.
     */
    private var guideShowing = false
    override var animType: FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN



    /**
     * Filled by loadKeyboardData and requestKeyboardInfo, and passed to the adapter when the
     * adapter is created.
     */
    private val keyboardList by lazy { createKeyboardList() }
    private val adapter by lazy { createAdapter() }
    override val layoutId: Int get() = R.layout.dialog_manager_keyboard_character

    override fun initView() {
        TraceManager.trace("首页", "去修改键盘_我的键盘页面")
        val binding = mDataBinding ?: return

        // A guide dismissed earlier in this process hides the guide container and clears the
        // dimmed root background before anything is drawn.
        if (guideDismissed) {
            binding.flRoot.setBackgroundColor(Color.TRANSPARENT)
            binding.flGuideContainer.visibility = View.GONE
        }
        binding.ivClose.setOnClickListener { disMissDialog() }

        setupRecyclerView(binding.recyclerView)
        initListeners(binding)
        updateAddButtonVisibility()
        // The persisted flag is copied into the static flag, so later openings in this process
        // skip the MMKV read.
        if (!guideDismissed) {
            val showed = MMKVUtil.getInformation("key_new_bie_my_keyboard_showed", false)
            if (showed) {
                guideDismissed = true
            } else {
                // The adapter hands over the item view to anchor the guide; the guide waits for
                // that view's first global layout so that it has a measured position.
                adapter.setNewbieGuideViewListener { view ->

                    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            guideShowing = true
                            binding.tvSave.alpha = 0.5f
                            // The listener removes itself, so the guide is built only once even
                            // though layout passes repeat.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.flBtn.setBackgroundColor(Color.TRANSPARENT)
                            NewbieUpdateKeyboardGuide(
                                this@ManagerKeyboardCharacterDialog,
                                view,
                                view,
                                binding.tvSave,
                                binding.flGuideContainer
                            ).showAddCharacterGuide {
                                // Restores the bottom bar background that was cleared when the
                                // guide opened.
                                binding.flBtn.setBackgroundResource(R.drawable.shape_dialog_manager_keyboard_bottom)
                                guideDismissed = true
                                binding.flGuideContainer.visibility = View.GONE
                                guideShowing = false
                            }
                            // 拦截引导层的点击
                            binding.flGuideContainer.setOnClickListener { }
                        }
                    })
                }
            }
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // Three columns, so for example 12 keyboards fill 4 rows.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = adapter
    }

    private fun updateAddButtonVisibility() {
        val binding = mDataBinding ?: return
        if (GlobalConfig.showCharacter) {
            binding.tvAdd.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift when the button is
            // hidden.
            binding.tvAdd.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the grid follows the current global cache each time the dialog
        // comes back to the foreground.
        loadKeyboardData()
    }

    private fun requestKeyboardInfo() {
        // A code of 0 means success; the list is then read from GlobalConfig.keyboardInfoList
        // rather than from the callback. The loading overlay is hidden in both branches, and on
        // failure the add button is hidden.
        UserInfoManage.getKeyboardInfo { code ->
            mDataBinding?.frameLoading?.visibility = View.GONE
            if (code == 0) {
                val list = GlobalConfig.keyboardInfoList.orEmpty()

                keyboardList.clear()
                keyboardList.addAll(list)
                adjustRecyclerViewHeight()
                adapter.notifyDataSetChanged()
                updateAddButtonVisibility()
            } else {
                ToastUtils.showShort("数据出错，请稍后重试")
                mDataBinding?.tvAdd?.visibility = View.INVISIBLE
            }
        }
    }

    private fun initListeners(binding: DialogManagerKeyboardCharacterBinding) {
        // The anti-shake check runs first; while the guide is showing, a tap tears the guide down
        // and returns without saving.
        binding.tvSave.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            if (guideShowing) {
                binding.flGuideContainer.removeAllViews()
                binding.flGuideContainer.visibility = View.GONE
                guideShowing = false
                guideDismissed = true
                return@setOnClickListener
            }
            TraceManager.trace("首页", "去修改键盘_我的键盘页面保存按钮", true)
            saveKeyboardInfo()
        }
        binding.tvAdd.setOnClickListener { view ->
            val intent = Intent(view.context, MainActivity::class.java)
            startActivity(intent)
            tabChangeLiveData.value = 1
            disMissDialog()
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (adapter.data.size <= 9) {
                ToastUtils.showShort("最低9个")
            } else {
                val keyboardInfoBean = adapter.data[position]
                TrackUtil.onEvent("my_keyboard", "delete_${keyboardInfoBean.name}")
                adapter.removeAt(position)
                keyboardListChanged = true
                if (!hasUnsavedChanges) {
                    hasUnsavedChanges = true
                }
            }
        }

        // 设置拖动功能
        var startDrag = 0
        // startDrag is a local captured by both callbacks; it holds the position where the current
        // drag began.
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startDrag = pos
                viewHolder?.itemView?.scaleX = 1.2f  // 增加拖动时的缩放效果，使拖动更明显
                viewHolder?.itemView?.scaleY = 1.2f
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // 拖动过程中可以实时响应位置变化，如果需要更复杂的视觉效果可以在这里添加
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                viewHolder?.itemView?.scaleX = 1.0f  // 恢复原始缩放
                viewHolder?.itemView?.scaleY = 1.0f
                // The whole grid is refreshed after the drop. hasUnsavedChanges becomes true only
                // when the drop position differs from the start (for example 2 to 5), and once
                // true it stays true (2 to 2 leaves it as it was).
                adapter.notifyDataSetChanged()
                if (!hasUnsavedChanges) {
                    hasUnsavedChanges = startDrag != pos
                }
            }
        })
    }

    /**
     * A non-empty cache is shown at once with setNewInstance, and an empty or null cache goes to
     * the network request.
     */
    private fun loadKeyboardData() {
        if (GlobalConfig.keyboardInfoList.isNullOrEmpty()) {
            requestKeyboardInfo()
        } else {
            keyboardList.clear()
            keyboardList.addAll(GlobalConfig.keyboardInfoList.orEmpty())
            adjustRecyclerViewHeight()
            adapter.setNewInstance(keyboardList)
        }
    }


    /**
     * Above 12 items (more than 4 full rows) the grid is capped at 275dp so it scrolls; at 12 or
     * fewer the height is left as it is.
     */
    private fun adjustRecyclerViewHeight() {
        mDataBinding?.recyclerView?.let { recyclerView ->
            if (keyboardList.size > 12) {
                val layoutParams =
                    recyclerView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = dp2px(275)
                recyclerView.layoutParams = layoutParams
            }
        }
    }



    /**
     * Sends the ids in the adapter's current order, which reflects drags and deletions, plus
     * gender, added to the common request parameters.
     */
    private fun saveKeyboardInfo() {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("ids", JSONArray().apply {
            adapter.data.forEach { info ->
                put(info.id)
            }
        })
        jsonObject.put("gender", GlobalConfig.gender)
        
        WZHttp.post("https://backend.example/keyboard/user/keyboard/update/v2")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<List<KeyboardInfoBean>>() {
                override fun onError(error: HttpResponseException) {
                    logD(error.code.toString() + error.message)
                    ToastUtils.showShort(error.msg ?: "数据出错，请稍后重试")
                    // Failure resets hasUnsavedChanges and shows the server message or a fallback;
                    // the dialog stays open, so the user can try again.
                    hasUnsavedChanges = false
                }

                override fun onSuccess(bean: List<KeyboardInfoBean>?) {
                    setRefreshList(true)
                    hasUnsavedChanges = false
                    // The server's returned list replaces the global cache, so the next
                    // loadKeyboardData shows it without another request.
                    GlobalConfig.keyboardInfoList = bean
                    //加载截图分类数据
                    UserInfoManage.loadScreenShotCategory()
                    if (keyboardListChanged) {
                        CharacterNotifyChangeManger.postValue(null)
                    }
                    ToastUtils.showShort("修改成功")
                    disMissDialog()
                }
            })
    }



    private fun createKeyboardList(): MutableList<KeyboardInfoBean> = mutableListOf()

    private fun createAdapter(): MyKeyboardAdapter {
        // Dragging is allowed in all four directions because grid items move both across rows and
        // between rows.
        return MyKeyboardAdapter(keyboardList).apply {
            draggableModule.isDragEnabled = true
            draggableModule.itemTouchHelperCallback.setDragMoveFlags(
                ItemTouchHelper.UP or
                        ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT
            )
        }
    }

    companion object {

        /**
         * Static, so it lasts for the process and is shared by every instance; once the guide is
         * dismissed, later dialogs hide the guide at once.
         */
        var guideDismissed = false

        fun show(activity: FragmentActivity?) {
            if (activity == null || activity.isFinishing) return
            val dialog = ManagerKeyboardCharacterDialog()
            val fragmentManager = activity.supportFragmentManager
            // After the fragment manager has saved its state, a commit would throw, so the dialog
            // is silently not shown.
            if (!fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction()
                    .add(dialog, "managerKeyboardCharacter")
                    .commit()
            }
        }


    }

}
