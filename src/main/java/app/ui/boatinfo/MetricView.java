/*
 * Binds one metric row of three text views, found once by id in the constructor, to a metric type
 * and a numeric value. bindType stores the type and sets the row's label and unit; it must run
 * before bindValue, which switches on that stored type. bindValue turns null, the value -999.99
 * and out-of-range speeds into "0.0" or "N/A" depending on list mode. Every result has its commas
 * replaced with dots.
 */
package app.ui.boatinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.extensions.FragmentExtensionsKt;

import com.iqnautics.app.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MetricView {
    @NonNull public final TextView metric;
    @NonNull public final TextView name;
    @NonNull public final TextView value;
    @NonNull public final ViewGroup layout;
    public MetricType type;

    /**
     * Replaces every comma with a dot, e.g. "3,50" becomes "3.50".
     */
    public final String normalizeDecimal(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "$this$replace");
        return text.replace(',', '.');
    }

    public final void bindValue(@Nullable Double value, @Nullable ListMode mode) {
        // Remains "N/A" only when a case below assigns nothing, which happens only in anonymous
        // mode.
        String value2 = "N/A";
        String formatFixed;
        TextView textView = this.value;

        switch (type) {
            case SPEED:
                // Null or -999.99 shows "0.0", except in anonymous mode, where it stays "N/A"; a
                // null mode counts as non-anonymous.
                if (value == null || Intrinsics.areEqual(value, -999.99d)) {
                    if (mode != ListMode.ANONYMOUS) {
                        value2 = "0.0";
                    }
                } else {
                    formatFixed = normalizeDecimal(FragmentExtensionsKt.formatFixed(value, null, 1));
                    // A "K" suffix stands for thousands
                    double parsed = Double.parseDouble(StringsKt.contains((CharSequence) formatFixed, (CharSequence) "K", true) ? String.valueOf(Double.parseDouble(StringsKt.replace(formatFixed, "K", "", true)) * 1000) : formatFixed);
                    // Only parsed speeds from 1 to 999 inclusive are shown; a parsed 0.4 is
                    // treated like no speed.
                    if (parsed < 1.0d || parsed > 999.0d) {
                        if (mode != ListMode.ANONYMOUS) {
                            value2 = "0.0";
                        }
                    } else {
                        // The displayed text is the formatter's own output, not the parsed number,
                        // so a K suffix such as "0.5K" is kept.
                        value2 = normalizeDecimal(FragmentExtensionsKt.formatFixed(value, null, 1));
                    }
                }
                break;

            case SPEED_KNOTS:
                if (mode != null) {
                    switch (mode) {
                        case ANONYMOUS: {
                            // Anonymous: null, -999.99 and negatives stay "N/A", values in [0, 1)
                            // show "0.0", and 1 or more show the raw double with no upper cap,
                            // e.g. 1500.0 shows "1500.0".
                            if (!Intrinsics.areEqual(value, -999.99d) && value != null && !(value < 0.0)) {
                                if (value >= 0.0 && value < 1.0) {
                                    value2 = "0.0";
                                } else if (value >= 1.0) {
                                    value2 = (normalizeDecimal(String.valueOf(value.doubleValue())));
                                }
                            }
                            break;
                        }
                        case FLOTILLA: {
                            // Flotilla: null, -999.99 or anything outside 1 to 999 shows "0.0",
                            // e.g. both 0.5 and 1000.0; otherwise 12.5 shows "12.5".
                            if (Intrinsics.areEqual(value, -999.99d) || value == null || value < 1.0 || value > 999.0) {
                                value2 = "0.0";
                                break;
                            }
                            {
                                String cv = String.valueOf(value.doubleValue());
                                value2 = (normalizeDecimal(cv));
                            }
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                } else {
                    // With no mode, only null and -999.99 are replaced; any other value, negative
                    // or huge, is shown as is.
                    if (Intrinsics.areEqual(value, -999.99d) || value == null) {
                        value2 = "0.0";
                    } else {
                        value2 = normalizeDecimal(String.valueOf(value.doubleValue()));

                    }
                }
                break;

            case DISTANCE:
            case DISTANCE_AWAY:
            case AWAY:
                // Distances always use the 0.00 pattern; DISTANCE_AWAY_STRAIGHT differs only in
                // calling formatDecimal instead of converting to BigDecimal first.
                formatFixed = FragmentExtensionsKt.formatWithPattern(FragmentExtensionsKt.toBigDecimal(value), "0.00");
                value2 = normalizeDecimal(formatFixed);
                break;
            case DISTANCE_AWAY_STRAIGHT:
                formatFixed = FragmentExtensionsKt.formatDecimal(value, "0.00");
                value2 = normalizeDecimal(formatFixed);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        textView.setText(value2);
    }

    public final void bindType(@NonNull MetricType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;

        TextView textView;
        Context context;
        int metricLabel;
        switch (type) {
            case SPEED:
            // Both speed types share the speed label and knots unit; each distance type uses
            // nautical miles and differs only in its name label.
            case SPEED_KNOTS:
                this.name.setText(this.layout.getContext().getString(R.string.label_speed));
                textView = this.metric;
                context = this.layout.getContext();
                metricLabel = R.string.label_metric_knots;
                break;
            case DISTANCE:
                this.name.setText(this.layout.getContext().getString(R.string.label_distance));
                textView = this.metric;
                context = this.layout.getContext();
                metricLabel = R.string.label_metric_nautical_miles;
                break;
            case DISTANCE_AWAY:
                this.name.setText(this.layout.getContext().getString(R.string.label_distance_away));
                textView = this.metric;
                context = this.layout.getContext();
                metricLabel = R.string.label_metric_nautical_miles;
                break;
            case DISTANCE_AWAY_STRAIGHT:
                this.name.setText(this.layout.getContext().getString(R.string.label_distance_away_straight));
                textView = this.metric;
                context = this.layout.getContext();
                metricLabel = R.string.label_metric_nautical_miles;
                break;
            case AWAY:
                this.name.setText(this.layout.getContext().getString(R.string.label_away));
                textView = this.metric;
                context = this.layout.getContext();
                metricLabel = R.string.label_metric_nautical_miles;
                break;
            default:
                return;
        }

        textView.setText(context.getString(metricLabel));
    }

    /**
     * Each check throws if the layout lacks tvValue, tvMetric or tvName, so a row missing any of
     * the three fails at construction.
     */
    public MetricView(@NonNull ViewGroup layout) {
        super();
        this.layout = layout;
        View findViewById = this.layout.findViewById(R.id.tvValue);
        Intrinsics.checkNotNullExpressionValue(findViewById, "layout.findViewById(R.id.tvValue)");
        this.value = (TextView) findViewById;
        View findViewById2 = this.layout.findViewById(R.id.tvMetric);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "layout.findViewById(R.id.tvMetric)");
        this.metric = (TextView) findViewById2;
        View findViewById3 = this.layout.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "layout.findViewById(R.id.tvName)");
        this.name = (TextView) findViewById3;
    }
}
