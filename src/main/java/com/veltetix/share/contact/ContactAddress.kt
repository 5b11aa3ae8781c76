/*
 * Parcelable holder of one labelled contact address, with both fields nullable.
 */
package com.veltetix.share.contact

import android.os.Parcel
import android.os.Parcelable

/**
 * 联系人地址
 */
data class ContactAddress(
    val label: String? = null,
    val address: String? = null
) : Parcelable {

    /**
     * The write order, label then address, must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(address)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactAddress> {
        /**
         * Null strings survive the round trip as null.
         */
        override fun createFromParcel(parcel: Parcel): ContactAddress =
            ContactAddress(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ContactAddress?> = arrayOfNulls(size)
    }
}
