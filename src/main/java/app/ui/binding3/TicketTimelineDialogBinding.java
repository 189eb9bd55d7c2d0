/*
 * Gives typed access to fragment_dialog_ticket_timeline, which has a ConstraintLayout root and one
 * required FrameLayout, container_content. inflate inflates the layout without attaching it, adds
 * the root to the parent if asked, and passes it to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/fragment_dialog_ticket_timeline.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #contentFrame} menunjuk ke <code>@+id/container_content</code> (<code>android.widget.FrameLayout</code>).</li>
 * </ul>
 */
public final class TicketTimelineDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private TicketTimelineDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTimelineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the ConstraintLayout root;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_dialog_ticket_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTimelineDialogBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labelled block. The check and throw sit inline but produce
    // the same message format, naming container_content.
    int id = ResourceIds.container_content;
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
    if (contentFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the view given to bind to be a ConstraintLayout.
    return new TicketTimelineDialogBinding((ConstraintLayout) rootView, contentFrame);
  }
}
