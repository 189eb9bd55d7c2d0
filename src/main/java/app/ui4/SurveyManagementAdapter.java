/*
 * BaseAdapter for a survey menu that is built once at construction from four parallel resource
 * arrays: keys, drawables, titles and descriptions. An entry is listed only when
 * PrefsHelper.getFlagAsOne reports its key as set. The overridden notifyDataSetChanged tells the
 * TriggerHost whether the list has any items before it refreshes the views. Each row's container
 * carries its key as a tag and sends clicks to onClick, which opens MarketSurvey or SiteSurvey for
 * the matching key.
 */
package app.ui4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks3.TriggerHost;

import api.json.PrefsHelper;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MarketSurvey;
import id.mit.ineom.m.android.SiteSurvey;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SurveyManagementList;

import java.util.ArrayList;

public class SurveyManagementAdapter extends BaseAdapter implements View.OnClickListener {

    private final Activity activity;
    private final LayoutInflater inflater;
    private final TriggerHost stateListener;
    /**
     * keys, titles, descriptions and drawables are parallel: index i in each describes the same
     * survey, so the other arrays must be at least as long as keys.
     */
    private final String[] keys;
    private final String[] titles;
    private final String[] descriptions;
    private final TypedArray drawables;
    /**
     * Initialised at declaration so the list already exists when loadSurveys runs inside the
     * constructor.
     */
    private final ArrayList<SurveyManagementList> surveyItems = new ArrayList<>();

    public SurveyManagementAdapter(Activity activity, TriggerHost stateListener){
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.stateListener = stateListener;
        keys = activity.getResources().getStringArray(ArrayResources.survey_key);
        drawables = activity.getResources().obtainTypedArray(ArrayResources.survey_drawable);
        titles = activity.getResources().getStringArray(ArrayResources.survey_title);
        descriptions = activity.getResources().getStringArray(ArrayResources.survey_description);
        // Must run after the arrays and stateListener are assigned, because it reads the arrays
        // and its notifyDataSetChanged call reports to stateListener.
        loadSurveys();
        // The TypedArray is recycled right after loading; the drawables already fetched are kept
        // in the items, and drawables must not be read after this point.
        drawables.recycle();
    }

    private void loadSurveys() {
        for(int i = 0; i < keys.length; i++){
            // Only surveys whose preference flag is set are listed; e.g. with three keys where
            // only the second is flagged, surveyItems holds one entry built from index 1 of every
            // array.
            if(PrefsHelper.getFlagAsOne(activity, keys[i])) {
                SurveyManagementList surveyManagementList = new SurveyManagementList(
                        keys[i], drawables.getDrawable(i), titles[i], descriptions[i]
                );
                surveyItems.add(surveyManagementList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return surveyItems.size();
    }

    @Override
    public Object getItem(int position) {
        return surveyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when it is given; the child views are looked up again on each call
        // because no holder is cached.
        if(convertView == null){
            convertView = inflater.inflate(
                    LayoutIds.activity_survey_management_list_menu_item,
                    parent,
                    false
            );
        }

        LinearLayout itemContainer = convertView.findViewById(
                ViewIds.activity_survey_management_item_container
        );
        ImageView icon = convertView.findViewById(ViewIds.menu_item_icon);
        TextView title = convertView.findViewById(ViewIds.menu_title);
        TextView description = convertView.findViewById(ViewIds.menu_description);

        icon.setImageDrawable(surveyItems.get(position).getIcon());
        title.setText(surveyItems.get(position).getTitle());
        description.setText(surveyItems.get(position).getDescription());

        // onClick switches on this key to decide which screen to open.
        itemContainer.setTag(surveyItems.get(position).getKey());
        itemContainer.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // 102 is sent when there are items to show, 101 when the list is empty
        if(surveyItems.size() > 0){
            stateListener.onTrigger((byte) 102);
        } else {
            stateListener.onTrigger((byte) 101);
        }
        // The state is reported before the base class notifies its observers.
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        // A key that matches neither case falls through, and the click does nothing.
        switch(key){
            case "m.marketsurvey":
                Intent marketSurvey = new Intent(activity, MarketSurvey.class);
                activity.startActivity(marketSurvey);
                break;
            case "m.sitesurvey":
                Intent siteSurvey = new Intent(activity, SiteSurvey.class);
                activity.startActivity(siteSurvey);
                break;
        }
    }
}
