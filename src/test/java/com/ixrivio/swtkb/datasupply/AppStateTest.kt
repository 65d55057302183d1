/*
 * Checks the shared app state filled from the server: config, login, VIP status and the keyboard
 * list in GlobalConfig. It also covers the login dialog's cancel path and
 * CharacterNotifyChangeManger's listener delivery. Each callback reports a code that the test
 * seeds with -9 and waits to see change; 0 means success.
 */
package com.ixrivio.swtkb.datasupply

import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.bean.CategoryInfoBean
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.dialog.LoginDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStateTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun configAndUserComeFromTheServerAndOnlyTheServerMakesAVip() {
        var code = -9
        UserInfoManage.getConfig { code = it }
        awaitMain { code != -9 }
        assertEquals(0, code)
        assertTrue(GlobalConfig.getConfigBean()?.privacyAgreement.orEmpty().isNotEmpty())

        // standIn.login makes the user logged in but not VIP; only the server's setVip followed by
        // a fresh getUserInfo changes that.
        val token = standIn.login("13800001111")
        assertTrue(GlobalConfig.isLogin)
        assertFalse(GlobalConfig.isVip)

        // 8 becomes the VIP type read back below.
        standIn.server.setVip(token, 8)
        code = -9
        UserInfoManage.getUserInfo { code = it }
        awaitMain { code != -9 }
        assertTrue(GlobalConfig.isVip())
        assertEquals(8, GlobalConfig.getVipType())
    }

    @Test
    fun theKeyboardListIsFilledFromTheServer() {
        var code = -9
        UserInfoManage.getKeyboardInfo { code = it }
        awaitMain { code != -9 }
        assertEquals(0, code)
        // The ids must match the server's, in the same order.
        assertEquals(standIn.server.keyboardIds(), GlobalConfig.keyboardInfoList!!.map { it.id })
    }

    @Test
    fun closingTheLoginDialogCallsBackAsCancelled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before showLoginDialog, so the dialog is built under an AppCompat
        // theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        var result: Int? = null
        UserInfoManage.showLoginDialog(activity) { result = it }
        awaitMain { activity.supportFragmentManager.findFragmentByTag("loginDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("loginDialog") as LoginDialog
        dialog.requireView().findViewById<android.view.View>(com.garsafen.chat.R.id.iv_close)!!.performClick()
        awaitMain { result != null }
        assertEquals(UserInfoManage.LOGIN_CANCEL, result)
        // Cancelling leaves no token stored.
        assertEquals("", MMKVUtil.getInformation(JsonUtils.KEY_USER_TOKEN, ""))
    }

    @Test
    fun aChangedCharacterReachesTheRegisteredListener() {
        val bean = CategoryInfoBean()
        var received: CategoryInfoBean? = null
        CharacterNotifyChangeManger.registerListener(object : CharacterNotifyChangeListener {
            override fun update(updateBean: CategoryInfoBean?) { received = updateBean }
        })
        CharacterNotifyChangeManger.postValue(bean)
        // There is no wait here, so postValue must reach the listener on the calling thread before
        // it returns.
        assertSame(bean, received)
    }
}
