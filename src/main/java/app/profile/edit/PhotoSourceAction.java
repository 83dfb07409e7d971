/*
 * Handles the choice made in the photo-source action sheet. Taking a photo needs read and write
 * storage permission and then calls the fragment's takePhoto. Picking needs read permission and
 * then opens the system document picker for images. When a permission is missing it is requested
 * instead, and the action is not run in that call. Any other action is ignored.
 */
package app.profile.edit;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordevel.iqnautics_android.data.models.BottomAction;
import com.lordevel.iqnautics_android.data.models.BottomActionKt;

import app.glide.alert.ActionSelectListener;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import permissions.dispatcher.PermissionUtils;

public final class PhotoSourceAction implements ActionSelectListener {
    public final EditProfileFragment fragment;

    @Override
    public void onActionChosen(BottomAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, BottomActionKt.getTAKE_PHOTO())) {
            EditProfileFragment target = this.fragment;
            Intrinsics.checkNotNullParameter(target, "$this$takePhotoWithPermissionCheck");
            FragmentActivity activity = target.requireActivity();
            String[] requiredPermissions = PhotoPermissions.storagePermissions;
            // Arrays.copyOf hands the varargs check its own copy of the shared static array.
            if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
                target.takePhoto();
            } else {
                // Code 2 marks the take-photo permission request; Android hands it back in
                // onRequestPermissionsResult.
                target.requestPermissions(PhotoPermissions.storagePermissions, 2);
            }
        } else if (Intrinsics.areEqual(action, BottomActionKt.getPICK_PHOTO())) {
            Fragment target = this.fragment;
            Intrinsics.checkNotNullParameter(target, "$this$pickImageWithPermissionCheck");
            FragmentActivity activity = target.requireActivity();
            String[] requiredPermissions = PhotoPermissions.readPermissions;
            if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
                // OPEN_DOCUMENT with the openable category limits the picker to images that can be
                // opened as a stream; the result arrives in onActivityResult under request code 2.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                target.startActivityForResult(intent, 2);
            } else {
                // Code 1 marks the pick-image permission request, keeping it apart from the
                // take-photo code 2.
                target.requestPermissions(PhotoPermissions.readPermissions, 1);
            }
        }

    }

    public PhotoSourceAction(EditProfileFragment fragment2) {
        fragment = fragment2;
    }
}
