/*
 * Holds a customer's company name, description and code plus three logo URLs, read from upper-case
 * JSON keys; all six properties are declared non-null strings.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class CustomerDataResponse(
    @SerializedName("COMPANY_NAME")
    val companyName: String,
    @SerializedName("COMPANY_DESC")
    val companyDescription: String,
    @SerializedName("COMPANY_CODE")
    val companyCode: String,
    @SerializedName("LOGO_CUSTOMER_LOGOMARK_DEFAULT_SQUARE_PNG")
    val coloredLogoUrl: String,
    @SerializedName("LOGO_CUSTOMER_LOGOMARK_BLACK_SQUARE_PNG")
    val blackLogoUrl: String,
    @SerializedName("LOGO_CUSTOMER_DEFAULT_PNG")
    val textLogoUrl: String
)
