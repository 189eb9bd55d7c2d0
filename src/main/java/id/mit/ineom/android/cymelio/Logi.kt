package id.mit.ineom.android.cymelio

import id.mit.ineom.mobile.android.util.Logger

/** An info line of the asset screens' log; the message is built only when it is logged. */
internal inline fun logi(tag: String, message: () -> String) = Logger.info(tag, message())
