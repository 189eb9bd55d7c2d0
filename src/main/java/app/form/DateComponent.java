package app.form;

import android.content.Context;

import app.callbacks3.OnDataChangeListener;
import app.form2.DateTimeField;

/**
 * The maintenance form's date field: the form builder's date field without a date-time config;
 * the form sets its display format from the field's config. FormRuleEngine tells it apart when
 * applying read-only and required rules.
 */
public class DateComponent extends DateTimeField {

    public DateComponent(Context context, OnDataChangeListener callback) {
        super(context, callback, null);
    }
}
