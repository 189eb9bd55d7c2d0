// Stand-in for Realm's io.realm.internal.TableQuery: the rows of an in-memory Table that match the conditions
// added so far. M takes a string predicate of `<field> == $<n>` terms joined by AND / OR (AND binding tighter),
// where $n is the n-th object key: the row matches when the field (a link, or a list of links) holds that key.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.internal.objectstore.OsKeyPathMapping;

public class TableQuery {
    private static final Pattern TERM = Pattern.compile("\\s*([A-Za-z_$][\\w$]*)\\s*==\\s*\\$(\\d+)\\s*");

    private final Table table;
    private final List<Predicate<Long>> conditions = new ArrayList<>();

    public TableQuery(Table table) {
        this.table = table;
    }

    public Table getTable() { return table; }

    public void M(OsKeyPathMapping mapping, String predicate, long[] objKeys) {
        List<List<Predicate<Long>>> ors = new ArrayList<>();
        for (String or : predicate.trim().split("(?i)\\s+OR\\s+|\\s*\\|\\|\\s*")) {
            List<Predicate<Long>> ands = new ArrayList<>();
            for (String term : or.split("(?i)\\s+AND\\s+|\\s*&&\\s*")) ands.add(term(mapping, term, objKeys, predicate));
            ors.add(ands);
        }
        conditions.add(key -> ors.stream().anyMatch(ands -> ands.stream().allMatch(p -> p.test(key))));
    }

    private Predicate<Long> term(OsKeyPathMapping mapping, String term, long[] objKeys, String predicate) {
        Matcher m = TERM.matcher(term);
        if (!m.matches()) throw new IllegalArgumentException("Illegal Argument: unsupported predicate '" + predicate + "'");
        String field = mapping != null ? mapping.columnName(m.group(1)) : m.group(1);
        long col = table.getColumnKey(field);
        int arg = Integer.parseInt(m.group(2));
        if (arg >= objKeys.length) throw new IllegalArgumentException("Illegal Argument: no argument for $" + arg + " in '" + predicate + "'");
        Long target = objKeys[arg];
        return key -> {
            Object v = table.get(col, key);
            return v instanceof List ? ((List<?>) v).contains(target) : target.equals(v);
        };
    }

    /** The keys of the matching rows, in table order. */
    public List<Long> findAll() {
        List<Long> keys = new ArrayList<>();
        for (long key : table.keys()) if (conditions.stream().allMatch(p -> p.test(key))) keys.add(key);
        return keys;
    }

    public long count() { return findAll().size(); }
}
