package io.realm;

/** Accessors of the AssetPhoto fields that its proxy p2_2 overrides. */
public interface q2_2 {

}
