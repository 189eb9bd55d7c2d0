/*
 * Stores a row's manager, position, action, amount stage and site when it is built. On each click
 * it passes them, with the clicked view, to PartManager.handlePhotoClick. Because the fields are
 * final, every click uses the references given at construction.
 */
package id.mit.ineom.m.android;

import android.view.View;

import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.model.PhysicalAsset;

public final class PartActionClickListener implements View.OnClickListener {
    public final PartManager manager;
    public final int position;
    public final PartManager.PartRow action;
    public final PhysicalAsset.AmountStage stage;
    public final Site site;

    public PartActionClickListener(
            PartManager manager, int position,
            PartManager.PartRow action, PhysicalAsset.AmountStage stage,
            Site site) {
        this.manager = manager;
        this.position = position;
        this.action = action;
        this.stage = stage;
        this.site = site;
    }

    @Override
    public final void onClick(View view) {
        PartManager.handlePhotoClick(this.manager, this.position,
                this.action, this.stage, this.site, view);
    }
}
