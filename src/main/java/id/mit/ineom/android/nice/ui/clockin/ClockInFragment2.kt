/*
 * Shows one schedule's details in a bottom sheet and lets the user clock in or out of it with a
 * device location. onCreate reads the arguments packed by newInstance, and onViewCreated builds
 * the detail rows, works out whether the clock-in window is closed and wires the submit button. A
 * tap goes through the location-enabled check, a confirmation dialog and requestClockInLocation,
 * which falls back to requestClockOutLocation when passive updates stop, then to submitClockIn or
 * submitClockOut, which pass coordinates to the view model. observeViewModel turns the view
 * model's results into dialogs, and after a clock-in it starts location sharing until the
 * schedule's end time. locationClient and loadingDialog are shared by all these steps, so each
 * request or submission stops the previous tracking first.
 */
package id.mit.ineom.android.nice.ui.clockin

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.picker.LoadingDialog
import app.dialog.showConfirmationFragment
import app.dialog.showErrorFragmentBuilder
import app.dialog.showSuccessFragment
import app.discuss.dpToPx
import app.common.formatDate
import app.discuss.setBackgroundTintRes
import app.discuss.setGone
import app.discuss.showToast
import app.factory.ClockInViewModelFactory
import app.location.LocationHelper
import app.location.LocationListener2
import app.model4.GeneralExpandableListChild
import app.model4.Resource
import app.model4.ScheduleData
import app.res3.ColorResources
import app.ui.binding2.DialogScheduleDetailBinding
import app.ui.sheet.BottomSheetBaseFragment
import app.ui5.TicketDetailAdapter
import app.ui5.Timezone
import api.json.PrefsHelper
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.service.LocationShareService
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.ServiceUtils
import id.mit.ineom.m.android.nice.eventpage.notification.LocationUpdateCancelReceiver
import id.mit.ineom.m.android.nice.eventpage.notification.NotificationHelper
import location.FusedLocationProvider
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ClockInFragment2 : BottomSheetBaseFragment<DialogScheduleDetailBinding>() {

    /**
     * The factory lambda runs on first access, so viewModel must not be read before the fragment
     * is attached, because requireContext() throws otherwise.
     */
    private val viewModel: ClockInViewModel by viewModels { ClockInViewModelFactory(requireContext()) }

    private var loadingDialog: LoadingDialog? = null
    private var event: ScheduleData? = null
    /**
     * Set in onViewCreated when the current time is outside the schedule's start and end. It
     * blocks only clock-in, not clock-out.
     */
    private var isClockInClosed: Boolean = false
    private var isHistory: Boolean = false
    /**
     * Kept as the raw argument string and converted with toInt() at submission time; a null appId
     * is sent as -1.
     */
    private var appId: String? = null
    /**
     * Called after both a successful clock-in and a successful clock-out.
     */
    private var onClockedInListener: (() -> Unit)? = null
    /**
     * Created in onCreate. It is stopped in onDestroy and before every new location request or
     * submission.
     */
    private var locationClient: LocationHelper? = null

    /**
     * Tracking stops before submitting, so later location callbacks cannot send a second clock-in.
     * Nothing is sent when event is null.
     */
    private fun submitClockIn(latitude: Double, longitude: Double) {
        locationClient?.stopTracking()
        event?.let { viewModel.eventClockIn(appId?.toInt() ?: -1, it.scheduleId, latitude, longitude) }
    }

    private fun submitClockOut(latitude: Double, longitude: Double) {
        locationClient?.stopTracking()
        event?.let { viewModel.eventClockOut(appId?.toInt() ?: -1, it.scheduleId, latitude, longitude) }
    }

    private fun initLoadingDialog() {
        loadingDialog = LoadingDialog(requireContext())
    }

    /**
     * Checks only whether system location is switched on, not whether the app holds location
     * permission.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Shared failure path for every location callback error: it closes the loading dialog and
     * stops updates before showing the error.
     */
    private fun showLocationError() {
        loadingDialog?.dismiss()
        locationClient?.stopTracking()
        showErrorFragmentBuilder(builder = {
            message = getString(StringResourceIds.text_clock_in_location_failed)
        })
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so this must run from onViewCreated or
     * later. IDLE results are ignored.
     */
    private fun observeViewModel() {

        viewModel.clockInResult.observe(viewLifecycleOwner){ result ->

            when (result.status) {
                Resource.Status.IDLE -> Unit
                Resource.Status.LOADING -> {
                    // Comparing with false skips the call when the dialog is already showing or
                    // loadingDialog is null.
                    if (loadingDialog?.isShowing == false) {
                        loadingDialog?.show()
                    }
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog?.dismiss()
                    showSuccessFragment(builder = {
                        message = getString(StringResourceIds.text_clock_in_success)
                    }, onConfirm = {
                        dismiss()
                    })
                    // A null endTime becomes "", which makes showSuccessAndRecord return at once,
                    // so location sharing is not started.
                    showSuccessAndRecord(event?.endTime ?: "")
                    // The listener fires right after the success dialog is shown, without waiting
                    // for the user to confirm it.
                    onClockedInListener?.invoke()
                }
                Resource.Status.ERROR -> {
                    loadingDialog?.dismiss()
                    showErrorFragmentBuilder(builder = {
                        message = getString(StringResourceIds.text_clock_in_failed)
                    })
                }
            }
        }

        viewModel.clockOutResult.observe(viewLifecycleOwner){ result ->
            when (result.status) {
                Resource.Status.IDLE -> Unit
                Resource.Status.LOADING -> {
                    if (loadingDialog?.isShowing == false) {
                        loadingDialog?.show()
                    }
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog?.dismiss()
                    // Ends the location sharing that showSuccessAndRecord started after clock-in.
                    NotificationHelper.stopLocationSharing(requireContext(), 1)
                    showSuccessFragment(builder = {
                        message = getString(StringResourceIds.text_clock_out_success)
                    }, onConfirm = {
                        dismiss()
                    })
                    onClockedInListener?.invoke()
                }
                Resource.Status.ERROR -> {
                    loadingDialog?.dismiss()
                    showErrorFragmentBuilder(builder = {
                        message = getString(StringResourceIds.text_clock_out_failed)
                    })
                }
            }

        }
    }

    /**
     * Serves both directions: isClockedIn true submits a clock-out, false a clock-in. This is the
     * first attempt and uses passive updates.
     */
    private fun requestClockInLocation(isClockedIn: Boolean) {
        locationClient?.stopTracking()

        var provider = FusedLocationProvider.create(activity)
        provider.setInterval(15000L)
        provider.setFastestInterval(17000L)
        provider.setMinAccuracy(500f)
        locationClient?.setTracker(provider)

        locationClient?.startPassiveUpdates(object : LocationListener2 {
            override fun onError(e: Exception, status: Int) {
                showLocationError()
            }

            override fun onStart() {}

            // When passive updates stop, the location settings screen is opened and the same
            // direction is retried through network updates.
            override fun onStop() {
                if (isAdded && activity != null) {
                    DeviceUtils.openLocationSettings(activity)

                    requestClockOutLocation(isClockedIn)


                }
            }

            override fun onPermissionDenied() {
                showLocationError()
            }

            override fun onLocation(location: Location) {
                // Only fixes with accuracy of 500 or better are submitted. For example, a fix with
                // accuracy 620 is ignored and tracking continues.
                if (location.accuracy <= 500f) {
                    if (isClockedIn) {
                        submitClockOut(location.latitude, location.longitude)
                    } else {
                        submitClockIn(location.latitude, location.longitude)
                    }
                }
            }

            // A last known location closes the loading dialog and stops tracking without
            // submitting. It is only handed to DeviceUtils.updateLocation while the fragment is
            // attached.
            override fun onLastLocation(location: Location) {
                loadingDialog?.dismiss()
                locationClient?.stopTracking()

                if (isAdded && activity != null) {
                    DeviceUtils.updateLocation(activity, location)
                }
            }
        })
    }

    /**
     * Second attempt, reached from the passive onStop above. Here onStop reports an error instead
     * of falling back again, so there is no loop.
     */
    private fun requestClockOutLocation(isClockedIn: Boolean) {
        locationClient?.stopTracking()

        var provider = FusedLocationProvider.create(activity)
        provider.setInterval(150000000L)
        provider.setFastestInterval(150002000L)
        provider.setMinAccuracy(500f)
        locationClient?.setTracker(provider)

        locationClient?.startNetworkUpdates(object : LocationListener2 {
            override fun onError(e: Exception, status: Int) {
                showLocationError()
            }

            override fun onStart() {}

            override fun onStop() {
                showLocationError()
            }

            override fun onPermissionDenied() {
                showLocationError()
            }

            // Unlike the passive path, there is no accuracy check, so the first fix delivered is
            // submitted.
            override fun onLocation(location: Location) {
                    if (isClockedIn) {
                        submitClockOut(location.latitude, location.longitude)
                    } else {
                        submitClockIn(location.latitude, location.longitude)
                    }
            }

            override fun onLastLocation(location: Location) {
                loadingDialog?.dismiss()
                locationClient?.stopTracking()

                if (isAdded && activity != null) {
                    DeviceUtils.updateLocation(activity, location)
                }
            }
        })
    }

    /**
     * Builds a new adapter and layout manager each time it is called, replacing any list already
     * shown.
     */
    private fun setupItems(itemList: ArrayList<GeneralExpandableListChild>) {
        binding.contentRecycler.apply {
            val adapter = TicketDetailAdapter(context, itemList)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    /**
     * On confirm, the loading dialog stays open through the location request until a result, a
     * last location or an error dismisses it.
     */
    private fun showClockConfirmation(isClockedIn: Boolean) {
        showConfirmationFragment(builder = {
            title = getString(if (isClockedIn) StringResourceIds.clock_out else StringResourceIds.clock_in)
            message = getString(if (isClockedIn) StringResourceIds.text_do_you_want_to_clock_out else StringResourceIds.text_do_you_want_to_clock_in)
        }, onConfirm = {
            loadingDialog?.show()
            requestClockInLocation(isClockedIn)
        })
    }

    /**
     * The arguments are read here so that event, appId and isHistory are ready before
     * onViewCreated uses them. event stays null if the bundle lacks it.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        arguments?.let {
            appId = it.getString("app_id")
            event = it.getParcelable("event")
            isHistory = it.getBoolean("is_history")
        }
        locationClient = LocationHelper(requireContext())
    }

    /**
     * Stops location updates so that no callback reaches this fragment after it is destroyed.
     */
    override fun onDestroy() {
        locationClient?.stopTracking()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): DialogScheduleDetailBinding {
        return DialogScheduleDetailBinding.inflate(inflater, container, false )
    }

    fun setOnClockedInListener(listener: (() -> Unit)) {
        onClockedInListener = listener
    }

    /**
     * endTimeDate holds epoch seconds as text. For example, "1000" becomes Date(1000000) in
     * milliseconds. The two preference flags are set before the service starts, and the
     * cancellation is scheduled for the formatted end date and time. The !! operators require both
     * DeviceUtils format calls to return non-null.
     */
    fun showSuccessAndRecord(endTimeDate: String) {
        if (endTimeDate=="") return; //to skip if clockout time not eixst
        val endTimeDateF = Date((endTimeDate.toLong() * 1000))
        val endTimeF = DeviceUtils.formatTime(endTimeDateF)
        val endDateF = DeviceUtils.formatDayDate(endTimeDateF)


        // The location settings screen opens only while the fragment has an activity.
        activity?.let {
            DeviceUtils.openLocationSettings(activity)

        }

        PrefsHelper.putBoolean(context,"IS_LOCATION_SHARING_ACTIVE", true)

        PrefsHelper.putBoolean(context, "is_tracking_clockin_active", true)
        startLocationService()

        LocationUpdateCancelReceiver.scheduleCancel(requireContext(),endDateF!!,endTimeF!!,1)
        Toast.makeText(context, StringResourceIds.location_sharing_started_message, Toast.LENGTH_LONG).show()
    }

    /**
     * The loading dialog and observers are set up before the button listener, so a result can
     * never arrive with no dialog or observer in place.
     */
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        initLoadingDialog()
        observeViewModel()

        event?.let { ev ->
            val start = ev.startTime?.let { Date(it.toLong() * 1000L).formatDate("HH:mm") }
            val end = ev.endTime?.let { Date(it.toLong() * 1000L).formatDate("HH:mm") }
            val time = "$start - $end"
            val date = ev.startTime?.let { Date(it.toLong() * 1000L).formatDate("dd MMM yyyy") }
            // Uses the device's default time zone. The label is empty when Timezone.fromId finds
            // no match.
            val tzId = TimeZone.getDefault().id
            val tz = Timezone.fromId(tzId) ?: ""
            val dateTime = "$time $tz"

            val items = arrayListOf(

                GeneralExpandableListChild("","Name",ev.name),
                GeneralExpandableListChild("","POI",ev.poi),
                GeneralExpandableListChild("","Date",date),
                GeneralExpandableListChild("","Time",dateTime)

            )

            // Clock-in rows appear only when the schedule already carries those values, as in a
            // history view.
            if (ev.clockInLat != null && ev.clockInLong != null) {
                items.add(GeneralExpandableListChild("", "Clock-In Location", "${ev.clockInLat}, ${ev.clockInLong}"))
            }

            if (ev.clockInTime != null) {
                items.add(GeneralExpandableListChild("", "Clock-In Time", "${ev.clockInTime?.let { Date(it.toLong() * 1000L).formatDate("dd MMM yyyy HH:mm") }} $tz"))
            }

            setupItems(items)

            // The current time is converted to seconds to match the epoch-second start and end
            // times. A missing endTime counts as 0, so any later time marks the window closed.
            val timeNow = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            // Example: timeNow 5000 with start 4000 and end 4500 exceeds the end, so clock-in is
            // closed and the button is greyed out.
            if (timeNow > (ev.endTime?.toLong() ?: 0L) || timeNow < (ev.startTime?.toLong() ?: 0L)) {
                isClockInClosed = true
                binding.submitButton.setBackgroundTintRes(ColorResources.lightGreyComponentII)
            }

            // History mode hides the button, retitles the sheet and adds 32dp of bottom padding in
            // its place.
            if (isHistory) {
                binding.submitButton.setGone()
                binding.dialogTitle.setText(getString(StringResourceIds.text_detail))
                binding.contentRecycler.setPadding(0,0,0, 32.dpToPx(requireContext()))
            }

            // A null isClockedIn is treated as not clocked in, so the button reads clock in.
            binding.submitButton.text = getString(if (ev.isClockedIn == true) {
                StringResourceIds.clock_out
            } else {
                StringResourceIds.clock_in
            })
        }

        binding.submitButton.setOnClickListener {

            // Only blocks when isClockedIn is exactly false. A true or null value passes, so
            // clock-out still works after the window closes.
            if (isClockInClosed && event?.isClockedIn == false) {
                showToast(getString(StringResourceIds.text_clock_in_unavailable))
                return@setOnClickListener
            }

            // When location is off, the user is sent to settings and must tap again afterwards. No
            // request is queued.
            if (!isLocationEnabled()) {
                DeviceUtils.openLocationSettings(activity)
            } else {
                showClockConfirmation(event?.isClockedIn == true)
            }
        }
    }

    /**
     * The service is started only if one is not already running under its class name. On Android O
     * and above it is started as a foreground service.
     */
    private fun startLocationService() {
        if (!ServiceUtils.isServiceRunning(context, LocationShareService::class.java.name)) {
            val serviceIntent = Intent(context, LocationShareService::class.java)
            serviceIntent.putExtra("IS_TRACKING_CLOCKIN", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context?.startForegroundService(serviceIntent)
            } else {
                context?.startService(serviceIntent)
            }
        }
    }

    companion object Factory {
        /**
         * Packs the values under the same keys that onCreate reads back.
         */
        fun newInstance(appId: String?, item: ScheduleData, isHistory: Boolean) : ClockInFragment2 {
            return ClockInFragment2().apply {
                arguments = Bundle().apply {
                    putString("app_id", appId)
                    putParcelable("event", item)
                    putBoolean("is_history", isHistory)
                }
            }
        }
    }
}
