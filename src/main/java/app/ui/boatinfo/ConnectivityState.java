/*
 * Mutable holder pairing a view group with a connection flag that starts true;
 * ConnectivityErrorUpdater reads both.
 */
package app.ui.boatinfo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ConnectivityState {
    public boolean connected;
    @NonNull public final ViewGroup view;

    public ConnectivityState(@NonNull ViewGroup view) {
        super();
        this.view = view;
        this.connected = true;
    }
}
