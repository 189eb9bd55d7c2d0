/*
 * Holds a list screen's root LinearLayout together with its search controls, empty-state views,
 * sticky header card and RecyclerView. inflate creates the tree and passes its root to bind. bind
 * resolves all ten children in one fixed order, and each lookup depends on the previous one having
 * succeeded. On the first absent child it throws a NullPointerException naming that ID; otherwise
 * it returns a binding with every field non-null.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContractReferenceBastBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  private final LinearLayout rootView;

  public final ImageView clearSearchButton;

  public final LinearLayout clearSearchContainer;

  /**
   * Found by ID below the root; a RelativeLayout, so the layout must declare that class under this
   * ID or the lookup's cast fails.
   */
  public final RelativeLayout partSearchingLayout;

  public final TextView emptyContentText;

  public final LinearLayout emptyLayout;

  public final TextView emptyTitleText;

  public final LinearLayout partListSearchButtonContainer;

  public final EditText partListSearchText;

  public final CardView partListStickyHeader;

  public final RecyclerView recyclerView;

  private FragmentContractReferenceBastBinding(LinearLayout rootView,
      ImageView clearSearchButton, LinearLayout clearSearchContainer,
      RelativeLayout partSearchingLayout, TextView emptyContentText,
      LinearLayout emptyLayout, TextView emptyTitleText,
      LinearLayout partListSearchButtonContainer, EditText partListSearchText,
      CardView partListStickyHeader, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.clearSearchContainer = clearSearchContainer;
    this.partSearchingLayout = partSearchingLayout;
    this.emptyContentText = emptyContentText;
    this.emptyLayout = emptyLayout;
    this.emptyTitleText = emptyTitleText;
    this.partListSearchButtonContainer = partListSearchButtonContainer;
    this.partListSearchText = partListSearchText;
    this.partListStickyHeader = partListStickyHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated detached so parent only gives layout parameters; attaching follows only when
   * requested, and requesting it with a null parent throws at addView.
   */
  public static FragmentContractReferenceBastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_contract_reference_bast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContractReferenceBastBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each miss breaks here with id naming the failed lookup, skipping every later lookup and the
    // return.
    missingId: {
      id = ViewIds.activity_clear_search;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = ViewIds.activity_clear_search_container;
      LinearLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_part_searching;
      RelativeLayout partSearchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (partSearchingLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_content;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_title;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // Typed as a LinearLayout; the generic lookup casts, so another view class under this ID
      // throws ClassCastException rather than breaking out as missing.
      id = ViewIds.part_list_search_btn;
      LinearLayout partListSearchButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (partListSearchButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.part_list_search_text;
      EditText partListSearchText = ViewBindings.findChildViewById(rootView, id);
      if (partListSearchText == null) {
        break missingId;
      }

      id = ViewIds.part_list_sticky_header;
      // The sticky header is bound as a CardView, so it must be declared with that class in the
      // layout.
      CardView partListStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (partListStickyHeader == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new FragmentContractReferenceBastBinding((LinearLayout) rootView, clearSearchButton,
          clearSearchContainer, partSearchingLayout, emptyContentText, emptyLayout, emptyTitleText,
          partListSearchButtonContainer, partListSearchText, partListStickyHeader, recyclerView);
    }
    // Example: if every view up to empty_layout is present but empty_title is absent, id holds
    // ViewIds.empty_title here, and the message ends with that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
