/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS7 padding, keyed directly by the
 * UTF-8 bytes of a caller string and carried as Base64 text. It also supplies the integer
 * modular-exponent helpers, key hashing and device-key encoding used around that. encrypt and
 * decrypt each register the Bouncy Castle provider, then do all their Cipher work under one lock
 * on the Cipher class. Both turn any of the listed crypto exceptions into a null result. modPow,
 * modPowBig and deriveSecretKey depend only on their arguments, while buildDeviceKey reads a
 * stored preference and the device ID.
 */
package app.crypto

import android.content.Context
import android.util.Base64
import api.json.PrefsHelper
import org.bouncycastle.jce.provider.BouncyCastleProvider as CipherProvider
import crypto.Md5Hasher
import id.mit.ineom.mobile.android.util.DeviceUtils
import org.bouncycastle.util.encoders.Base64 as Base64Codec
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Security
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec

class CipherUtils {
    companion object {
        fun encrypt(strToEncrypt: String, secret_key: String): String? {
            var encryptedString: String? = null
            Security.addProvider(CipherProvider())
            try {
                // The key must encode to 16, 24 or 32 UTF-8 bytes. Any other length makes init
                // throw InvalidKeyException, which is caught, so the method returns null.
                val key = SecretKeySpec(secret_key.toByteArray(Charset.forName("UTF8")), "AES")
                val plainText = strToEncrypt.toByteArray(Charset.forName("UTF8"))
                // The same lock guards decrypt, so only one cipher operation through this class
                // runs at a time.
                synchronized(Cipher::class.java) {
                    val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding").apply {
                        init(Cipher.ENCRYPT_MODE, key)
                    }

                    // With PKCS7 padding the output rounds up to the next 16-byte block, and a
                    // full extra block is added when the input is already aligned: 5 input bytes
                    // give 16, and 16 give 32.
                    val encryptedBuf = ByteArray(cipher.getOutputSize(plainText.size))
                    val ptrEncyptedBuf = cipher.update(plainText, 0, plainText.size, encryptedBuf, 0)
                    // doFinal writes the final padded block right after the bytes that update
                    // already produced, which fills the buffer.
                    cipher.doFinal(encryptedBuf, ptrEncyptedBuf)
                    val encodedByte = Base64Codec.encode(encryptedBuf)
                    encryptedString = String(encodedByte)
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: ShortBufferException) {
                e.printStackTrace()
            }
            // Stays null if any listed exception was caught; other exceptions propagate to the
            // caller.
            return encryptedString
        }

        fun decrypt(key: String, strToDecrypt: String?): String? {
            val secret_key = key
            var decryptedString: String? = null
            Security.addProvider(CipherProvider())
            try {
                val key = SecretKeySpec(secret_key.toByteArray(Charset.forName("UTF8")), "AES")
                // Leading and trailing spaces and control characters are trimmed before Base64
                // decoding.
                val encryptedBuf = Base64Codec.decode(strToDecrypt?.trim { it <= ' ' }?.toByteArray(Charset.forName("UTF8")))
                synchronized(Cipher::class.java) {
                    // Perform decryption
                    Cipher.getInstance("AES/ECB/PKCS7Padding").apply {
                        init(Cipher.DECRYPT_MODE, key)
                        // The buffer can be longer than the plaintext once padding is stripped.
                        // The unused tail stays zero, and the trim below drops those NUL
                        // characters along with any edge whitespace; the bytes are read with the
                        // platform default charset. A wrong key or damaged input usually ends in
                        // BadPaddingException and a null result.
                        val decryptedBuf = ByteArray(getOutputSize(encryptedBuf.size))
                        doFinal(decryptedBuf, update(encryptedBuf, 0, encryptedBuf.size, decryptedBuf, 0))
                        decryptedString = String(decryptedBuf).trim { it <= ' ' }
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: ShortBufferException) {
                e.printStackTrace()
            }
            return decryptedString
        }

        /**
         * Returns generatorNumber raised to seedNumber modulo primeNumber as a Double, e.g.
         * generator 5, seed 6 and prime 23 give 15625 mod 23 = 8.0. A modulus of zero or less
         * makes BigInteger throw ArithmeticException.
         */
        fun modPow(seedNumber: Int, primeNumber: Int, generatorNumber: Int): Double {
            return BigInteger.valueOf(generatorNumber.toLong()).modPow(BigInteger.valueOf(seedNumber.toLong()), BigInteger.valueOf(primeNumber.toLong())).toDouble()
        }

        /**
         * Hashes the decimal strings of prime, generator and approvedKey joined with no separator,
         * so prime 23, generator 5 and key 2 hash the text "2352".
         */
        fun deriveSecretKey(primeNumber: Int, generatorNumber: Int, approvedKey: BigInteger): String {
            val concat = "$primeNumber$generatorNumber"
            val primeInserted = approvedKey.toString()
            return hashKey(concat, primeInserted)
        }

        /**
         * Raises targetKey to selfSeedNumber modulo primeNumber. E.g. modPow gives 8 for seed 6
         * and 19 for seed 15 (generator 5, prime 23); then 19 with seed 6 and 8 with seed 15 both
         * give 2 here, so two sides that swap their modPow results reach the same value.
         */
        fun modPowBig(targetKey: Int, selfSeedNumber: Int, primeNumber: Int): BigInteger {
            return BigInteger(targetKey.toString()).modPow(BigInteger(selfSeedNumber.toString()), BigInteger(primeNumber.toString()))
        }

        /**
         * Joins the device ID and the stored SELF_PUBLIC_KEY (empty if unset) with a hyphen, then
         * Base64-encodes the UTF-8 bytes with Android's DEFAULT flag, which ends the output with a
         * line break. A null device ID throws IllegalStateException.
         */
        fun buildDeviceKey(context: Context): String {
            val selfPublicKey = PrefsHelper.getString(context, "SELF_PUBLIC_KEY", "")
            val deviceId = DeviceUtils.getDeviceId(context)
            check (deviceId != null) { "Null device ID" }
            return Base64.encodeToString("$deviceId-$selfPublicKey".toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        }

        private fun hashKey(base: String, key: String): String {
            val target = base + key
            return Md5Hasher.md5(target)
        }
    }
}
