/*
 * Creates, looks up and deletes key pairs in the key store named by each profile's provider.
 * ensureKeyPairs goes through the profiles, and for each one that is forced or has no entry yet,
 * it deletes the alias and generates a pair through that provider; the pair is only logged, not
 * returned. Readers later fetch keys with getKeyPair, getPublicKey or getPrivateKey. These reload
 * the key store on each call and throw ApiException when the alias holds no private key entry.
 */
package app.security

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.util.Log
import app.common.getLogTag
import app.common.isAtLeastMarshmallow
import app.common.logMessage
import exception.ApiException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey

/**
 * Manages cryptographic keys
 *
 */
object KeyStoreManager {

    /**
     * Generates a KeyPair with the profile's algorithm, provider and parameters.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun generateKeyPairLegacy(generationProfile: KeyGenerationProfile): KeyPair {
        // Every failure propagates to the caller here, and nothing returns null.
        val keyGenerator = KeyPairGenerator.getInstance(
                generationProfile.keyProfile.algorithm,
                generationProfile.keyProfile.keyProvider)

        keyGenerator.initialize(generationProfile.algorithmParameterSpec)
        return keyGenerator.generateKeyPair()
    }

    /**
     * Generates a KeyPair; any failure propagates to the caller.
     *
     * @throws RuntimeException wrapping a [NoSuchProviderException], [NoSuchAlgorithmException]
     * or [InvalidAlgorithmParameterException].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun generateKeyPairApi23(generationProfile: KeyGenerationProfile): KeyPair? {
        // Every exception leaves through the catch block, so reaching the return means
        // generateKeyPair has completed.
        var generator: KeyPair? = null
        try {
            val keyGenerator = KeyPairGenerator.getInstance(
                    generationProfile.keyProfile.algorithm,
                    generationProfile.keyProfile.keyProvider)
            keyGenerator.initialize(generationProfile.algorithmParameterSpec)
            generator = keyGenerator.generateKeyPair()
        } catch (exception: Exception) {
            // Provider, algorithm and parameter failures are wrapped. Any other exception
            // is rethrown as is.
            when (exception) {
                is NoSuchProviderException,
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException -> {
                    throw RuntimeException(exception)
                }
                else -> {
                    throw exception
                }
            }
        }
        return generator
    }

    /**
     * Returns the entry only when it is a private key entry. A missing entry, an entry of another
     * kind, or any exception is logged and gives null, and getPrivateKey and getPublicKey turn
     * that null into ApiException.
     */
    private fun loadPrivateKeyEntry(keyProfile: KeyProfile): KeyStore.PrivateKeyEntry? {
        var privateKeyEntry: KeyStore.PrivateKeyEntry? = null
        try {
            // get the keystore
            val ks = KeyStore.getInstance(keyProfile.keyProvider)
            ks.load(null)

            // get the key entry from the keystore entries
            val entry = ks.getEntry(keyProfile.alias, null)
            if (entry == null) {
                Log.w("KeyStoreManager", "No Key found under alias " + keyProfile + ".alias")
                Log.w("KeyStoreManager", "Exiting signData()...")
                return null
            }

            if (entry !is KeyStore.PrivateKeyEntry) {
                Log.w("KeyStoreManager", "Not an instance of a PrivateKeyEntry")
                Log.w("KeyStoreManager", "Exiting signData())...")
                return null
            }
            privateKeyEntry = entry
        } catch (e: Exception) {
            Log.e("KeyStoreManager", e.message, e)
        }
        return privateKeyEntry
    }

    /**
     * Create Key Pair if nonexistent or forced to sign data
     *
     * @param generationProfile - Profile used for the new KeyPair
     * @param forceKeySigning   - Boolean flag to force the creation of a new [KeyPair]
     */
    private fun ensureKeyPair(generationProfile: KeyGenerationProfile,
                              forceKeySigning: Boolean) {
        // Uses the non-short-circuit or, so hasKey runs even when forceKeySigning is true. For
        // example, with force false and the alias present nothing happens; with force true the old
        // entry is deleted and a fresh pair is generated.
        if (forceKeySigning or !hasKey(generationProfile.keyProfile)) {
            // Errors from the delete are logged and ignored, so a failed delete does not stop
            // generation.
            deleteKeyQuietly(generationProfile.keyProfile)

            // Both branches call the same generator; only the Marshmallow branch wraps provider,
            // algorithm and parameter exceptions in RuntimeException.
            val keyPair = if (isAtLeastMarshmallow()) {
                generateKeyPairApi23(generationProfile)
            } else {
                generateKeyPairLegacy(generationProfile)
            }

            if (keyPair != null) {
                logMessage("KeyStoreManager", "Generated public key is: ${keyPair.public}")
                logMessage("KeyStoreManager", "Generated a private key")
            } else {
                logMessage("KeyStoreManager", "Cannot generate public key")
                logMessage("KeyStoreManager", "Cannot generate private key")
            }
        }
    }

    /**
     * Only KeyStoreException is caught; other exceptions from loading the key store in deleteKey
     * still reach ensureKeyPair.
     */
    private fun deleteKeyQuietly(keyProfile: KeyProfile) {
        try {
            deleteKey(keyProfile)
        } catch (e: KeyStoreException) {
            Log.e(getLogTag(this), e.message, e)
        }
    }

    /**
     * Load existing KeyPair for the given profile.
     */
    fun getKeyPair(keyProfile: KeyProfile): KeyPair {
        // Loads the key store twice, once for each key, and both reads must find a private key
        // entry under the alias or ApiException is thrown.
        val publicKey = getPublicKey(keyProfile)
        val privateKey = getPrivateKey(keyProfile)
        return KeyPair(publicKey, privateKey)
    }

    fun getPrivateKey(keyProfile: KeyProfile): PrivateKey {
        val keystoreEntry = loadPrivateKeyEntry(keyProfile)

        return keystoreEntry?.privateKey ?: throw ApiException()
    }

    fun getPublicKey(keyProfile: KeyProfile): PublicKey {
        val keystoreEntry = loadPrivateKeyEntry(keyProfile)

        // The public key is taken from the certificate stored with the private key entry, so an
        // entry without a certificate also ends in ApiException.
        return keystoreEntry?.certificate?.publicKey ?: throw ApiException()
    }

    fun ensureKeyPairs(profile: Array<KeyGenerationProfile>, forceKeySigning: Boolean) {
        profile.forEach {
            ensureKeyPair(it, forceKeySigning)
        }
    }

    /**
     * Check if key exists
     *
     * @return `true` if existing
     * `false` if not existing
     */
    @SuppressLint("ObsoleteSdkInt")
    fun hasKey(keyProfile: KeyProfile): Boolean {
        // Any exception, including a missing provider, is logged and reported as false, so
        // ensureKeyPair then treats the key as absent.
        return try {
            val keyStore = KeyStore.getInstance(keyProfile.keyProvider)
            keyStore.load(null)
            keyStore.containsAlias(keyProfile.alias)
        } catch (e: Exception) {
            Log.e("KeyStoreManager", e.message, e)
            false
        }
    }

    /**
     * Delete key
     */
    fun deleteKey(profile: KeyProfile) {
        val ks = KeyStore.getInstance(profile.keyProvider)
        ks.load(null)
        ks.deleteEntry(profile.alias)
    }
}
