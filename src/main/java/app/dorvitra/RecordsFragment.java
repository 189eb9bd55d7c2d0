/*
 * Lists stored cell records and drives recording, pausing, concluding, renaming, deleting, CSV
 * import and export for them. A recording starts when a JobScheduler job aimed at
 * PhonePropertiesService is scheduled with the record and SIM choice in its extras. After that the
 * fragment talks to the service through LocalBroadcastManager: it sends Record_ID, Pause_Service
 * and Stop_Service commands and reacts to replies that change the adapter's recording state. A
 * menu choice sets selectedRecordId and pendingAction before it shows a dialog, and the dialog
 * callbacks read both fields to decide what to apply. CellHub is given this fragment as its
 * callback, so store changes return through onCellRecordsChanged and onCellRecordUpdated.
 */
package app.dorvitra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.CellHub;
import id.mit.ineom.m.android.PelvaRaCsvManager;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.Logging;
import id.mit.ineom.m.android.DorviTra;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.RealmCellRecord;
import id.mit.ineom.m.android.service.PhonePropertiesService;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.ServiceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui4.RecordsAdapter;

import app.bottomsheet.ConfirmationDialog;
import app.bottomsheet.InputDialog;

import app.callbacks3.CellRecordListCallbacks;
import app.callbacks3.OnIntentListener;
import app.callbacks3.OnIntentResultListener;

public class RecordsFragment extends Fragment implements RecordsAdapter.RecordsListener, PopupMenu.OnMenuItemClickListener, CellRecordListCallbacks, OnIntentResultListener, OnIntentListener, PelvaRaCsvManager.CsvMessageListener {
	
	private String tag = "DorviTra_Fragment";
	/**
	 * Read from the "Version" argument in onCreate and handed to CellHub. It stays 0 when there
	 * are no arguments and becomes -1 when the arguments lack that key.
	 */
	private int variant;
	
	/**
	 * Created in onCreate after variant is read, with this fragment as the callback that receives
	 * record list changes and single-record updates.
	 */
	CellHub recordStore;
	
	// constants for identifying dialog
	private final static int
	NAME_DIALOG 	= 1,
	RENAME_DIALOG	= 2,
	DELETE_DIALOG	= 3,
	EXPORT_DIALOG	= 4,
	FINAL_DIALOG	= 5,
	NO_SIM_DIALOG	= 6;
	
	/**
	 * selectedRecordId holds an adapter position, not a record id: it is set from the clicked row,
	 * or converted with indexOfRecordId in startRename, and is turned back into an id with
	 * getRecordId. pendingRecordId holds a record id from requestRename until onStart consumes it;
	 * -1 means none.
	 */
	private volatile int selectedRecordId	= -1,
						 pendingRecordId  = -1;
						 
	/**
	 * Holds one of the dialog constants while a dialog is open, so the shared dialog callbacks
	 * know which request they answer; -1 and unknown values reach the default branches, which do
	 * nothing.
	 */
	private int pendingAction = -1;
	
	/**
	 * Set by requestRename. While set, a Record_ID reply opens the rename dialog instead of
	 * marking the row as recording. applyRecordName clears it, and onIntentDone clears it after it
	 * stops recording and deletes the record.
	 */
	private boolean fromMyInfo = false;

	/** adapter for the record list */
	private RecordsAdapter recordsAdapter;
	
	/**
	 * Both dialogs are first built in onCreateView, and most menu actions replace them with fresh
	 * instances; the export action reuses whichever inputDialog is current.
	 */
	private ConfirmationDialog confirmDialog;
	private InputDialog inputDialog;

	/**
	 * recordsList and emptyLayout are toggled together so that exactly one of them is visible.
	 */
	RecyclerView recordsList;
	
	LinearLayout emptyLayout;
	
	/**
	 * Broadcast intent receiver for commands sent by PhonePropertiesService
	 */
	BroadcastReceiver commandReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Only intents carrying a "Command" extra are handled; a command with no matching case
			// is ignored.
			if (intent.hasExtra("Command")) {
				String intentCommand = intent.getStringExtra("Command");
				Log.d(tag, "onReceive: " + intentCommand);

				switch (intentCommand) {

				case "Record_ID":
					// Record_ID is the service's reply to sendRecordCommand; it also dismisses the
					// progress dialog shown when the start action was chosen.
					if(progressDialog.isShowing()) {
						Log.d(tag, "CheckFG Listener Recieved Datas");
						progressDialog.dismiss();
						
					}
					// The reported id is adopted only when no row is recording yet. For example,
					// with fromMyInfo set, a reply of id 7 calls startRename(7), which turns id 7
					// into its list position.
					if(!recordsAdapter.hasActiveRecording()) {
						if(fromMyInfo) {
							int recordID = intent.getIntExtra("Record_ID", -1);
							startRename(recordID);
							
						} else {
							recordsAdapter.startRecording(intent.getIntExtra("Record_ID", -1));
						}
					}
					Log.d(tag, "Recording is: " + intent.getIntExtra("Record_ID", -1));
					break;
					
				// A pause: the row stops showing as recording and the jobs are cancelled, but
				// unlike Stop_Service the record is not finalized in the store. The record id is
				// converted to a position before the row is refreshed.
				case "Command_Stop":
					recordsAdapter.stopRecording();
					int recordID = intent.getIntExtra("Command_Stop", -1);
					cancelJobs(context);
					
					Log.d(tag, "Pause Command intent: " + recordID);
					recordsAdapter.notifyItemChanged(recordsAdapter.indexOfRecordId(recordID));
					Log.d(tag, "Receive Pause command ");
					break;
					
				case "Stop_Service":
					recordsAdapter.stopRecording();
					recordID = intent.getIntExtra("Stop_Service", -1);
					cancelJobs(context);
					
					Log.d(tag, "Stop Command intent: " + recordID);
					recordStore.finalizeRecord(recordID);
					recordsAdapter.notifyItemChanged(recordsAdapter.indexOfRecordId(recordID));
					break;
					
				case "Number_Update":
					int recordId = intent.getIntExtra("Number_Update", -1);
					recordsAdapter.startRecording(recordId);
					break;

				// A SimInfo value of -1, which is also what a missing extra yields, pauses
				// recording and shows a one-button notice; its confirmation is dismissed under
				// NO_SIM_DIALOG in onIntentReceived.
				case "SimInfo":
					int simCount = intent.getIntExtra("SimInfo", -1);
					if(simCount == -1) {
						sendPauseCommand();
						pendingAction = NO_SIM_DIALOG;
						confirmDialog.setTitle(getString(StringResourceIds.no_sim_available_tittle));
						confirmDialog.setWarning(getString(StringResourceIds.no_sim_available));
						confirmDialog.setYesButtonText(getString(StringResourceIds.alert_button_ok));
						confirmDialog.setNoButtonVisible(Boolean.FALSE);
						confirmDialog.show();
					}
					// The progress dialog is dismissed whether or not a SIM was reported.
					if(progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					break;
				}
			}
		}
	};

	/**
	 * Broadcast intent receiver for record number updates
	 */
	BroadcastReceiver numberUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Only Number_Update is handled, and only while a row is already recording, so the
			// highlighted row moves to the reported id. This receiver listens on the same action
			// the fragment sends its own commands on, so those commands reach it too and are
			// ignored.
			if (intent.hasExtra("Command")) {
				String intentCommand = intent.getStringExtra("Command");
				Log.d(tag, "onReceive: " + intentCommand);

				switch (intentCommand) {
					case "Number_Update":
						if(recordsAdapter.hasActiveRecording()) {
							int recordId = intent.getIntExtra("Number_Update", -1);
							recordsAdapter.startRecording(recordId);
						}
				}
			}
		}
	};

	/**
	 * Reads a CSV file off the main thread using the fragment's exporter, then posts the resulting
	 * record id, or -1 on failure, to messageHandler under csvCompleteKey. It is an inner class,
	 * so it reaches the fragment's exporter, handler and store directly.
	 */
	public class ImportCsvTask extends AsyncTask {

		Uri fileUri;
		RecordsFragment fragment;
		
		public ImportCsvTask(Uri uri, RecordsFragment fragment) {
			fileUri = uri;
			this.fragment = fragment;
		}

		@Override
		protected Object doInBackground(Object[] objects) {
			// The message comes from the handler's pool and is already targeted at messageHandler,
			// so sendMessage delivers it to handleMessage.
			Message msg = messageHandler.obtainMessage();
			int record = exporter.readCsv(fileUri);
			Log.d(tag, "run: " + record);
			Bundle messageBundle = new Bundle();
			messageBundle.putInt(csvCompleteKey, record);
			msg.setData(messageBundle);
			messageHandler.sendMessage(msg);
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			// onPostExecute runs on the UI thread after the background read and reloads the
			// records so the imported one can appear in the list.
			recordStore.readRecords();
			
		}
	}

	/**
	 * Handler that receives the result of the CSV import
	 */
	@SuppressLint("HandlerLeak") 
	private final Handler messageHandler =  new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			Bundle status = msg.getData();
			// Only messages that carry the import key are handled. A value of -1 means the import
			// failed. The failure snackbar is attached to the progress dialog's decor view, so it
			// is created before that dialog is dismissed.
			if(status.containsKey(csvCompleteKey)) {
				int record = status.getInt(csvCompleteKey);
				Log.d(tag, "handleMessage: " + record);
				if(record != -1){
					finishImport(record);
				} else {
					((DorviTra) getActivity()).showSnackbar(2, getString(StringResourceIds.snackbar_import_failed), progressDialog.getWindow().getDecorView());
					progressDialog.dismiss();
				}

				
			}
		}
	};

	/**
	 * Bundle key shared by ImportCsvTask and messageHandler for the imported record id.
	 */
	public static String csvCompleteKey = "CsvComplete";
	
	private PelvaRaCsvManager exporter;
	/**
	 * Created in onCreate, then replaced by ProgressDialog.show during import and when a recording
	 * starts; the receivers and the handler dismiss whichever instance is current.
	 */
	ProgressDialog progressDialog;
	LocalBroadcastManager broadcastManager;
	
	/**
	 * Kept as a field so onMenuItemClick can dismiss the menu after acting.
	 */
	androidx.appcompat.widget.PopupMenu optionsMenu;

	/**
	 * @return returns a new instance of {@link RecordsFragment}
	 */
	public static RecordsFragment newInstance() {
		// No arguments are set here, so onCreate logs that the variant was not found and variant
		// stays 0.
		return new RecordsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			variant = getArguments().getInt("Version", -1);
			Log.d(tag, "Variant found : " + variant);
		} else {
			Log.d(tag, "Variant not found "); 
		}		
		
		Log.d(tag, "onCreate: Check_Life_Cycle");
		// The dialog, broadcast manager, adapter, store and exporter are built here because
		// onCreateView already calls recordStore.readRecords and attaches the adapter.
		progressDialog = new ProgressDialog(getContext());
		broadcastManager = LocalBroadcastManager.getInstance(getContext());
		recordsAdapter = new RecordsAdapter(getContext(), this);
		recordStore = new CellHub(getContext(), variant, this);
		exporter = new PelvaRaCsvManager(getContext(), this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(tag, "onCreateView: Check_Life_Cycle");
		// Inflate the layout for this fragment
		View view = inflater.inflate(LayoutIds.fragment_signal_reporter_tab_contents,
				container, false);
		recordsList = view.findViewById(ViewIds.recordsItems);
		emptyLayout = view.findViewById(ViewIds.empty_layout);
		confirmDialog = new ConfirmationDialog(getContext(), this);
		inputDialog = new InputDialog(getContext(), this);
		
		// The store is asked for its records before the adapter is attached; the list is filled
		// when CellHub reports back through onCellRecordsChanged.
		recordStore.readRecords();

		recordsList.setLayoutManager(new LinearLayoutManager(getContext()));
		recordsList.setAdapter(recordsAdapter);

		return view;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	private void showRecords(ArrayList<RealmCellRecord> records){
		// The adapter is filled first, because hasRecords reads the adapter's new contents to
		// choose between the empty view and the list.
		recordsAdapter.fillRecords(records);
		Log.d(tag, "record: " + records.toString());
		if (recordsAdapter.hasRecords()) {
			emptyLayout.setVisibility(View.GONE);
			recordsList.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			recordsList.setVisibility(View.GONE);
		}
	}
	
	private void updateRecord(RealmCellRecord record){
		recordsAdapter.updateRecord(record);
	}
	
	public void createRecord(String name){
		// The new record is treated as row 0: the list is scrolled there, and selectedRecordId = 0
		// makes scheduleRecordingJob send getRecordId(0) with SIM choice 0.
		int _id = recordStore.addRecordWithName(name);
		recordStore.loadRecord(_id);
		recordsList.scrollToPosition(0);
		selectedRecordId = 0;
		scheduleRecordingJob(getContext(), 0);
	}

	@Override
	public void showMessage(String msg) {
		((DorviTra) getActivity()).makeSnackbar(1, msg).show();
		// Besides the snackbar, the whole list is redrawn, since the shown code does not say which
		// row the message concerns.
		recordsAdapter.notifyDataSetChanged();
	}
	
	
	//region File import section
	public void openFilePicker() {
		// Import is refused while a row is recording. Request code 123 is the one onActivityResult
		// checks for.
		if(!recordsAdapter.hasActiveRecording()) {
			Intent filePickerIntent = new Intent()
					.setType("*/*")
					.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(filePickerIntent, 123);
		}
		else {
			((DorviTra) getActivity()).makeSnackbar(1, getString(StringResourceIds.dialog_warning_record_concurent_import)).show();
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(tag, "onActivityResult: requestCode: " + requestCode + " |resultCode" + resultCode +
				 " |data: " + data);
		// The returned Uri is read only for request 123 with RESULT_OK; a cancelled picker does
		// nothing.
		if(requestCode == 123 && resultCode == Activity.RESULT_OK) {
			Uri file = data.getData();
			Log.d(tag, "onActivityResult: file: " + file.getPathSegments().toString() );
			startCsvImport(file);
		}
	}

	private void startCsvImport(final Uri uri) {
		ImportCsvTask importer = new ImportCsvTask(uri, this);
		// The task starts before the indeterminate progress dialog is shown; messageHandler
		// dismisses the dialog on both success and failure.
		importer.execute();
		progressDialog = ProgressDialog.show(getActivity(), getString(StringResourceIds.dialog_reading_csv), getString(StringResourceIds.dialog_progress_please_wait), true);

	}

	private void finishImport(int record){
		// Loading the imported record lets the store report it to this fragment before the
		// progress dialog closes.
		recordStore.loadRecord(record);
		progressDialog.dismiss();
	}
	//endregion

	//region Recording methods
	public void startNewRecording(){
		// The record is not created here. The name dialog is prefilled with a resource prefix plus
		// a two-digit year, month, day, a double underscore, then hour, minute and second, and the
		// record is created only when NAME_DIALOG is confirmed in onIntentResult.
		if(!recordsAdapter.hasActiveRecording()) {
			inputDialog = new InputDialog(getContext(), this);
			pendingAction = NAME_DIALOG;
			inputDialog.setInputHint(getString(StringResourceIds.dialog_input_name));
			Date testDate = Calendar.getInstance().getTime();
			DateFormat df = new SimpleDateFormat("yy_MM_dd__HH_mm_ss");
			String reportDate = df.format(testDate);
			inputDialog.setInputText(getString(StringResourceIds.record_default_name)+ reportDate);
			inputDialog.show();
		}
		else {
			((DorviTra) getActivity()).makeSnackbar(1, getString(StringResourceIds.dialog_warning_record_concurent_recording)).show();
		}
	}
	public void stopRecording(Context context){
		// Tells the service to stop on the action the service listens to, cancels every job
		// including id 0 used by scheduleRecordingJob, then clears the recording mark in the
		// adapter.
		Intent intentService = new Intent(getContext(), PhonePropertiesService.class);
		intentService.putExtra("Command", "Stop_Service");
		intentService.setAction("id.mit.ineom.m.android.service.DorviTra");
		broadcastManager.sendBroadcast(intentService);

		JobScheduler scheduler;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			scheduler = context.getSystemService(JobScheduler.class);
		} else {
			scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		}
		scheduler.cancelAll();
		scheduler.cancel(0);

		recordsAdapter.stopRecording();
	}
	//endregion

	@Override
	public void onStart() {
		Log.d(tag, "onStart: Check_Life_Cycle");
		updateLayoutHeights();	
		// If the service is already running in the foreground, its current record id is requested
		// so the list can mark the active row.
		if(ServiceUtils.isServiceForeground(getContext(), PhonePropertiesService.class.getName())) {
			sendRecordCommand();
		}
		Log.d(tag, "onStart: fromMyInfo: " + fromMyInfo + "|recordID: " + pendingRecordId);
		// A rename queued by requestRename is consumed here: the row is marked as recording,
		// pendingRecordId is reset so it runs once, and the rename dialog opens for that id.
		if(fromMyInfo && pendingRecordId != -1) {
			recordsAdapter.startRecording(pendingRecordId);
			pendingRecordId = -1;
			startRename(recordsAdapter.getRecordingId());
		}
		
		super.onStart();
	}

	@Override
	public void onPause() {
		Log.d(tag, "onPause: Check_Life_Cycle");
		// Paired with registerReceivers in onResume, so both receivers live only while the
		// fragment is resumed, apart from the extra registration in scheduleRecordingJob.
		unregisterReceivers();
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.d(tag, "onResume: Check_Life_Cycle");
		registerReceivers();
		updateLayoutHeights();
		super.onResume();
	}

	@Override
	public void onStop() {
		Log.d(tag, "onStop: Check_Life_Cycle");
		super.onStop();
		
	}
	
	// region Control Methods

	/* Control Methods */
	private void updateLayoutHeights() {
		// Both views get the full screen height as their minimum, whichever of them is visible.
		recordsList.setMinimumHeight(DeviceUtils.getScreenHeight(getActivity()));
		emptyLayout.setMinimumHeight(DeviceUtils.getScreenHeight(getActivity()));
	}

	/**
	 * Receivers are registered here so the service's reply arrives even when this is called
	 * outside onResume; they are unregistered first, so they are never registered twice. An
	 * exception thrown by the registration is swallowed.
	 */
	private void scheduleRecordingJob(Context context, int simSelect){
		try {
			unregisterReceivers();
			registerReceivers();
		} catch(Exception e) {

		}

		// Job id 0 is the id that stopRecording and cancelJobs cancel by number. Scheduling again
		// with the same id replaces a pending job that has that id.
		ComponentName serviceComponent = new ComponentName(context, PhonePropertiesService.class);
		PersistableBundle bundle = new PersistableBundle();
		bundle.putInt("SimSelect", simSelect);
		JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);

		JobScheduler scheduler;
		// The Record extra is the id at the selected position, or, when no position is selected,
		// the id of the row already recording.
		if(selectedRecordId != -1) {
			bundle.putInt("Record", recordsAdapter.getRecordId(selectedRecordId));
		} else {
			bundle.putInt("Record", recordsAdapter.getRecordingId());
		}

		// With a 500 ms minimum latency and a 1000 ms override deadline, the job runs between half
		// a second and one second after it is scheduled.
		builder.setMinimumLatency(500); // wait at least
		builder.setOverrideDeadline(1000); // override deadline
		builder.setExtras(bundle);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			scheduler = context.getSystemService(JobScheduler.class);
		} else {
			scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		}
		scheduler.schedule(builder.build());
		// The adapter is marked as recording at once rather than waiting for the service's
		// Record_ID reply.
		if(!recordsAdapter.hasActiveRecording()) {
			recordsAdapter.startRecording(recordsAdapter.getRecordId(selectedRecordId));
		}
	}
	
	/**
	 * Same job cancellation as stopRecording, without sending Stop_Service; the receivers call it
	 * after the service itself reports a pause or a stop.
	 */
	public void cancelJobs(Context context) {
		JobScheduler scheduler;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			scheduler = context.getSystemService(JobScheduler.class);
		} else {
			scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		}
		scheduler.cancelAll();
		scheduler.cancel(0);

		recordsAdapter.stopRecording();
	}
	
	public void sendPauseCommand() {
		recordsAdapter.stopRecording();
		// selectedRecordId is used as the row position to refresh before Pause_Service is
		// broadcast.
		recordsAdapter.notifyItemChanged(selectedRecordId);
		Log.d(tag, "send pause to service: ");
		Intent intentService = new Intent(getContext(), PhonePropertiesService.class);
		intentService.putExtra("Command", "Pause_Service");
		intentService.setAction("id.mit.ineom.m.android.service.DorviTra");
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentService);
	}
	
	/**
	 * Receive the broadcasts
	 */
	private void registerReceivers() {
		// Messages from the service arrive on the PhonePropertiesService action. Number updates
		// are taken from the DorviTra action, which is also the action the fragment sends
		// on.
		IntentFilter phonePropertiesFilter = new IntentFilter();
		phonePropertiesFilter.addAction("id.mit.ineom.m.android.service.PhonePropertiesService");
		broadcastManager.registerReceiver(commandReceiver, phonePropertiesFilter);
		
		IntentFilter pausePropertiesFilter = new IntentFilter();
		pausePropertiesFilter.addAction("id.mit.ineom.m.android.service.DorviTra");
		broadcastManager.registerReceiver(numberUpdateReceiver, pausePropertiesFilter);
		
		// Each registration ends by asking the service for its record id, so onResume and
		// scheduleRecordingJob both trigger a Record_ID reply.
		sendRecordCommand();
	}
	
	public void sendRecordCommand(){
		Intent intentService = new Intent(getContext(), PhonePropertiesService.class);
		intentService.putExtra("Command", "Record_ID");
		intentService.setAction("id.mit.ineom.m.android.service.DorviTra");
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentService);
	}
	
	/**
	 * Unregister the receiver for the broadcasts
	 */
	private void unregisterReceivers() {
		broadcastManager.unregisterReceiver(commandReceiver);
		broadcastManager.unregisterReceiver(numberUpdateReceiver);
	}
	
	//endregion

	//region Record List Control Methods
	public void showRecordMenu(View view, int position) { 
		// Menu items depend on the row's state. A recording row shows its record item retitled to
		// conclude, with final, rename, export and delete hidden. Other rows hide pause and
		// export. A finalized row also hides record, rename and final, and shows export instead.
		optionsMenu = new androidx.appcompat.widget.PopupMenu(getActivity(), view, Gravity.END);
		optionsMenu.getMenuInflater().inflate(AppLayoutResources.activity_signal_reporter_menu_options, optionsMenu.getMenu());
		if(recordsAdapter.isRecording(position)) {
			optionsMenu.getMenu().findItem(ViewIds.button_record).setTitle(getString(StringResourceIds.conclude_recording));
			optionsMenu.getMenu().findItem(ViewIds.button_final).setVisible(false);
			optionsMenu.getMenu().findItem(ViewIds.button_rename).setVisible(false);
			optionsMenu.getMenu().findItem(ViewIds.button_export).setVisible(false);
			optionsMenu.getMenu().findItem(ViewIds.button_delete).setVisible(false);
		} else {
			optionsMenu.getMenu().findItem(ViewIds.button_pause).setVisible(false);
			optionsMenu.getMenu().findItem(ViewIds.button_export).setVisible(false);
			if(recordsAdapter.isFinalized(position)) {
				optionsMenu.getMenu().findItem(ViewIds.button_record).setVisible(false);
				optionsMenu.getMenu().findItem(ViewIds.button_rename).setVisible(false);
				optionsMenu.getMenu().findItem(ViewIds.button_final).setVisible(false);
				optionsMenu.getMenu().findItem(ViewIds.button_export).setVisible(true);
			}
		}

		optionsMenu.setOnMenuItemClickListener(this::onMenuItemClick);
		optionsMenu.show();
		int v = Build.VERSION.SDK_INT;
		// On API 23 and below the anchor's screen location is only logged.
		if(v <= 23){
			Log.d(tag, "Build ver: " + v);
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			Log.d(tag, "inflateOptionMenu: x: " + location[0] + " y: " + location[1]);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item){
		int itemId = item.getItemId();
		if (itemId == ViewIds.button_record) {
			Log.d(tag, "Clicked Menu Record");
			// The record item toggles. On the recording row it asks for confirmation to conclude.
			// Otherwise it starts recording only if no row is recording and the record is not
			// finalized, and shows a progress dialog that a Record_ID or SimInfo reply dismisses.
			if(recordsAdapter.isRecording(selectedRecordId)){
				Log.d(tag, "Clicked Menu Stop Record");
				confirmDialog = new ConfirmationDialog(getContext(), this);
				pendingAction = FINAL_DIALOG;
				confirmDialog.setTitle(getString(StringResourceIds.conclude_tittle));
				confirmDialog.setWarning(getString(StringResourceIds.record) + ": \n" + recordsAdapter.getRecordName(selectedRecordId) + "\n" + getString(StringResourceIds.conclude_text) + "\n" + getString(StringResourceIds.conclude_warning));
				confirmDialog.show();
				
			} else  {
				Log.d(tag, "Clicked Menu Start Record");
				if(!recordsAdapter.hasActiveRecording()) {
					if(!recordsAdapter.isFinalized(selectedRecordId)) {
						progressDialog = ProgressDialog.show(getActivity(), getString(StringResourceIds.dialog_starting_record), getString(StringResourceIds.dialog_progress_please_wait), true);
						scheduleRecordingJob(getContext(), 0);
					} else {
						((DorviTra) getActivity()).makeSnackbar(1, getString(StringResourceIds.dialog_warning_record_final)).show();
					}
				} else {
					((DorviTra) getActivity()).makeSnackbar(1, getString(StringResourceIds.dialog_warning_record_concurent_recording)).show();
					Log.d(tag, "Pop up Cannot record while other record is recording: ");
				}
				
			}
		} else if (itemId == ViewIds.button_detail) {
			Intent intent = new Intent(getContext(), Logging.class);
			intent.putExtra("Record_ID", recordsAdapter.getRecordId(selectedRecordId));
			Log.d(tag, "ID:  Menu Detail" + recordsAdapter.getRecordId(selectedRecordId));
			UiUtils.startActivityIfNotNull(getActivity(), intent);
			Log.d(tag, "Clicked Menu Detail");
		} else if (itemId == ViewIds.button_rename) {
			Log.d(tag, "Clicked Menu Rename");
			inputDialog = new InputDialog(getContext(), this);
			pendingAction = RENAME_DIALOG;
			inputDialog.setInputHint(getString(StringResourceIds.dialog_input_name));
			inputDialog.setInputText(recordsAdapter.getRecordName(selectedRecordId));
			inputDialog.show();
		} else if (itemId == ViewIds.button_delete) {
			Log.d(tag, "Clicked Menu Delete");
			confirmDialog = new ConfirmationDialog(getContext(), this);
			pendingAction = DELETE_DIALOG;
			confirmDialog.setTitle(getString(StringResourceIds.delete_prompt1));
			confirmDialog.setWarning(getString(StringResourceIds.record) + ": " + recordsAdapter.getRecordName(selectedRecordId) + "\n" + getString(StringResourceIds.delete_prompt2));
			confirmDialog.show();
		} else if (itemId == ViewIds.button_pause) {
			Log.d(tag, "Clicked Menu Pause");
			sendPauseCommand();
		} else if (itemId == ViewIds.button_export) {
			// The export dialog adds a title and the radio options Csv, Json and XML;
			// onIntentResult writes a file only for choice 0.
			pendingAction = EXPORT_DIALOG;
			inputDialog.setTitle(getString(StringResourceIds.export_title));
			String[] items = new String[]{"Csv", "Json", "XML"};
			inputDialog.setRadioOptions(items);
			inputDialog.setInputHint(getString(StringResourceIds.export_desc));
			inputDialog.setInputText(recordsAdapter.getRecordName(selectedRecordId));
			inputDialog.show();
			Log.d(tag, "Clicked Menu Export");
		} else if (itemId == ViewIds.button_final) {
			// Concluding is blocked while another record is recording. For example, a selected id
			// of 5 with recording id 8 shows the warning, while a recording id of -1 lets the
			// dialog open.
			if(recordsAdapter.getRecordId(selectedRecordId) != recordsAdapter.getRecordingId() && recordsAdapter.getRecordingId() != -1) {
				((DorviTra) getActivity()).makeSnackbar(1, getString(StringResourceIds.dialog_warning_record_concurent_stop)).show();
			} else {
				confirmDialog = new ConfirmationDialog(getContext(), this);
				pendingAction = FINAL_DIALOG;
				confirmDialog.setTitle(getString(StringResourceIds.conclude_tittle));
				confirmDialog.setWarning(getString(StringResourceIds.record) + ": \n" + recordsAdapter.getRecordName(selectedRecordId) + "\n" + getString(StringResourceIds.conclude_text) + "\n" + getString(StringResourceIds.conclude_warning));
				confirmDialog.show();
			}
		}
		Log.d(tag, "item number: " + selectedRecordId);
		optionsMenu.dismiss();
		// Returning false after dismissing leaves the click unconsumed for the menu framework.
		return false;
	}
	//endregion 

	public void requestRename(int recordId){
		// Only flags are stored here; the dialog opens later, in onStart or when a Record_ID reply
		// arrives.
		fromMyInfo = true;
		pendingRecordId = recordId;
		Log.d(tag, "Rename from MyInfo: ");
		
	}
	public void startRename(int recordId){
		inputDialog = new InputDialog(getContext(), this);
		pendingAction = RENAME_DIALOG;
		// The id is turned into a position so the later RENAME_DIALOG confirmation can turn it
		// back with getRecordId.
		selectedRecordId = recordsAdapter.indexOfRecordId(recordId);
		inputDialog.setInputText(recordsAdapter.getRecordName(selectedRecordId));
		inputDialog.show();
		Log.d(tag, "rename: " + selectedRecordId);
	}
	private void applyRecordName(int recordId, String name){
		recordStore.renameRecord(recordId, name);
		// Clearing the flag ends the requestRename flow, so a later Record_ID reply marks rows as
		// recording again.
		if(fromMyInfo){
			fromMyInfo = false;
		}
	}

	@Override
	public void openDetail(int position) {
		Intent intent = new Intent(getContext(), Logging.class);
		intent.putExtra("Record_ID", recordsAdapter.getRecordId(position));
		Log.d(tag, "ID:  Menu Detail" + recordsAdapter.getRecordId(position));
		UiUtils.startActivityIfNotNull(getActivity(), intent);
		Log.d(tag, "Clicked Menu Detail");
	}

	@Override
	public void onRecordOptionsClicked(View v, int position) {
		// The position is stored before the menu opens because every menu handler reads
		// selectedRecordId.
		selectedRecordId = position;
		showRecordMenu(v, position);
		Log.d(tag, "Clicked on Option");
	}

	@Override
	public void onIntentResult(Intent intent) {
		String textInput;
		textInput = intent.getStringExtra(InputDialog.EXTRA_TEXT);
		Log.d(tag, "confirmTextDialogYes: " + textInput);
		// Names containing /, :, ", comma or backslash are rejected, and the dialog stays open
		// with a warning; for example "a/b" is refused while "a_b" passes.
		Pattern p = Pattern.compile("[\\/:\",\\\\]");
		Matcher m = p.matcher(textInput);
		if(m.find()) {
			Log.d(tag, "confirmTextDialogYes: rejected");
			inputDialog.showSnackbar(3, getString(StringResourceIds.warning_name));
			return;
		}
		switch (pendingAction) {
			case NAME_DIALOG:
				// If the list was empty, it is shown before the record is created so the new row
				// is visible.
				if(recordsAdapter.getRecordCount() == 0) {
					emptyLayout.setVisibility(View.GONE);
					recordsList.setVisibility(View.VISIBLE);
				}
				createRecord(textInput);
				break;
			case RENAME_DIALOG:
				applyRecordName(recordsAdapter.getRecordId(selectedRecordId), textInput);
				break;
			case NO_SIM_DIALOG :
				break;
			case EXPORT_DIALOG:
				if(intent.hasExtra(InputDialog.EXTRA_CHOICE)){
					int choice = intent.getIntExtra(InputDialog.EXTRA_CHOICE, -1);
					Log.d(tag, "Spinner Dialog Choice: " + choice);
					if(choice == 0){
						exporter.writeCsv(textInput, recordsAdapter.getRecord(selectedRecordId));
					}
				}
				break;
			default:
				break;
		}
		updateLayoutHeights();
		inputDialog.dismiss();
	}

	@Override
	public void onIntentDone() {
		// When the rename came from requestRename, this path stops recording and removes the
		// selected record from both the store and the adapter.
		if(fromMyInfo) {
			fromMyInfo = false;
			stopRecording(getContext());
			recordStore.removeRecord(recordsAdapter.getRecordId(selectedRecordId));
			recordsAdapter.deleteRecord(selectedRecordId);
		}
		updateLayoutHeights();
		inputDialog.dismiss();
	}

	@Override
	public void onIntentCancelled() {
		// Only the confirmation dialog closes; pendingAction keeps its value until the next action
		// sets it.
		confirmDialog.dismiss();
		updateLayoutHeights();

	}

	@Override
	public void onIntentReceived(Intent intent){
		switch (pendingAction){
			case DELETE_DIALOG:
				// The record id is read before the adapter row is deleted, because after deletion
				// the position would point at a different record.
				recordStore.removeRecord(recordsAdapter.getRecordId(selectedRecordId));
				recordsAdapter.deleteRecord(selectedRecordId);
				if (recordsAdapter.getRecordCount() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					recordsList.setVisibility(View.GONE);
				}
				confirmDialog.dismiss();
				break;
			case FINAL_DIALOG:
				// A running recording is stopped first, then the selected record is finalized and
				// its row redrawn.
				if(recordsAdapter.hasActiveRecording()) {
					stopRecording(getContext());
				}
				recordStore.finalizeRecord(recordsAdapter.getRecordId(selectedRecordId));
				recordsAdapter.notifyItemChanged(selectedRecordId);
				confirmDialog.dismiss();
				break;
			case NO_SIM_DIALOG:
				confirmDialog.dismiss();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCellRecordsChanged(ArrayList<RealmCellRecord> records) {
		showRecords(records);
	}

	@Override
	public void onCellRecordUpdated(RealmCellRecord record) {
		updateRecord(record);
		// The updated record's id is mapped to its current position so that row is refreshed and
		// scrolled into view.
		int i = recordsAdapter.indexOfRecordId(record.getRecordID());
		recordsAdapter.notifyItemChanged(i);
		recordsList.scrollToPosition(i);
	}
}
