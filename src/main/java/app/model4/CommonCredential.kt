package app.model4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Answer of app_check_credential.json for one app: a null loginType means the app needs no
 * sign-in of its own; otherwise the credential screen shows note and prefills params.
 */
@Parcelize
data class CommonCredential(

    @SerializedName("login_type")
    val loginType: String?,

    @SerializedName("note")
    val note: String?,

    @SerializedName("params")
    val params: CredentialParams?
) : Parcelable
