package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.ui.binding2.WhatsAppBotMenuBinding;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.whatsappbot.WhatsAppMenuModel;
import id.mit.ineom.mobile.android.util.WhatsAppBotUtil;

/**
 * The WhatsApp bot's menu (activity_whats_app_bot_menu), opened from the account screen and after a bot
 * verification: the bot's commands (whatsapp_bot_featurelist, read as WhatsAppMenuModel) in the layout's groups by
 * their type (feedback = issue, manual = manual guide, system = system status, user = user management; the favourite
 * group holds the ids of the four favourite sets), each group's header folding it. A tapped command is sent to the
 * bot through WhatsApp (WhatsAppBotUtil.sendVerificationCodeViaWhatsApp).
 */
public class WhatsAppBotMenuActivity extends BaseActivity {

    private WhatsAppBotMenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WhatsAppBotMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        View[] headers = {binding.groupHeaderContainerFavorit, binding.groupHeaderContainerIssue, binding.groupHeaderContainerManualGuide,
                binding.groupHeaderContainerSystemStatus, binding.groupHeaderContainer};
        ExpandableLayout[] groups = {binding.expandableFavorit, binding.expandableIssue, binding.expandableManualGuide,
                binding.expandableSystemStatus, binding.expandableUserManagement};
        for (int i = 0; i < groups.length; i++) {
            ExpandableLayout group = groups[i];
            group.expand();
            headers[i].setOnClickListener(v -> group.toggle());
        }
        ApiClient.getRequest("whatsapp_bot_featurelist.json", ApiClient.buildCommonParams(this), new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject obj = ResponseParser.parseResponse(WhatsAppBotMenuActivity.this, new String(responseBody));
                if (obj != null && !obj.isNull("result")) {
                    showMenus(new Gson().fromJson(obj.optJSONArray("result").toString(), new TypeToken<List<WhatsAppMenuModel>>() {}.getType()));
                }
            }
        });
    }

    private void showMenus(List<WhatsAppMenuModel> menus) {
        Set<String> favorites = new HashSet<>(WhatsAppBotUtil.getManualFavorites(this));
        favorites.addAll(WhatsAppBotUtil.getFeedbackFavorites(this));
        favorites.addAll(WhatsAppBotUtil.getUserFavorites(this));
        favorites.addAll(WhatsAppBotUtil.getSystemFavorites(this));
        RecyclerView[] lists = {binding.recyclerViewFavorit, binding.recyclerViewIssue, binding.recyclerViewManualGuide,
                binding.recyclerViewSystemStatus, binding.recyclerViewUserManagement};
        String[] types = {null, "feedback", "manual", "system", "user"};
        for (int i = 0; i < lists.length; i++) {
            List<WhatsAppMenuModel> items = new ArrayList<>();
            for (WhatsAppMenuModel menu : menus) {
                if (i == 0 ? favorites.contains(String.valueOf(menu.getPos())) : types[i].equals(menu.getType())) items.add(menu);
            }
            lists[i].setLayoutManager(new LinearLayoutManager(this));
            lists[i].setAdapter(new MenuAdapter(items));
        }
    }

    private class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<WhatsAppMenuModel> items;

        MenuAdapter(List<WhatsAppMenuModel> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_whatsappbot_menu, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WhatsAppMenuModel item = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getMenuTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getMenuCaption());
            holder.itemView.setOnClickListener(v -> WhatsAppBotUtil.sendVerificationCodeViaWhatsApp(WhatsAppBotMenuActivity.this, item.getCommandWhatsApp()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
