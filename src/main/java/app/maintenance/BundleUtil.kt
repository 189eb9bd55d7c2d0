package app.maintenance

import android.os.Bundle

/** Reads of saved and passed state bundles. */
object BundleUtil {
    /**
     * The value read by block for key, or null when the bundle has no such key.
     */
    fun <T> whenHasData(bundle: Bundle, key: String, block: Bundle.(String) -> T): T? =
        if (bundle.containsKey(key)) bundle.block(key) else null
}
