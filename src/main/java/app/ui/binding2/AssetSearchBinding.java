/*
 * Holds typed references to the views of an asset search screen, resolved once from an already
 * inflated layout so callers avoid repeated id lookups. The static bind method looks up each
 * required child in a fixed order, stops at the first one that is absent and throws with that
 * view's resource name. Otherwise it hands every view to the private constructor. The object never
 * changes after that: all fields are final and set only there, and getRoot returns the same root
 * view that bind received.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class AssetSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout, so a
   * layout with any other root type fails with ClassCastException in bind and never reaches this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final LinearLayout filterCountContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final RelativeLayout taxoContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView addByBarcodeImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RecyclerView assetListRecyclerView;

  @NonNull
  public final RecyclerView wizardIndicatorRecyclerView;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final TextView filterCountText;

  @NonNull
  public final TextView messageSubtitleText;

  @NonNull
  public final TextView messageTitleText;

  @NonNull
  public final TextView taxoNumberText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores them without further checks.
   */
  private AssetSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout filterContainer, @NonNull LinearLayout filterCountContainer,
      @NonNull LinearLayout messageContainer, @NonNull RelativeLayout taxoContainer,
      @NonNull EditText searchEditText, @NonNull ImageView addByBarcodeImage,
      @NonNull ImageView backImage, @NonNull ImageView clearImage, @NonNull ImageView filterImage,
      @NonNull ImageView searchImage, @NonNull RecyclerView assetListRecyclerView,
      @NonNull RecyclerView wizardIndicatorRecyclerView, @NonNull CardView searchLayout,
      @NonNull TextView filterCountText, @NonNull TextView messageSubtitleText,
      @NonNull TextView messageTitleText, @NonNull TextView taxoNumberText) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterCountContainer = filterCountContainer;
    this.messageContainer = messageContainer;
    this.taxoContainer = taxoContainer;
    this.searchEditText = searchEditText;
    this.addByBarcodeImage = addByBarcodeImage;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.filterImage = filterImage;
    this.searchImage = searchImage;
    this.assetListRecyclerView = assetListRecyclerView;
    this.wizardIndicatorRecyclerView = wizardIndicatorRecyclerView;
    this.searchLayout = searchLayout;
    this.filterCountText = filterCountText;
    this.messageSubtitleText = messageSubtitleText;
    this.messageTitleText = messageTitleText;
    this.taxoNumberText = taxoNumberText;
  }

  /**
   * Meets the ViewBinding contract with a covariant RelativeLayout return type, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only reads the view tree; it neither inflates nor attaches anything, so the caller must pass a
   * root whose layout defines all seventeen child ids used below.
   */
  @NonNull
  public static AssetSearchBinding bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit: every failed lookup breaks out to the throw after the
    // block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in declaration order. If both image_back and image_clear were absent, only
      // image_back would be named, because the break happens before image_clear is searched.
      id = ViewIds.container_filter;
      // The generic lookup result is cast to RelativeLayout at this assignment, so a view that has
      // this id but a different class fails with ClassCastException here rather than with the
      // missing-view message.
      RelativeLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.container_filter_count;
      LinearLayout filterCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCountContainer == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_taxo;
      RelativeLayout taxoContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxoContainer == null) {
        break missingId;
      }

      id = ViewIds.edittext_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.image_add_part_by_barcode;
      ImageView addByBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (addByBarcodeImage == null) {
        break missingId;
      }

      id = ViewIds.image_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.image_clear;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = ViewIds.image_filter;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = ViewIds.image_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_asset_list;
      RecyclerView assetListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assetListRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_asset_wizard_indicator;
      RecyclerView wizardIndicatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wizardIndicatorRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.search_layout;
      CardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.text_filter_count;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      id = ViewIds.text_message_subtitle;
      TextView messageSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.text_message_title;
      TextView messageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleText == null) {
        break missingId;
      }

      id = ViewIds.tv_taxo_number;
      TextView taxoNumberText = ViewBindings.findChildViewById(rootView, id);
      if (taxoNumberText == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing child is reported before a wrong root type
      // would be noticed.
      return new AssetSearchBinding((RelativeLayout) rootView, filterContainer,
          filterCountContainer, messageContainer, taxoContainer, searchEditText, addByBarcodeImage,
          backImage, clearImage, filterImage, searchImage, assetListRecyclerView,
          wizardIndicatorRecyclerView, searchLayout, filterCountText, messageSubtitleText,
          messageTitleText, taxoNumberText);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view yields this exception and no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
