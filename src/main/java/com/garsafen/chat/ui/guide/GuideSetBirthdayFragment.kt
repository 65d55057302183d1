/*
 * Lets the user pick a birthday for the onboarding profile. initDatePicker sets the picker's range
 * and starting date and installs a listener. On each change the listener computes the full age and
 * the star sign, stores them with the formatted date in fields, and shows them in tvAge. The
 * getters only return those fields, so they reflect the last date the picker reported.
 */
package com.garsafen.chat.ui.guide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentGuideSetBirthdayBinding
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import java.util.Calendar

/**
 * 角色信息--生日/年龄。The date picker's range and default come from the config (else the user's
 * stored birthday); every change updates the age and star sign shown under it, which the activity
 * reads when Next is pressed.
 */
class GuideSetBirthdayFragment : BaseLazyFragment<FragmentGuideSetBirthdayBinding, GuideViewModel>() {
    override fun getLayoutId() = R.layout.fragment_guide_set_birthday

    private var birthdayDate: String? = null
    private var matchingAge = 0
    private var matchingZodiac: String? = null

    companion object {
        fun getInstance(): Fragment = GuideSetBirthdayFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDatePicker()
    }

    override fun onFragmentFirstVisible() {
        TraceManager.trace("键盘基础预设年龄选择页面")
    }

    @SuppressLint("SetTextI18n")
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's months.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        // A blank or missing config start falls back to the fixed start here; a blank or missing
        // end falls back to today, without zero padding.
        val start = GlobalConfig.configBean?.startDate?.takeIf { it.isNotBlank() } ?: "1940-01-01"
        val end = GlobalConfig.configBean?.endDate?.takeIf { it.isNotBlank() }
            ?: "$currentYear-$currentMonth-$currentDay"
        // The user's own stored birthday wins over the config default, which in turn wins over the
        // fixed fallback.
        val default = GlobalConfig.userBean?.extra?.birthday?.takeIf { it.isNotBlank() }
            ?: GlobalConfig.configBean?.defaultBirthday?.takeIf { it.isNotBlank() }
            ?: "2007-02-22"
        mDataBinding.datePickerView.setDate(start, end, default)
        mDataBinding.datePickerView.setListener { dates ->
            val year = dates[0]
            val month = dates[1]
            val day = dates[2]
            // Full years: one less while this year's birthday is still ahead.
            var age = currentYear - year
            // Example: the birthday is in month 6 on day 10 and today is month 6 day 9. The years
            // differ by 18, but the birthday has not come yet, so age is 17.
            if (currentMonth < month || (currentMonth == month && currentDay < day)) {
                age -= 1
            }
            // A date after today would give a negative age, so it is clamped to 0.
            matchingAge = age.coerceAtLeast(0)
            matchingZodiac = TimeUtils.getZodiac(month, day)
            // Month and day are zero-padded, so month 3 day 5 becomes yyyy-03-05.
            birthdayDate = String.format("%d-%02d-%02d", year, month, day)
            mDataBinding.tvAge.text = "${matchingAge}岁 $matchingZodiac"
        }
    }

    /** "yyyy-MM-dd", or null before the picker reported a date. */
    fun getBirthdayDate(): String? = birthdayDate

    /** Full years at today's date; 0 before the picker reported a date. */
    fun getMatchingAge(): Int = matchingAge

    /** The star sign of the picked day, e.g. "双子座". */
    fun getMatchingZodiac(): String? = matchingZodiac
}
