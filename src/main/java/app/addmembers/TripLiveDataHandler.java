/*
 * Error handler for the add-members fragment. A NotEmailError is shown inline on the contact query
 * input layout, and any other error opens an alert dialog with the error's title and message.
 */
package app.addmembers;

import app.glide.alert.AlertDialogFragment;
import app.ids.ResourceIds;

import com.google.android.material.textfield.TextInputLayout;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.NotEmailError;

public final class TripLiveDataHandler extends b0.r.c.i implements b0.r.b.l<ErrorModel, b0.l> {
    public final AddMembersFragment fragment;

    @Override
    public b0.l h(ErrorModel value) {
        ErrorModel error = (ErrorModel) value;
        b0.r.c.h.g(error, "error");
        if (error instanceof NotEmailError) {
            // Error display is enabled on the layout before the invalid-email text is set, looking
            // the view up again through findViewCached each time.
            TextInputLayout queryLayout = (TextInputLayout)this.fragment.findViewCached(ResourceIds.tilContactQuery);
            b0.r.c.h.c(queryLayout, "tilContactQuery");
            queryLayout.setErrorEnabled(true);
            queryLayout = (TextInputLayout)this.fragment.findViewCached(ResourceIds.tilContactQuery);
            b0.r.c.h.c(queryLayout, "tilContactQuery");
            queryLayout.setError((CharSequence)this.fragment.getString(R.string.error_invalid_email_address));
        } else {
            String title = error.getTitle();
            String message = error.getMessage();
            EmptyCallback callback = new EmptyCallback();
            // Blank strings fill the two text arguments after the message, and EmptyCallback makes
            // confirming or cancelling do nothing further; the dialog is shown on the child
            // fragment manager with an empty tag.
            AlertDialogFragment dialog = AlertDialogFragment.Factory.newInstance(title, message, "", "", true, callback);
            dialog.show(fragment.getChildFragmentManager(), "");
        }
        return b0.l.a;
    }

    public TripLiveDataHandler(AddMembersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
