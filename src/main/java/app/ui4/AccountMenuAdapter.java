/*
 * Shows the account menu as a RecyclerView list in which each row's status badge (extra text, icon
 * and tint) is picked from the model's pos code and from verification flags read from preferences
 * once, when the adapter is built. onCreateViewHolder inflates a row and takes the trigger
 * listener from the host activity, which must implement TriggerHost. onBindViewHolder fills in the
 * text, badge, visibility and click handling. onMenuItemClick switches on the same pos code to
 * open screens, show dialogs or snackbars, or pass a trigger byte to the listener. Because the
 * flags are final fields, a later change to the stored preferences shows up only once a new
 * adapter is built.
 */
package app.ui4;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import app.callbacks3.TriggerHost;
import app.callbacks3.ViewContextCallbacks;
import app.collections.ListUtils;
import app.res.ColorRes;
import app.ticket.IntentFactory;

import api.json.PrefsHelper;

import id.mit.ineom.m.android.AccountVerificationActivity;
import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.Feedback;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MenuHelper;
import id.mit.ineom.m.android.Settings;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.UserRegistrationActivity;
import id.mit.ineom.m.android.Verification;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WhatsAppBotMenuActivity;
import id.mit.ineom.m.android.WorkingPermitRegistration;
import id.mit.ineom.m.android.model.AccountMenuModel;
import id.mit.ineom.m.android.model.BotConfig;
import id.mit.ineom.mobile.android.util.LogoutHelper;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.UpdateDialogs;
import id.mit.ineom.mobile.android.util.WhatsAppBotUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import result.VerificationStatus;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import transitions.ActivityTransitions;

import logging.ErrorLogger;

public class AccountMenuAdapter extends RecyclerView.Adapter<AccountMenuAdapter.MenuViewHolder>  {

    /**
     * Rows are indexed by adapter position into this list, and its last index decides which row
     * hides its divider; the reference is kept as given.
     */
    private final ArrayList<AccountMenuModel> items;
    private Activity activity;
    /**
     * Assigned only in onCreateViewHolder, so it stays null until the first row has been created.
     */
    private TriggerHost listener;
    /**
     * Looks up each child view of an item_account_menu row once, so that binding a recycled row
     * doesn't repeat the findViewById calls.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView captionView;
        private final ImageView iconView;
        private final ConstraintLayout holderLayout;
        private final View dividerView;
        private final TextView extraTextView;
        private final ImageView extraIconView;
        private final ShimmerFrameLayout newLabelShimmer;
        private final ImageView actionArrowView;
        /**
         * Each id must exist in the inflated layout; otherwise the matching field is null and the
         * first bind call on it fails.
         */
        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.menu_title);
            captionView = itemView.findViewById(ViewIds.menu_caption);
            iconView = itemView.findViewById(ViewIds.icon_menu);
            holderLayout = itemView.findViewById(ViewIds.menu_holder);
            dividerView = itemView.findViewById(ViewIds.divider);
            extraTextView = itemView.findViewById(ViewIds.extra_text);
            extraIconView = itemView.findViewById(ViewIds.extra_icon);
            newLabelShimmer = itemView.findViewById(ViewIds.new_label);
            actionArrowView = itemView.findViewById(ViewIds.iv_action_arrow);
        }

        /**
         * The adapter reaches every child view through these static accessors, passing the holder
         * in; each one only returns its field.
         */
        static ImageView getActionArrow(MenuViewHolder holder) {
            return holder.actionArrowView;
        }

        static ConstraintLayout getHolder(MenuViewHolder holder) {
            return holder.holderLayout;
        }

        static View getDivider(MenuViewHolder holder) {
            return holder.dividerView;
        }

        static TextView getExtraText(MenuViewHolder holder) {
            return holder.extraTextView;
        }

        static ImageView getIcon(MenuViewHolder holder) {
            return holder.iconView;
        }

        static ImageView getExtraIcon(MenuViewHolder holder) {
            return holder.extraIconView;
        }

        static TextView getCaption(MenuViewHolder holder) {
            return holder.captionView;
        }

        static TextView getTitle(MenuViewHolder holder) {
            return holder.titleView;
        }

        static ShimmerFrameLayout getNewLabel(MenuViewHolder holder) {
            return holder.newLabelShimmer;
        }
    }

    /**
     * Snapshot of the verification state, taken in the constructor and used by both binding and
     * click handling.
     */
    final boolean emailVerified;
    final boolean phoneVerified;
    final boolean documentVerified;
    final boolean whatsappBotVerified;
    final boolean telegramBotVerified;
    final int permitFlag;

    public AccountMenuAdapter(ArrayList<AccountMenuModel> items, Activity activity) {
        this.items = items;
        this.activity = activity;

        this.emailVerified = PrefsHelper.getBoolean(activity, "KEY_EMAIL" ,false);
        this.phoneVerified = PrefsHelper.getBoolean(activity, "KEY_PHONE", false);
        // A document counts as verified only when a signature string is stored and is not empty;
        // both a missing key (null) and "" give false.
        this.documentVerified = !TextUtils.isEmpty(PrefsHelper.getString(activity, "KEY_VERIFICATION_SIGNATURE", null));
        this.whatsappBotVerified = PrefsHelper.getBoolean(activity, "WHATSAPP_BOT_VERIFIED", false);
        this.telegramBotVerified = PrefsHelper.getBoolean(activity, "TELEGRAM_BOT_VERIFIED", false);
        // Values 1, 2 and 3 select the permit badge and the permit click branch; the default 0
        // matches none of the explicit permit cases.
        this.permitFlag = PrefsHelper.getInt(activity, "VERIFIED_FLAG", 0);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Checked here instead of in the constructor, so a host that doesn't implement TriggerHost
        // fails on the first row created rather than on construction.
        if(!(activity instanceof TriggerHost)) {
            throw new IllegalArgumentException("Parent activity must implements BaseAcvityCallback");
        }
        // The listener is the object returned by the host's getActivity(), cast to TriggerHost,
        // not necessarily the host itself.
        listener = (TriggerHost) ((TriggerHost) activity).getActivity();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_account_menu, parent, false);
        return new MenuViewHolder(view);
    }

    /**
     * Reloaded on every bind and read by the pos 13 click branch; both index it at 0, 1 and 2, so
     * the resource array needs at least three entries.
     */
    private String[] whatsappStatusLabels;

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, final int position) {
        // Binding runs in a fixed order: common fields, then the pos-specific badge, then
        // multi-factor status, and click state last, so that later steps can override the
        // visibility set earlier.
        final AccountMenuModel model = items.get(position);
        MenuViewHolder.getTitle(holder).setText(model.getMenuTitle());
        MenuViewHolder.getCaption(holder).setText(model.getMenuCaption());
        MenuViewHolder.getIcon(holder).setImageResource(model.getIconMenu());
        // to show divider except the last menu
        MenuViewHolder.getDivider(holder).setVisibility(position == (items.size() - 1) ? View.GONE : View.VISIBLE);

        // extra menu visibility, show extra menu on permit and change phone number/ change email menu
        MenuViewHolder.getExtraText(holder).setVisibility(model.getPos() == 0 || model.getPos() == 1 || model.getPos() == 2
                || model.getPos() == 3 ? View.VISIBLE : View.GONE);
        // Only pos 0, 1 and 2 get the extra icon; pos 3 shows only its multi-line text. Pos 13 and
        // 16 are hidden here and turned visible again in their own branches below.
        MenuViewHolder.getExtraIcon(holder).setVisibility(model.getPos() == 0 || model.getPos() == 1 || model.getPos() == 2 ? View.VISIBLE : View.GONE);
        // Reset on every bind because holders are recycled: the pos 13 row shows the new label and
        // the pos 14 row hides the arrow, and without this reset a reused holder would carry those
        // states into other rows.
        MenuViewHolder.getNewLabel(holder).setVisibility(View.GONE);
        MenuViewHolder.getActionArrow(holder).setVisibility(View.VISIBLE);

        whatsappStatusLabels = activity.getResources().getStringArray(ArrayResources.whatsappbot_status);

        // Phone row: the label, the icon and the tint all follow phoneVerified, green when
        // verified and red when not.
        if( model.getPos() == 1 ) {
            //extra text modification (VERIFIED/NOT VERIFIED)
            MenuViewHolder.getExtraText(holder).setText(phoneVerified ? "VERIFIED" : "NOT VERIFIED");
            //extra icon modification (CENTANG/SILANG)
            MenuViewHolder.getExtraIcon(holder).setImageDrawable(phoneVerified ?
                    activity.getResources().getDrawable(DrawableResources.drawable_right_check) :
                    activity.getResources().getDrawable(DrawableResources.drawable_right_cancel));
            // The colour filter tints the check or cancel drawable to the same colour as the
            // label.
            MenuViewHolder.getExtraIcon(holder).setColorFilter(phoneVerified ?
                    activity.getResources().getColor(ColorRes.ineom_color_base_green4) :
                    activity.getResources().getColor(ColorRes.ineom_color_base_red4));

            MenuViewHolder.getExtraText(holder).setTextColor(phoneVerified ?
                    activity.getResources().getColor(ColorRes.ineom_color_base_green4) :
                    activity.getResources().getColor(ColorRes.ineom_color_base_red4));

        } else if (model.getPos() == 2) {
            //extra text modification (VERIFIED/NOT VERIFIED)
            MenuViewHolder.getExtraText(holder).setText(emailVerified ? "VERIFIED" : "NOT VERIFIED");

            // Email row follows the same pattern as the phone row, but driven by emailVerified.
            MenuViewHolder.getExtraText(holder).setTextColor(emailVerified ?
                    activity.getResources().getColor(ColorRes.ineom_color_base_green4) :
                    activity.getResources().getColor(ColorRes.ineom_color_base_red4));
            //extra icon modification (CENTANG/SILANG)
            MenuViewHolder.getExtraIcon(holder).setImageDrawable(emailVerified ?
                    activity.getResources().getDrawable(DrawableResources.drawable_right_check) :
                    activity.getResources().getDrawable(DrawableResources.drawable_right_cancel));
            MenuViewHolder.getExtraIcon(holder).setColorFilter(emailVerified ?
                    activity.getResources().getColor(ColorRes.ineom_color_base_green4) :
                    activity.getResources().getColor(ColorRes.ineom_color_base_red4));

        } else if (model.getPos() == 3) {
            // Builds one line per status with its count. Example: phone verified, email not
            // verified, no signature and no stored document status give [verified, notVerified,
            // notVerified], so verifiedCount is 1 and notVerifiedCount is 2, and the text is "1
            // <verified text>" in one colour over "2 <not verified text>" in another.
            List<String> statuses = new ArrayList<>();
            // Uppercasing with Locale.ROOT keeps the result the same whatever the device language
            // is. Both strings are later passed to VerificationStatus.valueOf.
            String verified = activity.getResources().getString(StringResourceIds.activity_check_in_permit_verified).toUpperCase(Locale.ROOT);
            // Spaces become underscores here, so both the comparison strings and the name looked
            // up in VerificationStatus use the underscored form.
            String notVerified = activity.getResources().getString(StringResourceIds.activity_check_in_permit_not_verified).toUpperCase(Locale.ROOT).replace(" ", "_");
            statuses.add(phoneVerified ? verified : notVerified);
            statuses.add(emailVerified ? verified : notVerified);
            statuses.add(documentVerified ? verified : notVerified);
            String documentStatus = PrefsHelper.getString(activity, "VERIFICATION_DOC_STATUS", null);
            // The stored document status is added only when present. If it equals one of the two
            // labels it simply raises that label's count.
            if (documentStatus != null) statuses.add(documentStatus);
            int verifiedCount = ListUtils.count(statuses, input -> equalsVerified(verified, input));
            int notVerifiedCount = ListUtils.count(statuses, input -> equalsNotVerified(notVerified, input));
            // True only for a stored status that differs from both labels. Such a status is
            // counted in neither count and gets its own third line instead.
            boolean hasDocumentStatus = documentStatus != null && !documentStatus.equals(verified) && !documentStatus.equals(notVerified);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int index;
            // The first line's span starts at 0 because nothing precedes it. The later blocks
            // record the builder length before appending, so each span covers only its own line.
            if (verifiedCount != 0) {
                AccountVerificationActivity.VerificationInfo verify = VerificationStatus.valueOf(verified);
                builder.append(String.valueOf(verifiedCount)).append(" ").append(verify.getStatusText()).append("\n");
                index = builder.length();
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, verify.getColorRes())), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (notVerifiedCount != 0) {
                AccountVerificationActivity.VerificationInfo notVerify = VerificationStatus.valueOf(notVerified);
                index = builder.length();
                builder.append(String.valueOf(notVerifiedCount)).append(" ").append(notVerify.getStatusText()).append("\n");
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, notVerify.getColorRes())), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasDocumentStatus) {
                AccountVerificationActivity.VerificationInfo document = VerificationStatus.valueOf(documentStatus);
                index = builder.length();
                // Inside this branch hasDocumentStatus is true, so the count written is always 1.
                builder.append(String.valueOf(hasDocumentStatus ? 1 : 0)).append(" ").append(document.getStatusText());
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, document.getColorRes())), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The multi-line status text is aligned to the end and centred vertically within the
            // row.
            MenuViewHolder.getExtraText(holder).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            MenuViewHolder.getExtraText(holder).setText(builder);
        }
        //check permit flag and change icon
        else if (model.getPos() == 0) {

            // Permit row. Flag 1 gives NOT VERIFIED with a cancel icon in red, 2 gives WAITING
            // with a refresh icon in orange, and 3 gives VERIFIED with a check icon in green. Any
            // other value, such as the default 0, leaves the text empty and the icon null, while
            // the else branch below still picks green.
            String permitText = "";
            int permitColor = 0;
            Drawable permitIcon = null;

            if (permitFlag == 1) {
                permitIcon = activity.getResources().getDrawable(DrawableResources.drawable_right_cancel);
                permitText = "NOT VERIFIED";
            } else if (permitFlag == 2) {
                permitIcon = activity.getResources().getDrawable(DrawableResources.drawable_right_refresh);
                permitText = "WAITING";
            } else if (permitFlag == 3) {
                permitIcon = activity.getResources().getDrawable(DrawableResources.drawable_right_check);
                permitText = "VERIFIED";
            }

            if(permitFlag == 1 ) {
                permitColor = activity.getResources().getColor(ColorRes.ineom_color_base_red4);
            } else if (permitFlag == 2) {
                permitColor = activity.getResources().getColor(ColorRes.ineom_color_base_orange4);
            } else {
                permitColor = activity.getResources().getColor(ColorRes.ineom_color_base_green4);
            }

            MenuViewHolder.getExtraText(holder).setText(permitText);
            MenuViewHolder.getExtraText(holder).setTextColor(permitColor);
            MenuViewHolder.getExtraIcon(holder).setImageDrawable(permitIcon);
            MenuViewHolder.getExtraIcon(holder).setColorFilter(permitColor);


        } else if (model.getPos() == 13){
            // WhatsApp row. Verified means the caption set from model.getMenuCaption() at the
            // start of this bind equals whatsappStatusLabels[2]. The extra views are made visible
            // again because the visibility rule above hides them for pos 13, and the new label is
            // shown.
            int textColor = 0;

            boolean isWhatsAppVerified = MenuViewHolder.getCaption(holder).getText().toString().equals(whatsappStatusLabels[2]);
            Log.d("captionText", "onBindViewHolder: "+isWhatsAppVerified);

            textColor = activity.getResources().getColor(isWhatsAppVerified ? ColorRes.ineom_color_base_green4 : ColorRes.ineom_color_base_red4);

            MenuViewHolder.getExtraText(holder).setText(isWhatsAppVerified ? "VERIFIED" : "NOT VERIFIED");
            MenuViewHolder.getExtraText(holder).setTextColor(textColor);
            MenuViewHolder.getExtraText(holder).setVisibility(View.VISIBLE);

            MenuViewHolder.getExtraIcon(holder).setImageDrawable(isWhatsAppVerified ?
                    activity.getResources().getDrawable(DrawableResources.drawable_right_check) :
                    activity.getResources().getDrawable(DrawableResources.drawable_right_cancel));

            MenuViewHolder.getExtraIcon(holder).setColorFilter(textColor);
            MenuViewHolder.getExtraIcon(holder).setVisibility(View.VISIBLE);
            MenuViewHolder.getNewLabel(holder).setVisibility(View.VISIBLE);
        } else if (model.getPos() == 14) {
            // Hides the badge, the new label and the arrow for this row; the arrow is made visible
            // again on the next bind of a recycled holder.
            MenuViewHolder.getExtraText(holder).setVisibility(View.GONE);
            MenuViewHolder.getExtraIcon(holder).setVisibility(View.GONE);
            MenuViewHolder.getNewLabel(holder).setVisibility(View.GONE);
            MenuViewHolder.getActionArrow(holder).setVisibility(View.GONE);
        }

        // The pos 16 badge is bound through MenuHelper.run. bindMultiFactorStatus returns Unit so
        // that it fits the Kotlin function type that the lambda is passed as.
        MenuHelper.run(() -> bindMultiFactorStatus(model, holder));

        // Installed on every bind so that the click captures this row's current model and holder;
        // disabled rows remove it just below.
        MenuViewHolder.getHolder(holder).setOnClickListener(v -> onMenuItemClick(model, holder, v));

        // Disabled rows lose their click listener and are drawn at half opacity. Enabled rows
        // restore both settings because a recycled holder may have been disabled before.
        if(!model.isEnabled()) {
            MenuViewHolder.getHolder(holder).setOnClickListener(null);
            MenuViewHolder.getHolder(holder).setEnabled(false);
            MenuViewHolder.getHolder(holder).setAlpha(0.5f);
        } else {
            MenuViewHolder.getHolder(holder).setEnabled(true);
            MenuViewHolder.getHolder(holder).setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Objects.equals lets a null input compare without throwing. The boxed Boolean result suits
     * the predicate that ListUtils.count takes.
     */
    private static Boolean equalsVerified(String verified, String input) {
        return java.util.Objects.equals(input, verified);
    }

    private static Boolean equalsNotVerified(String notVerified, String input) {
        return java.util.Objects.equals(input, notVerified);
    }

    /**
     * Unlike the other badges, the multi-factor flag is read from preferences on every bind, so a
     * change made elsewhere shows at the next rebind. Rows other than pos 16 are left untouched.
     */
    private Unit bindMultiFactorStatus(AccountMenuModel model, MenuViewHolder holder) {
        if (model.getPos() == 16) {
            boolean isEnabled = PrefsHelper.getBoolean(activity, "multi_factor_authentication", false);
            MenuViewHolder.getExtraText(holder).setText(activity.getString(isEnabled ? StringResourceIds.text_enabled : StringResourceIds.text_disabled));
            MenuViewHolder.getExtraIcon(holder).setImageDrawable(activity.getResources().getDrawable(isEnabled ? DrawableResources.drawable_right_check : DrawableResources.drawable_right_cancel));
            MenuViewHolder.getExtraIcon(holder).setColorFilter(activity.getResources().getColor(isEnabled ? ColorRes.ineom_color_base_green4 : ColorRes.ineom_color_base_red4));
            MenuViewHolder.getExtraText(holder).setTextColor(activity.getResources().getColor(isEnabled ? ColorRes.ineom_color_base_green4 : ColorRes.ineom_color_base_red4));
            MenuViewHolder.getExtraText(holder).setVisibility(View.VISIBLE);
            MenuViewHolder.getExtraIcon(holder).setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * The progress dialog is dismissed before either outcome is handled. On failure the exception
     * message is shown only when an exception is present, and on success the result is cast to
     * BotConfig.
     */
    private void onBotConfigResult(final ProgressDialog dialog, final Task task) {
        dialog.dismiss();
        if (task.isSuccessful()) {
            final BotConfig config = (BotConfig) task.getResult();
        } else {
            if (task.getException() != null) {
                UiUtils.showInfoMessage(activity, task.getException().getMessage());
            }
        }
    }

    /**
     * Screens that need a result go through targetIntent and are launched after the switch with
     * request code 100. Other branches start their screen, dialog or trigger themselves.
     */
    private void onMenuItemClick(AccountMenuModel model, MenuViewHolder holder, View view) {
        Bundle bundle = new Bundle();
        Intent targetIntent = null;
        int requestCode = 100;
        switch (model.getPos()) {
            case 0: { // Working Permit Registration
                // Example: email and phone verified with flag 1 opens registration with both
                // stored contacts as extras. Email verified with flag 2 shows the under-approval
                // snackbar. Neither verified asks the user to verify first. Any other mix, such as
                // email verified, phone not verified and flag 1, shows a toast and logs all three
                // values.
                if ((emailVerified && phoneVerified) && (permitFlag == 1)) {
                    targetIntent = new Intent(activity, WorkingPermitRegistration.class);
                    bundle.putString("EMAIL", PrefsHelper.getString(activity, "VERIFIED_EMAIL", null));
                    bundle.putString("PHONE", PrefsHelper.getString(activity, "VERIFIED_PHONE", null));
                    targetIntent.putExtras(bundle);
                } else if (emailVerified && permitFlag == 2) {
                    Snackbar.make(MenuViewHolder.getHolder(holder), "Your submission is under approval process", Snackbar.LENGTH_SHORT).show();
                } else if (!emailVerified && !phoneVerified) {
                    Snackbar.make(MenuViewHolder.getHolder(holder), "Please verify your email and phone number first", Snackbar.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MenuViewHolder.getHolder(holder).getContext(), StringResourceIds.unknown_email_and_phone_verification_status, Toast.LENGTH_LONG).show();
                    ErrorLogger.log("Unknown email and phone verification status. Email status = " + emailVerified + "; Phone status = " + phoneVerified + "; Permit flag = " + permitFlag + ";");
                }
                break;
            }
            case 1: { // Change Phone Number
                // A verified phone opens the change-phone flow directly. Otherwise Verification is
                // opened for type PHONE with an empty value, through targetIntent and so with a
                // request code.
                if (phoneVerified) {
                    openChangePhone();
                } else {
                    targetIntent = new Intent(activity, Verification.class);
                    bundle.putString("TYPE", "PHONE");
                    bundle.putString("VALUE", "");
                    targetIntent.putExtras(bundle);
                }
                break;
            }
            case 2: { // Change Email
                if (emailVerified) {
                    openChangeEmail();
                } else {
                    targetIntent = new Intent(activity, Verification.class);
                    bundle.putString("TYPE", "EMAIL");
                    bundle.putString("VALUE", "");
                    targetIntent.putExtras(bundle);
                }
                break;
            }
            case 3: { // Verification Center
                // Started with plain startActivity and no transition, so no result comes back to
                // the host.
                Intent verificationIntent = new Intent(activity, AccountVerificationActivity.class);
                activity.startActivity(verificationIntent);
                break;
            }
            case 4: {
                openSupportPage();
                break;
            }
            case 5: {
                // Guarded because the listener is set only once a row has been created.
                if (listener != null) {
                    listener.onTrigger((byte) 5);
                }
                break;
            }
            case 6: { // Settings
                targetIntent = new Intent(activity, Settings.class);
                break;
            }
            case 7: { // Feedback
                targetIntent = new Intent(activity, Feedback.class);
                break;
            }
            case 8: {
                Toast.makeText(activity, "Page coming soon", Toast.LENGTH_SHORT).show();
                break;
            }
            // Pos 9 and 12 open the same about screen.
            case 9:
            case 12: {
                targetIntent = IntentFactory.aboutIntent(activity);
                break;
            }
            case 10: { // Log Out
                showLogoutDialog();
                break;
            }
            case 11: { // User Registration
                openUserRegistration();
                break;
            }
            case 13: { // WhatsApp bot menu
                // "-" is the default returned when no verified phone is stored; it means the phone
                // must be verified before the bot can be connected.
                String phoneNumber = PrefsHelper.getString(activity, "VERIFIED_PHONE", "-");
                // The branch is picked by comparing the row's caption with the status labels in
                // order (index 0, index 1, index 2, then the no-internet text). A caption that
                // matches none of them does nothing.
                if (MenuViewHolder.getCaption(holder).getText().equals(whatsappStatusLabels[0])) {
                    if (phoneNumber.equals("-")) {
                        WhatsAppBotUtil.showVerifyContactDialog(activity, "phone_number");
                    } else {
                        WhatsAppBotUtil.showConnectionNotice(activity, "connect_whatsappbot");
                    }
                } else if (MenuViewHolder.getCaption(holder).getText().equals(whatsappStatusLabels[1])) {
                    WhatsAppBotUtil.showOtpValidationDialog(activity, "verification");
                } else if (MenuViewHolder.getCaption(holder).getText().equals(whatsappStatusLabels[2])) {
                    Intent botMenuIntent = new Intent(activity, WhatsAppBotMenuActivity.class);
                    activity.startActivity(botMenuIntent);
                    ActivityTransitions.applyTransition(activity);
                } else if (MenuViewHolder.getCaption(holder).getText().equals(activity.getResources().getString(StringResourceIds.text_no_internet))) {
                    WhatsAppBotUtil.showConnectionNotice(activity, "no_internet");
                }
                break;
            }
            case 14: {
                // The progress dialog created here is dismissed in onBotConfigResult once the
                // fetch task completes, whether it succeeds or fails.
                final ProgressDialog dialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                WhatsAppBotUtil
                        .fetchTelegramBotConfig(activity)
                        .addOnCompleteListener(result -> onBotConfigResult(dialog, result));
                break;
            }
            case 15: {
                Snackbar.make(MenuViewHolder.getHolder(holder), "Page coming soon", Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 16: { // Multi-factor authentication
                // Sends trigger 7 to the listener taken from the host in onCreateViewHolder.
                listener.onTrigger((byte) 7);
                break;
            }
        }

        // Only branches that assigned targetIntent reach this launch, each with the shared request
        // code and the transition.
        if (targetIntent != null) {
            activity.startActivityForResult(targetIntent, requestCode);
            ActivityTransitions.applyTransition(activity);
        }
    }

    /**
     * Asks for confirmation. No only dismisses the dialog, and Yes runs the logout flow.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage("Do you want to logout from this application ? ")
                .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> logoutConfirmed(dialog, which))
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The host activity is cast to ViewContextCallbacks, so it must implement that interface for
     * logout to proceed.
     */
    private void logoutConfirmed(DialogInterface dialog, int which) {
        LogoutHelper.logout(this.activity, (ViewContextCallbacks) activity);
    }

    /**
     * Opens user registration with REG_STATE set to list_view and applies the screen transition.
     */
    private void openUserRegistration() {
        Intent intent = new Intent(activity, UserRegistrationActivity.class);
        intent.putExtra("REG_STATE", "list_view");
        activity.startActivity(intent);
        ActivityTransitions.applyTransition(activity);

    }

    /**
     * Opens Verification for type CHANGE_EMAIL with the stored verified email as VALUE, or "-"
     * when none is stored; no result is requested.
     */
    private void openChangeEmail() {
        Intent verificationIntent;
        Bundle bundle = new Bundle();
        verificationIntent = new Intent(activity, Verification.class);
        bundle.putString("TYPE", "CHANGE_EMAIL");
        bundle.putString("VALUE", PrefsHelper.getString(activity, "VERIFIED_EMAIL", "-"));
        verificationIntent.putExtras(bundle);

        activity.startActivity(verificationIntent);
    }

    /**
     * Same as openChangeEmail but with type CHANGE_PHONE and the stored verified phone.
     */
    private void openChangePhone() {
        Intent verificationIntent;
        Bundle bundle = new Bundle();
        verificationIntent = new Intent(activity, Verification.class);
        bundle.putString("TYPE", "CHANGE_PHONE");
        bundle.putString("VALUE", PrefsHelper.getString(activity, "VERIFIED_PHONE", "-"));
        verificationIntent.putExtras(bundle);

        activity.startActivity(verificationIntent);
    }


    /**
     * Shows the change-password dialog from UpdateDialogs; it is reached from the pos 4 click.
     */
    private void openSupportPage() {
        UpdateDialogs.showChangePasswordDialog(activity);
    }

}
