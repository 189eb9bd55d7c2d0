/*
 * Hosts the contract dashboard as a single-fragment screen. It inflates a generic
 * fragment-container layout, hides that layout's app bar and places a ContractDashboardFragment
 * into the R.id.fragment container.
 */
package id.mit.ineom.m.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import app.base2.BaseActivity
import app.capture.ContractDashboardFragment
import app.ui.binding2.BaseFragmentContainerBinding

import id.mit.ineom.mobile.android.util.FragmentTransactions

class ETSADashboardBase : BaseActivity(){
    lateinit var binding:BaseFragmentContainerBinding
    lateinit var currentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BaseFragmentContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.appBar.visibility = View.GONE

        // A new fragment is created on every onCreate call, including when the activity is
        // recreated.
        currentFragment = ContractDashboardFragment()
        FragmentTransactions.replaceFragment(supportFragmentManager, currentFragment, R.id.fragment, false, false)
    }
}
