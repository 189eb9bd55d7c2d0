package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;
import app.ui.binding2.WhatsAppBotMenuBinding;

/**
 * The WhatsApp bot's menu (activity_whats_app_bot_menu), opened from the account screen and after a
 * bot verification. Its sections' own content is not in the first commit; the screen shows the
 * layout and its toolbar leads back.
 */
public class WhatsAppBotMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhatsAppBotMenuBinding binding = WhatsAppBotMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
}
