/*
 * Shows hot prologue entries as an endless strip. It reports Int.MAX_VALUE items whenever there is
 * data, and each adapter position is mapped back onto the real list with a modulo. Card
 * backgrounds cycle cream, pink and mint by adapter position, not by item index.
 */
package com.garsafen.chat.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.view.rounded.RoundedFrameLayout
import com.garsafen.chat.R
import com.garsafen.chat.bean.PrologueBean

class PrologueHotAdapter :
    BaseQuickAdapter<PrologueBean.InfoBean, BaseViewHolder>(R.layout.item_prologue_hot_screen) {
    private val creamColor = Color.parseColor("#FFFCF9F3")
    private val pinkColor = Color.parseColor("#FFFFF6FD")
    private val mintColor = Color.parseColor("#FFF4FDFC")
    var loopCount = 5

    override fun getItemViewType(position: Int): Int {
        // All rows share one view type, so any holder can be reused at any position.
        return 0
    }

    override fun getItemCount(): Int {
        return if (data.isEmpty()) {
            0
        } else {
            // A huge count lets the strip scroll almost without end, while an empty list shows
            // nothing.
            Int.MAX_VALUE
        }
    }

    override fun convert(holder: BaseViewHolder, item: PrologueBean.InfoBean) {
        holder.setText(R.id.tv_name, item.name)
        val container = holder.getView<RoundedFrameLayout>(R.id.fl_container)
        // Uses the adapter position, so the color follows the on-screen order. The six cases
        // repeat cream, pink, mint, so the cycle length is 3.
        when (holder.layoutPosition % 6) {
            0 -> container.setBackgroundColor(creamColor)
            1 -> container.setBackgroundColor(pinkColor)
            2 -> container.setBackgroundColor(mintColor)
            3 -> container.setBackgroundColor(creamColor)
            4 -> container.setBackgroundColor(pinkColor)
            5 -> container.setBackgroundColor(mintColor)
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        try {
            if (data.isEmpty()) {
                super.onBindViewHolder(holder, position)
            } else {
                // With 4 items, position 7 binds item 3, and its background is 7 % 6 = 1, which is
                // pink.
                val realPosition = position % data.size
                super.onBindViewHolder(holder, realPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
