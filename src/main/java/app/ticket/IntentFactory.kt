package app.ticket

import android.content.Context
import android.content.Intent
import id.mit.ineom.m.android.AppSettingsLauncher
import id.mit.ineom.discuss.android.nice.AboutActivity
import id.mit.ineom.discuss.android.nice.MainActivity
import id.mit.ineom.discuss.android.nice.SplashScreenActivity

class IntentFactory {
    
    companion object {
        
        /** Creates intent to show app information. */
        @JvmStatic
        fun aboutIntent(context: Context): Intent = 
            Intent(context, AboutActivity::class.java)
            
        /** Creates intent to show splash screen. */
        @JvmStatic
        fun splashIntent(context: Context): Intent = 
            Intent(context, SplashScreenActivity::class.java)
            
        /** Creates intent for main application screen. */
        @JvmStatic
        fun mainIntent(context: Context): Intent = 
            Intent(context, MainActivity::class.java)
            
        /** Creates intent for application settings. */
        @JvmStatic
        fun settingsIntent(context: Context): Intent = 
            AppSettingsLauncher.createIntent(context)
    }
}
