/*
 * Lets the user pick a gender and a birthday and saves both through
 * GuideViewModel.modifyUserExtras. initView snapshots the gender from GlobalConfig, wires the
 * click handlers, draws the gender icons and loads the date picker. The picker listener is the
 * only place that sets year, month, day and age, so the save tap does nothing until the picker has
 * reported a date. On a 0 result the screen shows a toast, posts the new gender to
 * genderChangeLiveData if it differs from the starting one, and closes.
 */
package com.garsafen.chat.ui.keyboardsetting

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.TimeUtils
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.genderChangeLiveData
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityKeyboardSettingBinding
import com.garsafen.chat.ui.guide.GuideViewModel
import java.util.Calendar

class KeyboardSettingActivity : BaseActivity<ActivityKeyboardSettingBinding, GuideViewModel>() {
    /**
     * Always changed together with selectedGender: the tap guards read selectedGender, while the
     * icons and the saved value read male.
     */
    private var male = true
    private var selectedGender = "男"
    /**
     * Gender as it was when the page opened, compared on save to decide whether
     * genderChangeLiveData is notified.
     */
    private var originalGender = ""
    private var genderChanged = false
    private var birthdayChanged = false
    /**
     * Stays false for 120 ms after initView, so picker callbacks in that window never set
     * birthdayChanged.
     */
    private var inputReady = false
    private var useDefaultDate = true

    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Stays 0 until the picker listener runs, and the save tap requires at least 1.
     */
    private var age = 0
    private var zodiac: String? = null
    /**
     * Stored birthday, or a configured or fixed fallback, compared against each zero-padded picked
     * date.
     */
    var defaultDate: String? = null

    private var offsetY = 0

    override fun getLayoutId(): Int {
        // Dark status bar text with the navigation bar hidden.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        return R.layout.activity_keyboard_setting
    }

    override fun initView() {
        TraceManager.trace("我的页面", "键盘预设页面")
        originalGender = GlobalConfig.gender
        bindClickListeners()
        // 初始显示全局配置里的性别
        selectedGender = GlobalConfig.gender
        male = GlobalConfig.isMale
        offsetY = -dp2px(40)
        updateGenderUi()
        initDatePicker()
        notifyChanged()

        mDataBinding.tvSave.postDelayed({ inputReady = true }, 120L)
    }

    private fun bindClickListeners() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.ivGenderMale.setOnClickListener {
            // Tapping the already selected gender is ignored.
            if (this.selectedGender == "男") return@setOnClickListener
            this.selectedGender = "男"
            male = true
            updateGenderUi()
        }
        mDataBinding.ivGenderFemale.setOnClickListener {
            if (this.selectedGender == "女") return@setOnClickListener
            this.selectedGender = "女"
            male = false
            updateGenderUi()
        }
        mDataBinding.tvSave.setOnClickListener {
            // A birth year equal to the current year gives age 0, so the tap is dropped without a
            // message.
            if (age < 1) return@setOnClickListener
            val gender = if (male) "男" else "女"
            // Not zero-padded, e.g. month 2 gives "2007-2-22", unlike the padded newDate form.
            val birthday = "$year-$month-$day"
            traceSave(gender)
            mViewModel.modifyUserExtras(gender, birthday, age, zodiac)
                .observe(this, {
                    // Only 0 counts as success; any other value leaves the page open.
                    if (it == 0) {
                        ToastUtils.showShort("保存成功")
                        if (gender != originalGender) {
                            genderChangeLiveData.postValue(gender)
                        }
                        finish()
                    }
                })
        }
    }

    private fun notifyChanged() {
        // 保存按钮始终可点击，年龄在 tvSave 点击回调里判断
    }

    private fun traceSave(newGender: String) {
        // The fallbacks 18 and "" only affect the trace text.
        val oldAge = GlobalConfig.userBean?.extra?.age ?: 18
        val oldStar = GlobalConfig.userBean?.extra?.starSign ?: ""
        val params = StringBuilder()
            .append("性别：").append(originalGender).append("-").append(newGender)
            .append("|生日: ").append("$oldAge").append("岁").append(oldStar)
            .append("-").append("$age").append("岁").append(zodiac)
        TraceManager.trace(
            "我的页面",
            "键盘预设页面保存按钮",
            true,
            params.toString(),
        )
    }

    /**
     * 初始化日期选择器
     */
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        // Falls back when configBean is null or its startDate is null or empty.
        val start = GlobalConfig.configBean?.startDate.takeIf { !it.isNullOrEmpty() }
            ?: "1940-01-01"
        val end = GlobalConfig.configBean?.endDate.takeIf { !it.isNullOrEmpty() }
            ?: "${currentYear}-${currentMonth}-${currentDay}"

        defaultDate = GlobalConfig.userBean?.extra?.birthday
        if (defaultDate.isNullOrBlank()) {
            defaultDate = GlobalConfig.configBean?.defaultBirthday ?: "2007-02-22"
        }

        mDataBinding.datePickerView.setDate(start, end, defaultDate ?: "2007-02-22")
        // Starts from today's month and day, not from defaultDate, and is replaced on the first
        // picker callback.
        zodiac = TimeUtils.getZodiac(currentMonth, currentDay)
        mDataBinding.datePickerView.setListener { dates ->
            useDefaultDate = false
            year = dates[0]
            month = dates[1]
            day = dates[2]
            // Year difference, minus one if this year's birthday has not come yet, e.g. a
            // difference of 17 with current month 3 and picked month 5 gives 16.
            var pickedAge = currentYear - year
            // Results below 1 are left as they are, so a year equal to the current one stays 0 and
            // save stays blocked.
            if (pickedAge >= 1) {
                if (currentMonth < month) {
                    pickedAge -= 1
                } else if (currentMonth == month && currentDay < day) {
                    pickedAge -= 1
                }
            }
            val monthStr = month.toString() + ""
            val dayStr = day.toString() + ""
            // Pads single digits, e.g. 2 becomes "02", matching the padded fallback "2007-02-22".
            val newDate = "$year-${ if (month < 10) "0$month" else monthStr }-${ if (day < 10) "0$day" else dayStr }"
            if (inputReady && newDate != defaultDate) {
                birthdayChanged = true
                notifyChanged()
            }
            age = pickedAge
            zodiac = TimeUtils.getZodiac(month, day)
            // Shows the age followed by the zodiac.
            mDataBinding.tvAge.text = "${age}岁$zodiac"
        }
    }

    private fun updateGenderUi() {
        if (male) {
            mDataBinding.ivGenderMale.setImageResource(R.mipmap.icon_set_gender_male_selected)
            mDataBinding.ivGenderFemale.setImageResource(R.mipmap.icon_set_gender_female_unselect)
        } else {
            mDataBinding.ivGenderMale.setImageResource(R.mipmap.icon_set_gender_male_unselect)
            mDataBinding.ivGenderFemale.setImageResource(R.mipmap.icon_set_gender_female_selected)
        }
        // Recomputed on every gender update against the snapshot from initView.
        genderChanged = selectedGender != originalGender
        notifyChanged()
    }

    companion object {
        public fun start(context: Context?) {
            // A null context starts nothing.
            context?.let { ctx ->
                val intent = Intent(ctx, KeyboardSettingActivity::class.java)
                ctx.startActivity(intent)
            }
        }
    }
}
