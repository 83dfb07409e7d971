/*
 * Connects the edit-profile views to ProfileEditViewModel: clicks, typing and back presses go to
 * listener objects holding this fragment, and the view model's LiveData fields are observed with
 * the view's lifecycle. A new avatar picture arrives in two steps. A granted permission answer in
 * onRequestPermissionsResult starts the camera or the document picker, then onActivityResult puts
 * the chosen URI into avatarUri. From onCreate to onDestroy the stored user is attached as a
 * source of currentUser.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import com.iqnautics.app.R;

import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.event.EventObserver;
import app.extensions.FragmentExtensionsKt;
import app.ids.ResourceIds;
import app.navigation.screens.Screen;

import b0.r.c.h;
import b0.r.c.p;

import java.util.HashMap;

import permissions.dispatcher.PermissionUtils;

import app.base.ui.ViewModelFactoryProvider;

import x.a.a.a.a;

/**
 * The edit-profile screen: the display name, the avatar (taken with the camera or picked from the
 * photos) and the account's deletion. Views are cached by id, and the cache is emptied when the
 * view is destroyed.
 */
public final class EditProfileFragment extends CleanupFragment {
    public final b0.d viewModel$delegate = a.w(this, p.a(ProfileEditViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));
    public HashMap viewCache;
    /**
     * Where the camera writes the photo it takes; read back when the camera returns.
     */
    public Uri photoUri;
    /**
     * Kept so onDestroy removes exactly the LiveData onCreate attached; null when nothing is
     * attached.
     */
    private LiveData cachedUserSource;

    public final ProfileEditViewModel getViewModel() {
        return (ProfileEditViewModel) viewModel$delegate.getValue();
    }

    /**
     * Leaves the screen, back to the settings.
     */
    public static final void handleBackPress(EditProfileFragment fragment) {
        FragmentExtensionsKt.navigateBack(fragment, Screen.editProfile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may run while this fragment is recreated, so the target URI is restored here
        // to be found again in onActivityResult.
        if (savedInstanceState != null) {
            this.photoUri = savedInstanceState.getParcelable("photoUri");
        }
        ProfileEditViewModel viewModel = this.getViewModel();
        // Attached in onCreate, not onViewCreated, so a fragment that gets a new view when it
        // returns from the back stack attaches the source only once.
        this.cachedUserSource = viewModel.userRepository.getCachedUser();
        viewModel.currentUser.addSource(this.cachedUserSource, new UserObserver(viewModel));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", this.photoUri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes a second call do nothing. The view model can outlive the
        // fragment, so without removal the source would stay attached to it.
        if (this.cachedUserSource != null) {
            this.getViewModel().currentUser.removeSource(this.cachedUserSource);
            this.cachedUserSource = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.g(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The same listener class serves the close button, the avatar and the delete button, told
        // apart by its first argument.
        this.findCachedView(ResourceIds.btClose).setOnClickListener(new AccountClickListener(0, this));
        ((ImageView) this.findCachedView(ResourceIds.ivAvatar)).setOnClickListener(new AccountClickListener(1, this));
        this.findCachedView(ResourceIds.btDelete).setOnClickListener(new AccountClickListener(2, this));
        ((TextView) this.findCachedView(ResourceIds.btSave)).setOnClickListener(new SaveClickListener(this));
        ((AppCompatEditText) this.findCachedView(ResourceIds.etDisplayName)).addTextChangedListener(new DisplayNameTextWatcher(this));
        // Tied to the view's lifecycle, so the callback is removed with the view instead of piling
        // up each time the view is recreated.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackPressCallback(this, true));
        ProfileEditViewModel viewModel = this.getViewModel();
        // Observers use the view's lifecycle, not the fragment's, so a recreated view does not
        // receive a second copy of each.
        viewModel.currentUser.observe(this.getViewLifecycleOwner(), new AvatarObserver(this));
        viewModel.displayName.observe(this.getViewLifecycleOwner(), new DisplayNameObserver(this));
        viewModel.avatarUri.observe(this.getViewLifecycleOwner(), new AvatarUriObserver(this));
        viewModel.canSave.observe(this.getViewLifecycleOwner(), new SaveButtonObserver(1, this));
        viewModel.isLoading.observe(this.getViewLifecycleOwner(), new SaveButtonObserver(0, this));
        viewModel.errorEvent.observe(this.getViewLifecycleOwner(), new EventObserver(new ErrorDisplayHandler(this)));
        // The stored user shows at once; the server's copy replaces it when it arrives.
        viewModel.userRepository.getProfile(a.V(viewModel)).observe(this.getViewLifecycleOwner(), new ResourceStatusObserver(viewModel));
    }

    /**
     * Opens the camera; the photo goes to a new picture in the media store.
     */
    public final void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null; onActivityResult then stores nothing, since it checks photoUri.
        this.photoUri = this.requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the picture to photoUri, so the result reads
        // photoUri rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.photoUri);
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK ends here. For the camera, the row takePhoto inserted is
        // deleted so it does not linger; a cancelled picker has nothing to undo.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1 && this.photoUri != null) {
                this.requireContext().getContentResolver().delete(this.photoUri, null, null);
                this.photoUri = null;
            }
            return;
        }
        if (requestCode == 1 && this.photoUri != null) {
            this.getViewModel().avatarUri.setValue(this.photoUri);
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            this.getViewModel().avatarUri.setValue(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing opens unless every permission in the answer was granted.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        // Permission code 1 leads to the picker, whose activity code is 2, and permission code 2
        // leads to the camera, activity code 1; the two numberings are separate.
        if (requestCode == 1) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            this.startActivityForResult(intent, 2);
        } else if (requestCode == 2) {
            this.takePhoto();
        }
    }

    @Override
    public void cleanup() {
        // Cached views belong to the old view hierarchy; emptying the cache makes lookups on a new
        // view search it afresh.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null before the view exists or after it is gone.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On the first call for btSave the map has no entry, so the root is searched and the
        // result stored; later calls return the stored view. A null stored for a missing id is
        // searched again each time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public View _$_findCachedViewById(int id) {
        return this.findCachedView(id);
    }
}
