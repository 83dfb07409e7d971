/*
 * Stores Location values on a BoatInfoOverlay and calls update() after each one; null locations
 * are ignored. Kind 0 sets userLocation, and kind 1 sets memberLocation and switches mode to
 * MEMBER.
 */
package app.ui.boatinfo;

import com.lordevel.iqnautics_android.data.models.Location;

import y.o.e0_2;

public final class BoatLocationObserver<T> implements e0_2 {
    public final int kind;
    public final Object owner;

    public BoatLocationObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // y.o.e0_2
    public final void a(Object obj) {
        Location location = (Location) obj;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (location != null) {
                ((BoatInfoOverlay) this.owner).memberLocation = location;
                // mode is set before update() so update sees MEMBER, and it is set again
                // afterwards so it is still MEMBER on return, whatever update() does to it.
                BoatType boatType = BoatType.MEMBER;
                ((BoatInfoOverlay) this.owner).mode = boatType;
                ((BoatInfoOverlay) this.owner).update();
                ((BoatInfoOverlay) this.owner).mode = boatType;
            }
        } else if (location != null) {
            ((BoatInfoOverlay) this.owner).userLocation = location;
            ((BoatInfoOverlay) this.owner).update();
        }
    }
}
