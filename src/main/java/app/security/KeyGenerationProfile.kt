/*
 * Pairs a key profile (alias, provider, algorithm) with the parameter spec that initializes the
 * key pair generator, and KeyStoreManager reads both when it creates a pair. Equality and hashing
 * use both fields.
 */
package app.security

import java.security.spec.AlgorithmParameterSpec

class KeyGenerationProfile(val keyProfile: KeyProfile,
                           val algorithmParameterSpec: AlgorithmParameterSpec) {

    override fun toString(): String {
        return "KeyGenerationProfile(keyProfile=$keyProfile, algorithmParameterSpec=$algorithmParameterSpec)"
    }

    override fun hashCode(): Int {
        var result = keyProfile.hashCode()
        result = 31 * result + algorithmParameterSpec.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyGenerationProfile) return false
        if (keyProfile != other.keyProfile) return false
        if (algorithmParameterSpec != other.algorithmParameterSpec) return false

        return true
    }
}
