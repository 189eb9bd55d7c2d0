/*
 * Shows survey entries in a grid built by AssetGridAdapter from four array resources: keys,
 * drawables, titles and descriptions. A tap on a cell reads the clicked view's tag as a key and
 * starts the matching survey activity.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.MarketSurvey;
import id.mit.ineom.m.android.SiteSurvey;
import vellario.ui.HomeGridHolder;

public class SurveyMenuAdapter extends AssetGridAdapter implements View.OnClickListener {

    public SurveyMenuAdapter(Context context) {
        super(context, ArrayResources.survey_key,
                ArrayResources.survey_drawable,
                ArrayResources.survey_title,
                ArrayResources.survey_description);
    }

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Binding is left to the superclass, and this adapter then takes every cell's clicks.
        holder.containerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Keys other than the two below leave intent null, so nothing starts.
        String key = (String) v.getTag();
        Intent intent = null;
        switch (key) {
            case "m.marketsurvey":
                intent = new Intent(context, MarketSurvey.class);
                break;
            case "m.sitesurvey":
                intent = new Intent(context, SiteSurvey.class);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
