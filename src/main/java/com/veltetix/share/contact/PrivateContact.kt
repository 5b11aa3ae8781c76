/*
 * Contact record that can be passed through a Parcel. It has a hand-written writer and Creator
 * that must stay in the same field order, and each address is handed to ContactAddress's own
 * parcel code.
 */
package com.veltetix.share.contact

import android.os.Parcel
import android.os.Parcelable

/**
 * 私有联系人数据实体
 */
data class PrivateContact(
    val id: Long = 0,
    val nickname: String,
    val phone: String? = null,
    val wechat: String? = null,
    val tags: List<String> = emptyList(),
    val avatarPath: String? = null,
    val remark: String? = null,
    val addresses: List<ContactAddress> = emptyList(),
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nickname)
        parcel.writeString(phone)
        parcel.writeString(wechat)
        parcel.writeStringList(tags)
        parcel.writeString(avatarPath)
        parcel.writeString(remark)
        // The address count goes first so the Creator knows how many ContactAddress records to
        // read back. An empty list writes 0 and reads back as an empty list.
        parcel.writeInt(addresses.size)
        addresses.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PrivateContact> {
        /**
         * Arguments are positional and must follow writeToParcel's order exactly. The nickname and
         * tags are always written non-null, so the !! assertions hold for parcels produced by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PrivateContact = PrivateContact(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readString(),
            mutableListOf<ContactAddress>().apply { repeat(parcel.readInt()) { add(ContactAddress.CREATOR.createFromParcel(parcel)) } },
            parcel.readLong(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<PrivateContact?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateContact> = Creator()
    }

}
