/*
 * Binds a search bar (a frame layout, an edit text and three image views) to typed fields. inflate
 * puts the content into the given parent and binds the parent, which then serves as the root. bind
 * finds the five children in a fixed order and throws on the first missing one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HierarchyGroup implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout endDrawableContainer;

  @NonNull
  public final EditText edittextFilterSearch;

  @NonNull
  public final AppCompatImageView imageClear;

  @NonNull
  public final AppCompatImageView imageEndIcon;

  @NonNull
  public final AppCompatImageView startIconImage;

  /**
   * Parameter names differ from the public fields they fill. For example, searchEditText is stored
   * in edittextFilterSearch, clearImage in imageClear and endIconImage in imageEndIcon, while
   * startIconImage keeps its name.
   */
  private HierarchyGroup(@NonNull View rootView, @NonNull FrameLayout endDrawableContainer,
      @NonNull EditText searchEditText, @NonNull AppCompatImageView clearImage,
      @NonNull AppCompatImageView endIconImage, @NonNull AppCompatImageView startIconImage) {
    this.rootView = rootView;
    this.endDrawableContainer = endDrawableContainer;
    this.edittextFilterSearch = searchEditText;
    this.imageClear = clearImage;
    this.imageEndIcon = endIconImage;
    this.startIconImage = startIconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HierarchyGroup inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before inflating, because the parent is both
    // the place the content goes and the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content and returns parent,
    // which is why parent, not the return value, is passed to bind.
    inflater.inflate(LayoutIds.flowui_layout_search, parent);
    return bind(parent);
  }

  @NonNull
  public static HierarchyGroup bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.container_end_drawable;
      FrameLayout endDrawableContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDrawableContainer == null) {
        break missingId;
      }

      // The ID passed here is edittext_filterSearch, with mixed case, and it must match the
      // layout's ID exactly, or this step breaks out with that name.
      id = ViewIds.edittext_filterSearch;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.image_clear;
      // Both end-side icons and the start icon share the AppCompatImageView type. Each lookup is
      // by its own ID, so swapping IDs in the layout would swap which field gets which view
      // without any error.
      AppCompatImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = ViewIds.image_end_icon;
      AppCompatImageView endIconImage = ViewBindings.findChildViewById(rootView, id);
      if (endIconImage == null) {
        break missingId;
      }

      id = ViewIds.image_start_icon;
      AppCompatImageView startIconImage = ViewBindings.findChildViewById(rootView, id);
      if (startIconImage == null) {
        break missingId;
      }

      return new HierarchyGroup(rootView, endDrawableContainer, searchEditText, clearImage,
          endIconImage, startIconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
