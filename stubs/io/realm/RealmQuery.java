// Stand-in for Realm's io.realm.RealmQuery: conditions on fields (link paths "a.b" allowed), groups, or/not,
// sort and distinct, evaluated over the in-memory table. Minified names after the real ones, as the app calls them.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;

public class RealmQuery<E> {
    private static final class Group {
        final List<List<Predicate<Long>>> ors = new ArrayList<>(List.of(new ArrayList<>()));
        boolean negateNext;

        Predicate<Long> build() {
            return key -> ors.stream().anyMatch(and -> and.stream().allMatch(p -> p.test(key)));
        }
    }

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> scope;
    private final Deque<Group> groups = new ArrayDeque<>(List.of(new Group()));
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private String distinctField;

    RealmQuery(BaseRealm realm, Table table, Class<E> clazz, List<Long> scope) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.scope = scope;
    }

    @SuppressWarnings("unchecked")
    RealmQuery(Realm realm, Class<E> clazz, List<Long> scope) {
        this(realm, realm.getTable((Class<? extends RealmModel>) clazz), clazz, scope);
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    /** The values a field path reaches from a row (several when the path crosses a list). */
    private List<Object> values(Table t, long key, String path) {
        int dot = path.indexOf('.');
        String field = dot < 0 ? path : path.substring(0, dot);
        long col = t.getColumnKey(field);
        Object v = t.get(col, key);
        if (dot < 0) {
            if (v instanceof List) return new ArrayList<>((List<?>) v);
            return java.util.Collections.singletonList(v);
        }
        List<Object> out = new ArrayList<>();
        Table target = t.getLinkTarget(col);
        List<?> links = v instanceof List ? (List<?>) v : v == null ? List.of() : List.of(v);
        for (Object link : links) out.addAll(values(target, (Long) link, path.substring(dot + 1)));
        return out;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        table.getColumnKey(field.split("\\.")[0]);
        Group g = groups.peek();
        Predicate<Long> p = key -> values(table, key, field).stream().anyMatch(test);
        if (g.negateNext) {
            p = p.negate();
            g.negateNext = false;
        }
        g.ors.get(g.ors.size() - 1).add(p);
        return this;
    }

    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Boolean && b instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static boolean same(Object stored, Object value) {
        if (stored == null || value == null) return stored == value;
        if (stored instanceof Number && value instanceof Number) return compare(stored, value) == 0;
        return stored.equals(value);
    }

    private RealmQuery<E> text(String field, String value, Case casing, BiPredicate<String, String> test) {
        boolean insensitive = casing == Case.INSENSITIVE;
        return add(field, o -> o != null && value != null && (insensitive
                ? test.test(o.toString().toLowerCase(Locale.ROOT), value.toLowerCase(Locale.ROOT))
                : test.test(o.toString(), value)));
    }

    public RealmQuery<E> equalTo(String field, Object value) { return add(field, o -> same(o, value)); }
    public RealmQuery<E> equalTo(String field, String value, Case casing) { return text(field, value, casing, String::equals); }
    public RealmQuery<E> notEqualTo(String field, Object value) { return add(field, o -> !same(o, value)); }
    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        boolean insensitive = casing == Case.INSENSITIVE;
        return add(field, o -> o == null || value == null ? o != value
                : !(insensitive ? o.toString().equalsIgnoreCase(value) : o.toString().equals(value)));
    }
    public RealmQuery<E> in(String field, Object[] values) { return add(field, o -> Arrays.stream(values).anyMatch(v -> same(o, v))); }
    public RealmQuery<E> isNull(String field) { return add(field, Objects::isNull); }
    public RealmQuery<E> isNotNull(String field) { return add(field, Objects::nonNull); }
    public RealmQuery<E> isEmpty(String field) { return add(field, o -> o instanceof CharSequence ? ((CharSequence) o).length() == 0 : o instanceof java.util.Collection && ((java.util.Collection<?>) o).isEmpty()); }
    public RealmQuery<E> contains(String field, String value) { return contains(field, value, Case.SENSITIVE); }
    public RealmQuery<E> contains(String field, String value, Case casing) { return text(field, value, casing, String::contains); }
    public RealmQuery<E> beginsWith(String field, String value) { return text(field, value, Case.SENSITIVE, String::startsWith); }
    public RealmQuery<E> beginsWith(String field, String value, Case casing) { return text(field, value, casing, String::startsWith); }
    /** Realm's like: '*' matches any run of characters, '?' exactly one. */
    public RealmQuery<E> like(String field, String value, Case casing) {
        return text(field, value, casing, (s, p) -> s.matches(java.util.regex.Pattern.quote(p).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q")));
    }
    public RealmQuery<E> endsWith(String field, String value) { return text(field, value, Case.SENSITIVE, String::endsWith); }
    public RealmQuery<E> greaterThan(String field, Object value) { return add(field, o -> o != null && compare(o, value) > 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String field, Object value) { return add(field, o -> o != null && compare(o, value) >= 0); }
    public RealmQuery<E> lessThan(String field, Object value) { return add(field, o -> o != null && compare(o, value) < 0); }
    public RealmQuery<E> lessThanOrEqualTo(String field, Object value) { return add(field, o -> o != null && compare(o, value) <= 0); }
    public RealmQuery<E> between(String field, Object from, Object to) { return add(field, o -> o != null && compare(o, from) >= 0 && compare(o, to) <= 0); }

    public RealmQuery<E> beginGroup() { groups.push(new Group()); return this; }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a beginGroup()");
        Group g = groups.pop();
        Group parent = groups.peek();
        Predicate<Long> p = g.build();
        if (parent.negateNext) {
            p = p.negate();
            parent.negateNext = false;
        }
        parent.ors.get(parent.ors.size() - 1).add(p);
        return this;
    }

    public RealmQuery<E> or() { groups.peek().ors.add(new ArrayList<>()); return this; }
    /** Conditions are joined with AND by default, so this only reads as Realm's query does. */
    public RealmQuery<E> and() { return this; }
    public RealmQuery<E> not() { groups.peek().negateNext = true; return this; }
    public RealmQuery<E> sort(String field) { return sort(field, Sort.ASCENDING); }
    public RealmQuery<E> sort(String field, Sort order) { sortFields.add(field); sortOrders.add(order); return this; }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        for (int i = 0; i < fields.length; i++) sort(fields[i], orders[i]);
        return this;
    }

    public RealmQuery<E> distinct(String field) { distinctField = field; return this; }

    private List<Long> run() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        Predicate<Long> p = groups.peek().build();
        List<Long> keys = new ArrayList<>();
        for (long key : scope != null ? scope : table.keys()) if (table.isValid(key) && p.test(key)) keys.add(key);
        Comparator<Long> order = null;
        for (int i = 0; i < sortFields.size(); i++) {
            String f = sortFields.get(i);
            Comparator<Long> c = (a, b) -> {
                Object x = values(table, a, f).get(0), y = values(table, b, f).get(0);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
            };
            if (sortOrders.get(i) == Sort.DESCENDING) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) keys.sort(order);
        if (distinctField != null) {
            Set<Object> seen = new HashSet<>();
            keys.removeIf(k -> !seen.add(values(table, k, distinctField).get(0)));
        }
        return keys;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, table, clazz, this::run);
    }

    /** Realm's background query; this in-memory store has the results at once. */
    public RealmResults<E> findAllAsync() { return findAll(); }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        realm.checkIfValid();
        List<Long> keys = run();
        return keys.isEmpty() ? null : realm.objectAt(clazz, table, keys.get(0));
    }

    public long count() { return run().size(); }
    public boolean isValid() { return !realm.isClosed(); }

    private List<Object> numbers(String field) {
        List<Object> out = new ArrayList<>();
        for (long key : run()) for (Object v : values(table, key, field)) if (v != null) out.add(v);
        return out;
    }

    public Number max(String field) { return (Number) numbers(field).stream().max(RealmQuery::compare).orElse(null); }
    public Number min(String field) { return (Number) numbers(field).stream().min(RealmQuery::compare).orElse(null); }

    public Number sum(String field) {
        List<Object> n = numbers(field);
        boolean whole = n.stream().allMatch(v -> v instanceof Long);
        return whole ? (Number) n.stream().mapToLong(v -> (Long) v).sum() : (Number) n.stream().mapToDouble(v -> ((Number) v).doubleValue()).sum();
    }

    public double average(String field) { return numbers(field).stream().mapToDouble(v -> ((Number) v).doubleValue()).average().orElse(0); }

    // Minified names the app calls.
    public RealmQuery<E> b() { return beginGroup(); }
    public RealmQuery<E> d(String field, String value) { return beginsWith(field, value); }
    public RealmQuery<E> g(String field, String value) { return beginsWith(field, value); }
    public RealmQuery<E> h(String field, String value, Case casing) { return contains(field, value, casing); }
    public long i() { return count(); }
    public RealmQuery<E> o(String field) { return distinct(field); }
    public RealmQuery<E> p() { return endGroup(); }
    public RealmQuery<E> r(String field, Object value) { return equalTo(field, value); }
    public RealmQuery<E> u(String field, Boolean value) { return equalTo(field, value); }
    public RealmQuery<E> v(String field, Byte value) { return equalTo(field, value); }
    public RealmQuery<E> w(String field, Integer value) { return equalTo(field, value); }
    public RealmQuery<E> x(String field, Long value) { return equalTo(field, value); }
    public RealmQuery<E> y(String field, String value) { return equalTo(field, value); }
    public RealmQuery<E> z(String field, String value, Case casing) { return equalTo(field, value, casing); }
    public RealmResults<E> B() { return findAll(); }
    public E D() { return findFirst(); }
    public RealmQuery<E> F(String field, int value) { return greaterThan(field, value); }
    public RealmQuery<E> G(String field, long value) { return greaterThan(field, value); }
    public RealmQuery<E> H(String field, Object value) { return greaterThan(field, value); }
    public RealmQuery<E> I(String field, Integer[] values) { return in(field, values); }
    public RealmQuery<E> J(String field, Object[] values) { return in(field, values); }
    public RealmQuery<E> P(String field) { return isNotNull(field); }
    public RealmQuery<E> Q(String field) { return isNull(field); }
    public boolean R() { return isValid(); }
    public RealmQuery<E> T(String field, Object value) { return lessThan(field, value); }
    public Number Y(String field) { return max(field); }
    public RealmQuery<E> Z() { return not(); }
    public RealmQuery<E> c0(String field, Object value) { return notEqualTo(field, value); }
    public RealmQuery<E> d0(String field, String value, Case casing) { return notEqualTo(field, value, casing); }
    public RealmQuery<E> e0() { return or(); }
    public RealmQuery<E> f0(String field) { return sort(field); }
    public RealmQuery<E> g0(String field, Sort order) { return sort(field, order); }
    public RealmQuery<E> h0(String[] fields, Sort[] orders) { return sort(fields, orders); }
}
