package id.mit.ineom.m.android.model;

/**
 * A ticket status the status sheet offers (ticketstatus_id, ticketstatus_name). Statuses order by
 * their numeric id, so the sheet lists them in the workflow's order.
 */
public class TTStatus implements Comparable<TTStatus> {
    private final String id;
    private final String name;

    public TTStatus(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(TTStatus other) {
        try {
            return Integer.compare(Integer.parseInt(id), Integer.parseInt(other.id));
        } catch (NumberFormatException e) {
            return String.valueOf(id).compareTo(String.valueOf(other.id));
        }
    }
}
