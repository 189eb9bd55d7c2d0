/*
 * Supplies the list of strings for an NProps selection parameter.
 */
package id.mit.ineom.m.android.model;

import java.util.List;

public interface NPropsSelectionParam {

	List<String> getSelectionList();
}
