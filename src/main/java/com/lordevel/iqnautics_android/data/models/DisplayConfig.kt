/*
 * Carries mutable internet and GPS availability flags, both true by default, plus a key.
 */
package com.lordevel.iqnautics_android.data.models

data class DisplayConfig(val key: Int = 0, var hasInternet: Boolean = true, var hasGps: Boolean = true) {
    constructor(hasInternet: Boolean = true, hasGps: Boolean = true) : this(0, hasInternet, hasGps)
}
