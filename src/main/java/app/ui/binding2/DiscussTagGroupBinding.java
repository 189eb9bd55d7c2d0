/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView, an ImageView, a plain View and
 * a TextView, exposed as public final fields. inflate inflates the layout, attaches it only when
 * asked and then calls bind. bind resolves each child by resource ID in a fixed order and either
 * returns a fully populated binding or throws, naming the first child it could not find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DiscussTagGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView detailRecycler;

  public final ImageView icMore;

  public final View lineDivider;

  public final TextView tvTitle;

  private DiscussTagGroupBinding(ConstraintLayout rootView,
      RecyclerView detailRecycler, ImageView icMore, View lineDivider,
      TextView tvTitle) {
    this.rootView = rootView;
    this.detailRecycler = detailRecycler;
    this.icMore = icMore;
    this.lineDivider = lineDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DiscussTagGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself; the manual
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_discuss_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscussTagGroupBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.ic_more;
      ImageView icMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      // lineDivider is kept as a plain View, so no cast is made and a view of any type with this
      // ID is accepted.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiscussTagGroupBinding((ConstraintLayout) rootView, detailRecycler, icMore,
          lineDivider, tvTitle);
    }
    // Example: if detail_recycler is found but ic_more is not, id still holds ViewIds.ic_more at
    // the break, so the message names that resource, and line_divider and tv_title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
