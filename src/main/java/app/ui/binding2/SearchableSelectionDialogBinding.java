/*
 * Binds a searchable selection dialog: a LinearLayout root with a loading container, a container
 * for the result list, a search EditText and a RecyclerView, all required. Either inflate form
 * produces the view tree and passes its root to bind, which resolves the four children in order or
 * throws with the first missing one's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SearchableSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout recyclerContainer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchableSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull LinearLayout recyclerContainer,
      @NonNull EditText searchEdit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.recyclerContainer = recyclerContainer;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent view. A null parent means no LayoutParams are generated for the
   * root, and nothing is attached.
   */
  @NonNull
  public static SearchableSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so the root itself, not the parent, is what bind
    // receives.
    View root = inflater.inflate(LayoutIds.layout_searchable_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableSelectionDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = ViewIds.container_loading;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The ID name container_recylerview is used exactly as declared, and the lookup matches only
      // that spelling.
      id = ViewIds.container_recylerview;
      LinearLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = ViewIds.edittext_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new SearchableSelectionDialogBinding((LinearLayout) rootView, loadingContainer,
          recyclerContainer, searchEdit, recyclerView);
    }
    // The break leaves id on the first failed lookup. For example, if the search field is absent,
    // the message names edittext_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
