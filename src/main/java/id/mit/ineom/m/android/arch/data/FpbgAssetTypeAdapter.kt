/*
 * Reads one FPBG asset JSON object into an FpbgAsset by hand with Gson's streaming reader. read
 * walks the object's fields, storing scalars in locals and filling mutable Site, GoodsCondition,
 * Asset and Part holders. After the object closes, it attaches the part to the asset and builds a
 * WarehouseTaskObjective from the task id and name. Only then does it construct the FpbgAsset from
 * all the collected pieces.
 */
package id.mit.ineom.m.android.arch.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.repository2.FpbgAsset
import app.repository2.WarehouseTaskObjective
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.db.Site
import id.mit.ineom.m.android.model.GoodsCondition

class FpbgAssetTypeAdapter : TypeAdapter<FpbgAsset>() {

    override fun write(out: JsonWriter, value: FpbgAsset?) {
        TODO("Not yet implemented")
    }

    /**
     * The id, PO number, category, task objective id and task objective name are required. If any
     * of them is absent or null in the JSON, its !! assertion throws NullPointerException, but
     * only after the whole object has been consumed. Quantity defaults to 0, and site, condition,
     * asset and part fields stay unset when their keys are missing.
     */
    override fun read(`in`: JsonReader): FpbgAsset {
        var assetId: Number? = null
        var poNumber: String? = null
        var partType: String? = null
        var quantity = 0
        val donorSite = Site()
        val recipientSite = Site()
        val condition = GoodsCondition()
        var taskId: Number? = null
        val asset = Asset()
        val part = Part()
        var taskName: String? = null

        `in`.run {
            beginObject()
            while (hasNext()) {
                val name = nextName()
                // JSON nulls are consumed here so that nextString and nextInt never meet them, and
                // the target keeps its default. For example, "fpbgassets_qty": null leaves
                // quantity at 0.
                if (peek() == JsonToken.NULL) {
                    skipValue()
                    continue
                }
                // The donor and acceptor sites are each built from two keys, a code and an
                // operator id. Unknown keys are skipped, so extra fields in the object do not
                // break parsing.
                when (name) {
                    "fpbgassets_id" -> assetId = nextInt()
                    "fpbgassets_po" -> poNumber = nextString()
                    "fpbgassets_category" -> partType = nextString()
                    "fpbgassets_qty" -> quantity = nextInt()
                    "sitedonor_code" -> donorSite.setCode(nextString())
                    "siteacceptor_code" -> recipientSite.setCode(nextString())
                    "fpbgassets_whgoodscondition" -> condition.setId(nextInt())
                    "whgoodscondition_name" -> condition.setName(nextString())
                    "fpbgassets_whtaskobjective" -> taskId = nextInt()
                    "whtaskobjective_name" -> taskName = nextString()
                    "fpbgassets_barcode" -> asset.setAssetBarcode(nextString())
                    "fpbgassets_sn" -> asset.setAssetSerialNumber(nextString())
                    "fpbgassets_partname" -> part.setName(nextString())
                    "fpbgassets_partcode" -> part.setCode(nextString())
                    "fpbgassets_brand" -> part.setBrandName(nextString())
                    "fpbgassets_siteoperatordonor" -> donorSite.setId(nextInt())
                    "fpbgassets_siteoperatoracceptor" -> recipientSite.setId(nextInt())
                    else -> skipValue()
                }
            }
            endObject()
            // The part is linked after the loop because part and asset keys may arrive in any
            // order.
            asset.setPart(part)
        }

        val phase = WarehouseTaskObjective(
            id = taskId!!.toInt(),
            name = taskName!!
        )

        return FpbgAsset(
            id = assetId!!.toInt(),
            po = poNumber!!,
            category = partType!!,
            quantity = quantity,
            donorSite = donorSite,
            acceptorSite = recipientSite,
            goodsCondition = condition,
            taskObjective = phase,
            asset = asset,
        )

    }

}
