/*
 * Holds everything needed to open a maintenance overview for a ticket: the ticket and form
 * identifiers, a Realm, a name and barcode, a picture directory, SharedPreferences and an optional
 * form structure version. Instances come only from Builder, or from the companion build that
 * configures a Builder with a lambda, and build() validates the fields first. The callback
 * property is delegated to OpenMaintenanceOverviewRequestCallbackWrapper, so every event reaches
 * the caller's callback as a post to a Handler. realmInsertionCallback turns TransactionListener
 * progress and failure events into calls on that wrapped callback.
 */
package id.mit.ineom.m.android.model

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import id.mit.ineom.mobile.android.util.TransactionListener
import io.realm.Realm

/**
 * The constructor is private, so Builder.build() and its checks are the only way to create a
 * request.
 */
class OpenMaintenanceOverviewRequest private constructor(
    val ticketId: Int,
    val realm: Realm,
    val name: String,
    val barcode: String,
    val pictureDir: String,
    val sharedPreferences: SharedPreferences,
    val isCollaboration: Boolean,
    val formStructureVersion: String?,
    val maintenanceFormId: Int,
    val maintenanceFormCode: String,
    val maintenanceFormName: String,
    callback: OpenMaintenanceOverviewRequestCallback?,
    handler: Handler?
) {
    /**
     * The wrapper's getValue returns the wrapper itself, so every read of this property gives the
     * same wrapper instance, created once at construction; with a null callback, events are still
     * posted but then dropped.
     */
    val callback: OpenMaintenanceOverviewRequestCallback
            by OpenMaintenanceOverviewRequestCallbackWrapper(callback, handler)

    open class Builder {
        @JvmField var ticketId: Int? = null
        @JvmField var realm: Realm? = null
        @JvmField var name: String? = null
        @JvmField var barcode: String? = null
        @JvmField var sharedPreferences: SharedPreferences? = null
        @JvmField var pictureDir: String? = null
        // This is the only field with a non-null default, and build() never checks it.
        @JvmField var isCollaboration: Boolean = false
        @JvmField var formStructureVersion: String? = null
        @JvmField var maintenanceFormId: Int? = null
        @JvmField var maintenanceFormCode: String? = null
        @JvmField var maintenanceFormName: String? = null
        @JvmField var callback: OpenMaintenanceOverviewRequestCallback? = null
        @JvmField var handler: Handler? = null

        open fun setTicketId(ticketId: Int): Builder {
            this.ticketId = ticketId
            return this
        }

        open fun setRealm(realm: Realm): Builder {
            this.realm = realm
            return this
        }

        open fun setName(name: String): Builder {
            this.name = name
            return this
        }

        open fun setBarcode(barcode: String): Builder {
            this.barcode = barcode
            return this
        }

        open fun setSharedPreferences(sharedPreferences: SharedPreferences): Builder {
            this.sharedPreferences = sharedPreferences
            return this
        }

        open fun setPictureDir(pictureDir: String): Builder {
            this.pictureDir = pictureDir
            return this
        }

        open fun setCollaboration(isCollaboration: Boolean): Builder {
            this.isCollaboration = isCollaboration
            return this
        }

        open fun setMaintenanceFormCode(maintenanceFormCode: String): Builder {
            this.maintenanceFormCode = maintenanceFormCode
            return this
        }

        open fun setMaintenanceFormId(maintenanceFormId: Int): Builder {
            this.maintenanceFormId = maintenanceFormId
            return this
        }

        open fun setMaintenanceFormName(maintenanceFormName: String): Builder {
            this.maintenanceFormName = maintenanceFormName
            return this
        }

        // The value is stored in formStructureVersion. Null is accepted, but an empty string is
        // rejected by build().
        open fun setFormStructure(formStructure: String?): Builder {
            this.formStructureVersion = formStructure
            return this
        }

        fun setCallback(callback: OpenMaintenanceOverviewRequestCallback?): Builder {
            this.callback = callback
            return this
        }

        fun setHandler(handler: Handler): Builder {
            this.handler = handler
            return this
        }

        open fun build(): OpenMaintenanceOverviewRequest {
            // A missing id is treated as -1, so a null id and a negative id both throw, while 0
            // passes; for example, a null ticketId becomes -1 < 0 and throws.
            if ((ticketId ?: -1) < 0) throw IllegalArgumentException("Ticket id is required and cannot be less than 0")
            if ((maintenanceFormId ?: -1) < 0) throw IllegalArgumentException("Maintenance form id is required and cannot be less than 0")
            if (pictureDir.isNullOrEmpty()) throw IllegalArgumentException("Picture directory is required and cannot be empty")
            if (name.isNullOrEmpty()) throw IllegalArgumentException("Name is required and cannot be empty")
            // Only null is rejected here, so an empty barcode passes.
            if (barcode == null) throw IllegalArgumentException("Barcode is required")
            // The comparison with true lets null pass and rejects only "".
            if (formStructureVersion?.isEmpty() == true) throw IllegalArgumentException("Form structure cannot be empty")
            if (maintenanceFormCode.isNullOrEmpty()) throw IllegalArgumentException("Maintenance form code is required and cannot be empty")
            if (maintenanceFormName.isNullOrEmpty()) throw IllegalArgumentException("Maintenance form name is required and cannot be empty")

            // This assigns the Builder's own handler field, so later build() calls on the same
            // Builder reuse this main-looper Handler. Without a callback the handler stays null,
            // and the wrapper then creates its own main-looper Handler.
            if (callback != null && handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            // realm and sharedPreferences are not checked above, so if either is missing the !!
            // throws a NullPointerException rather than an IllegalArgumentException.
            return OpenMaintenanceOverviewRequest(
                ticketId!!, realm!!, name!!, barcode!!,
                pictureDir!!, sharedPreferences!!, isCollaboration,
                formStructureVersion, maintenanceFormId!!, maintenanceFormCode!!,
                maintenanceFormName!!, callback, handler
            )
        }
    }

    /**
     * The listener is created lazily on first access, and the same instance is returned after
     * that. Progress and failure events are forwarded through the wrapped callback, so they arrive
     * on the Handler's thread; a successful transaction is not forwarded.
     */
    val realmInsertionCallback: TransactionListener by lazy {
        object : TransactionListener {
            override fun onProgress(progress: String?) {
                this@OpenMaintenanceOverviewRequest.callback.onProgress(progress)
            }

            override fun onSuccessTransaction() {
            }

            override fun onFailureTransaction(throwable: Throwable) {
                this@OpenMaintenanceOverviewRequest.callback.onError(throwable)
            }
        }
    }

    companion object {
        /**
         * Applies the block to a fresh Builder and then runs the same validation, so it throws the
         * same exceptions as calling build() directly.
         */
        fun build(block: Builder.() -> Unit): OpenMaintenanceOverviewRequest {
            return Builder().apply(block).build()
        }
    }
}
