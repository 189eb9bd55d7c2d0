/*
 * Configures the asset submit dialog for installation tickets by returning the fixed ticket type
 * "8-INSTALLATION" and two JSON paths from its overridden hooks.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

public class InstallationSynchronizer extends AssetSubmitDialog {
  /**
   * Passes every argument unchanged to the base constructor.
   */
  public InstallationSynchronizer(Context context, Realm realm, int defaultSyncMode) {
    super(context, realm, defaultSyncMode);
  }

  @Override
  public String getTicketType() {
    return "8-INSTALLATION";
  }

  @Override
  protected String getEndpointPath() {
    return "save_asset_installation.json";
  }

  @Override
  protected String getSynchronizeItemsPath() {
    return "asset_installation_synchronize_items.json";
  }
}
