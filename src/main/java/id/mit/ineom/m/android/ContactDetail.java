package id.mit.ineom.m.android;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A contact's picture, name and role, from the extras ContactAdapter puts (contact_pict, contact_name,
 * contact_role); declared nowhere, written from that caller.
 */
public class ContactDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_contact_detail);
        int pict = getIntent().getIntExtra("contact_pict", 0);
        if (pict != 0) ((ImageView) findViewById(ViewIds.contact_picture)).setImageResource(pict);
        ((TextView) findViewById(ViewIds.contact_name)).setText(getIntent().getStringExtra("contact_name"));
        ((TextView) findViewById(ViewIds.contact_role)).setText(getIntent().getStringExtra("contact_role"));
    }
}
