/*
 * Holds a ticket-based document with its users, notes, approval state, dates and the list of
 * FpbgAsset lines it covers, and carries it between Android components as a Parcelable. Equality
 * and hashing cover all sixteen constructor fields, including the asset list element by element.
 * The parcel layout is positional: writeToParcel and CREATOR.createFromParcel must write and read
 * fields in exactly the same order. The nested assets are written inline through FpbgAsset's own
 * writeToParcel.
 */
package app.repository2

import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.model.User
import java.util.Date

class FpbgDocument(
  val id: Int, val ticketNumber: String, private val ticketSubtype: String, private val ticketCreationDate: Date, private val user: User,
  private val approverUser: User, private val documentPath: String?, private val documentName: String?, private val goodsType: GoodsType,
  private val purposeNotes: String?, private val notes: String?, private val isApproved: Boolean, private val creationDate: Date?,
  private val approvalDate: Date?, private val preparationTime: Date?, val fpbgAssetList: List<FpbgAsset>
) : Parcelable {

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FpbgDocument) {
      return false
    }

    if (id != other.id) return false
    if (ticketNumber != other.ticketNumber) return false
    if (ticketSubtype != other.ticketSubtype) return false
    if (ticketCreationDate != other.ticketCreationDate) return false
    if (user != other.user) return false
    if (approverUser != other.approverUser) return false
    if (documentPath != other.documentPath) return false
    if (documentName != other.documentName) return false
    if (goodsType != other.goodsType) return false
    if (purposeNotes != other.purposeNotes) return false
    if (notes != other.notes) return false
    if (isApproved != other.isApproved) return false
    if (creationDate != other.creationDate) return false
    if (approvalDate != other.approvalDate) return false
    if (preparationTime != other.preparationTime) return false
    // List equality compares sizes and then each FpbgAsset in order, so the same assets in a
    // different order make two documents unequal.
    if (fpbgAssetList != other.fpbgAssetList) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + ticketNumber.hashCode()
    result = 31 * result + ticketSubtype.hashCode()
    result = 31 * result + ticketCreationDate.hashCode()
    result = 31 * result + user.hashCode()
    result = 31 * result + approverUser.hashCode()
    // Each null optional field contributes 0, so documents with missing paths, names, notes or
    // dates still get a defined hash.
    result = 31 * result + (documentPath?.hashCode() ?: 0)
    result = 31 * result + (documentName?.hashCode() ?: 0)
    result = 31 * result + goodsType.hashCode()
    result = 31 * result + (purposeNotes?.hashCode() ?: 0)
    result = 31 * result + (notes?.hashCode() ?: 0)
    result = 31 * result + isApproved.hashCode()
    result = 31 * result + (creationDate?.hashCode() ?: 0)
    result = 31 * result + (approvalDate?.hashCode() ?: 0)
    result = 31 * result + (preparationTime?.hashCode() ?: 0)
    result = 31 * result + fpbgAssetList.hashCode()
    return result
  }

  override fun toString() = "FpbgDocument(" +
          "id=$id, " +
          "ticketNumber=$ticketNumber, " +
          "ticketSubtype=$ticketSubtype, " +
          "ticketCreationDate=$ticketCreationDate, " +
          "user=$user, " +
          "approverUser=$approverUser, " +
          "documentPath=$documentPath, " +
          "documentName=$documentName, " +
          "goodsType=$goodsType, " +
          "purposeNotes=$purposeNotes, " +
          "notes=$notes, " +
          "isApproved=$isApproved, " +
          "creationDate=$creationDate, " +
          "approvalDate=$approvalDate, " +
          "preparationTime=$preparationTime, " +
          "fpbgAssetList=$fpbgAssetList" +
          ")"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(ticketNumber)
    dest.writeString(ticketSubtype)
    // Dates go through writeSerializable; a null Date is written as null and read back as null,
    // which is how the optional dates below survive the round trip.
    dest.writeSerializable(ticketCreationDate)
    dest.writeParcelable(user, flags)
    dest.writeParcelable(approverUser, flags)
    dest.writeString(documentPath)
    dest.writeString(documentName)
    // goodsType is written inline without a class header and must be read at this same position
    // through GoodsType.CREATOR.
    goodsType.writeToParcel(dest, flags)
    dest.writeString(purposeNotes)
    dest.writeString(notes)
    // The flag is stored as an int, true as 1 and false as 0; on reading, any non-zero value means
    // true.
    dest.writeInt(if (isApproved) 1 else 0)
    dest.writeSerializable(creationDate)
    dest.writeSerializable(approvalDate)
    dest.writeSerializable(preparationTime)
    // The count goes first so createFromParcel knows how many asset blocks follow. For example,
    // two assets write 2 and then two inline FpbgAsset blocks, and an empty list writes just 0.
    dest.writeInt(fpbgAssetList.size)
    for (fpbgAsset in fpbgAssetList) {
      fpbgAsset.writeToParcel(dest, flags)
    }
  }

  /**
   * Required to make parcelable class
   */
  companion object CREATOR : Parcelable.Creator<FpbgDocument> {

    override fun createFromParcel(parcel: Parcel): FpbgDocument {
      val id = parcel.readInt()
      val ticketNumber = parcel.readString()
      val ticketSubType = parcel.readString()
      // Cast without a question mark because writeToParcel always writes the non-null
      // ticketCreationDate at this position.
      val ticketCreationDate = parcel.readSerializable() as Date
      val user = parcel.readParcelable<User>(FpbgDocument::class.java.classLoader)
      val approverUser = parcel.readParcelable<User>(FpbgDocument::class.java.classLoader)
      val documentPath = parcel.readString()
      val documentName = parcel.readString()
      val goodsType = GoodsType.CREATOR.createFromParcel(parcel)
      val purposeNotes = parcel.readString()
      val notes = parcel.readString()
      val isApproved = parcel.readInt() != 0
      // Nullable casts accept the nulls that writeToParcel stores for missing dates.
      val creationDate = parcel.readSerializable() as Date?
      val approvalDate = parcel.readSerializable() as Date?
      val preparationTime = parcel.readSerializable() as Date?
      val size = parcel.readInt()
      // Reads exactly size FpbgAsset blocks in order; a size of 0 yields an empty list and reads
      // nothing further.
      val listFpbgAsset = (0 until size).map {
        FpbgAsset.CREATOR.createFromParcel(parcel)
      }

      // The non-null assertions match fields that writeToParcel writes from non-null properties; a
      // parcel with nulls at those positions throws NullPointerException.
      return FpbgDocument(
        id,
        ticketNumber!!,
        ticketSubType!!,
        ticketCreationDate,
        user!!,
        approverUser!!,
        documentPath,
        documentName,
        goodsType,
        purposeNotes,
        notes,
        isApproved,
        creationDate,
        approvalDate,
        preparationTime,
        listFpbgAsset
      )
    }

    override fun newArray(i: Int): Array<FpbgDocument?> = arrayOfNulls(i)
  }
}
