/*
 * Public-field record of one discussion entry, linked to its discussion by discuss_id.
 */
package id.mit.ineom.m.android.model;

public class DiscussData {
    public int discuss_data_id;
    public int discuss_id;
    public long discuss_data_date_time;
    public int discuss_data_event;
    public int discuss_data_type;
    public String discuss_data_value;
    public int user_id;
}
