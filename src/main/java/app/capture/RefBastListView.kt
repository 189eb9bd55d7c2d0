/*
 * Lists reference BAST records on top of BaseListFragment2, with create supplying a BastRefAdapter
 * and load-more switched on.
 */
package app.capture

import app.contract.ui.BastRefAdapter
import app.contract.ui.ListRecyclerAdapter
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailRefBASTModel

class RefBastListView(adapter: ListRecyclerAdapter<ETSAContractDetailRefBASTModel>) :
    BaseListFragment2<ETSAContractDetailRefBASTModel>(adapter) {

    companion object {
        /**
         * Builds the list with a new BastRefAdapter.
         */
        fun create() = RefBastListView(BastRefAdapter())
    }

    override val isLoadMoreEnabled: Boolean
        get() = true
}
