/*
 * Backs a screen that uploads a drawn signature and downloads a stored signature image through an
 * AccountRepository. uploadImage emits idle, waits one second, turns the pad drawing into a 40
 * percent size base64 PNG, and maps each repository upload result to a UI state on nameFlow. On
 * success the returned photo name is saved before the success state is emitted. getImage forwards
 * download results unchanged to imageFlow.
 */
package signatureverification

import account.signature.AccountRepository
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.json.ServiceLocator
import app.discuss.encodeBitmapToBase64
import app.result.Result
import result.Result as UiState
import se.warting.signatureview.views.SignaturePad
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SignatureVerificationViewModel(
    private val accountRepository: AccountRepository,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        fun provideFactory(application: Application, sharedPreferences: SharedPreferences): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    // The repository comes from ServiceLocator and is built from the given
                    // SharedPreferences.
                    SignatureVerificationViewModel(ServiceLocator.createSettingsRepository(sharedPreferences), application)
                }
            }
    }

    /**
     * Read once when the view model is created; the shown code never updates it.
     */
    var signatureEmpty = accountRepository.getSignature().isEmpty()

    val accountNameLiveData: String
        get() = accountRepository.getSignature()

    fun fetchAccountFlow(context: Context) = accountRepository.refreshSignature(context)

    private fun scaleBitmap(bm: Bitmap): Bitmap {
        // Each side is scaled by 0.4 and rounded, so 500 by 333 becomes 200 by 133.
        return Bitmap.createScaledBitmap(bm, (bm.width * 0.4).roundToInt(), (bm.height * 0.4).roundToInt(), false)
    }

    fun getImage(serverName: String, fullPath: String) = viewModelScope.launch {
        // Forwards each emitted result until the download flow completes; viewModelScope cancels
        // it when the view model is cleared.
        imageChannel.emitAll(accountRepository.downloadFile(serverName, fullPath))
    }

    fun uploadImage(signaturePad: SignaturePad) = viewModelScope.launch {
        nameChannel.emit(UiState.idle())
        delay(1000L)
        try {
            val bitmap = signaturePad.getTransparentSignatureBitmap(true)
            val scaledBitmap = scaleBitmap(bitmap)
            val byteArray = scaledBitmap.encodeBitmapToBase64(Bitmap.CompressFormat.PNG)
            // Collects the mapped upload flow to its end, so one call can emit loading, then
            // success or error.
            nameChannel.emitAll(accountRepository.uploadSignature(byteArray).map {
                when (it) {
                    is Result.Loading -> {
                        UiState.updateRequired("Uploading Image...")
                    }
                    is Result.Success -> {
                        val (payload, data) = it.data
                        // The name is saved before success is emitted, so collectors reacting to
                        // success read the new value from accountNameLiveData.
                        accountRepository.saveSignature(data.photoName)
                        UiState.success(payload)
                    }
                    is Result.Failure -> {
                        UiState.error(it.throwable?.message)
                    }
                }
            })
        } catch (e: Exception) {
            // Catches failures from bitmap capture, scaling, encoding and collecting the upload
            // flow, sending the message as an error state.
            nameChannel.emit(UiState.error(e.message))
        }

    }

    /**
     * No replay or buffer: values emitted while nobody collects are lost, so the UI must collect
     * before calling uploadImage or getImage.
     */
    private val nameChannel = MutableSharedFlow<UiState<String>>()

    val nameFlow = nameChannel.asSharedFlow()

    private val imageChannel = MutableSharedFlow<Result<ByteArray>>()

    val imageFlow = imageChannel.asSharedFlow()

}
