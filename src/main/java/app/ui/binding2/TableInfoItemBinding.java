package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TableInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. Both fields are set from the root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view14;

  private TableInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView mainInfo,
      @NonNull TextView subInfo, @NonNull TextView title, @NonNull View view14) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mainInfo = mainInfo;
    this.subInfo = subInfo;
    this.title = title;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, so a non-null parent only supplies layout parameters.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.item_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, because findChildViewById searches only
      // descendants and would never find the root's own ID. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any child check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Stored as plain View, so this lookup can only fail by absence, never by view class.
      id = ViewIds.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as contentLayout.
      return new TableInfoItemBinding((ConstraintLayout) rootView, contentLayout, mainInfo,
          subInfo, title, view14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
