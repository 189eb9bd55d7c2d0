// Stand-in for Realm's io.realm.ObjectChangeSet: which fields of an object a commit changed, or that it deleted it.
package io.realm;

import java.util.List;

public class ObjectChangeSet {
    private final boolean deleted;
    private final List<String> changedFields;

    ObjectChangeSet(boolean deleted, List<String> changedFields) {
        this.deleted = deleted;
        this.changedFields = changedFields;
    }

    public boolean isDeleted() { return deleted; }

    public String[] getChangedFields() { return changedFields.toArray(new String[0]); }

    public boolean isFieldChanged(String fieldName) { return changedFields.contains(fieldName); }
}
