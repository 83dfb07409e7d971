/*
 * Value object holding three map positions: a north-west corner, a center and a south-east corner,
 * each of which may be null. equals, hashCode and toString use all three fields, so instances with
 * equal corners and center compare equal and hash alike.
 */
package app.home.map;


import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class AreaCoordinates {
    public final LatLng cornerNW;
    public final LatLng center;
    public final LatLng cornerSE;

    /**
     * Every position is null.
     */
    public AreaCoordinates() {
        this.cornerNW = null;
        this.center = null;
        this.cornerSE = null;
    }

    public AreaCoordinates(LatLng latLng, LatLng latLng2, LatLng latLng3) {
        this.cornerNW = latLng;
        this.center = latLng2;
        this.cornerSE = latLng3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AreaCoordinates) {
                AreaCoordinates areaCoordinates = (AreaCoordinates) obj;
                if (Intrinsics.areEqual(this.cornerNW, areaCoordinates.cornerNW) && Intrinsics.areEqual(this.center, areaCoordinates.center) && Intrinsics.areEqual(this.cornerSE, areaCoordinates.cornerSE)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LatLng latLng = this.cornerNW;
        int i = 0;
        // Combines the hashes as (nw * 31 + center) * 31 + se, with null counting as 0; for
        // example, an all-null instance hashes to 0.
        int hashCode = (latLng != null ? latLng.hashCode() : 0) * 31;
        LatLng latLng2 = this.center;
        int hashCode2 = (hashCode + (latLng2 != null ? latLng2.hashCode() : 0)) * 31;
        LatLng latLng3 = this.cornerSE;
        if (latLng3 != null) {
            i = latLng3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // The text starts with the label AISAreaCoordinates and uses field names that differ from
        // the Java fields.
        StringBuilder builder = f.b.a.a.a.n("AISAreaCoordinates(cornerNWCoordinates=");
        builder.append(this.cornerNW);
        builder.append(", centerCoordinates=");
        builder.append(this.center);
        builder.append(", cornerSECoordinates=");
        builder.append(this.cornerSE);
        builder.append(")");
        return builder.toString();
    }
}
