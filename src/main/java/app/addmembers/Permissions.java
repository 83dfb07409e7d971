/*
 * Holds the runtime permission array, which asks only for read access to contacts.
 */
package app.addmembers;

import android.Manifest;

public final class Permissions {
    public static final String[] contactPermissions = new String[]{Manifest.permission.READ_CONTACTS};
}
