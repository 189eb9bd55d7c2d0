/*
 * Binds a layout rooted in a LinearLayout that holds a list, a shimmer view, an empty-result
 * group, an error-state include and a header include. bind checks each child in a fixed order. For
 * the two included layouts it passes the found view to HeaderBinding.bind or
 * ErrorStateBinding.bind and keeps the resulting binding instead of the raw view. inflate produces
 * the root from the layout resource and hands it to bind, and getRoot returns that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding.ErrorStateBinding;
import app.ui.binding.HeaderBinding;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AssetPendingTicketSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout assetPendingTicketContainer;

  /**
   * Holds the nested binding built from the header child, not the View itself.
   */
  public final HeaderBinding header;

  public final AppCompatImageView imageIllustration;

  /**
   * Nested binding built from the pending_ticket_request_failed child by ErrorStateBinding.bind.
   */
  public final ErrorStateBinding pendingTicketRequestFailed;

  public final LinearLayoutCompat pendingTicketResultEmpty;

  public final RecyclerView rvAssetPendingTicket;

  public final ShimmerFrameLayout shimmer;

  public final TextView textSubtitle;

  public final TextView textTitle;

  private AssetPendingTicketSheetBinding(LinearLayout rootView,
      FrameLayout assetPendingTicketContainer, HeaderBinding header,
      AppCompatImageView imageIllustration, ErrorStateBinding pendingTicketRequestFailed,
      LinearLayoutCompat pendingTicketResultEmpty, RecyclerView rvAssetPendingTicket,
      ShimmerFrameLayout shimmer, TextView textSubtitle, TextView textTitle) {
    this.rootView = rootView;
    this.assetPendingTicketContainer = assetPendingTicketContainer;
    this.header = header;
    this.imageIllustration = imageIllustration;
    this.pendingTicketRequestFailed = pendingTicketRequestFailed;
    this.pendingTicketResultEmpty = pendingTicketResultEmpty;
    this.rvAssetPendingTicket = rvAssetPendingTicket;
    this.shimmer = shimmer;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  /**
   * Each lookup runs only if the previous one succeeded, and id keeps the last id tried so the
   * error names the first missing child. Nested binds run in the middle of the sequence:
   * HeaderBinding.bind runs right after the header is found, before image_illustration is checked.
   * An exception it throws therefore propagates out of this method, and the later children are
   * never looked up.
   */
  public static AssetPendingTicketSheetBinding bind(View view) {
    int id;
    id = ViewIds.asset_pending_ticket_container;
    FrameLayout assetPendingTicketContainer = ViewBindings.findChildViewById(view, id);
    if(assetPendingTicketContainer != null) {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(view, id);
      if(header != null) {
        HeaderBinding headerBinding = HeaderBinding.bind(header);
        id = ViewIds.image_illustration;
        AppCompatImageView imageIllustration = ViewBindings.findChildViewById(view, id);
        if(imageIllustration != null) {
          id = ViewIds.pending_ticket_request_failed;
          View pendingTicketRequestFailed = ViewBindings.findChildViewById(view, id);
          if(pendingTicketRequestFailed != null) {
            // Same pattern as the header: the include is bound as soon as it is found, and only
            // its binding is passed to the constructor.
            ErrorStateBinding pendingTicketRequestFailedBinding = ErrorStateBinding.bind(pendingTicketRequestFailed);
            id = ViewIds.pending_ticket_result_empty;
            LinearLayoutCompat pendingTicketResultEmpty = ViewBindings.findChildViewById(view, id);
            if(pendingTicketResultEmpty != null) {
              id = ViewIds.rv_asset_pending_ticket;
              RecyclerView rvAssetPendingTicket = ViewBindings.findChildViewById(view, id);
              if(rvAssetPendingTicket != null) {
                id = ViewIds.shimmer;
                ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, id);
                if(shimmer != null) {
                  id = ViewIds.text_subtitle;
                  TextView textSubtitle = ViewBindings.findChildViewById(view, id);
                  if(textSubtitle != null) {
                    id = ViewIds.text_title;
                    TextView textTitle = ViewBindings.findChildViewById(view, id);
                    if(textTitle != null) {
                      // The root is cast last, so a root that is not a LinearLayout fails with
                      // ClassCastException only after all the children were found.
                      return new AssetPendingTicketSheetBinding((LinearLayout) view, assetPendingTicketContainer, headerBinding, imageIllustration, pendingTicketRequestFailedBinding, pendingTicketResultEmpty, rvAssetPendingTicket, shimmer, textSubtitle, textTitle);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Worked case: if shimmer is absent, the six lookups before it pass, id equals
    // ViewIds.shimmer, and the message ends with that resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent supplies layout params during inflation. When attachToParent is true the parent
   * must be non-null. The view is added before bind, so it remains in the parent if binding fails.
   */
  public static AssetPendingTicketSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.bottom_sheet_asset_pending_ticket, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
