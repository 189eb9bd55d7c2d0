/*
 * Holds a content item's id, key, title, description, colour (as both a code string and an int),
 * creation date, tags, sharing and discussion flags and attachments, and lets Android carry it
 * through a Parcel. writeToParcel writes the fields in a fixed order and puts a 0/1 presence flag
 * before each nullable Int, Boolean and list. ContentsCreator reads that same sequence back into a
 * new instance. Because a Parcel carries no field names, the write and read sides must always be
 * changed together. Tags and attachments are delegated to Tag and FileAttachment, whose own write
 * and CREATOR read must match in the same way. equals, hashCode and toString cover all eleven
 * properties.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor argument defaults to null, so an empty Contents() can be built and then filled
 * through the mutable properties.
 */
class Contents(
    contentId: Int? = null,
    contentKeyId: String? = null,
    contentTitle: String? = null,
    contentDescription: String? = null,
    contentGlobalColorCode: String? = null,
    contentGlobalColorInt: Int? = null,
    contentDateCreated: String? = null,
    contentTags: ArrayList<Tag>? = null,
    sharable: Boolean?  = null,
    discussable: Boolean?  = null,
    contentAttachment: ArrayList<FileAttachment>? = null
):Parcelable {

    /**
     * All properties are vars copied from the constructor; changing one while the object sits in a
     * hash-based collection changes its hashCode, since hashCode reads every property.
     */
    var contentId: Int? = contentId
    var contentKeyId: String? = contentKeyId
    var contentTitle: String? = contentTitle
    var contentDescription: String? = contentDescription
    var contentGlobalColorCode: String? = contentGlobalColorCode
    var contentGlobalColorInt: Int? = contentGlobalColorInt
    var contentDateCreated: String? = contentDateCreated
    var contentTags: ArrayList<Tag>? = contentTags
    var sharable: Boolean?  = sharable
    var discussable: Boolean?  = discussable
    var contentAttachment: ArrayList<FileAttachment>? = contentAttachment

    /**
     * 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a flag followed by the value: an id of 42 writes 1, 42,
        // while null writes only 0, so the reader must check the flag before reading a value.
        if (contentId == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(contentId!!)
        }
        // writeString accepts null and readString returns it as null, so the String fields need no
        // separate presence flag.
        parcel.writeString(contentKeyId)
        parcel.writeString(contentTitle)
        parcel.writeString(contentDescription)
        parcel.writeString(contentGlobalColorCode)
        if (contentGlobalColorInt == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(contentGlobalColorInt!!)
        }

        parcel.writeString(contentDateCreated)

        // A list is written as flag, size, then each element's own parcel data; an empty list
        // writes 1, 0 and is read back as an empty list, not as null.
        if(contentTags == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(contentTags!!.size);
            for (item in contentTags!!) {
                // Each Tag's data lands inline here, so Tag.CREATOR must consume exactly what
                // Tag.writeToParcel writes, or every later field is read from the wrong position.
                item.writeToParcel(parcel, flags);
            }
        }

        // A Boolean takes two ints, presence and then 1 for true or 0 for false; sharable = false
        // writes 1, 0.
        if (sharable == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(if (sharable!!) 1 else 0)
        }

        if (discussable == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(if (discussable!!) 1 else 0)
        }

        if(contentAttachment == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(contentAttachment!!.size);
            for (item in contentAttachment!!) {
                item.writeToParcel(parcel, flags);
            }
        }
    }

    /**
     * Rebuilds a Contents by reading the parcel in exactly the order writeToParcel used; any
     * mismatch shifts every read that follows.
     */
    class ContentsCreator: Parcelable.Creator<Contents> {
        override fun createFromParcel(source: Parcel): Contents {
            var obj: Contents;
            // A flag of 0 means the id was null and no value follows; any nonzero flag means the
            // next int is the id.
            var nullCheckId = source.readInt();
            var contentId: Int? = null;
            if (nullCheckId != 0){
                contentId = source.readInt()
            }
            var contentKeyId = source.readString();
            var contentTitle = source.readString();
            var contentDescription = source.readString();
            var contentGlobalColorCode = source.readString();
            // The colour int uses the same flag scheme and is read after the four strings, because
            // that is where writeToParcel puts it.
            var nullCheckColorInt = source.readInt();
            var contentColorInt: Int? = null;
            if (nullCheckColorInt != 0){
                contentColorInt = source.readInt();
            }
            var contentDateCreated = source.readString();
            var contentTags: ArrayList<Tag>? = null;
            var nullCheckTags: Int = source.readInt()
            if (nullCheckTags != 0) {
                val length = source.readInt()
                // The capacity is set to the written size, and the loop hands the parcel to
                // Tag.CREATOR once per element, so the read position moves past each tag in turn.
                contentTags = ArrayList(length);
                for (i in 0 until length){
                    val tag = Tag.CREATOR.createFromParcel(source)
                    contentTags.add(tag);
                }
            }
            var sharable: Boolean? = null;
            var nullCheckSharable = source.readInt();
            if (nullCheckSharable != 0){
                // Any nonzero int reads as true, which matches the 1/0 that writeToParcel writes
                // for the Boolean.
                sharable = source.readInt() != 0;
            }
            var discussable: Boolean? = null;
            var nullChekcDiscussable = source.readInt()
            if (nullChekcDiscussable != 0){
                discussable = source.readInt() != 0
            }

            var contentAttachment: ArrayList<FileAttachment>? = null;
            var nullCheckAttachment: Int = source.readInt()
            if (nullCheckAttachment != 0) {
                val length = source.readInt()
                contentAttachment = ArrayList(length);
                for (i in 0 until length){
                    val fileAttachment = FileAttachment.CREATOR.createFromParcel(source)
                    contentAttachment.add(fileAttachment);
                }
            }

            // The named arguments map the local contentColorInt onto contentGlobalColorInt.
            obj = Contents(
                contentId = contentId,
                contentKeyId = contentKeyId,
                contentTitle = contentTitle,
                contentDescription = contentDescription,
                contentGlobalColorCode = contentGlobalColorCode,
                contentGlobalColorInt = contentColorInt,
                contentDateCreated = contentDateCreated,
                contentTags = contentTags,
                sharable = sharable,
                discussable = discussable,
                contentAttachment = contentAttachment
            );
            return obj
        }

        override fun newArray(size: Int): Array<Contents?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two instances are equal when all eleven properties are equal; the list properties compare
     * element by element through ArrayList.equals, so Tag and FileAttachment equality decides
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contents) return false

        if (contentId != other.contentId) return false
        if (contentKeyId != other.contentKeyId) return false
        if (contentTitle != other.contentTitle) return false
        if (contentDescription != other.contentDescription) return false
        if (contentGlobalColorCode != other.contentGlobalColorCode) return false
        if (contentGlobalColorInt != other.contentGlobalColorInt) return false
        if (contentDateCreated != other.contentDateCreated) return false
        if (contentTags != other.contentTags) return false
        if (sharable != other.sharable) return false
        if (discussable != other.discussable) return false
        if (contentAttachment != other.contentAttachment) return false

        return true
    }

    /**
     * Combines the same properties as equals with the usual 31 multiplier, a null property
     * counting as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (contentKeyId?.hashCode() ?: 0)
        result = 31 * result + (contentTitle?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (contentGlobalColorCode?.hashCode() ?: 0)
        result = 31 * result + (contentGlobalColorInt?.hashCode() ?: 0)
        result = 31 * result + (contentDateCreated?.hashCode() ?: 0)
        result = 31 * result + (contentTags?.hashCode() ?: 0)
        result = 31 * result + (sharable?.hashCode() ?: 0)
        result = 31 * result + (discussable?.hashCode() ?: 0)
        result = 31 * result + (contentAttachment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Contents(contentId=$contentId, contentKeyId=$contentKeyId, contentTitle=$contentTitle, contentDescription=$contentDescription, contentGlobalColorCode=$contentGlobalColorCode, contentGlobalColorInt=$contentGlobalColorInt, contentDateCreated=$contentDateCreated, contentTags=$contentTags, sharable=$sharable, discussable=$discussable, contentAttachment=$contentAttachment)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contents> = ContentsCreator()
    }
}
