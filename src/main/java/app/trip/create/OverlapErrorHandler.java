/*
 * Shows errors that arrive through the fragment's errorEvent. An OverlappingTripsError marks both
 * date inputs and lists the clashing trips in tvOverlapsError. Any other ErrorModel goes to
 * FragmentExtensionsKt.showError.
 */
package app.trip.create;

import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.OverlappingTripsError;
import com.lordevel.iqnautics_android.data.models.TripBasicKt;

import app.ids.ResourceIds;
import b0.r.c.h;
import app.extensions.FragmentExtensionsKt;

public final class OverlapErrorHandler extends b0.r.c.i implements b0.r.b.l<ErrorModel, b0.l> {
    public final CreateTripFragment fragment;
    public OverlapErrorHandler(CreateTripFragment createTripFragment) {
        super(1);
        this.fragment = createTripFragment;
    }

    @Override // b0.r.b.l
    public b0.l h(ErrorModel errorModel) {
        h.g(errorModel, "it");
        if (errorModel instanceof OverlappingTripsError) {
            TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findCachedView(ResourceIds.tilStartDate);
            h.c(textInputLayout, "tilStartDate");
            // Both date layouts are switched to enabled before their error is set, regardless of
            // their earlier state.
            textInputLayout.setEnabled(true);
            TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findCachedView(ResourceIds.tilEndDate);
            h.c(textInputLayout2, "tilEndDate");
            textInputLayout2.setEnabled(true);
            TextInputLayout textInputLayout3 = (TextInputLayout) this.fragment.findCachedView(ResourceIds.tilStartDate);
            h.c(textInputLayout3, "tilStartDate");
            // A single-space error puts each date input into its error state with almost no text,
            // leaving the explanation to tvOverlapsError.
            textInputLayout3.setError(" ");
            TextInputLayout textInputLayout4 = (TextInputLayout) this.fragment.findCachedView(ResourceIds.tilEndDate);
            h.c(textInputLayout4, "tilEndDate");
            textInputLayout4.setError(" ");
            TextView textView = (TextView) this.fragment.findCachedView(ResourceIds.tvOverlapsError);
            h.c(textView, "tvOverlapsError");
            // The message view is made visible before its text is filled in.
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) this.fragment.findCachedView(ResourceIds.tvOverlapsError);
            h.c(textView2, "tvOverlapsError");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // TripBasicKt.description turns the overlapping trips into text, which is wrapped as a
            // SpannedString so any spans it carries reach the TextView.
            spannableStringBuilder.append(TripBasicKt.description(((OverlappingTripsError) errorModel).getOverlaps()));
            SpannedString spannedString = new SpannedString(spannableStringBuilder);
            textView2.setText(spannedString);
        } else {
            // Other errors skip the inline date treatment and go to the fragment-wide showError.
            FragmentExtensionsKt.showError(this.fragment, errorModel);
        }
        return b0.l.a;
    }
}
