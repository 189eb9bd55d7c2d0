/*
 * Shows a layout with a toolbar set as the action bar and a floating button that only shows a
 * placeholder Snackbar message.
 */
package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class Dummy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_dummy);
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(IdRes.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            // Each click shows the message for Snackbar.LENGTH_LONG, anchored to the clicked view.
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

}
