package app.ticket3;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.UiUtils;

import org.json.JSONObject;

import resourcecenter.ResourceCenterMbpFragment;

/**
 * Listener class to deal with the row menu (menu_mbp) in {@link app.ui4.MobileBackupPowerAdapter}:
 * call the MBP, dispatch it to a site, or cancel its ticket.
 */
public class MbpMenuListener implements PopupMenu.OnMenuItemClickListener {

    private Context context;
    private MobileBackupPower power;
    private ResourceCenterMbpFragment.MbpListActions callback;

    public MbpMenuListener(Context context, MobileBackupPower power, ResourceCenterMbpFragment.MbpListActions callback) {
        this.context = context;
        this.power = power;
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (callback == null || power == null) return false;
        int id = item.getItemId();
        if (id == ViewIds.action_call) {
            // onCallPhone dials the item last passed to onSelect.
            callback.onSelect(power);
            callback.onCallPhone();
            return true;
        } else if (id == ViewIds.action_dispatch_to_site) {
            callback.onDispatch(power);
            return true;
        } else if (id == ViewIds.action_mbp_cancel_ticket) {
            new AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_confirmation)
                    .setMessage(StringResourceIds.message_cancel_ticket_confirmation_dialog)
                    .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> cancelTicket())
                    .setNegativeButton(StringResourceIds.alert_button_no, null)
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Cancels the MBP's ticket, then refreshes the list.
     */
    private void cancelTicket() {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", power.getTicketId());
        params.put("mbp_id", power.getMbpId());
        ApiClient.getRequest("cancel_ticket_mbptask.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null) callback.onRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                UiUtils.showInfoMessage(context, error.getMessage());
            }
        });
    }
}
