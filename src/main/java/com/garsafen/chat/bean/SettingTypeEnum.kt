package com.garsafen.chat.bean

/**
 * The entries of the keyboard's "more" panel.
 */
enum class SettingTypeEnum {
    /** 使用教程 */
    USE_COURSE,

    /** 人设市场 */
    CHARACTER_MARKET,

    /** 成为会员 */
    BECOME_VIP,

    /** 定制人设 */
    CUSTOM_CHARACTER,

    /** 颜文字 */
    EMOTICON,

    /** 切换输入法 */
    CHANGE_KEYBOARD
}
