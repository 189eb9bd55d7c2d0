/*
 * Shows a full-screen dialog that lists the antenna bands of one site survey, lets the user add,
 * edit and delete them, and uploads the whole list to the server. The attached context must
 * implement TriggerHost and AssetPositionCallbacks, and newInstance arguments supply the site,
 * survey id and part name. Once the view exists, loadAntennaProps fetches bands, antenna systems
 * and RATs, and only a successful load builds the band list. Adding and editing happen in
 * PortGroupFragment child dialogs. Closing with pending changes asks to synchronize, and a
 * successful upload clears the change flags, reports the list to OnBandsChangedListener and
 * dismisses.
 */
package app.portinfo

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HorizontalSpacingItemDecoration
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.PortGroupConfig
import id.mit.ineom.m.android.model.ChipsItem
import id.mit.ineom.mobile.android.util.DeviceUtils
import api.json.ApiClient
import api.json.ResponseParser
import app.site.SiteList.SiteInfo2
import app.ui4.ChipsAdapter2
import app.ui4.PortGroupAdapter
import app.ui.binding2.FragmentPortConfigBasicBinding
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showConfirmationFragmentDefaults
import app.dialog.showDialogDefaults
import app.callbacks3.ActivityDialogCallback
import app.callbacks3.AssetPositionCallbacks
import app.callbacks3.TriggerHost
import app.model5.AntennaProps
import app.model5.AntennaSystem
import app.model5.Rat
import org.json.JSONArray

class BandListFragment : AppCompatDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            siteProps: SiteInfo2,
            siteOperatorSurvey: Int,
            partName: String?
        ): BandListFragment {
            // The keys written here must match the ones onCreate reads. Because every key is
            // always put here, onCreate finds all three, though partName may still be a null
            // string.
            val args = Bundle()
            val fragment = BandListFragment()

            args.putParcelable("bundle.extra.siteinfo", siteProps)
            args.putString("bundle.extra.partName", partName)
            args.putInt("bundle.extra.surveyId", siteOperatorSurvey)

            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewBinding: FragmentPortConfigBasicBinding
    private lateinit var mContext: Context

    /**
     * activityCallback and vellaRioListener both hold the same attached context, set in onAttach.
     */
    private var activityCallback: TriggerHost? = null
    private var vellaRioListener: AssetPositionCallbacks? = null
    private var siteInfo: SiteInfo2? = null
    private var surveyId: Int? = null
    private var partName: String? = null
    private var adapter: PortGroupAdapter? = null
    /**
     * Stays null until a load succeeds with "antenna_props_data". Many actions fall back on that
     * null: the back path confirms and then just dismisses, and no list adapter is made.
     */
    private var portGroups: MutableList<AntennaProps>? = null

    /**
     * Set only by removePortGroup and cleared after a successful upload. Other edits are detected
     * through each band's isChangeDetected flag in onDoneClicked.
     */
    private var dataChanged = false
    private var listener: OnBandsChangedListener? = null
    /**
     * Position chosen by computeBandLabel for the next added band. Null means addPortGroup appends
     * to the end.
     */
    private var insertIndex : Int? = null

    /**
     * antennaSystems and ratList are only filled from the load response and are passed to the
     * PortGroupFragment forms.
     */
    private var antennaSystems : ArrayList<AntennaSystem>? = null
    private var ratList : ArrayList<Rat>? = null
    private var portConfigs: List<PortGroupConfig> = ArrayList()

    interface OnBandsChangedListener {
        fun onBandsChanged(bands: List<AntennaProps>)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both interfaces are required; any other host fails fast here, before any view work.
        if (context is TriggerHost && context is AssetPositionCallbacks) {
            activityCallback = context as TriggerHost
            vellaRioListener = context
            this.mContext = context
        } else {
            throw IllegalStateException("Activity must implements BaseActivityCallback and VellaRioListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A key that is absent leaves its field null. This matters for surveyId, which is sent as
        // a request parameter.
        arguments?.let { bundle ->
            siteInfo = if (bundle.containsKey("bundle.extra.siteinfo")) bundle.getParcelable<Parcelable>("bundle.extra.siteinfo")!! as SiteInfo2
            else null

            surveyId = if (bundle.containsKey("bundle.extra.surveyId")) bundle.getInt("bundle.extra.surveyId")
            else null

            partName = if (bundle.containsKey("bundle.extra.partName")) bundle.getString("bundle.extra.partName")
            else null
        }

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // The dialog window exists by this point, so its flags and status bar colour can be set
        // before the content is inflated.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.statusBarColor = resources.getColor(ColorResources.colorPrimaryDark)

        viewBinding = FragmentPortConfigBasicBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Only the key-up of Back is consumed, so Back runs the same close logic as the back
        // button instead of dismissing directly. Every other key is left to default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onDoneClicked()
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the dialog window to fill the screen on each start, on top of the full-screen
        // theme set in onCreate.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInfoFields()
    }

    // MARK - listener

    fun setListener(listener: OnBandsChangedListener) {
        this.listener = listener
    }



    // MARK - setup

    private fun setupInfoFields() {
        viewBinding.vellaRioTitle.text = "${siteInfo?.siteId}_${siteInfo?.siteName}"
        viewBinding.ticketNumber.text = siteInfo?.ticketNumber
        viewBinding.assetBlockTitle.text = partName

        setupButtons()
        // Starts the network load. The band list is not built here but in the load's success
        // callback.
        loadAntennaProps()
        setupFlagChips()
    }



    private fun setupFlagChips() {
        val siteFlags = siteInfo?.siteOperatorFlags

        // Without flags the chip row is never given an adapter or layout manager.
        if (siteFlags.isNullOrEmpty()) {
            return
        }

        val siteFlagChips: ArrayList<ChipsItem> = ArrayList()

        siteInfo?.siteOperatorFlags!!.forEach { item ->
            val chipsItem = ChipsItem(item.name)
            chipsItem.useIcon = false
            siteFlagChips.add(chipsItem)
        }

        setupChips(siteFlagChips)
    }


    private fun setupChips(chipsItems: ArrayList<ChipsItem>) {
        val recyclerView = viewBinding.siteFlagsRecycler
        val chipsAdapter = ChipsAdapter2(chipsItems)
        val margin = DeviceUtils.dpToPx(mContext, 6)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = chipsAdapter
        // Index 0 puts the spacing decoration first among any decorations on this recycler.
        recyclerView.addItemDecoration(HorizontalSpacingItemDecoration(margin, margin), 0)
    }

    private fun setupButtons() {
        viewBinding.fabAdd.setOnClickListener { openAddBandDialog() }

        viewBinding.saveState.setOnClickListener { confirmSynchronize() }
        viewBinding.backState.setOnClickListener { onDoneClicked() }
    }

    private fun setupRecyclerView() {
        // When portGroups is null, no adapter is created and the recycler is given a null adapter.
        // The empty state then shows.
        val adapter = portGroups?.let { PortGroupAdapter(it) }.also {
            this.adapter = it

            it?.setDataListener { portGroup ->
                editPortGroup(portGroup)
            }

            // The listener receives a list position, which is later passed unchanged to
            // removePortGroup after the user confirms.
            it?.setGroupListener { position ->
                portGroups?.let { data ->
                    confirmDelete(position)
                }
            }
        }

        val layoutManager = LinearLayoutManager(requireActivity())

        viewBinding.portsListRecycler.adapter = adapter
        viewBinding.portsListRecycler.layoutManager = layoutManager

        updateEmptyState()
    }

    // MARK - data processing

    private fun onDoneClicked() {
        // Trace: if bands loaded, none flagged and dataChanged is false, the dialog simply closes.
        // A null list yields a null result, so it goes to confirmSynchronize, which then only
        // dismisses.
        val isChangesDetected = portGroups?.filter{ it.isChangeDetected }

        if (isChangesDetected != null && isChangesDetected.isEmpty() && !dataChanged) {
            dialog?.dismiss()
        } else {
            confirmSynchronize()
        }
    }




    private fun serializePortGroups(): String {
        val gson = Gson()
        return gson.toJson(portGroups)
    }


    private fun clearChangedFlags() {
        // Runs after a successful upload so the next close with no further edits closes without
        // prompting.
        portGroups?.forEach { it.isChangeDetected = false }
    }

    // MARK - actions

    private fun addPortGroup(portGroup: AntennaProps) {
        // isDuplicateBand returns false on a conflict, so this branch shows the error and nothing
        // is added.
        if (!isDuplicateBand(portGroup)) {
            showDialogDefaults(requireActivity(), AlertOption("Can't add band", "There is band which have same frequency and technology"), AlertType.ERROR)
            return
        }
        // The index from the last computeBandLabel call keeps the list in band-number order when a
        // gap was filled.
        if (insertIndex == null) portGroups?.add(portGroup) else portGroups?.add(insertIndex!!, portGroup)
        adapter?.notifyDataSetChanged()
        updateEmptyState()
    }

    // True when no band of the same system shares a checked RAT value with the given band
    private fun isDuplicateBand(portGroup: AntennaProps): Boolean {
        val isSameBeam: MutableList<Boolean> = mutableListOf()

        // Bands with a null system compare as an empty string. Systems match case-insensitively.
        portGroups?.map { Pair(it.system ?: "", it.rat) }?.forEach{
            Log.d("COMPARE_PROCESS","${it.first} compare with ${portGroup.system}")
            if  (it.first.equals(portGroup.system, true)){
                // Trace: an existing band of system "A" has checked values {x, y} and the new
                // band, of system "a", has {y}. The intersection {y} has size 1, so false is
                // recorded.
                val existingRat = it.second?.filter { it.isChecked }?.map{ it.value }
                val newRat = portGroup.rat?.filter{it.isChecked}?.map{it.value} ?: emptyList()
                val compareRat = existingRat?.intersect(newRat.toSet())
                Log.d("COMPARE_PROCESS","${existingRat} compare with ${newRat} = ${compareRat}")

                // An existing band whose RAT list is null gives a null intersection, counted as
                // size 0, so it never conflicts.
                isSameBeam.add((compareRat?.size ?: 0) < 1)
            }
        }

        Log.d("COMPARE_PROCESS", isSameBeam.toString())
        if (isSameBeam.contains(false)){
            return false
        }
        return true
    }

    private fun removePortGroup(deletedIndex: Int) {
        // The deleted index is the adapter position captured when delete was tapped. The whole
        // list is refreshed afterwards, not just the removed row.
        portGroups?.removeAt(deletedIndex)
        adapter?.notifyDataSetChanged()
        dataChanged = true
    }

    private fun editPortGroup(portGroup: AntennaProps) {
        val viewForm = PortGroupFragment.newPreviewInstance(portGroup, antennaSystems, ratList, true)

        // The form reports the band's previous label and the edited values. The first band whose
        // label equals the old label is updated.
        viewForm.setSubmitListener { old, new ->
            var idx: Int? = portGroups?.let {
                val oldAssetPortGroup = it.firstOrNull { item -> item.label == old }

                if (oldAssetPortGroup != null) {
                    // Fields are copied onto the existing object rather than swapping in a new
                    // one, so the list keeps the same element and only that row needs notifying.
                    oldAssetPortGroup.apply {
                        label = new.label
                        system = new.system
                        isMultiBeam = new.isMultiBeam
                        technology = new.technology
                        rat = new.rat
                        beamDetail = new.beamDetail
                        eTilting = new.eTilting
                        isChangeDetected = new.isChangeDetected
                    }
                }

                it.indexOf(oldAssetPortGroup)
            }

            if (idx != null) {
                adapter?.notifyItemChanged(idx)
            }
        }

        viewForm.show(childFragmentManager, viewForm.tag)
    }

    // Label for a new band: a missing number in the band sequence, otherwise "Band 1" or the number after the last band
    private fun computeBandLabel(): String {
        // insertIndex is reset first so a stale gap position from an earlier call cannot be
        // reused.
        var bandLabel = ""
        insertIndex = null
        portGroups?.forEachIndexed { index, data ->
            val bandNumber = data.label?.split(" ")?.lastOrNull()?.toInt()
            if (index < portGroups!!.size - 1) {
                val nextBandNumber = portGroups!![index + 1].label?.split(" ")?.lastOrNull()?.toInt() ?: 0
                // Trace with labels "Band 1", "Band 2" and "Band 4": at index 1, 2 minus 4 is -2,
                // not -1. The label becomes "Band 3" with insertIndex 2. Each later gap overwrites
                // an earlier one, so the last gap found wins.
                if ((if (bandNumber != null) bandNumber - nextBandNumber else 0) != -1) {
                    val missingNumber = bandNumber?.plus(1)
                    bandLabel = "Band $missingNumber"
                    Log.d("BAND_SEQUENCE", "return value: $bandLabel")
                    insertIndex = missingNumber?.let { index + 1 }
                }
            }
        }
        val firstBandNumber = portGroups?.firstOrNull()?.label?.split(" ")?.lastOrNull()?.toInt()
        val lastBandNumber = portGroups?.lastOrNull()?.label?.split(" ")?.lastOrNull()?.toInt()
        // Traces when no gap was found: an empty list gives a null first number, so the result is
        // "Band 1". "Band 1", "Band 2" gives "Band 3". "Band 2", "Band 3" gives "Band 1" with a
        // null insertIndex, so it is appended.
        if (bandLabel==""){
            bandLabel = if (firstBandNumber != 1){
                "Band 1"
            } else{
                "Band ${lastBandNumber?.plus(1)}"
            }
        }
        Log.d("BAND_SEQUENCE", "return value else: $bandLabel")
        return bandLabel
    }

    // MARK - visuals

    private fun updateEmptyState() {
        // Also refreshes the band count text, so it is called after each load result and after
        // each add.
        val state = !portGroups.isNullOrEmpty()

        viewBinding.emptyMessageContainer.visibility = if (state) android.view.View.GONE else android.view.View.VISIBLE
        viewBinding.contentContainer.visibility = if (state) android.view.View.VISIBLE else android.view.View.GONE
        viewBinding.linkAddPorts.text = "${portGroups?.size} Band(s)"
    }

    // MARK - dialogs

    private fun openAddBandDialog() {
        // Must run before the form is created, since it also sets the insertIndex that
        // addPortGroup uses when the form submits.
        val bandLabel = computeBandLabel()
        // Null lookup lists are replaced by empty ones, so the add form can open even before they
        // load.
        val portGroupFormFragment = PortGroupFragment.newInstance(bandLabel, antennaSystems ?: ArrayList(), ratList?: ArrayList())
        portGroupFormFragment.setChangeListener { value -> addPortGroup(value) }
        portGroupFormFragment.show(childFragmentManager, portGroupFormFragment.tag)
    }

    /**
     * The activity passed in must implement ActivityDialogCallback, or the cast in this
     * constructor throws.
     */
    inner class SynchronizeCallback(activity: FragmentActivity?) : LoadingResponseHandler(activity as ActivityDialogCallback) {

        override fun onFailure(arg0: Int, arg1: Array<Header?>?, arg2: ByteArray?, arg3: Throwable?) {
            super.onFailure(arg0, arg1, arg2, arg3)
        }

        override fun onSuccess(arg0: Int, arg1: Array<Header?>?, arg2: ByteArray?) {
            super.onSuccess(arg0, arg1, arg2)

            // Reset happens only on success. A failed upload keeps every change pending, so the
            // next close prompts again.
            dataChanged = false
            clearChangedFlags()
            // The listener is only told about uploaded lists, and only when portGroups is not
            // null.
            portGroups?.let { listener?.onBandsChanged(it) }

            dismiss()
        }

    }

    private fun synchronizeAntennaProps() {
        // With nothing loaded there is nothing to upload, so confirming just closes the dialog.
        if (portGroups == null) {
            dismiss()
            return
        }
        val params = ApiClient.buildCommonParams(requireActivity())

        params.put("siteoperatorassetsurvey_id", surveyId)
        // The whole band list is sent each time, not only changed bands. Gson output is re-parsed
        // into a JSONArray for the request parameters.
        params.put("props", JSONArray(serializePortGroups()))

        ApiClient.getRequest("asset_synchronize_antenna_props.json", params, SynchronizeCallback(requireActivity()))
    }

    private fun confirmSynchronize() {
        showConfirmationFragmentDefaults(this, { option ->
            option.title = getString(StringResourceIds.band_synchronize_title)
            option.message = getString(StringResourceIds.band_synchronize_confirmation_message)
        }) {
            synchronizeAntennaProps()
        }
    }

    private fun confirmDelete(deletedIndex: Int) {
        showConfirmationFragmentDefaults(this, { option ->
            option.title = getString(StringResourceIds.band_delete_title)
            option.message = getString(StringResourceIds.band_delete_confirmation_message)
        }) {
            removePortGroup(deletedIndex)
        }
    }

    // MARK - networking

    private fun loadAntennaProps() {
        val params = ApiClient.buildCommonParams(requireActivity())
        params.put("siteoperatorassetsurvey_id", surveyId)

        // Passing null here gives this handler no activity callback, unlike SynchronizeCallback.
        ApiClient.getRequest("asset_get_antenna_props.json", params, object : LoadingResponseHandler(null) {

            override fun onFailure(arg0: Int, arg1: Array<Header>?, arg2: ByteArray?, arg3: Throwable?) {
                super.onFailure(arg0, arg1, arg2, arg3)
                // On failure the loading placeholder is hidden and the empty state shows with
                // whatever list was held.
                viewBinding.shimmerGeneralList.root.visibility = View.GONE
                updateEmptyState()
            }

            override fun onStart() {
                super.onStart()
                viewBinding.emptyMessageContainer.visibility = View.GONE
                viewBinding.shimmerGeneralList.root.visibility = View.VISIBLE
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                // The body is decoded as UTF-8 and handed to ResponseParser. A null result fails
                // the has check below, and that failure is caught.
                val jsonObject = ResponseParser.parseResponse(requireActivity(), String(responseBody!!, Charsets.UTF_8))


                try {
                    // Each key present replaces its field, and an absent key leaves the previous
                    // value.
                    if (jsonObject!!.has("antenna_props_data")) {
                        val type = object : TypeToken<ArrayList<AntennaProps>>() {}.type
                        val portGroups = Gson().fromJson<Any>(jsonObject.getJSONArray("antenna_props_data").toString(), type) as ArrayList<AntennaProps>
                        this@BandListFragment.portGroups = portGroups
                        Log.d("PORT_CONFIG", portGroups.toString())
                    }
                    if (jsonObject.has("antennasystem_data")) {
                        val type = object : TypeToken<ArrayList<AntennaSystem>>() {}.type
                        antennaSystems = Gson().fromJson<Any>(jsonObject.getJSONArray("antennasystem_data").toString(), type) as ArrayList<AntennaSystem>
                        Log.d("PORT_CONFIG", antennaSystems.toString())

                    }
                    if (jsonObject.has("rat_data")) {
                        val type = object : TypeToken<ArrayList<Rat>>() {}.type
                        ratList = Gson().fromJson<Any>(jsonObject.getJSONArray("rat_data").toString(), type) as ArrayList<Rat>
                        Log.d("PORT_CONFIG", ratList.toString())

                    }
                    viewBinding.shimmerGeneralList.root.visibility = View.GONE
                    viewBinding.bandInfoContainer.visibility = View.VISIBLE
                    // The band list is only built here, once, after all three lookups have been
                    // read.
                    setupRecyclerView()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }




}
