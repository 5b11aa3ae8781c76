/*
 * Helpers that convert between Contact and ContactEntity and that split or join the
 * comma-separated remark field.
 */
@file:JvmName("ContactKt")

package com.veltetix.share.contact.dao

// 去掉空字符串
fun Contact.remarkList(): List<String> {
    // Example: " a, ,b" gives ["a", "b"]; a null remark gives an empty list.
    return remark?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}

fun buildRemarkFromList(list: List<String>): String {
    // Trims each item before joining, so [" a", "b "] gives "a,b".
    return list.joinToString(",") { it.trim() }
}

fun Contact.toEntity() = ContactEntity(
    id = id,
    nickname = nickname,
    phone = phone,
    wechat = wechat,
    qq = qq,
    avatarPath = avatarPath,
    remark = remark,
)

fun ContactEntity.toModel() = Contact(
    id = id,
    nickname = nickname,
    phone = phone,
    wechat = wechat,
    qq = qq,
    avatarPath = avatarPath,
    remark = remark,
)
