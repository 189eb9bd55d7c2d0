/*
 * Shows a bottom sheet listing candidate barcodes and lets the user pick one, validating a barcode
 * the first time it is tapped. A tap goes through the adapter callback built in createAdapter to
 * validateBarcode. That returns a Task which completes at once for local checks, or later when the
 * server replies. Its listeners then update the holder's isSelected, isBarcodeValid and
 * needCheckFirst flags and pass the holder to selectionListener. Callers build the sheet with
 * create, set the listeners before the view is created, and get the final list through
 * dismissListener when the sheet closes; parentFragment is cast to FormCheckFragment for the Realm
 * and component-text checks.
 */
package app.assethistory

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.db.MaintenanceForm
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.maintenanceform.BarcodeHolder
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import api.json.ApiClient
import api.json.ResponseParser
import maintenance.check.FormCheckFragment
import org.json.JSONException
import app.ui.sheet.BaseFormBottomSheet
import app.ui4.BarcodeAdapter
import app.ui.binding2.BottomSheetBarcodeSelectionFilterBinding
import callback.BiCallback

class BarcodeCheckFragment : BaseFormBottomSheet<BottomSheetBarcodeSelectionFilterBinding>() {

  /**
   * Created lazily, so barcodes given through addBarcode or setBarcodes before the view exists go
   * into the same adapter that setupRecyclerView later attaches.
   */
  private val adapter: BarcodeAdapter by lazy {
    createAdapter()
  }

  private var selectionListener: Consumer<BarcodeHolder>? = null

  private var scanClickListener: DebouncedClickListener? = null

  private var dismissListener: BiCallback<List<BarcodeHolder>, Dialog>? = null

  /**
   * An empty value makes checkBarcodeUsage report any stored barcode linked to a known field as
   * already used.
   */
  private var ticketNumber: String = ""

  fun addBarcode(barcodeHolder: BarcodeHolder) {
    adapter.addBarcode(barcodeHolder)
  }

  /**
   * Compares the exact barcodeNumber string, so a barcode with a different suffix or letter case
   * counts as a different barcode.
   */
  fun containsBarcode(barcodeNumber: String): Boolean {
    return adapter.barcodes.any { barcodeHolder: BarcodeHolder ->
      barcodeHolder.barcodeNumber == barcodeNumber
    }
  }

  override fun inflateContent(
    root: ViewGroup,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): BottomSheetBarcodeSelectionFilterBinding {
    return BottomSheetBarcodeSelectionFilterBinding.inflate(
      inflater,
      container,
      false
    )
  }

  fun setScanClickListener(btnScanClickListener: DebouncedClickListener) {
    this.scanClickListener = btnScanClickListener
  }

  fun setSelectionListener(listener: Consumer<BarcodeHolder>) {
    this.selectionListener = listener
  }

  fun setDismissListener(listener: BiCallback<List<BarcodeHolder>, Dialog>?) {
    this.dismissListener = listener
  }

  fun setBarcodes(barcodeHolders: MutableList<BarcodeHolder>) {
    this.adapter.barcodes = barcodeHolders
  }

  /**
   * Hands the adapter's current list, with each holder's selection and validity flags, to the
   * listener before the superclass handles the dismissal.
   */
  override fun onDismiss(dialog: DialogInterface) {
    dismissListener?.let {
      it.onResult(adapter.barcodes, this.dialog!!)
    }
    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    binding.buttonSubmit.text = "SCAN BARCODE BARU"
    binding.header.headerTitle = "Pilih Barcode"
    // scanClickListener is read only here, so setScanClickListener must be called before the view
    // is created to reach the button.
    binding.buttonSubmit.setOnClickListener(scanClickListener)
    ticketNumber = arguments?.getString("ticketNumber", "") ?: ""
  }

  /*
  *
  * Create Adapter for Barcode List
  *
  */
  private fun createAdapter() = BarcodeAdapter { barcodes, position, validator ->
    if (bindingNonNull.barcodeList.isComputingLayout || bindingNonNull.barcodeList.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
      // Ignores taps while the list is laying out or scrolling, so holder flags are not changed in
      // the middle of a RecyclerView pass.
      return@BarcodeAdapter
    }

    // Each branch below ends with endValidation, including the failure listener, so the begin and
    // end calls pair up.
    validator.beginValidation()

    // A holder already marked valid is selected at once without re-running any check. Selection is
    // exclusive, so every other holder is cleared.
    if (barcodes[position].isBarcodeValid) {
      barcodes[position].isSelected = true
      barcodes.forEachIndexed { index, barcodeHolder ->
        if (index != position) {
          barcodeHolder.isSelected = false
        }
      }

      validator.endValidation()

      selectionListener?.accept(barcodes[position])
    } else {
      val barcodeNumber = barcodes[position].barcodeNumber
      // A missing ticketId argument falls back to 0, which is still sent to the server.
      val ticketId = arguments?.getInt("ticketId", 0) ?: 0
      validateBarcode(barcodeNumber, ticketId)
        .addOnFailureListener { e ->
          Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
          // A failed check marks the holder invalid and no longer needing a check, and
          // selectionListener is not called here.
          barcodes[position].isBarcodeValid = false
          barcodes[position].needCheckFirst = false
          validator.endValidation()
        }
        .addOnSuccessListener { isValid: Boolean ->
          if (isValid) {
            barcodes[position].isSelected = isValid
            barcodes.forEachIndexed { index, barcodeHolder ->
              if (index != position) {
                barcodeHolder.isSelected = false
              }
            }
          }
          // The flags are written even when isValid is false, and selectionListener still receives
          // the holder, so the listener must read isBarcodeValid itself.
          barcodes[position].isBarcodeValid = isValid
          barcodes[position].needCheckFirst = false
          validator.endValidation()

          selectionListener?.accept(barcodes[position])
        }
    }
  }

  /*
  *
  * Setup Recycler View
  *
  */
  private fun setupRecyclerView() {
    bindingNonNull.barcodeList.layoutManager = LinearLayoutManager(requireContext())
    bindingNonNull.barcodeList.adapter = adapter
    bindingNonNull.barcodeList.setHasFixedSize(true)
  }

  private fun checkBarcodeUsage(barcodeNumber: String): Pair<Boolean, String> {
    // Looks for an earlier use of the barcode in the local Realm and returns (already used,
    // message).
    val ticketChecker = parentFragment as FormCheckFragment
    val realm = ticketChecker.getRealm()
    val localValue = realm.where(MaintenanceFormValue::class.java)
      .equalTo("value", barcodeNumber)
      .findFirst()

    if (localValue == null) {
      return Pair(false, "")
    } else {
      val localField = realm.where(MaintenanceFormField::class.java)
        .equalTo("ticketId", localValue.ticketId)
        .equalTo("id", localValue.fieldId)
        .findFirst()
      if (localField == null) {
        // This message is never shown, because validateBarcode only uses the message when the
        // first element is true.
        return Pair(false, "barcode ini sudah digunakan")
      } else {
        // Without a ticket number the form cannot be matched, so any field-linked earlier use
        // counts as a conflict.
        if (ticketNumber.isEmpty()) {
          return Pair(true, "barcode ini sudah digunakan")
        }

        val localForm = realm.where(MaintenanceForm::class.java)
          .equalTo("id", localValue.maintenanceformId)
          .equalTo("ticketNumber", ticketNumber)
          .findFirst()

        // For example, a value whose form has a different ticket number is not a conflict, so
        // reuse on another ticket is allowed.
        if (localForm == null) {
          return Pair(false, "barcode ini sudah digunakan di: ${localField.label}")
        }

        return Pair(true, "barcode ini sudah digunakan di: ${localForm.name}, asset group ${localField.label ?: ""}")
      }
    }
  }

  private fun isBarcodeTooShort(barcodeNumber: String): Boolean {
    // The length test also guarantees that isBarcodeFormatValid can take a three-character prefix
    // without going out of range.
    return barcodeNumber.isEmpty() || barcodeNumber.length < BARCODE_MIN_LENGTH
  }

  private fun validateBarcode(barcode: String, ticketId: Int): Task<Boolean> {
    val localTaskSrc = TaskCompletionSource<Boolean>()

    val ticketChecker = parentFragment as FormCheckFragment
    // Checks run from cheapest to costliest, and each early exit returns an already-completed
    // Task. A barcode matching component text in the parent form is accepted before the length,
    // format and usage checks.
    if (ticketChecker.containsComponentText(barcode)) {
      localTaskSrc.setResult(true)
      return localTaskSrc.task
    }

    if (isBarcodeTooShort(barcode)) {
      localTaskSrc.setResult(false)
      return localTaskSrc.task
    }

    if (!isBarcodeFormatValid(barcode)) {
      localTaskSrc.setResult(false)
      return localTaskSrc.task
    }

    val usageResult = checkBarcodeUsage(barcode)
    if (usageResult.first) {
      localTaskSrc.setResult(false)
      Toast.makeText(context, usageResult.second, Toast.LENGTH_SHORT).show()
      return localTaskSrc.task
    }

    // When offline, the barcode is rejected with a false result rather than an exception, so the
    // tap's failure listener does not run.
    if (!DeviceUtils.isNetworkAvailable(context)) {
      localTaskSrc.setResult(false)
      Toast.makeText(context, "Perlu Internet untuk memvalidasi barcode ", Toast.LENGTH_SHORT).show()
    } else {
      val params: RequestParams = ApiClient.getDefaultRequestParams(context)
      params.put("ticket_id", ticketId)
      params.put("barcode", barcode)
      // The Task completes only from this handler's callbacks. An HTTP failure becomes an
      // exception on the Task.
      ApiClient.get("pm_validate_barcode.json", params, object : JsonResponseHandler(null) {
        override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: ByteArray?, throwable: Throwable) {
          super.onFailure(statusCode, headers, responseString, throwable)
          localTaskSrc.setException(Exception(throwable.message))
        }

        override fun onSuccess(statusCode: Int, headers: Array<Header>, returnValue: ByteArray) {
          super.onSuccess(statusCode, headers, returnValue)

          val jsonObject = ResponseParser.parseResponseWithHandler(this@BarcodeCheckFragment.context, String(returnValue))
          // The reply must carry a non-null "result". A missing or null field becomes an
          // exception.
          if (jsonObject != null && !jsonObject.isNull("result")) {
            if (jsonObject.has("result")) {
              try {
                val resultStatus = jsonObject["result"] as Boolean
                localTaskSrc.setResult(resultStatus)
              } catch (e: JSONException) {
                e.printStackTrace()
                localTaskSrc.setException(Exception(e.message + ", return value : " + jsonObject))
              }
            } else {
              localTaskSrc.setException(Exception("Not desired result was returned : " + jsonObject))
            }
          } else {
            localTaskSrc.setException(Exception("result null"))
          }
        }
      })
    }

    return localTaskSrc.task
  }

  private fun isBarcodeFormatValid(barcodeNumber: String): Boolean {
    // For example, "ABC123456789_2" gives prefix "ABC", which is not all digits, and number part
    // "123456789", which is digits only, so it passes. "123456789012" fails because its prefix is
    // digits.
    val prefixPart = barcodeNumber.substring(0, 3)
    val numberPart = barcodeNumber.substring(3).substringBefore("_")
    return !TextUtils.isDigitsOnly(prefixPart) && TextUtils.isDigitsOnly(numberPart)
  }

  companion object Factory {
    /**
     * Barcodes shorter than this are rejected before the format check runs.
     */
    const val BARCODE_MIN_LENGTH = 12

    @JvmStatic
    fun create(ticketId: Int, ticketNumber: String): BarcodeCheckFragment {
      // onViewCreated and the adapter callback read these two keys back by the same names.
      val args = Bundle().apply {
        putInt("ticketId", ticketId)
        putString("ticketNumber", ticketNumber)
      }
      return BarcodeCheckFragment().apply {
        arguments = args
      }
    }
  }

  /**
   * Passed to the adapter callback. createAdapter calls beginValidation before changing holder
   * flags and endValidation after.
   */
  interface BarcodeValidator {
    fun beginValidation()
    fun endValidation()
  }
}
