package telephony

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellLocation
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation

/**
 * CGI ("mcc-mnc-lac-cellId") helpers for the serving cell, in the format TelephonyStateListener
 * reports and the CGI sites are stored in.
 */
object CellInfoUtils {

    /** The serving cell's location, or null without permission or service. */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun cellLocationOf(tm: TelephonyManager): CellLocation? =
        try { tm.cellLocation } catch (e: SecurityException) { null }

    /** The full cell id of a GSM/UMTS/LTE location (the RNC above the low 16 bits), 0 when unknown. */
    fun cellIdOf(location: CellLocation?): Int {
        val cid = (location as? GsmCellLocation)?.cid ?: return 0
        return if (cid == -1) 0 else cid
    }

    /** [cgi] followed by "-" and [cellId]. */
    fun appendCellId(cgi: String, cellId: Int): String = "$cgi-$cellId"

    /**
     * The CGI of the first cell in [cellInfo] (the first registered one when [registeredOnly]),
     * or null when none has a complete identity. UMTS cell ids keep their low 16 bits, as
     * TelephonyStateListener does.
     */
    fun cellInfoToString(cellInfo: List<CellInfo?>, registeredOnly: Boolean): String? {
        for (info in cellInfo) {
            if (info == null || (registeredOnly && !info.isRegistered)) continue
            val cgi = when (info) {
                is CellInfoLte -> info.cellIdentity.let { cgiOf(it.mccString, it.mncString, it.tac, it.ci) }
                is CellInfoWcdma -> info.cellIdentity.let { cgiOf(it.mccString, it.mncString, it.lac, if (it.cid == CellInfo.UNAVAILABLE) it.cid else it.cid and 0xFFFF) }
                is CellInfoGsm -> info.cellIdentity.let { cgiOf(it.mccString, it.mncString, it.lac, it.cid) }
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr) {
                    (info.cellIdentity as CellIdentityNr).let { cgiOf(it.mccString, it.mncString, it.tac, it.nci) }
                } else null
            }
            if (cgi != null) return cgi
        }
        return null
    }

    private fun cgiOf(mcc: String?, mnc: String?, lac: Int, cellId: Number): String? {
        val unknown = CellInfo.UNAVAILABLE
        if (mcc == null || mnc == null || lac == unknown || cellId.toLong() == unknown.toLong()
            || cellId.toLong() == CellInfo.UNAVAILABLE_LONG) return null
        return "$mcc-$mnc-$lac-$cellId"
    }
}
