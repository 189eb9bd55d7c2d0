/*
 * Binds a card-rooted related-equipment row holding eighteen child views: four asset text fields,
 * print and photo cards with a photo icon, a group of description and indicator views, two label
 * cards, three linear rows and two label texts. inflate creates the row detached from parent,
 * optionally attaches it, then hands it to bind; bind may also be called on an existing root.
 * Several field names differ from the IDs they are bound to, so a change to the layout must be
 * matched against the IDs used in bind rather than the field names. The first absent ID ends
 * binding with an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelatedEqpAssetBinding implements ViewBinding {
  /**
   * getRoot returns this card, the same view that was passed to bind and cast there.
   */
  @androidx.annotation.NonNull
  private final androidx.cardview.widget.CardView root;

  @androidx.annotation.NonNull
  public final android.widget.TextView barcode;

  @androidx.annotation.NonNull
  public final android.widget.TextView category;

  @androidx.annotation.NonNull
  public final android.widget.TextView location;

  @androidx.annotation.NonNull
  public final android.widget.TextView name;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView printAsset;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView showPhoto;

  @androidx.annotation.NonNull
  public final android.widget.ImageView showPhotoIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView vellaRioDescription;

  @androidx.annotation.NonNull
  public final android.widget.ImageView vellaRioIconBottom;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout vellaRioIndicatorLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView vellaRioIndicator;

  /**
   * The two label cards are looked up under the card_label_auto_discovery and
   * card_label_child_count IDs, and the two label texts below under txt_auto_discovery_label and
   * txt_child_count_label.
   */
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView autoDiscoveryCard;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView childCountCard;

  /**
   * autoDiscoveryRow, childCountRow and labelRow map to the numbered IDs linearLayout33,
   * linearLayout34 and linearLayout38 in that order, so renumbering those IDs in the layout
   * changes which field receives which row.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout autoDiscoveryRow;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout childCountRow;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout labelRow;

  @androidx.annotation.NonNull
  public final android.widget.TextView autoDiscoveryLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView childCountLabel;

  private RelatedEqpAssetBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView root,
      @androidx.annotation.NonNull android.widget.TextView barcode,
      @androidx.annotation.NonNull android.widget.TextView category,
      @androidx.annotation.NonNull android.widget.TextView location,
      @androidx.annotation.NonNull android.widget.TextView name,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView printAsset,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView showPhoto,
      @androidx.annotation.NonNull android.widget.ImageView showPhotoIcon,
      @androidx.annotation.NonNull android.widget.TextView vellaRioDescription,
      @androidx.annotation.NonNull android.widget.ImageView vellaRioIconBottom,
      @androidx.annotation.NonNull android.widget.LinearLayout vellaRioIndicatorLayout,
      @androidx.annotation.NonNull android.widget.ImageView vellaRioIndicator,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView autoDiscoveryCard,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView childCountCard,
      @androidx.annotation.NonNull android.widget.LinearLayout autoDiscoveryRow,
      @androidx.annotation.NonNull android.widget.LinearLayout childCountRow,
      @androidx.annotation.NonNull android.widget.LinearLayout labelRow,
      @androidx.annotation.NonNull android.widget.TextView autoDiscoveryLabel,
      @androidx.annotation.NonNull android.widget.TextView childCountLabel) {
    this.root = root;
    this.barcode = barcode;
    this.category = category;
    this.location = location;
    this.name = name;
    this.printAsset = printAsset;
    this.showPhoto = showPhoto;
    this.showPhotoIcon = showPhotoIcon;
    this.vellaRioDescription = vellaRioDescription;
    this.vellaRioIconBottom = vellaRioIconBottom;
    this.vellaRioIndicatorLayout = vellaRioIndicatorLayout;
    this.vellaRioIndicator = vellaRioIndicator;
    this.autoDiscoveryCard = autoDiscoveryCard;
    this.childCountCard = childCountCard;
    this.autoDiscoveryRow = autoDiscoveryRow;
    this.childCountRow = childCountRow;
    this.labelRow = labelRow;
    this.autoDiscoveryLabel = autoDiscoveryLabel;
    this.childCountLabel = childCountLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static RelatedEqpAssetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the card itself and can be
    // cast in bind; adding it afterwards gives the same attachment when requested. A null parent
    // with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(LayoutIds.item_related_eqp_asset_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RelatedEqpAssetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each of the eighteen lookups first stores its ID in id and then breaks out of the labeled
    // block if the view is absent, so the exception below names only the earliest missing view in
    // this order; if both the location and barcode views are absent, only the barcode ID is
    // reported because it is checked first.
    int id;
    missingId: {
      // The first seven lookups use the activity_asset_list_ ID names; the search covers only
      // views inside rootView, so views with the same ID outside this row are not matched.
      id = ViewIds.activity_asset_list_barcode;
      TextView barcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_print_asset;
      CardView printAsset = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (printAsset == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_show_photo;
      CardView showPhoto = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (showPhoto == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_show_photo_icon;
      ImageView showPhotoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showPhotoIcon == null) {
        break missingId;
      }

      // The next four lookups use activity_physical_check_ IDs while filling the fields named
      // vellaRio; the indicator layout must be a LinearLayout and the other three an ImageView or
      // TextView, as cast.
      id = ViewIds.activity_physical_check_description;
      TextView vellaRioDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vellaRioDescription == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_icon_bottom;
      ImageView vellaRioIconBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vellaRioIconBottom == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_icon_indicator_layout;
      LinearLayout vellaRioIndicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vellaRioIndicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_indicator;
      ImageView vellaRioIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vellaRioIndicator == null) {
        break missingId;
      }

      id = ViewIds.card_label_auto_discovery;
      CardView autoDiscoveryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (autoDiscoveryCard == null) {
        break missingId;
      }

      id = ViewIds.card_label_child_count;
      CardView childCountCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (childCountCard == null) {
        break missingId;
      }

      id = ViewIds.linearLayout33;
      LinearLayout autoDiscoveryRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoDiscoveryRow == null) {
        break missingId;
      }

      id = ViewIds.linearLayout34;
      LinearLayout childCountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (childCountRow == null) {
        break missingId;
      }

      id = ViewIds.linearLayout38;
      LinearLayout labelRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelRow == null) {
        break missingId;
      }

      id = ViewIds.txt_auto_discovery_label;
      TextView autoDiscoveryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoDiscoveryLabel == null) {
        break missingId;
      }

      id = ViewIds.txt_child_count_label;
      TextView childCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (childCountLabel == null) {
        break missingId;
      }

      // The constructor takes the children in the same order as the lookups above; swapping two
      // arguments of the same type, such as the CardViews printAsset and showPhoto, would still
      // compile but bind the wrong views.
      return new RelatedEqpAssetBinding((CardView) rootView, barcode, category, location, name,
          printAsset, showPhoto, showPhotoIcon, vellaRioDescription, vellaRioIconBottom,
          vellaRioIndicatorLayout, vellaRioIndicator, autoDiscoveryCard, childCountCard,
          autoDiscoveryRow, childCountRow, labelRow, autoDiscoveryLabel, childCountLabel);
    }
    // Reached only through a break, with id still holding the failed lookup's ID; getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
