package com.lordevel.iqnautics_android.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of an action sheet: an optional drawable and a string resource. Parcelable, so a list of
 * them travels in the sheet's arguments.
 */
data class BottomAction(
    val iconRes: Int?,
    val nameRes: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(iconRes)
        parcel.writeInt(nameRes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomAction> {
            override fun createFromParcel(parcel: Parcel): BottomAction =
                BottomAction(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readInt())

            override fun newArray(size: Int): Array<BottomAction?> = arrayOfNulls(size)
        }
    }
}
