package id.mit.ineom.android.features.corrective_maintenance.arch.data.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize

/**
 * One form of a TS form-validity config: an attachment the user uploads. TsFormValidityConfigFormTypeAdapter
 * reads it; the "assetlist_docfile" key gives the FpBg document, every other key an ordinary form.
 */
@JsonAdapter(TsFormValidityConfigFormTypeAdapter::class)
sealed class FormField2 : Parcelable {
    abstract val label: String
    abstract val type: TsFormType
    abstract val key: String
    abstract val helperText: String?
    abstract val extension: List<String>
    abstract val isRequired: Boolean

    @Parcelize
    data class FpBgFormField(
        override val label: String,
        override val type: TsFormType,
        override val helperText: String?,
        override val extension: List<String>,
        override val isRequired: Boolean,
        val uploadManualFpbg: Boolean,
        val uploadEfpbg: Boolean,
    ) : FormField2() {
        override val key: String
            get() = KEY

        companion object {
            const val KEY = "assetlist_docfile"
        }
    }

    @Parcelize
    data class OtherFormField(
        override val label: String,
        override val type: TsFormType,
        override val key: String,
        override val helperText: String?,
        override val extension: List<String>,
        override val isRequired: Boolean,
    ) : FormField2()
}
