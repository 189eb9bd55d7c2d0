/*
 * Binds a search bar's text field, search action icon, end icon, clear-text frame and card
 * container after its views are inflated into the caller's parent. inflate requires parent, adds
 * the layout's views to it and binds against parent, so getRoot returns the caller's own view.
 * bind looks up the five views in order and throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchBarBinding implements ViewBinding {
  private final View rootView;

  /**
   * clearTextLayout is looked up under the id clear_text, so the field name and the resource id
   * differ here.
   */
  public final FrameLayout clearTextLayout;

  public final EditText etSearch;

  public final AppCompatImageView ivActionSearch;

  public final AppCompatImageView ivIconEnd;

  public final CardView mainContainer;

  private LayoutSearchBarBinding(View rootView, FrameLayout clearTextLayout,
      EditText etSearch, AppCompatImageView ivActionSearch,
      AppCompatImageView ivIconEnd, CardView mainContainer) {
    this.rootView = rootView;
    this.clearTextLayout = clearTextLayout;
    this.etSearch = etSearch;
    this.ivActionSearch = ivActionSearch;
    this.ivIconEnd = ivIconEnd;
    this.mainContainer = mainContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the inflated views join parent,
    // and parent is what bind searches.
    inflater.inflate(LayoutIds.layout_search_bar, parent);
    return bind(parent);
  }

  public static LayoutSearchBarBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.clear_text;
      FrameLayout clearTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearTextLayout == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      AppCompatImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_end;
      AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      // main_container is bound as a CardView here, while other bindings use the same id for other
      // classes. Each binding searches only the tree it is given.
      id = ViewIds.main_container;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View whose descendants carry all
      // five ids.
      return new LayoutSearchBarBinding(rootView, clearTextLayout, etSearch, ivActionSearch,
          ivIconEnd, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
