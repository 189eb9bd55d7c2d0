/*
 * Exposes cold flows for the device's current cell identity and location, each built with
 * callbackFlow so that listeners are registered when collection starts and removed in awaitClose
 * when it ends. The cell identity flow merges two telephony sources into one string.
 * getCurrentLocation runs a GPS tracker through LocationHelper and switches to a fused tracker
 * once GPS stops. getCurrentLocationV2 uses the Play Services fused client directly. The private
 * listener factory is shared by both trackers so their fixes land in the same producer scope.
 */
package id.mit.ineom.mobile.android.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.telephony.CellInfo
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import app.location.LocationHelper
import app.location.LocationListener2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import id.mit.ineom.android.obj.TelephonyStateListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import location.FusedLocationProvider
import location.GpsLocationProvider
import telephony.CellInfoUtils.appendCellId
import telephony.CellInfoUtils.cellIdOf
import telephony.CellInfoUtils.cellInfoToString
import telephony.CellInfoUtils.cellLocationOf

object LocationUtils {

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getCurrentCgiStr(context: Context, includeGenerationNumber : Boolean) : Flow<String?> {
        return callbackFlow {
            // Both flows replay their latest value, and combine emits nothing until each has
            // emitted once. After that, the cell-info-list value in flow wins and flow2 is used
            // only while flow holds null.
            val flow  = MutableSharedFlow<String?>(replay = 1)
            val flow2 = MutableSharedFlow<String?>(replay = 1)
            val cgiFlow = combine(flow, flow2) { flow1Value, flow2Value ->
                flow1Value ?: flow2Value
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val cellIdX = if (tm == null) 0 else cellIdOf(cellLocationOf(tm))
            val psl = object : TelephonyStateListener(context, tm, cm) {
                override fun onDataConnectionState(status: String?) {}
                override fun onCallState(state: Int) {}
                override fun onServiceState(stateString: String?, networkType: String?) {}
                override fun onSignalStrength(rssi: Float) {}

                @SuppressLint("MissingPermission", "HardwareIds")
                override fun onCellInfo(networkOperator: String?, mcc: String?, mnc: String?, cellRNCID: Int,
                                        lac: Int, cellID: Int, cellPSC: Int) {
                    // Builds the identity from the listener's separate fields, e.g. mcc "510", mnc
                    // "10", lac 1234, cellID 5678 gives "510-10-1234-5678".
                    val cgi = "$mcc-$mnc-$lac-$cellID"
                    val s   = if (!includeGenerationNumber) cgi
                        else appendCellId(cgi, cellIdX)
                    flow2.tryEmit(s)
                }

                override fun onCellInfoChanged(cellInfo: List<CellInfo?>?) {
                    // Below Android S the cell list arrives through this listener. From S onward
                    // the TelephonyCallback below feeds flow instead, so only one source writes to
                    // it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        val s = try {
                                    if (cellInfo != null) {
                                        val cgi = cellInfoToString(cellInfo, true)
                                        if (cgi == null || !includeGenerationNumber) cgi
                                        else appendCellId(cgi, cellIdX)
                                    } else null
                                } catch (e : java.lang.Exception) { e.printStackTrace(); null }
                        flow.tryEmit(s)
                    }
                }
                override fun onCellInfos(neighboringList: MutableList<CellInfo>?) {}
                override fun onDataActivityName(desc: String?) {}
            }

            psl.startListening()
            val tcl = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) null else object : TelephonyCallback(), TelephonyCallback.CellInfoListener {
                @SuppressLint("MissingPermission", "HardwareIds")
                override fun onCellInfoChanged(cellInfo: List<CellInfo>) {
                    val cgi = cellInfoToString(cellInfo, true)
                    val s   = if (cgi == null || !includeGenerationNumber) cgi
                        else appendCellId(cgi, cellIdX)
                    flow.tryEmit(s)
                }
            }
            // Callbacks are delivered on the context's main executor, and registration happens
            // only when the S+ callback exists.
            if(tcl != null) tm?.registerTelephonyCallback(context.mainExecutor, tcl)

            // The job runs inside the producer scope, so it is cancelled along with the flow and
            // needs no explicit cancellation.
            val collectionJob = launch {
                cgiFlow.collect {
                    send(it)
                }
            }

            // Undoes both registrations made above; without this the listener and callback would
            // keep holding the context after the collector leaves.
            awaitClose {
                psl.stopListening()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && tm != null && tcl != null)
                    tm.unregisterTelephonyCallback(tcl)
            }
        }
    }

    /**
     * Flow for current location (GPS provider first, then fused provider)
     */
    fun getCurrentLocation(activity: Activity): Flow<Location> = callbackFlow {
        val ref  = activity
        val lh = LocationHelper(ref)
        // The GPS tracker is configured before it becomes the helper's tracker, and passive
        // updates start only after that.
        val gps = GpsLocationProvider.create(ref)
        gps.setProvider(LocationManager.GPS_PROVIDER)
        gps.setMinAccuracy(50f)
        gps.setMinTime(17_000)
        gps.setLastFixTime(19_000)
        // Records which tracker is active, so the fallback block below runs at most once.
        var pl: Any = gps
        lh.tracker = gps
        // When the GPS listener reports stop, the helper stops, swaps in a fused tracker and
        // restarts with network updates. The new listener gets no stop callback, so no further
        // switch can follow.
        lh.startPassiveUpdates(createLocationCallback(this, lh, ref) {
            // Fall back to the fused provider once the GPS tracking stops
            if (pl !is FusedLocationProvider) {
                val fused = FusedLocationProvider.create(ref)
                fused.setMinTime(1_500_000_00)
                fused.setLastFixTime(1_500_020_00)
                fused.setMinAccuracy(50f)
                pl = fused
                lh.stopTracking()
                lh.tracker = fused
                lh.startNetworkUpdates(createLocationCallback(this, lh, ref))
            }
        })
        // Stops whichever tracker is active when collection ends.
        awaitClose { lh.stopTracking() }
    }

    /**
     * Flow for location updates from the fused location provider
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocationV2(context: Context, looper: Looper = Looper.getMainLooper(),
                          interval: Long = 10_000, fastestInterval: Long = 5_000): Flow<Location> = callbackFlow {
        val lpc = LocationServices.getFusedLocationProviderClient(context)
        val ncb = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                // Only the most recent location of each batch is sent; a result without one emits
                // nothing.
                val minLoc = result.lastLocation
                if(minLoc != null) trySend(minLoc)
            }
        }
        // Defaults request updates every 10,000 ms, and no faster than every 5,000 ms, at high
        // accuracy, delivered on the given looper (main by default).
        val wlr = LocationRequest.create()
        wlr.setInterval(interval)
        wlr.setFastestInterval(fastestInterval)
        wlr.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        lpc.requestLocationUpdates(wlr, ncb, looper)
        awaitClose { lpc.removeLocationUpdates(ncb) }
    }

    /**
     * Create [LocationListener2]
     * [onError] and [onPermissionDenied] has no implementations
     */
    private fun createLocationCallback(cfg : ProducerScope<Location>, lh: LocationHelper,
            wrf : Activity, cb : (() -> Unit)? = null) : LocationListener2 {
        // Shared by both trackers in getCurrentLocation; errors, start and permission denial are
        // ignored, so the flow neither fails nor closes on them.
        return object : LocationListener2 {
            override fun onError(e: Exception, status: Int) {}
            override fun onStart() {}
            override fun onPermissionDenied() {}
            override fun onLocation(location: Location) {
                // The trySend result is ignored, so a location the channel cannot accept is
                // dropped.
                cfg.trySend(location)
            }
            override fun onStop() { cb?.invoke() }

            /**
             * A last-known location is not sent to the flow. It stops tracking and is only cached
             * through DeviceUtils.
             */
            override fun onLastLocation(location: Location) {
                lh.stopTracking()
                DeviceUtils.cacheLocation(wrf, location, true)
            }
        }
    }
}
