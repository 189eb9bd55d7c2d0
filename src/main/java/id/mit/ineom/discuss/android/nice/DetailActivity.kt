/*
 * Hosts one DiscussionFragment for a GeneralContentDetail that arrives as a Parcelable intent
 * extra. onCreate inflates the layout, reads the detail, tints the status bar and places the
 * fragment in the binding's fragment container, without adding it to the back stack. Both the
 * toolbar back icon and the system back key end in onBackPressed.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base2.BaseActivity
import app.ui.binding2.ActivityDetailBinding
import id.mit.ineom.mobile.android.util.FragmentTransactions
import app.model4.GeneralContentDetail
import app.res3.ColorResources

class DetailActivity : BaseActivity() {

    private lateinit var detailPage: GeneralContentDetail
    private lateinit var binding: ActivityDetailBinding

    companion object {
        /**
         * Ignores the clicked view and calls onBackPressed, so the toolbar icon goes through the
         * same root check as the system back key.
         */
        private fun navigateBack(detailActivity: DetailActivity, view: View) {
            detailActivity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val key = "key.arguments.content-detail"
        // If the extra is missing, detailPage stays unset, but showContentFragment reads it, so
        // any caller must put a GeneralContentDetail under this key.
        if (intent.hasExtra(key)) {
            detailPage = intent.getParcelableExtra(key)!!
        }

        val statusBarColor = ContextCompat.getColor(this, ColorResources.primaryToolbar)
        applyStatusBarColor(statusBarColor)

        showContentFragment()
        binding.also {
            it.backIconContainer.setOnClickListener { view -> navigateBack(this, view) } }
    }

    private fun showContentFragment() {
        DiscussionFragment.newInstance(detailPage).also {
            val fragmentManager = supportFragmentManager
            val containerId = binding.fragment.id

            FragmentTransactions.showFragmentSafely(
                fragmentManager,
                it,
                containerId,
                false,
                false
            )
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // The activity finishes only when FragmentTransactions reports the root. Otherwise this
        // override does nothing further with the press.
        if(FragmentTransactions.isAtRoot(fragmentManager)) {
            super.onBackPressed()
        }
    }
}
