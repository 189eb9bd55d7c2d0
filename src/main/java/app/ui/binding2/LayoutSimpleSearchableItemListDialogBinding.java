/*
 * Binds the layout_simple_searchable_item_list_dialog layout, a RelativeLayout with a search
 * input, a list, a progress bar and an error text. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it stores all four next to the
 * root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSimpleSearchableItemListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under error_text. bind requires it even though it is only one of several states the
   * dialog shows.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view with the search id, not a search_input id.
   */
  @NonNull
  public final EditText searchInput;

  private LayoutSimpleSearchableItemListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorText, @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.list = list;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleSearchableItemListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleSearchableItemListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the RelativeLayout root itself, which bind needs. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_simple_searchable_item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleSearchableItemListDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Order of lookups: error_text, list, progress_bar, search. If list is missing, id holds the
    // list id at the break, and progress_bar and search are never looked up.
    missingId: {
      id = ViewIds.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutSimpleSearchableItemListDialogBinding((RelativeLayout) rootView, errorText,
          list, progressBar, searchInput);
    }
    // Only a break reaches this line, so the message names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
