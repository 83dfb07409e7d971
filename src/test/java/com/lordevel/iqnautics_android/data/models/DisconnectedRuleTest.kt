/*
 * Checks the isDisconnected rule for a member's position. It tries timestamps just inside and just
 * past 60 s on water and 180 s on land, a null water flag, and a missing timestamp.
 */
package com.lordevel.iqnautics_android.data.models

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A member counts as disconnected after 60 s without a position on water, 180 s on land. */
class DisconnectedRuleTest {
    /**
     * Builds a location whose timestamp is the given number of seconds before now, in epoch
     * seconds.
     */
    private fun seenAgo(seconds: Long, onWater: Boolean?) =
        Location("u", "t", "43.5", "16.4", 0.0, 0.0, onWater, System.currentTimeMillis() / 1000 - seconds)

    @Test
    fun sixtySecondsOnWaterAndAHundredEightyOnLand() {
        assertFalse(seenAgo(50, true).isDisconnected)
        assertTrue(seenAgo(70, true).isDisconnected)
        assertFalse(seenAgo(70, false).isDisconnected)
        // 170 s is well past the 60 s water limit, so a null water flag is not held to that limit.
        assertFalse(seenAgo(170, null).isDisconnected)
        assertTrue(seenAgo(190, false).isDisconnected)
        // With no timestamp at all, a location counts as disconnected regardless of the water
        // flag.
        assertTrue(Location("u", "t", "43.5", "16.4", 0.0, 0.0, true, null).isDisconnected)
    }
}
