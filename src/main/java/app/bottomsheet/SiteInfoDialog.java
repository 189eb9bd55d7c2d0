/*
 * Shows one site's details as a bottom-sheet list of labelled rows with icons. newInstance puts a
 * parcelable SiteInfo2 into the arguments. onCreateDialog reads it back, fills the rows with
 * buildRows and hands that list to SiteInfoAdapter in a vertical list. InfoRow is the row model
 * the adapter reads through its getters, and swiping the sheet hidden dismisses the fragment.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.drawables.DrawableIds;
import app.ui4.SiteInfoAdapter;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.ArrayList;

public class SiteInfoDialog extends BottomSheetDialogFragment {
    private BottomSheetBehavior sheetBehavior;
    private SiteInfo2 siteInfo;
    private SiteInfoAdapter infoAdapter;
    private RecyclerView infoList;
    /**
     * Rows in display order, filled by buildRows before the adapter is created.
     */
    private final ArrayList<InfoRow> infoRows = new ArrayList<>();
    private RecyclerView.LayoutManager listLayoutManager;

    /**
     * One row holding an icon, a label and a text value; the no-argument constructor leaves all
     * three null.
     */
    public static class InfoRow {
        String label;
        Drawable icon;
        String value;

        public InfoRow(Drawable ic, String l, String v) {
            icon  = ic;
            label = l;
            value = v;
        }

        public String getLabel() {
            return label;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getValue() {
            return value;
        }

        public InfoRow() {

        }
    }

    /**
     * Site record carried through the fragment arguments as a Parcel.
     */
    public static class SiteInfo2 implements Parcelable {
        String siteCode;
        String siteId;
        String siteName;
        String address;
        String latitude;
        String longitude;
        String type;

        public SiteInfo2() {

        }

        public String getAddress() {
            return address;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * 0 means the parcelled content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Fields are written in the order code, id, name, address, type, latitude, longitude,
         * which is not the declaration order. The Parcel constructor must read them in this same
         * order, or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(siteCode);
            dest.writeString(siteId);
            dest.writeString(siteName);
            dest.writeString(address);
            dest.writeString(type);
            dest.writeString(latitude);
            dest.writeString(longitude);
        }

        protected SiteInfo2(Parcel in) {
            siteCode = in.readString();
            siteId = in.readString();
            siteName = in.readString();
            address = in.readString();
            type = in.readString();
            latitude = in.readString();
            longitude = in.readString();
        }

        /**
         * Lets Android rebuild SiteInfo2 from the arguments bundle through the Parcel constructor.
         */
        public static final Creator<SiteInfo2> CREATOR = new Creator<SiteInfo2>() {
            @Override
            public SiteInfo2 createFromParcel(Parcel in) {
                return new SiteInfo2(in);
            }

            @Override
            public SiteInfo2[] newArray(int size) {
                return new SiteInfo2[size];
            }
        };
    }

    /**
     * The site is stored under SITE_INFO, the key onCreateDialog reads it back from.
     */
    public static SiteInfoDialog newInstance(SiteInfo2 site) {
        Bundle bundle = new Bundle();
        SiteInfoDialog dialog = new SiteInfoDialog();
        bundle.putParcelable("SITE_INFO", site);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds five rows in a fixed order. The location row joins latitude and longitude with a comma,
     * for example 1.5 and 2.5 become "1.5, 2.5", and a null coordinate is shown as the text null.
     * requireContext needs the fragment to be attached, as it is during onCreateDialog.
     */
    private void buildRows() {
        infoRows.add(new InfoRow(requireContext().getDrawable(DrawableResources.ic_myinfo_new), "Site ID",   siteInfo.getSiteId()));
        infoRows.add(new InfoRow(requireContext().getDrawable(DrawableResources.ic_resource_center_site_info),  "Site Name", siteInfo.getSiteName()));
        infoRows.add(new InfoRow(requireContext().getDrawable(DrawableIds.ic_location_marker), "Address", siteInfo.getAddress()));
        infoRows.add(new InfoRow(requireContext().getDrawable(DrawableResources.ic_menu_ne_info), "Type", siteInfo.getType()));
        infoRows.add(new InfoRow(requireContext().getDrawable(DrawableIds.ic_location_marker), "Location info (Lat, Lng)", siteInfo.getLatitude() + ", " + siteInfo.getLongitude()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = getActivity().getLayoutInflater().inflate(LayoutIds.bottom_site_info, null);

        dialog.setContentView(contentView);

        Bundle b = getArguments();
        // Without arguments no rows are built and the sheet shows an empty list.
        if (b != null) {
            siteInfo = b.getParcelable("SITE_INFO");
            buildRows();
        }

        // The content's parent is the sheet container, which exists only after setContentView.
        sheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        infoList = contentView.findViewById(ViewIds.site_info_recycler);
        sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int i) {
                if (BottomSheetBehavior.STATE_HIDDEN == i)
                    dismiss();
            }
        });

        // The adapter gets the same list instance that buildRows filled.
        infoAdapter = new SiteInfoAdapter(infoRows, getActivity());
        listLayoutManager = new LinearLayoutManager(getActivity());
        infoList.setLayoutManager(listLayoutManager);
        infoList.setAdapter(infoAdapter);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the fade animation on the dialog window each time the fragment starts.
        getDialog().getWindow().setWindowAnimations(StyleIds.dialog_animation_fade);
    }
}
