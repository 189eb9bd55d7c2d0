package io.realm;

/** Accessors of the WorkingPermitFile fields that its proxy WorkingPermitFileRealmProxy overrides. */
public interface WorkingPermitFileRealmInterface {

}
