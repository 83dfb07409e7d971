package com.lordevel.iqnautics_android.data.models

/**
 * One entry of a bottom action sheet: an optional icon and its label.
 */
data class BottomAction(val iconRes: Int?, val nameRes: Int)
