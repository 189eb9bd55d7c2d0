package app.asset

import app.asset2.AssetLocationNode
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset

/**
 * Arguments are positional, so their order must match ParcelableAsset's constructor. The sixth is
 * always false, so the asset always travels as not moved.
 */
fun AssetLocationNode.toParcelableAsset() =
        ParcelableAsset(
                id,
                barcodeNumber,
                part,
                source,
                description,
                false,
                assetPicture,
                activityPicture,
                neId,
                neName ,
                needToValidate,
                isEditable,
                isEdited ,
                isChecked,
                isDeletable,
                status,
                serialNumber,
                dateAdded,
                updatedTime,
                approvalNote ,
                note ,
                tabGroup,
                company,
                ownership,
                poNumber,
                rejectionNote,
                position,
                flagCategory,
                // the parameter following flagCategory keeps its default value
                history = history,
                properties = properties)
