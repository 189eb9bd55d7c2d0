/*
 * Gives BeldeTraListener implementations a shared single callback and dialog display. Both dialogs
 * are shown under the tag "BeldeTraDialog". Dismiss and confirm events are forwarded to whichever
 * callback was last stored. Subclasses must supply the remaining listener methods, and they can
 * read or replace the callback.
 */
package app.evbenia

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.beldetra.AssetBeldeTraSearchDialog
import app.beldetra.BeldeTraAssetDialog
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.BeldeTraCallback

abstract class BaseBeldeTraHost<T : Parcelable> : BeldeTraListener<T> {
    private var callback: BeldeTraCallback<in T>? = null

    /**
     * A dismissal is reported as onCancelled; with no stored callback it is ignored.
     */
    override fun onDismissed() {
        callback?.onCancelled()
    }

    /**
     * A confirmation is reported to the callback's onDismissed.
     */
    override fun onConfirmed() {
        callback?.onDismissed()
    }

    override fun showTicketSubtypeDialog(
        fragmentManager: FragmentManager, ticketId: Int, ticketSubtype: String?,
        callback: BeldeTraCallback<in T>
    ) {
        // Only this method stores the callback. showCyreTorDialog keeps whichever callback
        // was stored before.
        this.callback = callback
        val fm = AssetBeldeTraSearchDialog.Factory.newInstance(ticketId)
        fm.show(fragmentManager, "BeldeTraDialog")
    }

    /**
     * Returns the stored callback, cast to BeldeTraCallback of T for subclass use.
     */
    protected fun getCallback(): BeldeTraCallback<T>? {
        return this.callback as BeldeTraCallback<T>?
    }

    protected fun setCallback(cb: BeldeTraCallback<in T>?) {
        this.callback = cb
    }

    override fun showCyreTorDialog(
        fragmentManager: FragmentManager, ticketId: Int,
        listAsset: List<FoundBeldeTraAsset>
    ) {
        // The list is copied into an ArrayList because that is the type newInstance receives.
        val dialog = BeldeTraAssetDialog.newInstance(ticketId, ArrayList(listAsset))
        dialog.show(fragmentManager, "BeldeTraDialog")
    }
}
