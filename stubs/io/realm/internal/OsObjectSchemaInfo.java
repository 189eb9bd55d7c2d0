// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the class name and ordered properties that a proxy
// declares; a property's position is its column index in the in-memory Table.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static final class Prop {
        public final String name;
        public final RealmFieldType type;
        public final boolean primaryKey;
        public final boolean required;
        public final String linkedClassName;

        public Prop(String name, RealmFieldType type, boolean primaryKey, boolean required, String linkedClassName) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.required = required;
            this.linkedClassName = linkedClassName;
        }
    }

    private String className;
    final List<Prop> props;

    private OsObjectSchemaInfo(String className, List<Prop> props) {
        this.className = className;
        this.props = props;
    }

    public String getClassName() { return className; }
    void setClassName(String className) { this.className = className; }

    /** A copy a table can change (a migration reshapes tables, not the proxies' expected schemas). */
    OsObjectSchemaInfo copy() { return new OsObjectSchemaInfo(className, new ArrayList<>(props)); }

    public boolean has(String name) {
        for (Prop p : props) if (p.name.equals(name)) return true;
        return false;
    }

    public int size() { return props.size(); }
    public Prop property(long index) { return props.get((int) index); }

    public long indexOf(String name) {
        for (int i = 0; i < props.size(); i++) if (props.get(i).name.equals(name)) return i;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + className);
    }

    public long primaryKeyIndex() {
        for (int i = 0; i < props.size(); i++) if (props.get(i).primaryKey) return i;
        return -1;
    }

    public static class Builder {
        private final String className;
        private final List<Prop> props = new ArrayList<>();

        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedCount, int computedCount) {
            this.className = internalClassName;
        }

        public Builder(String className, int persistedCount, int computedCount) {
            this.className = className;
        }

        public Builder addPersistedProperty(String publicName, String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            props.add(new Prop(name, type, primaryKey, required, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String name, RealmFieldType type, String linkedClassName) {
            props.add(new Prop(name, type, false, false, linkedClassName));
            return this;
        }

        public Builder addComputedLinkProperty(String name, String linkedClassName, String linkedPropertyName) {
            return this;
        }

        public OsObjectSchemaInfo build() { return new OsObjectSchemaInfo(className, props); }

        public Builder c(String publicName, String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            return addPersistedProperty(publicName, name, type, primaryKey, indexed, required);
        }

        public Builder b(String publicName, String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(publicName, name, type, linkedClassName);
        }

        public OsObjectSchemaInfo d() { return build(); }

        public Builder a(String name, String linkedClassName, String linkedPropertyName) {
            return addComputedLinkProperty(name, linkedClassName, linkedPropertyName);
        }
    }
}
