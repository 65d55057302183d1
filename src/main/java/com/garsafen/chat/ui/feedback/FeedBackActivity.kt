/*
 * Runs the feedback form. The question types arrive from the view model into a three-column grid
 * where a tap selects exactly one. The image grid starts with a single add placeholder that opens
 * the system content picker, and picked URIs are inserted before it. The text watcher keeps the
 * length counter current. submit checks the content, the type and, when images are attached, the
 * login, then sends everything through the view model and closes the page once the answer is 0.
 */
package com.garsafen.chat.ui.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityFeedbackBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage

/**
 * 意见反馈: pick a question type, describe the problem, leave a contact and up to [MAX_IMAGES]
 * images, and send it to the server (feedback/submit).
 */
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    /**
     * Filled from the config answer; each item's isSelected is the form's only record of which
     * type was chosen.
     */
    private val typeAdapter = FeedbackQuestionTypeAdapter(mutableListOf())

    /**
     * Starts with the add placeholder; addImage and removeImage keep at most one placeholder,
     * always as the last cell.
     */
    private val uploadAdapter = FeedbackUploadAdapter(mutableListOf(FeedbackUploadBean(FeedbackUploadBean.TYPE_ADD)))

    /**
     * Set while a submit is under way so a second tap does not send the form twice; it is cleared
     * when the answer arrives, whatever the code.
     */
    private var submitting = false

    /**
     * A cancelled pick gives a null URI and adds nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addImage(it.toString()) }
    }

    companion object {
        private const val MAX_IMAGES = 4
        private const val MAX_CONTENT = 500

        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_feedback
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }

        mDataBinding.rvCategory.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvCategory.adapter = typeAdapter
        // One type at a time: the tapped one is selected, every other one cleared.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.data.forEachIndexed { index, bean -> bean.isSelected = index == position }
            typeAdapter.notifyDataSetChanged()
        }

        // One column per allowed image, so a full set of four fills exactly one row.
        mDataBinding.recycleViewUpload.layoutManager = GridLayoutManager(this, MAX_IMAGES)
        mDataBinding.recycleViewUpload.adapter = uploadAdapter
        uploadAdapter.setOnItemClickListener { _, _, position ->
            if (uploadAdapter.data[position].itemType == FeedbackUploadBean.TYPE_ADD) {
                pickImage.launch("image/*")
            }
        }
        // Only a tap on the delete icon inside a cell removes that cell.
        uploadAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_del) removeImage(position)
        }

        mDataBinding.tvInputContentLength.text = "0/$MAX_CONTENT"
        mDataBinding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts characters as they are typed, so 12 characters shows 12/500.
                mDataBinding.tvInputContentLength.text = "${s?.length ?: 0}/$MAX_CONTENT"
            }
        })
        mDataBinding.tvSubmit.setOnClickListener { submit() }

        mViewModel.getConfig().observe(this) { bean ->
            if (bean == null) {
                ToastUtils.showShort("问题类型加载失败，请稍后重试")
            } else {
                // Replaces the whole list; no type starts selected, because the server does not
                // send isSelected.
                typeAdapter.setList(bean.categories)
            }
        }
    }

    /** Puts a picked image before the placeholder; the placeholder goes once the grid is full. */
    private fun addImage(path: String) {
        // The placeholder is not counted. With two images plus the placeholder the data holds
        // three items and count is 2, so the new image goes in at index 2, just before the
        // placeholder.
        val count = uploadAdapter.data.count { it.itemType == FeedbackUploadBean.TYPE_IMAGE }
        if (count >= MAX_IMAGES) return
        uploadAdapter.addData(count, FeedbackUploadBean(FeedbackUploadBean.TYPE_IMAGE, path))
        // Adding the fourth image fills the grid, so the trailing placeholder is removed.
        if (count + 1 >= MAX_IMAGES) {
            uploadAdapter.removeAt(uploadAdapter.data.lastIndex)
        }
    }

    private fun removeImage(position: Int) {
        uploadAdapter.removeAt(position)
        // Deleting from a full grid of four brings the placeholder back at the end. Otherwise the
        // placeholder is still there and nothing is added.
        if (uploadAdapter.data.none { it.itemType == FeedbackUploadBean.TYPE_ADD }) {
            uploadAdapter.addData(FeedbackUploadBean(FeedbackUploadBean.TYPE_ADD))
        }
    }

    private fun submit() {
        if (submitting) return
        val content = mDataBinding.etFeedbackContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容")
            return
        }
        // The click handler keeps at most one item selected, so the first selected item is the
        // only one.
        val category = typeAdapter.data.firstOrNull { it.isSelected }?.category
        if (category == null) {
            ToastUtils.showShort("请选择问题类型")
            return
        }
        val contact = mDataBinding.etContact.text.toString().trim()
        val images = uploadAdapter.data.filter { it.itemType == FeedbackUploadBean.TYPE_IMAGE }.mapNotNull { it.imagePath }
        // Images are uploaded to the user's account, so they need a login first.
        if (images.isNotEmpty() && !GlobalConfig.isLogin) {
            // After a successful login the whole submit runs again from the start, reading the
            // form's current values.
            UserInfoManage.showLoginDialog(this, "登录后可上传图片") { code ->
                if (code == UserInfoManage.LOGIN_SUCCESS) submit()
            }
            return
        }
        submitting = true
        // Any code other than 0 keeps the page open; the model has already shown its toast for it.
        mViewModel.submit(category, content, contact, images).observe(this) { code ->
            submitting = false
            if (code == 0) {
                ToastUtils.showShort("提交成功，感谢您的反馈")
                finish()
            }
        }
    }
}
