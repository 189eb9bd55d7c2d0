/*
 * Binds the layout_form_work_jnfo layout, a RelativeLayout root holding a block container and five
 * text views for date, note, role, title and username. bind resolves the six children in a fixed
 * order and constructs the binding only when all of them are found. Otherwise the first absent id
 * is turned into its resource name and reported in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FormWorkInfoBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockContainer;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUsername;

  /**
   * Private, and bind is the only caller, so every public field is non-null once an instance
   * exists.
   */
  private FormWorkInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockContainer, @NonNull TextView textDate,
      @NonNull TextView textNote, @NonNull TextView textRole, @NonNull TextView textTitle,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.blockContainer = blockContainer;
    this.textDate = textDate;
    this.textNote = textNote;
    this.textRole = textRole;
    this.textTitle = textTitle;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, only supplies layout params. The view joins it below,
    // and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_form_work_jnfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormWorkInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      // Each lookup sets id first so that a break leaves the failing id behind. Without an
      // assignment, the message would name the previous view.
      id = ViewIds.block_container;
      LinearLayout blockContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockContainer == null) {
        break missingId;
      }

      id = ViewIds.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ViewIds.text_note;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = ViewIds.text_role;
      TextView textRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.text_username;
      TextView textUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      return new FormWorkInfoBinding((RelativeLayout) rootView, blockContainer, textDate, textNote,
          textRole, textTitle, textUsername);
    }
    // Example: with text_role absent, the two earlier lookups succeed and id is ViewIds.text_role
    // at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
