/*
 * Detects and resolves differences between locally edited assets and their server copies.
 * checkConflicts pairs each local asset with the remote asset under the same barcode, and
 * buildConflict and addPropertyConflicts turn each differing field into a ConflictContent. If any
 * pair differs, a three-way alert offers keeping local data, taking every server value after a
 * confirmation, or stepping through the conflicts one by one in a second dialog. That second
 * dialog keeps a shared AtomicInteger cursor and shows the current conflict's rows in the nested
 * ConflictAdapter. Each decision ends in resolveTheirs or resolveMine handing the asset to
 * assetConflictListener, and onDismissed follows once everything is settled.
 */
package app.approval3

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import app.dialog.showErrorMessage
import app.ui.binding2.PhysicalConflictResolveBinding
import app.ui.binding2.PhysicalConflictResolveItemBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetActivityType
import id.mit.ineom.m.android.db.AssetNNumberParam
import id.mit.ineom.m.android.db.AssetNSelectionParam
import id.mit.ineom.m.android.db.AssetNTextParam
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.model.Company
import id.mit.ineom.m.android.model.Conflict
import id.mit.ineom.m.android.model.ConflictContent
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the asset lists from the last checkConflicts call, so checkConflicts must run before any
 * dialog button can resolve anything; the two listeners get the conflict-found signal and each
 * resolved asset.
 */
class ConflictResolver(
    private val context: Context,
    private val ticket: Ticket,
    private val conflictDetectedListener: ConflictCallback,
    private val assetConflictListener: CyreTorListener
) {
    /**
     * Null until checkConflicts runs; resolveTheirs and resolveMine search it by barcode, and
     * before that call they find nothing.
     */
    private var localAssets: List<Asset>? = null
    /**
     * Keyed by assetBarcode, the same key checkConflicts uses to look up each local asset.
     */
    private var remoteAssets: Map<String, Asset> = HashMap()

    /**
     * Local assets with no remote entry under their barcode are skipped. A pair produces a
     * Conflict only if buildConflict finds at least one differing field, so the list holds no
     * empty conflicts.
     */
    fun checkConflicts(localAsset: List<Asset>, remoteAsset: Map<String, Asset>) {
        localAssets = localAsset
        remoteAssets = remoteAsset
        val potentialConflicts = ArrayList<Conflict>()
        for (asset in localAssets!!) {
            // A null or duplicate barcode on the local side looks up the same map entry; the
            // remote map holds at most one asset per key.
            val remote = remoteAsset[asset.assetBarcode]
            if (remote != null) {
                val conflict: Conflict? = buildConflict(asset, remote)
                if (conflict != null) {
                    potentialConflicts.add(conflict)
                }
            }
        }
        // Each collected Conflict is known to have content, so checking the first entry tells
        // whether the list is non-empty with something to show. When there is nothing, neither
        // listener is called and no dialog appears.
        if (hasConflictContent(potentialConflicts)) {
            // The conflict callback hears only about the positive case; callers get no call at all
            // when nothing conflicts.
            conflictDetectedListener.onConflictChecked(true)
            val alert = AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(StringResourceIds.activity_physical_conflict_detected)
                .setMessage(StringResourceIds.activity_physical_conflict_detected_notification)
                .setNegativeButton(StringResourceIds.activity_physical_accept_mine) { dialogInterface: DialogInterface?, i: Int -> onDetectedAcceptMine(dialogInterface, i) }
                .setPositiveButton(StringResourceIds.activity_physical_accept_servers) { dialogInterface: DialogInterface?, i: Int -> onDetectedAcceptServers(dialogInterface, i) }
                .setNeutralButton(StringResourceIds.activity_physical_resolve_conflict) { dialogInterface: DialogInterface?, i: Int -> onDetectedResolveLater(dialogInterface, i) }
                .create()
            // Button handlers are replaced only after the dialog is shown, because the button
            // views exist only then.
            alert.setOnShowListener { dialogInterface: DialogInterface? -> setupConflictDialog(alert, this, potentialConflicts, dialogInterface) }
            alert.show()
        }
    }

    /**
     * Returns false for an empty list or when the first conflict has no content rows.
     */
    private fun hasConflictContent(conflictList: List<Conflict>): Boolean {
        return !(conflictList.isEmpty() || !(conflictList[0].conflictContentList.size > 0))
    }

    /**
     * Setting the Button views' own click listeners bypasses AlertDialog's automatic
     * dismiss-on-click, so this dialog closes only through the explicit dismiss calls below. The
     * negative button ("accept mine") just closes the dialog without changing any asset or calling
     * either listener.
     */
    private fun setupConflictDialog(
        alertDialog: AlertDialog,
        resolver: ConflictResolver,
        potentialConflicts: List<Conflict>,
        dialogInterface: DialogInterface?
    ) {
        val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val showResolveStage = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        negativeButton.setOnClickListener { dismissDialogView(dialogInterface, it) }
        // Taking the server's values goes through a yes/no confirmation first; only "yes" applies
        // them.
        positiveButton.setOnClickListener {
            confirmAcceptServers(resolver, potentialConflicts, dialogInterface, it)
        }
        // The neutral button opens the per-conflict dialog, then closes this summary dialog.
        showResolveStage.setOnClickListener {
            resolveWithServers(resolver, potentialConflicts, dialogInterface, it)
        }
    }

    /**
     * The three builder lambdas only satisfy the builder's signature; clicks reach
     * setupConflictDialog's handlers instead, because those replace the button listeners once the
     * dialog shows.
     */
    private fun onDetectedAcceptServers(dialogInterface: DialogInterface?, i: Int) {}

    private fun onDetectedAcceptMine(dialogInterface: DialogInterface?, i: Int) {}

    private fun onDetectedResolveLater(dialogInterface: DialogInterface?, i: Int) {}

    /**
     * The per-conflict dialog is shown before this one is dismissed, so the user always has a
     * dialog on screen.
     */
    private fun resolveWithServers(
        resolver: ConflictResolver,
        potentialConflicts: List<Conflict>,
        dialogInterface: DialogInterface?,
        it: View?
    ) {
        resolver.showConflictDialog(potentialConflicts)
        dialogInterface!!.dismiss()
    }

    private fun dismissDialogView(dialogInterface: DialogInterface?, it: View?) {
        dialogInterface!!.dismiss()
    }

    /**
     * dialogInterface here is the first conflict alert, and it stays open while this confirmation
     * is up. "No" closes only the confirmation, and the user can still choose another option on
     * the alert.
     */
    private fun confirmAcceptServers(
        resolver: ConflictResolver,
        potentialConflicts: List<Conflict>,
        dialogInterface: DialogInterface?,
        it: View?
    ) {
        AlertDialog.Builder(resolver.context)
            .setCancelable(true)
            .setTitle(StringResourceIds.activity_physical_accept_servers_confirmation_title)
            .setMessage(StringResourceIds.activity_physical_accept_servers_confirmation)
            .setNegativeButton(StringResourceIds.alert_button_no) { dialogInterface: DialogInterface, i: Int ->
                dismissConfirmDialog(
                    dialogInterface,
                    i
                )
            }
            .setPositiveButton(StringResourceIds.alert_button_yes) { anotherDi: DialogInterface, i: Int ->
                acceptServers(
                    resolver, potentialConflicts, dialogInterface, anotherDi, i
                )
            }
            .show()
    }

    private fun dismissConfirmDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Runs on "yes": resolveAll applies every server value and notifies onDismissed, then both the
     * confirmation (anotherDi) and the original conflict alert are closed.
     */
    private fun acceptServers(
        resolver: ConflictResolver,
        potentialConflicts: List<Conflict>,
        dialogInterface: DialogInterface?,
        anotherDi: DialogInterface,
        i: Int
    ) {
        resolver.resolveAll(potentialConflicts)
        anotherDi.dismiss()
        dialogInterface!!.dismiss()
    }

    /**
     * Same listener replacement as setupConflictDialog, so the step-through dialog stays open
     * between decisions. The binding, the conflict list and resolvedIndex are shared by both
     * buttons, and each click advances the same cursor.
     */
    private fun setupResolveDialog(
        alertDialog: AlertDialog,
        resolver: ConflictResolver,
        conflictResolveBinding: PhysicalConflictResolveBinding,
        potentialConflicts: List<Conflict>,
        resolvedIndex: AtomicInteger,
        dialogInterface: DialogInterface
    ) {
        val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        negativeButton.setOnClickListener {
            onResolveMine(
                resolver,
                conflictResolveBinding,
                potentialConflicts,
                resolvedIndex,
                dialogInterface,
                it
            )
        }
        positiveButton.setOnClickListener {
            onResolveTheirs(
                resolver,
                conflictResolveBinding,
                potentialConflicts,
                resolvedIndex,
                dialogInterface,
                it
            )
        }
    }

    /**
     * Resolves the current conflict with server values. When the cursor passes the last conflict,
     * it shows the completion dialog and closes this one.
     */
    private fun onResolveTheirs(
        resolver: ConflictResolver,
        conflictResolveBinding: PhysicalConflictResolveBinding,
        potentialConflicts: List<Conflict>,
        resolvedIndex: AtomicInteger,
        dialogInterface: DialogInterface,
        it: View?
    ) {
        resolver.resolveNext(conflictResolveBinding, potentialConflicts, resolvedIndex, false)
        // resolveNext has already advanced the cursor. With 3 conflicts, the third click leaves
        // resolvedIndex at 3, and 3 >= 3 ends the dialog.
        if (resolvedIndex.get() >= potentialConflicts.size) {
            resolver.showResolveComplete()
            dialogInterface.dismiss()
        }
    }

    /**
     * Mirror of onResolveTheirs that keeps the local values for the current conflict.
     */
    private fun onResolveMine(
        resolver: ConflictResolver,
        conflictResolveBinding: PhysicalConflictResolveBinding,
        potentialConflicts: List<Conflict>,
        resolvedIndex: AtomicInteger,
        dialogInterface: DialogInterface,
        it: View?
    ) {
        resolver.resolveNext(conflictResolveBinding, potentialConflicts, resolvedIndex, true)
        if (resolvedIndex.get() >= potentialConflicts.size) {
            resolver.showResolveComplete()
            dialogInterface.dismiss()
        }
    }

    /**
     * Advances the cursor, redraws the dialog for the following conflict if any remains, then
     * applies the choice to the conflict that was on screen.
     */
    private fun resolveNext(
        conflictResolveBinding: PhysicalConflictResolveBinding,
        potentialConflicts: List<Conflict>,
        resolvedIndex: AtomicInteger,
        mine: Boolean
    ) {
        // getAndIncrement returns the conflict being decided and moves the cursor in one step.
        // With 3 conflicts and the cursor at 0, index is 0 and nextIndex becomes 1.
        val index = resolvedIndex.getAndIncrement()
        val nextIndex = resolvedIndex.get()
        val current = potentialConflicts[index]
        // The view is redrawn only while a later conflict exists. The remaining count shown is
        // size minus the new cursor, so after the first of 3 decisions it shows 2.
        if (resolvedIndex.get() < potentialConflicts.size) {
            bindConflictView(
                conflictResolveBinding,
                potentialConflicts[nextIndex],
                potentialConflicts.size - resolvedIndex.get()
            )
        }
        // The view shows the next conflict before the current one is applied, so the listener's
        // onAssetSelected runs after the redraw.
        if (mine) {
            resolveMine(current)
        } else {
            resolveTheirs(current)
        }
    }

    /**
     * Applies server values to every conflict in list order, then signals completion. No
     * completion dialog is shown on this path, unlike the step-through path.
     */
    private fun resolveAll(potentialConflicts: List<Conflict>) {
        for (conflict in potentialConflicts) {
            resolveTheirs(conflict)
        }
        assetConflictListener.onDismissed()
    }

    /**
     * Finds the first local asset whose barcode matches the conflict, overwrites its differing
     * fields with the server values and passes it to onAssetSelected. If no local asset matches,
     * nothing happens and no listener is called.
     */
    private fun resolveTheirs(current: Conflict) {
        var conflictingAsset: Asset? = null
        for (candidate in localAssets.orEmpty()) {
            if (candidate.assetBarcode == current.surveyBarcode) {
                conflictingAsset = candidate
                break
            }
        }
        if (conflictingAsset != null) {
            // applyConflictContents changes the found asset object itself and returns that same
            // instance.
            val asset = applyConflictContents(
                conflictingAsset,
                current.conflictContentList
            )
            assetConflictListener.onAssetSelected(asset)
        }
    }

    /**
     * Keeps local values but marks the asset synchronized so it counts as settled. If neither a
     * near nor a far photo path is set, the flag is reset to "NONE" before the asset goes to
     * onAssetSelected.
     */
    private fun resolveMine(current: Conflict) {
        var conflictingAsset: Asset? = null
        for (candidate in localAssets.orEmpty()) {
            if (candidate.assetBarcode == current.surveyBarcode) {
                conflictingAsset = candidate
                break
            }
        }
        if (conflictingAsset != null) {
            conflictingAsset.setSynchronized(true)
            // isNullOrEmpty treats null and "" alike, so an asset whose photo paths are both null
            // or empty gets the flag reset.
            if (conflictingAsset.assetPhoto.near.isNullOrEmpty() && conflictingAsset.assetPhoto.far.isNullOrEmpty()) {
                conflictingAsset.flag = "NONE"
            }
            assetConflictListener.onAssetSelected(conflictingAsset)
        }
    }

    /**
     * Writes each conflict row's server value onto the asset, choosing the target by the row's
     * fieldName. The asset is marked unsynchronized first, so the applied server values count as
     * pending local changes.
     */
    private fun applyConflictContents(
        asset: Asset,
        conflictContentList: List<ConflictContent>
    ): Asset {
        asset.setSynchronized(false)
        for (conflict in conflictContentList) {
            val theirValue = conflict.theirValue
            // The field names must match those written by buildConflict. "Properties Number" rows
            // are skipped, so a property-count mismatch leaves dynamicProps unchanged. Any name
            // not listed here is treated as a dynamic property row.
            when (conflict.fieldName) {
                "Serial Number" -> asset.assetSerialNumber = theirValue as String?
                "Asset Activity" -> asset.flag = theirValue as String?
                "Near Photos" -> {
                    if (asset.assetPhoto.near != null) {
                        asset.assetPhoto.near = theirValue as String?
                    } else {
                        asset.assetPhoto.near = theirValue as String?
                    }
                    // Besides the near path, the activity near field gets the same server value,
                    // which is the field buildConflict compared against.
                    asset.assetPhoto.activityNear = theirValue as String?
                }

                "Far Photos" -> {
                    if (asset.assetPhoto.far != null) {
                        asset.assetPhoto.far = theirValue as String?
                    } else {
                        asset.assetPhoto.far = theirValue as String?
                    }
                    asset.assetPhoto.activityFar = theirValue as String?
                }

                "Properties Number" -> continue
                "Existing Far Photos" -> asset.assetPhoto.existingFar = theirValue as String?
                "Existing Near Photos" -> asset.assetPhoto.existingNear = theirValue as String?
                else -> {
                    // Property rows carry whole DynamicProps objects as values, which
                    // addPropertyConflicts puts there. A row with a name outside this list and a
                    // value of another type fails the cast.
                    val props = theirValue as DynamicProps
                    for (local in asset.dynamicProps) {
                        // Matching is by index, not label. Every local property with that index
                        // takes all fields of the server property, including its value.
                        if (props.index == local.index) {
                            local.label = props.label
                            local.evaluator = props.evaluator
                            local.setTextParam(props.textParam as AssetNTextParam?)
                            local.setSelectionParam(props.selectionParam as AssetNSelectionParam?)
                            local.setNumberParam(props.numberParam as AssetNNumberParam?)
                            local.type = props.type
                            local.unit = props.unit
                            local.setValue(props.value)
                        }
                    }
                }
            }
        }
        return asset
    }

    /**
     * Builds the step-through dialog. The RecyclerView lists the differing fields of one conflict,
     * and the title, progress text and rows are refreshed by bindConflictView as the cursor
     * advances.
     */
    private fun showConflictDialog(comparisonResults: List<Conflict>) {
        // An empty list goes straight to the completion dialog, so onDismissed still fires through
        // its dismiss listener.
        if (comparisonResults.isEmpty()) {
            showResolveComplete()
            return
        }
        // Starts at 0 and is shared with the button handlers. It is the single source of which
        // conflict is current.
        val resolvedIndex = AtomicInteger()
        val conflictResolveBinding = PhysicalConflictResolveBinding.inflate(LayoutInflater.from(context))
        conflictResolveBinding.recylerviewConflict.layoutManager = LinearLayoutManager(context)
        conflictResolveBinding.recylerviewConflict.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        conflictResolveBinding.recylerviewConflict.setAdapter(ConflictAdapter())
        // The first conflict is bound before the dialog is shown. The remaining count starts at
        // the full list size, for example 4 of 4.
        bindConflictView(conflictResolveBinding, comparisonResults[0], comparisonResults.size - resolvedIndex.get())

        val alert = AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(null)
            .setView(conflictResolveBinding.root)
            .setPositiveButton(StringResourceIds.activity_physical_accept_servers) { dialogInterface: DialogInterface?, i: Int -> onAcceptServers(dialogInterface, i) }
            .setNegativeButton(StringResourceIds.activity_physical_accept_mine) { dialogInterface: DialogInterface?, i: Int -> onAcceptMine(dialogInterface, i) }
            .create()
        // The handlers are attached only after the dialog shows, as in setupConflictDialog, so the
        // builder lambdas onAcceptMine and onAcceptServers never see a click.
        alert.setOnShowListener { dialogInterface: DialogInterface ->
            setupResolveDialog(alert, this, conflictResolveBinding, comparisonResults, resolvedIndex, dialogInterface)
        }
        alert.show()
    }

    private fun onAcceptMine(dialogInterface: DialogInterface?, i: Int) {

    }

    private fun onAcceptServers(dialogInterface: DialogInterface?, i: Int) {

    }

    /**
     * Compares one local asset with its server copy and returns null when nothing differs. Each
     * differing field adds a ConflictContent of (field name, local value, server value, type), and
     * the names used here are the keys applyConflictContents switches on.
     */
    private fun buildConflict(
        asset: Asset,
        remote: Asset
    ): Conflict? {
        val result = Conflict(
            asset.assetBarcode, asset.id,
            asset.assetBarcode, asset.name, asset.part?.code, asset.assetSerialNumber,
            null, null
        )
        val serialNumber = asset.assetSerialNumber
        val remoteSerialNumber = remote.assetSerialNumber
        // A null local serial never conflicts. A local "A1" against a server null or "A2" does.
        if (serialNumber != null && serialNumber != remoteSerialNumber) {
            result.addConflictContent(
                ConflictContent(
                    "Serial Number", asset.assetSerialNumber, remote.assetSerialNumber,
                    "STRING"
                )
            )
        }
        // The local flag is compared with the server's flagCategory, not its flag. A server value
        // of null never counts as a conflict.
        if (asset.flag != remote.flagCategory && remote.flagCategory != null) {
            val activityConflict = ConflictContent(
                "Asset Activity", asset.flag,
                remote.flagCategory,
                "ACTIVITY"
            )
            activityConflict.setConflictType("ACTIVITY")
            result.addConflictContent(activityConflict)
        }
        val localNear: String? = if (asset.assetPhoto != null) asset.assetPhoto.near else null
        // The local near path is compared with the server's activity near path, and the comparison
        // is case-sensitive. A local "x.jpg" against a server null still conflicts, so taking the
        // server's value would clear the local path.
        val remoteNear: String? = if (remote.assetPhoto != null) remote.assetPhoto.activityNear else null

        // A null local near path never conflicts, whatever the server holds.
        if (localNear != null && (remoteNear == null || !remoteNear.equals(localNear, ignoreCase = false))) {
            val photoConflict = ConflictContent(
                "Near Photos", asset.assetPhoto.near,
                remoteNear,
                "PHOTO"
            )
            photoConflict.setConflictType("PHOTO")
            result.addConflictContent(photoConflict)
        }
        val localFar: String? = if (asset.assetPhoto != null) asset.assetPhoto.far else null
        val remoteFar: String? = if (remote.assetPhoto != null) remote.assetPhoto.activityFar else null

        if (localFar != null && (remoteFar == null || !remoteFar.equals(localFar, ignoreCase = false))) {
            val photoConflict = ConflictContent(
                "Far Photos", asset.assetPhoto.far,
                remoteFar,
                "PHOTO"
            )
            photoConflict.setConflictType("PHOTO")
            result.addConflictContent(photoConflict)
        }
        val localExistingFar: String? = if (asset.assetPhoto != null) asset.assetPhoto.existingFar else null
        // Existing-photo fields are compared like for like on both sides, with the same rule as
        // above: only a non-null local value can conflict.
        val remoteExistingFar: String? = if (remote.assetPhoto != null) remote.assetPhoto.existingFar else null

        if (localExistingFar != null && (remoteExistingFar == null || !remoteExistingFar.equals(localExistingFar, ignoreCase = false))) {
            val photoConflict = ConflictContent(
                "Existing Far Photos", asset.assetPhoto.existingFar,
                remoteExistingFar,
                "PHOTO"
            )
            photoConflict.setConflictType("PHOTO")
            result.addConflictContent(photoConflict)
        }
        val localExistingNear: String? = if (asset.assetPhoto != null) asset.assetPhoto.existingNear else null
        val remoteExistingNear: String? = if (remote.assetPhoto != null) remote.assetPhoto.existingNear else null

        if (localExistingNear != null && (remoteExistingNear == null || !remoteExistingNear.equals(localExistingNear, ignoreCase = false))) {
            val photoConflict = ConflictContent(
                "Existing Near Photos", asset.assetPhoto.existingNear,
                remoteExistingNear,
                "PHOTO"
            )
            photoConflict.setConflictType("PHOTO")
            result.addConflictContent(photoConflict)
        }
        // Property differences are appended last, so in the dialog they follow the fixed fields.
        addPropertyConflicts(asset, remote, result)
        // Returning null lets checkConflicts drop assets with no differences.
        return if (result.conflictContentList.size <= 0) null else result
    }

    /**
     * If the property counts differ, with null counting as 0, one "Properties Number" row holds
     * both whole lists and no per-property rows are added. If the counts are equal, every
     * local/server pair with the same index but a different value adds one row, named by the local
     * label.
     */
    private fun addPropertyConflicts(asset: Asset, remote: Asset, result: Conflict) {
        val assetProps = asset.dynamicProps
        val remoteProps = remote.dynamicProps
        if ((assetProps?.size ?: 0) != (remoteProps?.size ?: 0)) {
            result.addConflictContent(
                ConflictContent(
                    "Properties Number", assetProps, remoteProps,
                    "STRING"
                )
            )
        } else if (assetProps != null && remoteProps != null) {
            for (asetProp in assetProps) {
                for (remProp in remoteProps) {
                    // Pairs are checked in both nested loops, so duplicate indexes on either side
                    // produce one row per matching pair.
                    if (asetProp.index == remProp.index && asetProp.value != remProp.value) {
                        result.addConflictContent(
                            ConflictContent(
                                asetProp.label, asetProp,
                                remProp,
                                "STRING"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Refreshes the title, progress text and rows for one conflict. The adapter gets the new rows,
     * the ticket (which reloads its offline data) and the context on every call.
     */
    private fun bindConflictView(
        conflictResolveBinding: PhysicalConflictResolveBinding,
        conflict: Conflict,
        conflictRemaining: Int
    ) {
        conflictResolveBinding.textTitle.text = "${conflict.surveyBarcode} ${conflict.itemName}"
        // conflictRemaining is the count including this conflict, for example 3 for the first of
        // 3.
        conflictResolveBinding.textStage.text = context.getString(StringResourceIds.activity_physical_of_resolved, conflictRemaining)
        val adapter = (conflictResolveBinding.recylerviewConflict.adapter as ConflictAdapter)
        adapter.setConflictContents(conflict.conflictContentList)
        adapter.setTicket(ticket)
        adapter.setContext(context)
    }

    private fun showResolveComplete() {
        // onDismissed fires from the dismiss listener, so it runs whether the user taps OK or
        // cancels the dialog.
        AlertDialog.Builder(context)
            .setTitle(StringResourceIds.activity_physical_resolve_complete)
            .setMessage(StringResourceIds.activity_physical_resolve_complete_message)
            .setPositiveButton(StringResourceIds.alert_button_ok) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss() }
            .setOnDismissListener { notifyResolved(this, it) }
            .show()
    }

    /**
     * The dialog argument is not used; only the listener is notified.
     */
    private fun notifyResolved(resolver: ConflictResolver,dialogInterface: DialogInterface) {
        resolver.assetConflictListener.onDismissed()
    }

    /**
     * Shows the differing fields of one conflict as rows with local and server values side by
     * side. Activity rows show names in place of codes, photo rows show thumbnails of files on the
     * device, and all other rows show text.
     */
    private class ConflictAdapter : RecyclerView.Adapter<ConflictAdapter.ConflictViewHolder>() {
        private var ticket: Ticket? = null
        /**
         * Loaded in setTicket. It supplies the activity type list used to turn activity codes into
         * names.
         */
        private var offlineData: AssetOfflineData? = null
        private var context: Context? = null
        private var conflictContents: List<ConflictContent> = ArrayList()

        /**
         * Text is set first for every row. The ACTIVITY and PHOTO branches then replace it or
         * switch which container is visible, so each branch must set both containers' visibility,
         * because holders are reused.
         */
        override fun onBindViewHolder(holder: ConflictViewHolder, position: Int) {
            val conflictContent = conflictContents[position]
            val myValue = getMyDisplayValue(holder.itemView.context, conflictContent)
            val theirValue = getTheirDisplayValue(
                holder.itemView.context, conflictContent
            )
            holder.binding.textTitle.text = conflictContent.fieldName
            holder.binding.textMyValue.text = myValue
            holder.binding.textTheirValue.text = theirValue
            // Codes are replaced by the name of the matching activity type. With no offline data
            // or no matching code, the text becomes empty.
            if (conflictContent.conflictType == "ACTIVITY") {
                holder.binding.typeTextConflict.visibility = View.VISIBLE
                holder.binding.typePictureConflictContainer.visibility = View.GONE
                if (myValue != null) {
                    holder.binding.textMyValue.text = offlineData?.assetActivityType
                        ?.find { assetActivityType: AssetActivityType -> assetActivityType.code == myValue }
                        ?.name
                }
                if (theirValue != null) {
                    holder.binding.textTheirValue.text = offlineData?.assetActivityType
                        ?.find { assetActivityType: AssetActivityType -> assetActivityType.code == theirValue }
                        ?.name
                }
            } else if (conflictContent.conflictType == "PHOTO") {

                holder.binding.typeTextConflict.visibility = View.GONE
                holder.binding.typePictureConflictContainer.visibility = View.VISIBLE
                // Both sides are resolved as file names inside the asset photo directory. A null
                // value makes the path end in "null", which is not expected to exist.
                val mineFullPath = "${context?.let { StorageDirs.getAssetDir(it, "/NearFarPhoto") }}/$myValue"
                val theirFullPath = "${context?.let { StorageDirs.getAssetDir(it, "/NearFarPhoto") }}/$theirValue"
                // Thumbnails are limited to 56 dp and bypass both memory and disk caches, so a
                // file that has just been downloaded or replaced is read fresh.
                val imageOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .override(
                        DeviceUtils.dpToPx(context, 56)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                // A missing local file hides the image. The download message appears only when a
                // file name is present, so an empty value shows neither.
                if (FileUtils.fileExists(mineFullPath)) {
                    holder.binding.containerPhotoMine.visibility = View.VISIBLE
                    holder.binding.containerMineDownloadMessage.visibility = View.GONE
                    context?.let {
                        Glide.with(it)
                            .setDefaultRequestOptions(imageOptions)
                            .load(
                                DeviceUtils.getUriForFile(
                                    context,
                                    File(mineFullPath)
                                )
                            )
                            .into(
                                holder.binding.imagePhotoMine
                            )
                    }
                } else {
                    // Same rule for the server side as above: the message shows only for a
                    // non-empty name.
                    holder.binding.containerPhotoMine.visibility = View.GONE
                    holder.binding.containerMineDownloadMessage
                        .visibility = if (myValue != null && myValue.isNotEmpty()) View.VISIBLE else View.GONE
                }
                if (FileUtils.fileExists(theirFullPath)) {
                    holder.binding.containerPhotoTheirs.visibility = View.VISIBLE
                    holder.binding.containerTheirsDownloadMessage.visibility = View.GONE
                    context?.let {
                        Glide.with(it)
                            .setDefaultRequestOptions(imageOptions)
                            .load(
                                DeviceUtils.getUriForFile(
                                    context,
                                    File(theirFullPath)
                                )
                            )
                            .into(
                                holder.binding.imagePhotoTheirs
                            )
                    }
                } else {
                    holder.binding.containerPhotoTheirs.visibility = View.GONE
                    holder.binding.containerTheirsDownloadMessage
                        .visibility = if (theirValue != null && theirValue.isNotEmpty()) View.VISIBLE else View.GONE
                }
                holder.binding.containerMineDownloadMessage.setOnClickListener { view: View? -> onDownloadClick(view) }
                // Tapping the server-side message downloads that file by name, then rebinds this
                // row so the new file is found.
                holder.binding.containerTheirsDownloadMessage.setOnClickListener { view: View? ->
                    onPhotoClick(theirValue, this, position,view)
                }
            } else {
                holder.binding.typeTextConflict.visibility = View.VISIBLE
                holder.binding.typePictureConflictContainer.visibility = View.GONE
            }
        }

        private fun onDownloadClick(view: View?) {

        }

        /**
         * Does nothing when the server value is null.
         */
        private fun onPhotoClick(
            theirValue: String?,
            adapter: ConflictAdapter,
            position: Int,
            view: View?
        ) {
            if (theirValue != null) adapter.downloadImage(position, theirValue)
        }

        /**
         * Requests the image through get_image.json with the file name as id and resizing off. The
         * bytes are saved under the photo directory with the same name.
         */
        private fun downloadImage(position: Int, id: String) {
            val baseDir = "${context?.let{ StorageDirs.getAssetDir(it, "/NearFarPhoto")}}/"
            val params: RequestParams = ApiClient.getDefaultRequestParams()
            params.put("id", id)
            // The Boolean is passed as Any so RequestParams takes it as a plain object value.
            params.put("resizeable", false as Any)
            ApiClient.sendRequest(
                "get_image.json",
                params,
                object : AsyncHttpResponseHandler() {
                    override fun onStart() {
                        super.onStart()
                        Toast.makeText(this@ConflictAdapter.context, this@ConflictAdapter.context?.getString(StringResourceIds.text_loading), Toast.LENGTH_SHORT).show()
                    }

                    // The file is written only if the destination resolves inside the photo
                    // directory; otherwise the response is discarded. The row is refreshed either
                    // way.
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<Header?>?,
                        responseBody: ByteArray
                    ) {
                        val fileDest = baseDir + id
                        if (isWithinDir(baseDir, fileDest)) {
                            saveFile(responseBody, fileDest)
                        }
                        // Rebinding runs the file-exists check again, so after a successful save
                        // the thumbnail replaces the download message.
                        notifyItemChanged(position)
                    }

                    // Shows the error's message if it has one; otherwise the failure passes
                    // silently.
                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<Header?>?,
                        responseBody: ByteArray?,
                        error: Throwable
                    ) {
                        val statusErrMessage =  error.message
                        if (statusErrMessage != null) {
                            this@ConflictAdapter.context?.let {
                                it.showErrorMessage(
                                    statusErrMessage
                                )
                            }
                        }
                    }
                })
        }

        /**
         * Both display helpers pass the row's field name so getDisplayValue can pick a format.
         */
        private fun getMyDisplayValue(context: Context, conflictContent: ConflictContent): String? {
            return getDisplayValue(context, conflictContent.fieldName, conflictContent.myValue)
        }

        private fun getTheirDisplayValue(
            context: Context,
            conflictContent: ConflictContent
        ): String? {
            return getDisplayValue(
                context,
                conflictContent.fieldName,
                conflictContent.theirValue
            )
        }

        /**
         * Returns null for a null value. Otherwise it formats owner rows as owned or unowned with
         * the company name, "Properties Number" rows as a property count, and anything else
         * through toString.
         */
        private fun getDisplayValue(context: Context, fieldName: String?, myValue: Any?): String? {
            return if (myValue != null) if ("Asset Owner" == fieldName) {
                val company = myValue as Company?
                if (Company.isOwned(company)) {
                    context.getString(StringResourceIds.activity_physical_owned)
                } else {
                    context.getString(
                            StringResourceIds.activity_physical_unowned,
                            company!!.name
                    )
                }
            } else if ("Properties Number" == fieldName) {
                // The value here is the whole property list that addPropertyConflicts stored, so a
                // list of 5 shows the text for 5 properties.
                context.getString(
                    StringResourceIds.activity_physical_item_has_n_properties,
                    (myValue as List<*>).size
                )
            } else {
                myValue.toString()
            } else null
        }

        /**
         * Both paths are made canonical, so "..", "." and symbolic links are resolved before the
         * prefix test. For example, base /a/p with destination /a/p/../x resolves to /a/x, which
         * fails. A trailing separator is enforced so /a/p2/x does not pass as inside /a/p.
         */
        private fun isWithinDir(baseDir: String, fileDest: String): Boolean {
            return try {
                val base = File(baseDir).canonicalFile.path
                val prefix = if (base.endsWith(File.separator)) base else base + File.separator
                File(fileDest).canonicalFile.path.startsWith(prefix)
            } catch (ex: Exception) {
                false
            }
        }

        /**
         * Creates missing parent directories and the file, then writes all bytes. Any exception is
         * reported as an error message, using its message or a generic one.
         */
        private fun saveFile(bytes: ByteArray, fileDest: String) {
            try {
                val file = File(fileDest)
                // Without a parent directory, nothing is created, and the write happens only if
                // the file already exists.
                if (file.parentFile != null) {
                    if (!file.exists() && file.parentFile != null)
                        file.parentFile!!.mkdirs()
                    file.createNewFile()
                }
                if (file.exists()) {
                    val fos = FileOutputStream(file)
                    fos.write(bytes)
                    fos.close()
                }
            } catch (ex: Exception) {
                val msg: String? =
                    if (ex.message != null) ex.message else context?.getString(StringResourceIds.error_error_occured)
                msg?.let { context?.let { it1 -> it1.showErrorMessage(it) } }
            }
        }

        /**
         * Each row inflates its own item binding; there is a single view type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConflictViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = PhysicalConflictResolveItemBinding2.inflate(inflater, parent, false)
            return ConflictViewHolder(itemBinding)
        }

        class ConflictViewHolder(val binding: PhysicalConflictResolveItemBinding2) :
            RecyclerView.ViewHolder(binding.root)

        fun setContext(context: Context) {
            this.context = context
        }

        /**
         * Reads the offline data for this ticket id from the default Realm. copyFromRealm gives a
         * detached copy that stays usable after use closes the instance. If nothing matches,
         * offlineData becomes null.
         */
        fun setTicket(ticket: Ticket) {
            this.ticket = ticket
            offlineData =
                Realm.getDefaultInstance().use { realm ->
                    realm.where(AssetOfflineData::class.java).equalTo("ticketId", ticket.id.toInt())
                        .findFirst()?.let { realm.copyFromRealm(it) }
                }
        }

        override fun getItemCount(): Int {
            return conflictContents.size
        }

        /**
         * Swaps the whole list and redraws every row.
         */
        fun setConflictContents(conflictContentList: List<ConflictContent>) {
            this.conflictContents = conflictContentList
            notifyDataSetChanged()
        }
    }
}
