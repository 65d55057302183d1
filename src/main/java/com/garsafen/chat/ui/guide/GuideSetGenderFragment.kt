/*
 * Lets the user pick one of two gender images during onboarding, holding the choice as a label
 * ("男" or "女") plus a boolean that only decides which image is drawn as selected. On first
 * visibility both are seeded from GlobalConfig, the two image clicks are wired and the images are
 * painted. The host activity reads the label back through getSelectGender when the user presses
 * Next.
 */
package com.garsafen.chat.ui.guide

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentGuideSetGenderBinding

/**
 * 角色信息--性别
 */
class GuideSetGenderFragment : BaseLazyFragment<FragmentGuideSetGenderBinding, GuideViewModel>() {
    override fun getLayoutId() = R.layout.fragment_guide_set_gender

    /**
     * These defaults hold only until onFragmentFirstVisible overwrites both fields from
     * GlobalConfig; gender is what the host reads, male only drives the artwork.
     */
    private var gender = "男"
    private var male = true

    companion object {
        fun getInstance(bundle: Bundle?): Fragment {
            val fragment: Fragment = GuideSetGenderFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        TraceManager.trace("键盘基础预设性别选择页面")
        gender = GlobalConfig.gender
        male = GlobalConfig.isMale
        mDataBinding.ivGenderMale.setOnClickListener {
            // Tapping the side that is already selected returns early, so nothing is reassigned or
            // redrawn.
            if (gender == "男") {
                return@setOnClickListener
            }
            gender = "男"
            male = true
            updateGenderImages()
        }
        mDataBinding.ivGenderFemale.setOnClickListener {
            if (gender == "女") {
                return@setOnClickListener
            }
            gender = "女"
            male = false
            updateGenderImages()
        }
        updateGenderImages()

    }

    /**
     * Always sets both images so exactly one shows as selected: male true gives male selected and
     * female unselected, false the reverse.
     */
    private fun updateGenderImages() {
        if (male) {
            mDataBinding.ivGenderMale.setImageResource(R.mipmap.icon_guide_set_info_gender_male_selected)
            mDataBinding.ivGenderFemale.setImageResource(R.mipmap.icon_guide_set_info_gender_female_unselected)
        } else {
            mDataBinding.ivGenderMale.setImageResource(R.mipmap.icon_guide_set_info_gender_male_unselect)
            mDataBinding.ivGenderFemale.setImageResource(R.mipmap.icon_guide_set_info_gender_female_selected)
        }
    }


    //设置获取 性别
    fun getSelectGender(): String {

        return gender
    }

    /**
     * Replaces only the label; male and the images are left as they were.
     */
    fun setSelectGender(selectGender: String) {
        gender = selectGender
    }
}
