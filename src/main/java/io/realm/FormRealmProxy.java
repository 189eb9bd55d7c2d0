package io.realm;

import app.form4.Form;
import app.form4.FormConfig;

import id.mit.ineom.m.android.form.db.FormField;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for Form rows. Getters and setters go through proxyState, and the static methods copy,
 * insert, update or detach whole forms together with their formConfigs and formFields lists. Every
 * recursive method shares one map keyed by the source object, so an object reached twice in one
 * call is written once and then reused.
 */
public class FormRealmProxy extends Form
        implements RealmObjectProxy, app_form4_FormRealmProxyInterface {

    // Column keys of the "Form" table
    static final class a_2 extends ColumnInfo {
        long formIdColumn;
        long formCodeColumn;
        long formWorkscopeColumn;
        long formNameColumn;
        long formMaxInstanceColumn;
        long formSiteAreaColumn;
        long formFilterGroupColumn;
        long formConfigsColumn;
        long formFieldsColumn;

        /**
         * Columns are resolved against the "Form" schema. super(9) must match the nine b(...)
         * calls here, the nine columns in createExpectedObjectSchema and the nine copies in c, so
         * a new field means changing all four together.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Form");
            this.formIdColumn = this.b("formId", "formId", objectSchemaInfo);
            this.formCodeColumn = this.b("formCode", "formCode", objectSchemaInfo);
            this.formWorkscopeColumn = this.b("formWorkscope", "formWorkscope", objectSchemaInfo);
            this.formNameColumn = this.b("formName", "formName", objectSchemaInfo);
            this.formMaxInstanceColumn = this.b("formMaxInstance", "formMaxInstance", objectSchemaInfo);
            this.formSiteAreaColumn = this.b("formSiteArea", "formSiteArea", objectSchemaInfo);
            this.formFilterGroupColumn = this.b("formFilterGroup", "formFilterGroup", objectSchemaInfo);
            this.formConfigsColumn = this.b("formConfigs", "formConfigs", objectSchemaInfo);
            this.formFieldsColumn = this.b("formFields", "formFields", objectSchemaInfo);
        }

        /**
         * Copies every column key from the first argument into the second. A column left out here
         * would keep its old key in the target.
         */
        @Override
        protected final void c(ColumnInfo rci, ColumnInfo rci2) {
            a_2 formcolumninfo = (a_2) rci;
            a_2 formcolumninfo3 = (a_2) rci2;
            formcolumninfo3.formIdColumn = formcolumninfo.formIdColumn;
            formcolumninfo3.formCodeColumn = formcolumninfo.formCodeColumn;
            formcolumninfo3.formWorkscopeColumn = formcolumninfo.formWorkscopeColumn;
            formcolumninfo3.formNameColumn = formcolumninfo.formNameColumn;
            formcolumninfo3.formMaxInstanceColumn = formcolumninfo.formMaxInstanceColumn;
            formcolumninfo3.formSiteAreaColumn = formcolumninfo.formSiteAreaColumn;
            formcolumninfo3.formFilterGroupColumn = formcolumninfo.formFilterGroupColumn;
            formcolumninfo3.formConfigsColumn = formcolumninfo.formConfigsColumn;
            formcolumninfo3.formFieldsColumn = formcolumninfo.formFieldsColumn;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo always returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
    private RealmList<FormField> formFieldsList;
    private RealmList<FormConfig> formConfigsList;
    private a_2 columnInfo;
    private ProxyState<Form> proxyState;

    /**
     * Every construction site in this class places it between g(...) and a() on the thread's
     * RealmObjectContext.
     */
    FormRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Overwrites every column of the existing row with the values of _Form2, then returns _Form1,
     * the proxy already bound to that row. Unlike copyObject, a null source list is written as an
     * empty list, so the stored list ends up empty rather than untouched. Children not yet in the
     * map go through copyOrUpdate with update always true.
     */
    static Form updateExistingObject(Realm realm, a_2 formcolumninfo, Form _Form1, Form _Form2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        OsObjectBuilder osobjectbuilder = new OsObjectBuilder(realm.R0(Form.class), set);
        osobjectbuilder.h(formcolumninfo.formIdColumn, _Form2.realmGet$formId());
        osobjectbuilder.n(formcolumninfo.formCodeColumn, _Form2.realmGet$formCode());
        osobjectbuilder.n(formcolumninfo.formWorkscopeColumn, _Form2.getFormWorkscope());
        osobjectbuilder.n(formcolumninfo.formNameColumn, _Form2.realmGet$formName());
        osobjectbuilder.h(formcolumninfo.formMaxInstanceColumn, _Form2.getFormMaxInstance());
        osobjectbuilder.h(formcolumninfo.formSiteAreaColumn, _Form2.getFormSiteArea());
        osobjectbuilder.n(formcolumninfo.formFilterGroupColumn, _Form2.getFormFilterGroup());
        RealmList realmlist1 = _Form2.getFormConfigs();
        if(realmlist1 != null)
        {
            int j = 0;
            RealmList realmlist2 = new RealmList();
            for(; j < realmlist1.size(); j++){
                FormConfig _FormConfig  = (FormConfig)realmlist1.get(j);
                FormConfig _FormConfig1 = (FormConfig)map.get(_FormConfig);
                if(_FormConfig1 != null)
                {
                    realmlist2.add(_FormConfig1);
                } else
                {
                    realmlist2.add(FormConfigRealmProxy.copyOrUpdate(realm, (FormConfigRealmProxy.a_2)realm.v().i(FormConfig.class), _FormConfig, true, map, set));
                }
            }

            osobjectbuilder.m(formcolumninfo.formConfigsColumn, realmlist2);
        } else
        {
            osobjectbuilder.m(formcolumninfo.formConfigsColumn, new RealmList());
        }
        realmlist1 = _Form2.getFormFields();
        if(realmlist1 != null)
        {
            RealmList realmlist3 = new RealmList();
            for(int i = 0; i < realmlist1.size(); i++){
                FormField _FormField  = (FormField)realmlist1.get(i);
                FormField _FormField1 = (FormField)map.get(_FormField);
                if(_FormField1 != null)
                {
                    realmlist3.add(_FormField1);
                } else
                {
                    realmlist3.add(FormFieldRealmProxy.copyOrUpdate(realm, (FormFieldRealmProxy.a_2)realm.v().i(FormField.class), _FormField, true, map, set));
                }
            }

            osobjectbuilder.m(formcolumninfo.formFieldsColumn, realmlist3);
        } else
        {
            osobjectbuilder.m(formcolumninfo.formFieldsColumn, new RealmList());
        }
        // Called only after every column, both lists included, has been handed to the builder.
        osobjectbuilder.p();
        return _Form1;
    }

    public static Form copyObject(Realm realm, a_2 formcolumninfo, Form _Form1, boolean flag, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy proxy = (RealmObjectProxy)map.get(_Form1);
        if(proxy != null)
            return (Form)proxy;
        OsObjectBuilder osobjectbuilder = new OsObjectBuilder(realm.R0(Form.class), set);
        osobjectbuilder.h(formcolumninfo.formIdColumn, _Form1.realmGet$formId());
        osobjectbuilder.n(formcolumninfo.formCodeColumn, _Form1.realmGet$formCode());
        osobjectbuilder.n(formcolumninfo.formWorkscopeColumn, _Form1.getFormWorkscope());
        osobjectbuilder.n(formcolumninfo.formNameColumn, _Form1.realmGet$formName());
        osobjectbuilder.h(formcolumninfo.formMaxInstanceColumn, _Form1.getFormMaxInstance());
        osobjectbuilder.h(formcolumninfo.formSiteAreaColumn, _Form1.getFormSiteArea());
        osobjectbuilder.n(formcolumninfo.formFilterGroupColumn, _Form1.getFormFilterGroup());
        // The row is created from the scalar values only. The list columns are filled afterwards
        // through the new proxy's own list getters.
        FormRealmProxy realmObjectProxy1 = createFromRow(realm, osobjectbuilder.o());
        // The form is put in the map before its children are copied. A child that refers back to
        // this form then resolves to the new proxy instead of being copied again.
        map.put(_Form1, realmObjectProxy1);
        RealmList realmlist1 = _Form1.getFormConfigs();
        // A null source list leaves the new row's list as created. A non-null list replaces its
        // content, and each child is copied or updated with the caller's flag.
        if(realmlist1 != null)
        {
            RealmList realmlist2 = realmObjectProxy1.getFormConfigs();
            realmlist2.clear();
            for(int j = 0; j < realmlist1.size(); j++)
            {
                FormConfig formConfig = (FormConfig)realmlist1.get(j);
                FormConfig formConfig1 = (FormConfig)map.get(formConfig);
                if(formConfig1 != null)
                {
                    realmlist2.add(formConfig1);
                } else
                {
                    realmlist2.add(FormConfigRealmProxy.copyOrUpdate(realm, (FormConfigRealmProxy.a_2)realm.v().i(FormConfig.class), formConfig, flag, map, set));
                }
            }

        }
        realmlist1 = _Form1.getFormFields();
        if(realmlist1 != null)
        {
            RealmList realmlist3 = realmObjectProxy1.getFormFields();
            realmlist3.clear();
            for(int i = 0; i < realmlist1.size(); i++)
            {
                FormField formField = (FormField)realmlist1.get(i);
                FormField formField1 = (FormField)map.get(formField);
                if(formField1 != null)
                {
                    realmlist3.add(formField1);
                } else
                {
                    realmlist3.add(FormFieldRealmProxy.copyOrUpdate(realm, (FormFieldRealmProxy.a_2)realm.v().i(FormField.class), formField, flag, map, set));
                }
            }

        }
        return realmObjectProxy1;
    }

    public static Form copyOrUpdate(Realm realm, a_2 formcolumninfo, Form _Form1, boolean flag, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen objects skip these checks and are always copied or updated as new input.
        if((_Form1 instanceof RealmObjectProxy) && !RealmObject.isFrozen(_Form1))
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)_Form1;
            if(realmobjectproxy.l3().f() != null)
            {
                BaseRealm baserealm = realmobjectproxy.l3().f();
                // The thread check comes before the path check, so an object from another thread
                // throws even when the paths match.
                if(baserealm.c != realm.c)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                // Already managed by this Realm
                if(baserealm.getPath().equals(realm.getPath()))
                    return _Form1;
            }
        }
        BaseRealm.RealmObjectContext realmobjectcontext = (BaseRealm.RealmObjectContext)BaseRealm.D.get();
        // A source already handled during this call returns the copy made for it.
        RealmObjectProxy proxy = (RealmObjectProxy)map.get(_Form1);
        if(proxy != null)
            return (Form)proxy;
        Object obj = null;
        boolean flag1;
        // With the flag set, the row is looked up by formId. A result of -1 means no such row, and
        // the form is then copied as new even though an update was requested.
        if(flag)
        {
            Table table = realm.R0(Form.class);
            long l = table.h(formcolumninfo.formIdColumn, _Form1.realmGet$formId());
            if(l == -1L)
            {
                flag1 = false;
            } else
            {
                try
                {
                    // g(...) must run before new FormRealmProxy(), because Y5 takes its column info and
                    // proxy state from this context. a() sits in finally so it runs even if
                    // construction throws.
                    realmobjectcontext.g(realm, table.x(l), formcolumninfo, false, Collections.emptyList());
                    obj = new FormRealmProxy();
                    // The proxy is mapped before updateExistingObject runs, so a cycle through the
                    // child lists ends at this proxy.
                    map.put(_Form1, ((RealmObjectProxy) (obj)));
                }
                finally
                {
                    realmobjectcontext.a();
                }
                flag1 = flag;
            }
        } else
        {
            flag1 = flag;
        }
        if(flag1)
            return updateExistingObject(realm, formcolumninfo, ((Form) (obj)), _Form1, map, set);
        else
            return copyObject(realm, formcolumninfo, _Form1, flag, map, set);
    }

    public static a_2 createColumnInfo(OsSchemaInfo osschemainfo) {
        return new a_2(osschemainfo);
    }

    /**
     * Makes a depth-limited unmanaged copy. i is this object's depth and j the maximum; i > j or a
     * null form gives null. Children are copied at depth i + 1, and at i == j both lists are set
     * to null instead of copied. Example: i = 0, j = 1 copies the scalars and hands depth 1, with
     * the same maximum 1, to each child copy.
     */
    public static Form createDetachedCopy(Form _Form1, int i, int j, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if(i > j || _Form1 == null)
        {
            return null;
        } else
        {
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData)map.get(_Form1);
            Form form;
            // A copy cached at a depth no greater than i is returned as it is. A copy made deeper
            // is refilled from this depth and its recorded depth is lowered to i, so a shallower
            // path can reach children that the deeper visit had cut off.
            if(cacheData != null)
            {
                if(i >= cacheData.a)
                {
                    return (Form)cacheData.b;
                } else
                {
                    form = (Form)cacheData.b;
                    cacheData.a = i;
                }
            } else
            {
                form = new Form();
                map.put(_Form1, new RealmObjectProxy.CacheData(i, form));
            }
            Realm realm = (Realm)((RealmObjectProxy)_Form1).l3().f();
            form.realmSet$formId(_Form1.realmGet$formId());
            form.realmSet$formCode(_Form1.realmGet$formCode());
            form.setFormWorkscope(_Form1.getFormWorkscope());
            form.realmSet$formName(_Form1.realmGet$formName());
            form.setFormMaxInstance(_Form1.getFormMaxInstance());
            form.setFormSiteArea(_Form1.getFormSiteArea());
            form.setFormFilterGroup(_Form1.getFormFilterGroup());
            if(i == j)
            {
                form.setFormConfigs(null);
            } else
            {
                RealmList realmList = _Form1.getFormConfigs();
                RealmList realmList2 = new RealmList();
                form.setFormConfigs(realmList2);
                int k = i + 1;
                int l = realmList.size();
                for(int i1 = 0; i1 < l; i1++)
                    realmList2.add(FormConfigRealmProxy.createDetachedCopy((FormConfig)realmList.get(i1), k, j, map));

            }
            if(i == j)
            {
                form.setFormFields(null);
            } else
            {
                RealmList realmList3 = _Form1.getFormFields();
                RealmList realmList4 = new RealmList();
                form.setFormFields(realmList4);
                int j1 = i + 1;
                int k1 = realmList3.size();
                for(int l1 = 0; l1 < k1; l1++)
                    realmList4.add(FormFieldRealmProxy.createDetachedCopy((FormField)realmList3.get(l1), j1, j, map));

            }
            return form;
        }
    }

    /**
     * Declares nine entries: seven scalar columns, then two lists linking to FormConfig and
     * FormField. These names must match those in a_2 and the JSON keys read in
     * createOrUpdateUsingJsonObject.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        io.realm.internal.OsObjectSchemaInfo.Builder builder;
        builder = new io.realm.internal.OsObjectSchemaInfo.Builder("", "Form", false, 9, 0);
        builder.c("", "formId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "formCode", RealmFieldType.STRING, false, false, false);
        builder.c("", "formWorkscope", RealmFieldType.STRING, false, false, false);
        builder.c("", "formName", RealmFieldType.STRING, false, false, false);
        builder.c("", "formMaxInstance", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "formSiteArea", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "formFilterGroup", RealmFieldType.STRING, false, false, false);
        builder.b("", "formConfigs", RealmFieldType.LIST, "FormConfig");
        builder.b("", "formFields", RealmFieldType.LIST, "FormField");
        return builder.d();
    }

    /**
     * Only keys present in the JSON are written. An absent key leaves the field as it is, and a
     * JSON null clears a string field or passes null to the list setter.
     */
    public static Form createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonobject, boolean flag)
            throws JSONException {
        Object obj = null;
        java.util.ArrayList arraylist = new ArrayList(2);
        if(flag)
        {
            Table table = realm.R0(Form.class);
            long l = ((a_2)realm.v().i(Form.class)).formIdColumn;
            long l1;
            // A JSON null formId skips the lookup, so even with the flag set the code falls
            // through to creating a new object.
            if(jsonobject.isNull("formId"))
                l1 = -1L;
            else
                l1 = table.h(l, jsonobject.getLong("formId"));
            // When an existing row is found, a proxy for it is used and the create step below is
            // skipped.
            if(l1 != -1L)
            {
                BaseRealm.RealmObjectContext realmobjectcontext = (BaseRealm.RealmObjectContext)BaseRealm.D.get();
                try
                {
                    realmobjectcontext.g(realm, table.x(l1), realm.v().i(Form.class), false, Collections.emptyList());
                    obj = new FormRealmProxy();
                }
                finally
                {
                    realmobjectcontext.a();
                }
            }
        }
        if(obj == null)
        {
            // List fields that are set from the JSON below
            if(jsonobject.has("formConfigs"))
                arraylist.add("formConfigs");
            if(jsonobject.has("formFields"))
                arraylist.add("formFields");
            // The formId key is required even when its value is null; without it the call throws
            // before any field is written. A JSON null is passed to p0 as a null key; any other
            // value is read with getInt.
            if(jsonobject.has("formId"))
            {
                if(jsonobject.isNull("formId"))
                    obj = (FormRealmProxy)realm.p0(Form.class, null, true, arraylist);
                else
                    obj = (FormRealmProxy)realm.p0(Form.class, Integer.valueOf(jsonobject.getInt("formId")), true, arraylist);
            }else
            {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'formId'.");
            }
        }
        if(jsonobject.has("formCode"))
        {
            if(jsonobject.isNull("formCode"))
                ((FormRealmProxy) (obj)).realmSet$formCode(null);
            else
                ((FormRealmProxy) (obj)).realmSet$formCode(jsonobject.getString("formCode"));
        }
        if(jsonobject.has("formWorkscope"))
        {
            if(jsonobject.isNull("formWorkscope"))
                ((FormRealmProxy) (obj)).setFormWorkscope(null);
            else
                ((FormRealmProxy) (obj)).setFormWorkscope(jsonobject.getString("formWorkscope"));
        }
        if(jsonobject.has("formName"))
        {
            if(jsonobject.isNull("formName"))
                ((FormRealmProxy) (obj)).realmSet$formName(null);
            else
                ((FormRealmProxy) (obj)).realmSet$formName(jsonobject.getString("formName"));
        }
        // formMaxInstance and formSiteArea cannot be null. A JSON null throws
        // IllegalArgumentException, and a value that getInt cannot read throws JSONException.
        if(jsonobject.has("formMaxInstance"))
        {
            if(jsonobject.isNull("formMaxInstance"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'formMaxInstance' to null.");
            ((FormRealmProxy) (obj)).setFormMaxInstance(jsonobject.getInt("formMaxInstance"));
        }
        if(jsonobject.has("formSiteArea"))
        {
            if(jsonobject.isNull("formSiteArea"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'formSiteArea' to null.");
            ((FormRealmProxy) (obj)).setFormSiteArea(jsonobject.getInt("formSiteArea"));
        }
        if(jsonobject.has("formFilterGroup"))
        {
            if(jsonobject.isNull("formFilterGroup"))
                ((FormRealmProxy) (obj)).setFormFilterGroup(null);
            else
                ((FormRealmProxy) (obj)).setFormFilterGroup(jsonobject.getString("formFilterGroup"));
        }
        // A non-null array replaces the current content. The list is cleared first, then each
        // element is created or updated with the same flag and added in order. An empty array
        // leaves the list empty.
        if(jsonobject.has("formConfigs"))
        {
            if(jsonobject.isNull("formConfigs"))
            {
                ((FormRealmProxy) (obj)).setFormConfigs(null);
            } else
            {
                ((FormRealmProxy) (obj)).getFormConfigs().clear();
                JSONArray jsonarray = jsonobject.getJSONArray("formConfigs");
                for(int j = 0; j < jsonarray.length(); j++)
                {
                    FormConfig formConfig = FormConfigRealmProxy.createOrUpdateUsingJsonObject(realm, jsonarray.getJSONObject(j), flag);
                    ((FormRealmProxy) (obj)).getFormConfigs().add(formConfig);
                }

            }
        }
        if(jsonobject.has("formFields"))
        {
            if(jsonobject.isNull("formFields"))
            {
                ((FormRealmProxy) (obj)).setFormFields(null);
            } else
            {
                ((FormRealmProxy) (obj)).getFormFields().clear();
                JSONArray jsonarray = jsonobject.getJSONArray("formFields");
                for(int k = 0; k < jsonarray.length(); k++)
                {
                    FormField formField = FormFieldRealmProxy.createOrUpdateUsingJsonObject(realm, jsonarray.getJSONObject(k), flag);
                    ((FormRealmProxy) (obj)).getFormFields().add(formField);
                }

            }
        }
        return ((Form) (obj));
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes without building proxies and returns the value recorded in the map for this form. An
     * unfrozen object already managed by a Realm with the same path returns its row's H0() and
     * writes nothing.
     */
    public static long insert(Realm realm, Form _Form1, Map<RealmModel, Long> map) {
         if ((_Form1 instanceof RealmObjectProxy) && !RealmObject.isFrozen(_Form1)
                && ((RealmObjectProxy)_Form1).l3().f() != null
                && ((RealmObjectProxy)_Form1).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)_Form1).l3().g().H0();
        }
        Table table = realm.R0(Form.class);
        long l = table.getNativePtr();
        a_2 formcolumninfo = (a_2) realm.v().i(Form.class);
        long l1 = formcolumninfo.formIdColumn;
        Integer integer = _Form1.realmGet$formId();
        long l3 = Table.nativeFindFirstInt(l, l1, _Form1.realmGet$formId());
        long l2;
        // When no row has this formId, a new one is created with the key. Otherwise Table.T is
        // given the key and the existing row is used.
        if(l3 == -1L){
            l2 = OsObject.createRowWithPrimaryKey(table, l1, _Form1.realmGet$formId());
        }else{
            Table.T(integer);
            l2 = l3;
        }
        // Mapped before the children are inserted, so a cycle back to this form reuses this row.
        map.put(_Form1, Long.valueOf(l2));
        // Null strings are skipped here, so insert leaves those columns as they were on an
        // existing row. insertOrUpdate writes null instead.
        String s = _Form1.realmGet$formCode();
        if(s != null)
            Table.nativeSetString(l, formcolumninfo.formCodeColumn, l2, s, false);
        s = _Form1.getFormWorkscope();
        if(s != null)
            Table.nativeSetString(l, formcolumninfo.formWorkscopeColumn, l2, s, false);
        String s2 = _Form1.realmGet$formName();
        if(s2 != null)
            Table.nativeSetString(l, formcolumninfo.formNameColumn, l2, s2, false);
        Table.nativeSetLong(l, formcolumninfo.formMaxInstanceColumn, l2, _Form1.getFormMaxInstance(), false);
        Table.nativeSetLong(l, formcolumninfo.formSiteAreaColumn, l2, _Form1.getFormSiteArea(), false);
        String s3 = _Form1.getFormFilterGroup();
        if(s3 != null)
            Table.nativeSetString(l, formcolumninfo.formFilterGroupColumn, l2, s3, false);
        // Children missing from the map are inserted first, recursively, and each resulting value
        // then goes to osList.l. A null list leaves the column untouched.
        RealmList realmList = _Form1.getFormConfigs();
        if(realmList != null)
        {
            OsList osList = new OsList(table.x(l2), formcolumninfo.formConfigsColumn);
            Long long1;
            FormConfig formConfig;
            for(Iterator iterator = realmList.iterator(); iterator.hasNext(); osList.l(long1.longValue()))
            {
                formConfig = (FormConfig)iterator.next();
                long1 = map.get(formConfig);
                if(long1 == null)
                    long1 = Long.valueOf(FormConfigRealmProxy.insert(realm, formConfig, map));
            }

        }
        RealmList realmList1 = _Form1.getFormFields();
        if(realmList1 != null)
        {
            OsList osList1 = new OsList(table.x(l2), formcolumninfo.formFieldsColumn);
            Long long2;
            FormField formField;
            for(Iterator iterator1 = realmList1.iterator(); iterator1.hasNext(); osList1.l(long2.longValue()))
            {
                formField = (FormField)iterator1.next();
                long2 = map.get(formField);
                if(long2 == null)
                    long2 = Long.valueOf(FormFieldRealmProxy.insert(realm, formField, map));
            }

        }
        return l2;
    }

    /**
     * Applies the same per-item steps as insert. An object already in the map is skipped, so a
     * duplicate in the iterator is written once. Managed objects of this Realm are only recorded
     * in the map.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.R0(Form.class);
        long l = table.getNativePtr();
        a_2 formcolumninfo = (a_2) realm.v().i(Form.class);
        long l1 = formcolumninfo.formIdColumn;
        do
        {
            if(!iterator.hasNext())
                break;
            Form _Form1 = (Form)iterator.next();
            if(!map.containsKey(_Form1))
            {
                if ((_Form1 instanceof RealmObjectProxy) && !RealmObject.isFrozen(_Form1)
                        && ((RealmObjectProxy)_Form1).l3().f() != null
                        && ((RealmObjectProxy)_Form1).l3().f().getPath().equals(realm.getPath())) {
                    map.put(_Form1, Long.valueOf(((RealmObjectProxy)_Form1).l3().g().H0()));
                } else {
                    Integer integer = _Form1.realmGet$formId();
                    long l3 = Table.nativeFindFirstInt(l, l1, _Form1.realmGet$formId());
                    long l2;
                    if(l3 == -1L){
                        l2 = OsObject.createRowWithPrimaryKey(table, l1, _Form1.realmGet$formId());
                    }else{
                        Table.T(integer);
                        l2 = l3;
                    }
                    map.put(_Form1, Long.valueOf(l2));
                    String s = _Form1.realmGet$formCode();
                    if(s != null)
                        Table.nativeSetString(l, formcolumninfo.formCodeColumn, l2, s, false);
                    s = _Form1.getFormWorkscope();
                    if(s != null)
                        Table.nativeSetString(l, formcolumninfo.formWorkscopeColumn, l2, s, false);
                    String s2 = _Form1.realmGet$formName();
                    if(s2 != null)
                        Table.nativeSetString(l, formcolumninfo.formNameColumn, l2, s2, false);
                    Table.nativeSetLong(l, formcolumninfo.formMaxInstanceColumn, l2, _Form1.getFormMaxInstance(), false);
                    Table.nativeSetLong(l, formcolumninfo.formSiteAreaColumn, l2, _Form1.getFormSiteArea(), false);
                    String s3 = _Form1.getFormFilterGroup();
                    if(s3 != null)
                        Table.nativeSetString(l, formcolumninfo.formFilterGroupColumn, l2, s3, false);
                    RealmList realmList = _Form1.getFormConfigs();
                    if(realmList != null)
                    {
                        OsList osList = new OsList(table.x(l2), formcolumninfo.formConfigsColumn);
                        Long long1;
                        FormConfig formConfig;
                        for(Iterator iterator1 = realmList.iterator(); iterator1.hasNext(); osList.l(long1.longValue()))
                        {
                            formConfig = (FormConfig)iterator1.next();
                            long1 = map.get(formConfig);
                            if(long1 == null)
                                long1 = Long.valueOf(FormConfigRealmProxy.insert(realm, formConfig, map));
                        }

                    }
                    RealmList realmList1 = _Form1.getFormFields();
                    if(realmList1 != null)
                    {
                        OsList osList1 = new OsList(table.x(l2), formcolumninfo.formFieldsColumn);
                        Long long2;
                        FormField formField;
                        for(Iterator iterator2 = realmList1.iterator(); iterator2.hasNext(); osList1.l(long2.longValue()))
                        {
                            formField = (FormField)iterator2.next();
                            long2 = map.get(formField);
                            if(long2 == null)
                                long2 = Long.valueOf(FormFieldRealmProxy.insert(realm, formField, map));
                        }

                    }
                }
            }
        } while(true);
    }

    /**
     * Works like insert, but every scalar column is written. Null strings go through
     * nativeSetNull, so the row matches the source even where it previously held a value.
     */
    public static long insertOrUpdate(Realm realm, Form _Form1, Map<RealmModel, Long> map) {
        if ((_Form1 instanceof RealmObjectProxy) && !RealmObject.isFrozen(_Form1)
                && ((RealmObjectProxy)_Form1).l3().f() != null
                && ((RealmObjectProxy)_Form1).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)_Form1).l3().g().H0();
        }
        Table table = realm.R0(Form.class);
        long l = table.getNativePtr();
        a_2 formcolumninfo = (a_2) realm.v().i(Form.class);
        long l1 = formcolumninfo.formIdColumn;
        _Form1.realmGet$formId();
        long l2 = Table.nativeFindFirstInt(l, l1, _Form1.realmGet$formId());
        long l3;
        if(l2 == -1L){
            l3 = OsObject.createRowWithPrimaryKey(table, l1, _Form1.realmGet$formId());
        }else{
            l3 = l2;
        }
        map.put(_Form1, Long.valueOf(l3));
        String s = _Form1.realmGet$formCode();
        if(s != null){
            Table.nativeSetString(l, formcolumninfo.formCodeColumn, l3, s, false);
        }else{
            Table.nativeSetNull(l, formcolumninfo.formCodeColumn, l3, false);
        }
        s = _Form1.getFormWorkscope();
        if(s != null){
            Table.nativeSetString(l, formcolumninfo.formWorkscopeColumn, l3, s, false);
        }else{
            Table.nativeSetNull(l, formcolumninfo.formWorkscopeColumn, l3, false);
        }
        s = _Form1.realmGet$formName();
        if(s != null){
            Table.nativeSetString(l, formcolumninfo.formNameColumn, l3, s, false);
        }else{
            Table.nativeSetNull(l, formcolumninfo.formNameColumn, l3, false);
        }
        Table.nativeSetLong(l, formcolumninfo.formMaxInstanceColumn, l3, _Form1.getFormMaxInstance(), false);
        Table.nativeSetLong(l, formcolumninfo.formSiteAreaColumn, l3, _Form1.getFormSiteArea(), false);
        s = _Form1.getFormFilterGroup();
        if(s != null){
            Table.nativeSetString(l, formcolumninfo.formFilterGroupColumn, l3, s, false);
        }else{
            Table.nativeSetNull(l, formcolumninfo.formFilterGroupColumn, l3, false);
        }
        long l8 = l3;
        OsList osList = new OsList(table.x(l8), formcolumninfo.formConfigsColumn);
        RealmList realmList = _Form1.getFormConfigs();
        // When the source size equals d0() of the stored list, entries are overwritten position by
        // position with a0. Otherwise, or when the source is null, N() runs first and the entries
        // are then added with l. A null source list stops right after N().
        if(realmList == null || (long) realmList.size() != osList.d0())
        {
            osList.N();
            if(realmList != null){
                for(Iterator iterator = realmList.iterator(); iterator.hasNext();){
                    FormConfig formConfig = (FormConfig)iterator.next();
                    Long long1 = (Long)map.get(formConfig);
                    if(long1 == null)
                        long1 = Long.valueOf(FormConfigRealmProxy.insertOrUpdate(realm, formConfig, map));
                    osList.l(long1.longValue());
                }

            }
        }else{
            for(int i = 0; i < realmList.size(); i++){
                FormConfig formConfig2 = (FormConfig)realmList.get(i);
                Long long2 = (Long)map.get(formConfig2);
                if(long2 == null)
                    long2 = Long.valueOf(FormConfigRealmProxy.insertOrUpdate(realm, formConfig2, map));
                osList.a0(i, long2.longValue());
            }
        }
        osList = new OsList(table.x(l8), formcolumninfo.formFieldsColumn);
        realmList = _Form1.getFormFields();
        if(realmList == null || (long) realmList.size() != osList.d0())
        {
            osList.N();
            if(realmList != null)
            {
                for(Iterator iterator1 = realmList.iterator(); iterator1.hasNext();)
                {
                    FormField formField = (FormField)iterator1.next();
                    Long long3 = (Long)map.get(formField);
                    if(long3 == null)
                        long3 = Long.valueOf(FormFieldRealmProxy.insertOrUpdate(realm, formField, map));
                    osList.l(long3.longValue());
                }

            }
        } else
        {
            for(int j = 0; j < realmList.size(); j++)
            {
                FormField formField1 = (FormField)realmList.get(j);
                Long long4 = (Long)map.get(formField1);
                if(long4 == null)
                    long4 = Long.valueOf(FormFieldRealmProxy.insertOrUpdate(realm, formField1, map));
                osList.a0(j, long4.longValue());
            }

        }
        return l8;
    }

    /**
     * Applies the same per-item steps as insertOrUpdate. Items already in the map are skipped.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.R0(Form.class);
        long l = table.getNativePtr();
        a_2 formcolumninfo = (a_2) realm.v().i(Form.class);
        long l1 = formcolumninfo.formIdColumn;
        do
        {
            if(!iterator.hasNext())
                break;
            Form _Form1 = (Form)iterator.next();
            if(!map.containsKey(_Form1))
            {
                if ((_Form1 instanceof RealmObjectProxy) && !RealmObject.isFrozen(_Form1)
                        && ((RealmObjectProxy)_Form1).l3().f() != null
                        && ((RealmObjectProxy)_Form1).l3().f().getPath().equals(realm.getPath())) {
                    map.put(_Form1, Long.valueOf(((RealmObjectProxy)_Form1).l3().g().H0()));
                } else {

                    _Form1.realmGet$formId();
                    long l2 = Table.nativeFindFirstInt(l, l1, _Form1.realmGet$formId());
                    long l3;
                    if(l2 == -1L)
                    {
                        l3 = OsObject.createRowWithPrimaryKey(table, l1, _Form1.realmGet$formId());
                    } else
                    {
                        l3 = l2;
                    }
                    map.put(_Form1, Long.valueOf(l3));
                    String s = _Form1.realmGet$formCode();
                    if(s != null)
                    {
                        Table.nativeSetString(l, formcolumninfo.formCodeColumn, l3, s, false);
                    } else
                    {
                        Table.nativeSetNull(l, formcolumninfo.formCodeColumn, l3, false);
                    }
                    s = _Form1.getFormWorkscope();
                    if(s != null)
                    {
                        Table.nativeSetString(l, formcolumninfo.formWorkscopeColumn, l3, s, false);
                    } else
                    {
                        Table.nativeSetNull(l, formcolumninfo.formWorkscopeColumn, l3, false);
                    }
                    s = _Form1.realmGet$formName();
                    if(s != null)
                    {
                        Table.nativeSetString(l, formcolumninfo.formNameColumn, l3, s, false);
                    } else
                    {
                        Table.nativeSetNull(l, formcolumninfo.formNameColumn, l3, false);
                    }
                    Table.nativeSetLong(l, formcolumninfo.formMaxInstanceColumn, l3, _Form1.getFormMaxInstance(), false);
                    Table.nativeSetLong(l, formcolumninfo.formSiteAreaColumn, l3, _Form1.getFormSiteArea(), false);
                    s = _Form1.getFormFilterGroup();
                    if(s != null)
                    {
                        Table.nativeSetString(l, formcolumninfo.formFilterGroupColumn, l3, s, false);
                    } else
                    {
                        Table.nativeSetNull(l, formcolumninfo.formFilterGroupColumn, l3, false);
                    }
                    long l8 = l3;
                    {
                        OsList osList = new OsList(table.x(l8), formcolumninfo.formConfigsColumn);
                        RealmList realmList = _Form1.getFormConfigs();
                        if(realmList == null || (long) realmList.size() != osList.d0())
                        {
                            osList.N();
                            if(realmList != null)
                            {
                                for(Iterator iterator1 = realmList.iterator(); iterator1.hasNext();)
                                {
                                    FormConfig formConfig = (FormConfig)iterator1.next();
                                    Long long1 = (Long)map.get(formConfig);
                                    if(long1 == null)
                                        long1 = Long.valueOf(FormConfigRealmProxy.insertOrUpdate(realm, formConfig, map));
                                    osList.l(long1.longValue());
                                }

                            }
                        } else
                        {
                            for(int i = 0; i < realmList.size(); i++)
                            {
                                FormConfig formConfig1 = (FormConfig)realmList.get(i);
                                Long long2 = (Long)map.get(formConfig1);
                                if(long2 == null)
                                    long2 = Long.valueOf(FormConfigRealmProxy.insertOrUpdate(realm, formConfig1, map));
                                osList.a0(i, long2.longValue());
                            }

                        }
                    }
                    {
                        OsList osList1 = new OsList(table.x(l8), formcolumninfo.formFieldsColumn);
                        RealmList realmList1 = _Form1.getFormFields();
                        if(realmList1 == null || (long) realmList1.size() != osList1.d0())
                        {
                            osList1.N();
                            if(realmList1 != null)
                            {
                                for(Iterator iterator2 = realmList1.iterator(); iterator2.hasNext();)
                                {
                                    FormField formField = (FormField)iterator2.next();
                                    Long long3 = (Long)map.get(formField);
                                    if(long3 == null)
                                        long3 = Long.valueOf(FormFieldRealmProxy.insertOrUpdate(realm, formField, map));
                                    osList1.l(long3.longValue());
                                }

                            }
                        } else
                        {
                            for(int j = 0; j < realmList1.size(); j++)
                            {
                                FormField formField1 = (FormField)realmList1.get(j);
                                Long long4 = (Long)map.get(formField1);
                                if(long4 == null)
                                    long4 = Long.valueOf(FormFieldRealmProxy.insertOrUpdate(realm, formField1, map));
                                osList1.a0(j, long4.longValue());
                            }

                        }
                    }
                }
            }
        } while(true);
    }

    static FormRealmProxy createFromRow(BaseRealm baserealm, Row row) {
        io.realm.BaseRealm.RealmObjectContext realmobjectcontext = (io.realm.BaseRealm.RealmObjectContext)BaseRealm.D.get();
        realmobjectcontext.g(baserealm, row, baserealm.v().i(Form.class), false, Collections.emptyList());
        FormRealmProxy realmObjectProxy1 = new FormRealmProxy();
        realmobjectcontext.a();
        return realmObjectProxy1;
    }

    /**
     * In the i() branch, the setter does nothing unless d() holds, and it also does nothing when
     * e() contains "formConfigs". Otherwise unmanaged elements are first passed through realm.X,
     * while null and managed elements are kept as they are.
     */
    @Override
    public void realmSet$formConfigs(RealmList<FormConfig> realmlist) {
        ProxyState proxyState1 = this.proxyState;
        int i = 0;
        if(proxyState1.i()) {
            if(!this.proxyState.d())
                return;
            if(this.proxyState.e().contains("formConfigs"))
                return;
            // Copy unmanaged items into the Realm first
            if(realmlist != null && !realmlist.F1()) {
                Realm realm = (Realm)this.proxyState.f();
                RealmList realmlist1 = new RealmList();
                for(Iterator iterator = realmlist.iterator(); iterator.hasNext();)
                {
                    FormConfig formConfig = (FormConfig)iterator.next();
                    if(formConfig == null || RealmObject.isManaged(formConfig)){
                        realmlist1.add(formConfig);
                    }else{
                        realmlist1.add((FormConfig)realm.X(formConfig));
                    }
                }

                realmlist = realmlist1;
            }
        }
        // When the size matches d0() of the stored list, entries are overwritten by index with a0;
        // otherwise N() runs and the entries are added with l. A null argument returns right after
        // N(). Each element passes proxyState.c before its H0() is written.
        this.proxyState.f().h();
        OsList oslist = this.proxyState.g().m0(this.columnInfo.formConfigsColumn);
        if(realmlist != null && (long)realmlist.size() == oslist.d0())
        {
            for(int j = realmlist.size(); i < j; i++)
            {
                RealmModel model = (RealmModel)realmlist.get(i);
                this.proxyState.c(model);
                oslist.a0(i, ((RealmObjectProxy)model).l3().g().H0());
            }

        } else
        {
            oslist.N();
            if(realmlist == null)
                return;
            for(int k = realmlist.size(); i < k; i++)
            {
                RealmModel model1 = (RealmModel)realmlist.get(i);
                this.proxyState.c(model1);
                oslist.l(((RealmObjectProxy)model1).l3().g().H0());
            }

        }
    }

    /**
     * The RealmList wrapper is built on the first call and cached, so later calls return the same
     * instance.
     */
    @Override
    public RealmList<FormConfig> realmGet$formConfigs() {
        this.proxyState.f().h();
        if(this.formConfigsList != null)
        {
            return this.formConfigsList;
        } else
        {
            Class<FormConfig> formConfigClass = FormConfig.class;
            OsList oslist = this.proxyState.g().m0(this.columnInfo.formConfigsColumn);
            this.formConfigsList = new RealmList(formConfigClass, oslist, this.proxyState.f());
            return this.formConfigsList;
        }
    }

    @Override
    public String getFormWorkscope() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.formWorkscopeColumn);
    }

    /**
     * The value is read as a long and cast to int, so only the low 32 bits come back.
     * getFormSiteArea and realmGet$formId behave the same way.
     */
    @Override
    public int getFormMaxInstance() {
        this.proxyState.f().h();
        return (int)this.proxyState.g().l0(this.columnInfo.formMaxInstanceColumn);
    }

    /**
     * Every scalar setter follows this shape. When i() is false, the row is written directly after
     * f().h(). When i() is true and d() holds, the write goes through the row's table with the
     * row's H0(). When i() is true and d() fails, the call does nothing.
     */
    @Override
    public void setFormWorkscope(String s) {
        ProxyState proxyState1 = this.proxyState;
        if(!proxyState1.i())
        {
            this.proxyState.f().h();
            if(s == null)
                this.proxyState.g().B(this.columnInfo.formWorkscopeColumn);
            else
                this.proxyState.g().e(this.columnInfo.formWorkscopeColumn, s);
        } else
        if(proxyState1.d())
        {
            Row row = this.proxyState.g();
            if(s == null)
                row.j().Q(this.columnInfo.formWorkscopeColumn, row.H0(), true);
            else
                row.j().R(this.columnInfo.formWorkscopeColumn, row.H0(), s, true);
        }
    }

    @Override
    public void setFormMaxInstance(int i) {
        ProxyState proxyState1 = this.proxyState;
        if(!proxyState1.i())
        {
            this.proxyState.f().h();
            this.proxyState.g().p(this.columnInfo.formMaxInstanceColumn, i);
        } else
        if(proxyState1.d())
        {
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.formMaxInstanceColumn, row.H0(), i, true);
        }
    }

    @Override
    public String getFormFilterGroup() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.formFilterGroupColumn);
    }

    @Override
    public void setFormSiteArea(int i) {
        ProxyState proxyState1 = this.proxyState;
        if(!proxyState1.i())
        {
            this.proxyState.f().h();
            this.proxyState.g().p(this.columnInfo.formSiteAreaColumn, i);
        } else
        if(proxyState1.d())
        {
            Row row = this.proxyState.g();
            row.j().P(this.columnInfo.formSiteAreaColumn, row.H0(), i, true);
        }
    }

    @Override
    public RealmList<FormField> realmGet$formFields() {
        this.proxyState.f().h();
        if(this.formFieldsList != null)
        {
            return this.formFieldsList;
        } else
        {
            Class<FormField> realmlist = FormField.class;
            OsList oslist = this.proxyState.g().m0(this.columnInfo.formFieldsColumn);
            this.formFieldsList = new RealmList(realmlist, oslist, this.proxyState.f());
            return this.formFieldsList;
        }
    }

    /**
     * Runs once: a non-null proxyState means setup is already done. Otherwise the column info and
     * proxy state are read from the thread's RealmObjectContext, so this must run while that
     * context holds this object's values.
     */
    @Override
    public void Y5() {
        if(this.proxyState != null)
        {
            return;
        } else
        {
            BaseRealm.RealmObjectContext realmobjectcontext = (BaseRealm.RealmObjectContext)BaseRealm.D.get();
            this.columnInfo = (a_2)realmobjectcontext.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.r(realmobjectcontext.e());
            this.proxyState.s(realmobjectcontext.f());
            this.proxyState.o(realmobjectcontext.b());
            this.proxyState.q(realmobjectcontext.d());
            return;
        }
    }

    /**
     * Two proxies are equal only when they are the same class and agree on realm path, y(),
     * version ID, the table's u() string and the row's H0(). For both strings, null on both sides
     * counts as a match.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        FormRealmProxy form = (FormRealmProxy)obj;
        String s = this.proxyState.f().getPath();
        String s1 = form.proxyState.f().getPath();
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        if(this.proxyState.f().y() != form.proxyState.f().y())
            return false;
        if(!this.proxyState.f().x.getVersionID().equals(form.proxyState.f().x.getVersionID()))
            return false;
        s = this.proxyState.g().j().u();
        s1 = form.proxyState.g().j().u();
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        return this.proxyState.g().H0() == form.proxyState.g().H0();
    }

    @Override
    public int hashCode() {
        String s = this.proxyState.f().getPath();
        String s1 = this.proxyState.g().j().u();
        long l = this.proxyState.g().H0();
        int i = 0;
        int j;
        if(s != null)
            j = s.hashCode();
        else
            j = 0;
        j = (j + 527) * 31;
        int k = i;
        if(s1 != null)
            k = s1.hashCode();
        // Result = (int)(l ^ (l >>> 32)) + (t + (p + 527) * 31) * 31, where p is the path hash, t
        // the hash of the row's table u() string, and each is 0 when null. Example: both null and
        // l = 5 gives (0 + 527) * 31 = 16337, then 16337 * 31 = 506447, plus 5 = 506452. Int
        // arithmetic wraps on overflow without error.
        return (int) (l >>> 32 ^ l) + (k + j) * 31;
    }

    @Override
    public int getFormSiteArea() {
        this.proxyState.f().h();
        return (int)this.proxyState.g().l0(this.columnInfo.formSiteAreaColumn);
    }

    @Override
    public ProxyState<?> l3() {
        return this.proxyState;
    }

    @Override
    public String realmGet$formCode() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.formCodeColumn);
    }

    @Override
    public int realmGet$formId() {
        this.proxyState.f().h();
        return (int)this.proxyState.g().l0(this.columnInfo.formIdColumn);
    }

    @Override
    public String realmGet$formName() {
        this.proxyState.f().h();
        return this.proxyState.g().B0(this.columnInfo.formNameColumn);
    }

    @Override
    public void realmSet$formCode(String s) {
        ProxyState proxyState1 = this.proxyState;
        if(!proxyState1.i())
        {
            this.proxyState.f().h();
            if(s == null)
                this.proxyState.g().B(this.columnInfo.formCodeColumn);
            else
                this.proxyState.g().e(this.columnInfo.formCodeColumn, s);
        } else
        if(proxyState1.d())
        {
            Row row = this.proxyState.g();
            if(s == null)
                row.j().Q(this.columnInfo.formCodeColumn, row.H0(), true);
            else
                row.j().R(this.columnInfo.formCodeColumn, row.H0(), s, true);
        }
    }

    /**
     * With i() true the call returns without writing. Otherwise it always throws RealmException,
     * because the primary key cannot change once the object exists.
     */
    @Override
    public void realmSet$formId(int i) {
        ProxyState proxyState1 = this.proxyState;
        if(proxyState1.i())
        {
            return;
        } else
        {
            proxyState1.f().h();
            throw new RealmException("Primary key field 'formId' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$formName(String s) {
        ProxyState proxyState1 = this.proxyState;
        if(!proxyState1.i())
        {
            this.proxyState.f().h();
            if(s == null)
                this.proxyState.g().B(this.columnInfo.formNameColumn);
            else
                this.proxyState.g().e(this.columnInfo.formNameColumn, s);
        } else
        if(proxyState1.d())
        {
            Row row = this.proxyState.g();
            if(s == null)
                row.j().Q(this.columnInfo.formNameColumn, row.H0(), true);
            else
                row.j().R(this.columnInfo.formNameColumn, row.H0(), s, true);
        }
    }

    /**
     * Lists appear only as their sizes, for example RealmList<FormConfig>[3]. Null strings print
     * as the text null.
     */
    @Override
    public String toString() {
        if(!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringbuilder = new StringBuilder("Form = proxy[");
        stringbuilder.append("{formId:");
        stringbuilder.append(realmGet$formId());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formCode:");
        String s;
        if(realmGet$formCode() != null)
            s = realmGet$formCode();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formWorkscope:");
        if(getFormWorkscope() != null)
            s = getFormWorkscope();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formName:");
        if(realmGet$formName() != null)
            s = realmGet$formName();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formMaxInstance:");
        stringbuilder.append(getFormMaxInstance());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formSiteArea:");
        stringbuilder.append(getFormSiteArea());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formFilterGroup:");
        if(getFormFilterGroup() != null)
            s = getFormFilterGroup();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formConfigs:");
        stringbuilder.append("RealmList<FormConfig>[");
        stringbuilder.append(getFormConfigs().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{formFields:");
        stringbuilder.append("RealmList<FormField>[");
        stringbuilder.append(getFormFields().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    @Override
    public void setFormFilterGroup(String s) {
        ProxyState proxyState1 = this.proxyState;
        if(!proxyState1.i())
        {
            this.proxyState.f().h();
            if(s == null)
                this.proxyState.g().B(this.columnInfo.formFilterGroupColumn);
            else
                this.proxyState.g().e(this.columnInfo.formFilterGroupColumn, s);
        } else
        if(proxyState1.d())
        {
            Row row = this.proxyState.g();
            if(s == null)
                row.j().Q(this.columnInfo.formFilterGroupColumn, row.H0(), true);
            else
                row.j().R(this.columnInfo.formFilterGroupColumn, row.H0(), s, true);
        }
    }

    /**
     * Follows the same rules as setFormConfigs, applied to the formFields column and the
     * "formFields" name.
     */
    @Override
    public void realmSet$formFields(RealmList<FormField> realmlist) {
        ProxyState proxyState1 = this.proxyState;
        int i = 0;
        if(proxyState1.i()) {
            if(!this.proxyState.d())
                return;
            if(this.proxyState.e().contains("formFields"))
                return;
            // Copy unmanaged items into the Realm first
            if(realmlist != null && !realmlist.F1()) {
                Realm realm = (Realm)this.proxyState.f();
                RealmList realmlist1 = new RealmList();
                for(Iterator iterator = realmlist.iterator(); iterator.hasNext();)
                {
                    FormField formField = (FormField)iterator.next();
                    if(formField == null || RealmObject.isManaged(formField)){
                        realmlist1.add(formField);
                    }else{
                        realmlist1.add((FormField)realm.X(formField));
                    }
                }

                realmlist = realmlist1;
            }
        }
        this.proxyState.f().h();
        OsList oslist = this.proxyState.g().m0(this.columnInfo.formFieldsColumn);
        if(realmlist != null && (long)realmlist.size() == oslist.d0())
        {
            for(int j = realmlist.size(); i < j; i++)
            {
                RealmModel model = (RealmModel)realmlist.get(i);
                this.proxyState.c(model);
                oslist.a0(i, ((RealmObjectProxy)model).l3().g().H0());
            }

        } else
        {
            oslist.N();
            if(realmlist == null)
                return;
            for(int k = realmlist.size(); i < k; i++)
            {
                RealmModel model1 = (RealmModel)realmlist.get(i);
                this.proxyState.c(model1);
                oslist.l(((RealmObjectProxy)model1).l3().g().H0());
            }

        }
    }
}
