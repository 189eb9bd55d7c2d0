/*
 * Converts the flat NetCatalogJson form into a nested NeCatalog, for use as a Moshi adapter object
 * through its @FromJson and @ToJson methods. The network element is always built from the ne*
 * fields. Its catalog group and the site operator are each built only when all of their source
 * values are non-null.
 */
package id.mit.cts.data

import app.ticket2.NeCatalogGroup
import app.ticket2.Ne
import app.ticket2.NeCatalog
import app.ticket2.SiteOperator2
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NeCatalogJsonAdapter {
    @FromJson
    fun fromJson(json: NetCatalogJson): NeCatalog {
        // Each nested object is only built when all of its values are present
        val catalogGroupValues = arrayOf(
            json.neCatalogGroupId,
            json.neCatalogGroupTypeId
        )
        val neCatalogGroup: NeCatalogGroup? = if (catalogGroupValues.all { it != null }) {
            NeCatalogGroup(
                id = catalogGroupValues[0]!!,
                typeId = catalogGroupValues[1]!!,
            )
        } else null

        val networkElement = Ne(
            id = json.neId,
            name = json.neName,
            racking = json.neRacking,
            funcloc = json.neFuncloc,
            catalogGroup = neCatalogGroup
        )

        val siteOperatorValues = arrayOf<Any?>(
            json.siteOperatorId,
            json.siteOperatorCode,
            json.siteOperatorName
        )
        // For example, an operator id and code that are set but a null operatorName leave
        // siteOperator null, not a partly filled object.
        val siteOperator: SiteOperator2? = if (siteOperatorValues.all { it != null }) {
            SiteOperator2(
                operatorId = siteOperatorValues[0] as Int,
                operatorCode = siteOperatorValues[1] as String,
                operatorName = siteOperatorValues[2] as String,
            )
        } else null

        return NeCatalog(
            id = json.id,
            ne = networkElement,
            siteOperator = siteOperator
        )
    }

    @ToJson
    fun toJson(neCatalog: NeCatalog): NetCatalogJson {
        TODO("Not implemented")
    }
}
