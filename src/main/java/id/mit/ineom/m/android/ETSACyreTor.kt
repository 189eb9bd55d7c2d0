package id.mit.ineom.m.android

/**
 * The asset check screen of an ETSA related ticket: CyreTor on the same taskticket extras, plus
 * two flags the caller sets under the keys below (an installation ticket, and whether check-in
 * is still to be done).
 */
class ETSACyreTor : CyreTor() {

    companion object {
        const val installationKey = "etsa_is_installation"
        const val checkinKey = "etsa_need_checkin"
    }
}
