package id.mit.ineom.m.android;

import id.mit.ineom.android.form.FormActivity;

/**
 * The form screen that working permit requests open through FormManager; the form itself is
 * FormActivity's.
 */
public class WorkingPermitFormActivity extends FormActivity {
}
