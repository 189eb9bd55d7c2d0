/*
 * Declares setter-like void methods taking String, boolean or int, and getter-like methods
 * returning the same types. It also declares one setter and one getter for a
 * RealmList<KeyValuePair>. Only the signatures are given here, so implementers supply all
 * behaviour and storage.
 */
package io.realm;

import app.model4.KeyValuePair;

public interface oa_2 {
    public void B1(String value);
    public void B7(boolean value);
    public void E3(String value);
    public String G0();
    public void G6(RealmList<KeyValuePair> value);
    public RealmList<KeyValuePair> I6();
    public boolean J7();
    public void R5(String value);
    public String S();
    public String S0();
    public String U1();
    public boolean b0();
    public String c5();
    public int g();
    public void i6(String value);
    public void n(boolean value);
    public String o6();
    public void p4(int value);
    public void q3(String value);
    public void r2(boolean value);
    public void u5(String value);
    public String y1();
    public void y6(String value);
    public boolean z();
}
