package com.lordevel.iqnautics_android.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.iqnautics.app.R

/** One metric of the boat panel: its name, value and unit (filled by MetricView). */
class StatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_stat, this, true)
    }
}
