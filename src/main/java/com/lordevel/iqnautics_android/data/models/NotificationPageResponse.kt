/*
 * Holds one page of converted notifications and counts the invalid items that were dropped from
 * it.
 */
package com.lordevel.iqnautics_android.data.models

data class NotificationPageResponse (
    val validNotificationsForPage: ArrayList<Notification>,
    val page: Int,
    val totalItems: Int,
    val invalidItemsForPage: Int
){
    /**
     * A page with only invalid items is not empty.
     */
    val isEmpty: Boolean
        get() = validNotificationsForPage.size == 0 && invalidItemsForPage == 0
}
