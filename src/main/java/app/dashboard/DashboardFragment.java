/*
 * Shows the dashboard screen: it offsets the toolbar below the status bar or display cutout using
 * window insets shared through the host activity, paints a bottom-to-top gradient, places an
 * illustration relative to screen height, and loads the list of requestable dashboards from the
 * API. The server's require_submit flag decides whether the request button and its prompt are
 * shown. Pressing the button disables it and opens a survey dialog over the loaded list. The
 * dialog's outcome shows a success or failure notification whose positive action reloads the list,
 * so the screen follows the server's new state.
 */
package app.dashboard;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import app.bottomsheet.DashboardSurveyDialog;
import app.bottomsheet.NotificationDialog;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.discuss.android.nice.MainActivity;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DashboardRequestList;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements View.OnClickListener {
    private ConstraintLayout toolbar;
    private AppBarLayout appBar;
    private int statusBarHeight;
    private FloatingActionButton btnRequestDashboard;
    private RelativeLayout bugIndicator;

    /**
     * Bottom and top colours of the background gradient, filled in onCreateView before the
     * drawable is built.
     */
    private int[] gradientColors = {0, 0};
    private CardView gradientBackground;
    private LinearLayout saveStateLayout;

    /**
     * Requestable dashboards from the latest load: cleared in each load's onStart, filled on
     * success, and handed to the survey dialog as it stands, so pressing the button before a load
     * finishes passes an empty list.
     */
    ArrayList<DashboardRequestList> dashboardRequests = new ArrayList<>();
    /**
     * Last survey dialog opened; if it is still set when the view is re-created, its result
     * listener is pointed at the toast instead of onDialogResult.
     */
    DashboardSurveyDialog requestDialog;
    private TextView messageText;

    private View illustrationView, shimmerView;
    /**
     * Host context saved in onAttach and cast to MainActivity to read and store insets, so the
     * fragment must be hosted by that activity and attached before onCreateView.
     */
    private Context context;

    public DashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of this fragment.
     */

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            statusBarHeight = arguments.getInt("statusBarHeight");
        }
    }

    /**
     * Reuses insets already stored in the activity, so a re-created fragment can place its toolbar
     * without waiting for a new inset dispatch; otherwise the toolbar's listener applies the
     * insets on arrival and stores them for later instances.
     */
    private void setupInsetsListener() {
        // Attempt to get stored insets from the activity
        WindowInsets storedInsets = ((MainActivity) context).getSavedInsets();
        if (storedInsets != null) {
            // Apply the stored insets if they are available
            applyInsets(storedInsets);
        } else {
            // Set listener if stored insets are not yet available
            toolbar.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    DashboardFragment.this.applyInsets(insets);
                    ((MainActivity) context).setSavedInsets(insets); // Store the insets in the activity
                    // Consuming the system window insets stops them from also being applied
                    // further down the toolbar's view tree.
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
    }

    private void applyInsets(WindowInsets insets) {
        int topInset = insets.getSystemWindowInsetTop();

        // On API 28 and above, when the window has a display cutout, the cutout's top inset
        // replaces the system window top inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
            topInset = insets.getDisplayCutout().getSafeInsetTop();
        }

        int marginSmall = DeviceUtils.dpToPx(context, 4);
        int marginMedium = DeviceUtils.dpToPx(context, 12);
        int marginLarge = DeviceUtils.dpToPx(context, 16);
        int marginXLarge = DeviceUtils.dpToPx(context, 24);
        int paddingMedium = DeviceUtils.dpToPx(context, 40);
        int paddingSmall = DeviceUtils.dpToPx(context, 0);

        // Only insets taller than 40dp push the toolbar down by the inset itself; at density 3, a
        // 144px inset gives a 144px margin, while an 80px inset falls back to 24dp, which is 72px.
        int topMargin = topInset > paddingMedium ?  topInset + paddingSmall: marginXLarge;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
        // The params object is changed in place, so a layout pass must be requested for the new
        // top margin to take effect.
        toolbar.requestLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_ineom_dashboard, container, false);
        illustrationView = view.findViewById(ViewIds.image_illustration);
        appBar = view.findViewById(ViewIds.app_bar);
        btnRequestDashboard = view.findViewById(ViewIds.dashboard_button_request);
        toolbar = view.findViewById(ViewIds.main_toolbar);
        saveStateLayout = view.findViewById(ViewIds.save_state);
        shimmerView = view.findViewById(ViewIds.shimmer_dashboard_request);
        bugIndicator = view.findViewById(ViewIds.bug_indicator_icon);
        messageText = view.findViewById(ViewIds.textView9);

        // Runs after the view lookups because it needs the toolbar; onResume runs it again.
        setupInsetsListener();

        btnRequestDashboard.setOnClickListener(this);
        saveStateLayout.setOnClickListener(this);
        setupColors();

        UiUtils.applyElevation(appBar, 2.0f);

        // Covers a dialog that outlived the previous view; the listener set here shows a toast and
        // replaces the onDialogResult route set in showRequestDialog.
        if (requestDialog != null) {
            requestDialog.setResultListener((result, requestId, requestName) -> {
                showToast(result, requestId, requestName);
            });
        }

        bugIndicator.setVisibility(DeviceUtils.isBugIndicatorVisible() ? View.VISIBLE : View.GONE);
        gradientBackground = view.findViewById(ViewIds.gradient_background);

        // Set up gradient colors
        gradientColors[0] = getResources().getColor(ColorRes.gradient_bg1);
        gradientColors[1] = getResources().getColor(ColorRes.white);

        // Create a bottom-to-top gradient drawable
        GradientDrawable gradientDrawable = UiUtils.createGradientDrawableWithOrientation(gradientColors, 0, 0.0f, GradientDrawable.Orientation.BOTTOM_TOP);
        gradientBackground.setBackground(gradientDrawable);

         // Loads only while the fragment is added and has a host, because the request builds its
         // parameters from getActivity().
         if (isAdded() && context != null && getActivity() != null) {
             loadDashboards();
         }

         positionIllustration();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupInsetsListener();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.dashboard_button_request) {
            showRequestDialog();
            // Disabling stops a second survey dialog from opening; the button is enabled again
            // only when onDialogResult receives a false result.
            btnRequestDashboard.setEnabled(false);
            btnRequestDashboard.setColorFilter(Color.WHITE);
        }
    }

    private void loadDashboards() {
        // Issues a GET for dashboard_lists.json; the handler's callbacks reset the list, fill it
        // from the response and finally set the button and prompt text from requireSubmit.
        ApiClient.getRequest(
                "dashboard_lists.json",
                ApiClient.buildCommonParams(getActivity()),
                new LoadingResponseHandler(null) {
                    // Starts true and is cleared only by a successful reply whose require_submit
                    // is not 1, so failures and unparsable replies leave the request button shown.
                    boolean requireSubmit = true;

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Clearing here keeps a reload from adding a second copy of the list.
                        dashboardRequests.clear();
                        btnRequestDashboard.setVisibility(View.GONE);
                        setLoading(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        String responseString = new String(response);

                        JSONObject resultJSON = ResponseParser.parseResponse(context, responseString);
                        // A null parse result or a null result field ends handling with the list
                        // empty and requireSubmit still true.
                        if (resultJSON == null) return;
                        if (resultJSON.isNull("result")) return;

                        JSONArray array;
                        try {
                            array = resultJSON.getJSONArray("result");
                            // Any value other than 1 hides the button; if this key is missing, the
                            // JSONException also skips filling the list and requireSubmit stays
                            // true.
                            requireSubmit = resultJSON.getInt("require_submit") == 1;
                            if(array.length() > 0) {
                                Type type = new TypeToken<List<DashboardRequestList>>(){}.getType();
                                // Gson maps only model fields marked with @Expose, and the whole
                                // array is added at once.
                                List<DashboardRequestList> dashboards = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(array.toString(), type);
                                dashboardRequests.addAll(dashboards);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        super.onFailure(statusCode, headers, errorResponse, e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and after failure, so the shimmer is hidden and the
                        // button visibility and message are both chosen from requireSubmit.
                        setLoading(false);
                        btnRequestDashboard.setVisibility(requireSubmit ? View.VISIBLE : View.GONE);
                        messageText.setText(requireSubmit ? "Get your desire dashboard by click the button below" : "We will announce, when your requested dashboard is ready");
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    /* internal methods  */

    private void setupColors() {
        int primary = getActivity().getResources().getColor(ColorResources.colorPrimary),
                colorAccentNew = getActivity().getResources().getColor(ColorResources.colorAccentNew);
    }

    /**
     * Reports only the boolean result, as Open or Close.
     */
    private void showToast(boolean result, String requestId, String requestName) {
        String status = result ? "Open" : "Close";
        Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only the dialog's SUCCESS_RESULT and FAILED_RESULT statuses open a notification; any other
     * status shows nothing but still updates the button.
     */
    private void onDialogResult(boolean result, String status, String message) {

        if (status.equals(DashboardSurveyDialog.SUCCESS_RESULT)) {
            NotificationDialog dialog = NotificationDialog.newInstance(
                    "success_notification",
                    "SUCCESS!",
                    message
            );

            dialog.show(getActivity().getSupportFragmentManager(), "Dialog Notification");
            dialog.setListener(new NotificationDialog.ActionListener() {
                @Override
                public void onNegative(boolean checked) {

                }

                @Override
                public void onPositive(boolean checked) {
                    // Reloading fetches require_submit again, so the button and message reflect
                    // the request just sent.
                    loadDashboards();
                }
            });
        }
        else if (status.equals(DashboardSurveyDialog.FAILED_RESULT)) {
            NotificationDialog dialog = NotificationDialog.newInstance(
                    "error_notification",
                    "FAILED!",
                    message
            );

            dialog.show(getActivity().getSupportFragmentManager(), "Dialog Notification");
            dialog.setListener(new NotificationDialog.ActionListener() {
                @Override
                public void onNegative(boolean checked) {

                }

                @Override
                public void onPositive(boolean checked) {
                    loadDashboards();
                }
            });
        }

        // A true result keeps the button disabled; false enables it for another attempt.
        btnRequestDashboard.setEnabled(!result);
    }

    /**
     * Each press builds a new dialog over the current list, and its result is routed to
     * onDialogResult.
     */
    private void showRequestDialog() {
        requestDialog = DashboardSurveyDialog.newInstance(dashboardRequests);

        requestDialog.show(getActivity().getSupportFragmentManager(), "Dashboard Request");

        if(requestDialog != null) requestDialog.setResultListener(this::onDialogResult);
    }

    private void positionIllustration() {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float pixelNormal = DeviceUtils.convertPxToDp(screenHeight, getActivity());
        float currentScreenHeight = (pixelNormal - 112);
        // Margin is 19.6% of the screen height in dp minus 112dp: a 2400px display at density 3 is
        // 800dp, leaving 688dp, so the margin is about 134.8dp, converted back to pixels.
        float marginTop = currentScreenHeight * 0.196f;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) illustrationView.getLayoutParams();

        layoutParams.setMargins(0, DeviceUtils.convertDpToPx(marginTop, getActivity()), 0, 0);
        illustrationView.setLayoutParams(layoutParams);

    }

    private void setLoading(boolean value) {
        // The null check covers calls made before onCreateView has looked up the shimmer view.
        if (shimmerView != null) {
            shimmerView.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }
}
