/*
 * Builds the card in initView from the arguments Bundle that show fills, while the tap action is
 * passed as a field, because a lambda cannot go into a Bundle. show gives up for a missing,
 * finishing or state-saved activity. initView reads each value with a default, picks the button
 * state and closes the dialog itself when the action is absent.
 */
package com.ixrivio.swtkb.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogAddToKeyboardBinding

/**
 * A character's card before it is added to the keyboard: avatar, name, prompt and a sample
 * question with its answer. The button shows whether the character is already added or is for
 * members only; a tap on it runs the caller's action (which checks both) and closes the dialog.
 */
class AddToKeyboardDialog : AbstractFragmentDialog<DialogAddToKeyboardBinding>(true, true) {

    override val layoutId: Int
        get() = R.layout.dialog_add_to_keyboard

    /** The caller's add action; lost when the dialog is recreated, which then closes it. */
    private var onAdd: (() -> Unit)? = null

    override fun initView() {
        // With no binding nothing is filled in or wired, not even the close button.
        val root = mDataBinding?.root ?: return
        // Bundle.EMPTY makes every read fall back to its default: no text, not added, not locked.
        val args = arguments ?: Bundle.EMPTY
        val avatar = args.getString(KEY_AVATAR)

        root.view<TextView>(R.id.tv_name).text = args.getString(KEY_NAME)
        root.view<TextView>(R.id.tv_prompt).text = args.getString(KEY_PROMPT)
        // The same avatar URL fills the header and the answer bubble.
        loadAvatar(root.view(R.id.iv_avatar), avatar)
        loadAvatar(root.view(R.id.iv_avatar_a), avatar)
        // The question bubble stands for the user and follows GlobalConfig.isMale, which is true
        // when no gender is set.
        root.view<ImageView>(R.id.iv_avatar_q).setImageResource(
            if (GlobalConfig.isMale) R.mipmap.icon_dialog_ct_add_to_kb_male_avatar
            else R.mipmap.icon_dialog_ct_add_to_kb_female_avatar
        )
        showSample(root.view(R.id.fl_question), root.view(R.id.tv_question), args.getString(KEY_QUESTION))
        showSample(root.view(R.id.fl_answer), root.view(R.id.tv_answer), args.getString(KEY_ANSWER))

        // A missing value defaults to 1 and reads as not added; only 0 means added. For example
        // isExist 1 with showVipLock true gives the members-only text and the unlock hint.
        val added = args.getInt(KEY_IS_EXIST, 1) == 0
        val vipLock = args.getBoolean(KEY_VIP_LOCK)
        val button = root.view<View>(R.id.ll_add_to_keyboard)
        val buttonText = root.view<TextView>(R.id.tv_add_to_keyboard)
        root.view<View>(R.id.iv_unlock_hint).visibility =
            if (vipLock && !added) View.VISIBLE else View.GONE
        // added is checked first: added and locked shows the added text, dimmed, with no hint.
        when {
            added -> {
                buttonText.text = "已添加到键盘"
                // Alpha only dims the button; it stays clickable, and a tap still runs onAdd.
                button.alpha = 0.5f
            }
            vipLock -> buttonText.text = "开通会员后添加"
            else -> buttonText.setText(R.string.str_add_to_kb)
        }
        // onAdd runs before the dialog closes, whatever state the button shows.
        button.setOnClickListener {
            onAdd?.invoke()
            disMissDialog()
        }
        root.view<View>(R.id.iv_close).setOnClickListener { disMissDialog() }
        // Runs after the wiring, so a rebuilt card with no action closes instead of offering a
        // button that does nothing.
        if (onAdd == null) {
            disMissDialog()
        }
    }

    /** The view of [id] in this layout; every id looked up here is in dialog_add_to_keyboard. */
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    private fun loadAvatar(view: ImageView, url: String?) {
        // Nothing is loaded for a null or blank URL, so the layout's own image stays.
        if (!url.isNullOrBlank()) {
            GlideUtils.loadImageView(context, url, view)
        }
    }

    /** A sample line shows only when it has text. */
    private fun showSample(container: View, textView: TextView, text: String?) {
        if (text.isNullOrBlank()) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
            textView.text = text
        }
    }

    /**
     * show writes these keys and initView reads them, so the two must stay in step.
     */
    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_PROMPT = "prompt"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_QUESTION = "question"
        private const val KEY_ANSWER = "answer"
        private const val KEY_VIP_LOCK = "showVipLock"
        private const val KEY_IS_EXIST = "isExist"

        /**
         * Shows the card; [isExist] 0 means already on the keyboard, [showVipLock] a members-only
         * character for a non-member. [onAdd] runs when the button is tapped. Nothing shows when
         * the activity is gone or its state is already saved.
         */
        fun show(
            activity: FragmentActivity?,
            name: String?,
            prompt: String?,
            avatar: String?,
            question: String?,
            answer: String?,
            showVipLock: Boolean,
            isExist: Int,
            onAdd: () -> Unit
        ) {
            if (activity == null || activity.isFinishing) return
            val fragmentManager = activity.supportFragmentManager
            // DialogFragment.show commits a transaction, which would throw once the state is
            // saved; returning here drops the card and never calls onAdd.
            if (fragmentManager.isStateSaved) return
            val dialog = AddToKeyboardDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_NAME, name)
                putString(KEY_PROMPT, prompt)
                putString(KEY_AVATAR, avatar)
                putString(KEY_QUESTION, question)
                putString(KEY_ANSWER, answer)
                putBoolean(KEY_VIP_LOCK, showVipLock)
                putInt(KEY_IS_EXIST, isExist)
            }
            // Kept as a field rather than in the Bundle, so it does not survive recreation.
            dialog.onAdd = onAdd
            // The tag is fixed, so two cards shown one after another are two fragments under the
            // same tag.
            dialog.show(fragmentManager, "AddToKeyboardDialog")
        }
    }
}
