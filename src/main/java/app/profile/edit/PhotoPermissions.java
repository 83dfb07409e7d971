/*
 * Permission sets checked by PhotoSourceAction: read access alone for picking an image, and read
 * plus write storage for taking a photo.
 */
package app.profile.edit;

public final class PhotoPermissions {
    public static final String[] readPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
}
