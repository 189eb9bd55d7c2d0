/*
 * Supplies email, phone and username strings and accepts a loading flag.
 */
package app.callbacks3;

public interface TicketTextCallbacks {
    String getEmail();
    String getPhoneNumber();
    String getUsername();
    void setLoading(boolean b);
}
