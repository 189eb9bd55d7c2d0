/*
 * Binds a LinearLayout-rooted layout holding twelve named children: containers, a
 * MaterialEditText, a RecyclerView, image views and text views. inflate builds the tree and passes
 * its root to bind. bind resolves each child under that root in a fixed order, then either returns
 * a binding holding all of them or throws a NullPointerException naming the first absent id.
 * Callers reach the children through the public final fields and the root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DynamicPropsViewBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the anchor id satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final LinearLayout containerNote;

  @NonNull
  public final LinearLayout containerNoteHeader;

  @NonNull
  public final MaterialEditText edittextField;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imgNoteIcon;

  @NonNull
  public final RecyclerView listChildItem;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView txtColorHeader;

  @NonNull
  public final TextView txtNoteHeader;

  /**
   * Private, and only bind calls it, after every lookup has returned non-null, so no field is ever
   * null.
   */
  private DynamicPropsViewBinding(@NonNull LinearLayout rootView, @NonNull View anchor,
      @NonNull LinearLayout containerNote, @NonNull LinearLayout containerNoteHeader,
      @NonNull MaterialEditText edittextField, @NonNull ImageView imageEdit,
      @NonNull ImageView imgNoteIcon, @NonNull RecyclerView listChildItem,
      @NonNull TextView textLabel, @NonNull TextView textNotification,
      @NonNull TextView textUnit, @NonNull TextView txtColorHeader,
      @NonNull TextView txtNoteHeader) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.containerNote = containerNote;
    this.containerNoteHeader = containerNoteHeader;
    this.edittextField = edittextField;
    this.imageEdit = imageEdit;
    this.imgNoteIcon = imgNoteIcon;
    this.listChildItem = listChildItem;
    this.textLabel = textLabel;
    this.textNotification = textNotification;
    this.textUnit = textUnit;
    this.txtColorHeader = txtColorHeader;
    this.txtNoteHeader = txtNoteHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPropsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument overload exists here, so callers must choose a parent and a flag.
    // With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.layout_dynamic_props_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPropsViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // rootView is not a ViewGroup. A bare view therefore fails here, with anchor named in the
      // error.
      id = ViewIds.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = ViewIds.container_note;
      LinearLayout containerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerNote == null) {
        break missingId;
      }

      id = ViewIds.container_note_header;
      LinearLayout containerNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerNoteHeader == null) {
        break missingId;
      }

      id = ViewIds.edittext_field;
      MaterialEditText edittextField = ViewBindings.findChildViewById(rootView, id);
      if (edittextField == null) {
        break missingId;
      }

      id = ViewIds.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = ViewIds.img_note_icon;
      ImageView imgNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteIcon == null) {
        break missingId;
      }

      id = ViewIds.list_child_item;
      // The generic lookup casts to the declared type at this assignment. A view with this id that
      // is not a RecyclerView throws ClassCastException instead of taking the missing-view path.
      RecyclerView listChildItem = ViewBindings.findChildViewById(rootView, id);
      if (listChildItem == null) {
        break missingId;
      }

      id = ViewIds.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.text_notification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      id = ViewIds.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = ViewIds.txt_color_header;
      TextView txtColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtColorHeader == null) {
        break missingId;
      }

      id = ViewIds.txt_note_header;
      TextView txtNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteHeader == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure. If container_note and text_unit
      // were both absent, only container_note would be reported.
      return new DynamicPropsViewBinding((LinearLayout) rootView, anchor, containerNote,
          containerNoteHeader, edittextField, imageEdit, imgNoteIcon, listChildItem, textLabel,
          textNotification, textUnit, txtColorHeader, txtNoteHeader);
    }
    // The message names the id held by the last lookup attempted. getResourceName itself throws
    // Resources.NotFoundException if that id has no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
