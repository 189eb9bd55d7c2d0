/*
 * Static helpers for the network layer, callable from Java through @JvmStatic. The main one builds
 * registration request parameters from the device ID, the stored public key and a push token. The
 * rest are small activity-related utilities.
 */
package app.ticket

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.util.Log
import com.loopj.android.http.RequestParams
import id.mit.ineom.discuss.android.nice.MainActivity
import id.mit.ineom.discuss.android.nice.MyTaskActivity
import id.mit.ineom.mobile.android.util.DeviceUtils
import api.json.ApiClient
import api.json.PrefsHelper
import java.nio.charset.Charset

class ApiHelper {

    companion object {

        /**
         * Only a MainActivity is notified. The tag argument is not read, and any other activity is
         * left untouched.
         */
        @JvmStatic
        fun refreshMainScreen(context: Activity, tag: String) {
            if (context is MainActivity) {
                context.notifyActivityCallbacks()
            }
        }

        @JvmStatic
        fun getDefaultTag(): String {
            return "DEFAULT"
        }

        @JvmStatic
        fun buildRequestParams(context: Context, token: String): RequestParams {
            // start of encoding process
            val publicKey =
                PrefsHelper.getString(context, "SELF_PUBLIC_KEY", "")
            // Joins the device ID and stored key as "deviceId-publicKey". The ?. chain makes the
            // whole string null only when the device ID is null, which leads to the exception
            // below.
            val rawUserDetails = DeviceUtils.getDeviceId(context)?.plus("-")?.plus(publicKey)
            if (rawUserDetails != null) {
                // Base64.DEFAULT appends a trailing newline, so device ID "abc" with key "K" gives
                // "YWJjLUs=\n" as the value sent.
                val password = Base64.encodeToString(rawUserDetails.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                // Decodes the value back only for the debug log below. The params never use the
                // decoded bytes.
                val decodedBytes = Base64.decode(password, Base64.DEFAULT)
                Log.d("MY_PUBLIC_KEY", "Public key: ${String(decodedBytes, Charset.forName("UTF-8"))}")
                // ending of encoding process
                val params = ApiClient.buildCommonParams(context)
                params.put("gcm_reg_id", token)
                params.put("public_key", password)

                return params
            } else {
                throw IllegalStateException("Null device ID")
            }
        }

        @JvmStatic
        fun unwrapContext(context: Context): Context {
            return if (context is MyTaskActivity) context else context
        }
    }
}
