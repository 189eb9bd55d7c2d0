/*
 * Holds a request's id, feature, url, data, data count and time in private fields, with no
 * methods.
 */
package id.mit.ineom.m.android.db;

public class RequestHistory {
  private int id;
  private String feature;
  private String url;
  private String data ;
  private int countOfData;
  private long time;
}
