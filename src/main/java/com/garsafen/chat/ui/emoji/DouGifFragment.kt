/*
 * A lazily loaded page that only inflates fragment_dou_gif and does nothing more when first shown;
 * EmojiFragment shows it as its second page.
 */
package com.garsafen.chat.ui.emoji

import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentDouGifBinding

class DouGifFragment : BaseLazyFragment<FragmentDouGifBinding, BaseViewModel<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_dou_gif
    }

    override fun onFragmentFirstVisible() {

    }

}
