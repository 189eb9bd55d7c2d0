package id.mit.ineom.m.android.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.extensions2.RealmKtKt;

import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetNSelectionParam;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.CommonValue;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.LegacyRealmModule;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.model.Company;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

/** The app's database through RealmHelper: cells with their property lists stored, queried, updated, deleted. */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {
    private RealmConfiguration config;
    private RealmHelper helper;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        config = new RealmConfiguration.Builder().i(170).b(true).c(true).h(new LegacyRealmModule()).d();
        Realm.g1(config);
        helper = new RealmHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        helper.close();
        Realm.deleteRealm(config);
    }

    private static CellsConfig cell(int id, String rat, String name, CommonValue... props) {
        return new CellsConfig(id, 10, 1, rat, name, "lac", "ci", new RealmList<>(props));
    }

    @Test
    public void storesQueriesUpdatesAndDeletesCellsWithTheirProperties() {
        Realm realm = helper.getRealm();
        realm.executeTransaction(r -> {
            r.copyToRealm(cell(1, "4G", "B-cell", new CommonValue("band", "3"), new CommonValue("pci", "101")));
            r.copyToRealm(cell(2, "2G", "A-cell", new CommonValue("band", "8")));
            r.copyToRealm(cell(3, "4G", "C-cell", new CommonValue("pci", "7")));
        });

        RealmResults<CellsConfig> lte = realm.where(CellsConfig.class).equalTo("cellRat", "4G")
                .sort("cellName", Sort.DESCENDING).findAll();
        assertEquals(2, lte.size());
        assertEquals("C-cell", lte.get(0).getCellName());
        CellsConfig b = lte.get(1);
        assertEquals("101", b.getCellProps().get(1).getValue());
        assertEquals(2, realm.where(CellsConfig.class).equalTo("cellProps.key", "pci").count());
        assertEquals(4, helper.getNextId(CellsConfig.class, "cellId"));

        realm.beginTransaction();
        b.setCellName("B2");
        b.getCellProps().add(new CommonValue("earfcn", "1800"));
        realm.commitTransaction();
        CellsConfig updated = realm.where(CellsConfig.class).equalTo("cellId", 1).findFirst();
        assertEquals("B2", updated.getCellName());
        assertEquals("1800", updated.getCellProps().get(2).getValue());

        realm.executeTransaction(r -> RealmObject.deleteFromRealm(lte.get(0)));
        assertEquals(2, realm.where(CellsConfig.class).count());
        assertNull(realm.where(CellsConfig.class).equalTo("cellName", "C-cell").findFirst());
    }

    /** After close, the next id is read from a newly opened instance, as getRealm opens one. */
    @Test
    public void givesTheNextIdAfterTheHelperWasClosed() {
        helper.getRealm().executeTransaction(r -> r.copyToRealm(cell(5, "4G", "E-cell")));
        helper.close();
        assertEquals(6, helper.getNextId(CellsConfig.class, "cellId"));
    }

    /** A selection parameter's choices are RealmStrings, whose proxy is served generically: stored, edited, detached. */
    @Test
    public void keepsASelectionParametersChoicesThroughCopyEditAndDetach() {
        Realm realm = helper.getRealm();
        AssetNSelectionParam param = new AssetNSelectionParam();
        param.setList(new RealmList<>(new RealmString("Good"), new RealmString("Broken")));
        realm.beginTransaction();
        AssetNSelectionParam stored = realm.copyToRealm(param);
        stored.getList().get(1).setValue("Missing");
        stored.getList().add(new RealmString("Spare"));
        realm.commitTransaction();

        assertEquals(java.util.Arrays.asList("Good", "Missing", "Spare"), realm.where(AssetNSelectionParam.class).findFirst().getSelectionList());
        assertEquals(3, realm.where(RealmString.class).count());
        AssetNSelectionParam detached = realm.copyFromRealm(stored);
        assertFalse(RealmObject.isManaged(detached.getList().get(2)));
        assertEquals("Spare", detached.getList().get(2).getValue());
    }

    /** An asset's owner and groups go through its generated proxy and the proxies it calls: stored, found by a link path, detached. */
    @Test
    public void keepsAnAssetsOwnerAndGroupsThroughItsProxy() {
        Realm realm = helper.getRealm();
        Asset asset = new Asset();
        asset.setId("A-1");
        asset.setName("Rectifier");
        asset.setOwner(new Company(7, "OPR", "Operator"));
        asset.setDralaRioGroups(new RealmList<>(new DralaRioGroup("g1", "PWR", "Power")));
        realm.executeTransaction(r -> r.copyToRealm(asset));

        Asset stored = realm.where(Asset.class).equalTo("owner.code", "OPR").findFirst();
        assertEquals("Rectifier", stored.getName());
        assertEquals("Power", stored.getDralaRioGroups().get(0).getGroupName());
        Asset detached = realm.copyFromRealm(stored);
        assertFalse(RealmObject.isManaged(detached.getOwner()));
        assertEquals("Operator", detached.getOwner().getName());
    }

    /** Deleting a stored asset with its relations also deletes its owner and groups, which its proxy holds. */
    @Test
    public void deletesAStoredAssetWithItsOwnerAndGroups() {
        Realm realm = helper.getRealm();
        Asset asset = new Asset();
        asset.setId("A-2");
        asset.setOwner(new Company(8, "TWR", "Tower co"));
        asset.setDralaRioGroups(new RealmList<>(new DralaRioGroup("g2", "CIV", "Civil")));
        realm.executeTransaction(r -> r.copyToRealm(asset));

        RealmKtKt.deleteWithRelations(realm.where(Asset.class).equalTo("id", "A-2").findFirst(), realm, null);
        assertEquals(0, realm.where(Asset.class).equalTo("id", "A-2").count());
        assertEquals(0, realm.where(Company.class).equalTo("code", "TWR").count());
        assertEquals(0, realm.where(DralaRioGroup.class).equalTo("groupId", "g2").count());
    }
}
