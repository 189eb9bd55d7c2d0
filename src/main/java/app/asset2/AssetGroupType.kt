/*
 * Two kinds of asset group; AssetPhysicalGroup2 parcels one by its constant name.
 */
package app.asset2

enum class AssetGroupType {
    PHYSICAL,
    SYSTEM
}
