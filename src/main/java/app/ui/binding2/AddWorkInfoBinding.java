package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binding of my_task_add_work_info_layout (the add work info sheet): the ticket number, the work
 * info type picker in its container, and the note. Ids follow the my_task redispatch layout's.
 */
public final class AddWorkInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final MaterialAutoCompleteTextView workInfo;

  @NonNull
  public final TextInputLayout workInfoContainer;

  @NonNull
  public final TextInputEditText noteChange;

  private AddWorkInfoBinding(@NonNull ScrollView rootView, @NonNull TextView ticketNumber,
      @NonNull MaterialAutoCompleteTextView workInfo, @NonNull TextInputLayout workInfoContainer,
      @NonNull TextInputEditText noteChange) {
    this.rootView = rootView;
    this.ticketNumber = ticketNumber;
    this.workInfo = workInfo;
    this.workInfoContainer = workInfoContainer;
    this.noteChange = noteChange;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.my_task_add_work_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWorkInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }
      id = ViewIds.activity_my_task_work_info_change;
      MaterialAutoCompleteTextView workInfo = ViewBindings.findChildViewById(rootView, id);
      if (workInfo == null) {
        break missingId;
      }
      id = ViewIds.my_task_work_info_container;
      TextInputLayout workInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (workInfoContainer == null) {
        break missingId;
      }
      id = ViewIds.activity_my_task_note_change;
      TextInputEditText noteChange = ViewBindings.findChildViewById(rootView, id);
      if (noteChange == null) {
        break missingId;
      }
      return new AddWorkInfoBinding((ScrollView) rootView, ticketNumber, workInfo,
          workInfoContainer, noteChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
