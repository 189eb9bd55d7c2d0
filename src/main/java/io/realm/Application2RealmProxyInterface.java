package io.realm;

import app.model4.ApplicationMenu;
import app.model4.AppPackage;
import app.model4.DataSource;

public interface Application2RealmProxyInterface {
    public void B2(String value);
    public void C4(String value);
    public void D1(int value);
    public String D4();
    public boolean E0();
    public void E5(String value);
    public String E6();
    public boolean F4();
    public String F6();
    public void H1(String value);
    /**
     * Each RealmList type has one setter and one getter: I2/S7 for AppPackage, d1/K3 for
     * DataSource, k0/V for ApplicationMenu.
     */
    public void I2(RealmList<AppPackage> value);
    public RealmList<DataSource> K3();
    public int L();
    public String L2();
    public void M5(String value);
    public void N7(int value);
    public String O2();
    public String O7();
    public void P1(boolean value);
    public int Q0();
    public String S3();
    public RealmList<AppPackage> S7();
    public int T4();
    public String T6();
    public void U3(String value);
    public String U4();
    public RealmList<ApplicationMenu> V();
    public String V5();
    public boolean X();
    public void X0(int value);
    public int X5();
    public void a4(boolean value);
    public void c4(boolean value);
    public void d1(RealmList<DataSource> value);
    public boolean d6();
    public void e5(int value);
    public void f3(String value);
    public int f5();
    public String g0();
    public void g4(String value);
    public void g7(String value);
    public String h3();
    public void i0(String value);
    public void i3(String value);
    public int j1();
    public void k(int value);
    public void k0(RealmList<ApplicationMenu> value);
    public String k1();
    public String m1();
    public String m2();
    public void n5(String value);
    public void o5(String value);
    public String p6();
    public void q0(String value);
    public void q1(String value);
    /**
     * id is the only field that keeps the realmGet$/realmSet$ accessor names.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public void x0(int value);
    public void y0(boolean value);
    public void z0(String value);
}
