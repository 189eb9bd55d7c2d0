/*
 * Builds the custom map info window shown for a mobile backup power unit's marker. The window view
 * is inflated on first use and then reused for every later marker. On each call, getInfoWindow
 * fills it from the MobileBackupPower stored as the marker's tag: it picks a background by status,
 * combines the plate with the site operator, and shows the last location time when there is one.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MobileBackupPower;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MobileBackupPowerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final Context context;
    private View infoView;
    private LinearLayout statusLayout;
    private TextView nameView;
    private TextView plateView;
    private TextView updateView;

    public MobileBackupPowerInfoWindowAdapter(Context context) {
        this.context = context;
    }

    public View getInfoContents(Marker marker) {
        // The Maps library asks for contents only when getInfoWindow returns null, and null here
        // keeps the default window.
        return null;
    }

    public View getInfoWindow(Marker marker) {
        // Inflates once and caches the four child views, so later calls only rebind data.
        if (infoView == null) {
            infoView = LayoutInflater.from(context).inflate(LayoutIds.layout_mbp_tracking_info_window, null);
            statusLayout = infoView.findViewById(ViewIds.status_layout);
            nameView = infoView.findViewById(ViewIds.mbp_name);
            plateView = infoView.findViewById(ViewIds.mbp_plate);
            updateView = infoView.findViewById(ViewIds.last_update);
        }


        // The tag must be a MobileBackupPower or null. When it is null, nothing is rebound and the
        // view keeps what the previous marker wrote into it.
        MobileBackupPower data = (MobileBackupPower) marker.getTag();

        if (data != null) {
            int backgroundRes;
            // NEW and ASSIGNED share one background, and any status not listed falls back to the
            // inactive background.
            switch (data.getMbpStatus()) {
                case "NEW":
                case "ASSIGNED":
                    backgroundRes = DrawableResources.bg_mbp_infoview_new;
                    break;
                case "INACTIVE":
                    backgroundRes = DrawableResources.bg_mbp_infoview_inactive;
                    break;
                case "IDLE":
                    backgroundRes = DrawableResources.bg_mbp_infoview_idle;
                    break;
                case "CHECKIN":
                    backgroundRes = DrawableResources.bg_mbp_infoview_checkin;
                    break;
                case "PROBLEM":
                    backgroundRes = DrawableResources.bg_mbp_infoview_problem;
                    break;
                case "INPROGRESS":
                    backgroundRes = DrawableResources.bg_mbp_infoview_inprogress;
                    break;
                default:
                    backgroundRes = DrawableResources.bg_mbp_infoview_inactive;
                    break;
            }
            statusLayout.setBackground(context.getResources().getDrawable(backgroundRes));
            nameView.setText(data.getMbpName());
            // Both branches yield the license plate string, where "-" stands for no plate and is
            // checked below.
            String plate = !data.getMbpLicensePlate().equals("-") ? data.getMbpLicensePlate() : "-";

            if (data.isAssigned()) {
                // Uses the operator code unless it is null or "-", in which case the operator name
                // is used.
                String siteOperatorCode = (data.getSiteOperatorCode() != null && !data.getSiteOperatorCode().equals("-"))
                        ? data.getSiteOperatorCode()
                        : data.getSiteOperatorName();
                // Example: plate "-" with code "X1" gives "X1", while plate "B 12" with code "X1"
                // gives "B 12 (X1)".
                plate = plate.equals("-") ? siteOperatorCode : plate + " (" + siteOperatorCode + ")";
            }

            plateView.setText(plate);

            // The label is set to GONE rather than left empty, so it takes no space in the window
            // when no location time is known.
            if (data.getMbpLastLocationTime() != null) {
                updateView.setText(String.format("Last Update: %s", data.getMbpLastLocationTime()));
                updateView.setVisibility(View.VISIBLE);
            } else {
                updateView.setVisibility(View.GONE);
            }

        }

        return infoView;
    }
}
