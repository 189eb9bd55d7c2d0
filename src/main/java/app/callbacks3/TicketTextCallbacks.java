package app.callbacks3;

/**
 * Supplies three text values and lets the caller switch a loading state.
 */
public interface TicketTextCallbacks {
    String getTextA();
    String getTextB();
    String getTextC();
    void setLoading(boolean b);
}
