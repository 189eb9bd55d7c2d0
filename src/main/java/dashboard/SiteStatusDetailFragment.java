package dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.LayoutIds;

/**
 * The site status detail page (fragment_detail_imf) a count cell of the home dashboard opens,
 * for one area, POI criteria and metric (availability, quality, capacity or normal).
 */
public class SiteStatusDetailFragment extends Fragment {
    private static final String ARG_AREA = "area";
    private static final String ARG_CRITERIA = "criteria";
    private static final String ARG_METRIC = "metric";

    public static SiteStatusDetailFragment newInstance(String area, String criteria, String metric) {
        SiteStatusDetailFragment fragment = new SiteStatusDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AREA, area);
        args.putString(ARG_CRITERIA, criteria);
        args.putString(ARG_METRIC, metric);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_detail_imf, container, false);
    }
}
