package id.mit.ineom.m.android.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.model.Physical
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.internal.RealmObjectProxy
import java.io.File
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import app.maintenance.JsonHelper

@Suppress("SpellCheckingInspection")
open class PhotoModel constructor(
    localId: String = createRandomLocalId(),
    serverId: String? = null,
    remotePath: String? = null,
    localPath: String? = null,
    label: String? = null,
    note: String? = null,
    isSynced: Boolean = true,
    isEdited: Boolean = false,
    isDeleted: Boolean = false,
    isRequired: Boolean = false

) : RealmModel, Parcelable {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    /**
     * The alternate names are accepted only when parsing. toJson always writes the primary name.
     */
    @SerializedName(value = "whtaskdelivery_photos_id", alternate = ["key"])
    private var serverId: String? = serverId

    @SerializedName(value = "whtaskdelivery_photos_picture", alternate = ["path"])
    private var remotePath: String? = remotePath

    private var localPath: String? = localPath

    @SerializedName(value = "whtaskdelivery_photos_remark", alternate = ["label"])
    private var label: String? = label

    @SerializedName(value = "whtaskdelivery_photos_description")
    private var note: String? = note

    private var isSynced: Boolean = isSynced
    private var isEdited: Boolean = isEdited
    private var isDeleted: Boolean = isDeleted

    @SerializedName(value = "required")
    private var isRequired: Boolean = isRequired

    private var localId: String = localId


    fun getLabel(): String? {
        return `realmGet$label`()
    }

    fun getLocalId(): String {
        return `realmGet$localId`()
    }

    fun getLocalPath(): String? {
        return `realmGet$localPath`()
    }

    fun getNote(): String? {
        return `realmGet$note`()
    }

    fun getRemotePath(): String? {
        return `realmGet$remotePath`()
    }

    fun getServerId(): String? {
        return `realmGet$serverId`()
    }

    fun isDeleted(): Boolean {
        return `realmGet$isDeleted`()
    }

    fun isEdited(): Boolean {
        return `realmGet$isEdited`()
    }

    fun isRequired(): Boolean {
        return `realmGet$isRequired`()
    }

    fun isSynced(): Boolean {
        return `realmGet$isSynced`()
    }

    fun setDeleted(deleted: Boolean) {
        `realmSet$isDeleted`(deleted)
    }

    fun setEdited(edited: Boolean) {
        `realmSet$isEdited`(edited)
    }

    fun setLabel(label: String?) {
        `realmSet$label`(label)
    }

    fun setLocalId(localId: String) {
        `realmSet$localId`(localId)
    }

    fun setLocalPath(localPath: String?) {
        `realmSet$localPath`(localPath)
    }

    fun setNote(note: String?) {
        `realmSet$note`(note)
    }

    fun setRemotePath(remotePath: String?) {
        `realmSet$remotePath`(remotePath)
    }

    fun setRequired(required: Boolean) {
        `realmSet$isRequired`(required)
    }

    fun setServerId(serverId: String?) {
        `realmSet$serverId`(serverId)
    }

    fun setSynced(synced: Boolean) {
        `realmSet$isSynced`(synced)
    }


    // Realm accessors (what Realm's bytecode transformer adds); a managed proxy overrides them to read and write its row.
    open fun `realmGet$serverId`(): String? = serverId
    open fun `realmSet$serverId`(value: String?) { this.serverId = value }

    open fun `realmGet$remotePath`(): String? = remotePath
    open fun `realmSet$remotePath`(value: String?) { this.remotePath = value }

    open fun `realmGet$localPath`(): String? = localPath
    open fun `realmSet$localPath`(value: String?) { this.localPath = value }

    open fun `realmGet$label`(): String? = label
    open fun `realmSet$label`(value: String?) { this.label = value }

    open fun `realmGet$note`(): String? = note
    open fun `realmSet$note`(value: String?) { this.note = value }

    open fun `realmGet$isSynced`(): Boolean = isSynced
    open fun `realmSet$isSynced`(value: Boolean) { this.isSynced = value }

    open fun `realmGet$isEdited`(): Boolean = isEdited
    open fun `realmSet$isEdited`(value: Boolean) { this.isEdited = value }

    open fun `realmGet$isDeleted`(): Boolean = isDeleted
    open fun `realmSet$isDeleted`(value: Boolean) { this.isDeleted = value }

    open fun `realmGet$isRequired`(): Boolean = isRequired
    open fun `realmSet$isRequired`(value: Boolean) { this.isRequired = value }

    open fun `realmGet$localId`(): String = localId
    open fun `realmSet$localId`(value: String) { this.localId = value }


    /*
    * Custom methods
    * */
    constructor(localId: String) : this(localId = localId, remotePath = null)

    /**
     * The resulting localId starts with doId followed by "_".
     */
    constructor(doId: Int) : this(localId = createLocalId(doId))

    constructor() : this(createRandomLocalId())

    @JvmOverloads
    fun copy(gson: Gson? = null): PhotoModel {

        val gson = gson ?: Gson()
        // Copying goes through a JSON round trip. Fields without @SerializedName are still written
        // under their own field names, so the copy keeps localPath, localId and the sync flags.
        val json = gson.toJson(this)
        val copied = gson.fromJson(json, PhotoModel::class.java)
        return copied
    }


    /* Parcelable implementation * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in CREATOR.createFromParcel: localId, serverId,
        // remotePath, localPath, label, note, then the four flags. Moving one field here without
        // moving it there shifts every later field.
        parcel.writeString(localId)
        parcel.writeString(serverId)
        parcel.writeString(remotePath)
        parcel.writeString(localPath)
        parcel.writeString(label)
        parcel.writeString(note)
        parcel.writeInt(if (isSynced) 1 else 0)
        parcel.writeInt(if (isEdited) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun createLocalId(doId: Int, additionalStr: String? = null): String {
            // A null or blank additionalStr is replaced by a random id. For example,
            // createLocalId(12, "a") gives "12_a", and createLocalId(12) gives
            // "12_<millis>_<uuid>".
            return "${doId}_${if (additionalStr == null || additionalStr.isBlank()) createRandomLocalId() else additionalStr}"
        }

        fun createRandomLocalId(): String {
            return "${System.currentTimeMillis()}_${UUID.randomUUID()}"
        }

        /**
         * Checks if a [List] of [PhotoModel] passed as parameter is complete
         * + simply checks if the photos validated as required are completed: in this case its
         * "localPath" or its "remotePath" field must not be null or blank
         */
        @JvmStatic
        fun checkListCompleteness(list: List<PhotoModel>?): Boolean {
            // A null or empty list counts as complete. A required photo is incomplete only when
            // both localPath and remotePath are null or blank. Photos that are not required are
            // ignored.
            return !(list?.any { p ->
                if (p.isRequired()) p.getLocalPath().isNullOrBlank() && p.getRemotePath().isNullOrBlank() else false
            } ?: false)
        }

        /**
         * The additional photos of a [Physical] only need to be complete when they are visible
         * by the logic script and the "valid" field of the [Physical] object is set to "1".
         * Otherwise the list is considered complete.
         */
        @JvmStatic
        fun checkListCompletenessForPhysical(
            list: List<PhotoModel>?,
            physical: Physical
        ): Boolean {
            // The list counts as complete when the photos are not visible, or when valid is
            // anything other than exactly "1". Only otherwise is the list itself checked.
            return (!physical.isAdditionalPhotoVisibleByLogicScript()
                    || physical.getValid() != "1") || PhotoModel.checkListCompleteness(
                list
            )
        }

        @JvmStatic
        fun checkListEquality(local: List<PhotoModel>?, remote: List<PhotoModel>?): Boolean {
            // If exactly one list is null, they are unequal. If both are null, they are equal.
            if ((local == null && remote != null) || (local != null && remote == null)) return false
            if (local == null || remote == null) return true

            if (local.size != remote.size) return false
            // Each local photo needs some remote photo with the same serverId. Two null ids count
            // as matching.
            val eq = !local.any { p ->
                !remote.any { it.getServerId() == p.getServerId() }
            }
            return eq && !local.any { p ->
                val l = p.getLocalPath()?.substringAfterLast("/")
                !remote.any {
                    val lp = it.getLocalPath()?.substringAfterLast("/")
                    val rp = it.getRemotePath()?.substringAfterLast("/")
                    l == lp || l == rp
                }

            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromAssetListLoadOfVellaRio(jsObj: JSONObject): RealmList<PhotoModel>? {
            // If no array is found under ADDITIONAL_PHOTOS, this returns null rather than an empty
            // list. Each element is read as a string holding one photo's JSON.
            val jsStrArr = JsonHelper.whenHasAndNotNull(jsObj, Physical.ADDITIONAL_PHOTOS) { s ->
                getJSONArray(s)
            }
                ?: return null

            return RealmList<PhotoModel>().also {
                for (i in 0 until jsStrArr.length()){
                    val jStr = jsStrArr.getString(i)
                    it.add(fromJsonStr(jStr))
                }
            }
        }


        fun fromJsonStr(jsObjStr: String, gson: Gson? = null): PhotoModel {
            val gson = gson ?: Gson()
            return gson.fromJson(jsObjStr, PhotoModel::class.java)
        }

        /**
         * Sets the additional photos read from the json object of an asset on a [Physical].
         * It works as follows:
         * - The list of old additional photos is taken from the parameter or, if that is null,
         * from the [Physical] object in the 'physical' parameter, and copied into a plain mutable list.
         * - For every additional photo of the json object the old photo with the same server id
         * is looked up and removed from the copy; if its local file still exists, its local path
         * is kept on the new photo.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun setAdditionalPhotoToPhysical(
            physical: Physical,
            oldAdditionalPhotos: List<PhotoModel>? = null,
            jsObj: JSONObject,
            addOld:Boolean
        ) {

            val additionalPhotosNew = PhotoModel.fromAssetListLoadOfVellaRio(jsObj)

            // The old photos are copied so that removing matches below leaves the physical's own
            // list untouched.
            val additionalPhotosOld = (oldAdditionalPhotos
                ?: physical.getAdditionalPhotos())?.toMutableList()


            additionalPhotosNew?.forEach {
                //find a similar photo in the old list

                val aphOld = additionalPhotosOld?.find { ao ->
                    if (ao.getServerId() == it.getServerId()) {
                        true
                    } else {
                        false
                    }
                }.also { aph ->
                    aph?.let { removed ->
                        additionalPhotosOld?.remove(removed)
                    } ?: Unit
                }

                /*
                 * At this point we get the localPath from the photo we found.
                 *
                 * */
                val localPath =
                    aphOld?.getLocalPath() ?: null

                // The old local path replaces the parsed one only if that file still exists.
                // Otherwise the new photo keeps whatever localPath came from the JSON.
                if (aphOld != null && localPath != null && !localPath.isBlank()) {
                    val file = File(localPath)

                    when (file.exists()) {
                        true -> {
                            it.setLocalPath(aphOld.getLocalPath())
                        }
                        else -> Unit
                    }
                }

            }
            /*
            * When addOld is set, a new [RealmList] is generated containing both the present
            * photos and the remaining old photos; otherwise only the present photos are set.
            * */
            val photos = when (addOld) {

                // New photos come first, followed by the unmatched old ones.
                true -> RealmList<PhotoModel>().apply {
                    if (additionalPhotosNew != null)
                        this.addAll(additionalPhotosNew)
                    if (additionalPhotosOld != null)
                        this.addAll(additionalPhotosOld)
                }
                else -> additionalPhotosNew
            }
            // If addOld is false and the JSON has no photo array, this sets null.
            physical.setAdditionalPhotos(photos)
        }

        /**
         * Simply sets the set of a list of Additional photos from the respective [Physical]
         * object reference on the [PhysicalItem]
         */
        @JvmStatic
        fun setAdditionalPhotosToPhysicalItem(
            realm: Realm,
            physicalItem: PhysicalItem,
            physical: Physical
        ) {
            // A null list is treated as empty.
            val additionalPhotos = physical.getAdditionalPhotos() ?: RealmList<PhotoModel>()

            // Only a managed item whose list fails F1() goes through realm.Y. The result is then
            // copied into a new RealmList before it is set.
            val additionalPhotosMgt = when (physicalItem.isManaged()
                    && !additionalPhotos.F1()
                ) {
                    true -> realm.copyToRealm(additionalPhotos).let {
                        RealmList<PhotoModel>().also { newEsl ->
                            newEsl.addAll(it)
                        }
                    }
                    else -> additionalPhotos
                }
            physicalItem.setAdditionalPhotos(additionalPhotosMgt)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun setAdditionalPhotosToPhysicalItem(
            realm: Realm,
            physicalItem: PhysicalItem,
            jsObj: JSONObject
        ) {
            val l = PhotoModel.fromAssetListLoadOfVellaRio(jsObj)
                ?: RealmList<PhotoModel>()

            // Unlike the overload above, a managed item always goes through realm.Y, with no F1()
            // check.
            val aphMgt = when (physicalItem.isManaged()) {
                true -> realm.copyToRealm(l).let {
                    RealmList<PhotoModel>().also { newEsl ->
                        newEsl.addAll(it)
                    }
                }
                else -> l
            }
            physicalItem.setAdditionalPhotos(aphMgt)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoModel> {
            override fun createFromParcel(parcel: Parcel): PhotoModel {
                // The non-null assertion relies on writeToParcel always writing localId first, and
                // localId is a non-null String.
                return PhotoModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PhotoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
