/*
 * Lists the form field types and looks them up by their lowercase name.
 */
package id.mit.ineom.android.features.corrective_maintenance.arch.data.model

enum class TsFormType {
  ATTACHMENT
  ;

  companion object {
    /**
     * The keys are lowercase, so "attachment" resolves to ATTACHMENT.
     */
    private val byName = TsFormType.entries.associateBy { it.name.lowercase() }
    fun fromName(name: String) =
      byName[name] ?: throw IllegalArgumentException("TsFormType with name $name is not found")
  }
}
