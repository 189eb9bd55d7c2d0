/*
 * Shows a bottom-sheet form where the user rates a ticket from 1 to 10 on a seek bar, toggles
 * satisfaction categories and types a comment, then sends these to the server. newInstance packs
 * the ticket number and site id into arguments, and onCreate reads them back. onCreateView builds
 * the category toggles from a JSON list kept in preferences, and the dialog's show listener wires
 * the seek bar, tooltip, emote and submit button once the sheet is on screen. Submitting runs
 * validateForm and then submitRating, and both read the form from rootView through
 * getSelectedCategories and getComment. On a successful reply the sheet is dismissed and
 * fetchVerificationCode shows the server's code in an alert with a copy button.
 */
package app.asset.form;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import design.R_Ids;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.res.ColorRes;

import app.callbacks3.ViewContextCallbacks;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingDialogFragment extends BottomSheetDialogFragment {

    /**
     * Filled from the arguments bundle in onCreate; they stay null if the fragment was created
     * without arguments.
     */
    private String ticketNumber;
    private String siteId;
    /**
     * The layout returned by onCreateView; validateForm, getSelectedCategories and getComment look
     * their views up in it, so they can only run after onCreateView.
     */
    private View rootView;
    /**
     * Assigned inside the show listener rather than in onCreateDialog, so it is null until the
     * sheet has been shown; submitRating dismisses the sheet through it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog and onCreateView,
     * both of which need it.
     */
    private Context context;
    /**
     * Shown by validateForm when no category is checked, and hidden again as soon as any toggle is
     * checked.
     */
    private TextView categoryError;
    private SeekBar ratingSeekBar;
    private FrameLayout tooltipLayout;
    /**
     * Besides showing the value above the thumb, this text is what submitRating parses as the
     * rating, so it must always hold a whole number.
     */
    private TextView ratingValueText;

    /**
     * The keys must match the ones read in onCreate; arguments survive the framework recreating
     * the fragment, which constructor parameters would not.
     */
    public static RatingDialogFragment newInstance(String ticketNumber, String siteId) {
        RatingDialogFragment fragment = new RatingDialogFragment();

        Bundle args = new Bundle();
        args.putString("ticket_number", ticketNumber);
        args.putString("site_id", siteId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static so it can run after the sheet is gone, needing only a context; that context is cast
     * to ViewContextCallbacks for the loading handler, so it must implement that interface. A null
     * context or ticket number returns without a request.
     */
    public static void fetchVerificationCode(Context context, String ticketNumber) {
        if (context == null || ticketNumber == null) {
            return;
        }

        RequestParams param = ApiClient.buildCommonParams(context);
        param.put("ticket_number", ticketNumber);

        ApiClient.getRequest("toti_get_cover.json", param, new LoadingResponseHandler((ViewContextCallbacks)context) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only a parsed object that has a result key is handled; any other reply shows
                // nothing to the user.
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null && response.has("result")) {
                    try {
                        String code = response.getString("result");

                        // JSONObject.getString returns the text null for a JSON null, so a
                        // case-insensitive compare is used to treat that, like an empty string, as
                        // no code and show the not-found message instead.
                        if (code != null && !code.isEmpty() && !code.equalsIgnoreCase("null")) {

                            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_cover_view, null);
                            TextView coverText = dialogView.findViewById(ViewIds.cover_text);
                            coverText.setText(code);

                            // Not cancelable, so back or an outside tap does not close it; the
                            // Close button with a null listener still dismisses by default.
                            final AlertDialog alertDialog = new AlertDialog.Builder(context)
                                    .setTitle(StringResourceIds.text_verification_code)
                                    .setView(dialogView)
                                    .setCancelable(false)
                                    .setPositiveButton(StringResourceIds.alert_button_close, null)
                                    .setNeutralButton(StringResourceIds.alert_button_copy, null)
                                    .create();

                            // Dialog buttons exist only once the dialog is shown, so the copy
                            // handler is attached here; replacing the neutral button's click
                            // listener also stops it from dismissing, so the alert stays open
                            // after copying.
                            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                @Override
                                public void onShow(DialogInterface dialog) {

                                    Button copyButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    copyButton.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View view) {
                                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            // The label is only the clip's description; the copied
                                            // text is the code from the response.
                                            clipboard.setPrimaryClip(ClipData.newPlainText("Verification Code", code));
                                            Toast.makeText(context, StringResourceIds.text_verification_code_copied, Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                }
                            });

                            alertDialog.show();

                        } else {
                            UiUtils.showInfoMessageRes(context, StringResourceIds.text_verification_code_not_found);
                        }

                    } catch (JSONException e) {
                        // A malformed reply is only logged; the user gets no message.
                        e.printStackTrace();
                    }

                }
            }

        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view from onCreateView is placed into this dialog by the fragment, which is why the
        // lookups below wait for the show event instead of running here.
        Dialog dialog = new BottomSheetDialog(context);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface di) {
                bottomSheetDialog = (BottomSheetDialog) di;

                NestedScrollView nestedScrollView = bottomSheetDialog.findViewById(ViewIds.content_scroll_view);

                // design_bottom_sheet is the frame the Material sheet wraps the content in;
                // expanding it and skipping the collapsed state makes the sheet open at full
                // height and go straight to hidden when dragged down.
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R_Ids.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setSkipCollapsed(true);
                    bottomSheetBehavior.setHideable(true);
                }
                if (nestedScrollView != null) {
                    // Starts the form at its top even if the scroll view kept an offset.
                    nestedScrollView.scrollTo(0, 0);
                }

                ratingSeekBar = bottomSheetDialog.findViewById(ViewIds.rating_seekbar);
                tooltipLayout = bottomSheetDialog.findViewById(ViewIds.rating_tooltip);
                ratingValueText = bottomSheetDialog.findViewById(ViewIds.tooltip_text);
                final ImageView ratingEmote = bottomSheetDialog.findViewById(ViewIds.rating_emote);

                // If any of the four views is missing, no seek bar listener is attached and the
                // tooltip text keeps its layout value, which submitRating will still parse.
                if (ratingSeekBar != null && tooltipLayout != null &&
                        ratingValueText != null && ratingEmote != null) {

                    // All ten emotes are loaded once here so each progress change only swaps
                    // references.
                    final Drawable emote1 = context.getResources().getDrawable(DrawableResources.emote_rating_1);
                    final Drawable emote2 = context.getResources().getDrawable(DrawableResources.emote_rating_2);
                    final Drawable emote3 = context.getResources().getDrawable(DrawableResources.emote_rating_3);
                    final Drawable emote4 = context.getResources().getDrawable(DrawableResources.emote_rating_4);
                    final Drawable emote5 = context.getResources().getDrawable(DrawableResources.emote_rating_5);
                    final Drawable emote6 = context.getResources().getDrawable(DrawableResources.emote_rating_6);
                    final Drawable emote7 = context.getResources().getDrawable(DrawableResources.emote_rating_7);
                    final Drawable emote8 = context.getResources().getDrawable(DrawableResources.emote_rating_8);
                    final Drawable emote9 = context.getResources().getDrawable(DrawableResources.emote_rating_9);
                    final Drawable emote10 = context.getResources().getDrawable(DrawableResources.emote_rating_10);

                    // These three values are captured once at show time; later layout passes
                    // re-read only the thumb bounds.
                    final float seekBarX = ratingSeekBar.getX();
                    final int paddingStart = ratingSeekBar.getPaddingStart();
                    // Subtracting half the tooltip width centres it on the thumb's left edge.
                    // Example: seek bar x 16, padding 24, thumb left 100, tooltip width 40 gives x
                    // = 16 + 24 + 100 - 20 = 120.
                    final int tooltipHalfWidth = tooltipLayout.getWidth() / 2;

                    ratingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Progress is zero-based, so progress 0 shows rating 1 and progress 4
                            // shows rating 5.
                            int rating = progress + 1;
                            ratingValueText.setText(String.valueOf(rating));

                            // The thumb bounds are measured inside the padded track, so the seek
                            // bar's x and start padding are added to get a position in the shared
                            // parent.
                            Rect thumbBounds = seekBar.getThumb().getBounds();
                            int thumbX = thumbBounds.left;

                            tooltipLayout.setX(seekBarX + paddingStart + thumbX - tooltipHalfWidth);

                            Drawable emote = null;
                            int tint = 0;

                            // Each rating picks its own emote and colour resource; a value with no
                            // matching case leaves emote null and the image unchanged.
                            switch (rating) {
                                case 0 :
                                    emote = emote1;
                                    tint = ColorRes.black;
                                    break;
                                case 1:
                                    emote = emote1;
                                    tint = ColorRes.ant_rating_1;
                                    break;
                                case 2:
                                    emote = emote2;
                                    tint = ColorRes.ant_rating_2;
                                    break;
                                case 3:
                                    emote = emote3;
                                    tint = ColorRes.ant_rating_3;
                                    break;
                                case 4:
                                    emote = emote4;
                                    tint = ColorRes.ant_rating_4;
                                    break;
                                case 5:
                                    emote = emote5;
                                    tint = ColorRes.ant_rating_5;
                                    break;
                                case 6:
                                    emote = emote6;
                                    tint = ColorRes.ant_rating_6;
                                    break;
                                case 7:
                                    emote = emote7;
                                    tint = ColorRes.ant_rating_7;
                                    break;
                                case 8:
                                    emote = emote8;
                                    tint = ColorRes.ant_rating_8;
                                    break;
                                case 9:
                                    emote = emote9;
                                    tint = ColorRes.ant_rating_9;
                                    break;
                                case 10:
                                    emote = emote10;
                                    tint = ColorRes.ant_rating_10;
                                    break;
                            }

                            if (emote != null) {
                                ratingEmote.setImageDrawable(emote);
                                // tint holds a colour resource id, which is resolved to a colour
                                // value and applied as a single-colour tint list.
                                int colorTint = ContextCompat.getColor(context, tint);
                                ImageViewCompat.setImageTintList(ratingEmote, ColorStateList.valueOf(colorTint));
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            // Implementation not needed
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Implementation not needed
                        }
                    });

                    // The default rating is 5; setProgress notifies the listener only when the
                    // value actually changes, so the text is set directly as well.
                    ratingSeekBar.setProgress(4);
                    ratingValueText.setText(String.valueOf(5));

                    // Thumb bounds may not be final at show time, so the tooltip is placed now and
                    // again after each layout pass.
                    Rect thumbBounds = ratingSeekBar.getThumb().getBounds();
                    int thumbX = thumbBounds.left;
                    tooltipLayout.setX(seekBarX + paddingStart + thumbX - tooltipHalfWidth);

                    // The listener is never removed, so it repositions the tooltip on every layout
                    // pass of this view tree while the sheet exists.
                    ratingSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {

                            // Update tooltipLayout position after layout is complete
                            Rect thumbBounds = ratingSeekBar.getThumb().getBounds();
                            int thumbX = thumbBounds.left;
                            tooltipLayout.setX(seekBarX + paddingStart + thumbX - tooltipHalfWidth);

                        }
                    });

                }

                // A LinearLayout serves as the submit button; if the layout lacks it the form
                // cannot be submitted.
                LinearLayout submitButton = bottomSheetDialog.findViewById(ViewIds.submit_button);
                if (submitButton != null) {
                    submitButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Disable the button to prevent spam clicks
                            submitButton.setClickable(false);

                            // Re-enable the button after a delay
                            submitButton.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // The lock lasts a fixed 500 ms and does not wait for the
                                    // request started below.
                                    submitButton.setClickable(true);
                                }

                            }, 500);

                            // When validation fails only the field errors are shown and no request
                            // is sent.
                            if (validateForm()) {
                                submitRating();
                            }
                        }
                    });
                }

            }
        });

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateDialog, onCreateView and the response handlers all need a context.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and the header texts show empty.
        if (getArguments() != null) {
            ticketNumber = getArguments().getString("ticket_number");
            siteId = getArguments().getString("site_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root are not applied; the
        // stored context is used instead of the passed inflater.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.layout_mytask_rating, null);
        FlowLayout categoryContainer = rootView.findViewById(ViewIds.category_container);
        TextView ticketNumberText = rootView.findViewById(ViewIds.ticket_number);
        TextView siteIdText = rootView.findViewById(ViewIds.site_id);
        categoryError = rootView.findViewById(ViewIds.category_error);

        ticketNumberText.setText(ticketNumber);
        siteIdText.setText(siteId);

        // The preference holds a JSON array of objects with id and name; the empty default skips
        // building toggles entirely.
        String satisfactionStr = PrefsHelper.getString(context, "satisfaction", "");
        if (!satisfactionStr.isEmpty()) {
            try {
                JSONArray satisfactionArray = new JSONArray(satisfactionStr);
                if (satisfactionArray.length() > 0) {
                    for (int i = 0; i < satisfactionArray.length(); i++) {
                        JSONObject object = satisfactionArray.getJSONObject(i);
                        // getString throws if a key is missing, which ends the loop; toggles added
                        // before that point stay on screen and the error is only logged.
                        String id = object.getString("id");
                        String name = object.getString("name");

                        View view = LayoutInflater.from(context).inflate(LayoutIds.rating_satisfaction_item, null);
                        ToggleButton button = view.findViewById(ViewIds.toggle_item);
                        // The same name is used for on, off and current text so the label never
                        // changes when toggled; the tag carries the id that getSelectedCategories
                        // reads back.
                        button.setTextOn(name);
                        button.setTextOff(name);
                        button.setText(name);
                        button.setTag(id);

                        // Add the OnCheckedChangeListener
                        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Checking a toggle clears a visible error; unchecking never
                                // brings it back, that is left to validateForm.
                                if (categoryError.getVisibility() == View.VISIBLE) {
                                    if (isChecked) {
                                        categoryError.setVisibility(View.GONE);
                                        categoryError.setText("");
                                    }
                                }
                            }
                        });

                        // Without the container the toggles are built but never shown, so
                        // getSelectedCategories finds none and validation always fails.
                        if (categoryContainer != null) {
                            categoryContainer.addView(view);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return rootView;
    }

    private void submitRating() {
        // Parsing cannot fail on text written by String.valueOf(rating), but would throw if the
        // layout's own text were left in place and were not a number.
        int ratingValue = Integer.parseInt(ratingValueText.getText().toString());

        // Category ids are sent as a JSON array in the order their toggles appear in the
        // container.
        JSONArray satisfactionArray = new JSONArray();
        List<String> categories = getSelectedCategories();
        for (String category: categories) {
            satisfactionArray.put(category);
        }

        String comment = getComment();

        RequestParams param = ApiClient.buildCommonParams(context);
        param.put("ticket_number", ticketNumber);
        param.put("rating", ratingValue);
        param.put("category", satisfactionArray);
        // comment is non-null here because submitRating is only reached after validateForm has
        // rejected a missing comment.
        param.put("comment", comment);

        ApiClient.getRequest("toti_submit_rating.json", param, new LoadingResponseHandler((ViewContextCallbacks)context) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null && response.has("result")) {
                    try {
                        // The result must be an object with success and message; if either key is
                        // missing the exception is logged and the sheet stays open with no
                        // message.
                        JSONObject result = response.getJSONObject("result");
                        if (result != null) {
                            boolean success = result.getBoolean("success");
                            String message = result.getString("message");
                            if (success) {
                                // The stored context is passed rather than the fragment, so the
                                // follow-up request and its alert do not depend on the dismissed
                                // sheet.
                                bottomSheetDialog.dismiss();
                                fetchVerificationCode(context, ticketNumber);
                            } else {
                                UiUtils.showInfoMessage(context, message);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        });
    }

    /**
     * Both checks always run so the category and comment errors can appear together.
     */
    private boolean validateForm() {
        boolean valid = true;

        MaterialEditText commentField = rootView.findViewById(ViewIds.comment);

        List<String> categoryList = getSelectedCategories();
        if (categoryList.size() == 0) {
            valid = false;

            if (categoryError != null) {
                // The message is the please-enter template filled with the lowercased label.
                String string = context.getResources().getString(StringResourceIds.text_category).toLowerCase();
                categoryError.setText(context.getResources().getString(StringResourceIds.text_please_enter, string));
                categoryError.setVisibility(View.VISIBLE);
            }
        } else {
            if (categoryError != null) {
                categoryError.setText("");
                categoryError.setVisibility(View.GONE);
            }
        }

        String comment = getComment();
        // getComment returns null for empty text, so an empty comment fails; text made only of
        // spaces passes because nothing is trimmed.
        if (comment == null) {
            valid = false;

            if (commentField != null) {
                String string = context.getResources().getString(StringResourceIds.text_comment).toLowerCase();
                commentField.setError(context.getResources().getString(StringResourceIds.text_please_enter, string));
            }
        } else {
            commentField.setError(null);
        }

        return valid;
    }

    /**
     * Checked state is read from the toggles on each call instead of being tracked, so the result
     * always matches what is on screen.
     */
    private List<String> getSelectedCategories() {
        List<String> selectedCategories = new ArrayList<>();

        FlowLayout categoryContainer = rootView.findViewById(ViewIds.category_container);
        if (categoryContainer != null) {

            int count = categoryContainer.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View view = categoryContainer.getChildAt(i);
                    // Only children that are LinearLayouts are inspected, so rows from
                    // rating_satisfaction_item must have that root type to be counted.
                    if (view instanceof LinearLayout) {
                        ToggleButton button = view.findViewById(ViewIds.toggle_item);
                        if (button.isChecked()) {
                            String id = (String)button.getTag();
                            // Toggles whose id tag is null or empty are skipped even when checked.
                            if (id != null && !id.isEmpty()) {
                                selectedCategories.add(id);
                            }
                        }
                    }
                }
            }
        }

        return selectedCategories;
    }

    private String getComment() {
        String comment = null;

        // The view is cast to MaterialEditText but only its text is read.
        AppCompatEditText commentField = (MaterialEditText) rootView.findViewById(ViewIds.comment);
        if (commentField != null && commentField.getText() != null) {
            String str = commentField.getText().toString();
            // An empty field is returned as null, so callers test a single value for no comment.
            if (!str.isEmpty()) {
                comment = str;
            }
        }

        return comment;
    }

}
