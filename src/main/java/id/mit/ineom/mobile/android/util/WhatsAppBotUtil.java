/*
 * Connects the app to the server's WhatsApp-bot endpoints and drives the screens around them:
 * asking for a verification code or registration token, handing it to WhatsApp through an
 * api.whatsapp.com link, checking a 4-digit OTP, and showing the outcome. Each request method
 * builds the common parameters, sends a GET through ApiClient, reads the "result" field with Gson
 * and completes a TaskCompletionSource. The public UI entry points show a progress dialog, attach
 * a completion listener that dismisses it, and pass the result on to a WhatsApp launch or a
 * NotificationDialog. When launching WhatsApp fails with the no-activity message, a fallback
 * dialog shows the bot number and a tap-to-copy code instead. The static dialog fields are written
 * by showOtpValidationDialog, and each call replaces them. The favorites readers only look up
 * preference string sets.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.chaos.view.PinView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import transitions.ActivityTransitions;

import app.bottomsheet.NotificationDialog;
import app.res.ColorRes;
import app.ticket.ApiHelper;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import id.mit.ineom.m.android.Verification;
import id.mit.ineom.m.android.WhatsAppBotMenuActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.BotConfig;
import id.mit.ineom.m.android.model.whatsappbot.RegisterNewUser;
import id.mit.ineom.m.android.model.whatsappbot.ValidateResetPassword;
import id.mit.ineom.m.android.model.whatsappbot.WhatsAppBotGenerateCode;
import id.mit.ineom.m.android.model.whatsappbot.WhatsAppBotNumberStatus;
import id.mit.ineom.m.android.model.whatsappbot.WhatsAppBotValidateOTP;
import id.mit.ineom.discuss.android.nice.UserAccountFragment;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.util.Objects;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class WhatsAppBotUtil {

    /**
     * Shared by every OTP dialog: each showOtpValidationDialog call overwrites all three, and the
     * TextWatcher reads dialogView when it fires rather than when it was attached, so it uses
     * whichever view was inflated last.
     */
    public static AlertDialog.Builder dialogBuilder;
    public static LayoutInflater inflater;
    public static View dialogView;


    /**
     * Asks the server for a registration token and, once it arrives, opens WhatsApp with it. The
     * progress dialog is created before the request and onRegisterResult dismisses it on success
     * and on failure alike.
     */
    public static void sendRegisterToken(Context context) {

        ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        requestRegisterToken(context)
              .addOnCompleteListener(response -> onRegisterResult(progressDialog, context, response));

    }

    /**
     * Uses the server result only for its bot number; the prefilled WhatsApp text is the caller's
     * message, not the generated code. A failed task that carries no exception closes the progress
     * dialog and shows nothing else.
     */
    public static void sendVerificationCodeViaWhatsApp(Context context, final String message) {

        ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        // The phone comes from the shared value held by UserAccountFragment's companion, not from
        // preferences as in requestPhoneVerificationCode.
        getWhatsAppBotCode(context, UserAccountFragment.Companion.getSharedPhone()).addOnCompleteListener(new OnCompleteListener<WhatsAppBotGenerateCode>() {
            @Override
            public void onComplete(Task<WhatsAppBotGenerateCode> task) {
                progressDialog.dismiss();
                if (task.isSuccessful()) {
                    WhatsAppBotGenerateCode result = task.getResult();
                    if (result != null) {
                        openWhatsAppWithCode(context, result, message);
                    } else {
                        UiUtils.showInfoMessageRes(context, StringResourceIds.text_empty_result);
                    }
                } else if (task.getException() != null) {
                    UiUtils.showInfoMessage(context, task.getException().getMessage());
                }
            }
        });

    }

    /**
     * Reads the phone saved under VERIFIED_PHONE and falls back to "-" when none is stored; that
     * value is sent unchanged as phone_number. Unlike sendVerificationCodeViaWhatsApp, the
     * prefilled text is the generated code itself.
     */
    public static void requestPhoneVerificationCode(Context context) {

        String userPhone = PrefsHelper.getString(context, "VERIFIED_PHONE", "-");
        ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        getWhatsAppBotCode(context, userPhone)
              .addOnCompleteListener(response -> onGenerateCodeResult(progressDialog, context, response));

    }

    /**
     * Recognises a missing WhatsApp by matching the text Android puts in an
     * ActivityNotFoundException ("No Activity found to handle Intent ..."), then shows the
     * copyable code dialog. Any other message is shown raw. An exception with a null message
     * produces no feedback at all.
     */
    private static void onGenerateCodeFailure(Context context, WhatsAppBotGenerateCode result, Exception e) {

        if (e.getMessage() != null) {
            if (e.getMessage().contains("No Activity found to handle Intent")) {
                showWhatsAppNotInstalledCode(context, result);
            } else {
                UiUtils.showInfoMessage(context, e.getMessage());
            }
        }
    }

    /**
     * Dismisses the progress dialog first so any later dialog or toast is not hidden behind it.
     */
    private static void onGenerateCodeResult(ProgressDialog progressDialog, Context context, Task<WhatsAppBotGenerateCode> task) {

        progressDialog.dismiss();

        if (task.isSuccessful()) {
            WhatsAppBotGenerateCode result = task.getResult();
            if (result != null) {
                // sendGeneratedCodeViaWhatsApp finishes its task before returning it. The failure
                // listener attached afterwards still runs, because a Task calls listeners added
                // after completion.
                sendGeneratedCodeViaWhatsApp(context, result)
                      .addOnFailureListener(e -> onGenerateCodeFailure(context, result, e));
            } else {
                UiUtils.showInfoMessageRes(context, StringResourceIds.text_empty_result);
            }
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(context, task.getException().getMessage());
        }

    }

    /**
     * Both install handlers ignore the dialog and button index and just open the WhatsApp store
     * page. They exist as separate methods only so each not-installed dialog has its own listener
     * target.
     */
    private static void onInstallWhatsAppRetryClick(final Context context, DialogInterface dialogInterface, int i) {
        openAppStore(context, "com.whatsapp");
    }

    private static void onInstallWhatsAppClick(final Context context, DialogInterface dialogInterface, int i) {
        openAppStore(context, "com.whatsapp");
    }

    /**
     * Builds the fallback dialog for a registration token when WhatsApp cannot be opened. It
     * formats the message resource with the bot number and a title/token block, then styles parts
     * of it by finding each part with indexOf. Each part must appear in the formatted text: a
     * missing one gives -1, and setSpan would receive a negative start. The result must be
     * non-null because its fields are read directly.
     */
    public static void showWhatsAppNotInstalledToken(final Context context, RegisterNewUser result) {

        String TITLE_TOKEN = TextUtils2.getStringResource(context, StringResourceIds.title_verification_message);
        // The block is the title, a newline, the token and a trailing newline. The format resource
        // decides where this block and the bot number land in the final text.
        String VERIFICATION_MESSAGE = TITLE_TOKEN + "\n" + result.getToken() + "\n";
        String MESSAGE_DENOTASI = TextUtils2.getFormattedString(
              context,
              StringResourceIds.message_whatsapp_not_installed,
              result.getBotNumber(),
              VERIFICATION_MESSAGE);
        SpannableString ss = new SpannableString(MESSAGE_DENOTASI);
        // Span ends are start + length. For example, a title found at index 10 with 12 characters
        // gives a bold blue span over 10..22.
        int indexOfTITLE = MESSAGE_DENOTASI.indexOf(TITLE_TOKEN);
        int endIndexTITLE = indexOfTITLE + TITLE_TOKEN.length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), indexOfTITLE, endIndexTITLE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.blue_800)), indexOfTITLE, endIndexTITLE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // indexOf returns the first match. If the token's digits also occur earlier, for instance
        // inside the bot number or the title, the blue, underline and click spans land on that
        // earlier text.
        int indexOfTOKEN = MESSAGE_DENOTASI.indexOf(result.getToken());
        int endIndexTOKEN = indexOfTOKEN + result.getToken().length();
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.blue_800)), indexOfTOKEN, endIndexTOKEN, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(0.9f), indexOfTOKEN, endIndexTOKEN, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), indexOfTOKEN, endIndexTOKEN, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the token copies only the token, not the title, so the user can paste it into a
        // WhatsApp chat by hand.
        ss.setSpan(
              new ClickableSpan() {
                  @Override
                  public void onClick(View widget) {
                      // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                      // ClipboardManager holds.
                      ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                      ClipData clip = ClipData.newPlainText("Verification Message", result.getToken());
                      clipboard.setPrimaryClip(clip);
                      // This Toast.makeText overload takes a string resource id and resolves it
                      // itself.
                      Toast.makeText(context, StringResourceIds.text_verification_message_copied, Toast.LENGTH_SHORT).show();
                  }

              }
              , indexOfTOKEN
              , endIndexTOKEN
              , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bot number is shown bold in a dark grey so the user can find which chat to send the
        // code to.
        int indexOfNumber = MESSAGE_DENOTASI.indexOf(result.getBotNumber());
        int endIndexNumber = indexOfNumber + result.getBotNumber().length();
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.grey_1000b)), indexOfNumber, endIndexNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), indexOfNumber, endIndexNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setTitle receives a resource id, and the builder resolves it against the dialog's
        // context.
        builder.setTitle(StringResourceIds.title_app_not_installed);
        builder.setMessage(ss);
        // The button label joins the localized download word with the literal " Whatsapp". The
        // handler opens the Play Store app, or the web store when no store app is present.
        builder.setPositiveButton(TextUtils2.getStringResource(context, StringResourceIds.alert_button_download) + " Whatsapp", (dialogInterface, i) -> onInstallWhatsAppRetryClick(context, dialogInterface, i));
        builder.show();

    }

    /**
     * Twin of showWhatsAppNotInstalledToken for a generated verification code, reached from
     * onGenerateCodeFailure. The same rules apply: the title, code and bot number must each occur
     * in the formatted message, the first occurrence is styled, and tapping copies only the code.
     */
    public static void showWhatsAppNotInstalledCode(final Context context, WhatsAppBotGenerateCode result) {

        String TITLE_CODE = TextUtils2.getStringResource(context, StringResourceIds.title_verification_message);
        String VERIFICATION_MESSAGE = TITLE_CODE + "\n" + result.getGeneratedCode() + "\n";
        String MESSAGE_DENOTASI = TextUtils2.getFormattedString(
              context,
              StringResourceIds.message_whatsapp_not_installed,
              result.getBotNumber(),
              VERIFICATION_MESSAGE);
        SpannableString ss = new SpannableString(MESSAGE_DENOTASI);
        // For example, if the title starts at index 0 and has 20 characters, the bold blue span
        // covers 0..20.
        int indexOfTITLE = MESSAGE_DENOTASI.indexOf(TITLE_CODE);
        int endIndexTITLE = indexOfTITLE + TITLE_CODE.length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), indexOfTITLE, endIndexTITLE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.blue_800)), indexOfTITLE, endIndexTITLE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // If the code text also appears earlier in the message, the first occurrence is the one
        // styled and made clickable.
        int indexOfCODE = MESSAGE_DENOTASI.indexOf(result.getGeneratedCode());
        int endIndexCODE = indexOfCODE + result.getGeneratedCode().length();
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.blue_800)), indexOfCODE, endIndexCODE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(0.9f), indexOfCODE, endIndexCODE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), indexOfCODE, endIndexCODE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
              new ClickableSpan() {
                  @Override
                  public void onClick(View widget) {
                      ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                      // The clip holds the bare code, which is the text the bot expects to
                      // receive.
                      ClipData clip = ClipData.newPlainText("Verification Message", result.getGeneratedCode());
                      clipboard.setPrimaryClip(clip);
                      Toast.makeText(context, StringResourceIds.text_verification_message_copied, Toast.LENGTH_SHORT).show();
                  }

              }
              , indexOfCODE
              , endIndexCODE
              , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int indexOfNumber = MESSAGE_DENOTASI.indexOf(result.getBotNumber());
        int endIndexNumber = indexOfNumber + result.getBotNumber().length();
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.grey_1000b)), indexOfNumber, endIndexNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), indexOfNumber, endIndexNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringResourceIds.title_app_not_installed);
        builder.setMessage(ss);
        builder.setPositiveButton(TextUtils2.getStringResource(context, StringResourceIds.alert_button_download) + " Whatsapp", (dialogInterface, i) -> onInstallWhatsAppClick(context, dialogInterface, i));
        builder.show();

    }

    public static Task<Void> sendGeneratedCodeViaWhatsApp(Context context, WhatsAppBotGenerateCode result) {

        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource();

        if (result == null) {
            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
        } else {
            if (TextUtils.isEmpty(result.getBotNumber())) {
                taskCompletionSource.setException(new Exception("Bot number is not defined."));
            } else {
                try {
                    String whatsappURL = "https://api.whatsapp.com/send?phone=" + result.getBotNumber();

                    // When the code is empty the link only opens the chat. The code is appended as
                    // is, without the Uri.encode step that openWhatsAppWithCode uses.
                    if (!TextUtils.isEmpty(result.getGeneratedCode())) {
                        whatsappURL = whatsappURL + "&text=" + result.getGeneratedCode();
                    }

                    // Any exception from startActivity is turned into a task failure.
                    // onGenerateCodeFailure reads its message to decide whether to show the
                    // not-installed dialog.
                    context.startActivity(createWhatsAppIntent(context, whatsappURL));

                    // Void tasks succeed with null; callers here listen only for failure.
                    taskCompletionSource.setResult(null);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
        }

        return taskCompletionSource.getTask();

    }

    /**
     * Same flow as sendGeneratedCodeViaWhatsApp, with the registration token as the prefilled
     * text. Its failures are read by onRegisterFailure.
     */
    public static Task<Void> sendTokenViaWhatsApp(Context context, RegisterNewUser result) {

        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource();

        if (result == null) {
            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
        } else {
            if (TextUtils.isEmpty(result.getBotNumber())) {
                taskCompletionSource.setException(new Exception("Bot number is not defined."));
            } else {
                try {
                    String whatsappURL = "https://api.whatsapp.com/send?phone=" + result.getBotNumber();

                    // An empty token leaves the link without a text parameter, so WhatsApp opens
                    // the bot chat with an empty input field.
                    if (!TextUtils.isEmpty(result.getToken())) {
                        whatsappURL = whatsappURL + "&text=" + result.getToken();
                    }

                    // Starting the chooser synchronously means an ActivityNotFoundException
                    // surfaces here and ends up in the task rather than crashing the caller.
                    context.startActivity(createWhatsAppIntent(context, whatsappURL));

                    taskCompletionSource.setResult(null);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
        }

        return taskCompletionSource.getTask();

    }

    /**
     * The result must be non-null, since its bot number is read without a check. The message is
     * percent-encoded except for spaces and '@': for example, "Code 12@x" stays as it is and "a&b"
     * becomes "a%26b", which keeps an ampersand from splitting the query. Exceptions from
     * startActivity are not caught here.
     */
    public static void openWhatsAppWithCode(Context context, WhatsAppBotGenerateCode result, String verificationMsg) {
        if (!TextUtils.isEmpty(result.getBotNumber())) {
            String whatsappURL = "https://api.whatsapp.com/send?phone=" + result.getBotNumber();
            whatsappURL += "&text=" + Uri.encode(verificationMsg, " @");
            context.startActivity(createWhatsAppIntent(context, whatsappURL));
        } else {
            // The toast text is a fixed English string, not a resource.
            Toast.makeText(context, "Phone is empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the market: scheme first so the Play Store app opens directly. If no app handles it,
     * it opens the same package page on the web. The second startActivity is outside the try
     * block.
     */
    private static void openAppStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Returns the set stored under the manual-category key, or a new empty HashSet when nothing is
     * stored. The three readers below follow the same pattern with their own keys.
     */
    public static Set<String> getManualFavorites(Activity activity) {
        Set<String> emptySet = new HashSet<>();
        return PrefsHelper.getStringSet(activity, "favorite.menu.whatsapp.manual", emptySet);
    }

    /**
     * The key for feedback-category favorites.
     */
    public static Set<String> getFeedbackFavorites(Activity activity) {
        Set<String> emptySet = new HashSet<>();
        return PrefsHelper.getStringSet(activity, "favorite.menu.whatsapp.feedback", emptySet);
    }

    /**
     * The key for user-category favorites.
     */
    public static Set<String> getUserFavorites(Activity activity) {
        Set<String> emptySet = new HashSet<>();
        return PrefsHelper.getStringSet(activity, "favorite.menu.whatsapp.user", emptySet);
    }

    /**
     * The key for system-category favorites.
     */
    public static Set<String> getSystemFavorites(Activity activity) {
        Set<String> emptySet = new HashSet<>();
        return PrefsHelper.getStringSet(activity, "favorite.menu.whatsapp.system", emptySet);
    }

    /**
     * Wraps a VIEW intent for the link in a system chooser titled with the open_with string.
     * Whatever the user picks receives the same URL.
     */
    public static Intent createWhatsAppIntent(Context context, String whatsappURL) {
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappURL)), context.getString(StringResourceIds.open_with));

        // Offer WhatsApp and WhatsApp Business at the top of the chooser
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each pinned intent carries the same URL as the chooser's target, so choosing either
            // package opens the same bot chat. Below API 29 no extra entries are added and the
            // chooser lists only the apps that resolve the link.
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappURL));
            whatsappIntent.setPackage("com.whatsapp");

            Intent whatsappBusinessIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappURL));
            whatsappBusinessIntent.setPackage("com.whatsapp.w4b");

            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{whatsappIntent, whatsappBusinessIntent});
        }

        return intent;
    }

    /**
     * A thin alias kept for callers; all the work is in requestWhatsAppBotCode.
     */
    public static Task<WhatsAppBotGenerateCode> getWhatsAppBotCode(Context context, String phone){

        return requestWhatsAppBotCode(context, phone);

    }

    /**
     * Fetches a registration token. The flow is the one every request method below follows: decode
     * the body, let ResponseParser turn it into a JSONObject, take "result" as a string, parse
     * that with Gson into the target model, and complete the task with the model or an exception.
     * A null parse at any stage becomes the empty-result message.
     */
    public static Task<RegisterNewUser> requestRegisterToken(Context context) {

        TaskCompletionSource<RegisterNewUser> taskCompletionSource = new TaskCompletionSource();

        RequestParams params = ApiClient.buildCommonParams(context);

        // The request sends only the common parameters; the server identifies the user from them.
        ApiClient.getRequest("whatsapp_bot_reqregisonlytoken.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                // Decodes with the platform default charset, which is UTF-8 on Android.
                String responseStr = new String(responseData);
                JSONObject serverResp = ResponseParser.parseResponse(context, responseStr);

                if (serverResp != null) {

                    try {
                        // getString throws JSONException when "result" is absent, and turns a
                        // nested JSON object into its text, which Gson then parses.
                        String result = serverResp.getString("result");
                        RegisterNewUser regReqRegToken = (RegisterNewUser) GsonProvider.createDefaultGson().create().fromJson(result,
                              (new TypeToken<RegisterNewUser>() {
                              }).getType());

                        // Gson returns null for an empty string or a JSON null, so those cases
                        // also end in the empty-result failure.
                        if (regReqRegToken != null) {
                            taskCompletionSource.setResult(regReqRegToken);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }

                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                // Wrapping the Throwable gives the new exception the cause's toString() as its
                // message, so the UI shows the exception class name followed by its text.
                taskCompletionSource.setException(new Exception(e));
            }
        });

        return taskCompletionSource.getTask();

    }

    /**
     * Mirrors onGenerateCodeFailure for the registration token. A no-activity message shows the
     * copyable token dialog, other messages are shown raw, and a null message shows nothing.
     */
    private static void onRegisterFailure(Context context, RegisterNewUser result, Exception e) {

        if (e.getMessage() != null) {
            if (e.getMessage().contains("No Activity found to handle Intent")) {
                showWhatsAppNotInstalledToken(context, result);
            } else {
                UiUtils.showInfoMessage(context, e.getMessage());
            }
        }
    }

    /**
     * Checks the entered OTP against the shared phone from UserAccountFragment. The progress
     * dialog uses the send-OTP text and is dismissed in onValidateOtpResult. The Activity is
     * required because the result dialog needs a FragmentActivity.
     */
    public static void verifyOtp(String otp, Activity activity) {
        ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_send_otp);
        requestVerifyOtp(activity, otp, UserAccountFragment.Companion.getSharedPhone())
              .addOnCompleteListener(response -> {
                  onValidateOtpResult(progressDialog, activity, response);
              });
    }

    /**
     * Sends the OTP together with the phone saved under VERIFIED_PHONE ("-" if none). The stored
     * email is only displayed in the toast and is never sent. The outcome goes to
     * onResetPasswordValidated.
     */
    public static void verifyResetPasswordOtp(String otp, Activity activity) {
        ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_send_otp);
        String email = PrefsHelper.getString(activity, "VERIFIED_EMAIL", "-");
        String phone = PrefsHelper.getString(activity, "VERIFIED_PHONE", "-");
        Toast.makeText(activity, "email : " + email + "\nphone : " + phone, Toast.LENGTH_SHORT).show();
        validateResetPasswordOtp(activity, otp, phone)
              .addOnCompleteListener(response -> {
                  onResetPasswordValidated(progressDialog, activity, response);
              });
    }

    /**
     * Sends "otp" and "phone_number" alongside the common parameters and parses the reply into
     * WhatsAppBotValidateOTP. Its fields feed the success, retry and exhausted branches of
     * showOtpVerificationResult.
     */
    public static Task<WhatsAppBotValidateOTP> requestVerifyOtp(Context context, String otp, String phone) {

        TaskCompletionSource<WhatsAppBotValidateOTP> taskCompletionSource = new TaskCompletionSource();

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("otp", otp);
        params.put("phone_number", phone);
        ApiClient.getRequest("whatsapp_bot_verify_otp.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                String responseStr = new String(responseData);
                JSONObject serverResp = ResponseParser.parseResponse(context, responseStr);

                if (serverResp != null) {

                    try {
                        String result = serverResp.getString("result");
                        WhatsAppBotValidateOTP regReqRegToken = (WhatsAppBotValidateOTP) GsonProvider.createDefaultGson().create().fromJson(result,
                              (new TypeToken<WhatsAppBotValidateOTP>() {
                              }).getType());

                        if (regReqRegToken != null) {
                            taskCompletionSource.setResult(regReqRegToken);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }

                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                taskCompletionSource.setException(new Exception(e));
            }
        });

        return taskCompletionSource.getTask();

    }

    /**
     * Asks the server for a verification code bound to the given phone. The parsed
     * WhatsAppBotGenerateCode supplies both the bot number and the code used to build the WhatsApp
     * link.
     */
    public static Task<WhatsAppBotGenerateCode> requestWhatsAppBotCode(Context context, String phone) {
        TaskCompletionSource<WhatsAppBotGenerateCode> taskCompletionSource = new TaskCompletionSource();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("phone_number", phone);
        ApiClient.getRequest("whatsapp_bot_generate_code.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                String responseStr = new String(responseData);
                JSONObject serverResp = ResponseParser.parseResponse(context, responseStr);

                if (serverResp != null) {

                    try {
                        String result = serverResp.getString("result");
                        WhatsAppBotGenerateCode res = (WhatsAppBotGenerateCode) GsonProvider.createDefaultGson().create().fromJson(result,
                              (new TypeToken<WhatsAppBotGenerateCode>() {
                              }).getType());

                        // A null model becomes a failure here, so callers that see a successful
                        // task get a non-null result.
                        if (res != null) {
                            taskCompletionSource.setResult(res);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }

                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                taskCompletionSource.setException(new Exception(e));
            }
        });
        return taskCompletionSource.getTask();
    }


    /**
     * Closes the progress dialog, then shows the result dialog on success or the error text on
     * failure. A null result shows the empty-result message, and a failed task without an
     * exception shows nothing.
     */
    private static void onValidateOtpResult(ProgressDialog progressDialog, Activity con, Task<WhatsAppBotValidateOTP> task) {
        progressDialog.dismiss();

        if (task.isSuccessful()) {
            WhatsAppBotValidateOTP result = task.getResult();
            if (result != null) {
                showOtpVerificationResult(result, con);
            } else {
                UiUtils.showInfoMessageRes(con, StringResourceIds.text_empty_result);
            }
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(con, task.getException().getMessage());
        }
    }

    /**
     * Only the isSuccess flag is passed on; the reset result dialog uses fixed resource strings
     * and does not show any server message.
     */
    private static void onResetPasswordValidated(ProgressDialog progressDialog, Activity con, Task<ValidateResetPassword> task) {
        progressDialog.dismiss();

        if (task.isSuccessful()) {
            ValidateResetPassword result = task.getResult();
            if (result != null) {
                showResetPasswordResult(result.isSuccess(), con);
            } else {
                UiUtils.showInfoMessageRes(con, StringResourceIds.text_empty_result);
            }
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(con, task.getException().getMessage());
        }
    }

    /**
     * Same pattern as onGenerateCodeResult for registration. A token is handed to WhatsApp, and a
     * launch failure is routed to onRegisterFailure together with the result so the fallback
     * dialog can show the token.
     */
    private static void onRegisterResult(ProgressDialog progressDialog, Context context, Task<RegisterNewUser> task) {
        progressDialog.dismiss();

        if (task.isSuccessful()) {
            RegisterNewUser result = task.getResult();
            if (result != null) {
                sendTokenViaWhatsApp(context, result)
                      .addOnFailureListener(e -> onRegisterFailure(context, result, e));
            } else {
                UiUtils.showInfoMessageRes(context, StringResourceIds.text_empty_result);
            }
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(context, task.getException().getMessage());
        }
    }

    /**
     * Same request shape as requestVerifyOtp, but against the reset-password endpoint and parsed
     * into ValidateResetPassword.
     */
    public static Task<ValidateResetPassword> validateResetPasswordOtp(Context context, String otp, String phone) {

        TaskCompletionSource<ValidateResetPassword> taskCompletionSource = new TaskCompletionSource();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("otp", otp);
        params.put("phone_number", phone);

        ApiClient.getRequest("whatsapp_bot_validate_otp_resetpass.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                String responseStr = new String(responseData);
                JSONObject serverResp = ResponseParser.parseResponse(context, responseStr);

                if (serverResp != null) {

                    try {
                        String result = serverResp.getString("result");
                        ValidateResetPassword res = (ValidateResetPassword) GsonProvider.createDefaultGson().create().fromJson(result,
                              (new TypeToken<ValidateResetPassword>() {
                              }).getType());

                        if (res != null) {
                            taskCompletionSource.setResult(res);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }

                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                taskCompletionSource.setException(new Exception(e));
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Looks up the bot-side status of a phone number. The developer-options preference is compared
     * exactly with "Development"; any other stored value, and the default "Production", sends the
     * request.
     */
    public static Task<WhatsAppBotNumberStatus> fetchNumberStatus(Context context, String phone) {

        TaskCompletionSource<WhatsAppBotNumberStatus> taskCompletionSource = new TaskCompletionSource();

        // Development builds skip the status request; the returned task never completes
        String devMode = PrefsHelper.getString(context, "basic.saved.developer.options", "Production");
        if (devMode.equals("Development")) {
            return taskCompletionSource.getTask();
        }

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("phone_number", phone);
        ApiClient.getRequest("whatsapp_bot_number_status.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                String responseStr = new String(responseData);
                JSONObject serverResp = ResponseParser.parseResponse(context, responseStr);

                if (serverResp != null) {
                    // Logs the entire parsed response under the WA_BOT tag before the result is
                    // extracted.
                    Log.d("WA_BOT", serverResp.toString());
                    try {
                        String result = serverResp.getString("result");
                        WhatsAppBotNumberStatus res = (WhatsAppBotNumberStatus) GsonProvider.createDefaultGson().create().fromJson(result,
                              (new TypeToken<WhatsAppBotNumberStatus>() {
                              }).getType());

                        if (res != null) {
                            taskCompletionSource.setResult(res);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }

                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                taskCompletionSource.setException(new Exception(e));
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Shows the 4-digit PIN dialog. The type decides the title ("reset" swaps in the
     * reset-password title) and which verify call runs once the PIN is complete. Types other than
     * "verification" and "reset" still dismiss the dialog after a full PIN but send nothing.
     */
    public static void showOtpValidationDialog(Activity context, String type) {

        dialogBuilder = new AlertDialog.Builder(context);
        inflater = context.getLayoutInflater();
        dialogView = inflater.inflate(LayoutIds.dialog_otp_validation, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        TextView msg = dialogView.findViewById(ViewIds.otp_text_instruction);
        TextView titleOTP = dialogView.findViewById(ViewIds.tv_title_otp_validation);

        // The instruction text is drawn at half opacity.
        msg.setAlpha(0.5F);

        if (type.equals("reset")) {
            String title = context.getResources().getString(StringResourceIds.text_title_reset_password);
            titleOTP.setText(title);
        }

        // Created before the watcher is attached so the delayed submit can capture it and close
        // it.
        Dialog alertDialog = dialogBuilder.create();
        final PinView pinView = dialogView.findViewById(ViewIds.otp_view);
        pinView.setAnimationEnable(true);
        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit. A submit is scheduled each time the length
                // is exactly 4, so deleting and retyping the last digit schedules another one. The
                // one-second delay keeps the filled PIN visible before the dialog closes.
                if (pinView.length() == 4) {
                    UiUtils.hideKeyboardFromView(context, dialogView);
                    // new Handler() binds to the current thread's looper, here the UI thread, so
                    // the submit and the dismiss both run on it.
                    new Handler().postDelayed(
                          ()-> handleOtpEntered(type, pinView, context, alertDialog)
                    ,1000);

                }
            }

            private static void handleOtpEntered(String type, PinView pinView, Activity context, Dialog alertDialog) {
                switch(type) {
                    case "verification":
                        // requireNonNull throws if the PinView has no text; after four digits it
                        // does have text.
                        verifyOtp(Objects.requireNonNull(pinView.getText()).toString(), context);
                        break;

                    case "reset":
                        verifyResetPasswordOtp(Objects.requireNonNull(pinView.getText()).toString(), context);
                        break;

                }

                // The dialog closes right after the request starts. The outcome arrives later
                // through its own NotificationDialog.
                alertDialog.dismiss();
            }
        });


        alertDialog.show();

    }

    /**
     * Prompts the user to verify a phone number or email and, on confirm, opens the Verification
     * screen with TYPE set to PHONE or EMAIL. The type must be "phone_number" or "email",
     * otherwise dialog stays null before setCancelable. The context must also be a
     * FragmentActivity for the final show.
     */
    public static void showVerifyContactDialog(Activity context, String type) {

        NotificationDialog dialog = null;

        if (type.equals("phone_number")) {
            dialog = NotificationDialog.newInstanceWithPositive(
                  "confirmation_notification2",
                  TextUtils2.getStringResource(context, StringResourceIds.text_information),
                  TextUtils2.getStringResource(context, StringResourceIds.text_message_to_verify_phone),
                  TextUtils2.getStringResource(context, StringResourceIds.button_verification_whatsappbot));
        } else if (type.equals("email")) {
            dialog = NotificationDialog.newInstanceWithPositive(
                  "confirmation_notification2",
                  TextUtils2.getStringResource(context, StringResourceIds.text_information),
                  TextUtils2.getStringResource(context, StringResourceIds.text_message_to_verify_email),
                  TextUtils2.getStringResource(context, StringResourceIds.button_verification_whatsappbot));
        }

        dialog.setCancelable(true);

        // A separate final copy is needed because the anonymous listener may only capture
        // effectively final locals, and dialog is assigned in more than one branch.
        NotificationDialog finalDialog = dialog;

        dialog.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onPositive(boolean fromDialog) {
                Bundle extras = new Bundle();
                Intent intent = new Intent(context, Verification.class);

                switch(type) {
                    case "phone_number":
                        extras.putString("TYPE", "PHONE");
                        break;

                    case "email":
                        extras.putString("TYPE", "EMAIL");
                        break;

                }

                extras.putString("VALUE", "");
                intent.putExtras(extras);
                // Launched for a result with request code 0, so the calling activity's
                // onActivityResult receives the outcome.
                context.startActivityForResult(intent, 0);
                // The custom transition is applied after the start call so that it affects this
                // launch.
                ActivityTransitions.applyTransition(context);
                finalDialog.dismiss();
            }

            @Override
            public void onNegative(boolean fromDialog) {
                finalDialog.dismiss();
            }
        });

        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), dialog.getTag());

    }

    /**
     * Picks one of three dialogs: success; failure with attempts left, where the button reopens
     * the OTP dialog; or failure with none left. Any non-zero count, negative ones included,
     * counts as attempts left; for example 2 takes the retry path and 0 the final error path. On
     * confirm, the success and the exhausted cases do the same refresh of the main screen.
     */
    public static void showOtpVerificationResult(WhatsAppBotValidateOTP data, Activity context) {
        NotificationDialog dialog;

        if (data.isSuccess()) {
            dialog = NotificationDialog.newInstance(
                    "success_notification",
                    TextUtils2.getStringResource(context, StringResourceIds.text_header_success_verification),
                    data.getMessage());
        } else if (!data.isSuccess() && data.getAttemptLeft() != 0) {
            dialog = NotificationDialog.newInstance(
                    "error_resend_notification",
                    TextUtils2.getStringResource(context, StringResourceIds.text_header_failed_verification),
                    data.getMessage());
        } else {
            dialog = NotificationDialog.newInstance(
                    "error_notification",
                    TextUtils2.getStringResource(context, StringResourceIds.text_header_failed_verification),
                    data.getMessage());
        }

        // Back and outside taps cannot close it, so the user has to take the button's follow-up
        // action.
        dialog.setCancelable(false);

        NotificationDialog finalDialog = dialog;

        dialog.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onPositive(boolean fromDialog) {
                if (data.isSuccess()) {
                    ApiHelper.refreshMainScreen(context, "5");
                    finalDialog.dismiss();
                } else if (!data.isSuccess() && data.getAttemptLeft() != 0) {
                    // Reopens the PIN dialog in verification mode. This replaces the shared static
                    // dialog fields with a fresh view.
                    showOtpValidationDialog(context, "verification");
                    finalDialog.dismiss();
                } else {
                    ApiHelper.refreshMainScreen(context, "5");
                    finalDialog.dismiss();
                }
            }

            @Override
            public void onNegative(boolean fromDialog) {
                finalDialog.dismiss();
            }
        });

        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Shows the reset-password outcome. On confirm, success opens WhatsAppBotMenuActivity and
     * finishes the current activity, while failure reopens the PIN dialog in reset mode. The
     * notification is dismissed after either action.
     */
    public static void showResetPasswordResult(boolean success, Activity con) {
        NotificationDialog dialog;

        if (success) {
            dialog = NotificationDialog.newInstance(
                    "success_notification",
                    TextUtils2.getStringResource(con, StringResourceIds.text_header_success_verification),
                    TextUtils2.getStringResource(con, StringResourceIds.text_message_reset_password_success));
        } else {
            dialog = NotificationDialog.newInstance(
                    "error_resend_notification",
                    TextUtils2.getStringResource(con, StringResourceIds.text_header_failed_verification),
                    TextUtils2.getStringResource(con, StringResourceIds.text_message_otp_verification_failed));
        }

        dialog.setCancelable(false);

        NotificationDialog finalDialog = dialog;

        dialog.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onPositive(boolean fromDialog) {
                if (success) {
                    Intent intent = new Intent(con, WhatsAppBotMenuActivity.class);
                    con.startActivity(intent);
                    // Finishing removes the reset screen from the back stack, so Back from the
                    // menu does not return to it.
                    con.finish();
                } else {
                    showOtpValidationDialog(con, "reset");
                }
                finalDialog.dismiss();
            }

            @Override
            public void onNegative(boolean fromDialog) {
                finalDialog.dismiss();
            }
        });

        dialog.show(((FragmentActivity) con).getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * The type must be "connect_whatsappbot" or "no_internet", otherwise dialog stays null. The
     * first shows a confirmation whose button starts requestPhoneVerificationCode, and the second
     * an error notice that only closes. The Context is cast to FragmentActivity to show the
     * dialog.
     */
    public static void showConnectionNotice(Context context, String type) {
        NotificationDialog dialog = null;

        if (type.equals("connect_whatsappbot")) {
            dialog = NotificationDialog.newInstanceWithPositive(
                    "confirmation_notification2",
                    TextUtils2.getStringResource(context, StringResourceIds.text_information),
                    TextUtils2.getStringResource(context, StringResourceIds.text_message_to_verify_whatsappbot),
                    TextUtils2.getStringResource(context, StringResourceIds.button_verification_whatsappbot));
        } else if (type.equals("no_internet")) {
            dialog = NotificationDialog.newInstance(
                    "error_notification",
                    TextUtils2.getStringResource(context, StringResourceIds.text_information),
                    TextUtils2.getStringResource(context, StringResourceIds.text_dialog_no_internet));
        }

        dialog.setCancelable(true);

        NotificationDialog finalDialog = dialog;

        dialog.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onPositive(boolean fromDialog) {
                // The no-internet variant shares this listener but only dismisses.
                if (type.equals("connect_whatsappbot")) {
                    requestPhoneVerificationCode(context);
                }

                finalDialog.dismiss();
            }

            @Override
            public void onNegative(boolean fromDialog) {
                finalDialog.dismiss();
            }
        });

        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * A shortcut that passes the Telegram type string to fetchBotConfig.
     */
    public static Task<BotConfig> fetchTelegramBotConfig(Context context) {
        return fetchBotConfig(context, "bottype_telegram");
    }

    /**
     * Loads the bot configuration for the signed-in user, sending the session's user id and phone.
     * Only the exact string "bottype_telegram" selects the Telegram endpoint; any other value,
     * null included, uses the WhatsApp one. SessionHolder.getCurrentUser() must return a user,
     * since its fields are read directly here and again in the success log.
     */
    public static Task<BotConfig> fetchBotConfig(Context context, String botType) {

        TaskCompletionSource<BotConfig> taskCompletionSource = new TaskCompletionSource();

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("user_id", SessionHolder.getCurrentUser().userId);
        params.put("user_phone", SessionHolder.getCurrentUser().phone);

        String botConfigAPI = "get_whatsapp_bot_config.json";

        if ("bottype_telegram".equals(botType)) {
            botConfigAPI = "get_telegram_bot_config.json";
        }

        ApiClient.getRequest(botConfigAPI, params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                String responseStr = new String(responseData);
                JSONObject serverResp = ResponseParser.parseResponse(context, responseStr);

                // isNull is true both when "result" is missing and when it holds JSON null. Either
                // way the task fails with the empty-result message before getString is tried.
                if (serverResp != null && !serverResp.isNull("result")) {
                    try {
                        String result = serverResp.getString("result");
                        BotConfig botConfig = (BotConfig) GsonProvider.createDefaultGson().create().fromJson(result,
                              (new TypeToken<BotConfig>() {
                              }).getType());

                        // The log line includes the user's phone and the whole server response.
                        Log.d("botconfigresult", SessionHolder.getCurrentUser().phone + " , " + serverResp);

                        if (botConfig != null) {
                            taskCompletionSource.setResult(botConfig);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setException(e);
                    }

                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                taskCompletionSource.setException(new Exception(e));
            }
        });

        return taskCompletionSource.getTask();

    }

}
