/*
 * Stores a delivery validation record as a Realm object that Gson can map: an Int id, a sender, an
 * optional substitute sender and two photo path strings. Its properties follow the same pattern as
 * the other models. Managed proxies go through the open realmGet$/realmSet$ methods, and unmanaged
 * instances use their backing fields. Unlike the other models here, it is not Parcelable.
 */
package id.mit.ineom.m.android.db

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * Only id is required, and every other constructor argument defaults to null.
 */
open class DeliveryOrderValidation(
    id: Int,
    sender: String? = null,
    substituteSender: String? = null,
    substituteSenderLetterPhotoPath: String? = null,
    senderIdCardPhotoPath: String? = null
) : RealmObject() {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    /**
     * Property initializers write the constructor arguments straight into the backing fields
     * without calling these setters.
     */
    @SerializedName("whtaskdelivery_uservalidation_id")
    var id: Int = id
        get() = if (this is RealmObjectProxy) `realmGet$id`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$id`(value) else field = value }
    @SerializedName("whtaskdelivery_uservalidation_user")
    var sender: String? = sender
        get() = if (this is RealmObjectProxy) `realmGet$sender`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$sender`(value) else field = value }
    @SerializedName("whtaskdelivery_uservalidation_subtitute")
    var substituteSender: String? = substituteSender
        get() = if (this is RealmObjectProxy) `realmGet$substituteSender`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$substituteSender`(value) else field = value }
    @SerializedName("whtaskdelivery_uservalidation_subtituteletter")
    var substituteSenderLetterPhotoPath: String? = substituteSenderLetterPhotoPath
        get() = if (this is RealmObjectProxy) `realmGet$substituteSenderLetterPhotoPath`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$substituteSenderLetterPhotoPath`(value) else field = value }
    @SerializedName("whtaskdelivery_uservalidation_idcard")
    var senderIdCardPhotoPath: String? = senderIdCardPhotoPath
        get() = if (this is RealmObjectProxy) `realmGet$senderIdCardPhotoPath`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$senderIdCardPhotoPath`(value) else field = value }

    /**
     * This is needed because id has no default, so the primary constructor has no no-argument form
     * for Realm to use. It gives id 0 and all strings null.
     */
    constructor() : this(0)

    /**
     * These are open so a Realm proxy subclass can override them. On an unmanaged instance each
     * one goes through the property and lands on its backing field.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { this.id = value }
    open fun `realmGet$sender`(): String? = sender
    open fun `realmSet$sender`(value: String?) { this.sender = value }
    open fun `realmGet$substituteSender`(): String? = substituteSender
    open fun `realmSet$substituteSender`(value: String?) { this.substituteSender = value }
    open fun `realmGet$substituteSenderLetterPhotoPath`(): String? = substituteSenderLetterPhotoPath
    open fun `realmSet$substituteSenderLetterPhotoPath`(value: String?) { this.substituteSenderLetterPhotoPath = value }
    open fun `realmGet$senderIdCardPhotoPath`(): String? = senderIdCardPhotoPath
    open fun `realmSet$senderIdCardPhotoPath`(value: String?) { this.senderIdCardPhotoPath = value }
}
