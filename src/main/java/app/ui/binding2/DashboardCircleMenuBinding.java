/*
 * Binds the circular dashboard menu item: a LinearLayout root holding a badge (container, card and
 * text), a circle CardView, a ConstraintLayout and a workscope caption and icon. inflate creates
 * the tree from the layout and passes it to bind. bind resolves each child by id in a fixed order
 * and stops at the first absent one, reporting its resource name. contentLayout is not looked up
 * at all; it is the root itself, so it shares identity with getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.TextViewPlus;

@SuppressWarnings("all")
public final class DashboardCircleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final CardView badgeContent;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final CardView circleContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Same object as rootView; the layout gives its root this id, so it is exposed under a name of
   * its own.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the project's TextViewPlus. Because findChildViewById returns whatever type the
   * assignment asks for, a view with this id of another type fails with ClassCastException inside
   * bind.
   */
  @NonNull
  public final TextViewPlus workscopeCaption;

  @NonNull
  public final ImageView workscopeIcon;

  private DashboardCircleMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeContainer, @NonNull CardView badgeContent,
      @NonNull TextView badgeText, @NonNull CardView circleContainer,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout contentLayout,
      @NonNull TextViewPlus workscopeCaption, @NonNull ImageView workscopeIcon) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeContent = badgeContent;
    this.badgeText = badgeText;
    this.circleContainer = circleContainer;
    this.constraintContainer = constraintContainer;
    this.contentLayout = contentLayout;
    this.workscopeCaption = workscopeCaption;
    this.workscopeIcon = workscopeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCircleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root itself, not the parent, which bind
    // needs; parent is still used for layout parameters.
    View root = inflater.inflate(LayoutIds.item_dashboard_circle_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCircleMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is overwritten before each one. For example, if
    // badge_container and badge_content exist but badge_text does not, id ends as badge_text, the
    // exception names it, and the later lookups never run.
    missingId: {
      id = ViewIds.badge_container;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = ViewIds.badge_content;
      CardView badgeContent = ViewBindings.findChildViewById(rootView, id);
      if (badgeContent == null) {
        break missingId;
      }

      id = ViewIds.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.circle_container;
      CardView circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root cannot be found by its own id;
      // casting rootView is the only way to get it, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.workscope_caption;
      TextViewPlus workscopeCaption = ViewBindings.findChildViewById(rootView, id);
      if (workscopeCaption == null) {
        break missingId;
      }

      id = ViewIds.workscope_icon;
      ImageView workscopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (workscopeIcon == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving rootView and contentLayout the
      // same reference.
      return new DashboardCircleMenuBinding((LinearLayout) rootView, badgeContainer, badgeContent,
          badgeText, circleContainer, constraintContainer, contentLayout, workscopeCaption,
          workscopeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partly filled binding, so every public
    // field of an instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
