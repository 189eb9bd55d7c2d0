package id.mit.ineom.m.android.model;

/**
 * A prepaid electricity voucher of a site-operator power-token visit: its token (grouped in
 * blocks of four) and its nominal value.
 */
public class PrepaidVoucher {

    private String token;
    private long nominal;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getNominal() {
        return nominal;
    }

    public void setNominal(long nominal) {
        this.nominal = nominal;
    }
}
