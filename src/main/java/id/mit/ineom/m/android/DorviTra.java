package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * The signal reporter screen that the home menu opens.
 */
public class DorviTra extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.title_activity_signal_reporter);
    }

    /**
     * A long snackbar on this screen's content. Type 2 marks an error and 3 a warning by the bar's
     * colour; any other type is plain. The caller shows it.
     */
    public Snackbar makeSnackbar(int type, String message) {
        return makeSnackbar(type, message, findViewById(android.R.id.content));
    }

    /**
     * Shows the snackbar on the given view, for example a dialog's window above this screen.
     */
    public void showSnackbar(int type, String message, View view) {
        makeSnackbar(type, message, view).show();
    }

    private Snackbar makeSnackbar(int type, String message, View view) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        if (type == 2) {
            snackbar.setBackgroundTint(getResources().getColor(R.color.red_400));
        } else if (type == 3) {
            snackbar.setBackgroundTint(getResources().getColor(R.color.orange_700));
        }
        return snackbar;
    }
}
