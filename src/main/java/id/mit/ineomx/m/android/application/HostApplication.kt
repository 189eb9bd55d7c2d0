package id.mit.ineomx.m.android.application

import base.BaseApplication
import id.co.mitrainformatika.ineom.m.android.nice.R

class HostApplication : BaseApplication() {
    /**
     * The host comes from the build_name string resource, so it changes with whichever resources
     * the build packages.
     */
    override fun getHost(): String = getString(R.string.build_name)
}
