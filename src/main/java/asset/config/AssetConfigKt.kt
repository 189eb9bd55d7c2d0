/*
 * Typed accessors for asset-related TicketConfig entries, each looked up by its string key through
 * getTypedProperty. They follow three patterns. Required entries go through requireNotNull, which
 * throws IllegalArgumentException when the entry is missing or null. Optional Boolean entries
 * default to false. Optional ChildRule entries return null when absent. Most FieldMode accessors
 * are required, so callers must make sure those keys are present before calling them.
 */
package asset.config

import ticket.ChildRule
import ticket.FieldMode
import ticket.TicketConfig

/**
 * Required: a missing ADD_EXISTING_ASSET entry throws rather than reading as false.
 */
fun TicketConfig.enableAddExistingAsset(  ): Boolean = requireNotNull(getTypedProperty<Boolean>("ADD_EXISTING_ASSET"))

/**
 * Optional: a missing MOVE_ASSET_CONFIG entry reads as false.
 */
fun TicketConfig.enableCydeLin(  ): Boolean = getTypedProperty<Boolean>("MOVE_ASSET_CONFIG") ?: false

/**
 * Each FieldMode accessor follows this pattern, with no default for a missing key.
 */
fun TicketConfig.enableAssetOwnershipField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("ASSETOWNERSHIP_FIELD_CONFIG"))

fun TicketConfig.enableAssetPositionField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("ASSETPOSITION_FIELD_CONFIG"))

fun TicketConfig.enableAssetStatusField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("ASSETSTATUS_FIELD_CONFIG"))

fun TicketConfig.enableBarcodeField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("BARCODE_FIELD_CONFIG"))

/**
 * A missing CHECK_CATEGORY_ENABLED entry disables the check instead of throwing.
 */
fun TicketConfig.enableCheckCategory(  ): Boolean = getTypedProperty<Boolean>("CHECK_CATEGORY_ENABLED") ?: false

fun TicketConfig.enableCompanyField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("COMPANY_FIELD_CONFIG"))

/**
 * Returns null when absent, so callers decide what no copy rule means.
 */
fun TicketConfig.enableCopyFlagCategoryToChildren(  ): ChildRule? = getTypedProperty<ChildRule>("COPY_CHECK_CATEGORY_TO_CHILD")

fun TicketConfig.enableCopyPhotoToChildren(  ): ChildRule? = getTypedProperty<ChildRule>("COPY_PICTURE_FIELD_TO_CHILD")

/**
 * Required, unlike the defaulting Boolean accessors around it.
 */
fun TicketConfig.enableBeldeTra(  ): Boolean = requireNotNull(getTypedProperty<Boolean>("BELDETRA_CONFIG"))

/**
 * A missing CONFIG_MARK_AFTER_EDIT entry reads as false.
 */
fun TicketConfig.enableMarkAssetAfterEdit(  ): Boolean = getTypedProperty<Boolean>("CONFIG_MARK_AFTER_EDIT") ?: false

fun TicketConfig.enableNPropsField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("NPROPS_FIELD_CONFIG"))

fun TicketConfig.enableNeField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("NEID_FIELD_CONFIG"))

fun TicketConfig.enableNeNameField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("NENAME_FIELD_CONFIG"))

fun TicketConfig.enableNoteField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("NOTE_FIELD_CONFIG"))

fun TicketConfig.enablePartField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("PART_FIELD_CONFIG"))

fun TicketConfig.enablePictureField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("PICTURE_FIELD_CONFIG"))

fun TicketConfig.enablePoNumberField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("PONUMBER_FIELD_CONFIG"))

/**
 * A missing ADD_PROPOSE_ASSET entry throws.
 */
fun TicketConfig.enableProposeAssetAddition(  ): Boolean = requireNotNull(getTypedProperty<Boolean>("ADD_PROPOSE_ASSET"))

fun TicketConfig.enableSNField(  ): FieldMode = requireNotNull(getTypedProperty<FieldMode>("SN_FIELD_CONFIG"))

/**
 * A missing SITELOCATIONS_CRUD entry throws.
 */
fun TicketConfig.enableSiteLocationCrud(  ): Boolean = requireNotNull(getTypedProperty<Boolean>("SITELOCATIONS_CRUD"))

/**
 * Unlike the two copy-to-child accessors, this ChildRule is required and never returns null.
 */
fun TicketConfig.getAssetHierarchyAccessibility(  ): ChildRule = requireNotNull(getTypedProperty<ChildRule>("FORCE_CHILD_CHECKED"))

/**
 * Reads NEED_CHECKOUT and throws when the entry is missing.
 */
fun TicketConfig.getCheckoutConfig(  ): Boolean = requireNotNull(getTypedProperty<Boolean>("NEED_CHECKOUT"))
