/*
 * Models typed form fields: each variant wraps a plain FormFieldInfo, forwards its identity and
 * chaining properties to it, and adds a current value, an original value and, for some kinds, a
 * configuration. Text fields carry a TextConfig. Selection and combo fields share
 * ComboEntityField.ComboConfig. Number and date fields report no config. Every config extends
 * FieldConfig. The nested Option and ChainUrl classes are shaped for Gson, which maps JSON keys
 * onto their fields through SerializedName.
 */
package id.mit.ineom.mobile.android.core.form.model

import com.google.gson.annotations.SerializedName
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.DateValue
import id.mit.ineom.android.ui.common.flowui.form.FormValue
import id.mit.ineom.android.ui.common.flowui.form.NumberValue
import id.mit.ineom.android.ui.common.flowui.form.TextValue

/**
 * F bounds the value type seen through the interface; some variants pass FormValue for F while
 * their own overrides narrow value and originalValue to NumberValue or ChoiceValues, so code
 * holding only the interface type sees FormValue? and must match on the variant to get the
 * narrower type.
 */
sealed interface TypedEntityField <F : FormValue?> : FormFieldInfo {
	/**
	 * Declared as F? on top of a nullable bound, so a field with no entry reads as null here
	 * whatever F is.
	 */
	val value: F?

	val originalValue: F?

	data class TextEntityField (private val entityField: FormFieldInfo, private val textConfig: TextConfig?, override val originalValue: TextValue?, override val value: TextValue?) : TypedEntityField<TextValue>, FormFieldInfo {
		// Every FormFieldInfo property except config is read from entityField on each access, so
		// the wrapper keeps no copy of them; the same forwarding repeats in each variant below.
		override val fieldChain: String
			get() = entityField.fieldChain

		override val fieldValueChain: Int
			get() = entityField.fieldValueChain

		override val isEditable: Boolean
			get() = entityField.isEditable

		override val lookupField: String
			get() = entityField.lookupField

		override val refTable: String
			get() = entityField.refTable

		override val logicScript: String
			get() = entityField.logicScript

		// Narrowing the return type to TextConfig? lets callers holding a TextEntityField reach
		// isAllCaps without a cast.
		override val config: TextConfig?
			get() = textConfig

		override val id: String
			get() = entityField.id

		override val label: String
			get() = entityField.label

		// Passes the three shared arguments to FieldConfig and also keeps its own copies, because
		// the base keeps additionalParams private and equals and hashCode here must read it; isKey
		// has no accessor and is read only by equals, hashCode and toString.
		class TextConfig (private val allCaps: Boolean, private val isKey: Boolean, fieldValueChain: List<String>?, fieldChain: String?, additionalParams: List<String>?) : FieldConfig(fieldValueChain, fieldChain, additionalParams) {
			override val fieldValueChain: List<String>? = fieldValueChain
			override val fieldChain: String? = fieldChain
			/**
			 * Separate from the base field of the same name; both are set from the same
			 * constructor argument, so they hold the same list reference.
			 */
			private val additionalParams: List<String>? = additionalParams

			fun isAllCaps(): Boolean {
				return this@TextConfig.allCaps
			}

			/**
			 * Structural over all five values and only against another TextConfig, so a
			 * ComboConfig or plain FieldConfig with identical chains is never equal; the lists
			 * compare element by element in order.
			 */
			override fun equals(other: Any?): Boolean {
				if (other !is TextEntityField.TextConfig) return false
				if (this@TextConfig.allCaps != (other as TextEntityField.TextConfig).allCaps) return false
				if (this@TextConfig.isKey != (other as TextEntityField.TextConfig).isKey) return false
				if (this@TextConfig.fieldValueChain != (other as TextEntityField.TextConfig).fieldValueChain) return false
				if (this@TextConfig.fieldChain != (other as TextEntityField.TextConfig).fieldChain) return false
				if (this@TextConfig.additionalParams != (other as TextEntityField.TextConfig).additionalParams) return false
				return true
			}

			/**
			 * Nullable members go through Kotlin's Any?.hashCode(), which yields 0 for null; for
			 * example allCaps=true, isKey=false and all else null gives ((1231*31+1237)*31*31*31)
			 * = 1173705818.
			 */
			override fun hashCode(): Int {
				var result: Int = this@TextConfig.allCaps.hashCode()
				result = result * 31 + this@TextConfig.isKey.hashCode()
				result = result * 31 + this@TextConfig.fieldValueChain.hashCode()
				result = result * 31 + this@TextConfig.fieldChain.hashCode()
				result = result * 31 + this@TextConfig.additionalParams.hashCode()
				return result
			}

			override fun toString(): String {
				return "TextConfig(allCaps=" + this@TextConfig.allCaps + ", isKey=" + this@TextConfig.isKey + ", fieldValueChain=" + this@TextConfig.fieldValueChain + ", fieldChain=" + this@TextConfig.fieldChain + ", additionalParams=" + this@TextConfig.additionalParams + ")"
			}
		}

	}

	/**
	 * Typed as TypedEntityField<FormValue> yet overrides both values as NumberValue?; unit has no
	 * accessor and is read only by equals, hashCode and toString, which here replace the
	 * data-class versions over the same four properties.
	 */
	data class NumberEntityField (private val entityField: FormFieldInfo, override val originalValue: NumberValue?, override val value: NumberValue?, private val unit: String?) : TypedEntityField<FormValue> {
		override val fieldChain: String
			get() = entityField.fieldChain

		override val fieldValueChain: Int
			get() = entityField.fieldValueChain

		override val isEditable: Boolean
			get() = entityField.isEditable

		override val lookupField: String
			get() = entityField.lookupField

		override val refTable: String
			get() = entityField.refTable

		override val logicScript: String
			get() = entityField.logicScript

		/**
		 * Number fields always answer null, whatever config the wrapped entityField has.
		 */
		override val config: FieldConfig?
			get() = null

		override val id: String
			get() = entityField.id

		override val label: String
			get() = entityField.label

		/**
		 * Two number fields match only when the wrapped field, both values and the unit all match,
		 * so a unit of "kg" against null makes otherwise equal fields differ.
		 */
		override fun equals(other: Any?): Boolean {
			if (other !is TypedEntityField.NumberEntityField) return false
			if (this@NumberEntityField.entityField != (other as TypedEntityField.NumberEntityField).entityField) return false
			if (this@NumberEntityField.originalValue != (other as TypedEntityField.NumberEntityField).originalValue) return false
			if (this@NumberEntityField.value != (other as TypedEntityField.NumberEntityField).value) return false
			if (this@NumberEntityField.unit != (other as TypedEntityField.NumberEntityField).unit) return false
			return true
		}

		override fun hashCode(): Int {
			var result: Int = this@NumberEntityField.entityField.hashCode()
			result = result * 31 + (this@NumberEntityField.originalValue?.hashCode() ?: 0)
			result = result * 31 + (this@NumberEntityField.value?.hashCode() ?: 0)
			result = result * 31 + (this@NumberEntityField.unit?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "NumberEntityField(entityField=" + this@NumberEntityField.entityField + ", originalValue=" + this@NumberEntityField.originalValue + ", value=" + this@NumberEntityField.value + ", unit=" + this@NumberEntityField.unit + ")"
		}

	}

	/**
	 * Keeps F as DateValue, so the interface type already exposes DateValue? without narrowing; it
	 * carries no unit and no config.
	 */
	data class DateEntityField (private val entityField: FormFieldInfo, override val originalValue: DateValue?, override val value: DateValue?) : TypedEntityField<DateValue> {
		override val fieldChain: String
			get() = entityField.fieldChain

		override val fieldValueChain: Int
			get() = entityField.fieldValueChain

		override val isEditable: Boolean
			get() = entityField.isEditable

		override val lookupField: String
			get() = entityField.lookupField

		override val refTable: String
			get() = entityField.refTable

		override val logicScript: String
			get() = entityField.logicScript

		override val config: FieldConfig?
			get() = null

		override val id: String
			get() = entityField.id

		override val label: String
			get() = entityField.label

		override fun equals(other: Any?): Boolean {
			if (other !is TypedEntityField.DateEntityField) return false
			if (this@DateEntityField.entityField != (other as TypedEntityField.DateEntityField).entityField) return false
			if (this@DateEntityField.originalValue != (other as TypedEntityField.DateEntityField).originalValue) return false
			if (this@DateEntityField.value != (other as TypedEntityField.DateEntityField).value) return false
			return true
		}

		/**
		 * These calls on nullable references resolve to Kotlin's Any?.hashCode(), giving 0 for
		 * null, the same result as the explicit ?: 0 form in NumberEntityField.
		 */
		override fun hashCode(): Int {
			var result: Int = this@DateEntityField.entityField.hashCode()
			result = result * 31 + this@DateEntityField.originalValue.hashCode()
			result = result * 31 + this@DateEntityField.value.hashCode()
			return result
		}

		override fun toString(): String {
			return "DateEntityField(entityField=" + this@DateEntityField.entityField + ", originalValue=" + this@DateEntityField.originalValue + ", value=" + this@DateEntityField.value + ")"
		}

	}

	/**
	 * Reuses ComboEntityField.ComboConfig as its config and adds a fixed options list; with no
	 * explicit equals, the data-class equals and hashCode cover all five constructor properties,
	 * comparing options element by element through Option.equals.
	 */
	data class SelectionEntityField (private val entityField: FormFieldInfo, private val selectionConfig: ComboEntityField.ComboConfig?, private val options: List<Option>, override val originalValue: ChoiceValues?, override val value: ChoiceValues?) : TypedEntityField<FormValue>, FormFieldInfo {
		override val fieldChain: String
			get() = entityField.fieldChain

		override val fieldValueChain: Int
			get() = entityField.fieldValueChain

		override val isEditable: Boolean
			get() = entityField.isEditable

		override val lookupField: String
			get() = entityField.lookupField

		override val refTable: String
			get() = entityField.refTable

		override val logicScript: String
			get() = entityField.logicScript

		override val config: ComboEntityField.ComboConfig?
			get() = selectionConfig

		/**
		 * Returns the same list instance given to the constructor, in the order it was given.
		 */
		fun getOptions(): List<Option> {
			return this@SelectionEntityField.options
		}

		override val id: String
			get() = entityField.id

		override val label: String
			get() = entityField.label

		class Option (
			@field:SerializedName("name")
			private val name: String,

			@field:SerializedName("boxLabel")
			private val label: String,

			@field:SerializedName("inputValue")
			private val value: String
		) {
			/**
			 * Only label and value have getters; name is read only by equals, hashCode and
			 * toString.
			 */
			fun getLabel(): String {
				return this@Option.label
			}

			fun getValue(): String {
				return this@Option.value
			}

			/**
			 * All three strings must match; two options with the same inputValue but different
			 * boxLabel are not equal.
			 */
			override fun equals(other: Any?): Boolean {
				if (other !is TypedEntityField.SelectionEntityField.Option) return false
				if (this@Option.name != (other as TypedEntityField.SelectionEntityField.Option).name) return false
				if (this@Option.label != (other as TypedEntityField.SelectionEntityField.Option).label) return false
				if (this@Option.value != (other as TypedEntityField.SelectionEntityField.Option).value) return false
				return true
			}

			override fun hashCode(): Int {
				var result: Int = this@Option.name.hashCode()
				result = result * 31 + this@Option.label.hashCode()
				result = result * 31 + this@Option.value.hashCode()
				return result
			}

			override fun toString(): String {
				return "Option(name=" + this@Option.name + ", label=" + this@Option.label + ", value=" + this@Option.value + ")"
			}

		}

	}

	/**
	 * Same shape as SelectionEntityField without an options list; its explicit equals, hashCode
	 * and toString cover the same four constructor properties the data class would.
	 */
	data class ComboEntityField (private val entityField: FormFieldInfo, private val comboConfig: ComboConfig?, override val originalValue: ChoiceValues?, override val value: ChoiceValues?) : TypedEntityField<FormValue>, FormFieldInfo {
		override val fieldChain: String
			get() = entityField.fieldChain

		override val fieldValueChain: Int
			get() = entityField.fieldValueChain

		override val isEditable: Boolean
			get() = entityField.isEditable

		override val lookupField: String
			get() = entityField.lookupField

		override val refTable: String
			get() = entityField.refTable

		override val logicScript: String
			get() = entityField.logicScript

		override val config: ComboConfig?
			get() = comboConfig

		override val id: String
			get() = entityField.id

		override val label: String
			get() = entityField.label

		/**
		 * comboConfig is compared through ComboConfig.equals, so two combos whose configs differ
		 * only in chainUrl are not equal.
		 */
		override fun equals(other: Any?): Boolean {
			if (other !is TypedEntityField.ComboEntityField) return false
			if (this@ComboEntityField.entityField != (other as TypedEntityField.ComboEntityField).entityField) return false
			if (this@ComboEntityField.comboConfig != (other as TypedEntityField.ComboEntityField).comboConfig) return false
			if (this@ComboEntityField.originalValue != (other as TypedEntityField.ComboEntityField).originalValue) return false
			if (this@ComboEntityField.value != (other as TypedEntityField.ComboEntityField).value) return false
			return true
		}

		override fun hashCode(): Int {
			var result: Int = this@ComboEntityField.entityField.hashCode()
			result = result * 31 + (this@ComboEntityField.comboConfig?.hashCode() ?: 0)
			result = result * 31 + (this@ComboEntityField.originalValue?.hashCode() ?: 0)
			result = result * 31 + (this@ComboEntityField.value?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ComboEntityField(entityField=" + this@ComboEntityField.entityField + ", comboConfig=" + this@ComboEntityField.comboConfig + ", originalValue=" + this@ComboEntityField.originalValue + ", value=" + this@ComboEntityField.value + ")"
		}

		/**
		 * Gson maps the JSON keys url and param onto these fields; neither has an accessor, so
		 * only equals, hashCode and toString read them here.
		 */
		class ChainUrl (
			@field:SerializedName("url")
			private val url: String,

			@field:SerializedName("param")
			private val param: String
		) {
			override fun equals(other: Any?): Boolean {
				if (other !is TypedEntityField.ComboEntityField.ChainUrl) return false
				if (this@ChainUrl.url != (other as TypedEntityField.ComboEntityField.ChainUrl).url) return false
				if (this@ChainUrl.param != (other as TypedEntityField.ComboEntityField.ChainUrl).param) return false
				return true
			}

			override fun hashCode(): Int {
				var result: Int = this@ChainUrl.url.hashCode()
				result = result * 31 + this@ChainUrl.param.hashCode()
				return result
			}

			override fun toString(): String {
				return "ChainUrl(url=" + this@ChainUrl.url + ", param=" + this@ChainUrl.param + ")"
			}

		}

		/**
		 * Built like TextConfig: it forwards the shared arguments to FieldConfig and keeps its own
		 * copies for equality, adding an optional chainUrl in place of the text flags.
		 */
		class ComboConfig (private val chainUrl: ChainUrl?, fieldValueChain: List<String>?, fieldChain: String?, additionalParams: List<String>?) : FieldConfig(fieldValueChain, fieldChain, additionalParams) {
			override val fieldValueChain: List<String>? = fieldValueChain
			override val fieldChain: String? = fieldChain
			private val additionalParams: List<String>? = additionalParams

			override fun equals(other: Any?): Boolean {
				if (other !is TypedEntityField.ComboEntityField.ComboConfig) return false
				if (this@ComboConfig.chainUrl != (other as TypedEntityField.ComboEntityField.ComboConfig).chainUrl) return false
				if (this@ComboConfig.fieldValueChain != (other as TypedEntityField.ComboEntityField.ComboConfig).fieldValueChain) return false
				if (this@ComboConfig.fieldChain != (other as TypedEntityField.ComboEntityField.ComboConfig).fieldChain) return false
				if (this@ComboConfig.additionalParams != (other as TypedEntityField.ComboEntityField.ComboConfig).additionalParams) return false
				return true
			}

			/**
			 * A null chainUrl contributes 0 through Any?.hashCode() instead of throwing, and the
			 * same holds for the nullable lists and chain below.
			 */
			override fun hashCode(): Int {
				var result: Int = this@ComboConfig.chainUrl.hashCode()
				result = result * 31 + this@ComboConfig.fieldValueChain.hashCode()
				result = result * 31 + this@ComboConfig.fieldChain.hashCode()
				result = result * 31 + this@ComboConfig.additionalParams.hashCode()
				return result
			}

			override fun toString(): String {
				return "ComboConfig(chainUrl=" + this@ComboConfig.chainUrl + ", fieldValueChain=" + this@ComboConfig.fieldValueChain + ", fieldChain=" + this@ComboConfig.fieldChain + ", additionalParams=" + this@ComboConfig.additionalParams + ")"
			}

		}

	}

	/**
	 * Open base for the per-kind configs. It defines no equals, so a plain FieldConfig instance
	 * equals only itself, while TextConfig and ComboConfig override equality structurally.
	 */
	open class FieldConfig (fieldValueChain: List<String>?, fieldChain: String?, additionalParams: List<String>?) {
		/**
		 * A list of names, unrelated to the Int fieldValueChain that FormFieldInfo exposes on the
		 * field itself; open so subclasses can override it with their own backing field.
		 */
		open val fieldValueChain: List<String>? = fieldValueChain
		open val fieldChain: String? = fieldChain
		/**
		 * Private with no accessor, which is why each subclass keeps its own copy for equals and
		 * hashCode.
		 */
		private val additionalParams: List<String>? = additionalParams

	}

}
