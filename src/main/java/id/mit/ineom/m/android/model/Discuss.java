/*
 * Public-field discussion record with creation and last-activity times as longs, plus member and
 * unread counts.
 */
package id.mit.ineom.m.android.model;

public class Discuss {
    public int discuss_id;
    public long created;
    public String creator;
    public String created_area;
    public String title;
    public long last_time;
    public String tag;
    public int marked_deleted;
    public int total_member;
    public int total_unread;
}
