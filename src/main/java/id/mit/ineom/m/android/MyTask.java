package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;
import app.ui.binding2.ActivityMyTask2Binding;

/**
 * The ticket task screen (activity_my_task2) that the menus and the warehouse dashboard open, with
 * its title under "actionbar_title". The ticket lists it hosts are not in the first commit's build
 * yet; the screen shows its bar and title, and its back icon closes it.
 */
public class MyTask extends BaseActivity {

    private ActivityMyTask2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTask2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("actionbar_title");
        if (title != null) binding.actionBarTitle.setText(title);
        binding.backIconContainer.setOnClickListener(v -> finish());
    }
}
