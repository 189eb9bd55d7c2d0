/*
 * Finds clashes between local and remote maintenance form values, shows a dialog so the user can
 * pick one side of each, and hands one merged list of values to a callback. The caller sets the
 * matcher, label provider and result callback, calls registerResultListener, and then calls
 * submit. submit keeps the three input lists in fields, builds the conflicts and either shows the
 * dialog or delivers a result at once. The dialog's answer comes back as a fragment result:
 * handleResult stores the chosen conflicts and calls deliverResult, which merges them with the
 * stored lists. Conflict and its Data are Parcelable so that they can travel in a Bundle.
 */
package conflict

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue

/**
 * Holds the state of one submit call between showing the dialog and receiving its result, so each
 * call to submit replaces the state of the one before.
 */
class ConflictResolver(private val fragmentManager: FragmentManager, private val viewLifecycleOwner: LifecycleOwner) {

    /**
     * One local value paired with one remote value for the same field and collection; collectionId
     * keeps the string form of the value's collection id.
     */
    data class Conflict(
        val fieldId: String,
        val collectionId: String?,
        val label: String,
        val localData: Data,
        val remoteData: Data,
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Conflict> = ConflictCreator()

            /**
             * Requires a non-null local fieldId, or the !! throws; the remote's fieldId and
             * collectionId are not copied, since pairing has already matched them.
             */
            fun fromFormValues(label: String, local: MaintenanceFormValue, remote: MaintenanceFormValue): Conflict{
                return Conflict(
                    fieldId = local.fieldId!!,
                    collectionId = local.collectionId.toString(),
                    label = label,
                    localData = local.run {
                        // A null or blank value is shown as "<null>", so "  " and null look the
                        // same in the dialog; the update fields stay null and neither side starts
                        // selected.
                        Data(value = value?.takeUnless { it.isBlank() }?:"<null>",
                            updatedBy = null,
                            updateTime = null,
                            type = fieldUI.orEmpty(),
                            isSelected = false)
                    },
                    remoteData = remote.run {
                        Data(value = value?.takeUnless { it.isBlank() }?:"<null>",
                            updatedBy = null,
                            updateTime = null,
                            type = fieldUI.orEmpty(),
                            isSelected = false)
                    }
                )
            }
        }

        /**
         * Local is checked first, so if both flags are set the result is 1; selectLocal and
         * selectRemote clear the other flag, so both flags are not normally set together.
         */
        fun selectionState(): Int {
            return when {
                localData.isSelected -> 1
                remoteData.isSelected -> 2
                else -> 0
            }
        }

        /**
         * isSelected is a var so that the selection helpers can change it in place while the user
         * picks a side.
         */
        data class Data(
            val value: String,
            val updatedBy: String?,
            val updateTime: String?,
            val type: String,
            var isSelected: Boolean,
        ): Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Data> = DataCreator()
            }

            /**
             * Reads fields in the same order that writeToParcel writes them; value and type are
             * read with !! because they are never written as null.
             */
            class DataCreator : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The Boolean is written as an int, 1 or 0, because the creator reads it back with
             * readInt() != 0.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
                dest.writeString(updatedBy)
                dest.writeString(updateTime)
                dest.writeString(type)
                dest.writeInt(if (isSelected) 1 else 0)
            }
        }

        /**
         * Reads fieldId, collectionId and label, then the local and remote Data in that order,
         * matching writeToParcel below.
         */
        class ConflictCreator : Parcelable.Creator<Conflict> {
            override fun createFromParcel(parcel: Parcel): Conflict {
                return Conflict(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    Data.CREATOR.createFromParcel(parcel),
                    Data.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Conflict?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Data writes itself straight into the same parcel, with no marker, so the creator
         * must read local before remote.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fieldId)
            dest.writeString(collectionId)
            dest.writeString(label)
            localData.writeToParcel(dest, flags)
            remoteData.writeToParcel(dest, flags)
        }
    }

    data class ResolveNumber(private val total: Int, private val resolved: Int) {
        fun getResolved(): Int {
            return resolved
        }

        fun getTotal(): Int {
            return total
        }

        fun getRemaining(): Int {
            return total - resolved
        }

        /**
         * Counts as complete when nothing remains or too many are marked resolved; total 3 with
         * resolved 3 gives 0 and total 3 with resolved 4 gives -1, and both are complete.
         */
        val isComplete: Boolean
            get() = getRemaining() <= 0
    }

    companion object {
        private const val REQ_RESOLVE_CONFLICT = "request_resolve_conflict"

        /**
         * Writes both flags together so a caller never sees a half-updated pair.
         */
        private fun applySelection(data: Conflict, checkLocal: Boolean, checkRemote: Boolean) {
            data.localData.isSelected = checkLocal
            data.remoteData.isSelected = checkRemote
        }

        /**
         * Checking local clears remote; unchecking local leaves remote as it was. For example,
         * with local false and remote true, selectLocal(data, true) gives local true and remote
         * false.
         */
        fun selectLocal(data: Conflict, check: Boolean) {
            applySelection(data, check, if (check) false else data.remoteData.isSelected)
        }

        /**
         * Mirrors selectLocal: checking remote clears local, and unchecking remote keeps the local
         * flag.
         */
        fun selectRemote(data: Conflict, check: Boolean) {
            applySelection(data, if (check) false else data.localData.isSelected, check)
        }

        /**
         * Any other request key is ignored, so this listener reacts only to this dialog's result.
         */
        private fun handleResult(resolver: ConflictResolver, reqKey: String, data: Bundle) {
            when (reqKey) {
                REQ_RESOLVE_CONFLICT -> {
                    // A missing code reads as -1, so a bundle without one takes the same path as a
                    // cancel and the callback gets null.
                    val resultCode = data.getInt("extra_result_code", -1)
                    if (resultCode == 1) {
                        // If the list is absent, resolvedConflicts stays null and deliverResult
                        // falls back to joining the local and remote lists.
                        resolver.resolvedConflicts = data.getParcelableArrayList<Conflict>("extra_conflict_data_list")
                        resolver.deliverResult()
                    }else {
                        resolver.resultCallback?.invoke(null)
                    }
                }
            }
        }
    }

    private var fields: List<MaintenanceFormField>? = null
    private var localData: List<MaintenanceFormValue>? = null
    private var remoteData: List<MaintenanceFormValue>? = null
    private var resolvedConflicts: List<Conflict>? = null
    /**
     * Gets null when the dialog result is not a success; otherwise it gets the merged list.
     */
    private var resultCallback: ((List<MaintenanceFormValue>?)->Unit)? = null
    /**
     * When unset, every pair whose field and collection ids match counts as a conflict.
     */
    private var matchPredicate: ((local: MaintenanceFormValue, remote: MaintenanceFormValue)-> Boolean)? = null
    private var labelResolver: (((field: MaintenanceFormField, local: MaintenanceFormValue, remote: MaintenanceFormValue, localData: List<MaintenanceFormValue>, remoteData: List<MaintenanceFormValue>)->String)?) = null

    /**
     * With no resolved conflicts, as after submit finds no clashes, the result is all local values
     * followed by all remote values, and missing lists count as empty.
     */
    fun deliverResult() {
        val resolvedConflicts = resolvedConflicts
        val localData = localData ?: listOf()
        val remoteData = remoteData ?: listOf()

        val mappedData = resolvedConflicts?.let { conflicts ->
            mergeConflicts(conflicts, localData, remoteData)
        } ?: localData.plus(remoteData)

        resultCallback?.invoke(mappedData)
    }

    /**
     * Ties the listener to viewLifecycleOwner, so it is removed with that lifecycle; it must be
     * registered before the dialog posts its result, or deliverResult is never reached.
     */
    fun registerResultListener(){
        fragmentManager.setFragmentResultListener(
            REQ_RESOLVE_CONFLICT,
            viewLifecycleOwner
        ) { reqKey, data ->
            handleResult(this, reqKey, data)
        }
    }

    /**
     * Clears resolvedConflicts first, so a result left from a previous call is not merged into
     * this one.
     */
    fun submit(fieldList: List<MaintenanceFormField>, localDataList: List<MaintenanceFormValue>, remoteDataList: List<MaintenanceFormValue>){
        fields = fieldList
        this.localData = localDataList
        this.remoteData = remoteDataList
        this.resolvedConflicts = null

        val conflictList = buildConflicts(fieldList, localDataList, remoteDataList)
        if (conflictList.isNotEmpty()) {
            showConflictDialog(conflictList, fragmentManager)
        } else {
            deliverResult()
        }
    }

    // region Utility functions

    private fun mergeConflicts(
        resolvedConflictList: List<Conflict>,
        localDataList: List<MaintenanceFormValue>,
        remoteDataList: List<MaintenanceFormValue>
    ): List<MaintenanceFormValue> {

        // Matched entries are taken out of these copies so that each one is used only once
        val pendingConflicts = resolvedConflictList.toMutableList()
        // Drops the first remote value that each resolved conflict matches. If two remote values
        // share the same field and collection and there is one conflict, only the first is dropped
        // and the second is kept.
        val effectiveRemoteData = remoteDataList.filterNot { remoteData ->
            pendingConflicts.indexOfFirst { c ->
                remoteData.fieldId == c.fieldId && remoteData.collectionId.toString() == c.collectionId
            }.takeIf { it >= 0 }?.let { pendingConflicts.removeAt(it) } != null
        }

        // Separate pools let two conflicts for the same field and collection take two different
        // values instead of the same one twice.
        val localPool = localDataList.toMutableList()
        val remotePool = remoteDataList.toMutableList()
        // A conflict with neither side selected adds nothing, so both of its values drop out of
        // the result.
        val resolvedConflictResultList = resolvedConflictList
            .fold(listOf<MaintenanceFormValue>()) { acc, c ->
                when(c.selectionState()) {
                    1 -> { // Local is selected (take local as result data and remote data will be discarded)
                        localPool.indexOfFirst { c.fieldId == it.fieldId && c.collectionId == it.collectionId.toString() }
                            .takeIf { it >= 0 }?.let { localPool.removeAt(it) }
                            ?.let { acc.plus(it) }
                            ?:acc
                    }
                    2 -> { // Remote is selected (take remote as result data and discard local one)
                        remotePool.indexOfFirst { c.fieldId == it.fieldId && c.collectionId == it.collectionId.toString() }
                            .takeIf { it >= 0 }?.let { remotePool.removeAt(it) }
                            ?.let { acc.plus(it) }?: acc
                    }
                    else -> acc
                }
            }
        // The result holds the remote values not involved in a conflict, followed by the chosen
        // sides; local values that were not part of any conflict are not included.
        return effectiveRemoteData.plus(resolvedConflictResultList)
    }

    /**
     * Pairs each unsynchronized local value with the first remote value that has the same fieldId
     * and collectionId. Synchronized local values never produce a conflict.
     */
    private fun buildConflicts(
        fieldList: List<MaintenanceFormField>,
        localDataList: List<MaintenanceFormValue>,
        remoteDataList: List<MaintenanceFormValue>,
    ): List<Conflict> {

        // Each paired remote value is removed from this copy so it can pair with only one local
        // value. It is removed even when the matcher then rejects the pair.
        val effectiveRemoteDataList = remoteDataList.toMutableList()
        return localDataList.mapNotNull { localData ->
            if(!localData.isSynchronized) {
                val mappedRemoteData =
                    effectiveRemoteDataList.indexOfFirst { localData.fieldId == it.fieldId && localData.collectionId == it.collectionId }
                        .takeIf { it >= 0 }?.let { effectiveRemoteDataList.removeAt(it) }
                        ?.let {
                            val validate =
                                matchPredicate?.invoke(localData, it) ?: true
                            if (validate) it else null
                        }

                if (mappedRemoteData != null)
                    return@mapNotNull Pair(localData, mappedRemoteData)
            }
            return@mapNotNull null
        }.map { (local, remote) ->
            val field = fieldList.firstOrNull { field -> field.id == local.fieldId } ?: throw IllegalStateException("Can't get field data with ID of '${local.fieldId}' in this conflict resolver")
            // Without a label provider, or when it is unset, the field's own label is used.
            val label = labelResolver?.invoke(field, local, remote, localDataList, remoteDataList) ?: field.label
            Conflict.fromFormValues(label, local, remote)
        }
    }

    private fun showConflictDialog(conflicts: List<Conflict>, fm: FragmentManager) {
        ConflictResolverDialog.newInstance(conflicts).apply {
            // Not cancelable, so the dialog has to be closed through a result rather than
            // dismissed by back or an outside tap.
            isCancelable = false
            show(fm, "tag_conflict_resolver_dialog")
        }
    }

    // endregion

    // region Property methods

    fun setMatcher(callback: ((local: MaintenanceFormValue, remote: MaintenanceFormValue)-> Boolean)?) {
        matchPredicate = callback
    }

    fun setLabelProvider(callback: ((field: MaintenanceFormField, local: MaintenanceFormValue, remote: MaintenanceFormValue, localData: List<MaintenanceFormValue>, remoteData: List<MaintenanceFormValue>)->String)?) {
        labelResolver = callback
    }

    fun setResultListener(callback: ((List<MaintenanceFormValue>?)->Unit)?) {
        resultCallback = callback
    }

    // endregion
}
