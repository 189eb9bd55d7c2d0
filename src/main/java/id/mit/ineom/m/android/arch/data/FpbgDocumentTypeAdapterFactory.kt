/*
 * Gives Gson a hand-written reader for FpbgDocument JSON. The factory answers only for
 * FpbgDocument and its subtypes; for other types it returns null, so Gson tries its other
 * factories. It passes the adapter Gson's own adapter for List<FpbgAsset>.
 * FpbgDocumentTypeAdapter.read streams the object's fields into locals and two User holders, one
 * for the creator and one for the approver. It delegates the nested "assets" array to the list
 * adapter on the same reader, then assembles a GoodsType and the FpbgDocument.
 */
package id.mit.ineom.m.android.arch.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.repository2.FpbgAsset
import app.repository2.FpbgDocument
import app.repository2.GoodsType
import id.mit.ineom.m.android.model.Role
import id.mit.ineom.m.android.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FpbgDocumentTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!FpbgDocument::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        // Resolved through Gson, so the list's elements are read by whatever adapter this Gson
        // instance has for FpbgAsset.
        val assetAdapter = gson.getAdapter(object : TypeToken<List<FpbgAsset>>() {})

        // This point is reached only when the requested raw type passed the assignability check
        // above.
        @Suppress("UNCHECKED_CAST")
        return FpbgDocumentTypeAdapter(assetAdapter) as TypeAdapter<T>
    }

    class FpbgDocumentTypeAdapter(private val fpbgAssetTypeAdapter: TypeAdapter<List<FpbgAsset>>) : TypeAdapter<FpbgDocument>() {

        /**
         * All four date fields must match this pattern. A string in any other shape makes parse
         * throw ParseException, which aborts the whole read.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        override fun write(out: JsonWriter?, value: FpbgDocument?) {
            TODO("Not yet implemented")
        }

        override fun read(`in`: JsonReader): FpbgDocument {
            // Role objects are created up front, so role name and role id keys can be written
            // through activeRole in whatever order they arrive.
            val roleCreatorUser = User().apply { activeRole = Role() }
            val roleApproverUser = User().apply { activeRole = Role() }
            // Stays empty when "assets" is missing or null.
            var assets = emptyList<FpbgAsset>()
            var ticketId: Number? = null
            var documentNumber: String? = null
            var documentType: String? = null
            var requestDate: Date? = null
            var documentFilePath: String? = null
            var documentFileName: String? = null
            var goodsTypeId: Number? = null
            var goodsTypeName: String? = null
            var remark: String? = null
            var attachment: String? = null
            // Becomes true only when "fpbg_approval" is exactly 1; the values 0 or 2, or a missing
            // key, all leave it false.
            var verified = false
            var createdDate: Date? = null
            var verificationDate: Date? = null
            var boardingDate: Date? = null

            `in`.run {
                beginObject()
                while (hasNext()) {
                    val name = nextName()
                    // Skips JSON nulls so that nextInt and nextString never see them; the target
                    // keeps its initial value.
                    if (peek() == JsonToken.NULL) {
                        skipValue()
                        continue
                    }
                    // The creator's name goes to userName, while the approver's name goes to
                    // fullName. Keys may come in any order, and unknown ones are skipped.
                    when (name) {
                        "fpbg_id" -> ticketId = nextInt()
                        "ticket_number" -> documentNumber = nextString()
                        "whtasksubtype_name" -> documentType = nextString()
                        "ticket_created" -> requestDate = dateFormat.parse(nextString())
                        "assets" -> assets = fpbgAssetTypeAdapter.read(this)
                        "role_name" -> roleCreatorUser.activeRole?.name = nextString()
                        "user_jobtitle" -> roleCreatorUser.jobTitle = nextString()
                        "user_name" -> roleCreatorUser.userName = nextString()
                        "role_approver" -> roleApproverUser.activeRole?.name = nextString()
                        "userjobtitle_approver" -> roleApproverUser.jobTitle = nextString()
                        "user_approver" -> roleApproverUser.fullName = nextString()
                        "document_path" -> documentFilePath = nextString()
                        "document_file" -> documentFileName = nextString()
                        "whgoodstype_name" -> goodsTypeName = nextString()
                        "fpbg_notes" -> remark = nextString()
                        "fpbg_purposenote" -> attachment = nextString()
                        "fpbg_approval" -> verified = nextInt() == 1
                        "fpbg_createddate" -> createdDate = dateFormat.parse(nextString())
                        "fpbg_approvaldate" -> verificationDate = dateFormat.parse(nextString())
                        "fpbg_preparationtime" -> boardingDate = dateFormat.parse(nextString())
                        "fpbg_whgoodstype" -> goodsTypeId = nextInt()
                        "fpbg_userapprover" -> roleApproverUser.id = nextInt()
                        "fpbg_roleapprover" -> roleApproverUser.activeRole?.id = nextInt()
                        "fpbg_usercreator" -> roleCreatorUser.id = nextInt()
                        "fpbg_rolecreator" -> roleCreatorUser.activeRole?.id = nextInt()
                        else -> skipValue()
                    }
                }
                endObject()
            }

            // The JSON carries no goods type code, so code is always null here. The goods type id
            // and name are required: a missing or null one throws NullPointerException at this
            // point.
            val goodsType = GoodsType(
                id = goodsTypeId!!.toInt(),
                code = null,
                name = goodsTypeName!!
            )

            // The id, ticket number, subtype and ticket creation date are likewise required.
            // Document path and name, both notes and the other three dates may stay null.
            return FpbgDocument(
                id = ticketId!!.toInt(),
                ticketNumber = documentNumber!!,
                ticketSubtype = documentType!!,
                ticketCreationDate = requestDate!!,
                user = roleCreatorUser,
                approverUser = roleApproverUser,
                documentPath = documentFilePath,
                documentName = documentFileName,
                goodsType = goodsType,
                purposeNotes = attachment,
                notes = remark,
                isApproved = verified,
                creationDate = createdDate,
                approvalDate = verificationDate,
                preparationTime = boardingDate,
                fpbgAssetList = assets,
            )

        }

    }

}
