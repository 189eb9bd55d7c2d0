package io.realm;

/** Accessors of the RealmCellRecord fields that its proxy t6_2 overrides. */
public interface u6_2 {

}
