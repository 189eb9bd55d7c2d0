package id.mit.ineom.m.android

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash

/** The crash screen the crash handler opens: a message and a button that closes the app. */
class BugDialog : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { setText(StringResourceIds.error_occurred) })
        layout.addView(Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { if (config != null) CustomActivityOnCrash.closeApplication(this@BugDialog, config) else finish() }
        })
        setContentView(layout)
    }
}
