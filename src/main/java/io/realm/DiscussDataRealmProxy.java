package io.realm;

import id.mit.ineom.m.android.model.User;
import app.model4.DiscussData;
import app.model4.Message2;
import util.DateConverter;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Realm Proxy Class to save/fetch data to/from realm database or hold data in the memory  */
public class DiscussDataRealmProxy extends DiscussData
        implements RealmObjectProxy, DiscussDataRealmProxyInterface {
    /**
     * Column keys for the 28 persisted properties of the class stored as "DiscussionContent", one
     * long per property in schema order (e holds discussionContentId, F holds
     * discussionContentFileName). The count of fields, the super(28) argument and the 28 b(...)
     * calls must stay in step.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;

        /**
         * Looks up each column key by property name in the "DiscussionContent" schema. The name
         * passed here must match the name declared in U8, or the lookup finds no column.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DiscussionContent");
            this.e = this.b("discussionContentId", "discussionContentId", objectSchemaInfo);
            this.f = this.b("messageKey", "messageKey", objectSchemaInfo);
            this.g = this.b("discussionId", "discussionId", objectSchemaInfo);
            this.h = this.b("discussionContentUserData", "discussionContentUserData", objectSchemaInfo);
            this.i = this.b("discussionContentEpochTime", "discussionContentEpochTime", objectSchemaInfo);
            this.j = this.b("discussionContentTime", "discussionContentTime", objectSchemaInfo);
            this.k = this.b("discussionContentType", "discussionContentType", objectSchemaInfo);
            this.l = this.b("discussionContentEventType", "discussionContentEventType", objectSchemaInfo);
            this.m = this.b("discussionContentMessage", "discussionContentMessage", objectSchemaInfo);
            this.n = this.b("discussionContentDisplayedMessage", "discussionContentDisplayedMessage", objectSchemaInfo);
            this.o = this.b("userId", "userId", objectSchemaInfo);
            this.p = this.b("fullName", "fullName", objectSchemaInfo);
            this.q = this.b("userName", "userName", objectSchemaInfo);
            this.r = this.b("tagId", "tagId", objectSchemaInfo);
            this.s = this.b("tagName", "tagName", objectSchemaInfo);
            this.t = this.b("readList", "readList", objectSchemaInfo);
            this.u = this.b("deliveredList", "deliveredList", objectSchemaInfo);
            this.v = this.b("discussionContentStatus", "discussionContentStatus", objectSchemaInfo);
            this.w = this.b("fileAttachment", "fileAttachment", objectSchemaInfo);
            this.x = this.b("isRead", "isRead", objectSchemaInfo);
            this.y = this.b("isDeleted", "isDeleted", objectSchemaInfo);
            this.z = this.b("secretKey", "secretKey", objectSchemaInfo);
            this.A = this.b("selfPublicKey", "selfPublicKey", objectSchemaInfo);
            this.B = this.b("isEncrypted", "isEncrypted", objectSchemaInfo);
            this.C = this.b("discussionContentUri", "discussionContentUri", objectSchemaInfo);
            this.D = this.b("filePath", "filePath", objectSchemaInfo);
            this.E = this.b("encryptionType", "encryptionType", objectSchemaInfo);
            this.F = this.b("discussionContentFileName", "discussionContentFileName", objectSchemaInfo);
            // Registers the one backlink, "discussions" from Discussion.discussionList. It matches
            // the builder.a(...) call in U8. It is not one of the 28 stored columns.
            this.a(schemaInfo, "discussions", "Discussion", "discussionList");
        }

        /**
         * Copies every column key from src to dst. Adding a column means adding a field, a b(...)
         * lookup in the constructor and a line here. Otherwise dst keeps a stale key for that
         * column.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
        }
    }

    /**
     * Schema built once when the class loads and shared by every caller of W8.
     */
    private static final OsObjectSchemaInfo i0 = U8();
    private a_2 e0;
    private ProxyState<DiscussData> f0;
    /**
     * Cached wrapper for readList, created on the first realmGet$readList() call and reused afterwards.
     */
    private RealmList<Message2> g0;
    /**
     * Cached wrapper for deliveredList, created on the first realmGet$deliveredList() call and reused afterwards.
     */
    private RealmList<Message2> h0;

    DiscussDataRealmProxy() {
        this.f0.p();
    }

    /**
     * Fills the proxy state once. The null test on f0 makes further calls no-ops, so the realm,
     * row and column info bound on the first call are never replaced.
     */
    @Override
    public void Y5() {
        if (this.f0 != null) {
            return;
        }
        // The context read here is the one V8, R8 and b9 set with g(...) just before new DiscussDataRealmProxy()
        // and release with a() just after. A proxy built outside that window sees whatever context
        // is current at the time.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // The cast requires the context's column info to be an a_2. Column info for any other
        // class fails here with ClassCastException.
        this.e0 = (a_2)context.c();
        this.f0 = new ProxyState<DiscussData>(this);
        this.f0.r(context.e());
        this.f0.s(context.f());
        this.f0.o(context.b());
        this.f0.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return this.f0;
    }

    /**
     * Reads the discussionContentId column. A null result means the row's key is null, which the
     * lookups in V8, R8, X8 and Z8 handle through their find-first-null branch.
     */
    @Override
    public String realmGet$discussionContentId() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.e);
    }

    /**
     * The key column only takes a value when its row is created: through p0 in V8, the builder in
     * Q8, or createRowWithPrimaryKey in X8 and Z8. When f0.i() is true the call does nothing. In
     * every other case it throws, even if dataIdValue equals the stored key.
     */
    @Override
    public void realmSet$discussionContentId(String dataIdValue) {
        if (this.f0.i()) {
            return;
        }
        this.f0.f().h();
        throw new RealmException("Primary key field 'discussionContentId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$messageKey() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.f);
    }

    /**
     * Pattern shared by all nullable string setters. In the f0.i() branch nothing is written when
     * f0.d() is false. Otherwise the write goes through the row's table using the row key H0(),
     * with null mapped to Q. In the other branch null is written through the row with B and text
     * with e.
     */
    @Override
    public void realmSet$messageKey(String dataKeyValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (dataKeyValue == null) {
                row.j().Q(this.e0.f, row.H0(), true);
                return;
            }
            row.j().R(this.e0.f, row.H0(), dataKeyValue, true);
            return;
        }
        this.f0.f().h();
        if (dataKeyValue == null) {
            this.f0.g().B(this.e0.f);
            return;
        }
        this.f0.g().e(this.e0.f, dataKeyValue);
    }

    /**
     * The stored value is a long and is narrowed to int. A value outside the int range wraps, e.g.
     * 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$discussionId() {
        this.f0.f().h();
        return (int)this.f0.g().l0(this.e0.g);
    }

    /**
     * No null path here: discussionId is declared required in U8, and the JSON import rejects null
     * for it before reaching this setter.
     */
    @Override
    public void realmSet$discussionId(int discussIdValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            row.j().P(this.e0.g, row.H0(), discussIdValue, true);
            return;
        }
        this.f0.f().h();
        this.f0.g().p(this.e0.g, discussIdValue);
    }

    /**
     * Returns null when the link column is empty; otherwise it wraps the linked row as a User. A
     * new wrapper is made on every call, nothing is cached.
     */
    @Override
    public User realmGet$discussionContentUserData() {
        this.f0.f().h();
        if (this.f0.g().y0(this.e0.h)) {
            return null;
        }
        return this.f0.f().r(User.class, this.f0.g().M(this.e0.h), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the User link.
     */
    @Override
    public void realmSet$discussionContentUserData(User userValue) {
        Realm realm = (Realm)this.f0.f();
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            // "discussionContentUserData" is one of the names V8 passes to p0 as excludeFields.
            // When it appears in f0.e(), this branch writes nothing.
            if (!this.f0.e().contains("discussionContentUserData")) {
                // A link can only point at a row. An unmanaged User is therefore first copied into
                // this realm with X, and the returned object is linked instead of the argument.
                if (userValue != null && !RealmObject.isManaged(userValue)) {
                    userValue = realm.X(userValue);
                }
                Row row = this.f0.g();
                if (userValue == null) {
                    row.t0(this.e0.h);
                } else {
                    this.f0.c(userValue);
                    // The link stores the row key H0() of the User's own row, taken through its
                    // RealmObjectProxy state.
                    row.j().O(this.e0.h, row.H0(), ((RealmObjectProxy)userValue).l3().g().H0(), true);
                }
            }
            return;
        }
        this.f0.f().h();
        if (userValue == null) {
            this.f0.g().t0(this.e0.h);
            return;
        }
        // In this branch there is no copy step. userValue must already be a RealmObjectProxy,
        // because a plain User fails the cast on the next line.
        this.f0.c(userValue);
        this.f0.g().m(this.e0.h, ((RealmObjectProxy)userValue).l3().g().H0());
    }

    @Override
    public long realmGet$discussionContentEpochTime() {
        this.f0.f().h();
        return this.f0.g().l0(this.e0.i);
    }

    @Override
    public void realmSet$discussionContentEpochTime(long dataTimeValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            row.j().P(this.e0.i, row.H0(), dataTimeValue, true);
            return;
        }
        this.f0.f().h();
        this.f0.g().p(this.e0.i, dataTimeValue);
    }

    /**
     * The date column is nullable. The null test comes first so a missing value returns null
     * instead of going through n0.
     */
    @Override
    public Date realmGet$discussionContentTime() {
        this.f0.f().h();
        if (this.f0.g().q(this.e0.j)) {
            return null;
        }
        return this.f0.g().n0(this.e0.j);
    }

    @Override
    public void realmSet$discussionContentTime(Date timeValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (timeValue == null) {
                row.j().Q(this.e0.j, row.H0(), true);
            } else {
                row.j().L(this.e0.j, row.H0(), timeValue, true);
            }
            return;
        }
        this.f0.f().h();
        if (timeValue == null) {
            this.f0.g().B(this.e0.j);
        } else {
            this.f0.g().W(this.e0.j, timeValue);
        }
    }

    @Override
    public String realmGet$discussionContentType() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.k);
    }

    @Override
    public void realmSet$discussionContentType(String dataTypeCodeValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (dataTypeCodeValue == null) {
                row.j().Q(this.e0.k, row.H0(), true);
                return;
            }
            row.j().R(this.e0.k, row.H0(), dataTypeCodeValue, true);
            return;
        }
        this.f0.f().h();
        if (dataTypeCodeValue == null) {
            this.f0.g().B(this.e0.k);
            return;
        }
        this.f0.g().e(this.e0.k, dataTypeCodeValue);
    }

    @Override
    public String realmGet$discussionContentEventType() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.l);
    }

    @Override
    public void realmSet$discussionContentEventType(String eventTypeCodeValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (eventTypeCodeValue == null) {
                row.j().Q(this.e0.l, row.H0(), true);
                return;
            }
            row.j().R(this.e0.l, row.H0(), eventTypeCodeValue, true);
            return;
        }
        this.f0.f().h();
        if (eventTypeCodeValue == null) {
            this.f0.g().B(this.e0.l);
            return;
        }
        this.f0.g().e(this.e0.l, eventTypeCodeValue);
    }

    @Override
    public String realmGet$discussionContentMessage() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.m);
    }

    @Override
    public void realmSet$discussionContentMessage(String dataValueValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (dataValueValue == null) {
                row.j().Q(this.e0.m, row.H0(), true);
                return;
            }
            row.j().R(this.e0.m, row.H0(), dataValueValue, true);
            return;
        }
        this.f0.f().h();
        if (dataValueValue == null) {
            this.f0.g().B(this.e0.m);
            return;
        }
        this.f0.g().e(this.e0.m, dataValueValue);
    }

    @Override
    public String realmGet$discussionContentDisplayedMessage() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.n);
    }

    @Override
    public void realmSet$discussionContentDisplayedMessage(String displayedValueValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (displayedValueValue == null) {
                row.j().Q(this.e0.n, row.H0(), true);
                return;
            }
            row.j().R(this.e0.n, row.H0(), displayedValueValue, true);
            return;
        }
        this.f0.f().h();
        if (displayedValueValue == null) {
            this.f0.g().B(this.e0.n);
            return;
        }
        this.f0.g().e(this.e0.n, displayedValueValue);
    }

    @Override
    public String realmGet$userId() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.o);
    }

    @Override
    public void realmSet$userId(String userIdValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (userIdValue == null) {
                row.j().Q(this.e0.o, row.H0(), true);
                return;
            }
            row.j().R(this.e0.o, row.H0(), userIdValue, true);
            return;
        }
        this.f0.f().h();
        if (userIdValue == null) {
            this.f0.g().B(this.e0.o);
            return;
        }
        this.f0.g().e(this.e0.o, userIdValue);
    }

    @Override
    public String realmGet$fullName() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.p);
    }

    @Override
    public void realmSet$fullName(String fullNameValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (fullNameValue == null) {
                row.j().Q(this.e0.p, row.H0(), true);
                return;
            }
            row.j().R(this.e0.p, row.H0(), fullNameValue, true);
            return;
        }
        this.f0.f().h();
        if (fullNameValue == null) {
            this.f0.g().B(this.e0.p);
            return;
        }
        this.f0.g().e(this.e0.p, fullNameValue);
    }

    @Override
    public String realmGet$userName() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.q);
    }

    @Override
    public void realmSet$userName(String userNameValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (userNameValue == null) {
                row.j().Q(this.e0.q, row.H0(), true);
                return;
            }
            row.j().R(this.e0.q, row.H0(), userNameValue, true);
            return;
        }
        this.f0.f().h();
        if (userNameValue == null) {
            this.f0.g().B(this.e0.q);
            return;
        }
        this.f0.g().e(this.e0.q, userNameValue);
    }

    @Override
    public int c() {
        this.f0.f().h();
        return (int)this.f0.g().l0(this.e0.r);
    }

    @Override
    public void realmSet$tagId(int tagIdValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            row.j().P(this.e0.r, row.H0(), tagIdValue, true);
            return;
        }
        this.f0.f().h();
        this.f0.g().p(this.e0.r, tagIdValue);
    }

    @Override
    public String realmGet$tagName() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.s);
    }

    @Override
    public void realmSet$tagName(String tagNameValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (tagNameValue == null) {
                row.j().Q(this.e0.s, row.H0(), true);
                return;
            }
            row.j().R(this.e0.s, row.H0(), tagNameValue, true);
            return;
        }
        this.f0.f().h();
        if (tagNameValue == null) {
            this.f0.g().B(this.e0.s);
            return;
        }
        this.f0.g().e(this.e0.s, tagNameValue);
    }

    /**
     * Builds the readList wrapper around the row's OsList once and then returns the same instance.
     * Changes made through it are changes to the stored list.
     */
    @Override
    public RealmList<Message2> realmGet$readList() {
        this.f0.f().h();
        if (this.g0 != null) {
            return this.g0;
        }
        final Class<Message2> message2Class = Message2.class;
        final OsList list = this.f0.g().m0(this.e0.t);
        return this.g0 = new RealmList<Message2>(message2Class, list, this.f0.f());
    }

    /**
     * Replaces the readList links. In the f0.i() branch the write is skipped when f0.d() is false
     * or "readList" is listed in f0.e(). Otherwise unmanaged items are copied in with X.
     */
    @Override
    public void realmSet$readList(RealmList<Message2> items) {
        if (this.f0.i()) {
            if (this.f0.d() && !this.f0.e().contains("readList")) {
                // Items are converted only when the list is non-null and items.F1() is false. A
                // list for which F1() is true is used as given. A null item is passed through to
                // tempList unchanged.
                if (items != null && !items.F1()) {
                    final Realm realm = (Realm)this.f0.f();
                    final RealmList<Message2> tempList = new RealmList<Message2>();
                    for (final Message2 item : items) {
                        if (item != null && !RealmObject.isManaged(item)) {
                            tempList.add(realm.X(item));
                        }
                        else {
                            tempList.add(item);
                        }
                    }
                    // Unlike the scalar setters, this branch does not return after converting. It
                    // falls through to the shared write below with the converted list.
                    items = tempList;
                }
            }
            else {
                return;
            }
        }
        this.f0.f().h();
        final OsList osList = this.f0.g().m0(this.e0.t);
        // Same length as the stored list: each slot is overwritten in place with a0. Any other
        // length, or null: the list is cleared with N and rebuilt with l. For example, 3 stored
        // and 3 given gives three in-place writes, while 3 stored and 2 given clears and appends
        // 2. Null leaves the list empty.
        if (items != null && items.size() == osList.d0()) {
            for (int i = 0, size = items.size(); i < size; ++i) {
                final Message2 linkedObject = items.get(i);
                // Each item must be a RealmObjectProxy with a row, since its row key is what the
                // list stores. In the branch that skips conversion, a plain Message2 fails the
                // cast.
                this.f0.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
        else {
            osList.N();
            if (items == null) {
                return;
            }
            for (int i = 0, size = items.size(); i < size; ++i) {
                final Message2 linkedObject = items.get(i);
                this.f0.c(linkedObject);
                osList.l(((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
    }

    /**
     * Same caching as h4, for deliveredList (column u) and field h0.
     */
    @Override
    public RealmList<Message2> realmGet$deliveredList() {
        this.f0.f().h();
        if (this.h0 != null) {
            return this.h0;
        }
        final Class<Message2> message2Class = Message2.class;
        final OsList list = this.f0.g().m0(this.e0.u);
        return this.h0 = new RealmList<Message2>(message2Class, list, this.f0.f());
    }

    /**
     * Same rules as F1, applied to deliveredList (column u), with "deliveredList" as the excluded
     * name.
     */
    @Override
    public void realmSet$deliveredList(RealmList<Message2> extraItems) {
        if (this.f0.i()) {
            if (this.f0.d() && !this.f0.e().contains("deliveredList")) {
                if (extraItems != null && !extraItems.F1()) {
                    final Realm realm = (Realm)this.f0.f();
                    final RealmList<Message2> tempList = new RealmList<Message2>();
                    for (final Message2 item : extraItems) {
                        if (item != null && !RealmObject.isManaged(item)) {
                            tempList.add(realm.X(item));
                        }
                        else {
                            tempList.add(item);
                        }
                    }
                    extraItems = tempList;
                }
            }
            else {
                return;
            }
        }
        this.f0.f().h();
        final OsList osList = this.f0.g().m0(this.e0.u);
        // Equal lengths overwrite slot by slot. Otherwise the list is cleared and refilled, and a
        // null argument ends with an empty list.
        if (extraItems != null && extraItems.size() == osList.d0()) {
            for (int i = 0, size = extraItems.size(); i < size; ++i) {
                final Message2 linkedObject = extraItems.get(i);
                this.f0.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
        else {
            osList.N();
            if (extraItems == null) {
                return;
            }
            for (int i = 0, size = extraItems.size(); i < size; ++i) {
                final Message2 linkedObject = extraItems.get(i);
                this.f0.c(linkedObject);
                osList.l(((RealmObjectProxy)linkedObject).l3().g().H0());
            }
        }
    }

    @Override
    public String realmGet$discussionContentStatus() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.v);
    }

    @Override
    public void realmSet$discussionContentStatus(String dataStatusValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (dataStatusValue == null) {
                row.j().Q(this.e0.v, row.H0(), true);
                return;
            }
            row.j().R(this.e0.v, row.H0(), dataStatusValue, true);
            return;
        }
        this.f0.f().h();
        if (dataStatusValue == null) {
            this.f0.g().B(this.e0.v);
            return;
        }
        this.f0.g().e(this.e0.v, dataStatusValue);
    }

    @Override
    public String realmGet$fileAttachment() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.w);
    }

    @Override
    public void realmSet$fileAttachment(String noteValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (noteValue == null) {
                row.j().Q(this.e0.w, row.H0(), true);
                return;
            }
            row.j().R(this.e0.w, row.H0(), noteValue, true);
            return;
        }
        this.f0.f().h();
        if (noteValue == null) {
            this.f0.g().B(this.e0.w);
            return;
        }
        this.f0.g().e(this.e0.w, noteValue);
    }

    @Override
    public boolean realmGet$isRead() {
        this.f0.f().h();
        return this.f0.g().j0(this.e0.x);
    }

    @Override
    public void realmSet$isRead(boolean readValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            row.j().K(this.e0.x, row.H0(), readValue, true);
            return;
        }
        this.f0.f().h();
        this.f0.g().d0(this.e0.x, readValue);
    }

    @Override
    public boolean realmGet$isDeleted() {
        this.f0.f().h();
        return this.f0.g().j0(this.e0.y);
    }

    @Override
    public void realmSet$isDeleted(boolean isDeletedValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            row.j().K(this.e0.y, row.H0(), isDeletedValue, true);
        } else {
            this.f0.f().h();
            this.f0.g().d0(this.e0.y, isDeletedValue);
        }
    }

    @Override
    public String realmGet$secretKey() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.z);
    }

    @Override
    public void realmSet$secretKey(String subjectValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (subjectValue == null) {
                row.j().Q(this.e0.z, row.H0(), true);
                return;
            }
            row.j().R(this.e0.z, row.H0(), subjectValue, true);
            return;
        }
        this.f0.f().h();
        if (subjectValue == null) {
            this.f0.g().B(this.e0.z);
            return;
        }
        this.f0.g().e(this.e0.z, subjectValue);
    }

    @Override
    public String realmGet$selfPublicKey() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.A);
    }

    @Override
    public void realmSet$selfPublicKey(String targetPublicKeyValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (targetPublicKeyValue == null) {
                row.j().Q(this.e0.A, row.H0(), true);
                return;
            }
            row.j().R(this.e0.A, row.H0(), targetPublicKeyValue, true);
            return;
        }
        this.f0.f().h();
        if (targetPublicKeyValue == null) {
            this.f0.g().B(this.e0.A);
            return;
        }
        this.f0.g().e(this.e0.A, targetPublicKeyValue);
    }

    @Override
    public boolean realmGet$isEncrypted() {
        this.f0.f().h();
        return this.f0.g().j0(this.e0.B);
    }

    @Override
    public void realmSet$isEncrypted(boolean flaggedValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            row.j().K(this.e0.B, row.H0(), flaggedValue, true);
            return;
        }
        this.f0.f().h();
        this.f0.g().d0(this.e0.B, flaggedValue);
    }

    @Override
    public String realmGet$discussionContentUri() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.C);
    }

    @Override
    public void realmSet$discussionContentUri(String contentValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (contentValue == null) {
                row.j().Q(this.e0.C, row.H0(), true);
                return;
            }
            row.j().R(this.e0.C, row.H0(), contentValue, true);
            return;
        }
        this.f0.f().h();
        if (contentValue == null) {
            this.f0.g().B(this.e0.C);
            return;
        }
        this.f0.g().e(this.e0.C, contentValue);
    }

    @Override
    public String realmGet$filePath() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.D);
    }

    @Override
    public void realmSet$filePath(String filePathValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (filePathValue == null) {
                row.j().Q(this.e0.D, row.H0(), true);
                return;
            }
            row.j().R(this.e0.D, row.H0(), filePathValue, true);
            return;
        }
        this.f0.f().h();
        if (filePathValue == null) {
            this.f0.g().B(this.e0.D);
            return;
        }
        this.f0.g().e(this.e0.D, filePathValue);
    }

    @Override
    public String realmGet$encryptionType() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.E);
    }

    @Override
    public void realmSet$encryptionType(String encryptionTypeValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (encryptionTypeValue == null) {
                row.j().Q(this.e0.E, row.H0(), true);
                return;
            }
            row.j().R(this.e0.E, row.H0(), encryptionTypeValue, true);
            return;
        }
        this.f0.f().h();
        if (encryptionTypeValue == null) {
            this.f0.g().B(this.e0.E);
            return;
        }
        this.f0.g().e(this.e0.E, encryptionTypeValue);
    }

    @Override
    public String realmGet$discussionContentFileName() {
        this.f0.f().h();
        return this.f0.g().B0(this.e0.F);
    }

    @Override
    public void realmSet$discussionContentFileName(String attachmentNameValue) {
        if (this.f0.i()) {
            if (!this.f0.d()) {
                return;
            }
            Row row = this.f0.g();
            if (attachmentNameValue == null) {
                row.j().Q(this.e0.F, row.H0(), true);
                return;
            }
            row.j().R(this.e0.F, row.H0(), attachmentNameValue, true);
            return;
        }
        this.f0.f().h();
        if (attachmentNameValue == null) {
            this.f0.g().B(this.e0.F);
            return;
        }
        this.f0.g().e(this.e0.F, attachmentNameValue);
    }

    /**
     * Declares the stored schema: 28 properties and one computed property (the backlink). Property
     * order here matches the column fields in a_2.
     */
    private static OsObjectSchemaInfo U8() {
        // The stored class name is "DiscussionContent", not the Java class name. toString and the
        // a_2 lookup use the same string. The counts 28 and 1 must match the number of c/b calls
        // and a calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionContent", false, 28, 1);
        // The only property with the first flag set. It is the column that f4, V8, R8, X8 and Z8
        // treat as the primary key.
        builder.c("", "discussionContentId", RealmFieldType.STRING, true, false, false);
        builder.c("", "messageKey", RealmFieldType.STRING, false, false, false);
        // The last flag is true exactly for the int, long and boolean properties. For those
        // columns the JSON import rejects null and the setters have no null path.
        builder.c("", "discussionId", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target by stored class name: "User" here and "MessageInfo"
        // for both lists, although the Java element type is Message2.
        builder.b("", "discussionContentUserData", RealmFieldType.OBJECT, "User");
        builder.c("", "discussionContentEpochTime", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "discussionContentTime", RealmFieldType.DATE, false, false, false);
        builder.c("", "discussionContentType", RealmFieldType.STRING, false, false, false);
        builder.c("", "discussionContentEventType", RealmFieldType.STRING, false, false, false);
        builder.c("", "discussionContentMessage", RealmFieldType.STRING, false, false, false);
        builder.c("", "discussionContentDisplayedMessage", RealmFieldType.STRING, false, false, false);
        builder.c("", "userId", RealmFieldType.STRING, false, false, false);
        builder.c("", "fullName", RealmFieldType.STRING, false, false, false);
        builder.c("", "userName", RealmFieldType.STRING, false, false, false);
        builder.c("", "tagId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "tagName", RealmFieldType.STRING, false, false, false);
        builder.b("", "readList", RealmFieldType.LIST, "MessageInfo");
        builder.b("", "deliveredList", RealmFieldType.LIST, "MessageInfo");
        builder.c("", "discussionContentStatus", RealmFieldType.STRING, false, false, false);
        builder.c("", "fileAttachment", RealmFieldType.STRING, false, false, false);
        builder.c("", "isRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "secretKey", RealmFieldType.STRING, false, false, false);
        builder.c("", "selfPublicKey", RealmFieldType.STRING, false, false, false);
        builder.c("", "isEncrypted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "discussionContentUri", RealmFieldType.STRING, false, false, false);
        builder.c("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.c("", "encryptionType", RealmFieldType.STRING, false, false, false);
        builder.c("", "discussionContentFileName", RealmFieldType.STRING, false, false, false);
        builder.a("discussions", "Discussion", "discussionList");
        return builder.d();
    }

    /**
     * Returns the shared schema built by U8. It is not rebuilt per call.
     */
    public static OsObjectSchemaInfo W8() {
        return DiscussDataRealmProxy.i0;
    }

    /**
     * New column info per call, keyed to the given schema.
     */
    public static a_2 S8(final OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates an object from JSON. Fields absent from the JSON keep their current value
     * on an existing row. Present fields are written in the order below.
     */
    public static DiscussData V8(final Realm realm, final JSONObject json, final boolean update) throws JSONException {
        // Collects the link and list property names found in the JSON. They are handed to p0 and
        // are the names the setters look for in f0.e().
        final List<String> excludeFields = new ArrayList<String>(3);
        DiscussDataRealmProxy obj = null;
        if (update) {
            final Table table = realm.R0(DiscussData.class);
            // Key column of the primary key. A rowIndex of -1 means no row was found.
            final long pkColumnIndex = ((a_2)realm.v().i(DiscussData.class)).e;
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is absent. So with update set and no
            // "discussionContentId" in the JSON, the lookup searches for the row whose key is
            // null.
            if (json.isNull("discussionContentId")) {
                rowIndex = table.i(pkColumnIndex);
            }
            else {
                rowIndex = table.j(pkColumnIndex, json.getString("discussionContentId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The context is set just before the proxy is constructed and released in the
                    // finally block. A failed construction then does not leave this row's context
                    // behind for the next proxy.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(DiscussData.class), false, Collections.<String>emptyList());
                    obj = new DiscussDataRealmProxy();
                }
                finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("discussionContentUserData")) {
                excludeFields.add("discussionContentUserData");
            }
            if (json.has("readList")) {
                excludeFields.add("readList");
            }
            if (json.has("deliveredList")) {
                excludeFields.add("deliveredList");
            }
            // A new object needs the key in the JSON, even as an explicit null. {"messageKey":"x"}
            // throws here when update is false, and also when update is true and no row has a null
            // key.
            if (json.has("discussionContentId")) {
                if (json.isNull("discussionContentId")) {
                    obj = (DiscussDataRealmProxy)realm.p0(DiscussData.class, null, true, excludeFields);
                }
                else {
                    obj = (DiscussDataRealmProxy)realm.p0(DiscussData.class, json.getString("discussionContentId"), true, excludeFields);
                }
            }
            else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'discussionContentId'.");
            }
        }
        if (json.has("messageKey")) {
            if (json.isNull("messageKey")) {
                obj.realmSet$messageKey(null);
            }
            else {
                obj.realmSet$messageKey(json.getString("messageKey"));
            }
        }
        // Required fields: a JSON null throws, an absent field is left as is. getInt narrows a
        // fractional number, so 3.7 is stored as 3.
        if (json.has("discussionId")) {
            if (json.isNull("discussionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussionId' to null.");
            }
            obj.realmSet$discussionId(json.getInt("discussionId"));
        }
        if (json.has("discussionContentUserData")) {
            if (json.isNull("discussionContentUserData")) {
                obj.realmSet$discussionContentUserData(null);
            }
            else {
                // The nested User is built by UserProxy.createOrUpdateUsingJsonObject with the same update flag, so it may update
                // an existing User row rather than create one.
                obj.realmSet$discussionContentUserData(UserProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("discussionContentUserData"), update));
            }
        }
        if (json.has("discussionContentEpochTime")) {
            if (json.isNull("discussionContentEpochTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discussionContentEpochTime' to null.");
            }
            obj.realmSet$discussionContentEpochTime(json.getLong("discussionContentEpochTime"));
        }
        if (json.has("discussionContentTime")) {
            if (json.isNull("discussionContentTime")) {
                obj.realmSet$discussionContentTime(null);
            }
            else {
                // Accepts either a string, parsed by DateConverter, or a number read as
                // milliseconds since the epoch and wrapped in Date.
                final Object timestamp = json.get("discussionContentTime");
                if (timestamp instanceof String) {
                    obj.realmSet$discussionContentTime(DateConverter.parse((String)timestamp));
                }
                else {
                    obj.realmSet$discussionContentTime(new Date(json.getLong("discussionContentTime")));
                }
            }
        }
        if (json.has("discussionContentType")) {
            if (json.isNull("discussionContentType")) {
                obj.realmSet$discussionContentType(null);
            }
            else {
                obj.realmSet$discussionContentType(json.getString("discussionContentType"));
            }
        }
        if (json.has("discussionContentEventType")) {
            if (json.isNull("discussionContentEventType")) {
                obj.realmSet$discussionContentEventType(null);
            }
            else {
                obj.realmSet$discussionContentEventType(json.getString("discussionContentEventType"));
            }
        }
        if (json.has("discussionContentMessage")) {
            if (json.isNull("discussionContentMessage")) {
                obj.realmSet$discussionContentMessage(null);
            }
            else {
                obj.realmSet$discussionContentMessage(json.getString("discussionContentMessage"));
            }
        }
        if (json.has("discussionContentDisplayedMessage")) {
            if (json.isNull("discussionContentDisplayedMessage")) {
                obj.realmSet$discussionContentDisplayedMessage(null);
            }
            else {
                obj.realmSet$discussionContentDisplayedMessage(json.getString("discussionContentDisplayedMessage"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            }
            else {
                obj.realmSet$userId(json.getString("userId"));
            }
        }
        if (json.has("fullName")) {
            if (json.isNull("fullName")) {
                obj.realmSet$fullName(null);
            }
            else {
                obj.realmSet$fullName(json.getString("fullName"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            }
            else {
                obj.realmSet$userName(json.getString("userName"));
            }
        }
        if (json.has("tagId")) {
            if (json.isNull("tagId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagId' to null.");
            }
            obj.realmSet$tagId(json.getInt("tagId"));
        }
        if (json.has("tagName")) {
            if (json.isNull("tagName")) {
                obj.realmSet$tagName(null);
            }
            else {
                obj.realmSet$tagName(json.getString("tagName"));
            }
        }
        // A JSON null clears the list through realmSet$readList(null). An array replaces the whole list: it is
        // cleared first, then every element is built by MessageInfoRealmProxy.createOrUpdateUsingJsonObject and appended in array order. An
        // empty array leaves the list empty.
        if (json.has("readList")) {
            if (json.isNull("readList")) {
                obj.realmSet$readList(null);
            }
            else {
                // realmGet$readList() returns the cached g0 wrapper, so clearing and adding here change the
                // stored readList.
                obj.realmGet$readList().clear();
                final JSONArray array = json.getJSONArray("readList");
                for (int i = 0; i < array.length(); ++i) {
                    final Message2 item = MessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$readList().add(item);
                }
            }
        }
        // Same handling as readList, for deliveredList through realmGet$deliveredList() and J5.
        if (json.has("deliveredList")) {
            if (json.isNull("deliveredList")) {
                obj.realmSet$deliveredList(null);
            }
            else {
                obj.realmGet$deliveredList().clear();
                final JSONArray array = json.getJSONArray("deliveredList");
                for (int i = 0; i < array.length(); ++i) {
                    final Message2 item = MessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$deliveredList().add(item);
                }
            }
        }
        if (json.has("discussionContentStatus")) {
            if (json.isNull("discussionContentStatus")) {
                obj.realmSet$discussionContentStatus(null);
            }
            else {
                obj.realmSet$discussionContentStatus(json.getString("discussionContentStatus"));
            }
        }
        if (json.has("fileAttachment")) {
            if (json.isNull("fileAttachment")) {
                obj.realmSet$fileAttachment(null);
            }
            else {
                obj.realmSet$fileAttachment(json.getString("fileAttachment"));
            }
        }
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            }
            obj.realmSet$isRead(json.getBoolean("isRead"));
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            }
            obj.realmSet$isDeleted(json.getBoolean("isDeleted"));
        }
        if (json.has("secretKey")) {
            if (json.isNull("secretKey")) {
                obj.realmSet$secretKey(null);
            }
            else {
                obj.realmSet$secretKey(json.getString("secretKey"));
            }
        }
        if (json.has("selfPublicKey")) {
            if (json.isNull("selfPublicKey")) {
                obj.realmSet$selfPublicKey(null);
            }
            else {
                obj.realmSet$selfPublicKey(json.getString("selfPublicKey"));
            }
        }
        if (json.has("isEncrypted")) {
            if (json.isNull("isEncrypted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypted' to null.");
            }
            obj.realmSet$isEncrypted(json.getBoolean("isEncrypted"));
        }
        if (json.has("discussionContentUri")) {
            if (json.isNull("discussionContentUri")) {
                obj.realmSet$discussionContentUri(null);
            }
            else {
                obj.realmSet$discussionContentUri(json.getString("discussionContentUri"));
            }
        }
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                obj.realmSet$filePath(null);
            }
            else {
                obj.realmSet$filePath(json.getString("filePath"));
            }
        }
        if (json.has("encryptionType")) {
            if (json.isNull("encryptionType")) {
                obj.realmSet$encryptionType(null);
            }
            else {
                obj.realmSet$encryptionType(json.getString("encryptionType"));
            }
        }
        if (json.has("discussionContentFileName")) {
            if (json.isNull("discussionContentFileName")) {
                obj.realmSet$discussionContentFileName(null);
            }
            else {
                obj.realmSet$discussionContentFileName(json.getString("discussionContentFileName"));
            }
        }
        return obj;
    }

    /**
     * Copies an object into realm, or updates the row with the same key when update is true.
     * Returns the managed object.
     */
    public static DiscussData R8(final Realm realm, final a_2 columnInfo, final DiscussData object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        // A live proxy that already has a realm is never copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.l3().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.l3().f();
                // A mismatch on c throws with the message below. Managed objects can only enter
                // this realm when c matches.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path: the object already lives in this realm and is returned
                // unchanged. A proxy from a different path falls through and is copied like an
                // unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to their copies. A repeated or cyclic reference resolves
        // to the copy already made instead of creating a second row.
        final RealmObjectProxy cachedRealmObject2 = cache.get(object);
        if (cachedRealmObject2 != null) {
            return (DiscussData)cachedRealmObject2;
        }
        DiscussDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.R0(DiscussData.class);
            final long pkColumnIndex = columnInfo.e;
            final String value = object.realmGet$discussionContentId();
            long rowIndex;
            // A null key is looked up with the find-first-null search, any other key by string
            // equality.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            }
            else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No row with this key: fall back to inserting through Q8.
                canUpdate = false;
            }
            else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new DiscussDataRealmProxy();
                    // The proxy is cached before c9 runs, so links back to this object met during
                    // the update resolve to it.
                    cache.put(object, realmObject);
                }
                finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            return c9(realm, columnInfo, realmObject, object, cache, flags);
        }
        // Q8 receives the caller's update flag, not canUpdate. Linked User and Message2 objects
        // are therefore still copied with update true even when this object's own row is new.
        return Q8(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject. A source object already in the cache returns its earlier
     * copy.
     */
    public static DiscussData Q8(final Realm realm, final a_2 columnInfo, final DiscussData newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscussData)cachedRealmObject;
        }
        final Table table = realm.R0(DiscussData.class);
        // Scalar columns go into the builder and the row is created in one step by o(). The User
        // link and both lists are not part of the builder; they are set on the new row afterwards.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.e, newObject.realmGet$discussionContentId());
        builder.n(columnInfo.f, newObject.realmGet$messageKey());
        builder.h(columnInfo.g, newObject.realmGet$discussionId());
        builder.i(columnInfo.i, newObject.realmGet$discussionContentEpochTime());
        builder.c(columnInfo.j, newObject.realmGet$discussionContentTime());
        builder.n(columnInfo.k, newObject.realmGet$discussionContentType());
        builder.n(columnInfo.l, newObject.realmGet$discussionContentEventType());
        builder.n(columnInfo.m, newObject.realmGet$discussionContentMessage());
        builder.n(columnInfo.n, newObject.realmGet$discussionContentDisplayedMessage());
        builder.n(columnInfo.o, newObject.realmGet$userId());
        builder.n(columnInfo.p, newObject.realmGet$fullName());
        builder.n(columnInfo.q, newObject.realmGet$userName());
        builder.h(columnInfo.r, newObject.c());
        builder.n(columnInfo.s, newObject.realmGet$tagName());
        builder.n(columnInfo.v, newObject.realmGet$discussionContentStatus());
        builder.n(columnInfo.w, newObject.realmGet$fileAttachment());
        builder.a(columnInfo.x, newObject.realmGet$isRead());
        builder.a(columnInfo.y, newObject.realmGet$isDeleted());
        builder.n(columnInfo.z, newObject.realmGet$secretKey());
        builder.n(columnInfo.A, newObject.realmGet$selfPublicKey());
        builder.a(columnInfo.B, newObject.realmGet$isEncrypted());
        builder.n(columnInfo.C, newObject.realmGet$discussionContentUri());
        builder.n(columnInfo.D, newObject.realmGet$filePath());
        builder.n(columnInfo.E, newObject.realmGet$encryptionType());
        builder.n(columnInfo.F, newObject.realmGet$discussionContentFileName());
        final Row row = builder.o();
        final DiscussDataRealmProxy realmObjectCopy = b9(realm, row);
        // The copy is cached before links are followed. A User or Message2 that refers back to
        // newObject then resolves to this row instead of recursing.
        cache.put(newObject, realmObjectCopy);
        final User user = newObject.realmGet$discussionContentUserData();
        if (user == null) {
            realmObjectCopy.realmSet$discussionContentUserData(null);
        }
        else {
            final User cacheuser = (User)cache.get(user);
            if (cacheuser != null) {
                realmObjectCopy.realmSet$discussionContentUserData(cacheuser);
            }
            else {
                // An uncached User is copied by UserProxy.copyOrUpdate with the same update flag and cache, so
                // shared Users across the object graph map to one row.
                realmObjectCopy.realmSet$discussionContentUserData(UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo)realm.v().i(User.class), user, update, cache, flags));
            }
        }
        // The copy's list is cleared and refilled in source order. Items already copied are taken
        // from the cache; the rest are copied by MessageInfoRealmProxy.copyOrUpdate. A null source list leaves the new list
        // as created.
        final RealmList<Message2> itemsList = newObject.realmGet$readList();
        if (itemsList != null) {
            final RealmList<Message2> itemsRealmList = realmObjectCopy.realmGet$readList();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); ++i) {
                final Message2 itemsItem = itemsList.get(i);
                final Message2 cacheItems = (Message2)cache.get(itemsItem);
                if (cacheItems != null) {
                    itemsRealmList.add(cacheItems);
                }
                else {
                    itemsRealmList.add(MessageInfoRealmProxy.copyOrUpdate(realm, (MessageInfoRealmProxy.MessageInfoColumnInfo)realm.v().i(Message2.class), itemsItem, update, cache, flags));
                }
            }
        }
        final RealmList<Message2> extraItemsList = newObject.realmGet$deliveredList();
        if (extraItemsList != null) {
            final RealmList<Message2> extraItemsRealmList = realmObjectCopy.realmGet$deliveredList();
            extraItemsRealmList.clear();
            for (int j = 0; j < extraItemsList.size(); ++j) {
                final Message2 extraItemsItem = extraItemsList.get(j);
                final Message2 cacheExtraItems = (Message2)cache.get(extraItemsItem);
                if (cacheExtraItems != null) {
                    extraItemsRealmList.add(cacheExtraItems);
                }
                else {
                    extraItemsRealmList.add(MessageInfoRealmProxy.copyOrUpdate(realm, (MessageInfoRealmProxy.MessageInfoColumnInfo)realm.v().i(Message2.class), extraItemsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Inserts one object through direct table calls and returns its row key. A live proxy already
     * in this realm's file just returns its own row key.
     */
    public static long X8(final Realm realm, final DiscussData object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.l3().f() != null && cachedRealmObject.l3().f().getPath().equals(realm.getPath())) {
                return cachedRealmObject.l3().g().H0();
            }
        }
        final Table table = realm.R0(DiscussData.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2)realm.v().i(DiscussData.class);
        final long pkColumnIndex = columnInfo.e;
        final String primaryKeyValue = object.realmGet$discussionContentId();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row with the key set. A found key is passed to Table.T.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        else {
            Table.T(primaryKeyValue);
        }
        // The row key is cached before links are followed, so cycles back to this object reuse it.
        cache.put(object, rowIndex);
        final String realmGet$dataKey = object.realmGet$messageKey();
        // Unlike Z8, null strings, a null date and a null User are not written here; those columns
        // are left as they are.
        if (realmGet$dataKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$dataKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$discussionId(), false);
        final User user = object.realmGet$discussionContentUserData();
        if (user != null) {
            Long cacheuser = cache.get(user);
            if (cacheuser == null) {
                cacheuser = UserProxy.insert(realm, user, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheuser, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discussionContentEpochTime(), false);
        final Date realmGet$timeSent = object.realmGet$discussionContentTime();
        if (realmGet$timeSent != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$timeSent.getTime(), false);
        }
        final String realmGet$type = object.realmGet$discussionContentType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$type, false);
        }
        final String realmGet$eventType = object.realmGet$discussionContentEventType();
        if (realmGet$eventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$eventType, false);
        }
        final String realmGet$displayedMessage = object.realmGet$discussionContentMessage();
        if (realmGet$displayedMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$displayedMessage, false);
        }
        final String realmGet$originalDisplayedMessage = object.realmGet$discussionContentDisplayedMessage();
        if (realmGet$originalDisplayedMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$originalDisplayedMessage, false);
        }
        final String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$userId, false);
        }
        final String realmGet$fullName = object.realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$fullName, false);
        }
        final String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$userName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.c(), false);
        final String realmGet$tagName = object.realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$tagName, false);
        }
        final RealmList<Message2> itemsList = object.realmGet$readList();
        if (itemsList != null) {
            // List items are appended with l after whatever the list holds. There is no clear
            // step, unlike Z8. Items not yet in the cache are inserted by MessageInfoRealmProxy.insert and their row
            // keys used.
            final OsList itemsOsList = new OsList(table.x(rowIndex), columnInfo.t);
            for (final Message2 itemsItem : itemsList) {
                Long cacheItems = cache.get(itemsItem);
                if (cacheItems == null) {
                    cacheItems = MessageInfoRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.l(cacheItems);
            }
        }
        final RealmList<Message2> extraItemsList = object.realmGet$deliveredList();
        if (extraItemsList != null) {
            final OsList extraItemsOsList = new OsList(table.x(rowIndex), columnInfo.u);
            for (final Message2 extraItemsItem : extraItemsList) {
                Long cacheExtraItems = cache.get(extraItemsItem);
                if (cacheExtraItems == null) {
                    cacheExtraItems = MessageInfoRealmProxy.insert(realm, extraItemsItem, cache);
                }
                extraItemsOsList.l(cacheExtraItems);
            }
        }
        final String realmGet$status = object.realmGet$discussionContentStatus();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$status, false);
        }
        final String realmGet$note = object.realmGet$fileAttachment();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$note, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$isRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$isDeleted(), false);
        final String realmGet$secretKey = object.realmGet$secretKey();
        if (realmGet$secretKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$secretKey, false);
        }
        final String realmGet$selfPublicKey = object.realmGet$selfPublicKey();
        if (realmGet$selfPublicKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$selfPublicKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$isEncrypted(), false);
        final String realmGet$hashtag = object.realmGet$discussionContentUri();
        if (realmGet$hashtag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$hashtag, false);
        }
        final String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$filePath, false);
        }
        final String realmGet$encryptionType = object.realmGet$encryptionType();
        if (realmGet$encryptionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$encryptionType, false);
        }
        final String realmGet$fileName = object.realmGet$discussionContentFileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$fileName, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of X8 over an iterator. It resolves the table, column info and key column once
     * for all objects.
     */
    public static void Y8(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.R0(DiscussData.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2)realm.v().i(DiscussData.class);
        final long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            final DiscussData object = (DiscussData)objects.next();
            // An object already in the cache was handled earlier in this batch or by a recursive
            // insert, and is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                if (cachedRealmObject.l3().f() != null && cachedRealmObject.l3().f().getPath().equals(realm.getPath())) {
                    // A live proxy from this file is only recorded with its row key. None of its
                    // fields are rewritten.
                    cache.put(object, cachedRealmObject.l3().g().H0());
                    continue;
                }
            }
            final String primaryKeyValue = object.realmGet$discussionContentId();
            long rowIndex = -1L;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            }
            else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            final String realmGet$dataKey = object.realmGet$messageKey();
            if (realmGet$dataKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$dataKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$discussionId(), false);
            final User user = object.realmGet$discussionContentUserData();
            if (user != null) {
                Long cacheuser = cache.get(user);
                if (cacheuser == null) {
                    cacheuser = UserProxy.insert(realm, user, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheuser, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discussionContentEpochTime(), false);
            final Date realmGet$timeSent = object.realmGet$discussionContentTime();
            if (realmGet$timeSent != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$timeSent.getTime(), false);
            }
            final String realmGet$type = object.realmGet$discussionContentType();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$type, false);
            }
            final String realmGet$eventType = object.realmGet$discussionContentEventType();
            if (realmGet$eventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$eventType, false);
            }
            final String realmGet$displayedMessage = object.realmGet$discussionContentMessage();
            if (realmGet$displayedMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$displayedMessage, false);
            }
            final String realmGet$originalDisplayedMessage = object.realmGet$discussionContentDisplayedMessage();
            if (realmGet$originalDisplayedMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$originalDisplayedMessage, false);
            }
            final String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$userId, false);
            }
            final String realmGet$fullName = object.realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$fullName, false);
            }
            final String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$userName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.c(), false);
            final String realmGet$tagName = object.realmGet$tagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$tagName, false);
            }
            final RealmList<Message2> itemsList = object.realmGet$readList();
            if (itemsList != null) {
                final OsList itemsOsList = new OsList(table.x(rowIndex), columnInfo.t);
                for (final Message2 itemsItem : itemsList) {
                    Long cacheItems = cache.get(itemsItem);
                    if (cacheItems == null) {
                        cacheItems = MessageInfoRealmProxy.insert(realm, itemsItem, cache);
                    }
                    itemsOsList.l(cacheItems);
                }
            }
            final RealmList<Message2> extraItemsList = object.realmGet$deliveredList();
            if (extraItemsList != null) {
                final OsList extraItemsOsList = new OsList(table.x(rowIndex), columnInfo.u);
                for (final Message2 extraItemsItem : extraItemsList) {
                    Long cacheExtraItems = cache.get(extraItemsItem);
                    if (cacheExtraItems == null) {
                        cacheExtraItems = MessageInfoRealmProxy.insert(realm, extraItemsItem, cache);
                    }
                    extraItemsOsList.l(cacheExtraItems);
                }
            }
            final String realmGet$status = object.realmGet$discussionContentStatus();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$status, false);
            }
            final String realmGet$note = object.realmGet$fileAttachment();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$note, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$isRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$isDeleted(), false);
            final String realmGet$secretKey = object.realmGet$secretKey();
            if (realmGet$secretKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$secretKey, false);
            }
            final String realmGet$selfPublicKey = object.realmGet$selfPublicKey();
            if (realmGet$selfPublicKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$selfPublicKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$isEncrypted(), false);
            final String realmGet$hashtag = object.realmGet$discussionContentUri();
            if (realmGet$hashtag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$hashtag, false);
            }
            final String realmGet$filePath = object.realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$filePath, false);
            }
            final String realmGet$encryptionType = object.realmGet$encryptionType();
            if (realmGet$encryptionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$encryptionType, false);
            }
            final String realmGet$fileName = object.realmGet$discussionContentFileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$fileName, false);
            }
        }
    }

    /**
     * Insert-or-update of one object through direct table calls. Unlike X8, a found key is reused
     * without further checks, and every column is written, including explicit nulls.
     */
    public static long Z8(final Realm realm, final DiscussData object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.l3().f() != null && cachedRealmObject.l3().f().getPath().equals(realm.getPath())) {
                return cachedRealmObject.l3().g().H0();
            }
        }
        final Table table = realm.R0(DiscussData.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2)realm.v().i(DiscussData.class);
        final long pkColumnIndex = columnInfo.e;
        final String primaryKeyValue = object.realmGet$discussionContentId();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        final String realmGet$dataKey = object.realmGet$messageKey();
        if (realmGet$dataKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$dataKey, false);
        }
        else {
            // A null value clears the column, so the row ends up matching the object field for
            // field.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$discussionId(), false);
        final User user = object.realmGet$discussionContentUserData();
        if (user != null) {
            Long cacheuser = cache.get(user);
            if (cacheuser == null) {
                cacheuser = UserProxy.insertOrUpdate(realm, user, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheuser, false);
        }
        else {
            // A null User removes the link rather than leaving the old one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discussionContentEpochTime(), false);
        final Date realmGet$timeSent = object.realmGet$discussionContentTime();
        if (realmGet$timeSent != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$timeSent.getTime(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        final String realmGet$type = object.realmGet$discussionContentType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$type, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        final String realmGet$eventType = object.realmGet$discussionContentEventType();
        if (realmGet$eventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$eventType, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        final String realmGet$displayedMessage = object.realmGet$discussionContentMessage();
        if (realmGet$displayedMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$displayedMessage, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        final String realmGet$originalDisplayedMessage = object.realmGet$discussionContentDisplayedMessage();
        if (realmGet$originalDisplayedMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$originalDisplayedMessage, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        final String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$userId, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        final String realmGet$fullName = object.realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$fullName, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        final String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$userName, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.c(), false);
        final String realmGet$tagName = object.realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$tagName, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        // Same length: slots are overwritten in place with a0. Otherwise the list is cleared and
        // rebuilt. A null list leaves it empty. For example, a stored list of 4 and an object list
        // of 4 gives four in-place writes, with no clear.
        final OsList readListOsList = new OsList(table.x(rowIndex), columnInfo.t);
        final RealmList<Message2> itemsList = object.realmGet$readList();
        if (itemsList != null && itemsList.size() == readListOsList.d0()) {
            for (int count = itemsList.size(), i = 0; i < count; ++i) {
                final Message2 linkedItems = itemsList.get(i);
                Long cacheItems = cache.get(linkedItems);
                if (cacheItems == null) {
                    // Linked items are written with MessageInfoRealmProxy.insertOrUpdate, the insert-or-update counterpart, and
                    // the row key returned is stored in the list.
                    cacheItems = MessageInfoRealmProxy.insertOrUpdate(realm, linkedItems, cache);
                }
                readListOsList.a0(i, cacheItems);
            }
        }
        else {
            readListOsList.N();
            if (itemsList != null) {
                for (final Message2 linkedItems : itemsList) {
                    Long cacheItems = cache.get(linkedItems);
                    if (cacheItems == null) {
                        cacheItems = MessageInfoRealmProxy.insertOrUpdate(realm, linkedItems, cache);
                    }
                    readListOsList.l(cacheItems);
                }
            }
        }
        final OsList deliveredListOsList = new OsList(table.x(rowIndex), columnInfo.u);
        final RealmList<Message2> extraItemsList = object.realmGet$deliveredList();
        if (extraItemsList != null && extraItemsList.size() == deliveredListOsList.d0()) {
            for (int count2 = extraItemsList.size(), j = 0; j < count2; ++j) {
                final Message2 linkedExtraItems = extraItemsList.get(j);
                Long cacheExtraItems = cache.get(linkedExtraItems);
                if (cacheExtraItems == null) {
                    cacheExtraItems = MessageInfoRealmProxy.insertOrUpdate(realm, linkedExtraItems, cache);
                }
                deliveredListOsList.a0(j, cacheExtraItems);
            }
        }
        else {
            deliveredListOsList.N();
            if (extraItemsList != null) {
                for (final Message2 linkedExtraItems : extraItemsList) {
                    Long cacheExtraItems = cache.get(linkedExtraItems);
                    if (cacheExtraItems == null) {
                        cacheExtraItems = MessageInfoRealmProxy.insertOrUpdate(realm, linkedExtraItems, cache);
                    }
                    deliveredListOsList.l(cacheExtraItems);
                }
            }
        }
        final String realmGet$status = object.realmGet$discussionContentStatus();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$status, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        final String realmGet$note = object.realmGet$fileAttachment();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$note, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$isRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$isDeleted(), false);
        final String realmGet$secretKey = object.realmGet$secretKey();
        if (realmGet$secretKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$secretKey, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        final String realmGet$selfPublicKey = object.realmGet$selfPublicKey();
        if (realmGet$selfPublicKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$selfPublicKey, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$isEncrypted(), false);
        final String realmGet$hashtag = object.realmGet$discussionContentUri();
        if (realmGet$hashtag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$hashtag, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        final String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$filePath, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        final String realmGet$encryptionType = object.realmGet$encryptionType();
        if (realmGet$encryptionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$encryptionType, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        final String realmGet$fileName = object.realmGet$discussionContentFileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$fileName, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of Z8. Same skip rules as Y8: objects already in the cache and live proxies from
     * this file are not rewritten.
     */
    public static void a9(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.R0(DiscussData.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2)realm.v().i(DiscussData.class);
        final long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            final DiscussData object = (DiscussData)objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                if (cachedRealmObject.l3().f() != null && cachedRealmObject.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.l3().g().H0());
                    continue;
                }
            }
            final String primaryKeyValue = object.realmGet$discussionContentId();
            long rowIndex = -1L;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            }
            else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            final String realmGet$dataKey = object.realmGet$messageKey();
            if (realmGet$dataKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$dataKey, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$discussionId(), false);
            final User user = object.realmGet$discussionContentUserData();
            if (user != null) {
                Long cacheuser = cache.get(user);
                if (cacheuser == null) {
                    cacheuser = UserProxy.insertOrUpdate(realm, user, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheuser, false);
            }
            else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$discussionContentEpochTime(), false);
            final Date realmGet$timeSent = object.realmGet$discussionContentTime();
            if (realmGet$timeSent != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$timeSent.getTime(), false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            final String realmGet$type = object.realmGet$discussionContentType();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$type, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            final String realmGet$eventType = object.realmGet$discussionContentEventType();
            if (realmGet$eventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$eventType, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            final String realmGet$displayedMessage = object.realmGet$discussionContentMessage();
            if (realmGet$displayedMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$displayedMessage, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            final String realmGet$originalDisplayedMessage = object.realmGet$discussionContentDisplayedMessage();
            if (realmGet$originalDisplayedMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$originalDisplayedMessage, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            final String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$userId, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            final String realmGet$fullName = object.realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$fullName, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            final String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$userName, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.c(), false);
            final String realmGet$tagName = object.realmGet$tagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$tagName, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
            final OsList readListOsList = new OsList(table.x(rowIndex), columnInfo.t);
            final RealmList<Message2> itemsList = object.realmGet$readList();
            if (itemsList != null && itemsList.size() == readListOsList.d0()) {
                for (int count = itemsList.size(), i = 0; i < count; ++i) {
                    final Message2 linkedItems = itemsList.get(i);
                    Long cacheItems = cache.get(linkedItems);
                    if (cacheItems == null) {
                        cacheItems = MessageInfoRealmProxy.insertOrUpdate(realm, linkedItems, cache);
                    }
                    readListOsList.a0(i, cacheItems);
                }
            }
            else {
                readListOsList.N();
                if (itemsList != null) {
                    for (final Message2 itemsItem : itemsList) {
                        Long cacheItems = cache.get(itemsItem);
                        if (cacheItems == null) {
                            cacheItems = MessageInfoRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        readListOsList.l(cacheItems);
                    }
                }
            }
            final OsList deliveredListOsList = new OsList(table.x(rowIndex), columnInfo.u);
            final RealmList<Message2> extraItemsList = object.realmGet$deliveredList();
            if (extraItemsList != null && extraItemsList.size() == deliveredListOsList.d0()) {
                for (int count2 = extraItemsList.size(), j = 0; j < count2; ++j) {
                    final Message2 linkedExtraItems = extraItemsList.get(j);
                    Long cacheExtraItems = cache.get(linkedExtraItems);
                    if (cacheExtraItems == null) {
                        cacheExtraItems = MessageInfoRealmProxy.insertOrUpdate(realm, linkedExtraItems, cache);
                    }
                    deliveredListOsList.a0(j, cacheExtraItems);
                }
            }
            else {
                deliveredListOsList.N();
                if (extraItemsList != null) {
                    for (final Message2 extraItemsItem : extraItemsList) {
                        Long cacheExtraItems2 = cache.get(extraItemsItem);
                        if (cacheExtraItems2 == null) {
                            cacheExtraItems2 = MessageInfoRealmProxy.insertOrUpdate(realm, extraItemsItem, cache);
                        }
                        deliveredListOsList.l(cacheExtraItems2);
                    }
                }
            }
            final String realmGet$status = object.realmGet$discussionContentStatus();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$status, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }
            final String realmGet$note = object.realmGet$fileAttachment();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$note, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$isRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$isDeleted(), false);
            final String realmGet$secretKey = object.realmGet$secretKey();
            if (realmGet$secretKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$secretKey, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
            }
            final String realmGet$selfPublicKey = object.realmGet$selfPublicKey();
            if (realmGet$selfPublicKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$selfPublicKey, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$isEncrypted(), false);
            final String realmGet$hashtag = object.realmGet$discussionContentUri();
            if (realmGet$hashtag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$hashtag, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
            }
            final String realmGet$filePath = object.realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$filePath, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
            }
            final String realmGet$encryptionType = object.realmGet$encryptionType();
            if (realmGet$encryptionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$encryptionType, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
            }
            final String realmGet$fileName = object.realmGet$discussionContentFileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$fileName, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The context is set before construction and released
     * right after, so the proxy picks up this row and the DiscussData column info.
     */
    static DiscussDataRealmProxy b9(final BaseRealm realm, final Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(DiscussData.class), false, Collections.<String>emptyList());
        final DiscussDataRealmProxy obj = new DiscussDataRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every column of the existing row behind realmObject from newObject and returns
     * realmObject itself.
     */
    static DiscussData c9(final Realm realm, final a_2 columnInfo, final DiscussData realmObject, final DiscussData newObject, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final Table table = realm.R0(DiscussData.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.e, newObject.realmGet$discussionContentId());
        builder.n(columnInfo.f, newObject.realmGet$messageKey());
        builder.h(columnInfo.g, newObject.realmGet$discussionId());
        final User userModel = newObject.realmGet$discussionContentUserData();
        if (userModel == null) {
            // A null User clears the link. An uncached User is copied with update forced to true,
            // whatever the caller passed.
            builder.k(columnInfo.h);
        }
        else {
            final User usercache = (User)cache.get(userModel);
            if (usercache != null) {
                builder.l(columnInfo.h, usercache);
            }
            else {
                builder.l(columnInfo.h, UserProxy.copyOrUpdate(realm, (UserProxy.UserColumnInfo)realm.v().i(User.class), userModel, true, cache, flags));
            }
        }
        builder.i(columnInfo.i, newObject.realmGet$discussionContentEpochTime());
        builder.c(columnInfo.j, newObject.realmGet$discussionContentTime());
        builder.n(columnInfo.k, newObject.realmGet$discussionContentType());
        builder.n(columnInfo.l, newObject.realmGet$discussionContentEventType());
        builder.n(columnInfo.m, newObject.realmGet$discussionContentMessage());
        builder.n(columnInfo.n, newObject.realmGet$discussionContentDisplayedMessage());
        builder.n(columnInfo.o, newObject.realmGet$userId());
        builder.n(columnInfo.p, newObject.realmGet$fullName());
        builder.n(columnInfo.q, newObject.realmGet$userName());
        builder.h(columnInfo.r, newObject.c());
        builder.n(columnInfo.s, newObject.realmGet$tagName());
        final RealmList<Message2> itemsList = newObject.realmGet$readList();
        if (itemsList != null) {
            final RealmList<Message2> itemsRealmList = new RealmList<Message2>();
            for (int i = 0; i < itemsList.size(); ++i) {
                final Message2 itemsItem = itemsList.get(i);
                final Message2 cacheItems = (Message2)cache.get(itemsItem);
                if (cacheItems != null) {
                    itemsRealmList.add(cacheItems);
                }
                else {
                    itemsRealmList.add(MessageInfoRealmProxy.copyOrUpdate(realm, (MessageInfoRealmProxy.MessageInfoColumnInfo)realm.v().i(Message2.class), itemsItem, true, cache, flags));
                }
            }
            // The builder receives complete replacement lists. A null source list is written as an
            // empty list, not skipped.
            builder.m(columnInfo.t, itemsRealmList);
        }
        else {
            builder.m(columnInfo.t, new RealmList<>());
        }
        final RealmList<Message2> extraItemsList = newObject.realmGet$deliveredList();
        if (extraItemsList != null) {
            final RealmList<Message2> extraItemsRealmList = new RealmList<Message2>();
            for (int j = 0; j < extraItemsList.size(); ++j) {
                final Message2 extraItemsItem = extraItemsList.get(j);
                final Message2 cacheExtraItems = (Message2)cache.get(extraItemsItem);
                if (cacheExtraItems != null) {
                    extraItemsRealmList.add(cacheExtraItems);
                }
                else {
                    extraItemsRealmList.add(MessageInfoRealmProxy.copyOrUpdate(realm, (MessageInfoRealmProxy.MessageInfoColumnInfo)realm.v().i(Message2.class), extraItemsItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.u, extraItemsRealmList);
        }
        else {
            builder.m(columnInfo.u, new RealmList<>());
        }
        builder.n(columnInfo.v, newObject.realmGet$discussionContentStatus());
        builder.n(columnInfo.w, newObject.realmGet$fileAttachment());
        builder.a(columnInfo.x, newObject.realmGet$isRead());
        builder.a(columnInfo.y, newObject.realmGet$isDeleted());
        builder.n(columnInfo.z, newObject.realmGet$secretKey());
        builder.n(columnInfo.A, newObject.realmGet$selfPublicKey());
        builder.a(columnInfo.B, newObject.realmGet$isEncrypted());
        builder.n(columnInfo.C, newObject.realmGet$discussionContentUri());
        builder.n(columnInfo.D, newObject.realmGet$filePath());
        builder.n(columnInfo.E, newObject.realmGet$encryptionType());
        builder.n(columnInfo.F, newObject.realmGet$discussionContentFileName());
        // Applies all collected values to the existing row in one call. Nothing in the builder
        // reaches the row before this line.
        builder.p();
        return realmObject;
    }

    /**
     * Makes an unmanaged copy, following links up to maxDepth. Depth 0 is the object passed in.
     */
    public static DiscussData T8(final DiscussData realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, the result is null. A link deeper than the limit
        // therefore reads as null on the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        DiscussData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DiscussData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else {
            // An object copied before at the same or a shallower depth is reused as is. If it is
            // now reached at a shallower depth, it is refilled and its depth lowered, so its links
            // get more levels. For example, first seen at depth 2 and then at depth 1 with
            // maxDepth 2, it is refilled and its lists get copied.
            if (currentDepth >= cachedObject.a) {
                return (DiscussData)cachedObject.b;
            }
            unmanagedObject = (DiscussData)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm)((RealmObjectProxy)realmObject).l3().f();
        // f4 on an unmanaged DiscussData sets the key field. The throwing path applies to this
        // proxy's override, not to the base class.
        unmanagedObject.realmSet$discussionContentId(realmObject.realmGet$discussionContentId());
        unmanagedObject.realmSet$messageKey(realmObject.realmGet$messageKey());
        unmanagedObject.realmSet$discussionId(realmObject.realmGet$discussionId());
        final int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$discussionContentUserData(UserProxy.createDetachedCopy(realmObject.realmGet$discussionContentUserData(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$discussionContentEpochTime(realmObject.realmGet$discussionContentEpochTime());
        unmanagedObject.realmSet$discussionContentTime(realmObject.realmGet$discussionContentTime());
        unmanagedObject.realmSet$discussionContentType(realmObject.realmGet$discussionContentType());
        unmanagedObject.realmSet$discussionContentEventType(realmObject.realmGet$discussionContentEventType());
        unmanagedObject.realmSet$discussionContentMessage(realmObject.realmGet$discussionContentMessage());
        unmanagedObject.realmSet$discussionContentDisplayedMessage(realmObject.realmGet$discussionContentDisplayedMessage());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$fullName(realmObject.realmGet$fullName());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$tagId(realmObject.c());
        unmanagedObject.realmSet$tagName(realmObject.realmGet$tagName());
        // At the last allowed depth the lists are set to null rather than emptied. With maxDepth 0
        // the root copy has null readList and deliveredList, and a User link copied only if
        // UserProxy.createDetachedCopy returns one at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$readList(null);
        }
        else {
            final RealmList<Message2> managedItemsList = realmObject.realmGet$readList();
            final RealmList<Message2> unmanagedItemsList = new RealmList<Message2>();
            // The list is attached before it is filled, and items are appended in the same order
            // as the managed list.
            unmanagedObject.realmSet$readList(unmanagedItemsList);
            for (int i = 0, size = managedItemsList.size(); i < size; ++i) {
                unmanagedItemsList.add(MessageInfoRealmProxy.createDetachedCopy(managedItemsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$deliveredList(null);
        }
        else {
            final RealmList<Message2> managedExtraItemsList = realmObject.realmGet$deliveredList();
            final RealmList<Message2> unmanagedExtraItemsList = new RealmList<Message2>();
            unmanagedObject.realmSet$deliveredList(unmanagedExtraItemsList);
            for (int j = 0, size2 = managedExtraItemsList.size(); j < size2; ++j) {
                unmanagedExtraItemsList.add(MessageInfoRealmProxy.createDetachedCopy(managedExtraItemsList.get(j), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$discussionContentStatus(realmObject.realmGet$discussionContentStatus());
        unmanagedObject.realmSet$fileAttachment(realmObject.realmGet$fileAttachment());
        unmanagedObject.realmSet$isRead(realmObject.realmGet$isRead());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$secretKey(realmObject.realmGet$secretKey());
        unmanagedObject.realmSet$selfPublicKey(realmObject.realmGet$selfPublicKey());
        unmanagedObject.realmSet$isEncrypted(realmObject.realmGet$isEncrypted());
        unmanagedObject.realmSet$discussionContentUri(realmObject.realmGet$discussionContentUri());
        unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());
        unmanagedObject.realmSet$encryptionType(realmObject.realmGet$encryptionType());
        unmanagedObject.realmSet$discussionContentFileName(realmObject.realmGet$discussionContentFileName());
        return unmanagedObject;
    }

    /**
     * Debug text listing every field. An invalid object gives "Invalid object" without reading any
     * column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("DiscussionContent = proxy[");
        stringBuilder.append("{discussionContentId:");
        stringBuilder.append((this.realmGet$discussionContentId() != null) ? this.realmGet$discussionContentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageKey:");
        stringBuilder.append((this.realmGet$messageKey() != null) ? this.realmGet$messageKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionId:");
        stringBuilder.append(this.realmGet$discussionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentUserData:");
        // Links are shown only by type name or "null", and lists only by size, e.g.
        // "RealmList<MessageInfo>[3]". The linked objects are never expanded.
        stringBuilder.append((this.realmGet$discussionContentUserData() != null) ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentEpochTime:");
        stringBuilder.append(this.realmGet$discussionContentEpochTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentTime:");
        stringBuilder.append((this.realmGet$discussionContentTime() != null) ? this.realmGet$discussionContentTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentType:");
        stringBuilder.append((this.realmGet$discussionContentType() != null) ? this.realmGet$discussionContentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentEventType:");
        stringBuilder.append((this.realmGet$discussionContentEventType() != null) ? this.realmGet$discussionContentEventType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentMessage:");
        stringBuilder.append((this.realmGet$discussionContentMessage() != null) ? this.realmGet$discussionContentMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentDisplayedMessage:");
        stringBuilder.append((this.realmGet$discussionContentDisplayedMessage() != null) ? this.realmGet$discussionContentDisplayedMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append((this.realmGet$userId() != null) ? this.realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullName:");
        stringBuilder.append((this.realmGet$fullName() != null) ? this.realmGet$fullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append((this.realmGet$userName() != null) ? this.realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagId:");
        stringBuilder.append(this.c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagName:");
        stringBuilder.append((this.realmGet$tagName() != null) ? this.realmGet$tagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readList:");
        stringBuilder.append("RealmList<MessageInfo>[").append(this.realmGet$readList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveredList:");
        stringBuilder.append("RealmList<MessageInfo>[").append(this.realmGet$deliveredList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentStatus:");
        stringBuilder.append((this.realmGet$discussionContentStatus() != null) ? this.realmGet$discussionContentStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileAttachment:");
        stringBuilder.append((this.realmGet$fileAttachment() != null) ? this.realmGet$fileAttachment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(this.realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(this.realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secretKey:");
        stringBuilder.append((this.realmGet$secretKey() != null) ? this.realmGet$secretKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selfPublicKey:");
        stringBuilder.append((this.realmGet$selfPublicKey() != null) ? this.realmGet$selfPublicKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEncrypted:");
        stringBuilder.append(this.realmGet$isEncrypted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentUri:");
        stringBuilder.append((this.realmGet$discussionContentUri() != null) ? this.realmGet$discussionContentUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append((this.realmGet$filePath() != null) ? this.realmGet$filePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{encryptionType:");
        stringBuilder.append((this.realmGet$encryptionType() != null) ? this.realmGet$encryptionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionContentFileName:");
        stringBuilder.append((this.realmGet$discussionContentFileName() != null) ? this.realmGet$discussionContentFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they point at the same row: same file path, same y() value,
     * same version ID, same table name and same row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DiscussDataRealmProxy obj = (DiscussDataRealmProxy)o;

        final BaseRealm realm = f0.f();
        final BaseRealm otherRealm = obj.f0.f();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();

        // Null-safe comparison: two null paths count as equal.
        if ((path != null) ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Proxies of the same row read at different versions are not equal.
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        // Check row object linked to
        final String tableName = f0.g().j().u();
        final String otherTableName = obj.f0.g().j().u();
        if ((tableName != null) ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared directly; same table and same key means same row.
        return f0.g().H0() == obj.f0.g().H0();
    }

    /**
     * Uses only path, table name and row key. Proxies that are equal under equals always agree on
     * these, so they hash alike. The version and y() checks only narrow equality further.
     */
    @Override
    public int hashCode() {
        final String path = f0.f().getPath();
        final String tableName = f0.g().j().u();
        final long rowIndex = f0.g().H0();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by xor of its high and low halves. Row key 5 gives
        // 5; row key 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int)(rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
