/*
 * Binds the generic summary-block deserializer to the plain WarehouseSummaryBlock type.
 */
package id.mit.ineom.m.android.adapter.gson;

import id.mit.ineom.m.android.model.WarehouseSummaryBlock;

public class WarehouseSummaryBlockDeserializer extends WarehouseSummaryBlockDeserializerAbstract<WarehouseSummaryBlock> {
}
