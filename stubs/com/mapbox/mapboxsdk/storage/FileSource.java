// Stand-in for the Mapbox map SDK's FileSource (the native tile/style downloader). The stand-in map downloads
// nothing, so there is nothing to activate or deactivate.
package com.mapbox.mapboxsdk.storage;

import android.content.Context;

public final class FileSource {
    private static final FileSource INSTANCE = new FileSource();

    private FileSource() {
    }

    /** getInstance(context) */
    public static FileSource b(Context context) {
        return INSTANCE;
    }

    public void activate() {
    }

    public void deactivate() {
    }
}
