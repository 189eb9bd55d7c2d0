/*
 * Configures jose4j objects but does not serialize them: the caller still has to ask for the
 * compact serialization, which is when encryption or signing happens. decryptString reads a
 * compact token and permits only RSA-OAEP with A256GCM.
 */
package app.security

import java.security.Key
import org.jose4j.jwa.AlgorithmConstraints
import org.jose4j.jwe.JsonWebEncryption as p_2
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwt.JwtClaims
import org.jose4j.jwt.NumericDate
import kotlin.Pair as t_2

object JwtBuilder {

    /**
     * The defaults are the same algorithm pair that decryptString permits, so output made with the
     * defaults can be read back there with the matching private key.
     */
    fun encryptPayload(payload: String,
                       key: Key,
                       alg: String = "RSA-OAEP",
                       encMethod: String = "A256GCM"): p_2 {

        val builder = p_2().apply {
            setPayload(payload)
            setKey(key)
            setAlgorithmHeaderValue(alg)
            setEncryptionMethodHeaderParameter(encMethod)
        }
        return builder
    }

    fun createJwt(
            key: Key,
            alg: String = "RS256",
            issuer: String? = null,
            audience: String? = null,
            expirationTime: NumericDate? = null,
            generatedJwtId: Int? = null,
            issuedAt: NumericDate? = null,
            notBefore: NumericDate? = null,
            subject: String? = null,
            vararg claimsContent: t_2<String, String>?
    ): JsonWebSignature {

        // Each standard claim is set only when its argument is non-null, so an omitted claim is
        // absent from the JSON rather than present as null. generatedJwtId is passed to jose4j as
        // a byte length for a random jti, not as the id itself. Null pairs in claimsContent are
        // skipped.
        val claimsBuilder = JwtClaims().apply {
            if (issuer != null) {
                setIssuer(issuer)
            }
            if (audience != null) {
                setAudience(audience)
            }
            if (expirationTime != null) {
                setExpirationTime(expirationTime)
            }
            if (generatedJwtId != null) {
                setGeneratedJwtId(generatedJwtId)
            }
            if (issuedAt != null) {
                setIssuedAt(issuedAt)
            }
            if (notBefore != null) {
                setNotBefore(notBefore)
            }
            if (subject != null) {
                setSubject(subject)
            }
            claimsContent.iterator().forEach {
                if (it != null) {
                    setClaim(it.first, it.second)
                }
            }
        }

        val jwtToken = JsonWebSignature().apply {
            setPayload(claimsBuilder.toJson())
            setKey(key)
            setAlgorithmHeaderValue(alg)
        }

        return jwtToken
    }

    fun decryptString(encryptedString: String, key: Key): String {

        // The algorithm constraints are set before the key and the token, so a header naming any
        // other algorithm is rejected. Decryption runs when plaintextString is read, so its
        // failures are thrown from that last step.
        val decryptedOutput = p_2().run {
            setAlgorithmConstraints(AlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT, "RSA-OAEP"))
            setContentEncryptionAlgorithmConstraints(AlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT, "A256GCM"))
            setKey(key)
            setCompactSerialization(encryptedString)
            plaintextString
        }

        return decryptedOutput
    }
}
