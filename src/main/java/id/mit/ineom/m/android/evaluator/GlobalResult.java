/*
 * Exposes a readable, writable all-data string under the attribute name "GlobalResult".
 */
package id.mit.ineom.m.android.evaluator;

public interface GlobalResult {

    String ATTRIBUTE_GLOBAL_RESULT = "GlobalResult";

    String getAllData();

    void setAllData(String allData);
}
