// Stand-in for the renamed androidx.work.NetworkType.
package y.e0;

import androidx.work.NetworkType;

public enum i {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED;

    /** The real NetworkType of the same name. */
    public NetworkType real() {
        return NetworkType.valueOf(name());
    }
}
