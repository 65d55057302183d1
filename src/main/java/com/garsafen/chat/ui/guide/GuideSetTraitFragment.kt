/*
 * Loads the trait options through the view model, shows them as a three-column grid of chips and
 * keeps the picked ids in an ordered set. Every load, toggle or reset reports the current pick to
 * the host GuideSetInfoActivity, so the activity always holds the names and ids in the order they
 * were chosen. The trait list and the selection are the shared state: the adapter reads both on
 * every bind, and a reload keeps only the picked ids that still exist.
 */
package com.garsafen.chat.ui.guide

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentGuideSetTraitBinding
import com.garsafen.chat.extend.createGradientDrawable
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.trace.TraceManager

/**
 * 角色信息--特质。Shows the traits from the server as a grid of chips; up to [MAX_SELECTED] can be
 * picked. Every change is handed to GuideSetInfoActivity.setTrait (names joined by "、" and their
 * ids), which needs at least one before it goes on.
 */
class GuideSetTraitFragment : BaseLazyFragment<FragmentGuideSetTraitBinding, GuideViewModel>() {
    override fun getLayoutId() = R.layout.fragment_guide_set_trait

    /**
     * Backing list of the adapter; setTraits replaces it as a whole.
     */
    private val traits = mutableListOf<GuideModel.TraitOption>()
    /**
     * Ids in the order they were picked. A LinkedHashSet keeps the joined names in tap order and
     * cannot count an id twice.
     */
    private val selected = linkedSetOf<Int>()
    private val traitAdapter = TraitAdapter()

    companion object {
        private const val MAX_SELECTED = 3
        private const val SPAN_COUNT = 3
        private const val COLOR_TEXT = 0xFF333333.toInt()
        private const val COLOR_BORDER = 0xFFDDDDDD.toInt()
        private const val COLOR_SELECTED = 0xFFFF5A8C.toInt()

        fun getInstance(): Fragment = GuideSetTraitFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.rvTrait.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        mDataBinding.rvTrait.adapter = traitAdapter
        // The hint is only visible after a failed load, so a tap on it retries.
        mDataBinding.tvHint.setOnClickListener { loadTraits() }
        loadTraits()
    }

    override fun onFragmentFirstVisible() {
        TraceManager.trace("键盘基础预设特质选择页面")
    }

    private fun loadTraits() {
        // Hidden for the new attempt; the observer shows it again if the result is null.
        mDataBinding.tvHint.visibility = View.GONE
        mViewModel.getTraitOptions().observe(viewLifecycleOwner) { list ->
            if (list == null) {
                // Failed: the hint offers a retry.
                mDataBinding.tvHint.visibility = View.VISIBLE
                return@observe
            }
            setTraits(list)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setTraits(list: List<GuideModel.TraitOption>) {
        traits.clear()
        traits.addAll(list)
        // Drops picks whose ids are not in the new list. For example, picks {2, 5} with new ids
        // 1..4 leave {2}, and the activity is then told the trimmed pick.
        selected.retainAll(list.map { it.id }.toSet())
        traitAdapter.notifyDataSetChanged()
        notifyActivity()
    }

    private fun toggle(trait: GuideModel.TraitOption) {
        // remove() returning true means the chip was picked and is now unpicked. Only a new pick
        // is checked against the limit, so with 3 picked a fourth tap toasts and changes nothing,
        // while unpicking always works.
        if (!selected.remove(trait.id)) {
            if (selected.size >= MAX_SELECTED) {
                ToastUtils.showShort("最多选择${MAX_SELECTED}个特质")
                return
            }
            selected.add(trait.id)
        }
        notifyActivity()
    }

    private fun notifyActivity() {
        // Maps ids back to options in pick order, and an id with no matching option is skipped.
        // For picks 5 then 2 named A and B, the activity gets "A、B" and [5, 2]; a null name
        // becomes an empty string.
        val picked = selected.mapNotNull { id -> traits.firstOrNull { it.id == id } }
        (activity as? GuideSetInfoActivity)?.setTrait(
            picked.joinToString("、") { it.name.orEmpty() },
            picked.map { it.id }.toIntArray()
        )
    }

    /**
     * Clears the choice, in the list and in the activity.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        selected.clear()
        // Rebinds every chip so none stays drawn as picked.
        traitAdapter.notifyDataSetChanged()
        (activity as? GuideSetInfoActivity)?.setTrait("", IntArray(0))
    }

    /**
     * Reads traits and selected directly; each chip's look comes from its id's membership in
     * selected at bind time.
     */
    private inner class TraitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The chip is a bare TextView built in code, so the holder is an anonymous ViewHolder
            // and onBindViewHolder casts itemView back.
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 14f
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40)).apply {
                    setMargins(dp2px(6), dp2px(6), dp2px(6), dp2px(6))
                }
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun getItemCount(): Int = traits.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val trait = traits[position]
            val textView = holder.itemView as TextView
            val isSelected = trait.id in selected
            textView.text = trait.name
            textView.setTextColor(if (isSelected) Color.WHITE else COLOR_TEXT)
            // A picked chip gets a COLOR_SELECTED fill and border; otherwise it gets a white fill
            // with a COLOR_BORDER stroke. Both gradient colours are equal, so the fill is flat,
            // with a 20dp corner radius and a 1dp stroke.
            textView.background = textView.context.createGradientDrawable(
                IntArray(2) { if (isSelected) COLOR_SELECTED else Color.WHITE },
                dp2px(20).toFloat(),
                dp2px(1),
                if (isSelected) COLOR_SELECTED else COLOR_BORDER
            )
            textView.setOnClickListener {
                // The position is read at tap time rather than captured at bind, since items may
                // have moved. NO_POSITION means the holder is no longer bound to an item, so the
                // tap is ignored.
                val index = holder.bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                toggle(traits[index])
                // Only this chip is redrawn; if the limit refused the pick, it redraws unchanged.
                notifyItemChanged(index)
            }
        }
    }
}
