/*
 * Wraps a card layout with four text views so callers set them through typed fields; inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and passes it to
 * bind, which looks each text view up in a fixed order and builds the binding only when all four
 * are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FailedDispatchBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView insightName;

  public final TextView label;

  public final TextView message;

  public final TextView siteName;

  /**
   * Private, so bind is the only way in and all four TextViews are non-null; they share a type, so
   * the argument order must match bind's call exactly.
   */
  private FailedDispatchBinding(CardView rootView, TextView insightName, TextView label,
      TextView message, TextView siteName) {
    this.rootView = rootView;
    this.insightName = insightName;
    this.label = label;
    this.message = message;
    this.siteName = siteName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  // Looks up every child view by ID; throws naming the first one that is missing.
  public static FailedDispatchBinding bind(View rootView) {
    // Overwritten before every lookup, so a failed null check leaves it at the missing view's ID;
    // for example, if message is absent, the exception names message.
    int viewId;
    viewId = ViewIds.insight_name;
    TextView insightName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (insightName != null) {
      viewId = ViewIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (label != null) {
        viewId = ViewIds.message;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (message != null) {
          viewId = ViewIds.site_name;
          TextView siteName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
          if (siteName != null) {
            // The root is cast to CardView only after all children are found; a root of another
            // type gives ClassCastException.
            return new FailedDispatchBinding((CardView) rootView, insightName, label, message, siteName);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FailedDispatchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflated unattached so view is the layout's own root; root, if given, still supplies layout
    // params, and it must be non-null when attachToRoot is true.
    View view = inflater.inflate(LayoutIds.item_failed_dispatch, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
