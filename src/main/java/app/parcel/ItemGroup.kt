/*
 * Describes a group by its id and the ids of the items it contains.
 */
package app.parcel

interface ItemGroup {
    val groupId: String
    val itemIdList : List<String>
}
