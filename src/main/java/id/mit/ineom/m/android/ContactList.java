package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.ContactAdapter;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * The contact list of ContactAdapter (declared nowhere; written from the adapter's calls): the stored
 * persons, picked by tapping a row; while any is picked the title counts them.
 */
public class ContactList extends AppCompatActivity {

    private RealmHelper realmHelper;
    private ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_contact_list);
        setTitle(StringResourceIds.title_activity_contact_list);
        RecyclerView list = findViewById(ViewIds.contact_list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter(this);
        list.setAdapter(adapter);
    }

    public RealmHelper getRealmHelper() {
        if (realmHelper == null) realmHelper = new RealmHelper(this);
        return realmHelper;
    }

    /** 1: a contact was picked; 2: the last pick was cleared. */
    public void onTrigger(byte code) {
        if (code == 1) {
            setTitle(String.valueOf(adapter.countSelected()));
        } else if (code == 2) {
            setTitle(StringResourceIds.title_activity_contact_list);
        }
    }
}
