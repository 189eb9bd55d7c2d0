/*
 * Shows a PDF file in a fragment and forwards viewer events to optional listeners. The file path
 * travels in the fragment arguments, is read in onCreate and is loaded when the view is created,
 * and reload opens it again. Page changes and errors go to a PageListener, and scroll events
 * become a direction and a distance for a ScrollListener.
 */
package app.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.databinding.PdfFragmentBinding;

public class PdfViewerFragment extends Fragment {
    private static final String ARG_FILE_PATH = "pdf_file_path";

    private PdfFragmentBinding binding;
    private PageListener pageListener;
    private ScrollListener scrollListener;
    private String filePath;
    private File file;
    private Float lastScrollOffset;

    public static PdfViewerFragment newInstance(String filePath) {
        PdfViewerFragment fragment = new PdfViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE_PATH, filePath);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the path goes into the arguments; the listeners are plain fields, so a recreated
     * fragment has no listeners until they are set again.
     */
    public static PdfViewerFragment newInstanceWithListeners(String filePath, PageListener pageListener, ScrollListener scrollListener) {
        PdfViewerFragment fragment = newInstance(filePath);
        fragment.setPageListener(pageListener);
        fragment.setScrollListener(scrollListener);
        return fragment;
    }

    public File getFile() {
        return file;
    }

    /**
     * Needs a live view, because openFile uses binding, which is null before onCreateView and
     * after onDestroyView.
     */
    public void reload() {
        openFile(filePath);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_FILE_PATH)) {
            filePath = args.getString(ARG_FILE_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PdfFragmentBinding.inflate(inflater, container, false);
        if (filePath != null) {
            openFile(filePath);
        }
        return binding.getRoot();
    }

    private void openFile(String filePath) {
        // Cleared so the first scroll after a load only records a starting offset and sends
        // nothing.
        lastScrollOffset = null;
        file = new File(filePath);
        binding.pdfView
            .fromFile(file)
            .onPageChange((page, pageCount) -> dispatchPageChanged(page))
            .onError(this::dispatchError)
            .onPageScroll(this::dispatchScroll).load();
    }

    private void dispatchPageChanged(int page) {
        if (pageListener != null) {
            pageListener.onPageChanged(page);
        }
    }

    private void dispatchError(Throwable error) {
        if (pageListener != null) {
            pageListener.onError(error);
        }
    }

    private void dispatchScroll(int page, float positionOffset) {
        // Uses the absolute vertical offset, so the comparison works on distance whatever the
        // offset's sign.
        float offset = Math.abs(binding.pdfView.getCurrentYOffset());
        if (lastScrollOffset != null) {
            float diff = Math.abs(offset - lastScrollOffset);
            // Direction 1 means the offset grew and 0 means it shrank or stayed the same; for
            // example, a last offset of 100 and a new offset of 140 give direction 1 and diff 40.
            int scrollDirection = lastScrollOffset < offset ? 1 : 0;
            if (scrollListener != null) {
                scrollListener.onScroll(page, scrollDirection, diff);
            }
        }
        lastScrollOffset = offset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no view reference after its view is destroyed.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARG_FILE_PATH, filePath);
        super.onSaveInstanceState(outState);
    }
}
