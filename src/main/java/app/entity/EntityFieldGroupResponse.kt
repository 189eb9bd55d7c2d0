package app.entity

/**
 * The field groups of an update-data form, in the order the server sent them. Read by
 * EntityFieldGroupResponseTypeAdapterFactory.
 */
data class EntityFieldGroupResponse(val items: List<FieldGroup>)
