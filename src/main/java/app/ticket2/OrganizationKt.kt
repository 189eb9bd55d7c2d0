package app.ticket2

import id.mit.cts.data.OrganizationJson

/**
 * Builds from the json's parent fields, not its own id or name.
 */
fun toOrganization(json: OrganizationJson): Organization? = json.createOrganization()

// Parent organization, or null when its id or name is missing
private fun OrganizationJson.createOrganization(): Organization? {
    val result = Organization(parentId ?: return null,
            parentName ?: return null)
    return result
}
