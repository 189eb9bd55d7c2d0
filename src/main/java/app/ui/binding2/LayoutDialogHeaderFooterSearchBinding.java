/*
 * Binds layout_dialog_header_footer_search, a ConstraintLayout root holding five required
 * children: an ImageView for barcode scanning, a confirm button, a search container, a
 * SearchBarView, and a FrameLayout exposed as scrollView. inflate builds the view and passes it to
 * bind. bind resolves the five children by id and returns the holder only when all are found;
 * otherwise it throws, naming the absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.SearchBarView;

public final class LayoutDialogHeaderFooterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanBarcodeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * The view under id edit_text_filter is assigned as SearchBarView; a view of another type there
   * throws ClassCastException during bind.
   */
  @NonNull
  public final SearchBarView filterEditText;

  /**
   * The id scrollview is bound as a FrameLayout, so only FrameLayout members are reachable through
   * this field.
   */
  @NonNull
  public final FrameLayout scrollView;

  private LayoutDialogHeaderFooterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scanBarcodeButton, @NonNull AppCompatButton confirmButton,
      @NonNull LinearLayout searchContainer, @NonNull SearchBarView filterEditText,
      @NonNull FrameLayout scrollView) {
    this.rootView = rootView;
    this.scanBarcodeButton = scanBarcodeButton;
    this.confirmButton = confirmButton;
    this.searchContainer = searchContainer;
    this.filterEditText = filterEditText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogHeaderFooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The explicit
    // addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_dialog_header_footer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHeaderFooterSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before every lookup, so a break leaves it on the first absent view. For example,
    // with btn_scan_barcode found and button_confirm absent, the message names button_confirm and
    // the last three ids are never checked.
    missingId: {
      id = ViewIds.btn_scan_barcode;
      ImageView scanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeButton == null) {
        break missingId;
      }

      id = ViewIds.button_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.container_search;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_text_filter;
      SearchBarView filterEditText = ViewBindings.findChildViewById(rootView, id);
      if (filterEditText == null) {
        break missingId;
      }

      id = ViewIds.scrollview;
      FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDialogHeaderFooterSearchBinding((ConstraintLayout) rootView,
          scanBarcodeButton, confirmButton, searchContainer, filterEditText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
