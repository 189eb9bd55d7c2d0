/*
 * Binds two material cards and two text views, a title and a value, to typed fields. inflate adds
 * the content directly into the supplied parent and then binds that parent, so the binding's root
 * is the caller's container. bind throws with the resource name of the first child it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EMomViewModel implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final MaterialCardView containerValueCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private EMomViewModel(@NonNull View rootView, @NonNull MaterialCardView containerCard,
      @NonNull MaterialCardView containerValueCard, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.containerValueCard = containerValueCard;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EMomViewModel inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent"; the content needs a parent to be
    // added into, and that parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Called with a non-null root and no attach flag, inflate attaches the content to parent, so
    // nothing is left to add afterwards.
    inflater.inflate(LayoutIds.item_chip_with_additional_info, parent);
    return bind(parent);
  }

  @NonNull
  public static EMomViewModel bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The container card is checked first and the value text last. A layout that has only the two
    // cards therefore fails on text_title.
    missingId: {
      id = ViewIds.container;
      MaterialCardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = ViewIds.container_value;
      MaterialCardView containerValueCard = ViewBindings.findChildViewById(rootView, id);
      if (containerValueCard == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.text_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Since the root is kept as a plain View, this works for any parent ViewGroup type, and
      // getRoot returns that same parent.
      return new EMomViewModel(rootView, containerCard, containerValueCard, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
