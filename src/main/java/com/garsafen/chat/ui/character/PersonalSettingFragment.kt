/*
 * Shows a character market: a strip of category tabs over a ViewPager2 of per-category pages,
 * under a collapsing app bar with rank, search and custom-character entrances. When the fragment
 * first becomes visible it binds its listeners, then fills categories from GlobalConfig.characters
 * or, when that is empty, by observing the view model's personalSettingInfo. setupCategories
 * either refreshes the existing pages in place or rebuilds the names, pages, tabs and pager.
 * categories, categoryNames and pageFragments are kept aligned by index. Only the first page is
 * told whether this fragment is resumed, through updateParentAliveStatus.
 */
package com.garsafen.chat.ui.character

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeListener
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.TabChangeListener
import com.ixrivio.swtkb.datasupply.TabChangeManager
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.UserUpdateListener
import com.ixrivio.swtkb.datasupply.genderChangeLiveData
import com.ixrivio.swtkb.datasupply.isRefreshPersonal
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ViewPage2Adapter
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.databinding.FragmentPersonalSettingBinding
import com.garsafen.chat.ui.character.custom.CustomCharacterLauncherActivity
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.view.HorizontalScrollAutoWrapLayout
import kotlin.math.abs

class PersonalSettingFragment : BaseLazyFragment<FragmentPersonalSettingBinding, PersonalViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_personal_setting

    /**
     * Category titles aligned by index with pageFragments and categories; setupCategories compares
     * it with a new response's titles to decide whether the existing pages can be reused.
     */
    val categoryNames by lazy { ArrayList<String>() }
    private val pageFragments = mutableListOf<Fragment>()
    private val categories = mutableListOf<CategoryBean>()
    private var statusBarHeight = 0
    private var collapsedMargin = 0
    /**
     * Page last selected in the pager; onCreateTextView compares it with the newly selected tab to
     * choose between a smooth scroll and a jump.
     */
    private var currentTabPosition = 0
    /**
     * True between onResume and onPause; it gates the custom guide and is passed on to the first
     * page.
     */
    private var isVisibleToUser = false
    private var guideView: NewbieGuideView? = null
    /**
     * Index last reported by TabChangeManager; the custom guide is only shown, and only kept,
     * while it equals 1.
     */
    private var currentTab = 1
    /** What bindListeners gives the app-wide managers, taken back with the view. */
    private var characterChangeListener: CharacterNotifyChangeListener? = null
    private var userUpdateListener: UserUpdateListener? = null
    private var tabChangeListener: TabChangeListener? = null

    /**
     * Empties all three lists without touching the pager adapter, so the next setupCategories call
     * fails its reuse check and rebuilds everything.
     */
    fun clearData() {
        categoryNames.clear()
        pageFragments.clear()
        categories.clear()
    }

    /**
     * Builds a new adapter over pageFragments on each call and sets offscreenPageLimit to the page
     * count, so every page is kept alive off screen; each page selection is mirrored into the tab
     * strip.
     */
    fun setupViewPager() {
        mDataBinding.viewPage.adapter = ViewPage2Adapter(requireActivity(), pageFragments)
        mDataBinding.viewPage.offscreenPageLimit = pageFragments.size
        mDataBinding.viewPage.setCurrentItem(0)
        mDataBinding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTabPosition = position
                mDataBinding.hswAutoLayout.setSelectPosition(position)
            }
        })
    }

    /**
     * currentTabPosition is reset to 0 before the adapter is set, because the strip calls
     * onCreateTextView while laying out its tabs and compares the selected index against it.
     */
    private fun setupTabs() {
        currentTabPosition = 0
        mDataBinding.hswAutoLayout.setAdapter(object : HorizontalScrollAutoWrapLayout.WrapAdapter {
            override fun getItemCount(): Int {
                return categoryNames.size
            }

            override fun onCreateTextView(index: Int, selectPosition: Int): View {
                val view: View = layoutInflater.inflate(R.layout.tab_custom_ct, null)
                try {
                    updateTabView(view, index, index == selectPosition)
                    if (index == selectPosition) {
                        // Smooth-scrolls only to a neighbouring page: moving from 0 to 1 animates,
                        // while moving from 0 to 3 jumps straight there.
                        mDataBinding.viewPage.setCurrentItem(
                            index,
                            abs(currentTabPosition - index) <= 1
                        )
                        currentTabPosition = index
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return view
            }

        })

        // The pager gets its adapter only after the tab adapter is in place, and it always starts
        // on page 0.
        setupViewPager()
    }

    /**
     * Styles one tab from categories[position]; both states use 13sp bold text, and only the
     * colours differ. Any failure, such as an index outside categories, is printed and leaves the
     * tab partly styled.
     */
    fun updateTabView(view: View, position: Int, isSelected: Boolean) {
        try {
            val bean = categories[position]
            val tab = view.findViewById<TextView>(R.id.tv_name)!!
            val newLabel = view.findViewById<ImageView>(R.id.iv_label_new)!!
            // A null or empty category name keeps whatever text the inflated layout already has.
            if (!bean.category.isNullOrEmpty()) {
                tab.text = bean.category
            }
            // The new-label icon is shown when isNew equals 0 and hidden for any other value.
            newLabel.visibility = if (bean.isNew == 0) View.VISIBLE else View.GONE
            if (isSelected) {
                tab.textSize = 13f
                tab.typeface = Typeface.DEFAULT_BOLD
                tab.setTextColor(Color.WHITE)
                view.setBackgroundColor(Color.parseColor("#FF00D6D8"))
                newLabel.setColorFilter(Color.parseColor("#FFFFFF"))
            } else {
                tab.textSize = 13f
                tab.typeface = Typeface.DEFAULT_BOLD
                tab.setTextColor(Color.parseColor("#FF666666"))
                view.setBackgroundColor(Color.WHITE)
                newLabel.setColorFilter(Color.parseColor("#FF666666"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only registers an observer with this fragment as lifecycle owner; the data itself comes
     * through personalSettingInfo. Nothing happens while the fragment is detached.
     */
    private fun loadData() {
        if (isAdded && context != null) {
            mViewModel.personalSettingInfo.observe(this) { response ->
                mDataBinding.emptyView.dismissLoading()
                // The failure hint is set before the response is checked, so an empty view that
                // stays visible shows it.
                mDataBinding.emptyView.setNoDataHint("加载失败")
                if (response.isNullOrEmpty()) {
                    // An empty or null response closes the host only when that host is
                    // PersonalSettingActivity; in any other host the empty view simply stays.
                    if (requireActivity() is PersonalSettingActivity) {
                        requireActivity().finish()
                    }
                } else {
                    mDataBinding.emptyView.visibility = View.GONE
                    setupCategories(response)
                }
            }
        }
    }

    private fun bindListeners() {
        // As the bar collapses, the tab strip's top margin moves from 0 toward statusBarHeight
        // minus 22dp. For example, with a 72px status bar and 66px for 22dp, a half-collapsed bar
        // gives a ratio of 0.5 and a margin of 3px.
        mDataBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            context?.let {
                // A value of zero means the size has not been measured yet, so each size is read
                // only once, when a context exists.
                if (statusBarHeight == 0) {
                    statusBarHeight = ImmersionBar.getStatusBarHeight(it)
                }
                if (collapsedMargin == 0) {
                    collapsedMargin = 22.dp2px()
                }
                val range = appBarLayout.totalScrollRange.toFloat()
                val ratio = abs(verticalOffset) / range
                val params: AppBarLayout.LayoutParams = mDataBinding.hswAutoLayout.layoutParams as AppBarLayout.LayoutParams
                val topMargin = (ratio * (statusBarHeight - collapsedMargin)).toInt()
                // The bar reports its offset on every layout; setting the same params again would
                // request another layout, endlessly.
                if (params.topMargin != topMargin) {
                    params.topMargin = topMargin
                    mDataBinding.hswAutoLayout.layoutParams = params
                }
            }
        }

        mDataBinding.ivCtRank.setOnClickListener {
            // A true result from checkAntiShake for this view's id drops the tap, which stops
            // repeated taps from opening the screen twice.
            if (checkAntiShake(it.id)) {
                return@setOnClickListener
            }
            CharacterRankActivity.start(context)
        }

        mDataBinding.tvSearchBg.setOnClickListener {
            if (checkAntiShake(it.id)) {
                return@setOnClickListener
            }
            CharacterSearchActivity.start(it.context)
        }

        CharacterNotifyChangeManger.registerListener(object : CharacterNotifyChangeListener {
            override fun update(updateBean: CategoryInfoBean?) {
                if (categories.isEmpty() || updateBean == null) {
                    loadData()
                } else {
                    // Marks the character in every category that lists it
                    for (bean in categories) {
                        val infoList = bean.info ?: continue
                        for (info in infoList) {
                            if (info.id == updateBean.id) {
                                info.isExist = updateBean.isExist
                                break
                            }
                        }
                    }
                    // A copy is passed because setupCategories clears categories before adding the
                    // response; passing the list itself would leave it empty. The names are
                    // unchanged, so the existing pages are refreshed in place.
                    setupCategories(categories.toMutableList())
                }
            }
        }.also { characterChangeListener = it })

        UserInfoManage.registerUserUpdateListener(object : UserUpdateListener {
            override fun update() {
                loadData()
            }
        }.also { userUpdateListener = it })

        mDataBinding.emptyView.registerOnClickListener {
            loadData()
        }
        mDataBinding.ivCustomEntrance.setOnClickListener {
            TraceManager.trace("定制专属聊天人设", "人设市场入口按钮", true)
            CustomCharacterLauncherActivity.start(context)
        }

        // Acts only when the gender really changed since the last check, and only rebuilds once
        // pages exist; clearing the names and pages forces setupCategories to create fresh pages.
        genderChangeLiveData.observe(this) {
            if (lastGender != GlobalConfig.gender) {
                lastGender = GlobalConfig.gender
                if (categoryNames.isNotEmpty() && pageFragments.isNotEmpty()) {
                    categoryNames.clear()
                    pageFragments.clear()
                    isRefreshPersonal = false
                    refreshData()
                }
            }
        }

        TabChangeManager.registerListener(object : TabChangeListener {
            override fun onChange(position: Int) {
                currentTab = position
                // Leaving tab 1 removes any guide currently showing.
                if (position != 1) {
                    guideView?.remove()
                }
            }
        }.also { tabChangeListener = it })
    }

    /**
     * The app-wide managers hold these listeners, and the listeners touch mDataBinding, so they
     * are removed before the view goes.
     */
    override fun onDestroyView() {
        characterChangeListener?.let { CharacterNotifyChangeManger.removeListener(it) }
        userUpdateListener?.let { UserInfoManage.removeUserUpdateListener(it) }
        tabChangeListener?.let { TabChangeManager.removeListener(it) }
        super.onDestroyView()
    }

    /**
     * The gender last seen; it is set on first visibility so that repeated emissions of the same
     * gender trigger no reload.
     */
    private var lastGender = ""

    /**
     * Listeners are bound before the data is loaded, and the entrance layout is adjusted before
     * setupCategories can call showCustomGuide, which checks the entrance's visibility.
     */
    override fun onFragmentFirstVisible() {
        lastGender = GlobalConfig.gender
        updateParentAliveStatus()

        bindListeners()
        adjustEntranceLayout()

        val characters = GlobalConfig.characters
        if (!characters.isNullOrEmpty()) {
            mDataBinding.emptyView.visibility = View.GONE
            setupCategories(characters)
        } else {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
        updateParentAliveStatus()
        // Calls NewbieGuideView.personalShowedListener if one is set.
        NewbieGuideView.personalShowedListener?.invoke()
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        updateParentAliveStatus()
    }

    fun setupCategories(response: MutableList<CategoryBean>) {
        try {
            categories.clear()
            categories.addAll(response)
            // Pages are reused only for the same categories in the same order; any other list
            // rebuilds the names and pages.
            if (categoryNames.size > 0 && pageFragments.size > 0 && categoryNames == response.map { it.category ?: "" }) {
                for ((i, categoryBean) in response.withIndex()) {
                    // Assumes every page was created by PersonalSettingPageFragment.getInstance in
                    // the rebuild branch below.
                    val fragment = pageFragments[i] as PersonalSettingPageFragment
                    fragment.setData(categoryBean.info, categoryBean.showOrder)
                }
            } else {
                categoryNames.clear()
                pageFragments.clear()
                for ((i, categoryBean) in response.withIndex()) {
                    val category = categoryBean.category ?: ""
                    this.categoryNames.add(category)
                    val fragment = PersonalSettingPageFragment.getInstance(i, category) as PersonalSettingPageFragment
                    // Only the first page receives the custom entrance view and the current
                    // visibility.
                    if (i == 0) {
                        fragment.setParentAliveStatus(isVisibleToUser, mDataBinding.ivCustomEntrance)
                    }
                    fragment.setData(categoryBean.info, categoryBean.showOrder)
                    this.pageFragments.add(fragment)
                }
                setupTabs()
                // The guide is considered after each full rebuild, but not after an in-place
                // refresh.
                showCustomGuide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when adjustEntranceLayout has hidden the entrance. Otherwise it creates a new
     * guide each time; its callback opens the custom launcher on true, and on false re-sends the
     * visibility to the first page.
     */
    fun showCustomGuide() {
        if (mDataBinding.ivCustomEntrance.visibility == View.GONE) {
            return
        }
        if (isVisibleToUser && currentTab == 1) {
            guideView = NewbieGuideView(requireActivity(), mDataBinding.ivCustomEntrance)
            guideView?.showCustomCharacterGuide {
                TraceManager.trace("人设市场", "定制专属聊天人设按钮引导_点击按钮", true)
                if (it) {
                    CustomCharacterLauncherActivity.start(context)
                } else {
                    updateParentAliveStatus()
                }
            }
        }
    }

    /**
     * Passes isVisibleToUser and the entrance view to the first page, if any pages exist yet.
     */
    fun updateParentAliveStatus() {
        if (pageFragments.isNotEmpty()) {
            val fragment = pageFragments[0] as PersonalSettingPageFragment
            fragment.setParentAliveStatus(isVisibleToUser, mDataBinding.ivCustomEntrance)
        }
    }

    /**
     * The dialog is dismissed only when the host is PersonalSettingActivity; the entrance layout
     * is recomputed because GlobalConfig.huaWeiCheck() may have changed.
     */
    fun refreshData() {
        if (requireActivity() is PersonalSettingActivity) {
            UserInfoManage.dismissDialog()
        }
        loadData()
        adjustEntranceLayout()
    }

    /**
     * When GlobalConfig.huaWeiCheck() is true, the custom entrance is hidden and the rank image is
     * swapped and given a height of 87dp and a left margin of 16dp. Otherwise the entrance is
     * shown and the original rank image is restored.
     */
    fun adjustEntranceLayout() {
        if (GlobalConfig.huaWeiCheck()) {
            mDataBinding.ivCustomEntrance.visibility = View.GONE
            mDataBinding.ivCtRank.setImageResource(R.mipmap.icon_ct_rank_entrance2)
            val params = mDataBinding.ivCtRank.layoutParams as ConstraintLayout.LayoutParams
            params.height = 87.dp2px()
            params.leftMargin = 16.dp2px()
            mDataBinding.ivCtRank.layoutParams = params
        } else {
            mDataBinding.ivCustomEntrance.visibility = View.VISIBLE
            mDataBinding.ivCtRank.setImageResource(R.mipmap.icon_character_rank_entrance)
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments; all data arrives after the fragment first
         * becomes visible.
         */
        fun getInstance(): Fragment {
            return PersonalSettingFragment()
        }
    }

}
