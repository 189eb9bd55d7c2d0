/*
 * Finds photo field groups in a list, either by a field they contain or by the group's own id.
 */
package app.events

data class TsPhotoGroups(
    val groupList: List<RmPhotoFields>,
) {
    /**
     * Scans groups and their fields in list order and returns the first group that holds the id,
     * or null.
     */
    fun findGroupByFieldId(fieldId: String): RmPhotoFields?{
        groupList.forEach { group ->
            group.fields.forEach { field ->
                if (field.id == fieldId){
                    return group
                }
            }
        }
        return null
    }

    fun findGroupById(groupId: String): RmPhotoFields? {
        return groupList.find { it.id == groupId }
    }
}
