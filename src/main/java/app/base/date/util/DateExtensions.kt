package app.base.date.util

import java.util.Date

/**
 * This date set to a time given in epoch seconds, as the backend sends them.
 */
fun Date.formatDate(seconds: Long): Date = apply { time = seconds * 1000 }
