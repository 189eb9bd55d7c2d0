package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

/**
 * Binding for activity_edit_site_info: the toolbar, the form's container, the chosen site areas'
 * list and the edit and save buttons.
 */
public final class EditSiteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button editDataButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButtonContainer;

  @NonNull
  public final Toolbar toolbar;

  private EditSiteInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull Button editDataButton, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButtonContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.editDataButton = editDataButton;
    this.recyclerView = recyclerView;
    this.saveButtonContainer = saveButtonContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_edit_site_info, null, false));
  }

  @NonNull
  public static EditSiteInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_data_button;
      Button editDataButton = ViewBindings.findChildViewById(rootView, id);
      if (editDataButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button_container;
      Button saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EditSiteInfoBinding((LinearLayout) rootView, content, editDataButton, recyclerView,
          saveButtonContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
