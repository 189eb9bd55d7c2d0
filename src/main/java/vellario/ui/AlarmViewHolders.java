package vellario.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holders of the alarm lists' expandable rows (app.ui4.AlarmListAdapter and
 * AlarmListAdapter2): the views each row looks up once and keeps in its tag. The inner classes are
 * non-static, as in ExpandableRowHolders. All start null until the inflating code assigns them.
 */
public class AlarmViewHolders {

    public class AlarmGroupHolder {
        public FrameLayout selectedLabel;
        public LinearLayout baseGroupItem, baseLayout, noSelectedLabel, notificationGroup;
        public TextView alarmCount, alarmOperator, alarmPriority, alarmTime, alarmTitle, brand, category, indicator2g, indicator3g, indicator4g, neName, selectedAllLabelText, selectedLabelText;
    }

    public class AlarmChildHolder {
        public LinearLayout childBaseLayout, childContent, childRemarkLayout, content, detailNe, remarkLayout;
        public TextView alarmItemDuration, alarmItemNumber, alarmItemSource, alarmItemTime, alarmItemTitle, clearedTime, duration, neCategory, neName, number, source, time, title;
    }
}
