/*
 * Stand-in for the app's backend: the endpoints of the home page, the character market, the user's
 * keyboard, the opening lines, the AI reply, the screenshot reply and custom characters. Answers
 * are computed from the data file and the calling account's state.
 */
package com.garsafen.server

import com.garsafen.server.Api.Companion.flag
import com.garsafen.server.Api.Companion.obj
import com.garsafen.server.Api.Companion.round2
import java.util.Base64

internal fun Api.registerCharacterEndpoints() {
    registerHome()
    registerMarket()
    registerKeyboard()
    registerPrologue()
    registerReplies()
    registerCustom()
}

private fun Api.registerHome() {
    // HomeBean: the user's keyboard, the offers for a non-VIP, and the latest order left unpaid.
    route("home/info") { call ->
        val vip = isVip(call)
        obj(
            "keyboards" to keyboardOf(call.account),
            "promotion" to if (vip) null else promotionShape(),
            "detainment" to if (vip) null else offerShape(data.planById.getValue(data.subscribe.detainment)),
            "close" to 0,
            "no_paid" to if (vip) null else unpaidShape(call.user),
        )
    }
}

/** HomeBean.Promotion of a plan. */
internal fun Api.offerShape(plan: Plan): MutableMap<String, Any?> = linkedMapOf(
    "productId" to plan.productId,
    "title" to plan.title,
    "type" to plan.type,
    "price" to plan.price,
    "discount" to if (plan.originalPrice > 0f) round2(plan.price / plan.originalPrice) else 1f,
    "coupon_value" to plan.couponValue,
    "day_price" to plan.dayPrice,
    "sign_type" to plan.signType,
    "pay_type" to plan.payType,
    "discount_countdown" to plan.discountCountdown,
)

private fun Api.promotionShape(): Map<String, Any?> {
    val promotion = data.subscribe.promotion
    return offerShape(data.planById.getValue(promotion.productId)).apply {
        put("imgUrl", promotion.imgUrl)
        put("cid2", promotion.cid2)
        put("float_icon", promotion.floatIcon)
        put("float_discount_icon", promotion.floatDiscountIcon)
        put("float_title", promotion.floatTitle)
        put("float_colors", promotion.floatColors)
    }
}

/** HomeBean.NoPaid: the user's latest order that is neither paid nor expired. */
private fun Api.unpaidShape(user: User?): Map<String, Any?>? {
    user ?: return null
    val expireMillis = data.settings.orderExpireSeconds * 1000L
    val now = now()
    val order = state.orders.values.lastOrNull { it.user === user && !it.paid && it.createdAt + expireMillis > now }
        ?: return null
    val plan = order.plan
    val remaining = ((order.createdAt + expireMillis - now + 999) / 1000).toInt().coerceAtLeast(1)
    return obj(
        "productId" to plan.productId,
        "title" to plan.title,
        "type" to plan.type,
        "price" to plan.price,
        "discount" to if (plan.originalPrice > 0f) round2(plan.price / plan.originalPrice) else 1f,
        "coupon_value" to plan.couponValue,
        "sign_type" to plan.signType,
        "pay_type" to order.payType,
        "expire" to remaining,
        "countdown" to data.settings.orderExpireSeconds,
    )
}

private fun Api.registerMarket() {
    // List<CategoryBean>: the market's categories; a ranking category is sorted by use count.
    route("persona/info") { call ->
        data.marketCategories.map { category ->
            var characters = category.ids.map { data.characterById.getValue(it) }
            if (category.showOrder) characters = characters.sortedByDescending { useNum(it) }
            obj(
                "category" to category.category,
                "isNew" to flag(category.isNew),
                "showOrder" to category.showOrder,
                "info" to characters.map { characterShape(it, call.account) },
            )
        }
    }
    route("persona/hot/list") { call ->
        data.characters.filter { it.hot }.sortedByDescending { useNum(it) }.map { characterShape(it, call.account) }
    }
    route("persona/rank/list") { call ->
        ranking().map { characterShape(it, call.account) }
    }
    // `name` absent or blank: every character.
    route("persona/search") { call ->
        val keyword = call.string("name")?.trim().orEmpty()
        data.characters.filter { keyword.isEmpty() || it.name.contains(keyword, ignoreCase = true) }
            .sortedByDescending { useNum(it) }
            .map { characterShape(it, call.account) }
    }
    // CharacterSearchBean.
    route("persona/search/conf") { call ->
        obj(
            "hotWords" to data.searchHotWords,
            "hotRanks" to ranking().take(data.settings.searchHotRanks).map { characterShape(it, call.account) },
        )
    }
}

/** Every market character, the most used first. */
private fun Api.ranking(): List<CharacterData> =
    data.characters.sortedWith(compareByDescending<CharacterData> { useNum(it) }.thenBy { it.id })

private fun Api.registerKeyboard() {
    route("user/keyboard/list") { call -> keyboardOf(call.account) }
    // Answers the id added. A VIP character needs a VIP.
    route("user/keyboard/add") { call ->
        val id = call.requireInt("id")
        val character = character(id, call.account) ?: throw Refusal(Codes.NOT_FOUND, "人设不存在")
        if (id in call.account.keyboard) throw Refusal(Codes.CONFLICT, "该人设已在我的键盘中")
        if (character.vip && !isVip(call)) throw Refusal(Codes.NEED_VIP, "开通会员后可添加该人设")
        call.account.keyboard.add(id)
        id
    }
    // `ids`: the keyboard's characters in their new order; those left out are removed.
    route("user/keyboard/update/v2") { call ->
        val ids = (call.ints("ids") ?: throw Refusal(Codes.BAD_REQUEST, "参数错误")).distinct()
        val keyboard = call.account.keyboard
        if (ids.any { it !in keyboard }) throw Refusal(Codes.BAD_REQUEST, "人设不在我的键盘中")
        val least = minOf(data.settings.keyboardMin, keyboard.size)
        if (ids.size < least) throw Refusal(Codes.BAD_REQUEST, "最低保留${least}个人设")
        keyboard.clear()
        keyboard.addAll(ids)
        keyboardOf(call.account)
    }
    // The screenshot-reply categories are the characters of the user's keyboard.
    route("screenshot/info") { call ->
        call.account.keyboard.mapNotNull { character(it, call.account) }.map { obj("id" to it.id, "name" to it.name) }
    }
}

private fun Api.registerPrologue() {
    val categoryOfXid = data.prologue.categories.flatMap { c -> c.items.map { it.xid to c.category } }.toMap()
    fun infoShape(item: PrologueItem) = obj(
        "xid" to item.xid,
        "background" to item.background,
        "category" to categoryOfXid[item.xid],
        "name" to item.name,
    )
    fun categoryShape(category: PrologueCategory) = obj(
        "category" to category.category,
        "greet" to category.greet,
        "info" to category.items.map { infoShape(it) },
    )

    // PrologueBean.
    route("prologue/home") {
        obj(
            "head_prologues" to data.prologue.head.map { infoShape(data.prologueItemByXid.getValue(it)) },
            "tail_prologues" to data.prologue.categories.map { categoryShape(it) },
            "hot_scenes" to data.prologue.hot.map { infoShape(data.prologueItemByXid.getValue(it)) },
        )
    }
    // PrologueBean.CategoryBean of `category`.
    route("prologue/detail") { call ->
        val name = call.requireString("category")
        val category = data.prologue.categories.firstOrNull { it.category == name }
            ?: throw Refusal(Codes.NOT_FOUND, "分类不存在")
        categoryShape(category)
    }
    // PrologueSpeechBean: the next line of the item (or category) `xid`, cycling. A non-VIP has
    // prologueFreeUses lines a day: then a guest is told to log in (201), a user to buy VIP (202).
    route("prologue/speech") { call ->
        val xid = call.requireString("xid")
        val item = data.prologueItemByXid[xid]
        val (lines, ids) = when {
            item != null -> item.lines to data.prologueLineIds.getValue(xid)
            else -> {
                val category = data.prologue.categories.firstOrNull { it.category == xid }
                    ?: throw Refusal(Codes.NOT_FOUND, "开场白不存在")
                category.items.flatMap { it.lines } to category.items.flatMap { data.prologueLineIds.getValue(it.xid) }
            }
        }
        if (lines.isEmpty()) throw Refusal(Codes.NOT_FOUND, "开场白不存在")
        val account = call.account
        if (!isVip(call)) {
            if (account.prologueUsesToday(ServerState.today()) >= data.settings.prologueFreeUses) {
                throw if (call.user == null) {
                    Refusal(Codes.NEED_LOGIN, "今日免费次数已用完，登录并开通会员可继续使用")
                } else {
                    Refusal(Codes.NEED_VIP, "今日免费次数已用完，开通会员无限使用")
                }
            }
            account.prologueUses++
        }
        val cursor = account.prologueCursor[xid] ?: 0
        account.prologueCursor[xid] = cursor + 1
        val index = cursor % lines.size
        obj("id" to ids[index], "speech" to lines[index])
    }
}

private fun Api.registerReplies() {
    // AI reply: lines of character `id` for the copied `content`.
    route("reply/generate") { call ->
        val content = call.string("content")?.trim().orEmpty()
        if (content.isEmpty()) throw Refusal(Codes.BAD_REQUEST, "请先复制对方发来的消息")
        val character = usableCharacter(call, call.requireInt("id"))
        obj("id" to character.id, "name" to character.name, "speech" to pickLines(character, call.account, content.hashCode()))
    }
    // Upload of a screenshot (base64 `image`); answers the URL the analysis takes.
    route("screenshot/upload") { call ->
        call.requireUser()
        val bytes = try {
            Base64.getMimeDecoder().decode(call.requireString("image"))
        } catch (e: IllegalArgumentException) {
            throw Refusal(Codes.BAD_REQUEST, "图片无效")
        }
        if (bytes.isEmpty()) throw Refusal(Codes.BAD_REQUEST, "图片无效")
        val suffix = call.string("suffix")?.lowercase()?.takeIf { it in IMAGE_SUFFIXES } ?: "jpeg"
        val path = state.newUploadPath(suffix)
        state.uploads[path] = bytes
        obj("imgUrl" to "https://cdn.example$path")
    }
    // ScreenShotAnalysisResultBean: replies of character `id` to the image `img_url`. A non-VIP
    // spends one of the user's free analyses each time.
    route("screenshot/analysis") { call ->
        val user = call.requireUser()
        val imgUrl = call.requireString("img_url", "请先截图")
        val character = usableCharacter(call, call.requireInt("id"))
        if (!isVip(call)) {
            if (user.screenShotFree <= 0) throw Refusal(Codes.NEED_VIP, "您的免费次数已用完")
            user.screenShotFree--
        }
        obj(
            "speech" to pickLines(character, call.account, imgUrl.hashCode()),
            "free" to user.screenShotFree,
            "imgUrl" to imgUrl,
        )
    }
}

/** The character `id` if the caller may use it: a VIP character needs a VIP. */
private fun Api.usableCharacter(call: Call, id: Int): CharacterData {
    val character = character(id, call.account) ?: throw Refusal(Codes.NOT_FOUND, "人设不存在")
    if (character.vip && !isVip(call)) throw Refusal(Codes.NEED_VIP, "开通会员后可使用该人设")
    return character
}

private val IMAGE_SUFFIXES = setOf("png", "jpg", "jpeg", "webp")

private fun Api.registerCustom() {
    route("persona/custom/conf") {
        obj(
            "relations" to data.custom.relations,
            "traits" to data.custom.traits.map { obj("id" to it.id, "name" to it.name) },
        )
    }
    // Makes a character from a name, a relation and traits, and puts it on the keyboard.
    route("persona/custom/create") { call ->
        val name = call.requireString("name", "请填写人设名字").trim()
        if (name.length > 5) throw Refusal(Codes.BAD_REQUEST, "名字最多5个字")
        val relation = call.string("relation")?.takeIf { it in data.custom.relations }
            ?: throw Refusal(Codes.BAD_REQUEST, "请选择你们的关系")
        val traits = (call.ints("trait_ids") ?: emptyList()).distinct().map {
            data.traitById[it] ?: throw Refusal(Codes.BAD_REQUEST, "性格无效")
        }
        if (traits.isEmpty()) throw Refusal(Codes.BAD_REQUEST, "请选择性格")
        val description = call.string("description")?.trim()?.takeIf { it.isNotEmpty() }
        if ((description?.length ?: 0) > 100) throw Refusal(Codes.BAD_REQUEST, "描述最多100个字")
        val settings = data.settings
        val character = CharacterData(
            id = state.newCustomId(),
            name = name,
            avatar = settings.customAvatar,
            emoji = settings.customEmoji,
            prompt = "你的$relation，${traits.joinToString("、") { it.name }}" + (description?.let { "。$it" } ?: ""),
            question = "在干嘛呢？",
            answer = traits.flatMap { it.lines }.firstOrNull().orEmpty(),
            star = 5f,
            replies = traits.flatMap { it.lines },
        )
        call.account.custom.add(CustomCharacterRecord(character, relation, traits.map { it.id }, description))
        call.account.keyboard.add(character.id)
        characterShape(character, call.account)
    }
    route("persona/custom/list") { call ->
        call.account.custom.map { characterShape(it.character, call.account) }
    }
}
