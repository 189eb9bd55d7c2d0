/*
 * Shows a full-screen dialog with one switch row, "Auto Sign-in", for the stored AppPackage whose
 * url matches the URL passed to newInstance. The URL travels through the fragment arguments and is
 * read back in onCreate. onViewCreated reads that package's enabled flag from Realm to set the
 * row's starting state, then hands the row and two callbacks to the adapter. Flipping the switch
 * writes the row's state back to the same package inside a Realm transaction.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.AccountAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FragmentWebSettingBinding
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.model4.AppPackage
import app.model4.Setting

class AutoSignInDialogFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentWebSettingBinding
    private lateinit var adapter: AccountAdapter
    /**
     * Stays null if the fragment was created without the "package_url" argument.
     */
    private var packageUrl: String? = null
    /**
     * Backing list shared with the adapter; onViewCreated adds the single row to it before the
     * adapter is built.
     */
    private val items = ArrayList<Setting>()

    /**
     * Lazy, so the helper is built on first use in onViewCreated, when the fragment already has a
     * context.
     */
    private val realmHelper by lazy {
        RealmHelper(context)
    }

    companion object {
        fun newInstance(packageUrl : String?) = AutoSignInDialogFragment().apply {
            arguments = Bundle().apply {
                putString("package_url", packageUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
        arguments?.let {
            packageUrl = it.getString("package_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is sized in onStart because it is shown by then; MATCH_PARENT in both
        // directions fills the screen.
        val dialog = dialog
        dialog?.window?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark status-bar icons on a white bar, applied on API 23 and above only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog?.window?.let {
                val windowController = WindowInsetsControllerCompat(it, it.decorView)
                windowController.isAppearanceLightStatusBars = true
                it.setStatusBarColor(Color.WHITE)
            }
        }

        // The switch starts off when no package has this url.
        val autoSignInEnabled = realmHelper.realm.where(AppPackage::class.java)
            .equalTo("url", packageUrl)
            .findFirst()
            ?.isEnabled() ?: false
        items.add(
            Setting(
                "",
                "Auto Sign-in",
                "Automatically sign in to website using NICE account that has been signed in",
                autoSignInEnabled,
                "SWITCH"
            )
        )
        setupRecyclerView()
        setupCloseButton()
    }

    private fun setupRecyclerView() {
        // Function references: a row tap does nothing, and a switch change is saved.
        adapter = AccountAdapter(items, ::onItemSelected, ::onAutoSignInToggled)
        with(binding.settingRecycler) {
            // The qualified this is needed because inside with, a bare adapter means the
            // RecyclerView's own property.
            adapter = this@AutoSignInDialogFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupCloseButton() {
        binding.backIconContainer.setOnClickListener(::onCloseClicked)
    }

    private fun onItemSelected(setting: Setting, position: Int) {
        // Selecting the row itself has no action
    }

    private fun onAutoSignInToggled(setting: Setting, position: Int) {
        val realm = realmHelper.realm
        // The package is looked up again on each toggle. If none matches, the transaction makes no
        // change, and a null isEnabled is stored as false.
        val appPackage = realm.where(AppPackage::class.java)
            .equalTo("url", packageUrl)
            .findFirst()
        realm.executeTransaction {
            if (appPackage != null)
                appPackage.setEnabled(setting.isEnabled ?: false)
        }
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }
}
