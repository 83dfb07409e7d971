/*
 * Represents a named map point shown as a MapItem on the Mapbox map and passed between Android
 * components as a Parcelable. The parcel holds name, description, latitude, longitude, then
 * timestamp, and the Parcel constructor reads them back in that order. Equality and hashing use
 * only the four constructor values, never timestamp.
 */
package com.lordevel.iqnautics_android.data.models

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.mapbox.mapboxsdk.geometry.LatLng
import y.f.f_2

data class MapLocation(
    val name: String,
    val description: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable, MapItem {

    /**
     * Built from coordinates alone, e.g. 12.5 and -3.0 give "Location12.5--3.0", so two locations
     * at one spot share an id.
     */
    override fun getAnnotationId(): String
        = "Location$latitude-$longitude"
    val location: LatLng
        get() = LatLng(latitude, longitude)

    override fun getMapDisplayName(): String
        = name

    var timestamp: Long? = null

    /**
     * Null strings read back as empty; this read order must match writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
        ,
        source.readDouble(),
        source.readDouble()
    ) {
        // writeValue tags the type, so a null timestamp comes back as null.
        timestamp = source.readValue(Long::class.java.classLoader) as? Long
    }

    override fun loadAvatar(
        context: Context,
        avatarCache: androidx.collection.LruCache<String, Bitmap>,
        completion: (Bitmap) -> Unit
    ) {
        // Nothing for this class
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(name)
        this.writeString(description)
        this.writeDouble(latitude)
        this.writeDouble(longitude)
        this.writeValue(timestamp)
    }

    /**
     * compareTo on the doubles makes NaN equal NaN and 0.0 differ from -0.0, matching Double
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is MapLocation
                && name == other.name
                && description == other.description
                && latitude.compareTo(other.latitude) == 0
                && longitude.compareTo(other.longitude) == 0
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapLocation(" +
                "name=$name, " +
                "description=$description, " +
                "latitude=$latitude, " +
                "longitude=$longitude)"
    }


    companion object CREATOR : Parcelable.Creator<MapLocation> {
        override fun createFromParcel(source: Parcel): MapLocation {
            return MapLocation(source)
        }

        override fun newArray(size: Int): Array<MapLocation?> {
            return arrayOfNulls(size)
        }
    }

}
