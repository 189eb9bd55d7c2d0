package id.mit.cts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.common.StorageKt;

/** A downloaded file is opened through the CTS FileProvider declared in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class CtsFileProviderTest {
    @Test
    public void openFileIntentSharesTheFileThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "rca.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("rca".getBytes());
        }

        Intent intent = StorageKt.createOpenFileIntent(context, file, "application/pdf");

        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("id.mit.cts.file.provider", uri.getAuthority());
        assertEquals("application/pdf", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
