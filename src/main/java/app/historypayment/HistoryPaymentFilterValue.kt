/*
 * Holds the three filter choices; each stays null until the dialog sets it.
 */
package app.historypayment

data class HistoryPaymentFilterValue(
    var assetHolder: String? = null,
    var regional: String? = null,
    var invoicePeriod: String? = null,
)
