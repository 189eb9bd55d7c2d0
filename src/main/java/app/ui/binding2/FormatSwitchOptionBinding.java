package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FormatSwitchOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed TextView although named as a button. The layout may declare any TextView subclass under
   * this ID, but any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnUseDefaultForm;

  @NonNull
  public final TextView btnUseEtsaForm;

  @NonNull
  public final ImageView iconIllustration;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FormatSwitchOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnUseDefaultForm, @NonNull TextView btnUseEtsaForm,
      @NonNull ImageView iconIllustration, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUseDefaultForm = btnUseDefaultForm;
    this.btnUseEtsaForm = btnUseEtsaForm;
    this.iconIllustration = iconIllustration;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching until after inflation. A non-null parent is still used for
    // the root's layout parameters, and attachToParent true requires one.
    View root = inflater.inflate(LayoutIds.layout_ts_etsa_format_switch_option, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatSwitchOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break exits this block with id set to the lookup that just failed. Lookups after it are
    // never attempted.
    missingId: {
      id = ViewIds.btn_use_default_form;
      TextView btnUseDefaultForm = ViewBindings.findChildViewById(rootView, id);
      if (btnUseDefaultForm == null) {
        break missingId;
      }

      id = ViewIds.btn_use_etsa_form;
      TextView btnUseEtsaForm = ViewBindings.findChildViewById(rootView, id);
      if (btnUseEtsaForm == null) {
        break missingId;
      }

      id = ViewIds.icon_illustration;
      ImageView iconIllustration = ViewBindings.findChildViewById(rootView, id);
      if (iconIllustration == null) {
        break missingId;
      }

      // The message and title IDs are plain names. findChildViewById returns the first matching
      // descendant, so one of them appearing more than once in the layout would bind whichever
      // comes first.
      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout is the last step. A root of another class fails here with
      // ClassCastException after all children were found.
      return new FormatSwitchOptionBinding((FrameLayout) rootView, btnUseDefaultForm, btnUseEtsaForm,
          iconIllustration, message, title);
    }
    // For example, if only icon_illustration is missing, the first two lookups pass, id equals
    // ViewIds.icon_illustration, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
