/*
 * Gives typed access to the views of the app-item layout, so callers look each view up once.
 * inflate builds the tree from LayoutIds.item_apps and passes its root to bind. bind finds the
 * card, icon, title and indicator children in a fixed order, stops at the first one that is
 * absent, and otherwise wraps them with the root in an instance whose fields never change. The
 * root is reachable both through getRoot and through the container field.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AppItemBinding implements ViewBinding {
  /**
   * Holds the same object as container; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final CardView cvContainer;

  public final ImageView imageIcon;

  public final TextView textTitle;

  public final View viewIndicator;

  private AppItemBinding(RelativeLayout rootView, RelativeLayout container,
      CardView cvContainer, ImageView imageIcon, TextView textTitle,
      View viewIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.cvContainer = cvContainer;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the new
    // root while addView stays under this method's control; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.item_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out leaves the ID of the
    // first missing view for the error message below.
    missingId: {
      // container is the root itself rather than a child; this cast runs before any lookup and
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.cv_container;
      CardView cvContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new AppItemBinding((RelativeLayout) rootView, container, cvContainer, imageIcon,
          textTitle, viewIndicator);
    }
    // getResourceName turns the failing ID into its resource name, so the exception names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
