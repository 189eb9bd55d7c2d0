/*
 * Extension functions copy each field from another state into the receiver through its setters.
 * copyAssetDetail reuses copyAssetLocation for the two location fields.
 */
package app.maintenance

fun AssetDetailState.copyAssetDetail(other: AssetDetailState) {
    copyAssetLocation(other)
    setAssetDetail(other.getAssetDetail())
    setAssetStatus(other.getAssetStatus())
    setSyncEnabled(other.getSyncEnabled())
}

fun AssetDetailSource.copyAssetLocation(other: AssetDetailSource) {
    setAssetLocation(other.getAssetLocation())
    setAssetPosition(other.getAssetPosition())
}
