/*
 * Binds a RelativeLayout-rooted layout that holds a search field, an image button, a list, a
 * progress bar and an error text, and checks that all five children exist. Both inflate overloads
 * end in bind; the single-argument form inflates with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BarcodeSearchBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView buttonBarcodeSearch;

  public final TextView errorText;

  public final RecyclerView list;

  public final ProgressBar progressBar;

  public final EditText search;

  private BarcodeSearchBinding(RelativeLayout rootView, ImageView buttonBarcodeSearch,
      TextView errorText, RecyclerView list, ProgressBar progressBar, EditText search) {
    this.rootView = rootView;
    this.buttonBarcodeSearch = buttonBarcodeSearch;
    this.errorText = errorText;
    this.list = list;
    this.progressBar = progressBar;
    this.search = search;
  }

  /**
   * The lookup order decides which id the exception names. If error_text and list are both absent,
   * only error_text is reported, because the search stops at the first null.
   */
  public static BarcodeSearchBinding bind(View view) {
    int id;
    id = ViewIds.button_barcode_search;
    // The local is named button but is stored in buttonBarcodeSearch.
    ImageView button = ViewBindings.findChildViewById(view, id);
    if(button != null) {
      id = ViewIds.error_text;
      TextView errorText = ViewBindings.findChildViewById(view, id);
      if(errorText != null) {
        id = ViewIds.list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if(list != null) {
          id = ViewIds.progress_bar;
          ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
          if(progressBar != null) {
            id = ViewIds.search;
            EditText search = ViewBindings.findChildViewById(view, id);
            if(search != null) {
              return new BarcodeSearchBinding((RelativeLayout) view, button, errorText, list, progressBar, search);
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the inflated root gets no parent layout params and is never
   * added to a view group.
   */
  public static BarcodeSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added before bind, so a
   * binding failure leaves it attached.
   */
  public static BarcodeSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.layout_tab_selection_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
