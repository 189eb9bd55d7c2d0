// Stand-in for LinkedIn LiTr's TrackTransformationInfo (served by no registry here): the per-track report the
// listener receives; the stand-in transformer reports none.
package com.linkedin.android.litr.analytics;

public class TrackTransformationInfo {
}
