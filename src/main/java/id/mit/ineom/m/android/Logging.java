package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The signal reporter's record detail screen, opened from the record list with the record's id
 * in the "Record_ID" extra.
 */
public class Logging extends AppCompatActivity {

    private int recordId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.title_activity_signal_reporter_logging);
        recordId = getIntent().getIntExtra("Record_ID", -1);
    }

    public int getRecordId() {
        return recordId;
    }
}
