package app.maintenance

import android.content.Context
import id.mit.ineom.m.android.model.CGISite
import id.mit.ineom.mobile.android.util.LocationUtils
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Emits the site whose CGI equals the first value from getCurrentCgiStr, or null when none matches.
 */
fun getCurrentCgiSite(realm: Realm, siteId: Int, context: Context) = flow<CGISite?> {
    val sites = WelvoLixUtil.getCgiSites(realm, siteId)
    val cgi = LocationUtils.getCurrentCgiStr(context, false).first()
    val site = sites.find { it.siteCGI == cgi }
    emit(site)
}
