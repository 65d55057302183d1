/*
 * Stand-in for the app's backend: what the stand-in server keeps in memory while it runs — the
 * accounts (a guest device or a logged-in user) with their keyboards, profile extras, intimacy and
 * counters, the users and tokens, the orders, feedback and uploaded images. Nothing is written to
 * disk; a new server starts from the data file again.
 */
package com.garsafen.server

import java.time.LocalDate

/** The profile extras an account set (onboarding, keyboard preset). Null: not set. */
data class ProfileExtras(
    val gender: String? = null,
    val birthday: String? = null,
    val age: Int? = null,
    val zodiac: String? = null,
    val trait: String? = null,
    val traitIds: List<Int> = emptyList(),
)

/** An order made by `android/prepay`, as it stands. */
data class Order(
    val id: String,
    val productId: String,
    val amount: Float,
    val payType: Int,
    val userXid: String,
    val paid: Boolean,
    val createdAt: Long,
)

/** One feedback the app sent; [owner] is "user:<xid>" or "device:<device id>". */
data class Feedback(
    val id: Int,
    val owner: String,
    val category: String,
    val content: String,
    val contact: String?,
    val images: List<String>,
)

/** A character an account made itself. */
data class CustomCharacter(
    val id: Int,
    val name: String,
    val relation: String,
    val traitIds: List<Int>,
    val description: String?,
)

/**
 * The state of one account: a guest (keyed "device:<device id>") or a user ("user:<xid>"). A
 * guest who logs in as a new user hands on the keyboard, profile, intimacy, tutorial channels,
 * likes and custom characters; the free uses are counted for each account by itself.
 */
internal class Account(val key: String, data: ServerData) {
    val keyboard: MutableList<Int> = data.defaultKeyboard.toMutableList()
    var extras = ProfileExtras()
    var intimacy = data.settings.defaultIntimacy

    /** The day [prologueUses] counts for. */
    var prologueDay = ""
    var prologueUses = 0

    /** Next line index per opening-line xid (or category). */
    val prologueCursor = HashMap<String, Int>()

    /** Calls so far per character, so that repeated replies rotate. */
    val replyCursor = HashMap<Int, Int>()
    val tutorialChannels: MutableList<Int> = data.tutorials.defaultChannels.toMutableList()
    val likes = LinkedHashSet<Int>()
    val collects = LinkedHashSet<Int>()
    val custom = ArrayList<CustomCharacterRecord>()

    fun copyFrom(other: Account) {
        keyboard.clear()
        keyboard.addAll(other.keyboard)
        extras = other.extras
        intimacy = other.intimacy
        tutorialChannels.clear()
        tutorialChannels.addAll(other.tutorialChannels)
        likes.addAll(other.likes)
        collects.addAll(other.collects)
        custom.addAll(other.custom)
    }

    /** Counts one opening line for today and answers how many were used today before it. */
    fun prologueUsesToday(today: String): Int {
        if (prologueDay != today) {
            prologueDay = today
            prologueUses = 0
        }
        return prologueUses
    }
}

internal class CustomCharacterRecord(val character: CharacterData, val relation: String, val traitIds: List<Int>, val description: String?) {
    fun view() = CustomCharacter(character.id, character.name, relation, traitIds, description)
}

internal class User(val xid: String, val phone: String, val account: Account, var screenShotFree: Int) {
    var nickName = "用户" + phone.takeLast(4)

    /** 0: no VIP; 8: for life; other: the plan type, valid until [vipUntil]. */
    var vipType = 0
    var vipUntil: Long? = null

    fun isVip(now: Long): Boolean = vipType == LIFETIME || (vipType > 0 && (vipUntil ?: 0L) > now)

    companion object {
        const val LIFETIME = 8
    }
}

internal class OrderRecord(
    val id: String,
    val plan: Plan,
    val payType: Int,
    val user: User,
    val createdAt: Long,
) {
    var paid = false

    fun view() = Order(id, plan.productId, plan.price, payType, user.xid, paid, createdAt)
}

internal class ServerState(private val data: ServerData) {
    val guests = HashMap<String, Account>()
    val users = LinkedHashMap<String, User>()
    val userByPhone = HashMap<String, User>()
    val tokens = HashMap<String, User>()

    /** Phone → when the login code was last "sent". */
    val sentCodes = HashMap<String, Long>()
    val orders = LinkedHashMap<String, OrderRecord>()
    val feedbacks = ArrayList<Feedback>()

    /** Uploaded images by URL path. */
    val uploads = HashMap<String, ByteArray>()
    val tutorialViews = HashMap<Int, Int>()

    /** "POST /path" of each API call, the latest last. */
    val requests = ArrayDeque<String>()

    /** The account of the latest API call. */
    var lastAccount: Account? = null

    private var nextUser = 10001
    private var nextToken = 1
    private var nextOrder = 1
    private var nextCustom = 9001
    private var nextFeedback = 1
    private var nextUpload = 1

    fun guest(deviceId: String): Account = guests.getOrPut(deviceId) { Account("device:$deviceId", data) }

    fun accounts(): List<Account> = guests.values + users.values.map { it.account }

    /** The user of [phone], made on first login from the state of the guest who logs in. */
    fun userFor(phone: String, guest: Account): User = userByPhone.getOrPut(phone) {
        val xid = "u${nextUser++}"
        val user = User(xid, phone, Account("user:$xid", data), data.settings.screenshotFree)
        user.account.copyFrom(guest)
        users[xid] = user
        user
    }

    fun newToken(user: User): String {
        val token = "tk${nextToken++}-${user.xid}-${Integer.toHexString((user.phone + nextToken).hashCode())}"
        tokens[token] = user
        return token
    }

    fun newOrderId(): String = "ord%06d".format(nextOrder++)

    fun newCustomId(): Int = nextCustom++

    fun newFeedbackId(): Int = nextFeedback++

    fun newUploadPath(suffix: String): String = "/upload/screenshot/${nextUpload++}.$suffix"

    fun log(line: String) {
        requests.addLast(line)
        while (requests.size > 1000) requests.removeFirst()
    }

    companion object {
        fun today(): String = LocalDate.now().toString()
    }
}
