package id.mit.ineom.discuss.android.nice

import androidx.fragment.app.Fragment

class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

class FragmentHolder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> androidx.lifecycle.ViewModelStoreOwner? {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner? {
        // Unchecked cast: null passes through, but any non-null value that is not a
        // ViewModelStoreOwner throws ClassCastException here.
        return provider() as androidx.lifecycle.ViewModelStoreOwner?
    }
}

class ViewModelStoreFromOwner(private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner?>) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        // The owner is resolved lazily on first call; a null owner throws NullPointerException
        // instead of yielding a store.
        return owner.value!!.viewModelStore
    }
}

class CreationExtrasProvider(
    private val defaultProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner?>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // An explicit producer wins; only when it is absent or returns null do the owner's default
        // extras apply, else Empty.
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

class CancelOnTypeWatcher(
    private val runnableRef: kotlin.jvm.internal.Ref.ObjectRef<Runnable?>,
    private val handler: android.os.Handler
) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing cancels the pending apply, but the reference is kept, so a later removal is
        // harmless.
        runnableRef.element?.let(handler::removeCallbacks)
    }
    override fun afterTextChanged(s: android.text.Editable?) {}
}

class ApplyEditableRunnable(
    private val fragment: DiscussFragment,
    private val editable: android.text.Editable
) : Runnable {
    override fun run() {
        fragment.applyEditable(editable)
    }
}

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
        // Any Observer adapter wrapping the same function counts as equal, so removeObserver works
        // with a fresh wrapper.
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the delegate so it stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
