package app.security

import java.security.Key
import n60.p_2
import kotlin.Pair as t_2

object JwtBuilder {

    /**
     * Defaults are RSA-OAEP for key management and A256GCM for content, the same pair
     * decryptString permits.
     */
    fun encryptPayload(payload: String,
                       key: Key,
                       alg: String = "RSA-OAEP",
                       encMethod: String = "A256GCM"): p_2 {

        val builder = p_2().apply {
            P(payload)
            u(key)
            o(alg)
            N(encMethod)
        }
        return builder
    }

    fun createJwt(
            key: Key,
            alg: String = "RS256",
            issuer: String? = null,
            audience: String? = null,
            expirationTime: r60.b_2? = null,
            generatedJwtId: Int? = null,
            issuedAt: r60.b_2? = null,
            notBefore: r60.b_2? = null,
            subject: String? = null,
            vararg claimsContent: t_2<String, String>?
    ): q60.d_2 {

        // Optional claims are only added when non-null, so a null argument leaves that claim out
        // entirely.
        val claimsBuilder = r60.a_2().apply {
            if (issuer != null) {
                d(issuer)
            }
            if (audience != null) {
                a(audience)
            }
            if (generatedJwtId != null) {
                c(generatedJwtId)
            }
            if (subject != null) {
                f(subject)
            }
            // Null vararg entries are skipped, and every other entry is added through b.
            claimsContent.iterator().forEach {
                if (it != null) {
                    b(it.e(), it.f())
                }
            }
        }

        val jwtToken = q60.d_2().apply {
            G(claimsBuilder.g())
            u(key)
            o(alg)
        }

        return jwtToken
    }

    fun decryptString(encryptedString: String, key: Key): String {

        val decryptedOutput = p_2().run {
            // Algorithm constraints are set before the key and input, and they permit only the
            // same RSA-OAEP and A256GCM pair that encryptPayload defaults to.
            n(m60.c_2(m60.c_2.b_2.PERMIT, "RSA-OAEP"))
            K(m60.c_2(m60.c_2.b_2.PERMIT, "A256GCM"))
            u(key)
            p(encryptedString)
            J()
        }

        return decryptedOutput
    }
}
