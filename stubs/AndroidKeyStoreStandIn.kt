/*
 * Stand-in for the device's hardware keystore (the "AndroidKeyStore" JCA provider), which the host lacks
 * under Robolectric. An in-memory KeyStore and an AES KeyGenerator that takes a KeyGenParameterSpec, so
 * androidx.security.crypto.MasterKey and EncryptedSharedPreferences (SecureSpHelper) work. Installed by
 * StandInApp before MyApp.onCreate.
 */
package com.veltetix.share.stubs

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {

    const val NAME = "AndroidKeyStore"

    /** Adds the provider once per process (last in the list, like the device's own). */
    @Synchronized
    fun install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(StandInProvider())
        }
    }

    private class Entry(val key: Key, val created: Date)

    private class StandInProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {
        /**
         * Keys live only in this map for the life of the process, whereas the device keystore
         * keeps them across app restarts.
         */
        private val store = ConcurrentHashMap<String, Entry>()

        init {
            putService(object : Service(this, "KeyStore", NAME, StandInKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInKeyStore(store)
            })
            putService(object : Service(this, "KeyGenerator", "AES", StandInAesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInAesKeyGenerator(store)
            })
        }
    }

    private class StandInKeyStore(private val entries: ConcurrentHashMap<String, Entry>) : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, Date())
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            entries[alias] = Entry(SecretKeySpec(key, "AES"), Date())
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            throw UnsupportedOperationException("certificates are not kept")
        }
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /**
     * Generates an AES key under the spec's keystoreAlias. The spec is read by method name, because
     * android.security.keystore.KeyGenParameterSpec may come from another Robolectric sandbox.
     */
    private class StandInAesKeyGenerator(private val entries: ConcurrentHashMap<String, Entry>) : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            throw IllegalStateException("Cannot initialize without a KeyGenParameterSpec")
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            if (params == null || params.javaClass.name != "android.security.keystore.KeyGenParameterSpec") {
                throw java.security.InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            }
            // Only the alias and the key size are read from the spec; purposes, block modes,
            // paddings and authentication settings are ignored, whereas the device keystore
            // enforces them on the key.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            keySize = if (size > 0) size else 256
            if (random != null) this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw IllegalStateException("Cannot initialize without a KeyGenParameterSpec")
        }

        override fun engineGenerateKey(): SecretKey {
            val target = alias ?: throw IllegalStateException("Not initialized")
            // The key is a plain SecretKeySpec whose getEncoded returns its bytes, unlike a device
            // keystore key, whose material stays inside the keystore and whose getEncoded gives
            // null.
            val key = SecretKeySpec(ByteArray(keySize / 8).also { random.nextBytes(it) }, "AES")
            entries[target] = Entry(key, Date())
            return key
        }
    }
}
