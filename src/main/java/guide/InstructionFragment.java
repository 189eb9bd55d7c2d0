package guide;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of a screen's instruction pager: a title over a text that may hold simple HTML
 * (<b> and the like).
 */
public class InstructionFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";

    public static InstructionFragment newInstance(String title, String content) {
        InstructionFragment fragment = new InstructionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(requireContext());
        title.setText(args.getString(ARG_TITLE));
        TextView content = new TextView(requireContext());
        content.setText(Html.fromHtml(args.getString(ARG_CONTENT, ""), Html.FROM_HTML_MODE_LEGACY));
        page.addView(title);
        page.addView(content);
        return page;
    }
}
