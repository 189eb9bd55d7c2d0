/*
 * Wraps the component_card_item layout as a typed holder for its root ConstraintLayout and nine
 * child views. inflate builds the view tree and passes the root to bind. bind looks up every child
 * by id and throws as soon as one is absent, so a returned instance always has all its public
 * fields set. Callers can also call bind alone on a view they inflated themselves.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentCardItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrierBottomPhoto;

  public final CardView card;

  public final TextView childText;

  public final LinearLayout childTextContainer;

  public final ImageView iconEnd;

  public final ImageView iconStart;

  public final RelativeLayout textContainer;

  public final TextView tvContent;

  public final TextView tvGuide;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ComponentCardItemBinding(ConstraintLayout rootView,
      Barrier barrierBottomPhoto, CardView card, TextView childText,
      LinearLayout childTextContainer, ImageView iconEnd,
      ImageView iconStart, RelativeLayout textContainer,
      TextView tvContent, TextView tvGuide) {
    this.rootView = rootView;
    this.barrierBottomPhoto = barrierBottomPhoto;
    this.card = card;
    this.childText = childText;
    this.childTextContainer = childTextContainer;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.textContainer = textContainer;
    this.tvContent = tvContent;
    this.tvGuide = tvGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComponentCardItemBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and false keeps the root
    // detached so the caller can add it wherever needed.
    return inflate(inflater, null, false);
  }

  public static ComponentCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // that parent, and the root is attached separately only when asked. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.component_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentCardItemBinding bind(View rootView) {
    // On a missing child view, break out and report the id that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both card and tv_guide are
      // absent the error names card.
      id = ViewIds.barrier_bottom_photo;
      Barrier barrierBottomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPhoto == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.child_text;
      TextView childText = ViewBindings.findChildViewById(rootView, id);
      if (childText == null) {
        break missingId;
      }

      id = ViewIds.child_text_container;
      LinearLayout childTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (childTextContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found; a root that is not a
      // ConstraintLayout raises ClassCastException here rather than the missing-view error.
      return new ComponentCardItemBinding((ConstraintLayout) rootView, barrierBottomPhoto, card,
          childText, childTextContainer, iconEnd, iconStart, textContainer, tvContent, tvGuide);
    }
    // id still holds the last value assigned before the break, which is the id that was not found;
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
