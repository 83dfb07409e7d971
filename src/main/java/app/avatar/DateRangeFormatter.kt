package app.avatar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Text for a date range: "12 - 15 Mar 2021", "28 Feb - 3 Mar 2021", "30 Dec 2020 - 2 Jan 2021", or
 * one date when both fall on the same day.
 */
object DateRangeFormatter {
    @JvmStatic
    fun format(start: Date, end: Date): String {
        val first = Calendar.getInstance().apply { time = start }
        val last = Calendar.getInstance().apply { time = end }
        val full = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val sameYear = first.get(Calendar.YEAR) == last.get(Calendar.YEAR)
        val sameMonth = sameYear && first.get(Calendar.MONTH) == last.get(Calendar.MONTH)
        return when {
            sameMonth && first.get(Calendar.DAY_OF_MONTH) == last.get(Calendar.DAY_OF_MONTH) -> full.format(end)
            sameMonth -> "${first.get(Calendar.DAY_OF_MONTH)} - ${full.format(end)}"
            sameYear -> "${SimpleDateFormat("d MMM", Locale.getDefault()).format(start)} - ${full.format(end)}"
            else -> "${full.format(start)} - ${full.format(end)}"
        }
    }
}
