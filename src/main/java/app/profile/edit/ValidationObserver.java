/*
 * One observer class serves both canSave sources, told apart by sourceId: 0 for the name LiveData
 * and 1 for the avatar Uri. Each change reruns updateSaveEnabled, which reads both values itself,
 * so the delivered value is only cast.
 */
package app.profile.edit;

import android.net.Uri;

import androidx.lifecycle.Observer;

public final class ValidationObserver implements Observer {
    public final int sourceId;
    public final Object viewModel;

    @Override
    public final void onChanged(Object value) {
        switch (this.sourceId) {
            case 0: {
                String it = (String) value;
                ProfileEditViewModel.updateSaveEnabled((ProfileEditViewModel) this.viewModel);
                break;
            }
            case 1: {
                Uri it = (Uri) value;
                ProfileEditViewModel.updateSaveEnabled((ProfileEditViewModel) this.viewModel);
                break;
            }
            default:
                // Any other sourceId throws, since throwing null raises a NullPointerException.
                throw null;
        }
    }

    public ValidationObserver(int sourceId, Object viewModel) {
        this.sourceId = sourceId;
        this.viewModel = viewModel;
    }
}
