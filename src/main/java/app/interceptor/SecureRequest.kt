package app.interceptor

/**
 * Annotation for HTTP request methods that require security options.
 *
 * @property decrypt Whether the response should be decrypted. Defaults to true.
 * @property prematureCredentialUsage Whether premature credential usage is allowed. Defaults to false.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SecureRequest(
    val decrypt: Boolean = true,
    val prematureCredentialUsage: Boolean = false,
)
