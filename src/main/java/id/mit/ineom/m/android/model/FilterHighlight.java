/*
 * Generic pairing of a key of type K with a list of sections of type S and the filter query text
 * tied to them.
 */
package id.mit.ineom.m.android.model;

import java.util.Objects;

import java.util.List;

public class FilterHighlight<K, S> {
    private K key;
    private List<S> sectionList;
    private String filterQuery;

    public FilterHighlight(K key, List<S> sectionList, String filterQuery) {
        this.key = key;
        this.sectionList = sectionList;
        this.filterQuery = filterQuery;
    }

    /**
     * Equality ignores sectionList and filterQuery, so two highlights with the same key are equal
     * even when their sections differ, and a set keeps only one per key. hashCode uses only the
     * key to stay consistent with this. Calling setKey on an object already in a hash set or map
     * breaks lookups for it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FilterHighlight)) {
            return false;
        }

        FilterHighlight<?, ?> filterHighlight = (FilterHighlight<?, ?>) o;

        return key.equals(filterHighlight.key);
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public K getKey() {
        return key;
    }

    public List<S> getSectionList() {
        return sectionList;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public void setSectionList(List<S> sectionList) {
        this.sectionList = sectionList;
    }

}
