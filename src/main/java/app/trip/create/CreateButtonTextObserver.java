/*
 * Keeps the fragment's btCreate label in step with each TripEditMode it receives, choosing
 * label_create or label_save.
 */
package app.trip.create;

import android.widget.TextView;

import com.iqnautics.app.R;

import app.ids.ResourceIds;
import b0.r.c.h;
import y.o.e0_2;

public final class CreateButtonTextObserver<T> implements e0_2 {
    public final CreateTripFragment fragment;
    public CreateButtonTextObserver(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public void a(Object t) {
        TripEditMode editMode = (TripEditMode) t;
        if (editMode != null) {
            // The choice is by ordinal, so reordering TripEditMode's constants swaps the labels: 0
            // shows label_create and 1 shows label_save, while a null mode or any other ordinal
            // leaves the text unchanged.
            int ordinal = editMode.ordinal();
            if (ordinal == 0) {
                TextView textView = (TextView) this.fragment.findCachedView(ResourceIds.btCreate);
                h.c(textView, "btCreate");
                textView.setText(this.fragment.getString(R.string.label_create));
            } else if (ordinal == 1) {
                TextView textView2 = (TextView) this.fragment.findCachedView(ResourceIds.btCreate);
                h.c(textView2, "btCreate");
                textView2.setText(this.fragment.getString(R.string.label_save));
            }
        }
    }
}
