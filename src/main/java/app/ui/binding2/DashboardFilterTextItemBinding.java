/*
 * Gives typed access to the views of a dashboard filter item: an autocomplete text field, helper
 * text, a progress bar and a RecyclerView. inflate builds the view tree and hands it to bind, and
 * bind can also be called on a tree that already exists. bind fetches seven children by id in a
 * fixed order. If one cannot be found it throws, naming that id, rather than returning a partial
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_dashboard_filter_text_autocomplete} layout. */
public final class DashboardFilterTextItemBinding implements ViewBinding {
  /**
   * Root of the item. It must be a ConstraintLayout, or bind fails with ClassCastException at the
   * constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the materialedittext MaterialAutoCompleteTextView, so the cast in bind fails if the
   * view under this id is of a different class.
   */
  public final MaterialAutoCompleteTextView autocompleteFilterText;

  public final TextView editTextHelperText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RelativeLayout textFilterContainer;

  public final TextView textFilterLabel;

  public final RelativeLayout textHelperContainer;

  private DashboardFilterTextItemBinding(@NonNull ConstraintLayout rootView,
      MaterialAutoCompleteTextView autocompleteFilterText, TextView editTextHelperText,
      ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout textFilterContainer,
      TextView textFilterLabel, RelativeLayout textHelperContainer) {
    this.rootView = rootView;
    this.autocompleteFilterText = autocompleteFilterText;
    this.editTextHelperText = editTextHelperText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textFilterContainer = textFilterContainer;
    this.textFilterLabel = textFilterLabel;
    this.textHelperContainer = textHelperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFilterTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it; the check
    // below decides whether to attach.
    View root = inflater.inflate(LayoutIds.item_dashboard_filter_text_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFilterTextItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = ViewIds.autocomplete_filter_text;
      MaterialAutoCompleteTextView autocompleteFilterText =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFilterText == null) {
        break missingId;
      }

      id = ViewIds.edit_text_helper_text;
      TextView editTextHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editTextHelperText == null) {
        break missingId;
      }

      // progressBar and recyclerView use camel-case id names, unlike the snake_case names in the
      // other lookups.
      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.text_filter_container;
      RelativeLayout textFilterContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.text_filter_label;
      TextView textFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilterLabel == null) {
        break missingId;
      }

      id = ViewIds.text_helper_container;
      RelativeLayout textHelperContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textHelperContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new DashboardFilterTextItemBinding((ConstraintLayout) rootView,
          autocompleteFilterText, editTextHelperText, progressBar, recyclerView,
          textFilterContainer, textFilterLabel, textHelperContainer);
    }
    // For example, if text_filter_label is absent, id still holds ViewIds.text_filter_label and
    // the message ends with that entry name. getResourceName itself throws
    // Resources.NotFoundException for an id that has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
