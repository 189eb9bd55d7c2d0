/*
 * Keeps one signature name in SharedPreferences under a single fixed key, overwriting it on each
 * save.
 */
package account.signature

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsSignatureLocalDataSource(
    private val sharedPreferences: SharedPreferences
) : SignatureLocalDataSource {

    companion object {
        private const val KEY = "KEY_VERIFICATION_SIGNATURE"
    }

    override fun saveSignature(photoName: String) {
        sharedPreferences.edit {
            putString(KEY, photoName)
        }
    }

    override fun getSignature(): String {
        // Returns an empty string when nothing was saved, so callers never see null.
        return sharedPreferences.getString(KEY, "") ?: ""
    }
}
