/*
 * Holds one app's dashboard setup read from JSON: its id, name and package, summary groups, group
 * categories, a view type string and document mappings.
 */
package app.model4

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class also gets a no-argument constructor.
 */
data class Dashboard(@SerializedName("app_id") var appId:Int? = null,
                     @SerializedName("app_name") var appName:String? = null,
                     @SerializedName("app_package") var appPackage:String? = null,
                     @SerializedName("app_data_properties") var dashboardGroupList: ArrayList<SummaryGroup>? = null,
                     @SerializedName("group_data") var dashboardGroupCategory:ArrayList<DashboardGroup>? = null,
                     @SerializedName("view_type") var groupViewType: String? = null,
                     @SerializedName("app_docmappings") var docMappings:ArrayList<DocumentMapping>? = null
                     )
