/*
 * Stand-in for the app's backend: the endpoints of the config, the user (login by phone code,
 * profile extras, intimacy), the VIP plans and payment, feedback and tutorials. Payment is never
 * confirmed by the server itself: an order stays unpaid until a test marks it paid.
 */
package com.garsafen.server

import com.garsafen.server.Api.Companion.flag
import com.garsafen.server.Api.Companion.maskPhone
import com.garsafen.server.Api.Companion.obj
import com.google.gson.JsonObject

internal fun Api.registerAccountEndpoints() {
    registerConfig()
    registerUser()
    registerVip()
    registerFeedback()
    registerTutorials()
}

private fun Api.registerConfig() {
    // GlobalConfigBean, with the free-use numbers the server itself applies.
    route("config") {
        data.config.deepCopy().apply {
            addProperty("prologue_free", data.settings.prologueFreeUses)
            addProperty("default_intimacy", data.settings.defaultIntimacy)
        }
    }
}

private val PHONE = Regex("1\\d{10}")
private val DATE = Regex("\\d{4}-\\d{1,2}-\\d{1,2}")

private fun Call.requirePhone(): String =
    string("phone")?.trim()?.takeIf { PHONE.matches(it) } ?: throw Refusal(Codes.BAD_REQUEST, "请输入正确的手机号")

private fun Api.registerUser() {
    // UserBean of the caller: a guest bean without a token, a failure for a token that is no longer valid.
    route("user/info") { call ->
        if (call.token != null) call.requireUser()
        userShape(call.account, call.user, call.token)
    }
    // "Sends" a login code; the code is the phone's last 4 digits (README).
    route("user/login/code") { call ->
        state.sentCodes[call.requirePhone()] = now()
        obj("interval" to data.settings.loginCodeInterval)
    }
    // Logs in with a sent code; a new user takes over the guest's keyboard and profile.
    route("user/login/phone") { call ->
        val phone = call.requirePhone()
        val code = call.requireString("code", "请输入验证码").trim()
        val sent = state.sentCodes[phone] ?: throw Refusal(Codes.WRONG_CODE, "请先获取验证码")
        if (now() - sent > data.settings.loginCodeSeconds * 1000L) throw Refusal(Codes.WRONG_CODE, "验证码已过期，请重新获取")
        if (code != StandInServer.loginCode(phone)) throw Refusal(Codes.WRONG_CODE, "验证码错误")
        val user = state.userFor(phone, call.account)
        val token = state.newToken(user)
        userShape(user.account, user, token)
    }
    route("user/logout") { call ->
        call.requireUser()
        state.tokens.remove(call.token)
        null
    }
    // Closes the account: the user and all its tokens go; its orders stay.
    route("user/close") { call ->
        val user = call.requireUser()
        state.tokens.values.removeAll { it === user }
        state.users.remove(user.xid)
        state.userByPhone.remove(user.phone)
        null
    }
    // List<IntimacyBean>.
    route("user/intimacy/list") {
        data.intimacy.map { obj("min" to it.min, "max" to it.max, "relation" to it.relation) }
    }
    // Sets the intimacy (0..100); answers the UserBean.
    route("user/intimacy/modify") { call ->
        val value = call.requireInt("intimacy")
        if (value !in 0..100) throw Refusal(Codes.BAD_REQUEST, "亲密度应在0到100之间")
        call.account.intimacy = value
        userShape(call.account, call.user, call.token)
    }
    // Sets the given profile extras (each field optional); answers the UserBean.
    route("user/extras/modify") { call ->
        val old = call.account.extras
        val gender = call.string("gender")?.also {
            if (it != "男" && it != "女") throw Refusal(Codes.BAD_REQUEST, "性别无效")
        }
        val age = call.int("age")?.also { if (it !in 1..120) throw Refusal(Codes.BAD_REQUEST, "年龄无效") }
        val birthday = call.string("birthday")?.also { if (!DATE.matches(it)) throw Refusal(Codes.BAD_REQUEST, "生日无效") }
        call.account.extras = ProfileExtras(
            gender = gender ?: old.gender,
            birthday = birthday ?: old.birthday,
            age = age ?: old.age,
            zodiac = call.string("zodiac") ?: old.zodiac,
            trait = call.string("trait") ?: old.trait,
            traitIds = call.ints("trait_ids") ?: old.traitIds,
        )
        userShape(call.account, call.user, call.token)
    }
}

/** SubscribeVipOptionBean of a plan. */
private fun planShape(plan: Plan): Map<String, Any?> = obj(
    "productId" to plan.productId,
    "title" to plan.title,
    "type" to plan.type,
    "price" to plan.price,
    "original_price" to plan.originalPrice,
    "coupon_value" to plan.couponValue,
    "sign_type" to plan.signType,
    "pay_type" to plan.payType,
    "discount_countdown" to plan.discountCountdown,
    "discount_description" to plan.discountDescription,
    "day_price" to plan.dayPrice,
    "header_tag" to plan.headerTag,
)

private const val PAY_ALIPAY = 2

private fun Api.registerVip() {
    // SubscribeBean. Without Alipay (`is_install_alipay` 0) the Alipay-signing plans are left out.
    route("vip/plans") { call ->
        val alipay = call.int("is_install_alipay") != 0
        fun plans(ids: List<String>) = ids.map { data.planById.getValue(it) }
            .filter { alipay || it.signType != 2 }
            .map { planShape(it) }
        val paid = state.orders.values.filter { it.paid }.reversed().map { order ->
            obj("title" to "用户${maskPhone(order.user.phone)} 刚刚开通了${order.plan.title}", "icon" to data.settings.avatarFemale)
        }
        val subscribe = data.subscribe
        obj(
            "members" to plans(subscribe.members),
            "skipMembers" to plans(subscribe.skipMembers),
            "comments" to subscribe.comments,
            "broadcasts" to paid + subscribe.broadcasts.map { obj("title" to it.title, "icon" to it.icon) },
            "features" to subscribe.features,
        )
    }
    // PayPreOrderBean: a new unpaid order of `product_id`.
    route("android/prepay") { call ->
        val user = call.requireUser()
        val plan = data.planById[call.requireString("product_id")] ?: throw Refusal(Codes.NOT_FOUND, "商品不存在")
        if (user.isVip(now()) && user.vipType == User.LIFETIME) throw Refusal(Codes.CONFLICT, "您已经开通终身会员")
        val payType = call.int("pay_type") ?: 1
        val order = OrderRecord(state.newOrderId(), plan, payType, user, now())
        state.orders[order.id] = order
        obj(
            "orderId" to order.id,
            "partnerId" to data.settings.partnerId,
            "payParam" to payParam(order),
            "productId" to plan.productId,
            "price" to plan.price,
        )
    }
    // Code 0 only once a test marked the order `prepay_id` paid; 206 while it is not.
    route("android/pay/query") { call ->
        val order = state.orders[call.requireString("prepay_id")]
            ?.takeIf { it.user === call.user }
            ?: throw Refusal(Codes.NOT_FOUND, "订单不存在")
        if (!order.paid) throw Refusal(Codes.NOT_PAID, "订单未支付")
        obj("orderId" to order.id, "productId" to order.plan.productId, "paid" to true)
    }
}

/** Alipay: a signed order string (or the agreement-signing string); WeChat: the PayReq fields as JSON. */
private fun Api.payParam(order: OrderRecord): String {
    val settings = data.settings
    val nonce = Integer.toHexString((order.id + order.createdAt).hashCode())
    val amount = "%.2f".format(order.plan.price)
    if (order.payType == PAY_ALIPAY) {
        val method = if (order.plan.signType == 2) "alipay.user.agreement.page.sign" else "alipay.trade.app.pay"
        return "app_id=${settings.alipayAppId}&method=$method&charset=utf-8&out_trade_no=${order.id}" +
            "&total_amount=$amount&subject=${order.plan.title}&sign=$nonce"
    }
    return JsonObject().apply {
        addProperty("appid", settings.wechatAppId)
        addProperty("partnerid", settings.partnerId)
        addProperty("prepayid", "wx${order.id}")
        addProperty("package", "Sign=WXPay")
        addProperty("noncestr", nonce)
        addProperty("timestamp", (order.createdAt / 1000).toString())
        addProperty("sign", Integer.toHexString((nonce + amount).hashCode()).uppercase())
    }.toString()
}

private fun Api.registerFeedback() {
    // FeedbackConfigBean.
    route("feedback/conf") {
        obj("categories" to data.feedbackCategories.map { obj("category" to it) })
    }
    route("feedback/submit") { call ->
        val category = call.string("category")?.takeIf { it in data.feedbackCategories }
            ?: throw Refusal(Codes.BAD_REQUEST, "请选择问题类型")
        val content = call.requireString("content", "请填写问题描述").trim()
        if (content.length > 500) throw Refusal(Codes.BAD_REQUEST, "问题描述最多500字")
        val images = call.strings("images") ?: emptyList()
        if (images.size > 9) throw Refusal(Codes.BAD_REQUEST, "最多上传9张图片")
        val feedback = Feedback(
            id = state.newFeedbackId(),
            owner = call.account.key,
            category = category,
            content = content,
            contact = call.string("contact")?.trim()?.takeIf { it.isNotEmpty() },
            images = images,
        )
        state.feedbacks.add(feedback)
        obj("id" to feedback.id)
    }
}

private fun Api.registerTutorials() {
    val channels = data.tutorials.channels
    fun channelShape(channel: TutorialChannel, sort: Int) = obj("id" to channel.id, "name" to channel.name, "sort" to sort)
    // TutorialsCategoryBean: the account's channels (the hot channel 0 first) and the others.
    fun categoryShape(account: Account): Map<String, Any?> {
        val chosen = account.tutorialChannels.mapNotNull { id -> channels.firstOrNull { it.id == id } }
        return obj(
            "channels" to chosen.mapIndexed { index, channel -> channelShape(channel, index) },
            "recommends" to channels.filter { it !in chosen }.mapIndexed { index, channel -> channelShape(channel, index) },
        )
    }
    // TutorialsViewPageBean.
    fun itemShape(item: TutorialItem, account: Account) = obj(
        "id" to item.id,
        "channelId" to item.channelId,
        "title" to item.title,
        "cover" to item.cover,
        "width" to item.width,
        "height" to item.height,
        "urlType" to item.urlType,
        "url" to item.url,
        "isRecommend" to flag(item.recommend),
        "browseCount" to item.browseCount + (state.tutorialViews[item.id] ?: 0),
        "likeCount" to item.likeCount + state.accounts().count { item.id in it.likes },
        "hasLike" to (item.id in account.likes),
        "hasCollect" to (item.id in account.collects),
    )
    fun Call.item(): TutorialItem = data.tutorialById[requireInt("id")] ?: throw Refusal(Codes.NOT_FOUND, "教程不存在")

    route("tutorial/category") { call -> categoryShape(call.account) }
    // `ids`: the channels chosen, in order; the hot channel always stays first.
    route("tutorial/channel/update") { call ->
        val ids = call.ints("ids") ?: throw Refusal(Codes.BAD_REQUEST, "参数错误")
        if (ids.any { id -> channels.none { it.id == id } }) throw Refusal(Codes.NOT_FOUND, "频道不存在")
        call.account.tutorialChannels.apply {
            clear()
            add(0)
            addAll(ids.filter { it != 0 }.distinct())
        }
        categoryShape(call.account)
    }
    // List<TutorialsViewPageBean> of `channel_id`; channel 0 (hot): all, the most viewed first.
    route("tutorial/list") { call ->
        val channel = call.int("channel_id") ?: 0
        if (channels.none { it.id == channel }) throw Refusal(Codes.NOT_FOUND, "频道不存在")
        val items = if (channel == 0) {
            data.tutorials.items.sortedByDescending { it.browseCount + (state.tutorialViews[it.id] ?: 0) }
        } else {
            data.tutorials.items.filter { it.channelId == channel }
        }
        items.map { itemShape(it, call.account) }
    }
    // Opening one counts a view.
    route("tutorial/detail") { call ->
        val item = call.item()
        state.tutorialViews[item.id] = (state.tutorialViews[item.id] ?: 0) + 1
        itemShape(item, call.account)
    }
    route("tutorial/like") { call ->
        val item = call.item()
        call.account.likes.apply { if (!remove(item.id)) add(item.id) }
        itemShape(item, call.account)
    }
    route("tutorial/collect") { call ->
        val item = call.item()
        call.account.collects.apply { if (!remove(item.id)) add(item.id) }
        itemShape(item, call.account)
    }
    // `type` 0: the liked tutorials, 1: the collected ones.
    route("tutorial/mine") { call ->
        val ids = if (call.int("type") == 1) call.account.collects else call.account.likes
        ids.mapNotNull { data.tutorialById[it] }.map { itemShape(it, call.account) }
    }
}
