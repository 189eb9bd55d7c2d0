/*
 * Binds a search bar whose root is a CardView holding back, cancel and search icons and a text
 * field. Only bind is offered, so callers pass a view that was already inflated. The root fills
 * both rootView and searchLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class SearchLayoutBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same instance as rootView. bind passes the cast root for both fields and never looks up a
   * search_layout id.
   */
  public final CardView searchLayout;

  public final ImageView searchLayoutActionBack;

  public final ImageView searchLayoutActionCancel;

  public final ImageView searchLayoutActionSearch;

  public final EditText searchLayoutSearchTxt;

  private SearchLayoutBinding(CardView rootView, CardView searchLayout,
      ImageView searchLayoutActionBack, ImageView searchLayoutActionCancel,
      ImageView searchLayoutActionSearch, EditText searchLayoutSearchTxt) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchLayoutActionBack = searchLayoutActionBack;
    this.searchLayoutActionCancel = searchLayoutActionCancel;
    this.searchLayoutActionSearch = searchLayoutActionSearch;
    this.searchLayoutSearchTxt = searchLayoutSearchTxt;
  }

  /**
   * The root is cast before any lookup, so a view that is not a CardView throws ClassCastException
   * at once, before any child is checked. The four children are then checked in order, and id is
   * left at the first missing one. If only search_layout_search_txt is absent, the three icon
   * lookups pass and the message names that text field.
   */
  public static SearchLayoutBinding bind(View view) {
    int id;
    CardView root = (CardView) view;
    id = ViewIds.search_layout_action_back;
    ImageView searchLayoutActionBack = ViewBindings.findChildViewById(view, id);
    if(searchLayoutActionBack != null) {
      id = ViewIds.search_layout_action_cancel;
      ImageView searchLayoutActionCancel = ViewBindings.findChildViewById(view, id);
      if(searchLayoutActionCancel != null) {
        id = ViewIds.search_layout_action_search;
        ImageView searchLayoutActionSearch = ViewBindings.findChildViewById(view, id);
        if(searchLayoutActionSearch != null) {
          id = ViewIds.search_layout_search_txt;
          EditText searchLayoutSearchTxt = ViewBindings.findChildViewById(view, id);
          if(searchLayoutSearchTxt != null) {
            // root fills two constructor slots, so getRoot and searchLayout return the same
            // CardView.
            return new SearchLayoutBinding(root, root, searchLayoutActionBack, searchLayoutActionCancel, searchLayoutActionSearch, searchLayoutSearchTxt);
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
