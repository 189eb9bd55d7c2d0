package extensions

import id.mit.ineom.mobile.android.util.DeviceUtils

/** True when text is an email address, by the app's "regex_email" rule. */
fun isValidEmail(text: String): Boolean = DeviceUtils.matchesRegex(text, "regex_email")
