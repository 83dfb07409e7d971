package app.addmembers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** The text with the first match of the query (ignoring case) in bold. */
fun String.highlightMatch(query: String): CharSequence {
    val text = SpannableString(this)
    if (query.isEmpty()) {
        return text
    }
    val start = indexOf(query, ignoreCase = true)
    if (start >= 0) {
        text.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
