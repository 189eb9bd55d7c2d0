package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binding for the chat's date header row (item_date_group_chat): the date text of the messages
 * that follow it.
 */
public final class ChatDateGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateGroupText;

  private ChatDateGroupBinding(@NonNull View rootView, @NonNull TextView dateGroupText) {
    this.rootView = rootView;
    this.dateGroupText = dateGroupText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_date_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDateGroupBinding bind(@NonNull View rootView) {
    int id = ViewIds.date_group;
    TextView dateGroupText = ViewBindings.findChildViewById(rootView, id);
    if (dateGroupText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChatDateGroupBinding(rootView, dateGroupText);
  }
}
