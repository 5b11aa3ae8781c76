/*
 * Maps a contact to one of sixteen built-in avatar drawables, by id for saved contacts and by
 * nickname hash otherwise.
 */
package com.veltetix.share.contact

import com.kj.infinite.R

/**
 * 默认头像工具
 * 同一个种子始终得到同一张内置头像
 */
object ContactAvatarHelper {

    private val avatarResIds = intArrayOf(
        R.drawable.ic_avatar_1,
        R.drawable.ic_avatar_2,
        R.drawable.ic_avatar_3,
        R.drawable.ic_avatar_4,
        R.drawable.ic_avatar_5,
        R.drawable.ic_avatar_6,
        R.drawable.ic_avatar_7,
        R.drawable.ic_avatar_8,
        R.drawable.ic_avatar_9,
        R.drawable.ic_avatar_10,
        R.drawable.ic_avatar_11,
        R.drawable.ic_avatar_12,
        R.drawable.ic_avatar_13,
        R.drawable.ic_avatar_14,
        R.drawable.ic_avatar_15,
        R.drawable.ic_avatar_16
    )

    /** 按种子取头像，空种子取第一张 */
    fun pickAvatarResId(seed: String?): Int {
        if (seed.isNullOrEmpty()) return avatarResIds[0]
        // floorMod keeps the index in 0..15 even for negative hash codes; a hash of -3 gives 13.
        return avatarResIds[Math.floorMod(seed.hashCode(), avatarResIds.size)]
    }

    /** 已保存的联系人按 id 取头像（改名不换头像），未保存的按昵称取 */
    fun getDefaultAvatarRes(id: Long, nickname: String): Int {
        // Ids start at 1, so id 1 gives index 0, id 16 gives 15 and id 17 wraps back to 0.
        if (id > 0L) return avatarResIds[Math.floorMod(id - 1, avatarResIds.size.toLong()).toInt()]
        return pickAvatarResId(nickname)
    }
}
