/*
 * Holds one media entry with a mutable selection flag and writes it to a Parcel by hand.
 * writeToParcel and createFromParcel must handle the six fields in the same order and with the
 * same types.
 */
package com.veltetix.share.utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaItem(
    val uri: Uri,
    val name: String,
    val mimeType: String,
    val durationMs: Long = 0,
    val size: Long = 0,
    var isSelected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(mimeType)
        parcel.writeLong(durationMs)
        parcel.writeLong(size)
        // The Boolean is stored as an int, 1 or 0, and is read back as selected whenever it is
        // nonzero.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the Parcelable machinery finds the static creator field
     * under that name.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // A null uri, name or mimeType in the parcel throws here because of !!.
            return MediaItem(
                parcel.readParcelable(MediaItem::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
