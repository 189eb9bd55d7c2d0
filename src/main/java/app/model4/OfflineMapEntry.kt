/*
 * Stores an offline map entry as a Realm object that can also travel inside a Parcel. Each
 * property sends reads and writes through its realmGet$/realmSet$ pair when the instance is a
 * RealmObjectProxy, and through its own backing field otherwise, so one set of accessors serves
 * both cases. Parceling writes and reads every property in one fixed order, and CREATOR rebuilds
 * instances through the Parcel constructor. The read and write helpers are thin wrappers over
 * those same properties.
 */
package app.model4


import io.realm.DiscussionNewChatDataProxyInterface
import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * The empty primary constructor leaves every property null, and the Parcel constructor delegates
 * to it before filling in the fields.
 */
open class OfflineMapEntry() : RealmObject(), Parcelable, DiscussionNewChatDataProxyInterface {

    /**
     * This block is declared above the properties, so it runs before their null initializers, and
     * those initializers write the backing fields directly without going through the setters.
     */
    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    /**
     * Every property below uses the same pattern. For example, on an instance built with
     * OfflineMapEntry(), setting id = "a" fails the proxy check and stores "a" in the backing
     * field, and this getter later returns it.
     */
    var id: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$id`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$id`(value) else field = value }

    /**
     * This is Int? rather than Int, so a missing value stays null on its trip through the Parcel.
     */
    var orderNumber: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$orderNumber`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$orderNumber`(value) else field = value }

    var previewUrl: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$previewUrl`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$previewUrl`(value) else field = value }

    var title: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$title`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$title`(value) else field = value }

    var subtitle: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$subtitle`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$subtitle`(value) else field = value }

    var description: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$description`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$description`(value) else field = value }

    var pageCount: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$pageCount`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$pageCount`(value) else field = value }

    var coverPath: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$coverPath`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$coverPath`(value) else field = value }

    var tag: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$tag`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$tag`(value) else field = value }

    var fileName: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$fileName`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$fileName`(value) else field = value }

    var label: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$label`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$label`(value) else field = value }

    var filePath : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$filePath`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$filePath`(value) else field = value }

    var rank: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$rank`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$rank`(value) else field = value }

    var version: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$version`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$version`(value) else field = value }

    var author : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$author`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$author`(value) else field = value }

    /**
     * Fields are read in exactly the order writeToParcel writes them, because the Parcel carries
     * no names. If rank and version were swapped in only one of the two methods, their values
     * would be exchanged silently, since both are Int?.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // readValue returns null where null was written, and the as? cast turns any value that is
        // not an Int into null instead of throwing.
        orderNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        previewUrl = parcel.readString()
        title = parcel.readString()
        subtitle = parcel.readString()
        description = parcel.readString()
        pageCount = parcel.readValue(Int::class.java.classLoader) as? Int
        coverPath = parcel.readString()
        tag = parcel.readString()
        fileName = parcel.readString()
        label = parcel.readString()
        filePath = parcel.readString()
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        version = parcel.readValue(Int::class.java.classLoader) as? Int
        author = parcel.readString()
    }

    /**
     * The read helpers and the write helpers below cover the same eleven fields; id, tag, fileName
     * and filePath are reached only through their properties.
     */
    fun readSubtitle() = subtitle

    fun readAuthor() = author

    fun readOrderNumber() = orderNumber

    fun readPreviewUrl() = previewUrl

    fun readDescription()= description

    fun readVersion() = version

    fun readLabel() = label

    fun readRank() = rank

    fun readPageCount() = pageCount

    fun readCoverPath() = coverPath

    fun readTitle() = title

    /**
     * Each write helper assigns through the property setter, so the RealmObjectProxy check applies
     * just as it does for direct assignment.
     */
    fun writeSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun writeAuthor(author: String?) {
        this.author = author
    }

    fun writeOrderNumber(orderNumber: Int?) {
        this.orderNumber = orderNumber
    }

    fun writePreviewUrl(previewUrl: String?) {
        this.previewUrl = previewUrl
    }

    fun writeDescription(description: String?) {
        this.description = description
    }

    fun writeVersion(version: Int?) {
        this.version = version
    }

    fun writeTitle(title: String?) {
        this.title = title
    }

    fun writeLabel(label: String?) {
        this.label = label
    }

    fun writeRank(rank: Int?) {
        this.rank = rank
    }

    fun writePageCount(pageCount: Int?) {
        this.pageCount = pageCount
    }

    fun writeCoverPath(coverPath: String?) {
        this.coverPath = coverPath
    }

    /**
     * Strings go through writeString, which accepts null. The Int? fields go through writeValue,
     * which writes a type tag so that both null and numbers come back from readValue. Any new
     * field must be added here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(orderNumber)
        parcel.writeString(previewUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeValue(pageCount)
        parcel.writeString(coverPath)
        parcel.writeString(tag)
        parcel.writeString(fileName)
        parcel.writeString(label)
        parcel.writeString(filePath)
        parcel.writeValue(rank)
        parcel.writeValue(version)
        parcel.writeString(author)
    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These methods fulfil DiscussionNewChatDataProxyInterface. On a plain instance they go to the
     * properties, whose proxy check fails, so they end at the backing fields.
     */
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { this.id = value }
    override fun `realmGet$orderNumber`(): Int? = orderNumber
    override fun `realmSet$orderNumber`(value: Int?) { this.orderNumber = value }
    override fun `realmGet$previewUrl`(): String? = previewUrl
    override fun `realmSet$previewUrl`(value: String?) { this.previewUrl = value }
    override fun `realmGet$title`(): String? = title
    override fun `realmSet$title`(value: String?) { this.title = value }
    override fun `realmGet$subtitle`(): String? = subtitle
    override fun `realmSet$subtitle`(value: String?) { this.subtitle = value }
    override fun `realmGet$description`(): String? = description
    override fun `realmSet$description`(value: String?) { this.description = value }
    override fun `realmGet$pageCount`(): Int? = pageCount
    override fun `realmSet$pageCount`(value: Int?) { this.pageCount = value }
    override fun `realmGet$coverPath`(): String? = coverPath
    override fun `realmSet$coverPath`(value: String?) { this.coverPath = value }
    override fun `realmGet$tag`(): String? = tag
    override fun `realmSet$tag`(value: String?) { this.tag = value }
    override fun `realmGet$fileName`(): String? = fileName
    override fun `realmSet$fileName`(value: String?) { this.fileName = value }
    override fun `realmGet$label`(): String? = label
    override fun `realmSet$label`(value: String?) { this.label = value }
    override fun `realmGet$filePath`(): String? = filePath
    override fun `realmSet$filePath`(value: String?) { this.filePath = value }
    override fun `realmGet$rank`(): Int? = rank
    override fun `realmSet$rank`(value: Int?) { this.rank = value }
    override fun `realmGet$version`(): Int? = version
    override fun `realmSet$version`(value: Int?) { this.version = value }
    override fun `realmGet$author`(): String? = author
    override fun `realmSet$author`(value: String?) { this.author = value }

    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * Android's Parcel looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<OfflineMapEntry> {
        override fun createFromParcel(parcel: Parcel): OfflineMapEntry {
            return OfflineMapEntry(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<OfflineMapEntry?> {
            return arrayOfNulls(size)
        }
    }
}
