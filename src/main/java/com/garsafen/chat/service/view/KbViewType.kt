/*
 * Pairs each candidate-bar view mode with an identifier string and a display title.
 */
package com.garsafen.chat.service.view

enum class KbViewType(val value: String, val title: String) {
    HELP_REPLAY("replay", "帮你回"),
    HELP_PROLOGUE("prologue", "开场白"),
    SCREEN_SHOT_REPLAY("screen_hot_replay", "截图回复"),
    INPUTMETHOD("inputmethod", "输入法")
}
