/*
 * Binds the filter bottom sheet layout: a ConstraintLayout root holding a search field and icon, a
 * title, a RecyclerView and several card views. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up each child by id in order and gives up at the first
 * absent one with an exception that names it. Otherwise it returns an immutable instance whose
 * public fields point at the found views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final CardView clearButton;

  @NonNull
  public final RecyclerView filterRecycler;

  /**
   * Typed as the Material card class rather than CardView, so the layout must declare this id with
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView filterTextContainer;

  @NonNull
  public final MaterialCardView saveButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  private FilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView17, @NonNull CardView clearButton,
      @NonNull RecyclerView filterRecycler, @NonNull MaterialCardView filterTextContainer,
      @NonNull MaterialCardView saveButton, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView17 = cardView17;
    this.clearButton = clearButton;
    this.filterRecycler = filterRecycler;
    this.filterTextContainer = filterTextContainer;
    this.saveButton = saveButton;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the
   * resource are not turned into layout params; the caller attaches getRoot where needed.
   */
  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the returned view, so bind can search it
    // and cast it; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.dialog_bottom_sheet_filter_show_all, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block and reports the id of the view that was not found.
    int id;
    // For example, if cardView17 and clear_button are found but filter_recycler is not, the block
    // is left with id set to filter_recycler, and the lookups for the remaining views never run.
    missingId: {
      id = ViewIds.cardView17;
      CardView cardView17 = ViewBindings.findChildViewById(rootView, id);
      if (cardView17 == null) {
        break missingId;
      }

      id = ViewIds.clear_button;
      CardView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = ViewIds.filter_text_container;
      MaterialCardView filterTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterTextContainer == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      MaterialCardView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all children are found; the root is cast to ConstraintLayout here, so a
      // different root type throws a ClassCastException instead of the missing-view error.
      return new FilterBottomSheetBinding((ConstraintLayout) rootView, cardView17, clearButton,
          filterRecycler, filterTextContainer, saveButton, searchEditText, searchIcon, title);
    }
    // Turns the failing id into its resource name for the message; an id the resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
