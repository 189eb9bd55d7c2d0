package app.ext

/**
 * Every access returns FirebaseInit.getInstance(); the App receiver is not used.
 */
val App.app: FirebaseInit
    get() = FirebaseInit.getInstance()
