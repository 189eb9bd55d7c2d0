/*
 * Presents a list of dashboards in a bottom sheet, lets the user tick some, submits the chosen ids
 * to the server and reports the outcome through SurveyResultListener. newInstance stores the
 * request list in the arguments, and onCreate turns it into unselected rows. onCreateDialog builds
 * the sheet and wires the adapter so each tick or untick updates selectedIds. The submit button
 * posts the selection or, when there were no requests, closes with NOTHING_RESULT. Results are
 * also sent when the sheet expands, is swiped away or is dismissed, so the listener may receive
 * several calls per session.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonArray;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.callbacks3.ViewContextCallbacks;
import app.ui4.DashboardListAdapter;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DashboardList;
import id.mit.ineom.m.android.model.DashboardRequestList;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardSurveyDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView.LayoutManager listLayoutManager;
    private RecyclerView itemList;
    /**
     * Result codes passed to onResult. NOTHING_RESULT marks an expand, a close or an empty list,
     * none of which involves a server reply.
     */
    public static String NOTHING_RESULT = "NOTHING";
    public static String SUCCESS_RESULT = "SUCCESS";
    public static String FAILED_RESULT = "FAILED";

    private final ArrayList<DashboardList> dashboardItems = new ArrayList<>(); // Dashboard list with data to show
    /**
     * Ids the user has ticked, in tick order; submitSurvey sends them as a JSON array.
     */
    private final ArrayList<String> selectedIds = new ArrayList<>();

    private BottomSheetBehavior sheetBehavior;
    /**
     * Requests copied from the arguments; their count decides between the empty state and a real
     * submit.
     */
    private final ArrayList<DashboardRequestList> requests = new ArrayList<>();
    private RelativeLayout submitButton;
    private View emptyView;
    private SurveyResultListener resultListener;
    private TextView actionText;

    private DashboardListAdapter surveyAdapter;
    private TextView titleText;
    private TextView captionText;

    /**
     * Maps a dashboard code to its icon resource; any other code gives 0, and that is what the row
     * receives as its icon.
     */
    private int iconForCode(String code) {
        switch (code) {
            case "CYMELIO":
                return DrawableResources.ic_icon_cymelio;

            case "BELROLIN":
                return DrawableResources.ic_icon_belrolin;

            case "MONALISA":
                return DrawableResources.ic_icon_monalisa;

            case "WINONA":
                return DrawableResources.ic_icon_winona;
        }
        return 0;
    }

    /**
     * Paints target with a gradient from colorPrimary and colorAccentNew drawn right to left,
     * built by UiUtils.
     */
    private void applyGradient(View target) {
        int c[] = {0, 0};
        c[0] = getActivity().getResources().getColor(ColorResources.colorPrimary);
        c[1] = getActivity().getResources().getColor(ColorResources.colorAccentNew);

        target.setBackground(UiUtils.createGradientDrawableWithOrientation(c, 0,
                DeviceUtils.convertDpToPixel(0.0F, getActivity()), GradientDrawable.Orientation.RIGHT_LEFT));
    }

    /**
     * Called by the adapter for each toggle. ADD appends the id; any other action removes its
     * first occurrence, so two ADDs for one id without a removal store it twice.
     */
    private void updateSelection(String id, String s) {
        if (s.equals("ADD")) {
            selectedIds.add(id);
        }
        else {
            selectedIds.remove(id);
        }
    }

    /**
     * The list travels as a parcelable array under DASHBOARD_DATA, so it is still in the arguments
     * if the fragment is recreated.
     */
    public static DashboardSurveyDialog newInstance(ArrayList<DashboardRequestList> data) {
        Bundle b = new Bundle();
        DashboardSurveyDialog dialog = new DashboardSurveyDialog();
        b.putParcelableArrayList("DASHBOARD_DATA", data);

        dialog.setArguments(b);
        return dialog;
    }

    /**
     * Sends the ticked ids as one JSON array string in the ids parameter, for example ["12","15"],
     * next to ApiClient's common params. With nothing ticked it still submits [].
     */
    private void submitSurvey() {
        JsonArray absJson = new JsonArray();
        for (String selected : selectedIds) {
            absJson.add(selected);
        }

        RequestParams params = ApiClient.buildCommonParams(getActivity());
        params.put("ids", absJson.toString());

        // The host activity must implement ViewContextCallbacks, because the loading handler is
        // built from it by a cast.
        ApiClient.getRequest("submit_dashboard_survey.json", params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(DashboardSurveyDialog.this.getActivity(), new String(responseBody));
                // A null parse result is ignored, and so is a JSONException. In both cases no
                // result is reported and the sheet stays open.
                if (null != response) {
                    try {
                        Boolean ok = response.getBoolean("success");
                        // The server's success flag picks SUCCESS_RESULT or FAILED_RESULT, and its
                        // message is forwarded either way. The sheet then closes, and onDismiss
                        // follows with NOTHING_RESULT.
                        if (ok) {
                            getResultListener(DashboardSurveyDialog.this).onResult(false, SUCCESS_RESULT, response.getString("message"));
                        } else {
                            getResultListener(DashboardSurveyDialog.this).onResult(false, FAILED_RESULT, response.getString("message"));
                        }

                        DashboardSurveyDialog.this.dismiss();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Turns each request into an unselected row with the icon for its code. Rows are appended, so
     * their order matches the arguments.
     */
    private void buildItems(ArrayList<DashboardRequestList> requests) {
        for (DashboardRequestList req : requests) {
            DashboardList result = new DashboardList(req.getDashboardId(), req.getDashboardName(),
                    req.getDashboardDescription(), iconForCode(req.getDashboardCode()),
                    false);

            dashboardItems.add(result);
        }
    }

    /**
     * Hides the list, title and caption, shows the empty layout and relabels the button CLOSE. The
     * null checks let it run whichever views are bound.
     */
    private void showEmptyState() {
        if (null != itemList)
            itemList.setVisibility(View.GONE);

        if (null != emptyView)
            emptyView.setVisibility(View.VISIBLE);

        if (null != titleText)
            titleText.setVisibility(View.GONE);

        if (null != captionText)
            captionText.setVisibility(View.GONE);

        if (null != actionText)
            actionText.setText("CLOSE");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = getActivity().getLayoutInflater().inflate(LayoutIds.bottom_more_menu, null);

        itemList = contentView.findViewById(ViewIds.recyclerview_more_menu);
        titleText = contentView.findViewById(ViewIds.menu_caption);
        captionText = contentView.findViewById(ViewIds.menu_caption2);
        submitButton = contentView.findViewById(ViewIds.dialog_button_submit);
        emptyView = contentView.findViewById(ViewIds.empty_layout);
        actionText = contentView.findViewById(ViewIds.button_text);

        submitButton.setOnClickListener(this);

        dialog.setContentView(contentView);

        // The content's parent is the sheet container BottomSheetBehavior controls, so this must
        // follow setContentView.
        sheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        itemList.setPadding(0, 0, 0, 0);
        sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int i) {

                // Expanding reports expand true. Swiping the sheet hidden dismisses it and then
                // reports NOTHING_RESULT, on top of the one onDismiss sends.
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    getResultListener(DashboardSurveyDialog.this).onResult(true, NOTHING_RESULT, "");
                }

                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    dismiss();
                    getResultListener(DashboardSurveyDialog.this).onResult(false, NOTHING_RESULT, "");
                }
            }
        });

        titleText.setText(getResources().getString(StringResourceIds.activity_dashboard_bottomsheet_dialog_title));
        captionText.setVisibility(View.VISIBLE);
        captionText.setText(getResources().getString(StringResourceIds.activity_dashboard_bottomsheet_dialog_caption));
        captionText.setAllCaps(false);

        applyGradient(submitButton);
        submitButton.setVisibility(View.VISIBLE);

        DashboardSurveyDialog self = this;
        surveyAdapter = new DashboardListAdapter(dashboardItems, getActivity());
        // Adapter toggles reach selectedIds through updateSelection.
        surveyAdapter.setListener((id, action) -> self.updateSelection(id, action));
        listLayoutManager = new LinearLayoutManager(getActivity());
        itemList.setLayoutManager(listLayoutManager);
        itemList.setAdapter(surveyAdapter);

        // requests is filled in onCreate, which runs before onCreateDialog, so an empty list here
        // means there was nothing to survey.
        if (requests.size() == 0)
            showEmptyState();

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme);
        Bundle args = getArguments();

        // Without arguments requests stays empty and the sheet opens in its empty state.
        if (null != args) {
            requests.addAll(args.getParcelableArrayList("DASHBOARD_DATA"));
            buildItems(requests);
        }


    }

    public void setResultListener(SurveyResultListener listener) {
        resultListener = listener;
    }

    /**
     * Static accessor the anonymous callbacks use to reach the listener.
     */
    static SurveyResultListener getResultListener(DashboardSurveyDialog dialog) {
        return dialog.resultListener;
    }

    @Override
    public void onClick(View view) {
        // With requests present the ticked ids are submitted and the sheet stays open until the
        // reply; otherwise it reports NOTHING_RESULT and closes.
        if (view.getId() == ViewIds.dialog_button_submit) {

            if (requests.size() > 0)
                submitSurvey();
            else {
                resultListener.onResult(false, NOTHING_RESULT, "");
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss reports NOTHING_RESULT on every dismissal without a null check, so
        // setResultListener must be called before the sheet can close; onClick relies on it in the
        // same way.
        resultListener.onResult(false, NOTHING_RESULT, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the fade animation on the dialog window each time the fragment starts.
        getDialog().getWindow().setWindowAnimations(StyleIds.dialog_animation_fade);
    }

    public interface SurveyResultListener {
        /**
         * expand is true only for the expanded-state report; result is one of the three codes, and
         * message is the server text or empty.
         */
        void onResult(boolean expand, String result, String message);
    }
}
