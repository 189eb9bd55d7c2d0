/*
 * Wraps the small bordered text item, whose root must be a MaterialCardView holding one TextView
 * with id text. inflate creates the layout and passes the root to bind. bind throws a
 * NullPointerException naming the id when that child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BorderedTextBinding implements ViewBinding {
  private final @NonNull MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root twice; rootCard and getRoot
   * refer to one card.
   */
  public final @NonNull MaterialCardView rootCard;

  public final @NonNull TextView textView;

  private BorderedTextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootCard, @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.textView = textView;
  }

  @Override
  public @NonNull MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static @NonNull BorderedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_horizontal_small_bordered_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull BorderedTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = ViewIds.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new BorderedTextBinding((MaterialCardView) rootView, rootCard, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
