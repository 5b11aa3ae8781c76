/*
 * Stores strings, ints and booleans in an encrypted SharedPreferences file named by SP_NAME. Key
 * names are encrypted with AES-256-SIV and values with AES-256-GCM, under an AES-256-GCM master
 * key. init must run before any other method, because otherwise the lateinit sharedPreferences
 * throws UninitializedPropertyAccessException. Each write uses apply, so a read right after it in
 * the same process already sees the new value, while the disk write finishes later.
 */
package com.veltetix.share.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object SecureSpHelper {
    private const val SP_NAME = "my_secure_prefs"
    /**
     * A later call to init replaces this instance.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * 初始化，读写前需调用一次
     */
    fun init(context: Context) {
        // 获取或创建主密钥
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // 初始化 EncryptedSharedPreferences
        sharedPreferences = EncryptedSharedPreferences.create(
            context,
            SP_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // ===== String =====
    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * A missing key returns defaultValue, which is null unless the caller passes one.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    // ===== Int =====
    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * A missing key returns 0 unless another default is given.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    // ===== Boolean =====
    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    // ===== Remove =====
    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    // ===== Clear All =====
    fun clear() {
        // Removes every key in this file, including keys written by other callers.
        sharedPreferences.edit().clear().apply()
    }
}
