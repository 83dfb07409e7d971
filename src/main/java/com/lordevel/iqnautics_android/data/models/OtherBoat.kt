/*
 * Position, motion and source details for another boat, all nullable.
 */
package com.lordevel.iqnautics_android.data.models

data class OtherBoat(
    val name: String?,
    var orientation: Float?,
    val longitude: Double?,
    val latitude: Double?,
    val distance: Double?,
    val speed: String?,
    val status: String?,
    val type: String?,
    val provider: String?
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var otherBoatId: String = ""
}
