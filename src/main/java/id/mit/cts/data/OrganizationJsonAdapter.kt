/*
 * Turns a decoded OrganizationJson into an Organization. When the class is registered with Moshi,
 * fromJson receives the object after its own adapter has read it, copies id, name, alias and
 * description, and builds parent through toOrganization.
 */
package id.mit.cts.data

import app.ticket2.Organization
import app.ticket2.toOrganization
import com.squareup.moshi.FromJson

class OrganizationJsonAdapter {
    @FromJson fun fromJson(organizationJson: OrganizationJson): Organization {
        return Organization(
                id = organizationJson.id,
                name = organizationJson.name,
                alias = organizationJson.alias,
                description = organizationJson.description,
                parent =  toOrganization(organizationJson)
            )
    }
}
