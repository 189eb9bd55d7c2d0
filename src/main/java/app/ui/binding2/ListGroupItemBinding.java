/*
 * Binds a RelativeLayout-rooted group row that holds a decoration image, an
 * ExpandableItemIndicator and a title TextView. inflate creates the layout, attaches it to parent
 * only on request and delegates to bind. bind finds each child by resource ID in declaration order
 * and fails on the first one that is missing.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;
import androidx.viewbinding.ViewBindings;

public final class ListGroupItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageDecoration;

  /**
   * This field is typed as ExpandableItemIndicator, so the view with this ID must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  public final ExpandableItemIndicator imageIndicator;

  public final TextView textTitle;

  private ListGroupItemBinding(RelativeLayout rootView,
      ImageView imageDecoration, ExpandableItemIndicator imageIndicator,
      TextView textTitle) {
    this.rootView = rootView;
    this.imageDecoration = imageDecoration;
    this.imageIndicator = imageIndicator;
    this.textTitle = textTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_list_group_item, parent, false);
    // Attachment happens here rather than in the inflater; a null parent with attachToParent true
    // would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListGroupItemBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.image_decoration;
      ImageView imageDecoration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDecoration == null) {
        break missingId;
      }

      id = ViewIds.image_indicator;
      ExpandableItemIndicator imageIndicator = (ExpandableItemIndicator) ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the root cast still requires the layout's
      // top view to be a RelativeLayout.
      return new ListGroupItemBinding((RelativeLayout) rootView, imageDecoration, imageIndicator,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
