package id.mit.ineom.m.android;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.binding2.WorkingPermitDetailItemBinding;
import app.ui4.WorkingPermitListAdapter;
import id.mit.ineom.m.android.model.WorkingPermitDetail;
import id.mit.ineom.m.android.model.WorkingPermitTimeline;

/**
 * Shows one working permit, passed by WorkingPermitHelper as "working_permit_detail" with
 * "isTicketOnline" telling whether its ticket was loaded online: its card and detail rows as the
 * permit list draws them, then its timeline.
 */
public class WorkingPermitDetailActivity extends AppCompatActivity {
    private WorkingPermitDetail workingPermitDetail;
    private boolean isTicketOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView content = (ScrollView) getLayoutInflater().inflate(LayoutIds.activity_working_permit_detail, null);
        setContentView(content);
        workingPermitDetail = getIntent().getParcelableExtra("working_permit_detail");
        isTicketOnline = getIntent().getBooleanExtra("isTicketOnline", false);
        if (workingPermitDetail != null) {
            setTitle(workingPermitDetail.getNumber());
            LinearLayout page = (LinearLayout) content.getChildAt(0);
            WorkingPermitListAdapter permit = new WorkingPermitListAdapter(this, null);
            permit.setItems(new ArrayList<>(Collections.singletonList(workingPermitDetail)));
            page.addView(permit.getGroupView(0, true, null, page));
            for (int i = 0; i < permit.getRealChildrenCount(0); i++) {
                page.addView(permit.getRealChildView(0, i, false, null, page));
            }
            if (workingPermitDetail.getTimeline() != null) {
                for (WorkingPermitTimeline entry : workingPermitDetail.getTimeline()) {
                    WorkingPermitDetailItemBinding row = WorkingPermitDetailItemBinding.inflate(getLayoutInflater(), page, true);
                    row.detailStatus.setText(entry.getStatusName());
                    row.detailDate.setText(entry.getDate());
                    row.detailExecutor.setText(entry.getUserNameUpdater());
                    row.detailNote.setText(entry.getText());
                }
            }
        }
    }
}
