/*
 * Maps the component_dynamic_child_collection layout onto a RelativeLayout root, four child views
 * and one nested binding for button_add_item. bind finds the five children in order and wraps
 * button_add_item with AddButtonLayout.bind. It constructs the object only when every lookup
 * succeeds. A missing id ends in a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class DynamicChildCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blockAdditionalInfo;

  @NonNull
  public final LinearLayout blockContainer;

  @NonNull
  public final TextView blockTitle;

  /**
   * Stores the binding that AddButtonLayout.bind returns for the button_add_item child, not the
   * child view itself.
   */
  @NonNull
  public final AddButtonLayout buttonAddItem;

  @NonNull
  public final TextView textEmpty;

  private DynamicChildCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blockAdditionalInfo, @NonNull LinearLayout blockContainer,
      @NonNull TextView blockTitle, @NonNull AddButtonLayout buttonAddItem,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.blockAdditionalInfo = blockAdditionalInfo;
    this.blockContainer = blockContainer;
    this.blockTitle = blockTitle;
    this.buttonAddItem = buttonAddItem;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicChildCollectionBinding bind(@NonNull View view) {
    int id;
    // A break here skips the return and falls through to the throw. For example, if block_title is
    // missing, id still equals R.id.block_title, and button_add_item and text_empty are never
    // looked up.
    missingId: {
      id = R.id.block_additional_info;
      TextView blockAdditionalInfo = ViewBindings.findChildViewById(view, id);
      if (blockAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.block_container;
      LinearLayout blockContainer = ViewBindings.findChildViewById(view, id);
      if (blockContainer == null) {
        break missingId;
      }

      id = R.id.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(view, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.button_add_item;
      View buttonAddItem = ViewBindings.findChildViewById(view, id);
      if (buttonAddItem == null) {
        break missingId;
      }
      // Runs before text_empty is checked, so a failure inside this nested bind surfaces before a
      // missing text_empty could be reported.
      AddButtonLayout buttonAddItemBinding = AddButtonLayout.bind(buttonAddItem);

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(view, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new DynamicChildCollectionBinding((RelativeLayout) view, blockAdditionalInfo,
          blockContainer, blockTitle, buttonAddItemBinding, textEmpty);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicChildCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicChildCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned root is the layout's own RelativeLayout rather than
    // parent. The root is then added by hand when attachToParent is true, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.component_dynamic_child_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
