/*
 * Settings screen that shows five lists of setting rows and runs the dialogs behind several action
 * rows: server address, server port, change number, change password, and two storage actions. The
 * storage actions share one path. onClick stores pendingAction, then showConfirmDialog asks for
 * confirmation, then processPendingAction opens Realm and shows a progress dialog. The "safety"
 * path sends the stored ticket ids to the server and deletes only the ids it returns, through
 * requestSafeDeleteList and deleteTicketRecords. The "reset" path waits and then wipes the app's
 * user data. The Realm opened there is closed and compacted in onDestroy.
 */
package id.mit.ineom.m.android;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import app.base2.BaseActivity;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.ServerConfig;

import app.ui4.SettingMenuAdapter;

import analytics.Analytics;

import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.SettingMenu;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.UpdateDialogs;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;

public class Settings extends BaseActivity implements View.OnClickListener {

	private final boolean enabled = false;
	/**
	 * Row models for the five lists, filled once by buildMenus; each list is handed to its own
	 * SettingMenuAdapter.
	 */
	private final ArrayList<SettingMenu> generalItems = new ArrayList<>();
	private final ArrayList<SettingMenu> notificationItems = new ArrayList<>();
	private final ArrayList<SettingMenu> storageItems = new ArrayList<>();
	private final ArrayList<SettingMenu> themeItems = new ArrayList<>();
	private final ArrayList<SettingMenu> cameraItems = new ArrayList<>();
	private Toolbar toolbar;
	private AppBarLayout appBar;

	private RecyclerView generalList;
	private RecyclerView.Adapter generalAdapter;
	private RecyclerView.LayoutManager generalLayoutManager;

	private RecyclerView notificationList;
	private RecyclerView.Adapter notificationAdapter;
	private RecyclerView.LayoutManager notificationLayoutManager;

	private RecyclerView storageList;
	private RecyclerView.Adapter storageAdapter;
	private RecyclerView.LayoutManager storageLayoutManager;

	private RecyclerView themeList;
	private RecyclerView.Adapter themeAdapter;
	private RecyclerView.LayoutManager themeLayoutManager;

	private RecyclerView cameraList;
	private RecyclerView.Adapter cameraAdapter;
	private RecyclerView.LayoutManager cameraLayoutManager;

	private CoordinatorLayout rootLayout;
	private LinearLayout firstActionLayout;
	private LinearLayout secondActionLayout;
	private LinearLayout thirdActionLayout;
	private LinearLayout serverPortLayout;
	private LinearLayout safetyDeleteLayout;
	private LinearLayout resetLayout;
	private TextView statusText;
	private TextView serverPortSummary;
	private EditText serverPortField;

	/**
	 * Shared between showServerPortDialog and resetAppData; each call replaces it with a new
	 * builder.
	 */
	private AlertDialog.Builder dialogBuilder;
	private LayoutInflater layoutInflater;
	private View dialogView;
	/**
	 * Shown by processPendingAction and dismissed on every end of both storage paths: the result
	 * dialogs, parse failures, a null parsed response, or after the reset delay.
	 */
	private ProgressDialog progressDialog7;
	/**
	 * Opened only in processPendingAction, so it stays null unless a storage action was confirmed;
	 * onDestroy relies on that null check.
	 */
	private Realm realm;

	/**
	 * Either "safety" or "reset", set in onClick before the confirm dialog opens;
	 * processPendingAction dereferences it, so it must be set before that method runs.
	 */
	private String pendingAction;

	/**
	 * Deletes every local maintenance record for each ticket id the server returned. Each id is
	 * read from the "ticket_id" key of its object and gets its own Realm transaction, so ids
	 * already handled stay deleted if a later entry throws. With three entries the progress text
	 * goes "Delete 1 of 3" to "Delete 3 of 3", then the success dialog appears. A null or empty
	 * array shows "Empty Optimization." instead. Any exception, such as a missing "ticket_id" key,
	 * only prints the stack trace and dismisses the progress dialog.
	 */
	private void deleteTicketRecords(JSONArray ticketId) {
		try {
			if (ticketId != null) {
				if (ticketId.length() > 0) {
					for (int i = 0; i < ticketId.length(); i++) {
						progressDialog7.setMessage("Delete " + (i + 1) + " of " + ticketId.length());
						final int json_ticket_id = ticketId.getJSONObject(i).getInt("ticket_id");
						// Fields, values and the overview for one ticket are removed in the same
						// transaction, so a ticket is deleted completely or not at all.
						realm.executeTransaction(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								RealmResults<MaintenanceFormField> mff = realm.where(MaintenanceFormField.class).equalTo("ticketId", json_ticket_id).findAll();
								RealmResults<MaintenanceFormValue> mfv = realm.where(MaintenanceFormValue.class).equalTo("ticketId", json_ticket_id).findAll();
								RealmResults<MaintenanceOverview> mo = realm.where(MaintenanceOverview.class).equalTo("ticketId", json_ticket_id).findAll();
								mff.deleteAllFromRealm();
								mfv.deleteAllFromRealm();
								mo.deleteAllFromRealm();
							}
						});
					}
					progressDialog7.dismiss();
					new AlertDialog.Builder(Settings.this)
						.setTitle(StringResourceIds.alert_title_information)
						.setMessage("Optimization Successfully.")
						.setPositiveButton(getResources().getString(StringResourceIds.alert_button_yes), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.create()
						.show();
				} else {
					progressDialog7.dismiss();
					new AlertDialog.Builder(Settings.this)
						.setTitle(StringResourceIds.alert_title_information)
						.setMessage("Empty Optimization.")
						.setPositiveButton(getResources().getString(StringResourceIds.alert_button_yes), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.create()
						.show();
				}
			} else {
				progressDialog7.dismiss();
				new AlertDialog.Builder(Settings.this)
					.setTitle(StringResourceIds.alert_title_information)
					.setMessage("Empty Optimization.")
					.setPositiveButton(getResources().getString(StringResourceIds.alert_button_yes), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.create()
					.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog7.dismiss();
		}
	}

	/**
	 * Runs after the user confirms either storage action. It opens the activity's Realm and
	 * collects one {"ticketId": n} object per distinct ticket in MaintenanceOverview. For example,
	 * overview rows for tickets 5, 5 and 9 give [{"ticketId":5},{"ticketId":9}]. When there are no
	 * overview rows, ticketId stays null and is sent as-is. The list is built for the reset path
	 * too, although only the safety path uses it.
	 */
	private void processPendingAction() {
		realm = new RealmHelper(this).getRealm();
		progressDialog7 = ProgressDialog.show(this, "", "Please Wait..", true);
		RealmResults<MaintenanceOverview> mo = realm.where(MaintenanceOverview.class).distinct("ticketId").findAll();
		JSONArray ticketId = null;
		if (mo.size() > 0) {
			ticketId = new JSONArray();
			for (int i = 0; i < mo.size(); i++) {
				JSONObject jsonObj = new JSONObject();
				try {
					// A JSONException here only skips that ticket; the rest of the list is still
					// built.
					jsonObj.put("ticketId", mo.get(i).getTicketId());
					ticketId.put(jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (pendingAction.equalsIgnoreCase("safety")) {
			requestSafeDeleteList(ticketId);
		} else if (pendingAction.equalsIgnoreCase("reset")) {
			resetAppData();
		}
	}

	/**
	 * Returns Unit so that it can be passed as a Kotlin function callback to
	 * ServerConfig.showServerAddressDialog through a method reference.
	 */
	private Unit setStatusText(String text) {
		statusText.setText(text);
		return Unit.INSTANCE;
	}

	/**
	 * Fills the five row lists and attaches a LinearLayoutManager and a SettingMenuAdapter to each
	 * RecyclerView. It needs the RecyclerView fields that onCreate looks up just before calling
	 * it. The activity is passed as the adapter's listener. The third integer argument differs for
	 * every row across all five lists.
	 */
	private void buildMenus() {
		// The caption joins the device's phone number and a resource string with one space.
		generalItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_verify_phone, 0, 0, getActivity().getResources().getString(StringResourceIds.setting_title_0), DeviceUtils.getPhoneNumber(getActivity()) + " " + getResources().getString(StringResourceIds.setting_caption_0)));
		// The caption shows the stored server address, with an empty string passed as the
		// fallback.
		generalItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_setting, 0, 1, getActivity().getResources().getString(StringResourceIds.setting_title_1), ServerConfig.getServerAddress(this, "")));
		notificationItems.add(new SettingMenu(DrawableResources.ic_ineom_bottom_nav_notification_inactive, 1, 3, getActivity().getResources().getString(StringResourceIds.setting_title_3), getActivity().getResources().getString(StringResourceIds.setting_caption_3)));
		notificationItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_phone_vibrate, 1, 4, getActivity().getResources().getString(StringResourceIds.setting_title_4), getActivity().getResources().getString(StringResourceIds.setting_caption_4)));
		storageItems.add(new SettingMenu(DrawableResources.ic_storage_black, 0, 5, getActivity().getResources().getString(StringResourceIds.setting_title_5), getActivity().getResources().getString(StringResourceIds.setting_caption_5)));
		storageItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_refresh_circle, 0, 6, getActivity().getResources().getString(StringResourceIds.setting_title_6), getActivity().getResources().getString(StringResourceIds.setting_caption_6)));
		storageItems.add(new SettingMenu(DrawableResources.ic_file_download, 0, 11, TextUtils2.getStringResource(this, StringResourceIds.setting_database_export_title), TextUtils2.getStringResource(this, StringResourceIds.setting_database_export_caption)));
		storageItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_wrench, 0, 12, TextUtils2.getStringResource(this, StringResourceIds.setting_database_repair_title), TextUtils2.getStringResource(this, StringResourceIds.setting_database_repair_caption)));
		storageItems.add(new SettingMenu(DrawableResources.ic_sync_white_24dp, 0, 13, getActivity().getResources().getString(StringResourceIds.setting_title_form_sync), getActivity().getResources().getString(StringResourceIds.setting_caption_form_sync)));

		themeItems.add(new SettingMenu(DrawableResources.ic_theme, 0, 7, getActivity().getResources().getString(StringResourceIds.setting_title_7), "Default"));
		themeItems.add(new SettingMenu(DrawableResources.ic_animation, 1, 8, getActivity().getResources().getString(StringResourceIds.setting_title_8), getActivity().getResources().getString(StringResourceIds.setting_caption_8)));

		cameraItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_camera_sound, 2, 9, getActivity().getResources().getString(StringResourceIds.setting_title_2), getActivity().getResources().getString(StringResourceIds.setting_caption_2)));
		cameraItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_camera, 2, 10, getActivity().getResources().getString(StringResourceIds.setting_title_9), getActivity().getResources().getString(StringResourceIds.setting_caption_9)));
		cameraItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_camera, 2, 14, getResources().getString(StringResourceIds.setting_title_widescreen_ratio), getResources().getString(StringResourceIds.setting_caption_widescreen_ratio)));
		cameraItems.add(new SettingMenu(DrawableResources.ic_ineom_glyph_camera, 2, 15, getResources().getString(StringResourceIds.setting_title_camera2_engine), getResources().getString(StringResourceIds.setting_caption_camera2_engine)));

		generalLayoutManager = new LinearLayoutManager(getApplicationContext());
		generalList.setLayoutManager(generalLayoutManager);
		generalAdapter = new SettingMenuAdapter(generalItems, this);
		generalList.setAdapter(generalAdapter);
		notificationLayoutManager = new LinearLayoutManager(getApplicationContext());
		notificationList.setLayoutManager(notificationLayoutManager);
		notificationAdapter = new SettingMenuAdapter(notificationItems, this);
		notificationList.setAdapter(notificationAdapter);
		storageLayoutManager = new LinearLayoutManager(getApplicationContext());
		storageList.setLayoutManager(storageLayoutManager);
		storageAdapter = new SettingMenuAdapter(storageItems, this);
		storageList.setAdapter(storageAdapter);
		themeLayoutManager = new LinearLayoutManager(getApplicationContext());
		themeList.setLayoutManager(themeLayoutManager);
		themeAdapter = new SettingMenuAdapter(themeItems, this);
		themeList.setAdapter(themeAdapter);
		cameraLayoutManager = new LinearLayoutManager(getApplicationContext());
		cameraList.setLayoutManager(cameraLayoutManager);
		cameraAdapter = new SettingMenuAdapter(cameraItems, this);
		cameraList.setAdapter(cameraAdapter);

		// Applied here so that the status bar styling is in place by the end of onCreate.
		applyDarkStatusBar();
	}

	/**
	 * The toolbar's navigation icon goes through onBackPressed, so the analytics back event fires
	 * as it does for the system back key.
	 */
	private void setupToolbarNavigation() {
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Closes the reset path. The Handler is created on the calling (main) thread and runs the
	 * block after 3000 ms, so the progress dialog stays up for three seconds first. The dialog
	 * cannot be cancelled, so the user can only press OK. That runs
	 * ActivityManager.clearApplicationUserData, which wipes the app's data and ends the process.
	 */
	private void resetAppData() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				progressDialog7.dismiss();
				dialogBuilder = new AlertDialog.Builder(Settings.this)
					.setTitle(StringResourceIds.alert_title_information)
					.setMessage("Successfully clear all data. \nThis action will close the application. Please reopen the application.")
					.setCancelable(false)
					.setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							((android.app.ActivityManager) Settings.this.getSystemService("activity")).clearApplicationUserData();
							dialog.dismiss();
						}
					});
				dialogBuilder.show();
			}
		}, 3000L);
	}

	/**
	 * Sends the local ticket list to get_safe_delete_list.json with deleted_type MAINTENANCE and
	 * receives the subset that may be deleted. The server's "result" array, whose objects carry
	 * "ticket_id", drives deleteTicketRecords. If ResponseParser returns null, only the progress
	 * dialog is dismissed.
	 */
	private void requestSafeDeleteList(JSONArray mo) {
		RequestParams params = ApiClient.buildCommonParams(this);
		params.put("deleted_type", "MAINTENANCE");
		params.put("deleted_data", mo);
		ApiClient.getRequest(
			"get_safe_delete_list.json",
			params,
			new LoadingResponseHandler(null) {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] response) {
					JSONObject responseObj = ResponseParser.parseResponse(Settings.this, new String(response));
					if (responseObj != null) {
						JSONArray ticketId;
						try {
							// org.json's getJSONArray throws instead of returning null when
							// "result" is absent or not an array. That case falls into the catch
							// below and shows "There are no ticket deleted."
							ticketId = responseObj.getJSONArray("result");
							if (ticketId != null) {
								deleteTicketRecords(ticketId);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							progressDialog7.dismiss();
							new AlertDialog.Builder(Settings.this)
								.setTitle(StringResourceIds.alert_title_information)
								.setMessage("There are no ticket deleted.")
								.setPositiveButton(StringResourceIds.alert_button_yes, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
								.show();
						}
					} else {
						progressDialog7.dismiss();
					}
				}
			}
		);
	}

	private void openFirstFeature() {
		UpdateDialogs.showChangeNumberDialog(this);
	}

	private void openSecondFeature() {
		UpdateDialogs.showChangePasswordDialog(this);
	}

	/**
	 * Opens the server address dialog. Its callback writes the chosen text into statusText through
	 * setStatusText.
	 */
	private void showLanguageDialog() {
		ServerConfig.showServerAddressDialog(
			Settings.this,
			getLayoutInflater(),
			this::setStatusText
		);
	}

	/**
	 * Edits the integer preference "basic.server.port", which the field pre-fills with a default
	 * of 0, and places the cursor at the end. Any text that Integer.parseInt accepts is stored
	 * as-is; "8080", for example, is saved and shown in serverPortSummary. Blank or non-numeric
	 * text such as "80a" shows "Invalid server port." and saves nothing.
	 */
	private void showServerPortDialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		layoutInflater = getActivity().getLayoutInflater();
		dialogView = layoutInflater.inflate(LayoutIds.activity_setting_config_server_port, null);
		dialogBuilder.setTitle("Server Port");
		dialogBuilder.setView(dialogView);
		serverPortField = dialogView.findViewById(ViewIds.setting_ad_server_port_txt);
		serverPortField.setText("" + PrefsHelper.getInt(getActivity().getApplicationContext(), "basic.server.port", 0));
		serverPortField.setSelection(serverPortField.length());
		dialogBuilder.setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int port;
				try {
					port = Integer.parseInt(serverPortField.getText().toString());
				} catch (NumberFormatException e) {
					showSnackbar("Invalid server port.");
					return;
				}
				PrefsHelper.putInt2(getActivity(), "basic.server.port", port);
				// Runs after the port is written, so the developer-option check sees the new
				// value.
				PrefsHelper.checkDeveloperOption(getActivity());
				serverPortSummary.setText(serverPortField.getText().toString());
				dialog.dismiss();
				showSnackbar("Configuration saved!");
			}
		});
		dialogBuilder.setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dialogBuilder.show();
	}

	/**
	 * Shows a yes/no confirmation for the view that was tapped; only the message differs between
	 * the two branches. Both "yes" handlers call processPendingAction, which branches on the
	 * pendingAction value that onClick set before calling this method. Any other view shows
	 * nothing.
	 */
	private void showConfirmDialog(View view) {
		final View editView = view;
		if (editView.equals(safetyDeleteLayout)) {
			new AlertDialog.Builder(this)
				.setTitle(StringResourceIds.alert_title_confirmation)
				.setMessage("Are you sure you want to safety delete maintenance data ? \nThis operation can't be canceled.")
				.setPositiveButton(getResources().getString(StringResourceIds.alert_button_yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						processPendingAction();
					}
				})
				.setNegativeButton(getResources().getString(StringResourceIds.alert_button_no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create()
				.show();
		} else if (editView.equals(resetLayout)) {
			new AlertDialog.Builder(this)
				.setTitle(StringResourceIds.alert_title_confirmation)
				.setMessage("Are you sure you want to delete all data ? \nThis operation can't be canceled.")
				.setPositiveButton(getResources().getString(StringResourceIds.alert_button_yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						processPendingAction();
					}
				})
				.setNegativeButton(getResources().getString(StringResourceIds.alert_button_no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create()
				.show();
		}
	}

	/**
	 * Sets light status bar flags and a white colour; it is invoked from buildMenus.
	 */
	@Override
	public void applyDarkStatusBar() {
		// The status bar icons turn dark and the content is laid out under the bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// Opaque white, so the dark icons set by the light-status-bar flag above stay readable.
		getWindow().setStatusBarColor(Color.WHITE);
	}

	/**
	 * Anchored to the CoordinatorLayout root. The "Action" button has a null listener, so tapping
	 * it only dismisses the bar.
	 */
	public void showSnackbar(String message) {
		Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).setAction("Action", null);
		snackbar.show();
	}

	/**
	 * super runs first, so the activity is already finishing when the analytics back event is
	 * sent.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Analytics.onBack(getActivity());
	}

	/**
	 * Dispatches clicks by comparing the tapped view against the stored layouts with equals; a
	 * view that matches none is ignored. The two storage rows record pendingAction before
	 * confirming, because the confirmation handlers read it.
	 */
	@Override
	public void onClick(View view) {
		if (view.equals(firstActionLayout)) {
			showLanguageDialog();
		} else if (view.equals(serverPortLayout)) {
			showServerPortDialog();
		} else if (view.equals(safetyDeleteLayout)) {
			pendingAction = "safety";
			showConfirmDialog(view);
		} else if (view.equals(resetLayout)) {
			pendingAction = "reset";
			showConfirmDialog(view);
		} else if (view.equals(secondActionLayout)) {
			openSecondFeature();
		} else if (view.equals(thirdActionLayout)) {
			openFirstFeature();
		}
	}

	/**
	 * The toolbar style is applied again before the superclass handles the new configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		applyToolbarStyle(toolbar);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The layout must be set before any findViewById call. The five RecyclerViews must be found
	 * before buildMenus, which dereferences them. The back arrow is tinted with colorPrimary using
	 * SRC_ATOP, which keeps the icon's shape and replaces its colour.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.improve_activity_setting_ver2);
		toolbar = findViewById(ViewIds.toolbar);
		rootLayout = findViewById(ViewIds.coordinatorLayout);
		appBar = findViewById(ViewIds.appbar);
		UiUtils.applyElevation(appBar, 2.0f);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			Drawable upArrow = getResources().getDrawable(DrawableResources.ic_ineom_back);
			upArrow.setColorFilter(getResources().getColor(ColorResources.colorPrimary), PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle("Settings");
			toolbar.setTitleTextColor(getResources().getColor(ColorRes.ineom_color_base_grey1));
		}
		generalList = findViewById(ViewIds.segment1);
		notificationList = findViewById(ViewIds.segment2);
		storageList = findViewById(ViewIds.segment3);
		themeList = findViewById(ViewIds.segment4);
		cameraList = findViewById(ViewIds.segment5);
		buildMenus();
		setupToolbarNavigation();
	}

	/**
	 * Non-null realm means a storage action ran. Realm counts open references per thread, so close
	 * is repeated until isClosed reports true. Realm.compactRealm refuses to compact while any
	 * instance of the file is still open. The compaction then runs off the main thread in
	 * RealmCompactTask.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (realm != null) {
			realm.close();
			while (!realm.isClosed()) {
				realm.close();
			}
			new RealmCompactTask().execute();
		}
	}

	/**
	 * The home arrow finishes the activity directly, bypassing onBackPressed and its analytics
	 * call; the item is still passed on to super.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Raw AsyncTask that compacts the Realm file using the configuration of the closed realm
	 * field. Its Boolean result is only logged as "Compact TRUE" or "Compact FALSE"; no
	 * onPostExecute uses it.
	 */
	private class RealmCompactTask extends AsyncTask {
		@Override
		protected Boolean doInBackground(Object[] params) {
			boolean bl;
			if (Realm.compactRealm(realm.getConfiguration())) {
				Log.d("logger", "Compact TRUE");
				bl = true;
			} else {
				Log.d("logger", "Compact FALSE");
				bl = false;
			}
			return bl;
		}
	}
}
