package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binding for one PIC row (component_pic_item): the person's name, job title, role, email and
 * phone number. container is the root itself, which the list tints per row.
 */
public final class ComponentPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phoneNumber;

  private ComponentPicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView userName,
      @NonNull TextView jobTitle, @NonNull TextView role, @NonNull TextView email,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.container = rootView;
    this.userName = userName;
    this.jobTitle = jobTitle;
    this.role = role;
    this.email = email;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.component_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = ViewIds.job_tittle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }
      id = ViewIds.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }
      id = ViewIds.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = ViewIds.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      return new ComponentPicItemBinding((LinearLayout) rootView, userName, jobTitle, role, email,
          phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
