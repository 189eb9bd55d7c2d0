package io.realm;

/** Accessors of the SelectOption fields that its proxy fb_2 overrides. */
public interface gb_2 {

}
