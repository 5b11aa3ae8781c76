/*
 * One private-space file with its path, name, size, module type, time, duration and a mutable
 * selection flag. It is made Parcelable by hand so lists of it can travel in intents.
 */
package com.veltetix.share.datdabean

import android.os.Parcel
import android.os.Parcelable

// 私密空间中的一个文件
data class EncryptedFileItem(
    val filePath: String,
    val fileName: String,
    val size: Long,
    val type: ModuleType,
    val time: Long,
    val duration: Long = 0,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeLong(size)
        // The enum is written as its name; valueOf on read throws for a name that ModuleType
        // lacks.
        parcel.writeString(type.name)
        parcel.writeLong(time)
        parcel.writeLong(duration)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EncryptedFileItem> {
        /**
         * Reads in the write order; a null path, name or type string throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): EncryptedFileItem {
            return EncryptedFileItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                ModuleType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EncryptedFileItem?> {
            return arrayOfNulls(size)
        }
    }
}
