/*
 * Converts Contact models to entities for ContactDao and back, choosing insert or update by
 * whether the id is still 0.
 */
package com.veltetix.share.contact.dao

class ContactRepository(private val contactDao: ContactDao) {

    suspend fun save(contact: Contact): Contact {
        return if (contact.id != 0L) {
            // 有 id，说明是编辑，更新
            contactDao.update(contact.toEntity())
            contact
        } else {
            // 没有 id，说明是新增
            val id = contactDao.insert(contact.toEntity())
            // Returns the contact carrying the generated id, so saving it again updates the row
            // instead of inserting a new one.
            contact.copy(id = id)
        }
    }

    suspend fun getAll(): List<Contact> = contactDao.getAll().map { it.toModel() }

    suspend fun getById(id: Long): Contact? = contactDao.getById(id)?.toModel()

    suspend fun delete(contact: Contact) = contactDao.delete(contact.toEntity())
}
