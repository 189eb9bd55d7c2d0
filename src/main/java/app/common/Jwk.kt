/*
 * Converts between JSON Web Key text, jose4j key objects and Java public keys, and flattens
 * DeviceInfo into named string pairs, with numbers written as text.
 */
package app.common

import java.security.PublicKey
import org.jose4j.jwk.PublicJsonWebKey as PublicJwk
import org.jose4j.jwk.JsonWebKey as PublicKeyInfo
import org.jose4j.lang.JoseException as JwkException

/**
 * Throws JoseException when the text is not a valid JWK.
 */
fun String.toJwk(): PublicKeyInfo = PublicKeyInfo.Factory.newJwk(this)

fun DeviceInfo.toDeviceInfoParams(): Array<Pair<String, String>> = arrayOf(
    "platform" to platform,
    "app_v_code" to "$appVersionCode",
    "app_v_name" to appVersionName,
    "device_manufacturer" to deviceManufacturer,
    "device_model" to deviceModel,
    "api_level" to "$sdkVersion",
)

@Throws(JwkException::class)
fun PublicKey.toPublicJwk(): PublicJwk = PublicJwk.Factory.newPublicJwk(this)
