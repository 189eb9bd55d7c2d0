/*
 * Gives typed access to the map location search screen: a search card with an edit field and icon,
 * a progress bar, a back control and a results section with a list. Each inflate overload ends in
 * bind. bind resolves nine child views by ID under the root in a fixed order and stops at the
 * first one missing. When all nine are found and the root is a ConstraintLayout, the private
 * constructor stores them. Otherwise bind throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MapLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final RelativeLayout resultSection;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RecyclerView searchResultRecycler;

  @NonNull
  public final RelativeLayout searchSection;

  /**
   * Reachable only through bind, so a constructed binding always holds all nine views.
   */
  private MapLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backSearchState, @NonNull ImageView searchIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView resultLabel,
      @NonNull RelativeLayout resultSection, @NonNull MaterialCardView searchContainer,
      @NonNull AppCompatEditText searchEditText, @NonNull RecyclerView searchResultRecycler,
      @NonNull RelativeLayout searchSection) {
    this.rootView = rootView;
    this.backSearchState = backSearchState;
    this.searchIcon = searchIcon;
    this.progressBar = progressBar;
    this.resultLabel = resultLabel;
    this.resultSection = resultSection;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchResultRecycler = searchResultRecycler;
    this.searchSection = searchSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives its own root; when requested,
    // attaching to the parent happens afterwards by hand.
    View root = inflater.inflate(LayoutIds.fragment_map_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationSearchBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, which after a break is the one that could not be found.
    int id;
    missingId: {
      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      // searchIcon is filled from the view whose ID is imageView30. If that view is missing, the
      // error reports imageView30 rather than the field name.
      id = ViewIds.imageView30;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.result_label;
      TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      id = ViewIds.result_section;
      RelativeLayout resultSection = ViewBindings.findChildViewById(rootView, id);
      if (resultSection == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      MaterialCardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The ID search_edit_Text is spelled with mixed case, and a failure message shows it exactly
      // that way.
      id = ViewIds.search_edit_Text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.search_result_recycler;
      // Each lookup is assigned to its exact widget type, so a view with this ID but another class
      // throws ClassCastException here.
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_section;
      RelativeLayout searchSection = ViewBindings.findChildViewById(rootView, id);
      if (searchSection == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after every child lookup has
      // already succeeded.
      return new MapLocationSearchBinding((ConstraintLayout) rootView, backSearchState, searchIcon,
          progressBar, resultLabel, resultSection, searchContainer, searchEditText,
          searchResultRecycler, searchSection);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // traced to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
