/*
 * Shows a bottom sheet that confirms an approve or reject choice for one item. newInstance stores
 * the mode and two display strings in the fragment arguments. onCreateDialog reads them back,
 * inflates the binding, fills the title and subtitle, and labels the positive button by mode.
 * onClick reads the listener field at tap time, so it uses whatever setListener last stored.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding2.ApprovalBottomSheetBinding;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.m.android.ViewIds;

public class ApprovalBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
	private ApprovalBottomSheetBinding binding;
	private Context context;
	private BottomSheetBehavior behavior;
	private ResultListener listener;
	private String viewType = "";
	private String ticketId = "";
	private String author = "";

	/**
	 * patch_state picks the mode: true stores "state_approve" and false stores "state_reject"
	 * under view_type. The ticket_id argument becomes the subtitle and author becomes the title.
	 */
	public static ApprovalBottomSheet newInstance(boolean patch_state, String ticket_id, String author) {
		ApprovalBottomSheet bottomSheet = new ApprovalBottomSheet();
		Bundle args = new Bundle();
		args.putString("view_type", (patch_state ? "state_approve" : "state_reject"));
		args.putString("ticket_id", ticket_id);
		args.putString("author", author);
		bottomSheet.setArguments(args);
		return bottomSheet;
	}

	private void setActionLabels(String pViewType) {
		// Any mode other than "state_approve" gets the Reject label, so "state_reject" and any
		// unknown value both show Reject.
		binding.positiveButton.setText((pViewType.equals("state_approve") ? "Approve" : "Reject"));
		binding.negativeButton.setText("Cancel");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The cast holds because BottomSheetDialogFragment builds its dialog as a
		// BottomSheetDialog.
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

		LayoutInflater inflater = getActivity().getLayoutInflater();

		// With no arguments, the three fields keep their empty defaults. With arguments, a missing
		// key yields null, which is why the label step below checks for null as well as empty.
		Bundle bundle = getArguments();
		if (bundle != null) {
			viewType = bundle.getString("view_type");
			ticketId = bundle.getString("ticket_id");
			author = bundle.getString("author");
		}
		binding = ApprovalBottomSheetBinding.inflate(inflater);
		View view = binding.getRoot();

		dialog.setContentView(view);
		// The behavior belongs to the container that setContentView wraps the view in, so it is
		// looked up on the parent and only after setContentView.
		behavior = BottomSheetBehavior.from((View) view.getParent());

		binding.title.setText(author);
		binding.subtitle.setText(ticketId);
		behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onSlide(View view, float v) {
			}

			@Override
			public void onStateChanged(View view, int i) {
				// Dragging the sheet fully down only hides it; calling dismiss here also removes
				// the fragment.
				if (BottomSheetBehavior.STATE_HIDDEN == i) {
					dismiss();
				}
			}
		});

		binding.positiveButton.setOnClickListener(this);
		binding.negativeButton.setOnClickListener(this);

		// A null or empty mode leaves both buttons with the text the layout gives them.
		if (viewType != null && !viewType.equals("")) setActionLabels(viewType);

		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		final int viewId = view.getId();
		if (viewId == ViewIds.positive_action) {
			// A positive tap sends code 100 with dismiss and reload both true. The sheet does not
			// close itself here, so any closing is up to the listener.
			listener.onResult(100, true, true);
		} else if (viewId == ViewIds.negative_action) {
			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The fade animation is applied to the dialog window each time the fragment starts.
		getDialog().getWindow().setWindowAnimations(StyleIds.dialog_animation_fade);
	}

	public interface ResultListener {
		/**
		 * Only code 100 with both flags true is sent from this class.
		 */
		void onResult(int resultCode, boolean dismiss, boolean reload);
	}
}
