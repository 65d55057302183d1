/*
 * Stand-in for the app's backend: the API of the stand-in server. Every call is `POST /keyboard/...`
 * with a JSON body (the app's common fields plus the endpoint's own) and is answered
 * `{"code": 0, "msg": "ok", "data": ...}`, or another code with a msg for a business failure. The
 * endpoints themselves are in CharacterEndpoints.kt and AccountEndpoints.kt; this file holds the
 * dispatch and the JSON shapes that several endpoints share.
 */
package com.garsafen.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId

/** The codes of a business failure (HTTP 200). */
internal object Codes {
    const val OK = 0
    const val BAD_REQUEST = 1
    const val NEED_LOGIN = 201
    const val NEED_VIP = 202
    const val CONFLICT = 203
    const val NOT_FOUND = 204
    const val WRONG_CODE = 205
    const val NOT_PAID = 206
}

/** Thrown by an endpoint to answer a business failure. */
internal class Refusal(val code: Int, val msg: String) : Exception(msg)

/** One API call: its body, and who made it. */
internal class Call(
    val path: String,
    val body: JsonObject,
    val deviceId: String,
    /** The token the call sent, valid or not. */
    val token: String?,
    /** The user of a valid token. */
    val user: User?,
    /** The user's account, or the guest account of the device. */
    val account: Account,
) {
    fun string(name: String): String? {
        val value = body.get(name) ?: return null
        return if (value.isJsonPrimitive) value.asString else null
    }

    fun requireString(name: String, msg: String = "参数错误"): String =
        string(name)?.takeIf { it.isNotBlank() } ?: throw Refusal(Codes.BAD_REQUEST, msg)

    fun int(name: String): Int? {
        val value = body.get(name) ?: return null
        if (!value.isJsonPrimitive) return null
        return value.asString.trim().toIntOrNull() ?: value.asString.trim().toDoubleOrNull()?.toInt()
    }

    fun requireInt(name: String, msg: String = "参数错误"): Int = int(name) ?: throw Refusal(Codes.BAD_REQUEST, msg)

    /** A JSON array of numbers (or a string holding one). */
    fun ints(name: String): List<Int>? = array(name)?.map {
        it.asString.trim().toIntOrNull() ?: throw Refusal(Codes.BAD_REQUEST, "参数错误")
    }

    fun strings(name: String): List<String>? = array(name)?.map { it.asString }

    private fun array(name: String): List<JsonElement>? {
        var value = body.get(name) ?: return null
        if (value.isJsonPrimitive) {
            value = try {
                com.google.gson.JsonParser.parseString(value.asString)
            } catch (e: RuntimeException) {
                throw Refusal(Codes.BAD_REQUEST, "参数错误")
            }
        }
        if (!value.isJsonArray) throw Refusal(Codes.BAD_REQUEST, "参数错误")
        return value.asJsonArray.filter { it.isJsonPrimitive }
    }

    fun requireUser(): User = user
        ?: throw Refusal(Codes.NEED_LOGIN, if (token == null) "请先登录" else "登录已失效，请重新登录")
}

internal class Api(val data: ServerData, val state: ServerState) {

    private val routes = LinkedHashMap<String, (Call) -> Any?>()

    val paths: Set<String> get() = routes.keys

    init {
        registerCharacterEndpoints()
        registerAccountEndpoints()
    }

    /** Adds the endpoint `/keyboard/<path>`. */
    fun route(path: String, handler: (Call) -> Any?) {
        routes["/keyboard/$path"] = handler
    }

    /** The answer envelope for a call of [path], or null when no endpoint has that path. */
    fun answer(path: String, body: JsonObject): JsonObject? {
        val handler = routes[path] ?: return null
        val deviceId = body.get("device_id")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val token = body.get("token")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        val user = token?.let { state.tokens[it] }
        val account = user?.account ?: state.guest(deviceId)
        state.lastAccount = account
        state.log("POST $path")
        return try {
            val data = handler(Call(path, body, deviceId, token, user, account))
            envelope(Codes.OK, "ok", data.takeUnless { it == Unit })
        } catch (refusal: Refusal) {
            envelope(refusal.code, refusal.msg, null)
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?): JsonObject = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", if (data == null) JsonNull.INSTANCE else gson.toJsonTree(data))
    }

    fun now(): Long = System.currentTimeMillis()

    fun isVip(call: Call): Boolean = call.user?.isVip(now()) == true

    /** A market character, or one the account made itself. */
    fun character(id: Int, account: Account): CharacterData? =
        data.characterById[id] ?: account.custom.firstOrNull { it.character.id == id }?.character

    /** The data file's count plus the keyboards that hold the character now. */
    fun useNum(character: CharacterData): Int =
        character.useNum + state.accounts().count { character.id in it.keyboard }

    /** CategoryInfoBean. Its flags use 0 for yes, as the app reads them. */
    fun characterShape(character: CharacterData, account: Account): Map<String, Any?> = obj(
        "id" to character.id,
        "name" to character.name,
        "avatar" to character.avatar,
        "emoji" to character.emoji,
        "prompt" to character.prompt,
        "question" to character.question,
        "answer" to character.answer,
        "star" to character.star,
        "useNum" to useNum(character),
        "isVip" to flag(character.vip),
        "isExist" to flag(character.id in account.keyboard),
        "isNew" to flag(character.new),
        "isHot" to flag(character.hot),
    )

    /** KeyboardInfoBean. */
    fun keyboardShape(character: CharacterData): Map<String, Any?> =
        obj("id" to character.id, "name" to character.name, "emoji" to character.emoji)

    /** The account's keyboard, in its order. */
    fun keyboardOf(account: Account): List<Map<String, Any?>> =
        account.keyboard.mapNotNull { character(it, account) }.map { keyboardShape(it) }

    /**
     * UserBean. A guest's bean has `guest` true and no userXid or token; a user's carries the
     * token of the call (or of the login).
     */
    fun userShape(account: Account, user: User?, token: String?): Map<String, Any?> {
        val extras = account.extras
        val extra = obj(
            "gender" to extras.gender,
            "birthday" to extras.birthday,
            "age" to extras.age,
            "starSign" to extras.zodiac,
            "trait" to extras.trait,
            "traitIds" to extras.traitIds,
        )
        val avatar = if (extras.gender == "男") data.settings.avatarMale else data.settings.avatarFemale
        if (user == null) {
            return obj(
                "guest" to true,
                "nickName" to "游客",
                "avatar" to avatar,
                "vipType" to 0,
                "vip" to false,
                "screenShotFree" to 0,
                "intimacy" to account.intimacy,
                "extra" to extra,
            )
        }
        val vip = user.isVip(now())
        val vipType = if (vip) user.vipType else 0
        val vipName = if (vip) vipName(vipType) else null
        val exp = when {
            !vip -> null
            vipType == User.LIFETIME -> "永久有效"
            else -> Instant.ofEpochMilli(user.vipUntil ?: 0L).atZone(ZoneId.systemDefault()).toLocalDate().toString()
        }
        return obj(
            "guest" to false,
            "userXid" to user.xid,
            "token" to token,
            "phone" to maskPhone(user.phone),
            "nickName" to user.nickName,
            "avatar" to avatar,
            "vipType" to vipType,
            "vip" to vip,
            "vipOfType" to vipName,
            "exp" to exp,
            "vipDescription" to vipName?.let { "恭喜您成为$it" },
            "screenShotFree" to user.screenShotFree,
            "intimacy" to account.intimacy,
            "extra" to extra,
        )
    }

    /** The title of the first plan of that VIP type ("月度会员"). */
    fun vipName(vipType: Int): String =
        data.plans.firstOrNull { it.type == vipType }?.title ?: if (vipType == User.LIFETIME) "终身会员" else "会员"

    /**
     * [count] lines of the character, starting at a place set by [seed] (the text answered) and
     * moving on with each call, so that asking again gives other lines.
     */
    fun pickLines(character: CharacterData, account: Account, seed: Int): List<String> {
        val lines = character.replies
        if (lines.isEmpty()) return emptyList()
        val count = minOf(data.settings.replyLines, lines.size)
        val turn = account.replyCursor[character.id] ?: 0
        account.replyCursor[character.id] = turn + 1
        val start = Math.floorMod(seed + turn * count, lines.size)
        return (0 until count).map { lines[(start + it) % lines.size] }
    }

    companion object {
        val gson = Gson()

        fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)

        /** The app's flags: 0 is yes, 1 is no. */
        fun flag(yes: Boolean): Int = if (yes) 0 else 1

        fun maskPhone(phone: String): String =
            if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else phone

        fun round2(value: Float): Float = Math.round(value * 100f) / 100f
    }
}
