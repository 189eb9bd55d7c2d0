/*
 * Maps the numeric warehouse approval code to a status with a readable label.
 */
package id.mit.ineom.android.features.corrective_maintenance.arch.data.model

enum class WarehouseApprovalStatus(private val code: Int) {
  WAITING_FOR_RESPONSE(-1),
  APPROVED(1),
  REJECTED(0)
  ;

  override fun toString(): String = when (this) {
    WAITING_FOR_RESPONSE -> "Waiting for Response"
    APPROVED -> "Approved"
    REJECTED -> "Rejected"
  }

  companion object {
    private val byCode =
      WarehouseApprovalStatus.entries.associateBy { it.code }

    fun fromCode(code: Int?) =
      byCode[code ?: -1]
        ?: throw IllegalArgumentException("WarehouseApprovalStatus with code: $code is not identified")
  }
}
