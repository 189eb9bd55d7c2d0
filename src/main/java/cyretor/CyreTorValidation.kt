/*
 * Works out, for each asset offered for selection on a ticket form, the reasons it cannot be
 * picked. getAssetsSelectionLimitations runs three checks, and each returns a Boolean list that
 * lines up by index with the input assets. It then merges those lists into a map from asset id to
 * non-selectable limitations. Some checks query Realm directly, while others go through the
 * AssetRepository flows and take the first emitted value.
 */
package cyretor

import android.content.Context
import app.asset.data.AssetRepository
import app.asset.data.useRealm
import app.db.TicketEntity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.m.android.model.ListItemSelectionLimitation
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.flow.first

object CyreTorValidation {

  suspend fun getAssetsSelectionLimitations(
    context: Context,
    realm: Realm,
    assets: List<AssetWithDetail>,
    ticketId: Int,
    formId: Int,
    relatedActInt: Int,
    originSiteId: String,
    destinationSiteId: String?,
    assetDataSource: AssetRepository
  ): Map<Int, List<ListItemSelectionLimitation>> {
    // An empty input returns before any query runs, so the checks below never see an empty list
    // here.
    if (assets.isEmpty()) return mapOf()

    val isSelected = isAssetsAlreadySelected(
      realm, assets, ticketId, formId, originSiteId, destinationSiteId
    )
    val isInDefinedGroup = isAssetsInDefinedGroup(
      realm, assets, ticketId, assetDataSource
    )
    val isSelectedByOtherActivity = isAssetsSelectedByOtherActivityInSameTicket(
      realm, assets, ticketId, formId, originSiteId, destinationSiteId,
      relatedActInt, assetDataSource
    )

    val mapLimitations = mutableMapOf<Int, List<ListItemSelectionLimitation>>()
    // Indexing the three lists by position works because each check maps over assets in the same
    // order. An asset that passes every check still gets an entry, holding an empty list. If two
    // assets share an assetId, the later one overwrites the earlier entry.
    assets.forEachIndexed { index, assetWithDetail ->
      val id = assetWithDetail.asset.assetId
      mapLimitations[id] = mutableListOf<ListItemSelectionLimitation>().apply {
        if (isSelected[index])
          add(
            ListItemSelectionLimitation(
              context.getString(StringResourceIds.text_already_selected),
              context.getString(StringResourceIds.text_asset_has_been_selected),
              isSelectable = false,
            )
          )

        // This check is negated, so the limitation is added when the asset falls outside every
        // defined group.
        if (!isInDefinedGroup[index])
          add(
            ListItemSelectionLimitation(
              context.getString(StringResourceIds.text_incorrect_apg),
              context.getString(StringResourceIds.text_asset_is_not_within_the_defined_group),
              isSelectable = false,
            )
          )

        if (isSelectedByOtherActivity[index])
          add(
            ListItemSelectionLimitation(
              context.getString(StringResourceIds.text_selected_in_other_activity),
              context.getString(StringResourceIds.text_asset_has_been_selected_in_other_activity),
              isSelectable = false,
            )
          )
      }
    }

    return mapLimitations
  }

  /**
   * @return list of boolean of whether corresponding asset is in the defined group
   */
  suspend fun isAssetsInDefinedGroup(
    realm: Realm,
    assets: List<AssetWithDetail>,
    ticketId: Int,
    assetDataSource: AssetRepository
  ): List<Boolean> {
    if (assets.isEmpty()) return listOf()

    // first() suspends until the repository flow emits once and then uses that single snapshot of
    // the ticket's physical groups.
    val groups: List<PhysicalGroup> =
      assetDataSource.useRealm(realm) {
        getPhysicalGroups(ticketId)
      }.first()

    // When the ticket defines no groups, every asset passes. Otherwise an asset passes if its
    // part's assetGroupId or its neCatalogGroup parsed as Int equals a group id. For example, with
    // group ids 3 and 7, a part group of 7 gives true. A non-numeric neCatalogGroup parses to null
    // and never matches.
    return assets.map { item ->
      if (groups.isEmpty()) true
      else groups.find {
        (item.asset.part != null && it.id == item.asset.part!!.assetGroupId) ||
          (item.asset.neCatalogGroup != null && it.id == item.asset.neCatalogGroup!!.toIntOrNull())
      } != null
    }
  }

  /**
   * @return list of boolean of whether corresponding asset is already selected
   */
  fun isAssetsAlreadySelected(
    realm: Realm,
    assets: List<AssetWithDetail>,
    ticketId: Int,
    formId: Int,
    originSiteId: String,
    destinationSiteId: String?,
  ): List<Boolean> {
    if (assets.isEmpty()) return listOf()

    // Takes the first ticket entity that matches ticket, form and both site ids. destinationSiteId
    // is passed as given, including null.
    val assetList: RealmList<Asset>? = realm.where(TicketEntity::class.java)
      .equalTo("ticketId", ticketId)
      .equalTo("formId", formId)
      .equalTo("siteId1", originSiteId)
      .equalTo("siteId2", destinationSiteId)
      .findFirst()
      ?.getAssetList()

    // When no entity matches, assetList is null and every asset reports false.
    return assets.map { item ->
      assetList?.find { it.assetId == item.asset.assetId } != null
    }
  }

  /**
   * @return list of boolean of whether corresponding asset is already selected in other activities
   * in the same ticket
   */
  suspend fun isAssetsSelectedByOtherActivityInSameTicket(
    realm: Realm,
    assets: List<AssetWithDetail>,
    ticketId: Int,
    formId: Int,
    originSiteId: String?,
    destinationSiteId: String?,
    relatedActInt: Int,
    assetDataSource: AssetRepository
  ): List<Boolean> {
    if (assets.isEmpty()) return listOf()

    val selectedAssets =
      assetDataSource.useRealm(realm) {
        // Without an origin site no query is made, so the safe call on first() yields null.
        if (originSiteId == null) null
        else getRelatedActivities(
          ticketId,
          formId,
          originSiteId,
          destinationSiteId,
          relatedActInt
        )
      }?.first()

    // A null result marks every asset as not selected elsewhere. Otherwise each asset is matched
    // by asset id against the related activities' entries.
    return if (selectedAssets == null) assets.map { false }
    else assets.map { item ->
      selectedAssets.find { it.getAssetId() == item.asset.assetId } != null
    }
  }
}
