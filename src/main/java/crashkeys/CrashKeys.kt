package crashkeys

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Writes the user's custom keys into the crash reports. */
class CrashKeyBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun setKey(key: String, value: Any?) = crashlytics.setCustomKey(key, value.toString())

    fun setValue(key: String, value: String?) = crashlytics.setCustomKey(key, value ?: "-")

    fun setFlag(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)
}

/** Runs [block] over a builder bound to [crashlytics], so each key it sets goes to the reports. */
fun applyCrashKeys(crashlytics: FirebaseCrashlytics, block: (CrashKeyBuilder) -> Unit) =
    block(CrashKeyBuilder(crashlytics))
