/*
 * Gives a payment-history filter dialog typed access to 25 views: 24 children looked up by id,
 * plus the RelativeLayout root, which is exposed again as dialogRoot. inflate builds the dialog's
 * view tree and hands it to bind. bind resolves the ids one after another in a fixed order and
 * either constructs the instance or throws, so a binding that is returned never has a null field.
 * Callers then read the final public fields directly. The class does not change these references
 * afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryPaymentFilterBinding implements ViewBinding {
  /**
   * Root of the inflated dialog, returned by getRoot; dialogRoot refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout assetHolderHelperContainer;

  @NonNull
  public final ImageView assetHolderHelperIcon;

  @NonNull
  public final TextView assetHolderHelperText;

  @NonNull
  public final LinearLayout dateInvoicePeriodFilterContainer;

  @NonNull
  public final TextView dateInvoicePeriodFilterLabel;

  /**
   * This field and the other two MaterialAutoCompleteTextView fields use a class from the
   * materialedittext library rather than the platform. bind requires the view under each of these
   * ids to be an instance of it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dateInvoicePeriodFilterText;

  @NonNull
  public final RelativeLayout dateInvoicePeriodHelperContainer;

  @NonNull
  public final ImageView dateInvoicePeriodHelperIcon;

  @NonNull
  public final TextView dateInvoicePeriodHelperText;

  /**
   * Not looked up as a child. bind assigns it the root view itself, so it is the same object as
   * getRoot() and no id is checked for it.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final RecyclerView filterContentRecycler;

  @NonNull
  public final RelativeLayout regionHelperContainer;

  @NonNull
  public final ImageView regionHelperIcon;

  @NonNull
  public final TextView regionHelperText;

  /**
   * Like every other child field, each of the three reset containers must be present in the
   * layout, or bind throws before any binding exists.
   */
  @NonNull
  public final LinearLayout resetDateInvoicePeriodFilterContainer;

  @NonNull
  public final LinearLayout resetSpinnerAssetHolderFilterContainer;

  @NonNull
  public final LinearLayout resetSpinnerRegionalFilterContainer;

  @NonNull
  public final LinearLayout spinnerAssetHolderFilterContainer;

  @NonNull
  public final TextView spinnerAssetHolderFilterLabel;

  @NonNull
  public final MaterialAutoCompleteTextView spinnerAssetHolderFilterText;

  @NonNull
  public final LinearLayout spinnerRegionalFilterContainer;

  @NonNull
  public final TextView spinnerRegionalFilterLabel;

  @NonNull
  public final MaterialAutoCompleteTextView spinnerRegionalFilterText;

  /**
   * Private, so instances come only from bind, after all 25 references are known to be non-null.
   * The arguments are stored as given, in the same order as the field declarations.
   */
  private HistoryPaymentFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout assetHolderHelperContainer, @NonNull ImageView assetHolderHelperIcon,
      @NonNull TextView assetHolderHelperText,
      @NonNull LinearLayout dateInvoicePeriodFilterContainer,
      @NonNull TextView dateInvoicePeriodFilterLabel,
      @NonNull MaterialAutoCompleteTextView dateInvoicePeriodFilterText,
      @NonNull RelativeLayout dateInvoicePeriodHelperContainer,
      @NonNull ImageView dateInvoicePeriodHelperIcon,
      @NonNull TextView dateInvoicePeriodHelperText, @NonNull RelativeLayout dialogRoot,
      @NonNull TextView dialogTitle, @NonNull Button filterButton,
      @NonNull RecyclerView filterContentRecycler,
      @NonNull RelativeLayout regionHelperContainer, @NonNull ImageView regionHelperIcon,
      @NonNull TextView regionHelperText,
      @NonNull LinearLayout resetDateInvoicePeriodFilterContainer,
      @NonNull LinearLayout resetSpinnerAssetHolderFilterContainer,
      @NonNull LinearLayout resetSpinnerRegionalFilterContainer,
      @NonNull LinearLayout spinnerAssetHolderFilterContainer,
      @NonNull TextView spinnerAssetHolderFilterLabel,
      @NonNull MaterialAutoCompleteTextView spinnerAssetHolderFilterText,
      @NonNull LinearLayout spinnerRegionalFilterContainer,
      @NonNull TextView spinnerRegionalFilterLabel,
      @NonNull MaterialAutoCompleteTextView spinnerRegionalFilterText) {
    this.rootView = rootView;
    this.assetHolderHelperContainer = assetHolderHelperContainer;
    this.assetHolderHelperIcon = assetHolderHelperIcon;
    this.assetHolderHelperText = assetHolderHelperText;
    this.dateInvoicePeriodFilterContainer = dateInvoicePeriodFilterContainer;
    this.dateInvoicePeriodFilterLabel = dateInvoicePeriodFilterLabel;
    this.dateInvoicePeriodFilterText = dateInvoicePeriodFilterText;
    this.dateInvoicePeriodHelperContainer = dateInvoicePeriodHelperContainer;
    this.dateInvoicePeriodHelperIcon = dateInvoicePeriodHelperIcon;
    this.dateInvoicePeriodHelperText = dateInvoicePeriodHelperText;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.filterButton = filterButton;
    this.filterContentRecycler = filterContentRecycler;
    this.regionHelperContainer = regionHelperContainer;
    this.regionHelperIcon = regionHelperIcon;
    this.regionHelperText = regionHelperText;
    this.resetDateInvoicePeriodFilterContainer = resetDateInvoicePeriodFilterContainer;
    this.resetSpinnerAssetHolderFilterContainer = resetSpinnerAssetHolderFilterContainer;
    this.resetSpinnerRegionalFilterContainer = resetSpinnerRegionalFilterContainer;
    this.spinnerAssetHolderFilterContainer = spinnerAssetHolderFilterContainer;
    this.spinnerAssetHolderFilterLabel = spinnerAssetHolderFilterLabel;
    this.spinnerAssetHolderFilterText = spinnerAssetHolderFilterText;
    this.spinnerRegionalFilterContainer = spinnerRegionalFilterContainer;
    this.spinnerRegionalFilterLabel = spinnerRegionalFilterLabel;
    this.spinnerRegionalFilterText = spinnerRegionalFilterText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPaymentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce layout params for it, while attaching is still
    // deferred to the check below.
    View root = inflater.inflate(LayoutIds.dialog_history_payment_filter, parent, false);
    // If attachToParent is true, parent must not be null, because the root is added to it
    // directly. If it is false, the caller must attach the root itself, for example as a dialog's
    // content.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPaymentFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The lookups run in this fixed order. If several ids are missing, only the first one
      // reached is reported, and later ones are never searched.
      id = ViewIds.asset_holder_helper_container;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of a different class under this id fails with ClassCastException
      // instead of the missing-view message.
      RelativeLayout assetHolderHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetHolderHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.asset_holder_helper_icon;
      ImageView assetHolderHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetHolderHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.asset_holder_helper_text;
      TextView assetHolderHelperText = ViewBindings.findChildViewById(rootView, id);
      if (assetHolderHelperText == null) {
        break missingId;
      }

      id = ViewIds.date_invoice_period_filter_container;
      LinearLayout dateInvoicePeriodFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoicePeriodFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.date_invoice_period_filter_label;
      TextView dateInvoicePeriodFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoicePeriodFilterLabel == null) {
        break missingId;
      }

      id = ViewIds.date_invoice_period_filter_text;
      MaterialAutoCompleteTextView dateInvoicePeriodFilterText = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoicePeriodFilterText == null) {
        break missingId;
      }

      id = ViewIds.date_invoice_period_helper_container;
      RelativeLayout dateInvoicePeriodHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoicePeriodHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.date_invoice_period_helper_icon;
      ImageView dateInvoicePeriodHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoicePeriodHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.date_invoice_period_helper_text;
      TextView dateInvoicePeriodHelperText = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoicePeriodHelperText == null) {
        break missingId;
      }

      // The root is taken without any lookup. It sits between two checks, but it cannot fail the
      // null test, so it never leaves id pointing at anything.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      // Lookups resume here. id is set before each search, so it always names the view that was
      // being sought when a break happens.
      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.filter_content_recycler;
      RecyclerView filterContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterContentRecycler == null) {
        break missingId;
      }

      id = ViewIds.region_helper_container;
      RelativeLayout regionHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.region_helper_icon;
      ImageView regionHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.region_helper_text;
      TextView regionHelperText = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperText == null) {
        break missingId;
      }

      id = ViewIds.reset_date_invoice_period_filter_container;
      LinearLayout resetDateInvoicePeriodFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetDateInvoicePeriodFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.reset_spinner_asset_holder_filter_container;
      LinearLayout resetSpinnerAssetHolderFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetSpinnerAssetHolderFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.reset_spinner_regional_filter_container;
      LinearLayout resetSpinnerRegionalFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetSpinnerRegionalFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.spinner_asset_holder_filter_container;
      LinearLayout spinnerAssetHolderFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetHolderFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.spinner_asset_holder_filter_label;
      TextView spinnerAssetHolderFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetHolderFilterLabel == null) {
        break missingId;
      }

      id = ViewIds.spinner_asset_holder_filter_text;
      MaterialAutoCompleteTextView spinnerAssetHolderFilterText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetHolderFilterText == null) {
        break missingId;
      }

      id = ViewIds.spinner_regional_filter_container;
      LinearLayout spinnerRegionalFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegionalFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.spinner_regional_filter_label;
      TextView spinnerRegionalFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegionalFilterLabel == null) {
        break missingId;
      }

      // This is the last required view. Getting past this check means all 24 lookups succeeded.
      id = ViewIds.spinner_regional_filter_text;
      MaterialAutoCompleteTextView spinnerRegionalFilterText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegionalFilterText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. dialogRoot was cast from the same
      // object, so both fields hold one view, and both casts need a RelativeLayout root.
      return new HistoryPaymentFilterBinding((RelativeLayout) rootView,
          assetHolderHelperContainer, assetHolderHelperIcon, assetHolderHelperText,
          dateInvoicePeriodFilterContainer, dateInvoicePeriodFilterLabel,
          dateInvoicePeriodFilterText, dateInvoicePeriodHelperContainer, dateInvoicePeriodHelperIcon,
          dateInvoicePeriodHelperText, dialogRoot, dialogTitle, filterButton, filterContentRecycler,
          regionHelperContainer, regionHelperIcon, regionHelperText,
          resetDateInvoicePeriodFilterContainer, resetSpinnerAssetHolderFilterContainer,
          resetSpinnerRegionalFilterContainer, spinnerAssetHolderFilterContainer,
          spinnerAssetHolderFilterLabel, spinnerAssetHolderFilterText,
          spinnerRegionalFilterContainer, spinnerRegionalFilterLabel, spinnerRegionalFilterText);
    }
    // Runs only after a break. For example, if the layout contains every view up to
    // filter_content_recycler but no filter_button, id still equals ViewIds.filter_button when
    // this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of that id is appended to the message, so the failure can be traced to the
    // layout without decoding the integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
