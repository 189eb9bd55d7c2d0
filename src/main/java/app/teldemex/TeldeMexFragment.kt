package app.teldemex

import android.os.Bundle
import androidx.fragment.app.Fragment
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

/**
 * The third page of EditApprovalItemDialog, declared nowhere: written from its one caller, which only
 * builds it for an asset (the page's content is not in this source).
 */
class TeldeMexFragment : Fragment() {
    companion object {
        fun newInstance(detailAsset: ApprovalAssetList): TeldeMexFragment =
            TeldeMexFragment().apply { arguments = Bundle().apply { putParcelable("bundle.key.selected.asset", detailAsset) } }
    }
}
