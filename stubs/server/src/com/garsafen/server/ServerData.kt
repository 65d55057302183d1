/*
 * Stand-in for the app's backend: the data file of the stand-in server. `server-data.json`, read from
 * the class path, holds the characters, categories, opening lines, plans, tutorials and config that
 * the answers are computed from; this file gives it types and checks its cross references.
 */
package com.garsafen.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.InputStreamReader

/** Numbers that shape the behaviour: free uses, sizes, ids of the payment parties. */
internal class Settings(
    /** Opening lines a non-VIP account may generate a day. */
    val prologueFreeUses: Int = 3,
    /** Screenshot analyses a new user gets for free. */
    val screenshotFree: Int = 3,
    val defaultIntimacy: Int = 60,
    /** The fewest characters a keyboard may keep when it is edited. */
    val keyboardMin: Int = 9,
    /** How many of the most used characters the search page lists. */
    val searchHotRanks: Int = 5,
    /** Lines in one AI reply or screenshot analysis. */
    val replyLines: Int = 3,
    val orderExpireSeconds: Int = 1800,
    val loginCodeSeconds: Int = 600,
    val loginCodeInterval: Int = 60,
    /** Size of a generated media file (mp4, mp3, images, pag). */
    val mediaBytes: Int = 65536,
    /** Size of any other generated file. */
    val otherBytes: Int = 16384,
    val wechatAppId: String = "",
    val partnerId: String = "",
    val alipayAppId: String = "",
    val avatarMale: String = "",
    val avatarFemale: String = "",
    val customAvatar: String = "",
    val customEmoji: String = "",
)

/** One character (persona) of the market. */
internal class CharacterData(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
    val emoji: String = "",
    val prompt: String = "",
    val question: String = "",
    val answer: String = "",
    val star: Float = 0f,
    /** Uses counted before this server ran; the keyboards that hold the character add to it. */
    val useNum: Int = 0,
    /** Only VIP accounts may add it. */
    val vip: Boolean = false,
    val new: Boolean = false,
    val hot: Boolean = false,
    /** Lines the AI reply and the screenshot analysis pick from. */
    val replies: List<String> = emptyList(),
)

internal class MarketCategory(
    val category: String = "",
    val isNew: Boolean = false,
    /** The market shows this category as a ranking, so it is sorted by use count. */
    val showOrder: Boolean = false,
    val ids: List<Int> = emptyList(),
)

internal class PrologueItem(
    val xid: String = "",
    val name: String = "",
    val background: String = "",
    val lines: List<String> = emptyList(),
)

internal class PrologueCategory(
    val category: String = "",
    val greet: String = "",
    val items: List<PrologueItem> = emptyList(),
)

internal class PrologueData(
    /** Item xids shown as the five top images of the opening-lines tab. */
    val head: List<String> = emptyList(),
    /** Item xids of the hot strip (home and opening-lines tab). */
    val hot: List<String> = emptyList(),
    val categories: List<PrologueCategory> = emptyList(),
)

internal class IntimacyRange(val min: Int = 0, val max: Int = 0, val relation: String = "")

/** A product that can be bought: a VIP of [type] for [days] days (type 8: for life). */
internal class Plan(
    val productId: String = "",
    val title: String = "",
    val type: Int = 0,
    val days: Int = 0,
    val price: Float = 0f,
    val originalPrice: Float = 0f,
    val couponValue: Float = 0f,
    /** 2 = Alipay agreement signing (auto-renew), which needs Alipay on the device. */
    val signType: Int = 0,
    /** The pay way a promotion or unpaid order suggests (see README: 1 WeChat, 2 Alipay). */
    val payType: Int = 1,
    val discountCountdown: Int = 0,
    val discountDescription: String? = null,
    val dayPrice: String? = null,
    val headerTag: String? = null,
)

internal class PromotionData(
    val productId: String = "",
    val imgUrl: String? = null,
    val floatIcon: String? = null,
    val floatDiscountIcon: String? = null,
    val floatTitle: String? = null,
    val floatColors: List<String> = emptyList(),
    val cid2: String? = null,
)

internal class CommentData(val nickName: String = "", val avatar: String = "", val content: String = "", val star: Int = 5)

internal class BroadcastData(val title: String = "", val icon: String = "")

internal class FeatureData(val imgUrl: String = "", val title: String = "", val iconUrl: String = "", val iconColor: String = "")

internal class SubscribeData(
    /** Product ids of the subscribe page. */
    val members: List<String> = emptyList(),
    /** Product ids of the cold-boot page. */
    val skipMembers: List<String> = emptyList(),
    val promotion: PromotionData = PromotionData(),
    /** Product id of the offer shown when the user leaves the subscribe page. */
    val detainment: String = "",
    val comments: List<CommentData> = emptyList(),
    val broadcasts: List<BroadcastData> = emptyList(),
    val features: List<FeatureData> = emptyList(),
)

internal class TutorialChannel(val id: Int = 0, val name: String = "")

internal class TutorialItem(
    val id: Int = 0,
    val channelId: Int = 0,
    val title: String = "",
    val cover: String = "",
    val width: Int = 0,
    val height: Int = 0,
    /** "video" or "article". */
    val urlType: String = "",
    val url: String = "",
    val recommend: Boolean = false,
    val browseCount: Int = 0,
    val likeCount: Int = 0,
)

internal class TutorialsData(
    /** Channel 0 is the fixed "hot" channel: every item, most viewed first. */
    val channels: List<TutorialChannel> = emptyList(),
    val defaultChannels: List<Int> = emptyList(),
    val items: List<TutorialItem> = emptyList(),
)

internal class Trait(val id: Int = 0, val name: String = "", val lines: List<String> = emptyList())

internal class CustomData(val relations: List<String> = emptyList(), val traits: List<Trait> = emptyList())

/** The whole data file, with lookups by id. */
internal class ServerData(
    val settings: Settings = Settings(),
    val characters: List<CharacterData> = emptyList(),
    val marketCategories: List<MarketCategory> = emptyList(),
    val defaultKeyboard: List<Int> = emptyList(),
    val searchHotWords: List<String> = emptyList(),
    val prologue: PrologueData = PrologueData(),
    val intimacy: List<IntimacyRange> = emptyList(),
    val plans: List<Plan> = emptyList(),
    val subscribe: SubscribeData = SubscribeData(),
    val tutorials: TutorialsData = TutorialsData(),
    val feedbackCategories: List<String> = emptyList(),
    val custom: CustomData = CustomData(),
    /** The app's GlobalConfigBean, in its own JSON keys. */
    val config: JsonObject = JsonObject(),
) {
    @delegate:Transient
    val characterById: Map<Int, CharacterData> by lazy { characters.associateBy { it.id } }

    @delegate:Transient
    val planById: Map<String, Plan> by lazy { plans.associateBy { it.productId } }

    @delegate:Transient
    val prologueItemByXid: Map<String, PrologueItem> by lazy {
        prologue.categories.flatMap { it.items }.associateBy { it.xid }
    }

    /** Each opening line's id: its position among all lines of the file, from 1. */
    @delegate:Transient
    val prologueLineIds: Map<String, List<Int>> by lazy {
        var next = 1
        prologue.categories.flatMap { it.items }.associate { item -> item.xid to item.lines.map { next++ } }
    }

    @delegate:Transient
    val tutorialById: Map<Int, TutorialItem> by lazy { tutorials.items.associateBy { it.id } }

    @delegate:Transient
    val traitById: Map<Int, Trait> by lazy { custom.traits.associateBy { it.id } }

    /** Fails loudly when one part names an id that another part lacks. */
    fun check(): ServerData {
        val ids = marketCategories.flatMap { it.ids } + defaultKeyboard
        ids.forEach { require(it in characterById) { "server-data.json: unknown character $it" } }
        (prologue.head + prologue.hot).forEach {
            require(it in prologueItemByXid) { "server-data.json: unknown opening-line item $it" }
        }
        (subscribe.members + subscribe.skipMembers + subscribe.promotion.productId + subscribe.detainment).forEach {
            require(it in planById) { "server-data.json: unknown product $it" }
        }
        tutorials.items.forEach { item ->
            require(tutorials.channels.any { it.id == item.channelId }) { "server-data.json: unknown channel ${item.channelId}" }
        }
        require(characters.all { it.replies.isNotEmpty() }) { "server-data.json: a character has no replies" }
        return this
    }

    companion object {
        const val RESOURCE = "/server-data.json"

        fun load(): ServerData {
            val stream = ServerData::class.java.getResourceAsStream(RESOURCE)
                ?: throw IllegalStateException("$RESOURCE is not on the class path")
            return InputStreamReader(stream, Charsets.UTF_8).use { Gson().fromJson(it, ServerData::class.java) }.check()
        }
    }
}
