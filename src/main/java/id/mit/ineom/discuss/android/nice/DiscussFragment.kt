/*
 * Supplies the pieces for DiscussFragment's lazily built view model: function objects that return
 * a fragment, a cast store owner, that owner's store and the creation extras to use. It also holds
 * a text watcher that only cancels a pending handler runnable, a runnable that forwards an
 * Editable to the fragment, and an Observer adapter over a plain function. The fragment gets its
 * DiscussViewModel from viewModels with an AppViewModelFactory over a RealmHelper on its context,
 * and sends typed text to searchAll. CipherBlock is a mutable holder whose fields all start null.
 */
package id.mit.ineom.discuss.android.nice

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.nice.DiscussViewModel

class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

/**
 * Returns the same fragment instance on every call, so it can serve as a producer lambda.
 */
class FragmentHolder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> androidx.lifecycle.ViewModelStoreOwner? {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner? {
        // A null result passes the nullable cast, but a non-null value that is not a
        // ViewModelStoreOwner throws ClassCastException.
        return provider() as androidx.lifecycle.ViewModelStoreOwner?
    }
}

class ViewModelStoreFromOwner(private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner?>) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        // Throws NullPointerException when the lazy owner resolves to null.
        return owner.value!!.viewModelStore
    }
}

class CreationExtrasProvider(
    private val defaultProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner?>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    /**
     * Fallback order: the explicit producer's extras if it gives non-null, then the owner's
     * default extras, then Empty; for example, with no producer and a Fragment owner, the
     * fragment's defaults are used.
     */
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val extras = defaultProducer?.invoke()
        if (extras != null) return extras
        val ownerValue = owner.value
        return if (ownerValue is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            ownerValue.defaultViewModelCreationExtras
        } else {
            androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
    }
}

/**
 * The ObjectRef is a shared mutable cell, so the watcher always cancels whatever runnable it holds
 * at the moment of the change.
 */
class CancelOnTypeWatcher(
    private val runnableRef: kotlin.jvm.internal.Ref.ObjectRef<Runnable?>,
    private val handler: android.os.Handler
) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only cancels and never posts; when the cell is null, nothing happens.
        runnableRef.element?.let(handler::removeCallbacks)
    }
    override fun afterTextChanged(s: android.text.Editable?) {}
}

class ApplyEditableRunnable(
    private val fragment: DiscussFragment,
    private val editable: android.text.Editable
) : Runnable {
    override fun run() {
        // The Editable is read when the runnable runs, so the search uses the text current at that
        // time, not at construction.
        fragment.applyEditable(editable)
    }
}

/**
 * Lets two separately created wrappers around the same function compare equal.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A plain Observer that is not a FunctionAdapter is never equal.
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Matches equals, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode()
    }
}

/**
 * The discussion tab the helpers above belong to (its view-model lazies, the debounced search
 * field whose runnable applies the typed text). Written from those helpers and its callers:
 * the typed text searches the stored rooms and messages, and CipherBlock is the per-device
 * encrypted copy of an outgoing message that DiscussMessageValidator builds and
 * DiscussViewModel sends.
 */
class DiscussFragment : Fragment() {
    /**
     * The factory is built on first access, and requireContext throws IllegalStateException if the
     * fragment is not attached at that point.
     */
    private val viewModel: DiscussViewModel by viewModels { AppViewModelFactory(RealmHelper(requireContext())) }

    fun applyEditable(editable: android.text.Editable) {
        viewModel.searchAll(editable.toString())
    }

    class CipherBlock {
        var userId2: Int? = null
        private var deviceIdValue: String? = null
        private var publicKeyValue: String? = null
        private var fcmKeyValue: String? = null
        private var encryptedValue: Boolean? = null
        private var cipherValue: String? = null
        private var shortCipherValue: String? = null

        val deviceId: String? get() = deviceIdValue
        val publicKey: String? get() = publicKeyValue
        val fcmKey: String? get() = fcmKeyValue
        val encrypted: Boolean? get() = encryptedValue
        val cipherMessage: String? get() = cipherValue
        val shortCipherMessage: String? get() = shortCipherValue

        /**
         * setUserId and setEncrypted take non-null values, so once set they cannot be reset to
         * null through these setters; userId2 can also be written directly.
         */
        fun setUserId(userId: Int) { userId2 = userId }
        fun setDeviceId(deviceId: String?) { deviceIdValue = deviceId }
        fun setPublicKey(publicKey: String?) { publicKeyValue = publicKey }
        fun setFcmKey(fcmKey: String?) { fcmKeyValue = fcmKey }
        fun setEncrypted(encrypted: Boolean) { encryptedValue = encrypted }
        fun setCipherMessage(cipher: String?) { cipherValue = cipher }
        fun setShortCipherMessage(cipher: String?) { shortCipherValue = cipher }
    }
}
