/*
 * Gives the Firebase entry point an app property that returns the default FirebaseApp instance.
 */
package app.ext

import com.google.firebase.FirebaseApp as FirebaseInit
import com.google.firebase.ktx.Firebase as App

val App.app: FirebaseInit
    get() = FirebaseInit.getInstance()
