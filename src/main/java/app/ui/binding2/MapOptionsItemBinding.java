/*
 * Binds the item_map_options layout, a CardView root with one TextView child. inflate builds the
 * tree, and bind resolves the child or throws a NullPointerException naming its ID. The root
 * doubles as contentCard.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class MapOptionsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView valueText;

  private MapOptionsItemBinding(@NonNull CardView rootView, @NonNull CardView contentCard,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_map_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned. A root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView contentCard = (CardView) rootView;

      id = ViewIds.value;
      // This field is resolved from the value ID. It is the only lookup, so it is the only ID the
      // exception can name.
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new MapOptionsItemBinding((CardView) rootView, contentCard, valueText);
    }
    // The only way here is a null result for ViewIds.value, whose resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
