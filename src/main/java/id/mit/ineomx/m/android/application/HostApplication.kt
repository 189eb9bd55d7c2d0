/*
 * Application whose host is the build_name string resource, read on every access.
 */
package id.mit.ineomx.m.android.application

import app.base3.BaseApplication
import id.co.mitrainformatika.ineom.m.android.nice.R

open class HostApplication : BaseApplication() {
    override val host: String get() = getString(R.string.build_name)
}
