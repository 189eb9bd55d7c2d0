package id.mit.ineom.m.android

import android.content.Context
import android.content.Intent
import id.mit.ineom.discuss.android.nice.NiceSignInActivity

/** Opens the sign-in screen, where the server settings are reached too. */
object AppSettingsLauncher {
    @JvmStatic
    fun createIntent(context: Context): Intent = Intent(context, NiceSignInActivity::class.java)

    @JvmStatic
    fun launch(context: Context) = context.startActivity(createIntent(context))
}
