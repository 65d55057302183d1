/*
 * Holds the user's account, VIP and profile state in one bean parsed from several endpoints. The
 * flat fields cover login and VIP, and Extra nests the optional profile. Because absent keys keep
 * the initializers, a bean from a call that leaves out the VIP fields reads as vip false and
 * vipType 0.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * The signed-in user, or the guest of this device (user/info, user/login/phone,
 * user/intimacy/modify, user/extras/modify). A guest's bean has [guest] true, nickName "游客" and
 * no userXid, token, vipOfType or exp. Keys the server leaves out keep the initializers.
 */
class UserBean : BaseBean() {

    var guest: Boolean = false

    var userXid: String? = null

    /**
     * Login token; only in the answer of a call made with a token, or of the login itself.
     */
    var token: String? = null

    /**
     * Masked phone number, e.g. "138****2046".
     */
    var phone: String? = null

    var nickName: String? = null

    var avatar: String? = null

    /**
     * 0 = no VIP, 8 = lifetime VIP, other values = the type of the plan bought.
     */
    var vipType: Int = 0

    var vip: Boolean = false

    /**
     * Name of the VIP kind, e.g. "月度会员".
     */
    var vipOfType: String? = null

    /**
     * VIP end date "yyyy-MM-dd", or "永久有效" for a lifetime VIP.
     */
    var exp: String? = null

    var vipDescription: String? = null

    /**
     * Screenshot replies left for a non-VIP; the keyboard lowers it from each analysis answer.
     */
    var screenShotFree: Int = 0

    /**
     * Intimacy setting, 0..100.
     */
    var intimacy: Int = 0

    /**
     * Null when the server sends no extras at all.
     */
    var extra: Extra? = null

    /**
     * The profile extras; the server leaves out those never set.
     */
    class Extra : BaseBean() {

        /**
         * "男" or "女".
         */
        var gender: String? = null

        /**
         * "y-m-d", padded or not.
         */
        var birthday: String? = null

        /**
         * Nullable, so an age that was never set stays null rather than 0.
         */
        var age: Int? = null

        var starSign: String? = null

        var trait: String? = null

        /**
         * Null when never set, like the other extras.
         */
        var traitIds: List<Int>? = null
    }
}
