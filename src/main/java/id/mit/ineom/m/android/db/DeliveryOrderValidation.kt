package id.mit.ineom.m.android.db

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class DeliveryOrderValidation(
    @SerializedName("whtaskdelivery_uservalidation_id")
    var id: Int,
    @SerializedName("whtaskdelivery_uservalidation_user")
    var sender: String? = null,
    @SerializedName("whtaskdelivery_uservalidation_subtitute")
    var substituteSender: String? = null,
    @SerializedName("whtaskdelivery_uservalidation_subtituteletter")
    var substituteSenderLetterPhotoPath: String? = null,
    @SerializedName("whtaskdelivery_uservalidation_idcard")
    var senderIdCardPhotoPath: String? = null
) : RealmObject() {

    /**
     * Realm needs a no-argument constructor to create instances. Objects built this way get id 0
     * and null for every other field.
     */
    constructor() : this(0)
}
