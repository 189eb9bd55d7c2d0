/*
 * Holds the two text views of a note card. bind looks up text_note and then text_note_title below
 * a CardView root and keeps them. There is no inflate, so the card must already be inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteTitle;

  private TextNoteBinding(@NonNull CardView rootView, @NonNull TextView textNote,
      @NonNull TextView textNoteTitle) {
    this.rootView = rootView;
    this.textNote = textNote;
    this.textNoteTitle = textNoteTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    // Lookup order decides which id is reported. When both ids are absent, text_note is the one
    // named.
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.text_note;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textNote == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_note_title;
      TextView textNoteTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textNoteTitle == null) {
        break missingId;
      }

      // The root is cast to CardView. A MaterialCardView root also passes, because it is a
      // CardView subclass.
      return new TextNoteBinding((CardView) rootView, textNote, textNoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
