package resourcecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.ResourceCenterDocViewerBinding;
import app.viewer.PdfViewerFragment;

/**
 * Shows a downloaded document (AdministrationDocumentMenuListener writes the PDF to the cache and
 * passes its path as "doc_viewer_file_path" and its title as "doc_viewer_title") in the resource
 * center document viewer layout, with a PdfViewerFragment in its viewer container. The bottom
 * approve/reject bar is not used for a plain document, so it stays hidden.
 */
public class DocumentViewerFragment extends ToolbarFragment {

    private ResourceCenterDocViewerBinding binding;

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
        binding = ResourceCenterDocViewerBinding.inflate(inflater, container, false);
        binding.bottomToolbar.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        String path = arguments != null ? arguments.getString("doc_viewer_file_path") : null;
        binding.emptyLayout.setVisibility(path == null ? View.VISIBLE : View.GONE);
        // After a recreation the child fragment manager restores the viewer by itself.
        if (path != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.pdfViewerContainer.getId(), PdfViewerFragment.newInstance(path))
                    .commit();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
