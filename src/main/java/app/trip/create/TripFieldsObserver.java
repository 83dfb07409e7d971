/*
 * Fills the name and both date fields from each non-null trip the view model loads, formatting the
 * dates as dd MMM yyyy; a null trip changes nothing.
 */
package app.trip.create;

import androidx.appcompat.widget.AppCompatEditText;

import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.Date;

import app.ids.ResourceIds;
import app.extensions.FragmentExtensionsKt;
import y.o.e0_2;

public final class TripFieldsObserver<T> implements e0_2 {
    public final CreateTripFragment fragment;
    public TripFieldsObserver(final CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public void a(Object t) {
        Trip trip = (Trip) t;
        if (trip != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findCachedView(ResourceIds.etFlotillaName);
            // If the name field lacks focus here, NameTextWatcher skips this setText. editedName
            // then stays unset, so edit mode still compares the trip's name with itself.
            appCompatEditText.setText(trip.getName());
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.fragment.findCachedView(ResourceIds.etStartDate);
            // Each timestamp is applied to a new Date through withTimestamp before formatting. The
            // text shown is display only and does not enter editedStartDate or editedEndDate.
            appCompatEditText2.setText(FragmentExtensionsKt.formatDate(FragmentExtensionsKt.withTimestamp(new Date(), trip.getStartDate()), "dd MMM yyyy"));
            AppCompatEditText appCompatEditText3 = (AppCompatEditText) this.fragment.findCachedView(ResourceIds.etEndDate);
            appCompatEditText3.setText(FragmentExtensionsKt.formatDate(FragmentExtensionsKt.withTimestamp(new Date(), trip.getEndDate()), "dd MMM yyyy"));
        }
    }
}
