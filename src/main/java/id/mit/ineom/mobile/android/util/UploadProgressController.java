package id.mit.ineom.mobile.android.util;

import android.content.Context;

import id.mit.ineom.m.android.util.ProgressDialog2;

/**
 * Uploads totalCount items to url one request at a time behind a progress dialog. Subclasses fill
 * each item's request in onPrepareBatch and act on the end in onAllFinished.
 */
public class UploadProgressController extends ProgressDialog2 {

    public UploadProgressController(String url, Context context, int totalCount) {
        super(url, context, totalCount);
    }
}
