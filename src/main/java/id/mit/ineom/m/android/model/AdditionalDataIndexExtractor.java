package id.mit.ineom.m.android.model;

import id.mit.ineom.m.android.db.AssetAdditionalData;

import java.util.function.Function;

/**
 * The sort key of an asset's additional data: its index.
 */
public class AdditionalDataIndexExtractor implements Function<AssetAdditionalData, Integer> {
    @Override
    public Integer apply(AssetAdditionalData data) {
        return data.getIndex();
    }
}
