package com.lordevel.iqnautics_android.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a bottom action sheet: an optional icon and its label. Parcelable, since the sheet
 * gets its actions in its arguments.
 */
data class BottomAction(val iconRes: Int?, val nameRes: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(iconRes)
        parcel.writeInt(nameRes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomAction> {
        override fun createFromParcel(parcel: Parcel): BottomAction =
            BottomAction(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readInt())

        override fun newArray(size: Int): Array<BottomAction?> = arrayOfNulls(size)
    }
}
