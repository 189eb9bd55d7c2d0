/*
 * Binds the dialog_record_audio layout, a ConstraintLayout root holding a caption TextView, an
 * ImageView and a MaterialCardView, into typed fields. Either inflate overload builds the layout
 * and passes it to bind, which checks the three ids in order and throws with the name of the first
 * one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RecordAudioDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCaption;

  @NonNull
  public final ImageView icRecord;

  @NonNull
  public final MaterialCardView recordState;

  private RecordAudioDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCaption, @NonNull ImageView icRecord,
      @NonNull MaterialCardView recordState) {
    this.rootView = rootView;
    this.dialogCaption = dialogCaption;
    this.icRecord = icRecord;
    this.recordState = recordState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params derived from
   * a parent and must be placed by the caller.
   */
  @NonNull
  public static RecordAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the successful path casts it for the constructor.
   */
  @NonNull
  public static RecordAudioDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If only record_state is missing, the first two lookups succeed and the message names
    // record_state; if dialog_caption is missing, neither later id is searched.
    missingId: {
      id = ViewIds.dialog_caption;
      TextView dialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaption == null) {
        break missingId;
      }

      id = ViewIds.ic_record;
      ImageView icRecord = ViewBindings.findChildViewById(rootView, id);
      if (icRecord == null) {
        break missingId;
      }

      id = ViewIds.record_state;
      MaterialCardView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      return new RecordAudioDialogBinding((ConstraintLayout) rootView, dialogCaption, icRecord,
          recordState);
    }
    // Converts the numeric id that caused the break into its resource name before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
