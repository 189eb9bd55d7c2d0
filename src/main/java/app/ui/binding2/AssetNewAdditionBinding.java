/*
 * Gives typed access to the views of the new asset addition screen, including a nested binding for
 * its app bar. The one-argument inflate builds a detached hierarchy, and the three-argument
 * inflate can attach it; both hand the root to bind. bind resolves eleven children in a fixed
 * order and hands the app bar subtree to AppBarLayoutBinding.bind. It either returns a fully
 * populated holder or throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AssetNewAdditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; its own getRoot gives the view found under the
   * appbar id.
   */
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final LinearLayout containerEmptyMessage;

  @NonNull
  public final LinearLayout containerGpsStatus;

  @NonNull
  public final CardView containerHeader;

  /**
   * Filled from the edttext_search id, so the field name and the id name differ; when editing the
   * layout, look for the id, not the field name.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final ImageView imageClearSearch;

  @NonNull
  public final RecyclerView recyclerviewAssetList;

  @NonNull
  public final TextView textServiceStatus;

  @NonNull
  public final TextView textSiteName;

  @NonNull
  public final TextView textTicketNumber;

  /**
   * Private; bind is the only place that builds an instance, and it does so only after every
   * lookup succeeded.
   */
  private AssetNewAdditionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayoutBinding appBar, @NonNull LinearLayout containerEmptyMessage,
      @NonNull LinearLayout containerGpsStatus, @NonNull CardView containerHeader,
      @NonNull EditText searchText, @NonNull ImageView imageBarcode,
      @NonNull ImageView imageClearSearch, @NonNull RecyclerView recyclerviewAssetList,
      @NonNull TextView textServiceStatus, @NonNull TextView textSiteName,
      @NonNull TextView textTicketNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerEmptyMessage = containerEmptyMessage;
    this.containerGpsStatus = containerGpsStatus;
    this.containerHeader = containerHeader;
    this.searchText = searchText;
    this.imageBarcode = imageBarcode;
    this.imageClearSearch = imageClearSearch;
    this.recyclerviewAssetList = recyclerviewAssetList;
    this.textServiceStatus = textServiceStatus;
    this.textSiteName = textSiteName;
    this.textTicketNumber = textTicketNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout parameters and stays
   * detached; the caller decides where to attach it.
   */
  @NonNull
  public static AssetNewAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetNewAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, while a non-null parent still lets the
    // inflater build layout parameters for it.
    View root = inflater.inflate(LayoutIds.activity_asset_new_addition, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written below, so when two views are missing, the one checked earlier
   * is reported. Each result is assigned to a field-typed local, and a mismatched view class
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static AssetNewAdditionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.appbar;
      // The app bar is fetched as a plain View because its children are bound separately by
      // AppBarLayoutBinding.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // AppBarLayoutBinding.bind runs at once, before the remaining lookups. If it fails, its
      // exception leaves this method and none of the later ids are checked.
      AppBarLayoutBinding binding_appBar = AppBarLayoutBinding.bind(appbar);

      id = ViewIds.container_empty_message;
      LinearLayout containerEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyMessage == null) {
        break missingId;
      }

      id = ViewIds.container_gps_status;
      LinearLayout containerGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerGpsStatus == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      CardView containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.edttext_search;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = ViewIds.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = ViewIds.image_clear_search;
      ImageView imageClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageClearSearch == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_asset_list;
      RecyclerView recyclerviewAssetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAssetList == null) {
        break missingId;
      }

      id = ViewIds.text_service_status;
      TextView textServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textServiceStatus == null) {
        break missingId;
      }

      id = ViewIds.text_site_name;
      TextView textSiteName = ViewBindings.findChildViewById(rootView, id);
      if (textSiteName == null) {
        break missingId;
      }

      id = ViewIds.text_ticket_number;
      TextView textTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTicketNumber == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout root has another type.
      return new AssetNewAdditionBinding((RelativeLayout) rootView, binding_appBar,
          containerEmptyMessage, containerGpsStatus, containerHeader, searchText, imageBarcode,
          imageClearSearch, recyclerviewAssetList, textServiceStatus, textSiteName,
          textTicketNumber);
    }
    // Reached only through a break. getResourceName gives the readable resource name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
