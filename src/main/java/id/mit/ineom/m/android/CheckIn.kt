package id.mit.ineom.m.android

import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.maintenance.ActivityLocationProvider
import app.maintenance.LocationProvider
import id.mit.ineom.android.obj.TelephonyStateListener
import id.mit.ineom.m.android.db.CheckinHistory
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.SiteOperatorFlags
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.AssetCheckInHelper
import java.util.UUID
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Check-in screen of a ticket: opened with ticket_id, ticket_type and ticket_subtype (plus
 * per-type extras). Its title names the ticket it checks in to. It follows the device's location,
 * cell and signal; a check-in needs a location fix (and, with restrict_distance, one near the
 * site), writes the ticket's CheckinHistory row and goes on to the ticket's work: an AM ticket
 * through AssetCheckInHelper (to the asset hierarchy when its stored asset data uses the hierarchy
 * structure), a PM ticket to its before photos, an RM task ticket to its task form, and the
 * maintenance work scopes to the maintenance overview.
 */
class CheckIn : BaseActivity() {
    private val realmHelper by lazy { RealmHelper(this) }
    private lateinit var ticket: Ticket
    private lateinit var locationProvider: ActivityLocationProvider
    /** The last signal strength in dBm, -99 until the phone reports one. */
    private var rssi = -99f
    private val signalListener by lazy {
        object : TelephonyStateListener(this, getSystemService(TelephonyManager::class.java), getSystemService(ConnectivityManager::class.java)) {
            override fun onSignalStrength(signaldbm: Float) {
                rssi = signaldbm
                findViewById<TextView>(ViewIds.activity_check_in_rssi).text = "$rssi dBm"
            }
            override fun onCallState(state: Int) {}
            override fun onDataConnectionState(state: String?) {}
            override fun onCellInfo(ispName: String?, mcc: String?, mnc: String?, rnc: Int, lac: Int, cellId: Int, psc: Int) {}
            override fun onCellInfos(cellInfos: MutableList<CellInfo>?) {}
            override fun onServiceState(serviceState_: String?, networkTypeName: String?) {}
            override fun onDataActivityName(activityName: String?) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = listOfNotNull(intent.getStringExtra("ticket_type"), intent.getStringExtra("ticket_subtype")).joinToString(" ")
        setContentView(LayoutIds.activity_check_in)
        // The caller's ticket (the ticket sheet's) or the kept offline copy gives its number and site; the caller's extras its site type and config.
        ticket = intent.getParcelableExtra("ticket") ?: Ticket(intent.getStringExtra("ticket_id"), intent.getStringExtra("ticket_subtype"))
        realmHelper.realm.where(TicketOfflineData::class.java).equalTo("ticketId", ticket.id?.toIntOrNull() ?: -1).findFirst()?.let {
            ticket.jsonTicket = it.jsonTicket
            ticket.buildTicketFromJson()
        }
        ticket.siteTypeCode = intent.getStringExtra("sitetype_code") ?: ticket.siteTypeCode ?: ""
        ticket.ticketConfig = intent.getStringExtra("config") ?: ticket.ticketConfig
        ticket.siteId = intent.getIntExtra("siteoperator_id", ticket.siteId)
        intent.getParcelableArrayListExtra<SiteOperatorFlags>("siteoperator_flags")?.let { ticket.siteOperatorFlags = it }
        findViewById<TextView>(ViewIds.activity_check_in_ticket_number).text = ticket.number
        findViewById<TextView>(ViewIds.activity_check_in_site).text = ticket.siteOperator

        locationProvider = ActivityLocationProvider(this, lifecycleScope)
        locationProvider.applyConfig(LocationProvider.Config(ticket.id?.toIntOrNull()?.let { LocationProvider.Argument(it) }))
        lifecycleScope.launch {
            combine(locationProvider.currentLocation, locationProvider.location, locationProvider.cgiString) { current, site, cgi ->
                findViewById<TextView>(ViewIds.activity_check_in_gps_status).setText(
                    if (current == null) StringResourceIds.message_gps_status_waiting else StringResourceIds.message_gps_status_all_set)
                findViewById<TextView>(ViewIds.activity_check_in_current_location).text = current?.let { "${it.latitude}, ${it.longitude}" }
                findViewById<TextView>(ViewIds.activity_check_in_distance).text = if (current != null && site != null) "${current.distanceTo(site).toInt()} m" else null
                findViewById<TextView>(ViewIds.activity_check_in_cgi).text = cgi
            }.collect {}
        }
        signalListener.startListening()
        findViewById<TextView>(ViewIds.activity_check_in_btn_check).setOnClickListener { checkIn() }
    }

    /** 5: an asset ticket's screens (AssetCheckInHelper starts them) answer RESULT_OK once it is submitted. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == RESULT_OK) finish()
    }

    override fun onDestroy() {
        signalListener.stopListening()
        super.onDestroy()
    }

    /** Checks in once there is a fix, and with restrict_distance only inside the site's distance. */
    private fun checkIn() {
        val location = locationProvider.currentLocation.value
        val message = findViewById<TextView>(ViewIds.activity_check_in_message_txt)
        if (location == null) {
            message.setText(StringResourceIds.text_please_wait_for_gps)
            return
        }
        if (intent.getBooleanExtra("restrict_distance", false) && !locationProvider.isLocationValid()) {
            val site = locationProvider.location.value
            message.text = getString(StringResourceIds.message_gps_location_too_far,
                site?.let { "${location.distanceTo(it).toInt()} m" } ?: "-", locationProvider.distance.value?.let { "${it.toInt()} m" } ?: "-")
            return
        }
        // One row a ticket: the latest check-in is the one its readers find.
        realmHelper.realm.executeTransaction { realm ->
            realm.where(CheckinHistory::class.java).equalTo("ticketId", ticket.id).findAll().deleteAllFromRealm()
            realm.insert(CheckinHistory().apply {
                ticketId = ticket.id
                ticketNumber = ticket.number
                ticketSubType = ticket.subType
                siteType = ticket.siteTypeCode
                session = UUID.randomUUID().toString()
                latitude = location.latitude
                longitude = location.longitude
                timeStamp = System.currentTimeMillis()
            })
        }
        message.text = null
        goOn(location)
    }

    private fun goOn(location: Location) {
        val type = intent.getStringExtra("ticket_type")
        when {
            type == "AM" && intent.getBooleanExtra("USING_HIERARCHY", false) -> session.share(this, ticket)
            type == "AM" -> AssetCheckInHelper.startCheckIn(this, RealmHelper(this), ticket, location,
                intent.getBooleanExtra("isTicketOnline", true), locationProvider.cgiString.value, rssi, null, false)
            type == "PM" -> startActivity(Intent(this, SiteMaintenanceBeforeAfter::class.java).putExtras(intent)
                .putExtra("ticket_id", ticket.id.toInt()))
            type == "RM" && ticket.subType !in MAINTENANCE_SUB_TYPES -> startActivity(Intent(this, ResourceManagementTaskForm::class.java)
                .putExtras(intent).putExtra("taskticketId", ticket.id).putExtra("taskticketNumber", ticket.number)
                .putExtra("taskticketSubType", ticket.subType).putExtra("taskticketType", type).putExtra("siteoperator_id", ticket.siteId))
            else -> startActivity(Intent(this, SiteMaintenanceOverviewActivity::class.java).putExtras(intent)
                .putExtra("ticket_id", ticket.id.toInt()))
        }
    }

    companion object {
        /** The RM sub types whose callers send a maintenance work scope: their forms are the maintenance overview's. */
        private val MAINTENANCE_SUB_TYPES = setOf("11-LIGHTNINGCLAIM", "9-SITEOPERATORPOWERTOKEN", "5-MAINTENANCE")
    }
}
