package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import e3.a_2;
import e3.b_2;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_file_list} layout. */
public final class FileListItemBinding implements a_2 {
  /**
   * The inflated root, distinct from mainContent, which is a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final MaterialCardView chipsTag;

  public final ImageView chevron;

  public final RelativeLayout iconContainer;

  public final ImageView iconFile;

  public final ImageView iconFolder;

  public final View lineDivider;

  @NonNull
  public final ConstraintLayout mainContent;

  public final ProgressBar progressBar;

  public final RelativeLayout relativeLayout;

  public final LinearLayout selectedBackground;

  public final View selectedIndicator;

  public final TextView textTag;

  public final TextView captionText;

  public final TextView nameText;

  private FileListItemBinding(@NonNull ConstraintLayout rootView, MaterialCardView chipsTag,
      ImageView chevron, RelativeLayout iconContainer, ImageView iconFile, ImageView iconFolder,
      View lineDivider, @NonNull ConstraintLayout mainContent, ProgressBar progressBar,
      RelativeLayout relativeLayout, LinearLayout selectedBackground, View selectedIndicator,
      TextView textTag, TextView captionText, TextView nameText) {
    this.rootView = rootView;
    this.chipsTag = chipsTag;
    this.chevron = chevron;
    this.iconContainer = iconContainer;
    this.iconFile = iconFile;
    this.iconFolder = iconFolder;
    this.lineDivider = lineDivider;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.selectedBackground = selectedBackground;
    this.selectedIndicator = selectedIndicator;
    this.textTag = textTag;
    this.captionText = captionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent. The parent
    // gets the root only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen required lookups run in field order. id is set before each one, so a break leaves
    // it naming the first missing view.
    missingId: {
      id = ViewIds.chips_tag;
      MaterialCardView chipsTag = (MaterialCardView) b_2.a(rootView, id);
      if (chipsTag == null) {
        break missingId;
      }

      id = ViewIds.ic_chevron;
      ImageView chevron = (ImageView) b_2.a(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      // icon_container is a RelativeLayout here but a CardView in the child home menu item. The
      // cast must follow this layout, not the ID name.
      RelativeLayout iconContainer = (RelativeLayout) b_2.a(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView iconFile = (ImageView) b_2.a(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = ViewIds.icon_folder;
      ImageView iconFolder = (ImageView) b_2.a(rootView, id);
      if (iconFolder == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = b_2.a(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // Unlike contentLayout in the child home menu binding, main_content is looked up by ID here,
      // so it can be missing and trigger the error below.
      id = ViewIds.main_content;
      ConstraintLayout mainContent = (ConstraintLayout) b_2.a(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) b_2.a(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.selected_background;
      LinearLayout selectedBackground = (LinearLayout) b_2.a(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      View selectedIndicator = b_2.a(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.text_tag;
      TextView textTag = (TextView) b_2.a(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView captionText = (TextView) b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView nameText = (TextView) b_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout separately from mainContent. A root of another type
      // fails with ClassCastException.
      return new FileListItemBinding((ConstraintLayout) rootView, chipsTag, chevron, iconContainer,
          iconFile, iconFolder, lineDivider, mainContent, progressBar, relativeLayout,
          selectedBackground, selectedIndicator, textTag, captionText, nameText);
    }
    // Reached only through a break. The exception carries the resource name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
