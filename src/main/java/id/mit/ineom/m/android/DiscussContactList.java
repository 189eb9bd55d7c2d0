/*
 * Shows a contact list for starting a new discussion and returns the chosen contact's name to the
 * caller. On create, contacts come from the local Realm store when any are stored. Otherwise they
 * are fetched from get_contact.json, and each one is given a random avatar color, added to the
 * list and saved to Realm. The contacts list is given to ContactAdapter2, which calls back through
 * OnCountListener; onCountChanged sets result code 250 with the name under DATA and finishes. The
 * toolbar's top margin follows the window's top inset or display cutout.
 */
package id.mit.ineom.m.android;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;


import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.DiscussionContactListData;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Random;

import api.json.ApiClient;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui4.ContactAdapter2;

import app.ui.binding2.DiscussContactListBinding;

import app.callbacks3.OnCountListener;

public class DiscussContactList extends BaseActivity implements OnCountListener, View.OnFocusChangeListener {

    private RecyclerView.LayoutManager layoutManager;
    private WindowInsets windowInsets;
    private ContactAdapter2 contactAdapter;
    private RealmHelper realmHelper;
    /**
     * Avatar color strings; fetchContacts draws from this list, so initAvatarColors must fill it
     * before any fetch.
     */
    private final ArrayList<String> avatarColors = new ArrayList<>();
    /**
     * List given to ContactAdapter2; both the fetch and the Realm load append to it, and the
     * adapter is notified after each.
     */
    private final ArrayList<DiscussionContactListData> contacts = new ArrayList<>();
    private DiscussContactListBinding binding;


    private void initAvatarColors() {
        avatarColors.add("#5E97F6");
        avatarColors.add("#9CCC65");
        avatarColors.add("#FF8A65");
        avatarColors.add("#9E9E9E"); //medium gray
        avatarColors.add("#9FA8DA");
        avatarColors.add("#90A4AE");
        avatarColors.add("#AED581");
        avatarColors.add("#F6BF26");
        avatarColors.add("#FFA726");
        avatarColors.add("#4DD0E1");
        avatarColors.add("#BA68C8");
        avatarColors.add("#A1887F");
    }

    private void applyTopInset(final WindowInsets insets) {
        int heightInsets;

        // On Android 9 and later, the cutout's safe top inset is used when a cutout exists; in
        // every other case the system window top inset is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                // Gunakan area aman di atas cutout
                heightInsets = cutout.getSafeInsetTop();
            } else {
                // Fallback jika tidak ada cutout
                heightInsets = insets.getSystemWindowInsetTop();
            }
        } else {
            // Sebelum Android 9: gunakan systemWindowInsetTop saja
            heightInsets = insets.getSystemWindowInsetTop();
        }

// Konversi ke pixel
        int paddingTopCutoutTinggi = DeviceUtils.dpToPx(this, 4);
        int paddingTopStandar = DeviceUtils.dpToPx(this, 12);
        int paddingTopNonEdgeToEdge = DeviceUtils.dpToPx(this, 16);
        int safeMinHeightInsetsDp = DeviceUtils.dpToPx(this, 24);
        int MAX_HEIGHT_INSETS = DeviceUtils.dpToPx(this, 40);
        int extraHeightInsetsPx = DeviceUtils.dpToPx(this, 0);

        int topMargin;
        // Insets above the dpToPx(40) threshold are used as given, plus dpToPx(0); smaller ones
        // are replaced by dpToPx(24). Example: if dpToPx(40) is 80 and dpToPx(24) is 48, an inset
        // of 96 gives a margin of 96, and an inset of 60 gives 48.
        if (heightInsets > MAX_HEIGHT_INSETS) {
            // Inset lebih besar dari 40dp: pakai inset itu sendiri
            topMargin = heightInsets + extraHeightInsetsPx;
        } else {
            // Inset kecil: pakai margin minimum 24dp
            topMargin = safeMinHeightInsetsDp;
        }

        Toolbar toolbar = binding.toolbar;
        // The cast needs the toolbar's parent to supply MarginLayoutParams; requestLayout makes
        // the new margin take effect.
        ViewGroup.MarginLayoutParams m =
                ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams());
        m.setMargins(0, topMargin, 0, 0);
        toolbar.requestLayout();

    }

    /**
     * windowInsets starts null and is set only by the listener below, so the first call installs
     * the listener, and later calls apply the stored insets directly.
     */
    private void setupInsetsListener() {
        // gunakan insets yang sudah ada jika tersedia
        WindowInsets currentWindowInsets = getCurrentWindowInsets();
        if (currentWindowInsets != null) {
            applyTopInset(currentWindowInsets);
            return;
        }

        // fallback: pasang listener di toolbar
        binding.toolbar.setOnApplyWindowInsetsListener(
                new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        applyTopInset(insets);
                        setWindowInsets(insets);
                        // Returns the insets with the system window part consumed, so views that
                        // handle them later see zero system window insets.
                        return insets.consumeSystemWindowInsets();
                    }
                }
        );
    }

    private void fetchContacts() {
        ApiClient.getRequest("get_contact.json", ApiClient.buildCommonParams(getActivity()), new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so contacts added in onSuccess
                // appear once the request ends.
                contactAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A response that does not parse, or has no result, adds nothing. An exception
                // while walking the array stops the loop but keeps the contacts added so far.
                JSONObject jsonObject = ResponseParser.parseResponse(DiscussContactList.this.getActivity(), new String(responseBody));
                if (jsonObject != null) {
                    try {
                        if (jsonObject.has("result")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // nextInt(11) yields 0 to 10, so the color comes from the first
                                // eleven entries of avatarColors.
                                int randomInt = new Random().nextInt(11);
                                Gson gson = new Gson();
                                DiscussionContactListData contact;
                                try {
                                    contact = gson.fromJson(jsonArray.getJSONObject(i).toString(), DiscussionContactListData.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                contact.setDefaultColor(avatarColors.get(randomInt));
                                contacts.add(contact);
                                // Each contact is stored in its own call. An entry that fails to
                                // parse is skipped and the remaining entries are still added.
                                realmHelper.getRealm().v0(r -> saveContact(contact, r));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBody, throwable);
            }

            private static void saveContact(DiscussionContactListData contactListData, Realm r) {

                r.a1(contactListData);
            }
        });
    }

    /**
     * Appends the query results for DiscussionContactListData, queried with fullName and
     * Sort.ASCENDING, to contacts and then refreshes the adapter.
     */
    private void loadContactsFromRealm() {
        RealmResults<DiscussionContactListData> contactListResults = realmHelper.getRealm().h1(DiscussionContactListData.class)
                .g0("fullName", Sort.ASCENDING).B();
        contacts.addAll(contactListResults);
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Used in onCreate to choose between loading from Realm and fetching; true when the
     * DiscussionContactListData query returns at least one record.
     */
    private boolean hasStoredContacts() {
        return realmHelper.getRealm().h1(DiscussionContactListData.class).B().size() > 0;
    }

    private static void onSearchClick(View v) {

    }

    @Override
    public void onCountChanged(int count, String selectedName) {
        Intent intent = new Intent();
        intent.putExtra("DATA", selectedName);
        setResult(250, intent);
        finish();
    }

    @Override
    public void onLabelChanged(int totalCount, String name) {

    }

    @Override
    public void onSelectionToggled(boolean isEnabled) {

    }

    @Override
    public boolean isSelectionEnabled() {
        return false;
    }

    /**
     * Last insets seen by the toolbar listener, or null before it has run.
     */
    public WindowInsets getCurrentWindowInsets() {
        return windowInsets;
    }

    public void setWindowInsets(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // realmHelper must exist before hasStoredContacts, and initAvatarColors and the adapter
        // must be set up before fetchContacts or loadContactsFromRealm, since both use them.
        super.onCreate(savedInstanceState);
        binding = DiscussContactListBinding.inflate(getLayoutInflater());
        realmHelper = new RealmHelper(this);
        setContentView(binding.getRoot());
        initAvatarColors();
        setSupportActionBar(binding.toolbar);
        // The back icon is tinted with colorPrimary using SRC_ATOP and then used as the up
        // indicator.
        Drawable icon = getResources().getDrawable(DrawableIds.ic_ineom_back);
        icon.setColorFilter(getResources().getColor(ColorRes.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("New Discussion");
        UiUtils.setElevation(binding.appBar, 3.0F);

        binding.toolbar.setTitleTextColor(getResources().getColor(app.res.ColorRes.ineom_color_base_grey1));
        binding.testButton.setOnClickListener(v -> onSearchClick(v));
        binding.searchEditText.setOnFocusChangeListener(this);
        layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager = ((LinearLayoutManager) DiscussContactList.this.layoutManager);
        binding.contactListRecycler.setLayoutManager(layoutManager);
        contactAdapter = new ContactAdapter2(contacts, this, this);
        binding.contactListRecycler.setAdapter(contactAdapter);

        if (!hasStoredContacts()) {
            // fetch datanya
            fetchContacts();
        } else {
            loadContactsFromRealm();
        }
        // Insets are handled after setContentView, so the bound toolbar is already attached when
        // the listener is installed.
        setupInsetsListener();
        applyDarkStatusBar();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The search box border turns orange while focused and grey otherwise. The shadow fades in
        // the first time focus arrives while it is INVISIBLE, and it is not hidden again here.
        if (v.getId() == IdRes.search_edit_text) {
            if (hasFocus) {
                binding.searchContainer.setStrokeColor(getResources().getColor(app.res.ColorRes.ineom_color_base_orange4));
            } else {
                binding.searchContainer.setStrokeColor(getResources().getColor(app.res.ColorRes.ineom_color_base_grey5));
            }
            final Animation animFadeIn = AnimationUtils.loadAnimation(this, AnimRes.fade_in_fast);
            if (binding.boxShadow.getVisibility() == View.INVISIBLE && hasFocus) {
                binding.boxShadow.setAnimation(animFadeIn);
                binding.boxShadow.setVisibility(View.VISIBLE);
            }
        }

    }
}
