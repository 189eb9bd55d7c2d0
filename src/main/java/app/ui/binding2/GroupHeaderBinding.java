/*
 * Holds typed references to a group header row. bind takes a view that is already inflated, looks
 * up five required children by id below it and, only if all are found, stores them with the
 * RelativeLayout root. There is no inflate here, so callers must create the view first. Lookups
 * run in a fixed order. The first missing id ends binding with a NullPointerException carrying
 * that id's resource name, and later children are never searched.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collapseIndicator;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupHeader;

  @NonNull
  public final LinearLayout groupHeaderContainer;

  /**
   * Kept as a plain View with no narrower type, so only View methods apply to it.
   */
  @NonNull
  public final View groupMargin;

  private GroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collapseIndicator, @NonNull TextView groupDescription,
      @NonNull TextView groupHeader, @NonNull LinearLayout groupHeaderContainer,
      @NonNull View groupMargin) {
    this.rootView = rootView;
    this.collapseIndicator = collapseIndicator;
    this.groupDescription = groupDescription;
    this.groupHeader = groupHeader;
    this.groupHeaderContainer = groupHeaderContainer;
    this.groupMargin = groupMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be a RelativeLayout that contains every listed id. A child of the wrong
   * widget type fails its cast with ClassCastException instead of producing the missing-id
   * message.
   */
  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    // A break out of this labeled block skips the constructor and falls through to the error path
    // below.
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.collapse_indicator;
      ImageView collapseIndicator = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (collapseIndicator == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.group_description;
      TextView groupDescription = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (groupDescription == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.group_header;
      TextView groupHeader = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (groupHeader == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.group_header_container;
      LinearLayout groupHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (groupHeaderContainer == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.group_margin;
      View groupMargin = ViewBindings.findChildViewById(rootView, viewId);
      if (groupMargin == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what keeps every field
      // non-null.
      return new GroupHeaderBinding((RelativeLayout) rootView, collapseIndicator,
          groupDescription, groupHeader, groupHeaderContainer, groupMargin);
    }
    // getResourceName returns the package:type/entry form. For example, a missing group_margin
    // yields a message ending in id/group_margin.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
