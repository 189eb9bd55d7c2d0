/*
 * Hosts one fragment built by a FragmentFactory passed in the launch intent, and hands that
 * fragment's result back to the caller. The companion's start puts the factory into the
 * "extra_factory" extra and launches this activity through the caller's ActivityResultLauncher.
 * onCreate unpacks the factory, shows its fragment and listens on the factory's requestKey. When
 * the fragment posts a result under that key, its bundle becomes the extras of a RESULT_OK intent
 * and the activity finishes, so the launcher's callback receives it.
 */
package id.mit.ineom.m.android.arch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.ui3.BindingActivity
import app.ui.binding2.PartBrowserBinding
import navigation.FragmentFactory
import app.cellconfig.BindingFragment

/**
 * Host untuk fragment yang dibuat oleh [FragmentFactory] (dikirim lewat extra intent).
 * Hasil fragment dengan requestKey milik factory diteruskan balik ke pemanggil sebagai
 * RESULT_OK (bundle hasil jadi extras intent), lalu Activity ini selesai.
 */
class PartBrowserActivity : BindingActivity<PartBrowserBinding>() {

    lateinit var factory: FragmentFactory<*>

    override fun createBinding(): PartBrowserBinding = PartBrowserBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must arrive as a Parcelable extra under this key. Without it no fragment can
        // be built, so the activity fails at once with IllegalArgumentException.
        val parcelable = intent.extras?.getParcelable<FragmentFactory<*>>("extra_factory")
            ?: throw IllegalArgumentException("PartBrowserActivityFactory is required")
        factory = parcelable
        // After recreation the FragmentManager restores the fragment itself, so replacing it again
        // would add a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, factory.createFragment(this), "PartBrowserFragment")
                .commit()
        }
        // Registered on every onCreate, including after a configuration change, because the
        // listener is bound to this activity's lifecycle and is not restored with the fragment.
        supportFragmentManager.setFragmentResultListener(factory.requestKey, this) { _, result ->
            setResult(Activity.RESULT_OK, Intent().apply { putExtras(result) })
            finish()
        }
    }

    companion object {

        @JvmStatic
        fun <T : BindingFragment> start(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>,
            factory: FragmentFactory<T>,
        ) {
            createIntent(context, resultLauncher, factory)
        }

        // Membuat intent sekaligus me-launch-nya lewat launcher.
        private fun <T : BindingFragment> createIntent(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            factory: FragmentFactory<T>,
        ): Intent {
            val intent = Intent(context, PartBrowserActivity::class.java)
            intent.putExtra("extra_factory", factory)
            // Launching here means the caller needs no further step; the result comes back through
            // the launcher's own callback.
            launcher.launch(intent)
            return intent
        }
    }
}
