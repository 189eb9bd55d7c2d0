/*
 * Binds the entity-field summary bottom sheet, whose ConstraintLayout root holds fourteen required
 * child views: two barriers, three guidelines, previous/next buttons with their images, three text
 * views, a plain View and a ViewPager2. inflate creates the sheet from its layout and passes it to
 * bind. bind looks up each child in the same order as the constructor's parameters. Every child
 * must exist, so the first lookup that returns null aborts binding with an exception naming that
 * view's resource.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class EntityFieldSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Barrier and Guideline are ConstraintLayout helper views but are still children with IDs, so
   * bind requires them and fails if the layout drops one.
   */
  public final Barrier barrierColumnHeader;
  public final Barrier barrierHeader;
  public final FrameLayout buttonNext;
  public final FrameLayout buttonPrevious;
  public final Guideline guidelineCenter;
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  /**
   * A plain View; bind does not cast it, so its concrete type in the layout is not checked.
   */
  public final View hooker;
  public final ImageView imageNavigationNext;
  public final ImageView imageNavigationPrevious;
  public final TextView textAfter;
  public final TextView textBefore;
  public final TextView textTitle;
  public final ViewPager2 viewPager;
  /**
   * Called only from bind; it stores each argument as given and does no null checks of its own.
   */
  private EntityFieldSummaryBinding(ConstraintLayout rootView, Barrier barrierColumnHeader,
      Barrier barrierHeader, FrameLayout buttonNext, FrameLayout buttonPrevious,
      Guideline guidelineCenter, Guideline guidelineLeft, Guideline guidelineRight,
      View hooker, ImageView imageNavigationNext, ImageView imageNavigationPrevious,
      TextView textAfter, TextView textBefore, TextView textTitle,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrierColumnHeader = barrierColumnHeader;
    this.barrierHeader = barrierHeader;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.hooker = hooker;
    this.imageNavigationNext = imageNavigationNext;
    this.imageNavigationPrevious = imageNavigationPrevious;
    this.textAfter = textAfter;
    this.textBefore = textBefore;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, so the view is added by
   * addView below and never twice.
   */
  public static EntityFieldSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_update_center_bottomsheet_entity_field_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EntityFieldSummaryBinding bind(View rootView) {
    int id;
    // The labeled block acts as an early exit: any break skips the constructor call and drops
    // through to the throw.
    missingId: {
      id = ViewIds.barrier_column_header;
      Barrier barrierColumnHeader = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierColumnHeader == null) {
        break missingId;
      }

      id = ViewIds.barrier_header;
      Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = ViewIds.button_next;
      FrameLayout buttonNext = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = ViewIds.button_previous;
      FrameLayout buttonPrevious = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = ViewIds.guideline_center;
      Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.hooker;
      // No cast is applied, unlike the lookups around it, because the field is typed as View.
      View hooker = ViewBindings.findChildViewById(rootView, id);
      if (hooker == null) {
        break missingId;
      }

      id = ViewIds.image_navigation_next;
      ImageView imageNavigationNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNavigationNext == null) {
        break missingId;
      }

      id = ViewIds.image_navigation_previous;
      ImageView imageNavigationPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNavigationPrevious == null) {
        break missingId;
      }

      id = ViewIds.text_after;
      TextView textAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAfter == null) {
        break missingId;
      }

      id = ViewIds.text_before;
      TextView textBefore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBefore == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The constant is ViewIds.viewpager while the field is viewPager, so a text search for one
      // spelling misses the other.
      id = ViewIds.viewpager;
      // The cast throws ClassCastException if the view under this ID is not a ViewPager2.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last; with a valid set of children, a non-ConstraintLayout root still
      // fails here with ClassCastException.
      return new EntityFieldSummaryBinding((ConstraintLayout) rootView, barrierColumnHeader,
          barrierHeader, buttonNext, buttonPrevious, guidelineCenter, guidelineLeft, guidelineRight,
          hooker, imageNavigationNext, imageNavigationPrevious, textAfter, textBefore, textTitle,
          viewPager);
    }
    // For example, if the first thirteen lookups succeed and the pager is absent, id equals
    // ViewIds.viewpager, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
