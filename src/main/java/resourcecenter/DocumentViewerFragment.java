package resourcecenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF document (AdministrationDocumentMenuListener writes it to the cache and
 * passes its path as "doc_viewer_file_path" and its title as "doc_viewer_title"). Each page is
 * rendered to a bitmap at the width of the screen and stacked in a scrolling column.
 */
public class DocumentViewerFragment extends ToolbarFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("doc_viewer_title") != null) {
            setTitleText(arguments.getString("doc_viewer_title"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout pages = new LinearLayout(inflater.getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);

        Bundle arguments = getArguments();
        String path = arguments != null ? arguments.getString("doc_viewer_file_path") : null;
        if (path != null) {
            renderPages(new File(path), pages);
        }
        return scrollView;
    }

    /**
     * A file that can't be opened or read as a PDF leaves the column empty.
     */
    private void renderPages(File file, LinearLayout pages) {
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView pageView = new ImageView(pages.getContext());
                    pageView.setAdjustViewBounds(true);
                    pageView.setImageBitmap(bitmap);
                    pages.addView(pageView);
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
