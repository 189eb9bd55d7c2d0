package app.model4


import io.realm.DiscussionNewChatDataProxyInterface
import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

/**
 * Realm needs the class to be open and to keep a no-arg constructor. It also implements
 * Parcelable, so the parcel order below must stay in step.
 */
open class OfflineMapEntry() : RealmObject(), Parcelable, DiscussionNewChatDataProxyInterface {

    var id: String? = null

    var orderNumber: Int? = null

    var previewUrl: String? = null

    var title: String? = null

    var subtitle: String? = null

    var description: String? = null

    var pageCount: Int? = null

    var coverPath: String? = null

    var tag: String? = null

    var fileName: String? = null

    var label: String? = null

    var filePath : String? = null

    var rank: Int? = null

    var version: Int? = null

    var author : String? = null

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding or reordering a field
     * on one side only shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // Nullable Ints use readValue/writeValue so that null survives the round trip. `as? Int`
        // turns a written null back into null.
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
     * Must mirror the constructor's read order field for field. The Int? fields go through
     * writeValue so that null can be written.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<OfflineMapEntry> {
        override fun createFromParcel(parcel: Parcel): OfflineMapEntry {
            return OfflineMapEntry(parcel)
        }

        override fun newArray(size: Int): Array<OfflineMapEntry?> {
            return arrayOfNulls(size)
        }
    }
}
