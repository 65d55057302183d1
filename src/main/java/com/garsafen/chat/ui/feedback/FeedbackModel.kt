/*
 * Handles the feedback endpoints. getConfig fetches the question types. submit chains the image
 * uploads and the form: uploadNext reads, encodes and posts one image at a time, collecting the
 * returned URLs in one shared list. Only after the last image does it call send. Image reading
 * runs on a background executor, and the result goes back through globalHandler before the request
 * is made. The first failure stops the chain and puts its code on the same LiveData the form
 * watches.
 */
package com.garsafen.chat.ui.feedback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.globalHandler
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The feedback requests: the question types, and the form with its images.
 */
class FeedbackModel : BaseModel() {

    /** The answer of screenshot/upload. */
    private class UploadAnswer {
        /**
         * The URL the server gives the uploaded image; a missing one is skipped rather than sent.
         */
        var imgUrl: String? = null
    }

    /** The answer of feedback/submit. */
    private class SubmitAnswer {
        var id: Int = 0
    }

    /**
     * The question types; null when the request failed.
     */
    fun getConfig(): MutableLiveData<FeedbackConfigBean?> {
        val data = MutableLiveData<FeedbackConfigBean?>()
        addRequest(
            WZHttp.post(BASE + "feedback/conf")
                .upJson(JsonUtils.getCommonParamJSONObject().toString())
                .execute(object : HttpCallBack<FeedbackConfigBean>() {
                    override fun onError(e: HttpResponseException) {
                        // Uses postValue, so the callback may run on any thread.
                        data.postValue(null)
                    }

                    override fun onSuccess(bean: FeedbackConfigBean?) {
                        data.postValue(bean)
                    }
                })
        )
        return data
    }

    /**
     * Uploads the images one after another (screenshot/upload, which needs a login), then sends the
     * form. Emits 0 once the server has it, else the failing code ([IMAGE_ERROR] for an image that
     * cannot be read); the failure's message is shown as a toast.
     */
    fun submit(category: String, content: String, contact: String, imagePaths: List<String>): MutableLiveData<Int> {
        val result = MutableLiveData<Int>()
        // Starts at index 0 with an empty URL list; with no images the chain calls send at once.
        uploadNext(imagePaths, 0, mutableListOf(), result) { urls ->
            send(category, content, contact, urls, result)
        }
        return result
    }

    private fun uploadNext(
        paths: List<String>,
        index: Int,
        urls: MutableList<String>,
        result: MutableLiveData<Int>,
        done: (List<String>) -> Unit
    ) {
        // End of the chain, reached once every path is handled; with 3 paths this runs at index 3.
        if (index >= paths.size) {
            done(urls)
            return
        }
        // Reading and scaling the image may take a while, so it runs off the main thread.
        ThreadUtils.getExecutor().execute {
            val image = encodeImage(paths[index])
            globalHandler.post {
                // An unreadable image ends the whole submit with IMAGE_ERROR: no later image is
                // tried and the form is not sent.
                if (image == null) {
                    ToastUtils.showShort("图片读取失败，请重新选择")
                    result.value = IMAGE_ERROR
                    return@post
                }
                val body = JsonUtils.getCommonParamJSONObject()
                    .put("image", image.first)
                    .put("suffix", image.second)
                addRequest(
                    WZHttp.post(BASE + "screenshot/upload")
                        .upJson(body.toString())
                        .execute(object : HttpCallBack<UploadAnswer>() {
                            override fun onError(e: HttpResponseException) {
                                ToastUtils.showShort(e.msg ?: "图片上传失败，请稍后重试")
                                // The error code ends the chain here, so neither the remaining
                                // images nor the form are sent.
                                result.value = e.code
                            }

                            override fun onSuccess(bean: UploadAnswer?) {
                                // Each success recurses to the next index, so uploads never
                                // overlap and the URLs keep the order of the picked images.
                                bean?.imgUrl?.let { urls.add(it) }
                                uploadNext(paths, index + 1, urls, result, done)
                            }
                        })
                )
            }
        }
    }

    private fun send(category: String, content: String, contact: String, images: List<String>, result: MutableLiveData<Int>) {
        val body = JsonUtils.getCommonParamJSONObject()
            .put("category", category)
            .put("content", content)
            .put("images", JSONArray(images))
        // A blank contact is left out of the body, so the server gets no key rather than an empty
        // string.
        if (contact.isNotBlank()) body.put("contact", contact)
        addRequest(
            WZHttp.post(BASE + "feedback/submit")
                .upJson(body.toString())
                .execute(object : HttpCallBack<SubmitAnswer>() {
                    override fun onError(e: HttpResponseException) {
                        ToastUtils.showShort(e.msg ?: "提交失败，请稍后重试")
                        result.value = e.code
                    }

                    override fun onSuccess(bean: SubmitAnswer?) {
                        // Any answer counts as success; the form only checks for 0.
                        result.value = 0
                    }

                    // Completion without a body is reported as success too.
                    override fun onCompleteOk() {
                        result.value = 0
                    }
                })
        )
    }

    /**
     * The image as base64 with its suffix. An image up to [MAX_RAW_BYTES] goes as it is; a larger one
     * is scaled to at most [MAX_SIDE] pixels a side and sent as JPEG. Null when it cannot be read.
     */
    private fun encodeImage(path: String): Pair<String, String>? = try {
        // Null and empty reads are both treated as unreadable.
        val bytes = openImage(path)
        if (bytes == null || bytes.isEmpty()) {
            null
        } else if (bytes.size <= MAX_RAW_BYTES) {
            Base64.encodeToString(bytes, Base64.NO_WRAP) to suffixOf(path, bytes)
        } else {
            val scaled = scaleToJpeg(bytes)
            if (scaled != null) Base64.encodeToString(scaled, Base64.NO_WRAP) to "jpg"
            else Base64.encodeToString(bytes, Base64.NO_WRAP) to suffixOf(path, bytes)
        }
    } catch (e: Exception) {
        null
    }

    private fun openImage(path: String): ByteArray? {
        val uri = Uri.parse(path)
        // A missing scheme means a bare file path; file URIs are read from their path part.
        if (uri.scheme.isNullOrEmpty() || uri.scheme == "file") {
            return File(uri.path ?: path).readBytes()
        }
        // Without an application context the URI cannot be opened, and the image counts as
        // unreadable.
        val resolver = ContextHolder.application?.contentResolver ?: return null
        return resolver.openInputStream(uri)?.use { it.readBytes() }
    }

    private fun scaleToJpeg(bytes: ByteArray): ByteArray? {
        // This first pass reads only the dimensions and decodes no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        // Doubles the sample until the longer side fits. For 4000x3000: 4000/1 and 4000/2 are too
        // big, 4000/4 = 1000 fits, so sample is 4 and the bitmap is 1000x750. If the bounds cannot
        // be read the sizes are -1 and sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
            bitmap.recycle()
            out.toByteArray()
        }
    }

    /** png, webp or jpg, from the file's first bytes (a content URI carries no suffix). */
    private fun suffixOf(path: String, bytes: ByteArray): String = when {
        // The bytes are checked before the name, since a content URI has no extension; the name is
        // only a fallback for png.
        bytes.size > 3 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "png"
        bytes.size > 11 && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> "webp"
        path.endsWith(".png", true) -> "png"
        else -> "jpg"
    }

    companion object {
        private const val BASE = "https://api.example/keyboard/"

        /** The code emitted when an image cannot be read. */
        const val IMAGE_ERROR = -10

        /**
         * 1 MiB, the largest image sent without scaling.
         */
        private const val MAX_RAW_BYTES = 1024 * 1024
        /**
         * The longest side in pixels after scaling. It is reached in power-of-two steps, so the
         * result may be well below this.
         */
        private const val MAX_SIDE = 1280
    }
}
