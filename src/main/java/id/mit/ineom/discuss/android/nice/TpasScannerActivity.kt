/*
 * Hosts a barcode scanner that looks up a permit and then switches to one of several navigation
 * pages in the same screen. A decoded value goes to the view model, and the permitInfoState
 * updates it emits decide the next step: show the loading dialog, show an error and scan again, or
 * open a page. viewModel.scanMode holds the current PageView and drives the toolbar, status bar,
 * orientation and subtitle. Scanning runs one decode at a time, so every path that stays on the
 * scanner must call decodeSingle again.
 */
package id.mit.ineom.discuss.android.nice

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.showErrorMessage
import api.json.ApiClient
import app.base2.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.ui.binding2.TpasScannerBinding
import app.bottomsheet.NotificationDialog
import app.discuss.hasCameraFlash
import app.discuss.isDarkMode
import app.discuss.loadDrawable
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.NavGraphResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.DeviceUtils
import app.model4.Resource
import app.model4.TpasPermitInfo
import app.asset.picker.LoadingDialog
import app.res3.ColorResources
import tpas.TpasViewModel

/**
 * PageView values are the screen's modes; SCAN shows only the camera, and the others show a page
 * in the navigation host.
 */
class TpasScannerActivity : BaseActivity() {

  enum class PageView {
    SCAN,
    VERIFY_KEY,
    REQUEST_CHANGE_KEY,
    VIEW_DETAIL,
  }

  private lateinit var binding: TpasScannerBinding
  private val viewModel: TpasViewModel by viewModels()
  private lateinit var navController: NavController

  private var dialogFragment: NotificationDialog? = null
  private var progressDialog11: LoadingDialog? = null

  private var torchOn = false

  private var appName: String? = null
  private var appId: String? = null

  /**
   * readIntentExtras must run before setupToolbar, because the toolbar reads appName. scanCallback
   * is a property initialised when the object is built, so it is already set when setupScanner
   * uses it here.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = TpasScannerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    readIntentExtras()

    setupToolbar()
    initProgressDialog()
    bindClickListeners()
    observeViewState()
    setupScanner()
  }

  /**
   * Either extra may be missing and stay null. A null appName falls back to placeholder text in
   * the toolbar, while appId is passed on as it is.
   */
  private fun readIntentExtras() {
    appName = intent.getStringExtra("APPS_NAME")
    appId = intent.getStringExtra("APPS_ID")
  }

  @SuppressLint("SourceLockedOrientationActivity")
  private fun setupToolbar() {
    // scanMode comes from the view model, not a fresh default, so a recreated activity restores
    // the toolbar for the page it was on.
    val sm = viewModel.scanMode
    val isScanMode = (sm == PageView.SCAN)
    val nm = appName
    val safeName = if (!nm.isNullOrEmpty()) nm else "App Name"
    binding.toolbarTitle.setText(safeName)
    binding.appInitial.setText(
        if (!nm.isNullOrEmpty()) DeviceUtils.getInitial(nm) else "A"
    )
    // App bar container — sembunyikan di scan mode
    val appBarView = binding.appBar
    if (isScanMode) setGone(appBarView) else setVisible(appBarView)
    // Tombol tutup scanner — tampil di scan mode, sembunyi di mode lain
    val closeView = binding.closeIconContainer
    if (isScanMode) {
      setVisible(closeView)
    } else {
      setGone(closeView)
    }
    updateTitle()

    // The navigation bar colour is changed only in dark mode; otherwise the window default is
    // kept.
    if (isDarkMode()) {
      window.navigationBarColor = resolveColor(ColorResources.surfaceBackground)
    }
    window?.statusBarColor = if (isScanMode)
        Color.parseColor("#171717")
    else
        resolveColor(ColorResources.primaryStatusBar)
    // Kunci portrait saat scan mode, bebaskan orientasi di page lain.
    requestedOrientation = if (isScanMode)
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    else
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
  }

  private fun initProgressDialog() {
    progressDialog11 = LoadingDialog(this)
  }

  private fun bindClickListeners() {
    binding.backIconContainer.setOnClickListener(::handleBackButton)
    binding.closeIconContainer.setOnClickListener(::handleCloseButton)
    binding.flashContainer.setOnClickListener(::handleFlashButton)
  }

  /**
   * Back and close both use the activity's normal back handling, so neither returns to the scanner
   * by itself.
   */
  private fun handleBackButton(view: View?) {
    onBackPressed()
  }

  private fun handleCloseButton(view: View?) {
    onBackPressed()
  }

  private fun handleFlashButton(view: View?) {
    toggleTorch()
  }

  private fun observeViewState() {
    viewModel.permitInfoState.observe(this, ::handleViewState)
  }

  /**
   * Status changes from the fetch started in scanCallback arrive here through the observer
   * registered in observeViewState.
   */
  private fun handleViewState(result: Resource<TpasPermitInfo>) {
    when (result.status) {

      Resource.Status.LOADING -> {
        progressDialog11?.show()
      }

      Resource.Status.SUCCESS -> {
        progressDialog11?.dismiss()
        // A SUCCESS without data dismisses the dialog, stays on the scanner and scans again.
        val data = result.data ?: run {
          binding.barcodeView.decodeSingle(scanCallback)
          return
        }

        val permitNumber = data.permitNumber
        val siteId = data.siteId
        val siteOwner = data.siteOwner
        // A null takeKey counts as false. So a permit with takeKey true opens VERIFY_KEY, and one
        // with null or false opens VIEW_DETAIL with the full data.
        val takeKey = data.takeKey ?: false

        if (takeKey) {
          // Only the permit number is passed here, so the verify page gets a null permit_info
          // argument.
          showPermitDetail(permitNumber, PageView.VERIFY_KEY)
        } else {
          showPermitDetail(permitNumber, PageView.VIEW_DETAIL, data)
        }
      }

      Resource.Status.ERROR -> {
        progressDialog11?.dismiss()
        showErrorMessage({
          message = result.message
        })
        // The ERROR branch hands scanCallback to barcodeView again. SUCCESS with data moves to a
        // page instead.
        binding.barcodeView.decodeSingle(scanCallback)
      }

      Resource.Status.IDLE -> {}
    }
  }

  private fun setupScanner() {
    if (!hasCameraFlash()) {
      setGone(binding.flashContainer)
    }

    // Limits decoding to these linear formats plus QR codes; other symbologies are not reported.
    val formats: List<BarcodeFormat> =
      listOf(
        BarcodeFormat.UPC_A,
        BarcodeFormat.UPC_E,
        BarcodeFormat.EAN_8,
        BarcodeFormat.EAN_13,
        BarcodeFormat.RSS_14,
        BarcodeFormat.CODE_39,
        BarcodeFormat.CODE_93,
        BarcodeFormat.CODE_128,
        BarcodeFormat.ITF,
        BarcodeFormat.RSS_14,
        BarcodeFormat.RSS_EXPANDED,
        BarcodeFormat.QR_CODE,
      )
    binding.barcodeView.barcodeView.setDecoderFactory(DefaultDecoderFactory(formats))
    binding.barcodeView.setStatusText("")
    // Reads any scanner options carried by the launching intent.
    binding.barcodeView.initializeFromIntent(intent)
    binding.barcodeView.setTorchListener(
      object : DecoratedBarcodeView.TorchListener {
        // The icon shows the action the next tap will take, so turning the torch on shows the
        // flash-off icon.
        override fun onTorchOn() {
          binding.iconFlash.setImageDrawable(
            loadDrawable(DrawableResources.ic_flash_off_black)
          )
        }

        override fun onTorchOff() {
          binding.iconFlash.setImageDrawable(
            loadDrawable(DrawableResources.ic_flash_on_black)
          )
        }
      }
    )
    // Starts the first single-shot decode; after one result, a new call is needed to decode again.
    binding.barcodeView.decodeSingle(scanCallback)
  }

  private val scanCallback: BarcodeCallback =
    object : BarcodeCallback {

      override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

      override fun barcodeResult(result: BarcodeResult?) {
        // A result is dropped while dialogFragment's dialog is showing and the fragment is not being removed.
        val d = dialogFragment
        if (d != null) {
          val dialog = d.dialog
          if (dialog != null && dialog.isShowing) {
            val df = dialogFragment
            if (df != null && !df.isRemoving) return
          }
        }
        // Decoding is stopped before the network request, so a second barcode cannot start another
        // lookup while this one is pending.
        binding.barcodeView.barcodeView.stopDecoding()

        Log.d("TPAS_SCANNER", "scan result, ${result?.text}")
        val barcodeValue = result?.text

        if (barcodeValue.isNullOrBlank()) {
          // For an empty or blank value, decodeSingle is posted rather than called directly, so
          // the restart runs after this callback has returned.
          binding.barcodeView.post { binding.barcodeView.decodeSingle(scanCallback) }
          return
        }
        val params = ApiClient.buildCommonParams(this@TpasScannerActivity)
        val m = viewModel
        m.fetchPermitInfoFromBarcode(params!!, appId, barcodeValue)
      }
    }

  /**
   * SCAN has no page of its own and falls to the verify page, but it is only reached if a caller
   * passes SCAN.
   */
  private fun toKeyPageId(pageView: PageView): Int =
    when (pageView) {
      PageView.VERIFY_KEY -> ViewIds.verify_key_page
      PageView.REQUEST_CHANGE_KEY -> ViewIds.request_key_page
      PageView.VIEW_DETAIL -> ViewIds.permit_detail_page
      else -> ViewIds.verify_key_page
    }

  /**
   * scanMode is set before navigateToPage and updateTitle, because both read it. The steps after
   * that give the page the same look as the non-scan branch of setupToolbar.
   */
  private fun showPermitDetail(
      permitNumber: String?,
      pageView: PageView,
      data: TpasPermitInfo? = null,
  ) {
    binding.barcodeView.barcodeView.stopDecoding()
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    viewModel.scanMode = pageView
    navigateToPage(permitNumber, viewModel.scanMode, data)
    setVisible(binding.appBar)
    setGone(binding.closeIconContainer)
    window?.statusBarColor = resolveColor(ColorResources.primaryStatusBar)
    updateTitle()
  }

  private fun navigateToPage(
      permitNumber: String?,
      pageView: PageView,
      permitInfo: TpasPermitInfo? = null,
  ) {
    // A fresh graph is inflated on each call, and setGraph replaces any current graph. The chosen
    // page therefore becomes the start destination and receives the bundle as its arguments.
    val navFragment =
      supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
    navController = navFragment.navController
    val graph = navController.navInflater.inflate(NavGraphResources.tpas_scanner_nav)
    graph.setStartDestination(toKeyPageId(pageView))
    val bundle =
      Bundle().apply {
        putString("app_id", appId)
        putString("permit_number", permitNumber)
        putParcelable("permit_info", permitInfo)
      }

    navController.setGraph(graph, bundle)
  }

  private fun updateTitle() {
    // In SCAN mode the subtitle falls to the default text, although the app bar holding it is
    // hidden then.
    binding.toolbarSubtitle.text =
      when (viewModel.scanMode) {
        PageView.VERIFY_KEY -> "Verifikasi Ambil Kunci"
        PageView.REQUEST_CHANGE_KEY -> "Request Key"
        PageView.VIEW_DETAIL -> "View Detail"
        else -> "Custom Page"
      }
  }

  private fun toggleTorch() {
    // torchOn is flipped before the call, so it holds the state just requested, and the torch
    // listener then updates the icon.
    torchOn = !torchOn
    val deco = binding.barcodeView
    if (torchOn) {
      deco.setTorchOn()
    } else {
      deco.setTorchOff()
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The scanner view sees key presses first, and only keys it does not consume reach the default
    // handling.
    return binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
  }

  override fun onResume() {
    super.onResume()
    // The camera preview and decoding start and stop with the activity's resume and pause.
    binding.barcodeView.resume()
  }

  override fun onPause() {
    super.onPause()
    binding.barcodeView.pause()
  }
}
