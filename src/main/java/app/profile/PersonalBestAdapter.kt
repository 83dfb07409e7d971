/*
 * Binds a list fixed at construction to rows inflated from item_personal_best. getItemCount is
 * always that list's size, and no method replaces the list. Each bind looks up every view again,
 * fills the icon, name and unit from resource ids, and derives the date text from the two
 * timestamps.
 */
package app.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.DateRangeFormatter
import app.extensions.formatDecimal
import app.extensions.withTimestamp
import app.ids.ResourceIds
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.PersonalBestStatistic
import java.util.Date

/**
 * The profile tab's personal bests, one row each: icon, name, value ("N/A" without a record) with
 * its unit, the flotilla, and the record's date or period (none without a start).
 */
class PersonalBestAdapter(private val statistics: List<PersonalBestStatistic>) :
    RecyclerView.Adapter<PersonalBestAdapter.StatisticViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StatisticViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_personal_best, parent, false)
    )

    override fun onBindViewHolder(holder: StatisticViewHolder, position: Int) {
        val statistic = statistics[position]
        with(holder.itemView) {
            // Icon, name and unit arrive as resource ids, so the resource-taking setters are used
            // rather than text.
            findViewById<ImageView>(ResourceIds.ivStatIcon).setImageResource(statistic.statisticIconRes)
            findViewById<TextView>(ResourceIds.tvStatName).setText(statistic.statisticNameRes)
            // The value is passed to formatDecimal with the pattern "0.00"; what a missing value
            // shows is left to that helper.
            findViewById<TextView>(ResourceIds.tvPersonalBest).text = statistic.value.formatDecimal("0.00")
            findViewById<TextView>(ResourceIds.tvMetric).setText(statistic.statisticMetricRes)
            findViewById<TextView>(ResourceIds.tvFlotillaName).text = statistic.flotillaName
            // Without a start timestamp the text is set to null, which a TextView shows as empty.
            // A missing end falls back to the start, so a record with one timestamp passes the
            // same date twice to DateRangeFormatter.
            findViewById<TextView>(ResourceIds.tvDate).text = statistic.startTimestamp?.let {
                DateRangeFormatter.format(Date().withTimestamp(it), Date().withTimestamp(statistic.endTimestamp ?: it))
            }
        }
    }

    override fun getItemCount(): Int = statistics.size

    /**
     * Keeps no view references, which is why onBindViewHolder calls findViewById on every bind.
     */
    class StatisticViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
