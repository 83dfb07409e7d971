/*
 * Writes a date value delivered through a(Object) into a CreateTripFragment text field. Kind 0
 * fills the start date field and kind 1 the end date field. Any other kind throws a
 * NullPointerException.
 */
package app.trip.create;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Date;

import app.ids.ResourceIds;

import y.o.e0_2;

public final class DateFieldObserver<T> implements e0_2 {
    public final int kind;
    public final Object fragment;

    public DateFieldObserver(int i, Object receiver) {
        this.kind = i;
        this.fragment = receiver;
    }

    @Override public final void a(Object value) {
        int i = this.kind;
        // text starts empty so a null value clears the field instead of leaving the previous date
        // in it.
        String text = "";
        if (i != 0) {
            if (i == 1) {
                Long endDate = (Long) value;
                AppCompatEditText endDateField = (AppCompatEditText) ((CreateTripFragment) this.fragment).findCachedView(ResourceIds.etEndDate);
                if (endDate != null) {
                    // The epoch milliseconds go with a new Date through two helpers, the outer one
                    // given the pattern dd MMM yyyy.
                    text = f.e.d.d0.a.S(f.e.d.d0.a.U(new Date(), endDate.longValue()), "dd MMM yyyy");
                }
                endDateField.setText(text);
                return;
            }
            throw null;
        }
        Long startDate = (Long) value;
        AppCompatEditText startDateField = (AppCompatEditText) ((CreateTripFragment) this.fragment).findCachedView(ResourceIds.etStartDate);
        if (startDate != null) {
            text = f.e.d.d0.a.S(f.e.d.d0.a.U(new Date(), startDate.longValue()), "dd MMM yyyy");
        }
        startDateField.setText(text);
    }

}
