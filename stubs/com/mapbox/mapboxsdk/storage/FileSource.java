// Stand-in for the Mapbox map SDK's FileSource (the native tile/style downloader). The stand-in downloads nothing;
// it keeps how many map views have it activated.
package com.mapbox.mapboxsdk.storage;

import android.content.Context;

public final class FileSource {
    private static FileSource instance;

    private final Context context;
    private int activeCount;

    private FileSource(Context context) {
        this.context = context;
    }

    /** getInstance(context); one per application context (a new test application gets a new one). */
    public static synchronized FileSource b(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new FileSource(appContext);
        }
        return instance;
    }

    public void activate() {
        activeCount++;
    }

    public void deactivate() {
        activeCount--;
    }

    public boolean isActivated() {
        return activeCount > 0;
    }
}
