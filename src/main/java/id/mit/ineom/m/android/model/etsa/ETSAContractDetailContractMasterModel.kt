/*
 * Converts a contract-detail JSON payload into one model object: a flat string map of the
 * contract, lists of contract scopes and workscopes, and two optional documents.
 * ETSAContractMasterModelAdapter does the work. It reads the whole input into a JsonElement tree,
 * then takes each known top-level member and hands it to Gson for the nested types. When a member
 * lookup yields null, the matching field stays null, so callers must null-check every field of the
 * result. None of the adapters here write anything back to JSON.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import id.mit.ineom.mobile.android.util.getMemberObjectOrNull
import id.mit.ineom.mobile.android.util.getMemberOrNull
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ETSAContractDetailContractMasterModel {

    /**
     * Holds one document record. Every property except documentPath is lateinit, so reading one
     * whose key was absent from the JSON throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    inner class ETSAContractMasterDocument {

        @SerializedName("contract_documents_contract")
        lateinit var contractDocumentContract: String

        @SerializedName("contract_documents_document")
        lateinit var contractDocument: String

        @SerializedName("contract_documents_id")
        lateinit var contractDocumentId: String

        @SerializedName("document_documentgroup")
        lateinit var documentGroup: String

        @SerializedName("document_documenttype")
        lateinit var documentType: String

        @SerializedName("document_file")
        lateinit var documentFile: String

        @SerializedName("document_id")
        lateinit var documentId: String

        @SerializedName("documentgroup_id")
        lateinit var documentGroupId: String

        @SerializedName("documentgroup_name")
        lateinit var documentGroupName: String

        @SerializedName("documentgroup_code")
        lateinit var documentGroupCode: String

        @SerializedName("document_name")
        lateinit var documentName: String

        @SerializedName("document_note")
        lateinit var documentNote: String

        @SerializedName("document_role")
        lateinit var documentRole: String

        @SerializedName("document_size")
        lateinit var documentSiza: String

        @SerializedName("document_time")
        lateinit var documentTime: String

        @SerializedName("document_user")
        lateinit var documentUser: String

        @SerializedName("document_isfolder")
        lateinit var isFolder: String

        /**
         * This is the only nullable field in the record; it stays null when Gson does not set it.
         */
        @SerializedName("document_path")
        var documentPath: JSONObject? = null
    }


    /**
     * Holds a scope record tied to a contract. Like the document fields, each property is lateinit
     * and throws if read before Gson has set it.
     */
    inner class ETSAContractMasterScope {

        @SerializedName("contract_contractscopes_contractscope")
        lateinit var  contractScope:String

        @SerializedName("contract_contractscopes_id")
        lateinit var contractScopeId:String

        @SerializedName("contract_id")
        lateinit var contractId:String

        @SerializedName("contractscope_code")
        lateinit var scopeCode:String

        @SerializedName("contractscope_group")
        lateinit var scopeGroup:String

        @SerializedName("contractscope_id")
        lateinit var scopeId:String

        @SerializedName("contractscope_name")
        lateinit var scopeName:String

        @SerializedName("contractscope_shortname")
        lateinit var scopeShotName:String

    }



    /**
     * Unlike the two classes above, this is a nested class rather than an inner one, so it can be
     * built without an enclosing model instance, as the adapter below does with
     * ETSAContractMasterWorkscope().
     */
    class ETSAContractMasterWorkscope {
        @SerializedName("workscope_additionalparams")
        lateinit var additionalParams: String

        @SerializedName("workscope_code")
        lateinit var workscopeCode: String

        @SerializedName("workscope_identifiercode")
        lateinit var identifiedCode: String

        @SerializedName("workscope_id")
        lateinit var workscopeId: String

        @SerializedName("workscope_usedforapplicationtask")
        lateinit var isUsedForApplicationTask: String

        @SerializedName("workscope_usedforsummary")
        lateinit var isUsedForSummary: String

        @SerializedName("workscope_shortcode")
        lateinit var workscopeShortCode: String

        @SerializedName("workscope_title")
        lateinit var workscopeTitle: String

        @SerializedName("workscope_closingduration")
        lateinit var workscopeClosingDuration: String

        @SerializedName("workscope_name")
        lateinit var workscopeName: String

        @SerializedName("workscope_workscopegroup")
        lateinit var workscopeGroup: String

        @SerializedName("workscope_tickettype")
        lateinit var ticketType: String

        @SerializedName("workscope_ticketsubtype")
        lateinit var ticketSubtype: String

        @SerializedName("workscope_bastlabel")
        lateinit var workscopeBastLabel: String

        @SerializedName("workscope_wpnumberingtemplate")
        lateinit var wpNumberingTemplate: String

        @SerializedName("workscope_alias")
        lateinit var workscopeAlias: String

        @SerializedName("workscope_wpusetemplate")
        lateinit var wpUseTemplate: String

        /**
         * Returns a new adapter on every call; the adapter carries no state between reads.
         */
        fun getAdapter(): ETSAContractMasterWorkscopeAdapter {
            return ETSAContractMasterWorkscopeAdapter()
        }

        class ETSAContractMasterWorkscopeAdapter : TypeAdapter<ETSAContractMasterWorkscope>() {
            /**
             * Writing does nothing, so this adapter cannot serialize a workscope.
             */
            override fun write(out: JsonWriter?, value: ETSAContractMasterWorkscope?) {
            }
            // Consumes the element from the reader but returns an empty workscope
            override fun read(`in`: JsonReader?): ETSAContractMasterWorkscope
            {
                // A fresh Gson is created on every read, so adapters registered on other Gson
                // instances do not affect how the element is consumed.
                val defaultJson: TypeAdapter<JsonElement?> =
                    Gson().getAdapter(JsonElement::class.java)
                val `object` = ETSAContractMasterWorkscope()
                // The parsed tree lives only in this local. Reading it still moves the reader past
                // the whole element, so the caller's next token lines up.
                val json: JsonElement?
                json = defaultJson.read(`in`) as JsonElement?
                return `object`
            }
        }



    }



    /**
     * Filled from the "document" member and null when that member is absent.
     */
    var document: ETSAContractMasterDocument? = null
    /**
     * Has the same document shape, filled from "document_bapk".
     */
    var documentBapk: ETSAContractMasterDocument? = null
    /**
     * Filled from "contract_workscope".
     */
    var contractWorkscope: ArrayList<ETSAContractMasterWorkscope>? = null
    /**
     * Filled from "contract_scope".
     */
    var contractScope: ArrayList<ETSAContractMasterScope>? = null
    /**
     * Flattened copy of the "contract" object; keys whose value is JSON null are left out.
     */
    var detailMaps: HashMap<String, String>? = null

    /**
     * Reads the payload in one pass. The gson given here, a plain Gson() by default, parses every
     * nested list and document.
     */
    class ETSAContractMasterModelAdapter(var gson: Gson = Gson()) : TypeAdapter<ETSAContractDetailContractMasterModel?>() {

        /**
         * Reads the raw input into a tree so that members can be looked up by name in any order.
         */
        private val jsonElementTypeAdapter: TypeAdapter<JsonElement>
        init {
            this.jsonElementTypeAdapter = gson.getAdapter(JsonElement::class.java)
        }

        private val jsonWorkscopeAdapter: TypeAdapter<ArrayList<ETSAContractMasterWorkscope>>
        init {
            val type: Type =
                object : TypeToken<ArrayList<ETSAContractMasterWorkscope>?>() {}
                    .type
            GsonBuilder().registerTypeAdapter(type, ETSAContractMasterWorkscope.ETSAContractMasterWorkscopeAdapter())
            @Suppress("UNCHECKED_CAST")
            jsonWorkscopeAdapter = ETSAContractMasterWorkscope.ETSAContractMasterWorkscopeAdapter() as TypeAdapter<ArrayList<ETSAContractMasterWorkscope>>
        }

        /**
         * Serialization is one-way: this writes nothing.
         */
        override fun write(out: JsonWriter?, value: ETSAContractDetailContractMasterModel?) {}

        override fun read(reader: JsonReader?): ETSAContractDetailContractMasterModel {

            // Consumes the entire top-level value from the reader.
            val tree: JsonElement = jsonElementTypeAdapter.read(reader)
            // asJsonObject throws IllegalStateException when the top-level value is an array or a
            // primitive, so the payload must be a JSON object.
            val json =  tree.asJsonObject
            // Starts with every field null; each block below fills one field, and only when its
            // member is found.
            val contractMaster = ETSAContractDetailContractMasterModel()

            // contract
            json.getMemberObjectOrNull("contract")?.run {
                val map =  HashMap<String, String>()
                // Example: {"contract_id": 7, "note": null, "name": "A"} yields {contract_id="7",
                // name="A"}. The null entry is skipped, and asString turns the number into its
                // text.
                keySet().forEach{key ->
                    val value = this.get(key)
                    if(!value.isJsonNull) {
                        map[key] = value.asString
                    }
                }
                contractMaster.detailMaps = map
            }

            // contract scope
            json.getMemberOrNull("contract_scope")?.run {
                val type: Type = object : TypeToken<ArrayList<ETSAContractMasterScope>?>() {}.type
                // The member is turned back into JSON text and parsed as a list of scopes with the
                // adapter's gson, so a JSON array is expected here.
                contractMaster.contractScope = gson.fromJson(this.toString(), type)
            }

            json.getMemberOrNull("contract_workscope")?.run {
                val type: Type = object : TypeToken<ArrayList<ETSAContractMasterWorkscope>?>() {}.type
                // Takes the same text round trip as the scopes, using the gson passed to the
                // constructor.
                contractMaster.contractWorkscope = gson.fromJson(this.toString(), type)
            }

            json.getMemberObjectOrNull("document")?.run {
                // Only an object-valued member is parsed into the document here, through
                // getMemberObjectOrNull, while the two lists use getMemberOrNull.
                contractMaster.document = gson.fromJson(this.toString(), ETSAContractMasterDocument::class.java)
            }

            json.getMemberObjectOrNull("document_bapk")?.run {
                contractMaster.documentBapk = gson.fromJson(this.toString(), ETSAContractMasterDocument::class.java)
            }

            // Any field whose member was missing stays null in the returned model.
            return contractMaster
        }
    }
}
