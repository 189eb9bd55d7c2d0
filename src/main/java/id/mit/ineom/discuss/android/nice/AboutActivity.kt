package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.AboutNiceBinding

/** App information (IntentFactory.aboutIntent): name and installed version. */
class AboutActivity : AppCompatActivity() {
    /** The section shown; AppUpdateViewModel keeps it across recreation. */
    enum class Tab { ABOUT }

    private lateinit var binding: AboutNiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutNiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIconContainer.setOnClickListener { finish() }
        binding.appVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
    }
}
