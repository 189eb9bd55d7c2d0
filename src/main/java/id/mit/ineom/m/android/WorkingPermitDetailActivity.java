package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.mit.ineom.m.android.model.WorkingPermitDetail;

/**
 * Shows one working permit, passed by WorkingPermitHelper as "working_permit_detail" with
 * "isTicketOnline" telling whether its ticket was loaded online.
 */
public class WorkingPermitDetailActivity extends AppCompatActivity {
    private WorkingPermitDetail workingPermitDetail;
    private boolean isTicketOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_working_permit_detail);
        workingPermitDetail = getIntent().getParcelableExtra("working_permit_detail");
        isTicketOnline = getIntent().getBooleanExtra("isTicketOnline", false);
        if (workingPermitDetail != null) {
            setTitle(workingPermitDetail.getNumber());
        }
    }
}
