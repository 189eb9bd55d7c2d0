package id.mit.ineom.m.android.model;

/**
 * One month of a warehouse dashboard graph series (summary_graph.json: each key of "result" is a
 * series, a list of these), read by Gson. The JSON keys are a guess from the getters.
 */
public class WarehouseStatistic {
    private int year;
    private int month;
    private int total;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getTotal() {
        return total;
    }
}
