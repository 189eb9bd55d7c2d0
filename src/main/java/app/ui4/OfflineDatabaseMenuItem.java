/*
 * Grid menu whose item clicks open the OfflineDatabase activity with a byte extra, 0 or 1, chosen
 * by the clicked view's tag.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.OfflineDatabase;

import vellario.ui.HomeGridHolder;

public class OfflineDatabaseMenuItem extends AssetGridAdapter implements View.OnClickListener {

    public OfflineDatabaseMenuItem(Context context) {
        super(context, ArrayResources.offlinedb_key, ArrayResources.offlinedb_drawable, ArrayResources.offlinedb_title, ArrayResources.offlinedb_description);
    }

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every bound container shares this one listener, so the view's tag is what tells the
        // items apart in onClick.
        holder.containerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String drawableName = (String) v.getTag();
        Intent i = null;
        // A tag other than the two listed leaves i null, so the click starts nothing.
        switch (drawableName) {
            case "m.assetofflinedatabase":
                i = new Intent(context, OfflineDatabase.class);
                // The byte cast selects the putExtra(String, byte) overload, so the receiving
                // activity must read this extra as a byte, not an int.
                i.putExtra("offline_database_type", (byte) 0);
                break;
            case "m.assetlist":
                i = new Intent(context, OfflineDatabase.class);
                i.putExtra("offline_database_type", (byte) 1);
                break;
        }
        if (i != null) {
            context.startActivity(i);
        }
    }
}
