/*
 * Gives typed access to the views of a registered user entry shown in a card: an avatar card with
 * initial text, the full name, the username and a date. inflate creates the card and hands it to
 * bind. bind looks up the five children by id and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_registered_user} layout. */
public final class RegisteredUserItemBinding implements ViewBinding {
  /**
   * The root card. bind casts the passed view to CardView, so a root of a different type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A CardView nested inside the root CardView, found by the avatar id.
   */
  public final CardView avatar;

  public final TextView date;

  public final TextView fullName;

  /**
   * Bound from the text_initial id.
   */
  public final TextView initialText;

  public final TextView username;

  private RegisteredUserItemBinding(@NonNull CardView rootView, CardView avatar, TextView date,
      TextView fullName, TextView initialText, TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.fullName = fullName;
    this.initialText = initialText;
    this.username = username;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout parameters.
    View root = inflater.inflate(LayoutIds.item_registered_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredUserItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.avatar;
      CardView avatar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.full_name;
      TextView fullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = ViewIds.text_initial;
      TextView initialText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      id = ViewIds.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only once avatar, date, full_name, text_initial and username have all been found.
      return new RegisteredUserItemBinding((CardView) rootView, avatar, date, fullName, initialText,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
