/*
 * Before each Robolectric test sets up its application state, this registers a provider named
 * "AndroidKeyStore" that supplies an AES KeyGenerator and a KeyStore. Both share one static
 * synchronized map from alias to key. Generating a key under a spec with an alias stores it in
 * that map, and the store reads, lists, overwrites and deletes entries of the same map. Nothing is
 * persisted, so keys last for the JVM and carry across tests rather than being reset for each one.
 */
package com.evnemex.app.testing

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
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric has no "AndroidKeyStore" provider, which the app's EncryptedSharedPreferences
 * (MasterKeys, Tink) need. Before every Robolectric test this registers an in-memory one: AES keys
 * made by KeyGenerator under a KeyGenParameterSpec alias, read back through KeyStore. Found by
 * Robolectric through META-INF/services.
 */
class AndroidKeyStoreStandIn : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The lookup by name keeps one registration, so later setups reuse the provider already
        // installed and, with it, the same key map.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider(NAME, "1.0", "in-memory stand-in for the Android key store") {
        init {
            // JCA builds these classes by reflection from their names, so Store and Generator need
            // public no-argument constructors.
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()

        // The spec is the sandbox's KeyGenParameterSpec, so its alias is read reflectively.
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A null spec leaves alias null. A spec class without getKeystoreAlias makes getMethod
            // throw NoSuchMethodException.
            alias = params?.javaClass?.getMethod("getKeystoreAlias")?.invoke(params) as String?
            if (random != null) this.random = random
        }

        /**
         * These inits ignore key size and keep any alias from an earlier spec init.
         */
        override fun engineInit(random: SecureRandom?) = Unit

        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            // The key is always 32 random bytes (AES-256), whatever key size was asked for.
            val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES")
            // A repeated alias replaces the earlier key. Without an alias, the key is returned but
            // the Store never sees it.
            alias?.let { KEYS[it] = key }
            return key
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = KEYS[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the moment of the query, not when the key was made.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in KEYS) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            KEYS[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            KEYS.remove(alias)
        }
        /**
         * The enumeration walks a copy taken now, so later changes to the map do not show in it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(KEYS.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in KEYS
        override fun engineSize(): Int = KEYS.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in KEYS
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing, so a KeyStore.load call only readies the store and never
         * changes its entries.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val KEYS: MutableMap<String, Key> = Collections.synchronizedMap(HashMap())
    }
}
