/*
 * Binds a data source detail item whose root LinearLayout is also exposed as rootLayout, next to
 * title and content text views and a divider. bind looks up the three children by id and fails
 * with the name of the first missing id. inflate builds the layout detached, optionally attaches
 * it to parent, and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DataSourceDetailBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View lineDivider;

  /**
   * Same object as rootView, offered as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private DataSourceDetailBinding3(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View lineDivider, @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.lineDivider = lineDivider;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSourceDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the item root is returned; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.item_data_source_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSourceDetailBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since child lookup never matches the root
      // itself. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DataSourceDetailBinding3((LinearLayout) rootView, content, lineDivider, rootLayout,
          title);
    }
    // Reached only after a break, with id holding the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
