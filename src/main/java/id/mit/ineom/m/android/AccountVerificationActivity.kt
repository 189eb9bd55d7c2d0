package id.mit.ineom.m.android

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.binding2.AccountVerificationBinding
import app.base2.BaseActivity

/**
 * The verification centre the account menu opens (no extras): the activity_account_verification
 * screen with its phone, email, signature and document rows; the signature and document rows open
 * their verification screens. [VerificationInfo] is how the account
 * menu shows a verification status (result.VerificationStatus).
 */
class AccountVerificationActivity : BaseActivity() {

    /** Colour, label and icon of one verification status. */
    interface VerificationInfo {
        val colorRes: Int
        val statusText: String
        val iconRes: Int
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AccountVerificationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.signatureRow.root.setOnClickListener { startActivity(Intent(this, SignatureVerificationActivity::class.java)) }
        binding.documentRow.root.setOnClickListener { startActivity(Intent(this, DocumentVerificationActivity::class.java)) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
