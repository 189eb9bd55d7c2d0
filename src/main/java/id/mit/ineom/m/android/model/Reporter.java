package id.mit.ineom.m.android.model;

import java.util.ArrayList;

/**
 * Groups a reporter's events in data, which the constructor starts empty, together with created
 * and ended values, a count and a LOCAL or REMOTE type.
 */
public class Reporter {

    public int reporter_id;
    public String name;
    public ArrayList<ReporterData> data;
    public long created, ended;
    public int total_data;
    public TYPE type;

    public Reporter(){
        data = new ArrayList<>();
    }

    public enum TYPE{
        LOCAL, REMOTE
    }
}
