/*
 * Holds TicketGlobalProperties' Realm field names as constants for queries. Each value must match
 * its Java field name, so renaming a field means updating its constant.
 */
package id.mit.ineom.m.android.db;

public final class TicketGlobalPropertiesFields {
    public static final String ID = "id";
    public static final String TICKET_ID = "ticketId";
    public static final String FIELD_NAME = "fieldName";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String UNIT = "unit";
    public static final String EVALUATOR_SCRIPT = "evaluatorScript";

    /**
     * Dotted paths reach the fields of the linked DataParam object; for example,
     * DATA_PARAM.MAX_VALUE queries dataParam.maxValue, and $ is the link field itself.
     */
    public static final class DATA_PARAM {
        public static final String $ = "dataParam";
        public static final String ID = "dataParam.id";
        public static final String MAX_LENGTH = "dataParam.maxLength";
        public static final String MAX_VALUE = "dataParam.maxValue";
        public static final String MIN_LENGTH = "dataParam.minLength";
        public static final String MIN_VALUE = "dataParam.minValue";
    }

    /**
     * Path into the value field of each RealmString in the options list.
     */
    public static final class OPTIONS {
        public static final String $ = "options";
        public static final String VALUE = "options.value";
    }
}
