/*
 * Shows a styled message dialog whose title, icon, colors and buttons are chosen by a type string.
 * The three factories put type, caption, message and optional button texts into the arguments.
 * onCreateDialog reads them back, turning missing button texts into empty strings. bindContent
 * then applies the NotificationModel that buildModel makes for the type. Taps on either custom
 * button call the ActionListener set by setListener and then dismiss.
 */
package app.bottomsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.res.ColorRes;
import icons.DrawableIds;
import app.ui.binding2.DialogMessageNotificationBinding;
import api.json.PrefsHelper;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;

public class NotificationDialog extends AppCompatDialogFragment {
	/**
	 * These argument keys are written by the factories and read back in onCreateDialog.
	 */
	public static String captionKey = "CAPTION";
	public static String messageKey = "MESSAGE";
	public static String typeKey = "TYPE";
	public static String positiveActionKey = "POSITIVE_ACTION";
	public static String negativeActionKey = "NEGATIVE_ACTION";
	private DialogMessageNotificationBinding binding;
	private String caption = "";
	private String type = "";
	private String message = "";
	private String positiveAction = "";
	private String negativeAction = "";
	/**
	 * The listener is read only when a custom button is tapped.
	 */
	private ActionListener listener;

	/**
	 * Six known types each set all six model fields, and the two success types build the same
	 * model. Any other type returns a model with null title, icon and action text, zero colors and
	 * the action hidden. type must not be null, since equals is called on it.
	 */
	private NotificationModel buildModel(String type) {
		NotificationModel model = new NotificationModel();
		if (type.equals("success_notification")) {
			model.setActionVisible(false);
			model.setActionText("");
			model.setTitle(getResources().getString(StringResourceIds.action_succeess));
			model.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.ic_ineom_glyph_check_circle));
			model.setAccentColor(getResources().getColor(ColorRes.ineom_color_base_green4));
			model.setSecondaryColor(getResources().getColor(ColorRes.ineom_color_base_grey2));
		} else if (type.equals("success_notification2")) {
			model.setActionVisible(false);
			model.setActionText("");
			model.setTitle(getResources().getString(StringResourceIds.action_succeess));
			model.setIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.ic_ineom_glyph_check_circle));
			model.setAccentColor(getResources().getColor(ColorRes.ineom_color_base_green4));
			model.setSecondaryColor(getResources().getColor(ColorRes.ineom_color_base_grey2));
		} else if (type.equals("error_notification")) {
			model.setActionVisible(false);
			model.setActionText("");
			model.setTitle(getResources().getString(StringResourceIds.action_failed));
			model.setIcon(ContextCompat.getDrawable(requireContext(), DrawableResources.ic_ineom_glyph_circle_cancel));
			model.setAccentColor(getResources().getColor(ColorRes.ineom_color_base_red4));
			model.setSecondaryColor(getResources().getColor(ColorRes.ineom_color_base_grey2));
		} else if (type.equals("confirmation_notification")) {
			model.setActionVisible(true);
			// Only this type shows the negative button. Empty action texts fall back to the
			// confirmation strings: positiveAction "Send" with no negativeAction gives a positive
			// button "Send" and the default negative text.
			model.setActionText(negativeAction.isEmpty() ? getResources().getString(StringResourceIds.action_confirmation_no) : negativeAction);
			model.setTitle(positiveAction.isEmpty() ? getResources().getString(StringResourceIds.action_confirmation_yes) : positiveAction);
			model.setIcon(ContextCompat.getDrawable(requireContext(), DrawableResources.ic_ineom_glyph_confirmation_circle));
			model.setAccentColor(getResources().getColor(ColorRes.ineom_color_base_orange4));
			model.setSecondaryColor(getResources().getColor(ColorRes.ineom_color_base_grey2));
		} else if (type.equals("confirmation_notification2")) {
			// The negative button stays hidden for this type, so its action text is set but not
			// shown. The positive label is positiveAction when non-empty, otherwise the warning
			// string.
			model.setActionVisible(false);
			model.setActionText(getResources().getString(StringResourceIds.action_confirmation_yes));
			model.setTitle(!positiveAction.equals("") ? positiveAction : getResources().getString(StringResourceIds.action_warning));
			model.setIcon(ContextCompat.getDrawable(requireContext(), DrawableResources.ic_ineom_glyph_warning_circle));
			model.setAccentColor(getResources().getColor(ColorRes.ineom_color_base_orange4));
			model.setSecondaryColor(getResources().getColor(ColorRes.ineom_color_base_grey2));
		} else if (type.equals("error_resend_notification")) {
			model.setActionVisible(false);
			model.setActionText("");
			model.setTitle(getResources().getString(StringResourceIds.action_failed_resend));
			model.setIcon(ContextCompat.getDrawable(requireContext(), DrawableResources.ic_ineom_glyph_circle_cancel));
			model.setAccentColor(getResources().getColor(ColorRes.ineom_color_base_red4));
			model.setSecondaryColor(getResources().getColor(ColorRes.ineom_color_base_grey2));
		}

		return model;
	}

	/**
	 * The positive handler always passes true and the negative handler always passes false. Each
	 * reports to the listener before dismissing.
	 */
	private void onPositiveClick(View view) {
		listener.onPositive(true);
		dismiss();
	}

	private void onNegativeClick(View view) {
		listener.onNegative(false);
		dismiss();
	}

	/**
	 * Both action keys are left out of the arguments. onCreateDialog turns them into empty
	 * strings, so buildModel falls back to resource strings for confirmation types.
	 */
	public static NotificationDialog newInstance(String type, String caption, String message) {
		NotificationDialog dialog = new NotificationDialog();
		Bundle args = new Bundle();
		args.putString(typeKey, type);
		args.putString(captionKey, caption);
		args.putString(messageKey, message);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Only the positive text is set; the negative text becomes empty in onCreateDialog.
	 */
	public static NotificationDialog newInstanceWithPositive(String type, String caption, String message, String positiveAction) {
		NotificationDialog dialog = new NotificationDialog();
		Bundle args = new Bundle();
		args.putString(typeKey, type);
		args.putString(captionKey, caption);
		args.putString(messageKey, message);
		args.putString(positiveActionKey, positiveAction);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Sets both texts, which only confirmation_notification uses for both buttons.
	 */
	public static NotificationDialog newInstanceWithActions(String type, String caption, String message,
															String positiveAction, String negativeAction) {
		NotificationDialog dialog = new NotificationDialog();
		Bundle args = new Bundle();
		args.putString(typeKey, type);
		args.putString(captionKey, caption);
		args.putString(messageKey, message);
		args.putString(positiveActionKey, positiveAction);
		args.putString(negativeActionKey, negativeAction);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * binding must already be inflated. The model title becomes the positive button text, not the
	 * caption. The caption, icon, background shape and positive button text all take the accent
	 * color.
	 */
	private void bindContent(String caption, String message, String type) {
		NotificationModel model = buildModel(type);
		String title = model.getTitle();
		binding.dialogCaption.setText(caption);
		binding.dialogCaption.setTextColor(model.getAccentColor());
		binding.dialogIcon.setImageDrawable(model.getIcon());
		binding.dialogIcon.setColorFilter(model.getAccentColor());
		binding.abstractShape.setColorFilter(model.getAccentColor());
		binding.dialogMessage.setText(message);
		binding.buttonText.setText(title);
		binding.buttonText.setTextColor(model.getAccentColor());
		binding.buttonTextNegative.setText(model.getActionText());
		// Visibility depends only on the model flag, so for most types the negative button is
		// GONE.
		binding.dialogActionButtonNegative.setVisibility((model.isActionVisible() ? View.VISIBLE : View.GONE));
		// Click handlers are attached on each bind and route through the two private handlers,
		// which dismiss after reporting.
		binding.dialogActionButton.setOnClickListener(view -> onPositiveClick(view));
		binding.dialogActionButtonNegative.setOnClickListener(view -> onNegativeClick(view));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		Bundle bundle = getArguments();
		if (bundle != null) {
			type = bundle.getString(typeKey);
			message = bundle.getString(messageKey);
			caption = bundle.getString(captionKey);
			// A missing key becomes "" instead of null, so the isEmpty and equals calls in
			// buildModel get a string.
			positiveAction = bundle.getString(positiveActionKey) != null ? bundle.getString(positiveActionKey) : "";
			negativeAction = bundle.getString(negativeActionKey) != null ? bundle.getString(negativeActionKey) : "";
		}
		
		// The binding is inflated before bindContent, which writes into its views.
		binding = DialogMessageNotificationBinding.inflate(inflater);
		CoordinatorLayout view = binding.getRoot();

		bindContent(caption, message, type);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The layout supplies its own buttons, and no builder buttons or title are added.
		builder.setView(view)
				.setTitle(null);
		
		final AlertDialog dialog = builder.create();
		
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialogInterface) {
				// The developer-options preference picks the color as in the filter dialog:
				// "Development", ignoring case, gives one color and any other value the other.
				String config = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");
				String color = "#eb2228";
				if (config.equalsIgnoreCase("Development"))
					color = "#424242";
				
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(color));
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(color));
			}
		});
		
		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		// This only defers to the base class.
		super.onAttach(context);
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		// This only defers to the base class.
		super.onStart();
	}

	public interface ActionListener {
		/**
		 * onPositive always receives true and onNegative always receives false from this dialog.
		 */
		void onPositive(boolean success);
		void onNegative(boolean success);
	}

	/**
	 * A plain holder that buildModel fills and bindContent reads. As a non-static inner class,
	 * each instance refers to its enclosing dialog.
	 */
	private class NotificationModel {
		Drawable icon;
		/**
		 * The title is shown on the positive button.
		 */
		String title;
		/**
		 * The action text is shown on the negative button.
		 */
		String actionText;
		int secondaryColor;
		int accentColor;
		/**
		 * This flag controls only whether the negative button is visible.
		 */
		boolean actionVisible;

		public NotificationModel() {
		}

		public String getActionText() {
			return actionText;
		}

		public String getTitle() {
			return title;
		}

		public int getAccentColor() {
			return accentColor;
		}

		public Drawable getIcon() {
			return icon;
		}

		public boolean isActionVisible() {
			return actionVisible;
		}

		public void setActionText(String actionText) {
			this.actionText = actionText;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setSecondaryColor(int secondaryColor) {
			this.secondaryColor = secondaryColor;
		}

		public void setAccentColor(int accentColor) {
			this.accentColor = accentColor;
		}

		public void setIcon(Drawable icon) {
			this.icon = icon;
		}

		public void setActionVisible(boolean actionVisible) {
			this.actionVisible = actionVisible;
		}
	}
}
