package com.ixrivio.base.dialog

/**
 * How a dialog sits on the screen: centred as it is, or full width at the bottom, sliding up.
 */
enum class FragmentDialogAnimType {
    CENTER,
    BOTTOM_IN
}
