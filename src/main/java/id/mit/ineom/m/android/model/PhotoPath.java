package id.mit.ineom.m.android.model;

/**
 * Four public, mutable photo path strings; each is null until assigned.
 */
public class PhotoPath {

    public String BACK_PHOTO;
    public String FRONT_PHOTO;
    public String LEFT_PHOTO;
    public String RIGHT_PHOTO;

    public PhotoPath() {}

}
