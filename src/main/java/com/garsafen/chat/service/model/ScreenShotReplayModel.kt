/*
 * Chains two requests, upload then analyse, or runs only the analysis when just a URL is given.
 * Each uploadPicAnalysis call bumps generation and captures the new value; every callback compares
 * its captured value with generation and drops stale answers, while call holds the current HTTP
 * call for cancel. The file is read and encoded on a pool thread, and the result is posted back to
 * the main looper. Loading ends in the analysis callback or in fail.
 */
package com.garsafen.chat.service.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.view.rounded.RoundedFrameLayout
import com.garsafen.chat.bean.ScreenShotAnalysisResultBean
import com.garsafen.chat.bean.ScreenShotCategoryBean
import com.garsafen.chat.service.InputService
import com.garsafen.chat.view.CommonLoadingView
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.valmetia.imemodule.keyboard.InputView
import okhttp3.Call
import org.libpag.PAGView
import java.io.File

/**
 * The screenshot reply's requests: uploads the captured image (or reuses the URL of the one
 * uploaded before) and asks for replies of the chosen character to it. The loading animation
 * shows meanwhile; failures are toasted over the keyboard.
 */
class ScreenShotReplayModel(
    private val context: Context,
    private val inputService: InputService,
    private val kbView: InputView,
    private val loadingContainer: RoundedFrameLayout,
    private val loadingView: PAGView
) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null

    /** Counts the requests, so that the answer of an older one is dropped. */
    private var generation = 0

    /**
     * Analyses the image at [imagePath] (uploaded first) or, without a path, the image already
     * uploaded at [imageUrl], with the character [category]; [onResult] gets the replies.
     */
    fun uploadPicAnalysis(
        imagePath: String?,
        imageUrl: String?,
        isClick: Boolean,
        category: ScreenShotCategoryBean?,
        onResult: (ScreenShotAnalysisResultBean) -> Unit
    ) {
        // These checks run before cancel, so an invalid tap leaves an earlier request running.
        if (category == null) {
            kbView.showToast("请先选择人设")
            return
        }
        if (imagePath.isNullOrBlank() && imageUrl.isNullOrBlank()) {
            kbView.showToast("请先截屏")
            return
        }
        // Cancelling covers the HTTP stages only; the file-read stage has no call and is dropped
        // through generation.
        cancel()
        // Example: two quick taps give generations 1 and 2. The first read posts with current = 1,
        // which is not 2, so it is ignored.
        val current = ++generation
        showLoading()
        if (imagePath.isNullOrBlank()) {
            // A blank path here means the URL is non-blank, because both being blank was rejected
            // above.
            analyse(current, imageUrl!!, isClick, category, onResult)
            return
        }
        // The image is read and encoded off the main thread.
        ThreadUtils.getExecutor().execute {
            val encoded = try {
                // NO_WRAP keeps the base64 on one line for the JSON body. A read failure gives
                // null, which leads to the failure toast.
                Base64.encodeToString(File(imagePath).readBytes(), Base64.NO_WRAP)
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (current != generation) return@post
                if (encoded.isNullOrEmpty()) {
                    fail("截图读取失败，请重新截屏")
                    return@post
                }
                // The suffix comes from the file name, falling back as suffixOf allows.
                upload(current, encoded, suffixOf(imagePath), isClick, category, onResult)
            }
        }
    }

    private fun upload(
        current: Int,
        image: String,
        suffix: String,
        isClick: Boolean,
        category: ScreenShotCategoryBean,
        onResult: (ScreenShotAnalysisResultBean) -> Unit
    ) {
        val body = JsonUtils.getCommonParamJSONObject()
            .put("image", image)
            .put("suffix", suffix)
        call = WZHttp.post(URL_UPLOAD).upJson(body.toString()).execute(object : HttpCallBack<UploadBean>() {
            override fun onSuccess(bean: UploadBean?) {
                // The check comes first, so a stale answer never touches the newer request's call
                // or loading state.
                if (current != generation) return
                val url = bean?.imgUrl
                if (url.isNullOrBlank()) {
                    fail("截图上传失败，请重试")
                    return
                }
                // call is replaced by the analysis call, and loading stays visible between the two
                // steps.
                analyse(current, url, isClick, category, onResult)
            }

            override fun onError(e: HttpResponseException) {
                if (current == generation) fail(e)
            }
        })
    }

    private fun analyse(
        current: Int,
        url: String,
        isClick: Boolean,
        category: ScreenShotCategoryBean,
        onResult: (ScreenShotAnalysisResultBean) -> Unit
    ) {
        val body = JsonUtils.getCommonParamJSONObject()
            .put("img_url", url)
            .put("id", category.id)
            .put("is_click", if (isClick) 1 else 0)
        call = WZHttp.post(URL_ANALYSIS).upJson(body.toString())
            .execute(object : HttpCallBack<ScreenShotAnalysisResultBean>() {
                override fun onSuccess(bean: ScreenShotAnalysisResultBean?) {
                    if (current != generation) return
                    call = null
                    hideLoading()
                    // An empty speech list is toasted but still delivered; only a null bean skips
                    // onResult.
                    if (bean == null || bean.speech.isNullOrEmpty()) {
                        kbView.showToast("没有识别到聊天内容，换张截图试试")
                    }
                    // The URL is kept with the result, so a refresh analyses the same image again.
                    if (bean != null) {
                        // When the server leaves out imgUrl, the uploaded or given URL is filled
                        // in.
                        if (bean.imgUrl.isNullOrBlank()) bean.imgUrl = url
                        onResult(bean)
                    }
                }

                override fun onError(e: HttpResponseException) {
                    if (current == generation) fail(e)
                }
            })
    }

    /**
     * A blank message falls back to the default text. Only a code equal to CODE_NEED_VIP gets a
     * toast whose callback opens the VIP panel.
     */
    private fun fail(e: HttpResponseException) {
        val message = e.msg?.takeIf { it.isNotBlank() } ?: "识别失败，请稍后再试"
        if (e.code == CODE_NEED_VIP) {
            call = null
            hideLoading()
            kbView.showToast(message) { inputService.showVipView() }
        } else {
            fail(message)
        }
    }

    private fun fail(message: String) {
        call = null
        hideLoading()
        kbView.showToast(message)
    }

    private fun cancel() {
        call?.cancel()
        call = null
    }

    private fun showLoading() {
        loadingContainer.visibility = View.VISIBLE
        CommonLoadingView().startAnim(context, loadingView)
    }

    private fun hideLoading() {
        loadingContainer.visibility = View.GONE
        // Clearing the composition stops and blanks the animation.
        loadingView.setComposition(null)
    }

    private fun suffixOf(path: String): String {
        // Example: "/a/Shot.PNG" gives "png", "/a/shot.heic" gives "jpeg", and a name with no dot
        // gives "", which becomes "jpeg".
        val suffix = path.substringAfterLast('.', "").lowercase()
        return if (suffix in SUFFIXES) suffix else "jpeg"
    }

    /**
     * Answer of screenshot/upload.
     */
    class UploadBean {
        var imgUrl: String? = null
    }

    private companion object {
        const val URL_UPLOAD = "https://api.example/keyboard/screenshot/upload"
        const val URL_ANALYSIS = "https://api.example/keyboard/screenshot/analysis"
        const val CODE_NEED_VIP = 202
        val SUFFIXES = setOf("png", "jpg", "jpeg", "webp")
    }
}
