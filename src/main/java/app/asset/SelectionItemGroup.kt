/*
 * Common identity of a group: an id string and a name string.
 */
package app.asset

interface SelectionItemGroup {
    val groupId : String
    val groupName: String
}
