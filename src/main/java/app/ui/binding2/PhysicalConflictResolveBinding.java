package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PhysicalConflictResolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout containerLastUpdate;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final TextView lastUpdateTime;

  @NonNull
  public final TextView lastUpdateUser;

  @NonNull
  public final TextView partCode;

  /**
   * Named exactly as its ID, recylerview_conflict, including that spelling. Renaming the field
   * does not change the ID used in bind.
   */
  @NonNull
  public final RecyclerView recylerviewConflict;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textStage;

  @NonNull
  public final TextView textTitle;

  /**
   * Only called from bind with non-null views. Nine parameters are TextView, so their order must
   * match the call in bind exactly; a swap compiles but binds the wrong text views.
   */
  private PhysicalConflictResolveBinding(@NonNull LinearLayout rootView, @NonNull TextView barcode,
      @NonNull RelativeLayout containerHeader, @NonNull LinearLayout containerLastUpdate,
      @NonNull ImageView imageWarning, @NonNull TextView lastUpdateTime,
      @NonNull TextView lastUpdateUser, @NonNull TextView partCode,
      @NonNull RecyclerView recylerviewConflict, @NonNull TextView sn, @NonNull TextView textMessage,
      @NonNull TextView textStage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.containerHeader = containerHeader;
    this.containerLastUpdate = containerLastUpdate;
    this.imageWarning = imageWarning;
    this.lastUpdateTime = lastUpdateTime;
    this.lastUpdateUser = lastUpdateUser;
    this.partCode = partCode;
    this.recylerviewConflict = recylerviewConflict;
    this.sn = sn;
    this.textMessage = textMessage;
    this.textStage = textStage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalConflictResolveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller adds getRoot to its container, and the
    // root's layout_ attributes take effect only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalConflictResolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout parameters here. The manual addView below runs just for
    // attachToParent true and needs that parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_physical_conflict_resolve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalConflictResolveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id naming that view, skipping every later lookup and the
    // constructor.
    missingId: {
      // findChildViewById searches only descendants of rootView. A view with this ID placed as the
      // root itself would not be found.
      id = ViewIds.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.container_last_update;
      LinearLayout containerLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (containerLastUpdate == null) {
        break missingId;
      }

      id = ViewIds.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = ViewIds.last_update_time;
      TextView lastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.last_update_user;
      TextView lastUpdateUser = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateUser == null) {
        break missingId;
      }

      id = ViewIds.part_code;
      TextView partCode = ViewBindings.findChildViewById(rootView, id);
      if (partCode == null) {
        break missingId;
      }

      // The generic lookup is cast at assignment, so a non-RecyclerView under this ID throws
      // ClassCastException rather than reaching the missing-view message.
      id = ViewIds.recylerview_conflict;
      RecyclerView recylerviewConflict = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewConflict == null) {
        break missingId;
      }

      // Reached only if the eight earlier lookups succeeded. If both sn and text_title are absent,
      // sn is the one reported.
      id = ViewIds.sn;
      TextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = ViewIds.text_stage;
      TextView textStage = ViewBindings.findChildViewById(rootView, id);
      if (textStage == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required child exists.
      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root happens after all twelve checks. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new PhysicalConflictResolveBinding((LinearLayout) rootView, barcode, containerHeader,
          containerLastUpdate, imageWarning, lastUpdateTime, lastUpdateUser, partCode,
          recylerviewConflict, sn, textMessage, textStage, textTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
