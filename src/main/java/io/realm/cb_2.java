package io.realm;

import java.util.Date;

/** Accessors of the DiscussEvent fields that its proxy bb_2 overrides. */
public interface cb_2 {
    Date realmGet$date();
    int realmGet$id();
    void realmSet$date(Date value);
    void realmSet$id(int value);
}
