/*
 * Binds a search bar whose RelativeLayout root holds a text input, a clear icon and a search icon.
 * Only bind is offered, so the root must already be inflated elsewhere. TicketListBinding2 passes
 * its layout_search view here.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

public final class FilterSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  private FilterSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout searchRoot,
      @NonNull EditText searchInput, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.searchRoot = searchRoot;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Alias of the root. A root that is not a RelativeLayout throws ClassCastException before
      // any id is checked.
      RelativeLayout searchRoot = (RelativeLayout) rootView;

      // Lookups run input, then clear icon, then search icon. On the first null the labeled block
      // is left with id set to that view's id, and the exception after the block names it. For
      // example, if only image_search is absent, the message carries that resource's name.
      id = ResourceIds.edittext_filterSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.image_clear;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ResourceIds.image_search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new FilterSearchBinding((RelativeLayout) rootView, searchRoot, searchInput, clearIcon,
          searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
