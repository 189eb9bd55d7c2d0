package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A download writes the body to the file and reports progress per chunk, then 100; a failing stream gives Failed with its error. */
@RunWith(RobolectricTestRunner.class)
public class ProgressiveDownloaderTest {
    private static DownloadResult download(ProgressiveDownloader d, File file, List<Integer> progress) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                d.downloadForApi21(file, p -> { progress.add(p); return Unit.INSTANCE; }, cont));
    }

    @Test
    public void writesBodyAndReportsProgress() throws Exception {
        byte[] body = new byte[5000];
        Arrays.fill(body, (byte) 7);
        File file = File.createTempFile("download", ".bin");
        List<Integer> progress = new ArrayList<>();

        DownloadResult result = download(new ProgressiveDownloader(ResponseBody.create(body, null)), file, progress);

        assertEquals(DownloadResult.Success.INSTANCE, result);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertEquals(Arrays.asList(40, 81, 100, 100), progress);
    }

    @Test
    public void failingStreamGivesFailed() throws Exception {
        ResponseBody broken = new ResponseBody() {
            @Override public MediaType contentType() { return null; }
            @Override public long contentLength() { return 10; }
            @Override public BufferedSource source() { throw new IllegalStateException("connection reset"); }
        };
        DownloadResult result = download(new ProgressiveDownloader(broken), File.createTempFile("download", ".bin"), new ArrayList<>());
        assertTrue(result instanceof DownloadResult.Failed);
        assertEquals("connection reset", ((DownloadResult.Failed) result).getThrowable().getMessage());
    }
}
