/*
 * Fixes the type parameter of WarehouseSummaryBlockDeserializerAbstract to
 * WarehouseTicketActivitySummaryBlock and adds no members of its own.
 */
package id.mit.ineom.m.android.adapter.gson;

import id.mit.ineom.m.android.model.WarehouseTicketActivitySummaryBlock;

public class WarehouseActivityBlockDeserializer extends WarehouseSummaryBlockDeserializerAbstract<WarehouseTicketActivitySummaryBlock> {

}
