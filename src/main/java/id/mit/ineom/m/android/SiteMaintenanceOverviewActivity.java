/*
 * Runs the screen that lists a maintenance ticket's forms and carries them through submission and
 * check-out. onCreate reads the ticket's stored check-in JSON into configJson and hands the form
 * list adapter to a MaintenanceFormSync loader, whose events come back through onTrigger. It also
 * starts GPS tracking and watches offline PM tickets to keep a periodic photo upload worker
 * scheduled. Submitting runs one chain of callbacks: startSubmit rebuilds the form JSON on a
 * background thread while queueing pictureUploads and fileUploads, submitCheckin posts the
 * content, pictures go one at a time, files go as a batch, closed corrective findings are posted,
 * and checkOutPermit or finishCheckout end the visit. The steps share the upload queues,
 * progressDialog9, the last locked location and the cell-derived cgi, so each step relies on
 * earlier ones having filled them.
 */
package id.mit.ineom.m.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import app.ui4.SiteMaintenanceOverviewAdapter2;
import app.base2.BaseActivity;
import app.callbacks3.TriggerHost;
import api.json.PrefsHelper;
import api.json.SessionHolder;
import guide.InstructionFragment;
import id.mit.enggano.android.picker.camera.OcrCameraFragment;
import id.mit.ineom.m.android.db.CorrectiveItem;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.AssessmentData;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.WorkingPermitConfig;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.MaintenanceFormSync;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import app.location.LocationHelper;
import app.location.LocationListener2;
import app.location.LocationTracker;
import org.json.JSONArray;
import org.json.JSONObject;
import location.FusedLocationProvider;
import location.GpsLocationProvider;
import com.google.android.gms.tasks.Task;
import android.media.ExifInterface;
import android.text.Html;
import android.util.Pair;
import android.widget.ListView;
import com.google.android.material.snackbar.Snackbar;
import cz.msebera.android.httpclient.Header;
import app.ui4.FormOverviewAdapter;
import app.res.ColorRes;
import crypto.AesCipher;
import app.bottomsheet.NotificationDialog;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.model.PrepaidVoucher;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.mobile.android.util.MaintenanceFormHelper;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UploadProgressController;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONException;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import androidx.work.Data;
import com.loopj.android.http.RequestParams;
import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;
import id.mit.ineom.m.android.db.ETSAOfflineTicket;
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.android.obj.SiteMaintenancePhotoUploadWorker;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.AlarmScheduler;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;
import id.mit.ineom.mobile.android.util.MaintenanceSyncManager;
import id.mit.ineom.m.android.util.AlertUtils;
import io.realm.RealmChangeListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import api.json.ApiClient;
import api.json.ResponseParser;
import dates.DateChecker;
import app.callbacks3.BaseProgressTask;
import android.content.Intent;
import android.os.Bundle;
import app.callbacks3.ValueHolder;
import io.realm.Sort;
import id.mit.ineom.m.android.db.CheckinHistory;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.util.Base64;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.mobile.android.util.AssessmentHelper;
import id.mit.ineom.m.android.util.AlertUtils.FieldLabelProvider;
import id.mit.ineom.m.android.util.AlertUtils.ValidationItemListener;
import id.mit.ineom.m.android.util.AlertUtils.ValidationResultListener;
import io.realm.RealmQuery;
import java.util.Objects;
import java.io.FileNotFoundException;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import com.otaliastudios.cameraview.controls.Engine;
import app.maps.MapHelper;
import androidx.core.util.Consumer;
import app.ui.ImageCallback;
import id.mit.enggano.android.picker.camera.CameraConfig;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.TimeZone;

/**
 * Hosts the form list as a TriggerHost, so the adapter can pass loader events to onTrigger; the
 * View.OnClickListener role is declared but onClick does nothing. Each static method taking the
 * activity as its first argument only reads or writes one field or forwards to one private method.
 * The anonymous listeners below call these methods instead of touching fields directly.
 */
public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {

	/**
	 * Supplies the swipeable instruction pages set up by initGuidePager. Page i shows titles[i]
	 * with contents[i], so both arrays must stay the same length and in the same order.
	 */
	private static class InstructionPagerAdapter extends FragmentStatePagerAdapter
	{
		/**
		 * Page titles; their count is the page count that getCount returns.
		 */
		private final String[] titles =	{"Petunjuk Awal", 
				"Pengisian Form", 
				"Terjadi Kesalahan"
				};
		
		/**
		 * Page bodies containing HTML bold tags. Each index pairs with the title at the same
		 * index, and a missing entry would throw when that page is requested.
		 */
		private final String[] contents = {"Mohon diperhatikan petunjuk maintenance berikut. Anda bisa menggeser ke kanan atau ke kiri untuk melihat petunjuk yang lain.", 
				"Mohon dipastikan untuk pengisian form mandatory, terdapat tambahan (<b>*</b>) setelah label merupakan field yang <b>wajib</b> diisi.", 
				"Jika terjadi kesalahan aplikasi (error) Anda bisa segera mengirimkan feedback melalui fitur <b>Report Bug.<b>"
				};
		
		/**
		 * Receives the activity's support fragment manager from initGuidePager.
		 */
		public InstructionPagerAdapter( FragmentManager fm )
		{
			super( fm );
		}
		
		@Override
		public int getCount()
		{
			return titles.length;
		}

		/**
		 * Builds a fresh InstructionFragment on every call; the state pager adapter may drop pages
		 * and ask for them again, so nothing is cached here.
		 */
		@Override
		public Fragment getItem( int i )
		{
			return InstructionFragment.newInstance( titles[i], contents[i] );
		}
	}
	
	/**
	 * Describes one queued file attachment from a "fileupload" or "file" field, built by
	 * buildFormsJson and sent by the UploadProgressController in uploadNextFile. The send step
	 * maps formId, formHash, collectionId, fieldName and fieldId onto maintenanceform_id,
	 * maintenanceform_hash, collection_id, collection_field_id and field_id.
	 */
	public static class FileUpload
	{
        /**
         * Id of the MaintenanceOverview row for top-level fields, or the collection row's formId
         * for nested ones.
         */
        public int formId2;
        /**
         * One-based position of the overview within its form (k + 1 in buildFormsJson), sent as
         * maintenanceform_hash; the first overview gives 1.
         */
        public int formHash;
		/**
		 * The form definition's maintenanceformId.
		 */
		public int formId;
		public int groupId;
		public int position;
		/**
		 * 0 for top-level fields, which buildFormsJson reads with collectionId 0; nested fields
		 * carry their collection row's id.
		 */
		public int collectionId;
		
		/**
		 * The stored field value, used as a file name under StorageDirs.getFormDocumentsDir when
		 * the file is sent.
		 */
		public String fileName;
		/**
		 * Field name, sent as collection_field_id.
		 */
		public String fieldName;
		public String fieldId;
		/**
		 * Copied from the form value's getHashCode.
		 */
		public String cgiCode;
		/**
		 * null for top-level fields, and the value's fieldParent for nested ones.
		 */
		public String code;
		
		/**
		 * True when the field came from inside a collection row.
		 */
		public boolean nested;
	}
	
    /**
     * Holds what one image upload request needs: maintenanceFormId, group (sent as
     * maintenanceform_hash), collectionId, fieldParent (sent as collection_field_id, null at the
     * top level) and fieldId. fieldValue is the file name looked up under the maintenance
     * directory. checksum carries the field's label, or its name when no definition exists, and is
     * shown in the upload error messages.
     */
    public static class AbstractPictureUpload {
        public int maintenanceFormId;
        /**
         * One-based overview position k + 1, as for FileUpload.formHash.
         */
        public int group;
        /**
         * Overview id for top-level images, or the collection row's formId for nested ones.
         */
        public int column;
        public int collectionId;
        public String fieldName;
        /**
         * null for top-level images and the collection's parent id for nested ones.
         */
        public String fieldParent;
        public String fieldId;
        public String fieldValue;
        /**
         * Copied from the value's getHashCode.
         */
        public String hashCode;
        public String checksum;
        /**
         * True for images found inside a collection row.
         */
        public boolean nested;
    }

	/**
	 * Adds the MaintenanceFormValue the image belongs to. saveSyncedValues reads it after a
	 * successful upload to find the values with the same ticket, form, field and collection.
	 */
	public static class PictureUpload extends AbstractPictureUpload
	{
		private boolean managed;
		/**
		 * Read through getValue when the upload result is stored.
		 */
		private final MaintenanceFormValue value;
		
		/**
		 * Defaults to requiring a managed Realm object; use the two-argument form with false for
		 * objects that are not managed.
		 */
		public PictureUpload( MaintenanceFormValue value )
		{
			this( value, true );
		}
		
		public MaintenanceFormValue getValue(){ return value; }
		
		/**
		 * With managed true, a value not managed by Realm is rejected with
		 * IllegalArgumentException before any field is set. buildFormsJson passes false, so no
		 * check runs there.
		 */
		public PictureUpload( MaintenanceFormValue value, boolean managed )
		{
			this.managed = managed;
			if ( managed && !RealmObject.isManaged( value ) )
				throw new IllegalArgumentException( "RealmObject for this AbstractPictureUpload must be a managed object" );
			this.value = value;
		}
	}
	
	/**
	 * Loaded in onCreate and run on the GPS status text while searching or waiting for accuracy;
	 * clearAnimation stops it on lock, failure and timeout.
	 */
	private Animation blinkAnimation;
	/**
	 * uploadPhoto joins formLabels[i] and formHints[i] for i from 0 to 7 into photo names, so both
	 * need at least eight entries before that upload starts.
	 */
	private String[] formLabels;
	private String[] captions;
	/**
	 * Created in onCreate before loadCheckinData. Every UI-thread query in this activity goes
	 * through its Realm, while background steps open their own instance.
	 */
	private RealmHelper realmHelper;
	private boolean progressDialogShowing;
	/**
	 * Site id shown in the photo caption, passed to the before/after screen and joined with
	 * siteName2 for the permit check-out.
	 */
	private String siteId;
	private String siteName;
	/**
	 * Ticket number used as the entry in the photo-upload-state preference set, passed to the
	 * before/after screen and matched against corrective items.
	 */
	private String ttNumber;
	/**
	 * Sent as taskType when the ticket status is updated.
	 */
	private String approvalLevel;
	private LocationHelper locationHelper;
	/**
	 * Check-in JSON parsed by loadCheckinData. Its "config" object supplies
	 * MAINTENANCE_STRUCTURE_VERSION, MAINTENANCE_CHECKIN_TIMEOUT and the WorkingPermitConfig, and
	 * its "picklist" object feeds applyPicklists. Stays null when no check-in data is stored.
	 */
	private JSONObject configJson;
	@Deprecated
	private String legacyToken;
	private CoordinatorLayout coordinatorLayout;
	/**
	 * Records which location strategy ran last: 0 for GPS updates, 1 for fused updates, 2 for a
	 * single precise update. Each listener's onStart sets it, and requestLocationByConfig reads it
	 * to choose the next strategy.
	 */
	private byte locationRequestState;
	private boolean supportedUnlockTicket;
	/**
	 * Wall-clock milliseconds of the last fix accepted by updateGpsLocation. 0 means no fix yet,
	 * so refreshStaleLocation does nothing.
	 */
	private long lastLocationTime;
	/**
	 * Form structure version such as "v2" or "v3". It selects how collection children are matched
	 * and whether a summary dialog comes before submission. getStructureVersion() fills it lazily
	 * from configJson.
	 */
	private String structureVersion;
	private Toolbar toolbar;
	/**
	 * Taken from the intent extra. ASSESSMENT, SITEOPERATORPOWERTOKEN and LIGHTNINGCLAIM, and
	 * ETSAMAINTENANCE for some requests, switch endpoints, add a workscope parameter and skip the
	 * fixed photo phase.
	 */
	private String workscope;
	private CardView headerCard;
	private boolean cellIdAudit;
	private TextView titleLeftText;
	private AssessmentData assessmentData;
	private TextView descriptionText;
	/**
	 * Cell identity text in the form MNC-CID-CELLID-RNC, set by the telephony listener. It is sent
	 * with the check-in, encrypted into photo EXIF data, shown in captions and matched against
	 * cgiSites.
	 */
	private String cgi;
	private TextView gpsStatusText;
	/**
	 * When true, a finished permit check-out goes on to finishCheckout; when false, a success
	 * dialog is shown and dismissing it finishes the activity.
	 */
	private boolean approvalRequired;
	private LinearLayout gpsStatusIndicator;
	private int featuresConfig;
	private LinearLayout formContainer;
	private Gson gson;
	private LinearLayout checklistContainer;
	/**
	 * Parsed from the "config" JSON by loadWorkingPermitConfig; it must be loaded before
	 * handleWorkStage or handleWorkscope reads isNeedCheckOutPhoto.
	 */
	private WorkingPermitConfig workingPermitConfig;
	private LinearLayout cameraContainer;
	private AnimatedExpandableListView expandableList;
	/**
	 * Form loader created in onCreate, with the adapter as its callback.
	 */
	private MaintenanceFormSync formState;
	private SiteMaintenanceOverviewAdapter2 adapter;
	private CGISite selectedCgiSite;
	private LinearLayout permitOfflineIcon;
	/**
	 * Created on first use by initCameraView; showCameraView resumes it and closeCamera pauses it.
	 */
	private OcrCameraFragment cameraFragment;
	private ViewPager guidePager;
	private FrameLayout cameraFrame;
	private InstructionPagerAdapter guideAdapter;
	private AppBarLayout appBarLayout;
	private ProgressDialog progressDialog;
	private FrameLayout bottomContainer;
	private ViewTreeObserver viewTreeObserver;
	private AssetBeldeTraHelper<MaintenanceFormValue> cydeLinHelper;
	private LinearLayout.LayoutParams containerLayoutParams;
	/**
	 * Current accepted fix. It is null while searching, after an inaccurate fix, or after a stale
	 * reset. finishCheckout waits for it, and setStatusText writes no EXIF without it.
	 */
	private Location location;
	/**
	 * Live results watched by ticketListener; created once in observeTickets and detached in
	 * onDestroy.
	 */
	private RealmResults<TicketOfflineData> ticketResults;
	/**
	 * Used after a successful submit to cancel notification id 1004; skipped when null.
	 */
	private NotificationManagerCompat backStack;
	/**
	 * Created once in startCellTracking and reused on later calls.
	 */
	private TelephonyStateListener cellLocationListener;
	private int ticketId;
	private String ticketNumber;
	/**
	 * Last signal strength as text, written by onSignalStrength through setUserName and sent with
	 * the offline check-in.
	 */
	private String rssi;
	private String foreignCellId;
	/**
	 * Last locked coordinates. Unlike location, they survive an inaccurate fix, so captions and
	 * the check screen still get a position.
	 */
	private double latitude;
	private double longitude;
	/**
	 * -1 means no selection.
	 */
	private int selectedIndex = -1;
	private int pendingUpload = 0;
	private final ArrayList<PictureUpload> pictures = new ArrayList<PictureUpload>();
	/**
	 * Filled by buildFormsJson, cleared by reloadFormValues, and read by index in the file batch
	 * upload through getPendingUploads.
	 */
	private final ArrayList<FileUpload> fileUploads = new ArrayList<FileUpload>();
	private final ArrayList<String> fieldNames = new ArrayList<String>();
	/**
	 * Replaced by checkCorrectiveItems right before uploadCorrectiveItem walks it from index 0.
	 */
	private ArrayList<CorrectiveItem> correctiveItems = new ArrayList<CorrectiveItem>();
	private boolean disabledPictureUpload = false;
	private boolean fromNotification = false;
	/**
	 * Counts the photo requests sent by uploadPhoto; startSubmission resets it to 0.
	 */
	private int currentIndex = 0;
	/**
	 * Sites from the check-in's "cgis_site" array, loaded by loadCgiSites; onCellInfo picks the
	 * one whose CGI equals the current cgi.
	 */
	private final List<CGISite> cgiSites = new ArrayList<CGISite>();
	private List<ErrorRecord> errorRecords = new ArrayList<ErrorRecord>();
	/**
	 * A single listener instance, because removeChangeListener in onDestroy must receive the same
	 * object that was added. A fresh method reference on each use would be a different object.
	 */
	private final OrderedRealmCollectionChangeListener<RealmResults<TicketOfflineData>> ticketListener;

	public SiteMaintenanceOverviewActivity()
	{
		// Binds the listener once here so observeTickets and removeRealmListener share it.
		ticketListener = this::onTicketsChanged;
	}

	/**
	 * Opened by TicketActionMenu.openTaskForm: the ticket's forms come from the form loader
	 * (MaintenanceFormSync) into the list; a row opens its form once the GPS has a fix.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The layout must be set before any findViewById below, or the lookups return null.
		setContentView( LayoutIds.activity_site_maintenance_overview );
		coordinatorLayout = findViewById( R.id.coordinatorLayout );
		toolbar = findViewById( R.id.toolbar );
		setSupportActionBar( toolbar );
		gpsStatusIndicator = findViewById( R.id.activity_site_maintenance_overview_gps_status_layout );
		gpsStatusText = findViewById( R.id.activity_site_maintenance_overview_gps_status_txt );
		expandableList = findViewById( R.id.activity_site_maintenance_overview_list );
		blinkAnimation = AnimationUtils.loadAnimation( this, R.anim.blink );
		
		// A missing extra yields ticket id 0.
		ticketId = getIntent().getIntExtra( "ticket_id", 0 );
		workscope = getIntent().getStringExtra( "workscope" );
		// realmHelper has to exist before loadCheckinData, which reads the ticket's
		// SiteMaintenanceOfflineData to fill configJson.
		realmHelper = new RealmHelper( this );
		loadCheckinData();
		
		// The adapter is created before the loader because setCallback below passes the loader's
		// events to it.
		adapter = new SiteMaintenanceOverviewAdapter2( this, this );
		expandableList.setAdapter( adapter );
		formState = new MaintenanceFormSync( this, realmHelper );
		formState.setCallback( adapter );
		formState.setTicketId( ticketId );
		formState.setWorkscope( workscope );
		formState.loadFormsOnline();
		
		locationHelper = new LocationHelper( this );
		// Starts with plain GPS updates; the state set in onStart lets a retry move on to fused or
		// single precise requests.
		requestGpsLocation();
		// Attaches the PM ticket listener that schedules or cancels the photo upload worker.
		observeTickets();
	}
	
	/**
	 * The adapter passes the loader's events on: 9 once the forms and their fields are stored
	 * (each form gets its first overview if it has none, then the counts are read), 7 an error.
	 */
	@Override
	public void onTrigger( byte type, Object value )
	{
		// Forms without a stored overview get one through createFormIfMissing, whose completion
		// refreshes the counts again. showSubmitSuccess reloads the counts right away for forms
		// that already had one.
		if ( type == 9 )
		{
			for ( FormOverview overview : adapter.getOverviews() ) createFormIfMissing( overview );
			showSubmitSuccess();
		}
		else if ( type == 7 && value != null )
		{
			// A Throwable shows its message and any other value its toString. Type 7 with a null
			// value shows nothing, and other types are ignored.
			UiUtils.showInfoMessage( this, value instanceof Throwable ? ( (Throwable) value ).getMessage() : value.toString() );
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.activity_site_maintenance_overview, menu );
		return true;
	}
	
	/** Submit sends the forms' content, then checks out (startSubmit). */
	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Only the submit action is handled here; every other item falls back to the base class.
		if ( item.getItemId() == R.id.action_submit )
		{
			startSubmit();
			return true;
		}
		return super.onOptionsItemSelected( item );
	}
	
	@Override
	protected void onDestroy()
	{
		// Detaches the ticket listener before the activity goes away, so it no longer schedules or
		// cancels work for it.
		removeRealmListener();
		// Stops location updates so listener callbacks no longer reach this activity's views.
		locationHelper.stopTracking();
		super.onDestroy();
	}
	
	/**
	 * Despite the name, writes GPS and encrypted EXIF attributes into the image file at the given
	 * path through setStatusText.
	 */
	static void accessSetStatusText( SiteMaintenanceOverviewActivity activity, String text )
	{
		activity.setStatusText( text );
	}
	
	/**
	 * The results are built once, from TicketOfflineData with ticketType "PM" and the current
	 * user's roleId. The shared listener is attached each time this runs and decides on the upload
	 * worker whenever the results change.
	 */
	private void observeTickets()
	{
		if ( ticketResults == null )
		{
			ticketResults = realmHelper.getRealm()
					.h1( TicketOfflineData.class )
					.y( "ticketType", "PM" )
					.w( "roleId", SessionHolder.getCurrentUser().roleId )
					.B();
		}
		ticketResults.addChangeListener( ticketListener );
	}
	
	/**
	 * Lets the picture upload failure handler restart location tracking with the next strategy.
	 */
	static void accessRefreshLocationState( SiteMaintenanceOverviewActivity activity )
	{
		activity.requestLocationByConfig();
	}
	
	/**
	 * The preference holds a set of ticket numbers whose photo upload did not finish; a missing
	 * set means nothing is pending.
	 */
	private boolean isPhotoUploadPending()
	{
		Set<String> set = PrefsHelper.getStringSet( this, "pref_key_last_sitemaintenance_photo_upload_state", null );
		return set != null && set.contains( ttNumber );
	}
	
	/**
	 * Status 1 leaves the display unchanged. Any other error status turns the indicator red with
	 * FAILED and alerts the user through DeviceUtils.notifyFailure.
	 */
	private void showGpsFailure( int status )
	{
		if ( status != 1 )
		{
			gpsStatusText.clearAnimation();
			gpsStatusText.setText( "FAILED" );
			gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_red_child );
			DeviceUtils.notifyFailure( this );
		}
	}
	
	/**
	 * Lets the camera callbacks leave camera mode through closeCamera.
	 */
	static void accessRestoreLayout( SiteMaintenanceOverviewActivity activity )
	{
		activity.closeCamera();
	}
	
	/**
	 * Yes on the pending-upload question: rebuild with checkImageStatus true, so images already
	 * marked synchronized are not queued again.
	 */
	private void onReloadConfirmed( DialogInterface dialogInterface, int which )
	{
		reloadFormValues( true );
	}
	
	private void showGpsSearching()
	{
		gpsStatusText.startAnimation( blinkAnimation );
		gpsStatusText.setText( "SEARCHING" );
		gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_grey );
	}
	
	static void accessCheckCorrectiveItems( SiteMaintenanceOverviewActivity activity )
	{
		activity.checkCorrectiveItems();
	}
	
	/**
	 * No on the pending-upload question: rebuild with checkImageStatus false, queueing every image
	 * again.
	 */
	private void onReloadDeclined( DialogInterface dialogInterface, int which )
	{
		reloadFormValues( false );
	}
	
	/**
	 * Applies a fix from the GPS or fused listeners; a null fix leaves everything as it was. A fix
	 * with 35 m accuracy shows LOCKED in green and stores the position. A fix with 80 m accuracy
	 * shows the accuracy-waiting text in amber and clears location.
	 */
	private void updateGpsLocation( Location newLocation )
	{
		if ( newLocation != null )
		{
			// Only a fix within 50 metres locks the position
			if ( newLocation.getAccuracy() <= 50F )
			{
				gpsStatusText.clearAnimation();
				gpsStatusText.setText( "LOCKED" );
				gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_green );
				// location, latitude and longitude are set together; latitude and longitude keep
				// these values after a later poor fix clears location.
				this.location = newLocation;
				this.latitude = newLocation.getLatitude();
				this.longitude = newLocation.getLongitude();
				// Stamped so refreshStaleLocation can tell when this fix is 30 minutes old.
				lastLocationTime = System.currentTimeMillis();
			}
			else
			{
				gpsStatusText.startAnimation( blinkAnimation );
				gpsStatusText.setText( getString( StringResourceIds.status_gps_accuracy_waiting ) );
				gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_amber );
				// Clearing location makes finishCheckout wait for a new lock instead of using an
				// old fix.
				this.location = null;
			}
		}
	}
	
	/**
	 * Routes an action on the shared progress dialog through the activity-alive check in
	 * handlePhotoUpload.
	 */
	static void accessHandlePhotoUpload( SiteMaintenanceOverviewActivity activity, Consumer<ProgressDialog> callback )
	{
		activity.handlePhotoUpload( callback );
	}
	
	private static void saveOverview( MaintenanceOverview overview, Realm realm )
	{
		realm.W( overview );
	}
	
	/**
	 * Shows an orange TIME OUT, without the failure alert that showGpsFailure raises.
	 */
	private void showGpsTimeout()
	{
		gpsStatusText.clearAnimation();
		gpsStatusText.setText( "TIME OUT" );
		gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_orange_child );
	}
	
	/**
	 * Lets the camera callback rebuild the watermark caption at capture time.
	 */
	static String[] accessBuildPhotoCaption( SiteMaintenanceOverviewActivity activity )
	{
		return activity.buildPhotoCaption();
	}
	
	/**
	 * Completes both the form creation started by createFormIfMissing and the permit check-out in
	 * submitForm. The dialog is closed first, success refreshes the form counts, and a failure
	 * shows its exception message; a failure without an exception shows nothing.
	 */
	private void handleCheckoutResult( final ProgressDialog progress, Task task )
	{
		progress.dismiss();
		if ( task.isSuccessful() ) showSubmitSuccess();
		else if ( task.getException() != null ) 
			Toast.makeText( this, task.getException().getMessage(), Toast.LENGTH_SHORT ).show();
	}
	
	/**
	 * Switches the screen to the check-out camera. The fragment is created on first use. Only when
	 * both the fragment and cameraFrame exist does the window go fullscreen, the keyboard close,
	 * the camera resume and the app bar and bottom bar hide. closeCamera undoes these steps.
	 */
	private void showCameraView()
	{
		if ( cameraFragment == null ) initCameraView();
		
		if ( cameraFragment != null && cameraFrame != null )
		{
			if ( getWindow() != null )
			{
				// FORCE_NOT_FULLSCREEN is cleared first because it overrides FLAG_FULLSCREEN and
				// would keep the screen decorations visible.
				getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
				getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN );
			}
			
			// Hides any open keyboard so it does not cover the camera controls.
			UiUtils.hideKeyboardFromToken( this, coordinatorLayout.getApplicationWindowToken() );
			
			cameraFragment.resumeCamera();
			cameraFrame.setVisibility( View.VISIBLE );
			appBarLayout.setVisibility( View.GONE );
			bottomContainer.setVisibility( View.GONE );
		}
	}
	
	/**
	 * Despite the name, runs startSubmit, which first checks for an unfinished photo upload.
	 */
	static void accessCheckPendingUploads( SiteMaintenanceOverviewActivity activity )
	{
		activity.startSubmit();
	}
	
	/**
	 * Positive button of the upload confirmation in finishCheckout. The progress dialog is shown
	 * first and validateInput runs 200 ms later on the UI thread, which lets the dialog appear
	 * before validation starts. validateInput then reuses this dialog as progressDialog9.
	 */
	private void startValidation( DialogInterface dialogInterface, int which )
	{
		progressDialog = ProgressDialog.show( this, "", "Validating input..", true );
		coordinatorLayout.postDelayed( this::validateInput, 200L );
	}
	
	/**
	 * Stops whatever tracker ran before, then starts continuous updates from the "gps" provider
	 * with a minimum time of 17000 ms and a last-fix time of 19000 ms. The listener shows
	 * searching, locked, timeout and failure states on the status bar and offers a retry that
	 * follows requestLocationByConfig.
	 */
	private void requestGpsLocation()
	{
		locationHelper.stopTracking();
		
		GpsLocationProvider provider = GpsLocationProvider.create( this );
		provider.setProvider( "gps" );
		provider.setMinTime( 17000L );
		provider.setLastFixTime( 19000L );
		
		locationHelper.setTracker( provider );
		locationHelper.startGpsUpdates( new LocationListener2() {
			@Override
			public void onError( Exception e, int status ) {
				// Error statuses other than 1 show FAILED.
				SiteMaintenanceOverviewActivity.accessShowGpsFailure( SiteMaintenanceOverviewActivity.this, status );
			}
			
			@Override
			public void onStart() {
				// Records strategy 0 so a retry after a timeout can choose the next one.
				SiteMaintenanceOverviewActivity.setLocationRequestState( SiteMaintenanceOverviewActivity.this, (byte) 0 );
				// An earlier accepted fix keeps its display; the text changes to SEARCHING only
				// when there is no fix.
				if ( SiteMaintenanceOverviewActivity.getCurrentLocation( SiteMaintenanceOverviewActivity.this ) == null )
					SiteMaintenanceOverviewActivity.accessShowGpsSearching( SiteMaintenanceOverviewActivity.this );
			}
			
			@Override
			public void onStop() {
				// The displayed text decides. Anything other than LOCKED, including the amber
				// accuracy message, counts as a timeout.
				if ( !SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).getText().equals( "LOCKED" ) ) {
					SiteMaintenanceOverviewActivity.accessShowGpsTimeout( SiteMaintenanceOverviewActivity.this );
					SiteMaintenanceOverviewActivity.showLocationMessage( SiteMaintenanceOverviewActivity.this,
							StringResourceIds.text_location_request_timeout, new DebouncedClickListener() {
						@Override
						public void onDebouncedClick( View anchor ) {
							// The retry picks its strategy from locationRequestState, which may
							// not be GPS again.
							SiteMaintenanceOverviewActivity.retryLocation( SiteMaintenanceOverviewActivity.this );
						}
					} );
				}
			}
			
			@Override
			public void onPermissionDenied() {
				// Only a snackbar is shown; no state or retry changes.
				SiteMaintenanceOverviewActivity.this.showStatusMessage( StringResourceIds.status_gps_permission_disabled );
			}
			
			@Override
			public void onLocation( Location location ) {
				// Every fix goes through the 50 m accuracy check.
				SiteMaintenanceOverviewActivity.accessUpdateGpsLocation( SiteMaintenanceOverviewActivity.this, location );
			}
			
			@Override
			public void onLastLocation( Location location ) {
				// A last known fix stops tracking and is stored for the device through
				// DeviceUtils.persistLocation.
				SiteMaintenanceOverviewActivity.getDialog( SiteMaintenanceOverviewActivity.this ).stopTracking();
				DeviceUtils.persistLocation( SiteMaintenanceOverviewActivity.this, location, true );
			}
		} );
	}
	
	static void accessShowGpsFailure( SiteMaintenanceOverviewActivity activity, int status )
	{
		activity.showGpsFailure( status );
	}
	
	private static void closeDialog( DialogInterface dialogInterface, int which )
	{
		dialogInterface.dismiss();
	}
	
	/**
	 * Same flow as requestGpsLocation, but with the fused provider, a 15000 ms minimum time and a
	 * 17000 ms last-fix time, and it records strategy 1.
	 */
	private void requestNetworkLocation()
	{
		locationHelper.stopTracking();
		
		LocationTracker provider = FusedLocationProvider.create( this );
		provider.setMinTime( 15000L );
		provider.setLastFixTime( 17000L );
		
		locationHelper.setTracker( provider );
		locationHelper.startGpsUpdates( new LocationListener2() {
			@Override
			public void onError( Exception e, int status ) {
				SiteMaintenanceOverviewActivity.accessShowGpsFailure( SiteMaintenanceOverviewActivity.this, status );
			}
			
			@Override
			public void onStart() {
				// Records strategy 1, so the next retry goes to the single precise request.
				SiteMaintenanceOverviewActivity.setLocationRequestState( SiteMaintenanceOverviewActivity.this, (byte) 1 );
				if ( SiteMaintenanceOverviewActivity.getCurrentLocation( SiteMaintenanceOverviewActivity.this ) == null )
					SiteMaintenanceOverviewActivity.accessShowGpsSearching( SiteMaintenanceOverviewActivity.this );
			}
			
			@Override
			public void onStop() {
				if ( !SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).getText().equals( "LOCKED" ) ) {
					SiteMaintenanceOverviewActivity.accessShowGpsTimeout( SiteMaintenanceOverviewActivity.this );
					SiteMaintenanceOverviewActivity.showLocationMessage( SiteMaintenanceOverviewActivity.this,
							StringResourceIds.text_location_request_timeout, new DebouncedClickListener() {
						@Override
						public void onDebouncedClick( View anchor ) {
							SiteMaintenanceOverviewActivity.retryLocation( SiteMaintenanceOverviewActivity.this );
						}
					} );
				}
			}
			
			@Override
			public void onPermissionDenied() {
				SiteMaintenanceOverviewActivity.this.showStatusMessage( StringResourceIds.status_gps_permission_disabled );
			}
			
			@Override
			public void onLocation( Location location ) {
				SiteMaintenanceOverviewActivity.accessUpdateGpsLocation( SiteMaintenanceOverviewActivity.this, location );
			}
			
			@Override
			public void onLastLocation( Location location ) {
				SiteMaintenanceOverviewActivity.getDialog( SiteMaintenanceOverviewActivity.this ).stopTracking();
				DeviceUtils.persistLocation( SiteMaintenanceOverviewActivity.this, location, true );
			}
		} );
	}
	
	static void accessShowGpsSearching( SiteMaintenanceOverviewActivity activity )
	{
		activity.showGpsSearching();
	}
	
	private void finishOnDismiss( DialogInterface dialogInterface )
	{
		finish();
	}
	
	/**
	 * Requests one fused fix and records strategy 2. Unlike the continuous requests, any fix it
	 * returns is locked at once through onGpsLocked without the accuracy check. Its timeout shows
	 * a red TIMEOUT with a failure alert, and its retry repeats this same request.
	 */
	private void requestPreciseLocation()
	{
		locationHelper.stopTracking();
		
		LocationTracker provider = FusedLocationProvider.create( this );
		provider.setMinTime( 150000000L );
		provider.setLastFixTime( 150002000L );
		
		locationHelper.setTracker( provider );
		locationHelper.startSingleUpdate( new LocationListener2() {
			@Override
			public void onError( Exception e, int status ) {
				SiteMaintenanceOverviewActivity.accessShowGpsFailure( SiteMaintenanceOverviewActivity.this, status );
			}
			
			@Override
			public void onStart() {
				SiteMaintenanceOverviewActivity.setLocationRequestState( SiteMaintenanceOverviewActivity.this, (byte) 2 );
				if ( SiteMaintenanceOverviewActivity.getCurrentLocation( SiteMaintenanceOverviewActivity.this ) == null )
					SiteMaintenanceOverviewActivity.accessShowGpsSearching( SiteMaintenanceOverviewActivity.this );
			}
			
			@Override
			public void onStop() {
				if ( !SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).getText().equals( "LOCKED" ) ) {
					// On timeout the indicator turns red and the failure alert fires, unlike the
					// orange timeout of the continuous requests.
					SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).clearAnimation();
					SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).setText( "TIMEOUT" );
					SiteMaintenanceOverviewActivity.getGpsStatusIndicator( SiteMaintenanceOverviewActivity.this )
							.setBackgroundResource( DrawableResources.notification_item_circle_red_child );
					DeviceUtils.notifyFailure( SiteMaintenanceOverviewActivity.this );
					SiteMaintenanceOverviewActivity.showLocationMessage( SiteMaintenanceOverviewActivity.this,
							StringResourceIds.text_location_request_timeout, new DebouncedClickListener() {
						@Override
						public void onDebouncedClick( View anchor ) {
							// Retries the single precise request directly rather than through
							// requestLocationByConfig.
							SiteMaintenanceOverviewActivity.accessRequestPreciseLocation( SiteMaintenanceOverviewActivity.this );
						}
					} );
				}
			}
			
			@Override
			public void onPermissionDenied() {
				SiteMaintenanceOverviewActivity.this.showStatusMessage( StringResourceIds.status_gps_permission_disabled );
			}
			
			@Override
			public void onLocation( Location location ) {
				SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).clearAnimation();
				SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).setText( "LOCKED" );
				SiteMaintenanceOverviewActivity.getGpsStatusIndicator( SiteMaintenanceOverviewActivity.this )
						.setBackgroundResource( DrawableResources.notification_item_circle_green );
				// Stores the fix without touching lastLocationTime, so refreshStaleLocation still
				// measures from the last continuous fix.
				SiteMaintenanceOverviewActivity.onGpsLocked( SiteMaintenanceOverviewActivity.this, location );
			}
			
			@Override
			public void onLastLocation( Location location ) {
				SiteMaintenanceOverviewActivity.getDialog( SiteMaintenanceOverviewActivity.this ).stopTracking();
				DeviceUtils.persistLocation( SiteMaintenanceOverviewActivity.this, location, true );
			}
		} );
	}
	
	static void accessUpdateGpsLocation( SiteMaintenanceOverviewActivity activity, Location location )
	{
		activity.updateGpsLocation( location );
	}
	
	private void closeOnDismiss( DialogInterface dialogInterface )
	{
		finish();
	}
	
	/**
	 * Chooses the next location request from the last strategy. With state 0 and GPS on, a retry
	 * uses fused updates; with GPS off, it goes straight to the precise request. States 1 and 2
	 * both lead to the precise request, so repeated timeouts end there. Any other value does
	 * nothing.
	 */
	private void requestLocationByConfig()
	{
		byte state = locationRequestState;
		if ( state == 0 )
		{
			if ( !DeviceUtils.isGpsEnabled( this ) ) requestPreciseLocation();
			else requestNetworkLocation();
		}
		else if ( state == 1 || state == 2 )
		{
			requestPreciseLocation();
		}
	}
	
	static void accessShowGpsTimeout( SiteMaintenanceOverviewActivity activity )
	{
		activity.showGpsTimeout();
	}
	
	/**
	 * Success handler of toggleOfflineStatus in checkOutPermit; it has the same outcome as the
	 * online branch there.
	 */
	private void onCheckoutPermitResult( Void result )
	{
		if ( approvalRequired )
		{
			finishCheckout();
		}
		else
		{
			Dialog dialog = new AlertDialog.Builder( this )
					.setTitle( StringResourceIds.alert_title_information )
					.setMessage( StringResourceIds.check_out_permit_successful_message )
					.setPositiveButton( StringResourceIds.alert_button_ok, null )
					.create();
			// Closing the success dialog in any way finishes the activity.
			dialog.setOnDismissListener( this::closeOnDismiss );
			dialog.show();
		}
	}
	
	/**
	 * Appends each non-null entry of the check-in's "cgis_site" array to cgiSites. Without stored
	 * data, or without that key, nothing is added. A parse error is logged, and entries added
	 * before it stay. The list is not cleared here, so each call adds to what is already present.
	 */
	private void loadCgiSites()
	{
		SiteMaintenanceOfflineData offline = realmHelper.getRealm()
				.h1( SiteMaintenanceOfflineData.class )
				.w( "ticketId", ticketId )
				.D();
		
		if ( offline != null && offline.getJsonCheckin() != null )
		{
			try
			{
				JSONObject jsonObj = new JSONObject( offline.getJsonCheckin() );
				
				if ( jsonObj.has( "cgis_site" ) )
				{
					JSONArray jsonArr = jsonObj.getJSONArray( "cgis_site" );
					
					if ( jsonArr.length() > 0 )
					{
						for ( int i = 0; i < jsonArr.length(); i++ )
						{
							JSONObject siteJson = jsonArr.getJSONObject( i );
						
							if ( siteJson != null )
							{
								CGISite cgiSite = CGISite.parseFromJSON( siteJson );
								
								cgiSites.add( cgiSite );
							}
						}
					}
				}
			}
			catch ( Exception e )
			{ 
				e.printStackTrace();
			}
		}
	}
	
	static void accessShowCameraView( SiteMaintenanceOverviewActivity activity )
	{
		activity.showCameraView();
	}
	
	private void onCheckoutPermitError( Exception e )
	{
		UiUtils.showError( this, e.getMessage() );
	}
	
	/**
	 * Called once all items are sent. With MAINTENANCE_CONFIRM_BEFORE_SUBMIT equal to "1", the
	 * ticket status update goes out at once. Any other value, or none, asks first, and only Yes
	 * submits. Both paths close progressDialog and drop the keep-screen-on flag.
	 */
	private void onItemsUploaded()
	{
		if ( "1".equals( MaintenanceConfig.getValue( realmHelper, "MAINTENANCE_CONFIRM_BEFORE_SUBMIT", ticketId ) ) )
		{
			progressDialog.dismiss();
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
			submitOverview();
		}
		else
		{
			progressDialog.dismiss();
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
			new AlertDialog.Builder( this )
					.setTitle( StringResourceIds.alert_title_information )
					.setCancelable( false )
					.setMessage( StringResourceIds.text_confirmation_item_uploaded_successfully )
					.setPositiveButton( StringResourceIds.alert_button_yes, this::confirmSubmit )
					.setNegativeButton( StringResourceIds.alert_button_no, SiteMaintenanceOverviewActivity::dismissDialog )
					.show();
		}
	}
	
	static void accessRequestPreciseLocation( SiteMaintenanceOverviewActivity activity )
	{
		activity.requestPreciseLocation();
	}
	
	// Keeps the photo upload worker scheduled only while offline PM tickets remain
	private void onTicketsChanged( RealmResults<TicketOfflineData> results, OrderedCollectionChangeSet changeSet )
	{
		// An empty result cancels the worker by tag; otherwise scheduling with KEEP leaves an
		// already running worker in place.
		if ( results.isEmpty() ) cancelPhotoUploadWorker();
		else schedulePhotoUploadWorker();
	}
    /**
     * Progress dialog of the submit chain. hideLoading, getProgressDialog(activity) and the
     * validation callbacks dismiss it, and several steps replace it with a new one.
     */
    private ProgressDialog progressDialog9;
    /**
     * Collaboration mode adds maintenanceform_formid to the payload, shows per-form sync status,
     * and is passed to the check screen as is_collaboration.
     */
    private boolean collaboration;
    /**
     * Index of the fixed photo that uploadPhoto is sending.
     */
    private int pendingCount = 0;
    /**
     * Image queue built by buildFormsJson and walked by index in uploadPicture; reloadFormValues
     * clears it.
     */
    private final ArrayList<PictureUpload> pictureUploads = new ArrayList<>();
    private FrameLayout cameraContainer2;
    private int ticketId3;

    /**
     * Rebuilds this ticket's prepaid power-token form from the check-in's "additional_info" array.
     * It runs only when the PT-01-POWERTOKEN form, the offline check-in data and structureVersion
     * are all present. The overview and value results for this ticket and form are deleted. Each
     * info entry then becomes one overview holding the meter id, voucher count and total, plus one
     * collection row per voucher. A preference flag marks the ticket as prepared once the JSON has
     * been handled.
     */
    private void createPrepaidForms() {
        SiteMaintenanceOfflineData prepaidFormOfflineData = realmHelper.getRealm()
                .h1(SiteMaintenanceOfflineData.class)
                .w("ticketId", ticketId)
                .D();
        MaintenanceForm prepaidMaintenanceform = realmHelper.getRealm().h1(MaintenanceForm.class)
                .y("code", "PT-01-POWERTOKEN")
                .D();
        if (prepaidMaintenanceform != null && prepaidFormOfflineData != null && structureVersion != null) {
            try {
                progressDialog9 = UiUtils.createProgressDialogRes(this, StringResourceIds.text_please_wait);
                RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm()
                        .h1(MaintenanceOverview.class)
                        .w("ticketId", ticketId)
                        .w("maintenanceformId", prepaidMaintenanceform.getId())
                        .B();
                // Old rows are deleted before anything is recreated, so a rerun does not leave
                // them beside the new ones.
                if (overviews.size() > 0) {
                    realmHelper.getRealm().v0(realm -> deleteResults(overviews, realm));
                }
                RealmResults<MaintenanceFormValue> values = realmHelper.getRealm()
                        .h1(MaintenanceFormValue.class)
                        .w("ticketId", ticketId)
                        .w("maintenanceformId", prepaidMaintenanceform.getId())
                        .B();
                if (values.size() > 0) {
                    realmHelper.getRealm().v0(realm -> deleteResults(values, realm));
                }
                // Throws JSONException when the check-in text is not valid JSON; the catch below
                // then closes the dialog without setting the prepared flag.
                JSONObject jsonPrepaidMaintenance = new JSONObject(prepaidFormOfflineData.getJsonCheckin());
                if (jsonPrepaidMaintenance.has("additional_info") && !jsonPrepaidMaintenance.isNull("additional_info")) {
                    JSONArray infos = jsonPrepaidMaintenance.getJSONArray("additional_info");
                    // New overview ids continue from findMaxOverviewId, or from 0 when it is null.
                    // Starting from 12 with two info entries, the overviews get ids 13 and 14.
                    Number findMaxOverviewId = realmHelper.getRealm()
                            .h1(MaintenanceOverview.class)
                            .u("isCollaboration", false)
                            .Y("id");
                    int maxOverviewId = findMaxOverviewId != null ? findMaxOverviewId.intValue() : 0;
                    // Collection ids likewise continue from findMaxCollectionId. Starting from 5,
                    // three vouchers in the first entry get 6, 7 and 8, and the next entry carries
                    // on at 9.
                    Number findMaxCollectionId = realmHelper.getRealm()
                            .h1(MaintenanceFormValue.class)
                            .u("isCollaboration", false)
                            .Y("collectionId");
                    int maxCollectionId = findMaxCollectionId != null ? findMaxCollectionId.intValue() : 0;
                    for (int counter = 0; counter < infos.length(); counter++) {
                        JSONObject jsonInfo = infos.getJSONObject(counter);
                        JSONArray dataArray = jsonInfo.getJSONArray("data");
                        List<PrepaidVoucher> prepaidVouchers = new ArrayList<>();
                        long totalAmount = 0;
                        for (int i = 0; i < dataArray.length(); i++) {
                            // A token "1234 5678 9012 3456 7890" loses its spaces and becomes
                            // "1234-5678-9012-3456-7890". Fewer than twenty characters leave it
                            // unchanged; with twenty-four, the last four follow the fifth block
                            // without a dash.
                            JSONObject dataItem = dataArray.getJSONObject(i);
                            // Strip spaces and split the token into dash-separated blocks of four
                            String token = dataItem.getString("token").replace(" ", "")
                                    .replaceAll("(.{4})(.{4})(.{4})(.{4})(.{4})", "$1-$2-$3-$4-$5");
                            long nominal = dataItem.getLong("nominal");
                            PrepaidVoucher voucher = new PrepaidVoucher();
                            voucher.setToken(token);
                            voucher.setNominal(nominal);
                            prepaidVouchers.add(voucher);
                            // Nominals add up per info entry: vouchers of 20000 and 50000 give a
                            // total of 70000 and a voucher count of 2.
                            totalAmount += nominal;
                        }
                        // The meter id comes from "id_pelanggan"; a missing key throws and stops
                        // the whole rebuild.
                        String idMeter = jsonInfo.getString("id_pelanggan");
                        // Labels number the entries from 1: PT-01-POWERTOKEN-1, PT-01-POWERTOKEN-2
                        // and so on.
                        String overviewCode = prepaidMaintenanceform.getCode() + "-" + (counter + 1);
                        int totalVoucher = prepaidVouchers.size();
                        maxOverviewId++;
                        // Copied into an effectively final local because the lambda below captures
                        // it.
                        long finalTotalAmount = totalAmount;
                        MaintenanceFormHelper.FormValueCallback callbacks = maintenanceFormValue -> {
                            setSiteOperatorValues(idMeter, totalVoucher, finalTotalAmount, maintenanceFormValue);
                        };
                        // Creates the overview with the id just reserved; the callback fills the
                        // meter id, voucher count and total into the matching field values.
                        MaintenanceFormHelper.createOverview(realmHelper, ticketId, prepaidMaintenanceform.getId(), maxOverviewId, structureVersion,
                                prepaidMaintenanceform.getCode(), prepaidMaintenanceform.getName(), overviewCode, false, callbacks);
                        for (PrepaidVoucher prepaidVoucher : prepaidVouchers) {
                            // Each voucher needs the collection field 021.002.001 of this ticket
                            // and form. Without that field no voucher row is created, though the
                            // overview stays.
                            MaintenanceFormField fieldCollection = realmHelper.getRealm()
                                    .h1(MaintenanceFormField.class)
                                    .y("id", "021.002.001")
                                    .w("ticketId", ticketId)
                                    .w("maintenanceformId", prepaidMaintenanceform.getId())
                                    .y("type", "collection")
                                    .D();
                            if (fieldCollection != null) {
                                fieldCollection = realmHelper.getRealm().L(fieldCollection);
                                maxCollectionId++;
                                MaintenanceFormHelper.FormValueCallback callbacks2 = maintenanceFormValue -> {
                                    fillVoucherValues(prepaidVoucher, maintenanceFormValue);
                                };
                                // Copies the collection's fields into a new row with the next
                                // collection id under the current overview; the callback fills in
                                // that voucher's token and nominal.
                                MaintenanceFormHelper.copyFieldValues(realmHelper, ticketId, fieldCollection,
                                        structureVersion, maxCollectionId, prepaidMaintenanceform.getId(),
                                        maxOverviewId, false, callbacks2);
                            }
                        }
                    }
                }
                // Set after a fully parsed payload, even one without "additional_info".
                PrefsHelper.putBoolean2(this, "prepaid_form_prepared_" + ticketId, true);
                progressDialog9.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog9.dismiss();
            }
        }
    }

    /**
     * Retry action of the location snackbars; it picks the strategy from locationRequestState.
     */
    static void retryLocation(SiteMaintenanceOverviewActivity activity) {
        activity.requestLocationByConfig();
    }

    /**
     * Pairs a form code with whether the form has at least one overview.
     */
    private static Pair toFormCompletionPair(FormOverview formOverview) {
        return new Pair(formOverview.getMaintenanceFormCode(), formOverview.getCount() > 0);
    }

    /**
     * For the power-token, assessment and lightning-claim workscopes, the eight fixed photos are
     * skipped and the chain goes straight to corrective items. Any other workscope resets the
     * photo counters, shows a progress dialog and starts uploadPhoto at index 0.
     */
    private void startSubmission() {
        if (workscope != null && (workscope.equals("SITEOPERATORPOWERTOKEN") || workscope.equals("ASSESSMENT") || workscope.equals("LIGHTNINGCLAIM"))) {
            checkCorrectiveItems();
        } else {
            currentIndex = 0;
            progressDialog9 = ProgressDialog.show(this, "", "Please Wait..", true);
            pendingCount = 0;
            uploadPhoto(0);
        }
    }

    /**
     * Called from the assessment dialog; runs checkOutPermit.
     */
    static void runFinalCheck(SiteMaintenanceOverviewActivity activity) {
        activity.checkOutPermit();
    }

    /**
     * Returns TRUE when the pair's second value is false, meaning the form has no overview. The
     * second value must be a non-null Boolean, or the cast or unboxing throws.
     */
    private static Boolean isFormEmpty(Pair pair) {
        Boolean isEmpty = false;
        if (!(Boolean) pair.second) {
            isEmpty = Boolean.TRUE;
        }
        return isEmpty;
    }

    /**
     * Moves the upload chain one step on from the picture at index. It uploads the next picture if
     * the queue has one, otherwise the file batch when files are queued, otherwise it goes to
     * corrective items. With three pictures, index 0 leads to 1, 1 to 2, and 2 to the files. The
     * third argument is passed on as uploadPicture's total.
     */
    private void uploadNextFile(int index, AbstractPictureUpload pictureUpload, int collectionId) {
        if (pictureUploads.size() > index + 1) {
            uploadPicture(index + 1, collectionId);
        } else if (!fileUploads.isEmpty()) {
            // Sends the queued files through form_result_file.json, with the controller sized by
            // fileUploads. onPrepareBatch fills the parameters for the file at a given index,
            // onItemFailure reports a failure, and onAllFinished moves on to corrective items.
            UploadProgressController uploadProgressController = new UploadProgressController("form_result_file.json", this, fileUploads.size()) {
                @Override
                public void onItemFailure(int index, int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this, error.getMessage());
                    // 128 is FLAG_KEEP_SCREEN_ON, which the picture chain set at its first upload.
                    // On failure the flag is dropped and the progress dialog closed if it is
                    // showing.
                    SiteMaintenanceOverviewActivity.this.getWindow().clearFlags(128);
                    SiteMaintenanceOverviewActivity.accessHandlePhotoUpload(SiteMaintenanceOverviewActivity.this, (Consumer<ProgressDialog>) dialog -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onPrepareBatch(int index, BatchRequestBuilder batchRequestBuilder) {
                    // The index addresses fileUploads, which getPendingUploads returns.
                    FileUpload fileUpload = (FileUpload) SiteMaintenanceOverviewActivity.getPendingUploads(SiteMaintenanceOverviewActivity.this).get(index);
                    batchRequestBuilder.putParam("ticket_id", String.valueOf(SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)));
                    batchRequestBuilder.putParam("maintenanceform_id", String.valueOf(fileUpload.formId));
                    batchRequestBuilder.putParam("maintenanceform_hash", String.valueOf(fileUpload.formHash));
                    batchRequestBuilder.putParam("collection_id", String.valueOf(fileUpload.collectionId));
                    batchRequestBuilder.putParam("collection_field_id", fileUpload.fieldName);
                    batchRequestBuilder.putParam("field_id", fileUpload.fieldId);
                    // The document is read from the form documents directory and sent as base64 in
                    // field_value.
                    batchRequestBuilder.putParam("field_value", WatermarkUtils2.fileToBase64Stream(StorageDirs.getFormDocumentsDir(SiteMaintenanceOverviewActivity.this) + File.separator + fileUpload.fileName));
                    // Only the three special workscopes send a workscope parameter.
                    if (SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this) != null && (SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this).equals("ASSESSMENT") || SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this).equals("SITEOPERATORPOWERTOKEN") || SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this).equals("LIGHTNINGCLAIM"))) {
                        batchRequestBuilder.putParam("workscope", SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this));
                    }
                    batchRequestBuilder.putParam("structure_version", SiteMaintenanceOverviewActivity.getStructureVersion(SiteMaintenanceOverviewActivity.this));
                }

                @Override
                public void onAllFinished() {
                    // After the files, corrective items follow.
                    SiteMaintenanceOverviewActivity.accessCheckCorrectiveItems(SiteMaintenanceOverviewActivity.this);
                }
            };
            // No cancel button is offered, so the batch runs to its end or to a failure.
            uploadProgressController.setShowCancelButton(false);
            uploadProgressController.start();
        } else {
            // No pictures left and no files queued, so the chain goes to corrective items.
            checkCorrectiveItems();
        }
    }

    static int getActiveFormIndex(SiteMaintenanceOverviewActivity activity) {
        return activity.selectedIndex;
    }

    /**
     * Lets the picture upload callbacks continue the chain after index.
     */
    static void uploadFileAt(SiteMaintenanceOverviewActivity activity, int i, AbstractPictureUpload pictureUpload, int collectionId) {
        activity.uploadNextFile(i, pictureUpload, collectionId);
    }

    /**
     * Same validation start as startValidation, reached from another confirmation button: the
     * dialog first, then validateInput 200 ms later.
     */
    private void onValidateConfirmed(DialogInterface dialogInterface, int i) {
        progressDialog9 = ProgressDialog.show(this, "", "Validating input..", true);
        SiteMaintenanceOverviewActivity activity = this;
        coordinatorLayout.postDelayed(() -> activity.validateInput(), 200L);
    }

    /**
     * Refreshes the list after forms are saved or created. Each group's count becomes the size of
     * the MaintenanceOverview results built with ticketId and the group's form id. In
     * collaboration mode, a group is marked synchronized when its query on isSynchronized false
     * yields 0. A null adapter leaves the list as it is.
     */
    private void showSubmitSuccess() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                adapter.setOverviewCount(i, realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).w("maintenanceformId", ((FormOverview) adapter.getGroup(i)).getMaintenanceFormId()).B().size());
                if (collaboration) {
                    adapter.setOverviewSynchronized(i, realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).w("maintenanceformId", ((FormOverview) adapter.getGroup(i)).getMaintenanceFormId()).u("isSynchronized", false).P("value").i() == 0);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    static OcrCameraFragment getCameraPicker(SiteMaintenanceOverviewActivity activity) {
        return activity.cameraFragment;
    }

    /**
     * Lets the location listeners show the indefinite retry snackbar.
     */
    static void showLocationMessage(SiteMaintenanceOverviewActivity activity, int i, View.OnClickListener onClickListener) {
        activity.showRetrySnackbar(i, onClickListener);
    }

    private static void dismissDialog19(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Removes this ticket's number from the pending-photo set and writes the set back;
     * savePhotoUploadState adds it. Without a stored set, nothing is written.
     */
    private void removeUploadState() {
        Set<String> stringSet = PrefsHelper.getStringSet(this, "pref_key_last_sitemaintenance_photo_upload_state", null);
        if (stringSet != null) {
            stringSet.remove(ttNumber);
            PrefsHelper.putStringSet2(this, "pref_key_last_sitemaintenance_photo_upload_state", stringSet);
        }
    }

    /**
     * Returns the current cgi text.
     */
    static String getComment(SiteMaintenanceOverviewActivity activity) {
        return activity.cgi;
    }

    /**
     * Continues the corrective upload chain at the given index.
     */
    static void updateFormProgress(SiteMaintenanceOverviewActivity activity, int updateType) {
        activity.uploadCorrectiveItem(updateType);
    }

    /**
     * At stage "5-ONSITE", the check-out confirmation appears, with or without a photo as the
     * working permit config requires. Every other stage goes straight to checkOutPermit.
     * workingPermitConfig must already be loaded.
     */
    private void handleWorkStage(String stage) {
        if ("5-ONSITE".equals(stage)) {
            showCheckOutConfirmation(workingPermitConfig.isNeedCheckOutPhoto());
        } else {
            checkOutPermit();
        }
    }

    /**
     * Runs the reset after its confirmation. Four result sets, the field and value sets built with
     * ticketId, are each passed to a helper through the Realm, and then the activity finishes.
     */
    private void saveAllAndFinish() {
        RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm().h1(MaintenanceOverview.class).B();
        realmHelper.getRealm().v0(realm -> closeRealmOnSuccess(overviews, realm));
        RealmResults<MaintenanceFormField> fields = realmHelper.getRealm()
                .h1(MaintenanceFormField.class)
                .w("ticketId", ticketId).B();
        realmHelper.getRealm().v0(realm -> closeRealmSilently(fields, realm));
        RealmResults<MaintenanceFormValue> values = realmHelper.getRealm()
                .h1(MaintenanceFormValue.class)
                .w("ticketId", ticketId).B();
        realmHelper.getRealm().v0(realm -> closeRealm(values, realm));
        RealmResults<MaintenanceForm> maintenanceForms = realmHelper.getRealm()
                .h1(MaintenanceForm.class).B();
        realmHelper.getRealm().v0(realm -> closeRealmQuietly(maintenanceForms, realm));
        finish();
    }

    static List getSites(SiteMaintenanceOverviewActivity activity) {
        return activity.cgiSites;
    }

    /**
     * Starts or resumes the picture chain at index with the given total; the resume button after a
     * failed upload uses it.
     */
    static void updateFormAt(SiteMaintenanceOverviewActivity activity, int index, int updateType) {
        activity.uploadPicture(index, updateType);
    }

    private void onCheckInFailure(Exception e) {
        UiUtils.showInfoMessage(this, e.getMessage());
    }

    /**
     * Nothing appears when the coordinator layout is missing. The action label is the retry text,
     * shown in yellow.
     */
    private void showRetrySnackbar(int messageResId, View.OnClickListener listener) {
        if (coordinatorLayout == null) {
            return;
        }
        // With Snackbar.LENGTH_INDEFINITE the message stays until the retry
        // action is used or it is dismissed.
        Snackbar.make(coordinatorLayout, messageResId, Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(StringResourceIds.text_retry), listener)
                .setActionTextColor(getResources().getColor(ColorRes.yellow_800)).show();
    }

    static Location getCurrentLocation(SiteMaintenanceOverviewActivity activity) {
        return activity.location;
    }

    /**
     * Continues the permit check-out with the check-out photo path, or with null when no photo was
     * required.
     */
    static void handleStage(SiteMaintenanceOverviewActivity activity, String str) {
        activity.submitForm(str);
    }

    /**
     * Yes after all corrective items are sent: shows the validating dialog and rebuilds the form
     * data with every image queued again.
     */
    private void onCheckOutConfirmed(DialogInterface dialog, int i) {
        progressDialog9 = ProgressDialog.show(this, "", "Validating input..", true);
        reloadFormValues(false);
    }

    static ArrayList getPendingUploads(SiteMaintenanceOverviewActivity activity) {
        return activity.fileUploads;
    }

    /**
     * Runs checkFormCompletion after validation finds nothing left to fix.
     */
    static void clearErrors(SiteMaintenanceOverviewActivity activity) {
        activity.checkFormCompletion();
    }

    private static void dismissDialogOnCancel(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Lists the forms whose overview count is 0 so the user can confirm they are not used; CONFIRM
     * continues through onConfirmSubmit and Cancel stops. Without the list view the dialog shows
     * no list. The guide text view is expected whenever the list view exists.
     */
    private void showValidateFormDialog() {
        View inflate = getLayoutInflater().inflate(LayoutIds.activity_site_maintenance_validate_form_dialog, null);
        ListView listView = inflate.findViewById(ViewIds.acitivity_site_maintenance_validate_form_list);
        TextView textView = inflate.findViewById(ViewIds.activity_site_maintenance_validate_form_guide);
        if (listView != null) {
            textView.setText(Html.fromHtml("Daftar form dibawah ini masih kosong, Silakan klik <b>CONFIRM</b> jika form tersebut memang tidak digunakan:"));
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                FormOverview formOverview = (FormOverview) adapter.getGroup(i);
                if (formOverview.getCount() == 0) {
                    arrayList.add(formOverview);
                }
            }
            FormOverviewAdapter overviewAdapter = new FormOverviewAdapter(this);
            overviewAdapter.setFormOverviews(arrayList);
            listView.setAdapter(overviewAdapter);
            overviewAdapter.notifyDataSetChanged();
        }
        SiteMaintenanceOverviewActivity activity = this;
        new AlertDialog.Builder(this).setView(inflate).setPositiveButton(StringResourceIds.alert_button_confirm, (dialog, which) -> activity.onConfirmSubmit(dialog, which)).setNegativeButton(StringResourceIds.alert_button_cancel, null).show();
    }

    static Gson getGson(SiteMaintenanceOverviewActivity activity) {
        return activity.gson;
    }

    // Writes the GPS position and the encrypted coordinates and CGI into the image's EXIF data
    private void setStatusText(String path) {
        // Without a fix nothing is written. The UserComment holds the hex of the encrypted
        // latitude and longitude, joined by commas, followed by the encrypted cgi, or an empty
        // last part when cgi is null.
        if (location != null) {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                StringBuilder builder = new StringBuilder();
                builder.append(AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(location.getLatitude()))));
                builder.append(",");
                builder.append(AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(location.getLongitude()))));
                String pairString = builder.toString();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // EXIF stores the absolute value with a reference letter: latitude -6.2 becomes
                // 6.2 with S, and 0 counts as N.
                if (latitude < 0.0d) {
                    exifInterface.setAttribute("GPSLatitudeRef", "S");
                    latitude *= -1.0d;
                } else {
                    exifInterface.setAttribute("GPSLatitudeRef", "N");
                }
                // Only a positive longitude is E. 0 and negative values are W, and negatives are
                // made positive.
                if (longitude > 0.0d) {
                    exifInterface.setAttribute("GPSLongitudeRef", "E");
                } else {
                    exifInterface.setAttribute("GPSLongitudeRef", "W");
                    longitude *= -1.0d;
                }
                // The angle is written as degrees, minutes
                // and seconds separated by colons.
                exifInterface.setAttribute("GPSLatitude", Location.convert(latitude, Location.FORMAT_SECONDS));
                exifInterface.setAttribute("GPSLongitude", Location.convert(longitude, Location.FORMAT_SECONDS));
                if (cgi != null) {
                    StringBuilder builder2 = new StringBuilder(pairString);
                    builder2.append(",");
                    builder2.append(AesCipher.toHex(AesCipher.getInstance().encrypt(cgi)));
                    pairString = builder2.toString();
                } else {
                    StringBuilder builder3 = new StringBuilder(pairString);
                    builder3.append(",");
                    pairString = builder3.toString();
                }
                exifInterface.setAttribute("UserComment", pairString);
                // Writes the new attributes back into the file; any failure along the way is
                // reported by a snackbar on the toolbar.
                exifInterface.saveAttributes();
            } catch (Exception e) {
                Snackbar.make(toolbar, "Failed add attribute to image, please try again", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void onResetFormConfirmed(DialogInterface dialog, int i) {
        saveAllAndFinish();
    }

    /**
     * Asks before the permit check-out. When a photo is required, Yes stores the name
     * <siteName>_<yyyyMMdd>_<HHmmss>.jpg in cgi2 and opens the camera, and the capture then leads
     * to submitForm with the saved path. Otherwise Yes calls submitForm with no photo. No only
     * closes the dialog.
     */
    private void showCheckOutConfirmation(boolean needPhoto) {

        NotificationDialog dialog;


        if (needPhoto) {
            dialog = NotificationDialog.newInstance("confirmation_notification",
                    TextUtils2.getStringResource(this, StringResourceIds.alert_title_confirmation),
                    TextUtils2.getStringResource(this, StringResourceIds.check_out_permit_photo_message));

            NotificationDialog finalDialog = dialog;
            dialog.setListener(new NotificationDialog.ActionListener() {
                @Override
                public void onNegative(boolean isPositiveHighlighted) {
                    finalDialog.dismiss();
                }

                @Override
                public void onPositive(boolean isPositiveHighlighted) {
                    finalDialog.dismiss();
                    // The name is stored now because the camera callback reads it back through
                    // getCheckOutTag to build the file path.
                    setPhotoName(SiteMaintenanceOverviewActivity.this,
                            getSiteName(SiteMaintenanceOverviewActivity.this)
                                    + "_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                                    + ".jpg");
                    accessShowCameraView(SiteMaintenanceOverviewActivity.this);
                }
            });
        } else {
            dialog = NotificationDialog.newInstance("confirmation_notification",
                    TextUtils2.getStringResource(this, StringResourceIds.alert_title_confirmation),
                    TextUtils2.getStringResource(this, StringResourceIds.text_confirm_check_out));

            NotificationDialog finalDialog = dialog;
            dialog.setListener(new NotificationDialog.ActionListener() {
                @Override
                public void onNegative(boolean isPositiveHighlighted) {
                    finalDialog.dismiss();
                }

                @Override
                public void onPositive(boolean isPositiveHighlighted) {
                    handleStage(SiteMaintenanceOverviewActivity.this, null);
                }
            });
        }

        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private int photoCount;

    /**
     * Starts a full sync of this ticket. When the callback's execute runs, the list is cleared,
     * the checkout layout shown, the loader asked to refresh and a message displayed.
     */
    private void syncTicketData() {
        MaintenanceSyncManager.createWithCallback(this, ticketId, realmHelper, new BaseProgressTask() {
            @Override
            public void execute() {
                SiteMaintenanceOverviewActivity.this.adapter.clearOverviews();
                SiteMaintenanceOverviewActivity.getCheckoutLayout(SiteMaintenanceOverviewActivity.this).setVisibility(View.VISIBLE);
                SiteMaintenanceOverviewActivity.getFormState(SiteMaintenanceOverviewActivity.this).refreshForms();
                UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this, "Sync data success.");
            }
        }).startFullSync(this);
    }

    // Helper & containers
    private LocationHelper dialog;

    // UI Controller
    private AnimatedExpandableListView expandableListView;
    private LinearLayout checkoutLayout;
    private LinearLayout contentLayout;

    /**
     * Marks the ticket done through update_tt_status.json with taskKey, taskType, ticketstatus_id
     * 10 and the structure version from the check-in config; a missing version is logged and left
     * out. On a parsed response, every local record of the ticket is removed, its alarm cancelled,
     * and a success dialog ends the activity with RESULT_OK.
     */
    private void submitOverview() {
        RequestParams requestParams = ApiClient.getDefaultParams(this);
        try {
            requestParams.put("structure_version", configJson.getJSONObject("config").getString("MAINTENANCE_STRUCTURE_VERSION"));
        } catch (JSONException e_1) {
            e_1.printStackTrace();
        }
        requestParams.put("taskKey", ticketId);
        requestParams.put("taskType", approvalLevel);
        requestParams.put("ticketstatus_id", 10);

        // Four workscopes send their name; standard maintenance sends none.
        if ("SITEOPERATORPOWERTOKEN".equals(workscope) || "ASSESSMENT".equals(workscope) || "LIGHTNINGCLAIM".equals(workscope) || "ETSAMAINTENANCE".equals(workscope)) {
            requestParams.put("workscope", workscope);
        }

        final LoadingResponseHandler loadingResponseHandler = new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                JSONObject responseJson = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, response);
                if (responseJson != null) {
                    // Removes the notification with id 1004.
                    if (SiteMaintenanceOverviewActivity.getBackStack(SiteMaintenanceOverviewActivity.this) != null) {
                        SiteMaintenanceOverviewActivity.getBackStack(SiteMaintenanceOverviewActivity.this).cancel(1004);
                    }

                    SiteMaintenanceOfflineData siteMaintenanceOfflineData = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                            .getRealm().where(SiteMaintenanceOfflineData.class)
                            .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                    if (siteMaintenanceOfflineData != null) {
                        // Each deletion runs in its own write transaction on the UI Realm.
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().beginTransaction();
                        siteMaintenanceOfflineData.deleteFromRealm();
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().commitTransaction();
                    }

                    TicketOfflineData ticketOfflineData = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                            .getRealm().where(TicketOfflineData.class)
                            .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                    if (ticketOfflineData != null) {
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().beginTransaction();
                        ticketOfflineData.deleteFromRealm();
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().commitTransaction();
                    }

                    // ETSA tickets also drop their ETSA offline record and set RESULT_OK.
                    if ("ETSAMAINTENANCE".equals(SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this))) {
                        ETSAOfflineTicket etsaOfflineTicket = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                                .getRealm().where(ETSAOfflineTicket.class)
                                .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                        if (etsaOfflineTicket != null) {
                            SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().beginTransaction();
                            etsaOfflineTicket.deleteFromRealm();
                            SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().commitTransaction();
                        }
                        ((BaseActivity) SiteMaintenanceOverviewActivity.this.getContext()).setResult(Activity.RESULT_OK);
                    }

                    // Working permit files and ticket configs are cleared next.
                    WorkingPermitHelper.deleteWorkingPermitFiles(SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this),
                            SiteMaintenanceOverviewActivity.getPhotoCount(SiteMaintenanceOverviewActivity.this));
                    MaintenanceConfig.clearConfigs(SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this),
                            SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this));

                    SiteMaintenanceAlarm alarm = SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this)
                            .getRealm().where(SiteMaintenanceAlarm.class)
                            .equalTo("ticketId", SiteMaintenanceOverviewActivity.getTicketId(SiteMaintenanceOverviewActivity.this)).findFirst();
                    // The scheduled alarm is cancelled and its record kept with status 2.
                    if (alarm != null) {
                        AlarmScheduler.cancelSiteMaintenanceAlarm(SiteMaintenanceOverviewActivity.this, alarm.getAlarmId());
                        SiteMaintenanceOverviewActivity.getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm()
                                .executeTransaction(realm -> alarm.setStatus((byte) 2));
                    }

                    // The dialog is not cancelable, so only OK closes it, which sets RESULT_OK and
                    // finishes.
                    new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                            .setTitle(R.string.alert_title_success)
                            .setMessage("Success, your ticket successfully submitted.")
                            .setCancelable(false).setPositiveButton(R.string.alert_button_ok, (dialog, which) -> {
                                dialog.dismiss();
                                SiteMaintenanceOverviewActivity.this.setResult(Activity.RESULT_OK);
                                SiteMaintenanceOverviewActivity.this.finish();
                            }).create().show();
                }
            }
        };

        // A null parsed response does nothing more here.
        ApiClient.getRequest("update_tt_status.json", requestParams, loadingResponseHandler);
    }

    /**
     * Makes the same decision as handleWorkStage.
     */
    private void handleWorkscope(String workscope) {
        if ("5-ONSITE".equals(workscope)) {
            showCheckOutConfirmation(workingPermitConfig.isNeedCheckOutPhoto());
        } else {
            checkOutPermit();
        }
    }

    /**
     * Yes of the upload confirmation in onItemsUploaded.
     */
    private void confirmSubmit(DialogInterface dlg, int which) {
        submitOverview();
    }

    /**
     * Runs the photo upload worker every 20 minutes, with this screen's structure version as
     * input. The unique name with KEEP leaves an already scheduled worker, and its old input, in
     * place.
     */
    private void schedulePhotoUploadWorker() {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                SiteMaintenancePhotoUploadWorker.class,
                20L, TimeUnit.MINUTES
        ).addTag("SiteMaintenancePhotoUploadSyncWorker").setInputData(new Data.Builder().putString("extra_structure_version", structureVersion).build()).build();
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("SiteMaintenancePhotoUploadSyncWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    private void removeRealmListener() {
        if (ticketResults != null) ticketResults.removeChangeListener(ticketListener);
    }

    /**
     * Cancels by tag, which covers the unique work scheduled above.
     */
    private void cancelPhotoUploadWorker() {
        WorkManager.getInstance(this).cancelAllWorkByTag("SiteMaintenancePhotoUploadSyncWorker");
    }

    /**
     * Shrinks a photo so neither side exceeds 1080 pixels, and reports whether the file is ready.
     * A missing file gives false. An image up to 1080 on both sides is left as it is and gives
     * true. A larger one is saved at JPEG quality 50 to an IMGPRESERVING_PSV file, the original is
     * overwritten with a scaled copy at quality 50, and EXIF attributes are copied between the two
     * paths. IO errors or an undecodable image give false.
     */
    private boolean compressPhoto(String imagePath) {
        String path = StorageDirs.getMaintenanceDir(this) + "/IMGPRESERVING_PSV";

        // Falls back to the default directory when the maintenance directory path is not valid.
        if (!FileUtils.isValidPath(path)) {
            path = StorageDirs.defaultDir + "/IMGPRESERVING_PSV";
        }

        boolean isCompressed = false;
        if (new File(imagePath).exists()) {
            // decodeFile returns null for unreadable data; the NullPointerException that follows
            // is caught and gives false.
            Bitmap bmSource = BitmapFactory.decodeFile(imagePath);

            try {
                if (bmSource.getHeight() <= 1080 && bmSource.getWidth() <= 1080) {
                    isCompressed = true;
                } else {
                    // Both streams open before writing, and opening the second empties the
                    // original file. The bitmap is already in memory, so its pixels are not lost.
                    try (FileOutputStream fosFullRes = new FileOutputStream(path);
                         FileOutputStream filePathStream = new FileOutputStream(imagePath)) {

                    bmSource.compress(Bitmap.CompressFormat.JPEG, 50, fosFullRes);
                    int newWidth = 1080;
                    int newHeight = 1080;
                    // The longer side becomes 1080 and the other keeps the aspect ratio: 4000x3000
                    // gives a factor of about 3.7 and a size of 1080x810, and 3000x4000 gives
                    // 810x1080.
                    if (bmSource.getWidth() > bmSource.getHeight()) {
                        float faktor = (float) bmSource.getWidth() / newWidth;
                        newHeight = (int) ((bmSource.getHeight()) / faktor);
                    } else {
                        float faktor = (float) bmSource.getHeight() / newHeight;
                        newWidth = (int) ((bmSource.getWidth()) / faktor);
                    }
                    Bitmap bmCompress = Bitmap.createScaledBitmap(bmSource, newWidth, newHeight, true);
                    bmCompress.compress(Bitmap.CompressFormat.JPEG, 50, filePathStream);
                    }

                    // Runs after both streams close, so the files are complete before their
                    // attributes are copied.
                    AlertUtils.copyExifAttributes(imagePath, path);
                    isCompressed = true;
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
        return isCompressed;
    }

    /**
     * Starts cell monitoring, creating the listener once and reusing it afterwards. Each cell
     * report rebuilds cgi; for example, MNC 10, CID 4321, CELLID 56789 and RNC 12 give
     * "10-4321-56789-12". It then clears cgiSite and takes the first entry of cgiSites whose CGI
     * matches. Signal strength updates go into rssi. After listening starts, a location older than
     * 30 minutes is refreshed.
     */
    private void startCellTracking() {
        if (cellLocationListener == null) {
            cellLocationListener = new TelephonyStateListener(this,
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE),
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)) {

                @Override
                public void onCallState(int ind) {
                }

                @Override
                public void onCellInfo(String MCC, String MNC, String CID, int LAC, int CELLID, int RNC, int NODEBID) {
                    SiteMaintenanceOverviewActivity.setCgi(SiteMaintenanceOverviewActivity.this,
                            MNC + "-" + CID + "-" + CELLID + "-" + RNC);
                    // Cleared first so that a cell not in the list leaves no old site behind.
                    SiteMaintenanceOverviewActivity.setCgiSite(SiteMaintenanceOverviewActivity.this, null);

                    if (SiteMaintenanceOverviewActivity.getSites(SiteMaintenanceOverviewActivity.this).size() > 0) {
                        for (int i = 0; i < SiteMaintenanceOverviewActivity.getSites(SiteMaintenanceOverviewActivity.this).size(); i++) {
                            CGISite site = (CGISite) SiteMaintenanceOverviewActivity.getSites(SiteMaintenanceOverviewActivity.this).get(i);

                            if (SiteMaintenanceOverviewActivity.this.cgi.equals(site.getSiteCGI())) {
                                SiteMaintenanceOverviewActivity.setCgiSite(SiteMaintenanceOverviewActivity.this, site);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onCellInfos(List<CellInfo> cellInfos) {
                }

                @Override
                public void onDataConnectionState(String string) {
                }

                @Override
                public void onServiceState(String carrierName, String countryCode) {
                }

                @Override
                public void onSignalStrength(float signalStrength) {
                    SiteMaintenanceOverviewActivity.setUserName(SiteMaintenanceOverviewActivity.this, String.valueOf(signalStrength));
                }

                @Override
                public void onDataActivityName(String string) {
                }
            };
        }

        cellLocationListener.startListening();
        refreshStaleLocation();
    }

    /**
     * Drops the fix and restarts GPS when the last accepted fix is at least 30 minutes old: 31
     * minutes restarts, 10 minutes does nothing. Before any fix, lastLocationTime is 0 and the
     * check is skipped.
     */
    private void refreshStaleLocation() {
        // if not yet acquire
        if (lastLocationTime == 0L) {
            return;
        }

        Calendar calendario = Calendar.getInstance(Locale.getDefault());
        DateChecker nowDateChecker = new DateChecker(calendario);
        DateChecker prevDateChecker = new DateChecker(lastLocationTime);

        if (DeviceUtils.getTimeDifference(prevDateChecker, nowDateChecker, TimeUnit.MINUTES) >= 30L) {
            location = null;
            requestGpsLocation();
        }
    }

    static LocationHelper getDialog(SiteMaintenanceOverviewActivity activity) {
        return activity.locationHelper;
    }

    /**
     * Adds this ticket's number to the pending-photo set, starting from an empty set when none is
     * stored.
     */
    private void savePhotoUploadState() {
        Set<String> set = PrefsHelper.getStringSet(this, "pref_key_last_sitemaintenance_photo_upload_state", new HashSet<>());
        set.add(ttNumber);
        PrefsHelper.putStringSet(this, "pref_key_last_sitemaintenance_photo_upload_state", set);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    static SiteMaintenanceOverviewAdapter2 getAdapter(SiteMaintenanceOverviewActivity activity) {
        return activity.adapter;
    }

    static CardView getHeaderCard(SiteMaintenanceOverviewActivity activity) {
        return activity.headerCard;
    }

    // The check-in data allows submitting when its "allowed_submit" flag is "1"
    private boolean isSubmitAllowed() {
        SiteMaintenanceOfflineData data = realmHelper.getRealm()
                .where(SiteMaintenanceOfflineData.class).equalTo("ticketId", ticketId).findFirst();
        // Missing data, empty text, the text "null" and unparsable JSON all give false. The value
        // is compared through toString, so both the number 1 and the string "1" allow submitting.
        if (data != null) {
            String jsonCheckin = data.getJsonCheckin();
            if (jsonCheckin != null && !jsonCheckin.isEmpty() && !jsonCheckin.equalsIgnoreCase("null")) {
                try {
                    JSONObject object = new JSONObject(jsonCheckin);
                    if (object.has("allowed_submit") && object.get("allowed_submit").toString().equals("1")) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private void showError(Exception exception) {
        UiUtils.showInfoMessage(this, exception.getMessage());
    }

    static LinearLayout getContentLayout(SiteMaintenanceOverviewActivity activity) {
        return activity.contentLayout;
    }

    static TextView getGpsStatusText(SiteMaintenanceOverviewActivity activity) {
        return activity.gpsStatusText;
    }

    /**
     * Entry point of Submit. After an unfinished photo upload, the user chooses: Yes re-queues
     * only images not yet synchronized, No re-queues all of them. Otherwise every image is queued.
     */
    private void startSubmit() {
        if (isPhotoUploadPending()) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_confirmation_title)
                    .setMessage(R.string.system_detected_last_maintenance_photo_failed_upload)
                    .setPositiveButton(R.string.alert_button_yes, (dialogInterface, which) -> reloadFormValues(true))
                    .setNegativeButton(R.string.alert_button_no, (dialogInterface, which) -> reloadFormValues(false))
                    .show();
        } else {
            reloadFormValues(false);
        }
    }

    private static void dismissAlert(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    static LinearLayout.LayoutParams getContainerLayoutParams(SiteMaintenanceOverviewActivity activity) {
        return activity.containerLayoutParams;
    }

    /**
     * Leaves camera mode: pauses the camera, restores the non-fullscreen window and shows the app
     * bar and bottom bar again. cameraFragment must exist.
     */
    private void closeCamera() {
        cameraFragment.pauseCamera();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        cameraContainer.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the Realm lambda in createPrepaidForms.
     */
    private static void deleteResults(RealmResults results, Realm realm) {
        results.deleteAllFromRealm();
    }

    static AnimatedExpandableListView getExpandableListView(SiteMaintenanceOverviewActivity activity) {
        return activity.expandableListView;
    }

    private static void deleteAllResults(RealmResults results, Realm realm) {
        results.deleteAllFromRealm();
    }

    static LinearLayout getCheckoutLayout(SiteMaintenanceOverviewActivity activity) {
        return activity.checkoutLayout;
    }
    private ViewPager viewPager;
    private boolean ticketOnline;

    /**
     * Fills the overview's meter id, voucher count and total nominal into the three matching
     * fields; token holds the voucher count. Values of other fields are left unchanged.
     */
    private static void setSiteOperatorValues(String idPelanggan, int token, long nominal, MaintenanceFormValue value) {
        if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_idpelangganpln")) {
            value.setValue(idPelanggan);
        } else if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_tokenpln")) {
            value.setValue(String.valueOf(token));
        } else if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_nominaltoken")) {
            value.setValue(String.valueOf(nominal));
        }
    }
    private int ticketTypeValue;
    private boolean fromSchedule = false;
    /**
     * Creates the first overview of a form, and its value rows, synchronously on the calling
     * thread. It returns a Task that is already complete, or failed with the exception when
     * anything throws; rows written before a failure remain.
     */
    private static Task<Void> createMaintenanceForm(RealmHelper  realmHelper, FormOverview formOverview, String structureVersion) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            // Next local (non-collaboration) overview id is the current maximum plus one
            Number id = realmHelper.getRealm().h1(MaintenanceOverview.class).u("isCollaboration", Boolean.FALSE).Y("id");
            // With 41 returned, the new overview gets 42; a null result gives 1. The same number
            // is used as formId.
            int currentIdNum = (id == null) ? 1 : id.intValue() + 1;
            MaintenanceOverview maintenanceOverview = new MaintenanceOverview();
            maintenanceOverview.setId(currentIdNum);
            maintenanceOverview.setTicketId(formOverview.getTicketId());
            maintenanceOverview.setMaintenanceformId(formOverview.getMaintenanceFormId());
            maintenanceOverview.setFormId(currentIdNum);
            maintenanceOverview.setCollaboration(false);
            maintenanceOverview.setFormCode(formOverview.getMaintenanceFormCode());
            maintenanceOverview.setFormName(formOverview.getMaintenanceFormName());
            maintenanceOverview.setSiteCode("");
            maintenanceOverview.setSiteName("");
            // The first overview's label is the form code with "-01" appended.
            maintenanceOverview.setFormLabel(formOverview.getMaintenanceFormCode() + "-01");
            maintenanceOverview.setBarcodeNumber("");
            MaintenanceForm maintenanceForm = realmHelper.getRealm().h1(MaintenanceForm.class).w("id", formOverview.getMaintenanceFormId()).D();
            if (maintenanceForm != null) {
                String formGroups = maintenanceForm.getFormGroups();
                if (formGroups != null) {
                    maintenanceOverview.setSelectedFormGroup(formGroups);
                }
            }
            // Hash id taken from the hash of the current millisecond time as text.
            maintenanceOverview.setHashId(("" + System.currentTimeMillis()).hashCode());
            realmHelper.getRealm().v0(realm -> {
                SiteMaintenanceOverviewActivity.saveOverview(maintenanceOverview, realm);
            });
            // Fields are walked in PRIMARY_SORT_FIELD order, which the collection checks below
            // depend on to meet a collection field before its children.
            RealmResults<MaintenanceFormField> results = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", maintenanceOverview.getTicketId()).w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                    .B().sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);
            // Fields inside a collection are skipped; v2 structures match children by form order prefix
            if (structureVersion != null && structureVersion.equals("v2")) {
                // For v2, a field counts as a child when its parent equals the last collection's
                // formOrder or starts with it plus a dot. With formOrder "3", parents "3" and
                // "3.1" are skipped, while "30" is kept.
                String str = null;
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getType().equals("collection")) {
                        str = results.get(i).getFormOrder();
                    }
                    if (str == null || !(results.get(i).getParent().equals(str) || results.get(i).getParent().startsWith(str + "."))) {
                        MaintenanceFormValue value = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .w("maintenanceformId", results.get(i).getMaintenanceformId())
                                .w("formId", maintenanceOverview.getFormId())
                                .y("fieldId", results.get(i).getId())
                                .D();
                        // An existing value for the field is reused so its content survives;
                        // otherwise a new one is built from the field definition.
                        if (value == null) {
                            value = new MaintenanceFormValue();
                            value.setTicketId(maintenanceOverview.getTicketId());
                            value.setCollaboration(false);
                            value.setMaintenanceformId(results.get(i).getMaintenanceformId());
                            value.setFormId(maintenanceOverview.getFormId());
                            value.setFieldId(results.get(i).getId());
                            value.setFieldName(results.get(i).getField());
                            value.setFieldType(results.get(i).getType());
                            value.setFieldUI(results.get(i).getUiType());
                            value.setPhysicalGroup(results.get(i).getPhysicalGroup());
                        }
                        // The field's default is applied only when no value is set.
                        if (value.getValue() == null) {
                            value.setValue(results.get(i).getDefaultValue());
                        }
                        // Each value is saved in its own transaction.
                        realmHelper.getRealm().beginTransaction();
                        realmHelper.getRealm().W(value);
                        realmHelper.getRealm().l();
                    }
                }
            } else {
                // Other versions skip only fields whose parent equals the last collection field's
                // id.
                String collectionId = null;
                for (int j = 0; j < results.size(); j++) {
                    if (results.get(j).getType().equals("collection")) {
                        collectionId = results.get(j).getId();
                    }
                    if (!results.get(j).getParent().equals(collectionId)) {
                        MaintenanceFormValue value2 = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .w("maintenanceformId", results.get(j).getMaintenanceformId())
                                .w("formId", maintenanceOverview.getFormId())
                                .y("fieldId", results.get(j).getId())
                                .D();
                        if (value2 == null) {
                            value2 = new MaintenanceFormValue();
                            value2.setTicketId(maintenanceOverview.getTicketId());
                            value2.setCollaboration(false);
                            value2.setMaintenanceformId(results.get(j).getMaintenanceformId());
                            value2.setFormId(maintenanceOverview.getFormId());
                            value2.setFieldId(results.get(j).getId());
                            value2.setFieldName(results.get(j).getField());
                            value2.setFieldType(results.get(j).getType());
                            value2.setFieldUI(results.get(j).getUiType());
                        }
                        if (value2.getValue() == null) {
                            value2.setValue(results.get(j).getDefaultValue());
                        }
                        realmHelper.getRealm().beginTransaction();
                        realmHelper.getRealm().W(value2);
                        realmHelper.getRealm().l();
                    }
                }
            }
            source.setResult(null);
        } catch (Exception e2) {
            e2.printStackTrace();
            source.setException(e2);
        }
        return source.getTask();
    }

    /**
     * Sends the closed corrective findings one at a time, moving to index + 1 only after the
     * server returns result true. With two items the chain runs 0, 1, then 2, which is past the
     * end and asks whether to go on to check-out; Yes restarts the submission through
     * onCheckOutConfirmed. An empty list returns at once without closing any dialog.
     */
    private void uploadCorrectiveItem(int index) {
        if (correctiveItems.size() == 0) {
            return;
        }
        if (index >= correctiveItems.size()) {
            // Closes progressDialog, not progressDialog9, and drops the keep-screen-on flag.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            new AlertDialog.Builder(this).setTitle(StringResourceIds.alert_title_information).setCancelable(false)
                .setMessage(StringResourceIds.text_confirmation_item_uploaded_successfully)
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                    onCheckOutConfirmed(dialog, which);
                }).setNegativeButton(StringResourceIds.alert_button_no, (dialog1, which1) -> {
                    dialog1.dismiss();
                }).show();
        } else {
            CorrectiveItem correctiveItem = correctiveItems.get(index);
            // The item's ticket form data is looked up by its formId; when none is found, the
            // chain stops here with nothing shown.
            RealmResults<RMTicketFormData> results = realmHelper.getRealm().h1(RMTicketFormData.class)
                    .y("formId", correctiveItem.getFormId())
                    .B();
            if (results.isValid() && results.size() > 0) {
                ArrayList<RMTicketFormData> rmTicketFormData = new ArrayList<>(realmHelper.getRealm().O(results));
                // Posts the form data built by TicketFormHelper to new_correctiveticket.json.
                ApiClient.getRequest("new_correctiveticket.json",
                        TicketFormHelper.buildTicketFormParams(getContext(), rmTicketFormData),
                        new LoadingResponseHandler(getHost()) {
                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                UiUtils.showAlertDialog(SiteMaintenanceOverviewActivity.this.getContext(), throwable.getMessage(), "Fail when submit corrective form, please try again..");
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                JSONObject responseJson = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(bytes));
                                if (responseJson != null && responseJson.has("result")) {
                                    try {
                                        // Only result true marks the item uploaded and moves on;
                                        // false shows a message and stops.
                                        if (responseJson.getBoolean("result")) {
                                            getRealmHelper(SiteMaintenanceOverviewActivity.this).getRealm().v0(realm -> {
                                                saveCorrectiveItem(correctiveItem, realm);
                                            });
                                            updateFormProgress(SiteMaintenanceOverviewActivity.this, index + 1);
                                        } else {
                                            UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this.getContext(), "Fail when submit corrective form, please try again..");
                                        }
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }

                            private static void saveCorrectiveItem(CorrectiveItem correctiveItem2, Realm realm) {
                                correctiveItem2.setUploaded(true);
                                realm.X(correctiveItem2);
                            }
                        });
            }
        }
    }

    static ViewPager getPager(SiteMaintenanceOverviewActivity activity) {
        return activity.viewPager;
    }

    /**
     * Creates the first overview only when the overview results for this ticket and form are
     * empty. The progress dialog closes and the counts refresh when the task completes.
     */
    private void createFormIfMissing(FormOverview formOverview) {
        if (realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).w("maintenanceformId", formOverview.getMaintenanceFormId()).B().isEmpty()) {
            ProgressDialog prepareCheckout = UiUtils.createProgressDialogRes(this, StringResourceIds.text_creating_form);
            // getStructureVersion() lazily reads the version from configJson while the field is
            // still null.
            createMaintenanceForm(realmHelper, formOverview, getStructureVersion()).addOnCompleteListener(this, (task) -> {
                handleCheckoutResult(prepareCheckout, task);
            });
        }
    }

    /**
     * Fills one voucher's token and nominal into the matching fields of its collection row.
     */
    private static void fillVoucherValues(PrepaidVoucher voucher, MaintenanceFormValue value) {
        if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_tokenpln")) {
            value.setValue(voucher.getToken());
        } else if (value.getFieldName() != null && value.getFieldName().equals("siteoperatorpowertoken_form01_nominaltoken")) {
            value.setValue(String.valueOf(voucher.getNominal()));
        }
    }

    /** The check-in went through (FormSubmitHandler): the ticket is online and the form content goes on. */
    void submitCheckedIn(Realm r, int photoId, boolean checked, JSONArray content) {
        // Setting ticketOnline first makes submitCheckin take its posting branch.
        ticketOnline = true;
        submitCheckin(r, photoId, checked, content, true);
    }

    /**
     * Sends the form content. When the ticket is not yet online, it first checks in at
     * sitemaintenance_checkin.json with the stored check-in time, cgi and rssi, and hands the rest
     * to FormSubmitHandler. When online and checked is true, it posts the content with the offline
     * ticket's update stamps, then starts the pictures, or the files when no pictures are queued.
     * checked false shows the incomplete-input alert. photoId is the image count from
     * buildFormsJson and becomes the upload total.
     */
    private void submitCheckin(Realm r, final int photoId, boolean checked, JSONArray content, final boolean checkedIn) {
        JSONArray jSONArray = new JSONArray();
        // Lists the queued pictures' names and values; entries without a field name get an empty
        // object.
        for (int i = 0; i < pictureUploads.size(); i++) {
            AbstractPictureUpload upload = pictureUploads.get(i);
            JSONObject json = new JSONObject();
            if (upload != null) {
                try {
                    String fieldName = upload.fieldName;
                    if (fieldName != null) {
                        json.put("fieldName", fieldName);
                    }
                    if (upload.fieldName != null) {
                        json.put("fieldValue", upload.fieldValue);
                    }
                    jSONArray.put(json);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (!ticketOnline) {
            CheckinHistory checkinHistory = r.h1(CheckinHistory.class).y("ticketId", String.valueOf(ticketId)).D();
            RequestParams requestParams = ApiClient.buildCommonParams(this);
            if (checkinHistory != null) {
                // The check-in time is stored in milliseconds and sent in seconds.
                requestParams.put("checkintime", checkinHistory.getTimeStamp() / 1000L);
            }
            requestParams.put("ticket_id", ticketId);
            requestParams.put("cgi", cgi);
            requestParams.put("rssi", rssi);
            ApiClient.getRequest("sitemaintenance_checkin.json", requestParams, new FormSubmitHandler(this, this, checkedIn, r, content, checked, photoId));
        } else {
            RequestParams requestParams2 = ApiClient.buildCommonParams(this);
            requestParams2.put("ticket_id", ticketId);
            requestParams2.put("maintenanceform_data", content.toString());
            requestParams2.put("structure_version", structureVersion);
            TicketOfflineData ticket = r.h1(TicketOfflineData.class).w("ticketId", ticketId).D();
            if (ticket != null) {
                requestParams2.put("startUpdate", ticket.getInitialUpdate());
                requestParams2.put("lastUpdate", ticket.getLastUpdate());
            }
            if (checked) {
                String str = workscope;
                String url = "post_maintenance_result_base.json";
                // Four workscopes post to form_result_base.json with a workscope parameter; all
                // others use post_maintenance_result_base.json.
                if (str != null && (str.equals("ASSESSMENT") || workscope.equals("SITEOPERATORPOWERTOKEN") || workscope.equals("LIGHTNINGCLAIM") || workscope.equals("ETSAMAINTENANCE"))) {
                    requestParams2.put("workscope", workscope);
                    url = "form_result_base.json";
                }
                ApiClient.getRequest(url, requestParams2, new LoadingResponseHandler(this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        JSONObject responseJson = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(bytes));
                        // Any parsed response with a result key continues the chain, whatever the
                        // key's value.
                        if (responseJson != null && responseJson.has("result")) {
                            int size = getPictureUploads(SiteMaintenanceOverviewActivity.this).size();
                            if (size > 0) {
                                updateFormAt(SiteMaintenanceOverviewActivity.this, 0, photoId);
                            } else {
                                uploadFileAt(SiteMaintenanceOverviewActivity.this, 0, null, photoId);
                            }
                        }
                    }
                });
                return;
            }
            // checked is false when no form group had an overview to send.
            runOnUiThread(this::showIncompleteInputAlert);
        }
    }

    static MaintenanceFormSync getFormState(SiteMaintenanceOverviewActivity activity) {
        return activity.formState;
    }

    /**
     * Final gate before the after-photo screen. The check-in must still be valid unless
     * BYPASS_CHECKIN is "true" in any case, so "1" does not bypass. The timeout is in seconds:
     * with 3600, a check-in 50 minutes old passes and one 70 minutes old is refused, and 0 or less
     * means no limit. A missing check-in record is refused unless bypassed.
     */
    private void finishCheckout() {
        removeUploadState();
        String bypassConfig = MaintenanceConfig.getValue(this.realmHelper, "BYPASS_CHECKIN", this.ticketId);
        boolean bypassCheckin = bypassConfig != null ? Boolean.parseBoolean(bypassConfig) : false;
        CheckinHistory checkinHistory = this.realmHelper.getRealm().h1(CheckinHistory.class).y("ticketId", String.valueOf(this.ticketId)).D();
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long checkinTimeout = getCheckinTimeout() * 1000L;
        // A missing or expired check-in blocks the checkout unless bypassed by config
        if (bypassCheckin || (checkinHistory != null && (checkinTimeout <= 0 || currentTimeMillis - checkinHistory.getTimeStamp() <= checkinTimeout))) {
            // Without a fix, only a wait-for-GPS snackbar appears.
            if (this.location != null) {
                // These workscopes confirm and validate here instead of opening the before/after
                // screen.
                if ("ASSESSMENT".equals(this.workscope) || "SITEOPERATORPOWERTOKEN".equals(this.workscope) || "LIGHTNINGCLAIM".equals(this.workscope)) {
                    new AlertDialog.Builder(this).setTitle(StringResourceIds.alert_title_confirmation)
                            .setMessage(StringResourceIds.message_confirm_upload_form_data).setCancelable(false)
                            .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                                startValidation(dialog, which);
                            }).setNegativeButton(StringResourceIds.alert_button_no,
                            (dialog1, which1) -> {
                                dialog1.dismiss();
                            }).show();
                    return;
                }
                Intent intent = new Intent(this, SiteMaintenanceBeforeAfter.class);
                // Adds to the launching intent's own extras bundle, which must exist.
                Bundle extras = getIntent().getExtras();
                extras.putBoolean("isAfterPhoto", true);
                extras.putBoolean("isSubmitted", true);
                extras.putBoolean("isTicketOnline", ticketOnline);
                extras.putString("ttNumber", ttNumber);
                extras.putString("siteId", siteId);
                extras.putDouble("latitude", location.getLatitude());
                extras.putDouble("longitude", location.getLongitude());
                extras.putBoolean("fromSiteMaintenanceSchedule", fromSchedule);
                intent.putExtras(extras);
                // Uses request code 4.
                startActivityForResult(intent, 4);
                return;
            }
            if (toolbar != null) {
                showSnackbar(toolbar, getString(StringResourceIds.text_please_wait_for_gps));
                return;
            }
            return;
        }
        UiUtils.showInfoMessageRes(this, StringResourceIds.message_error_please_checkin_again);
    }

    private static void closeRealmOnSuccess(RealmResults results, Realm realm) {
        results.e();
    }

    /**
     * Rebuilds the submission data. It clears the pending-photo mark and both queues, then builds
     * the form JSON on a single background thread with its own Realm and passes the result to
     * onFormDataBuilt on the UI thread. z is checkImageStatus: true skips images already
     * synchronized. With a null adapter, nothing more happens after the queues are cleared.
     */
    private void reloadFormValues(boolean z) {
        removeUploadState();
        pictureUploads.clear();
        fileUploads.clear();
        if (adapter != null) {
            ValueHolder<Boolean> hasEmpty = new ValueHolder.Simple<>(Boolean.FALSE);
            ValueHolder<Integer> count = new ValueHolder.Simple<>(0);
            showCount(StringResourceIds.info_please_wait);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                buildFormDataInBackground(z, count, hasEmpty);
            });
            // shutdown lets the queued task finish and then ends the thread.
            executor.shutdown();
        }
    }

    static NotificationManagerCompat getBackStack(SiteMaintenanceOverviewActivity activity) {
        return activity.backStack;
    }

    /**
     * Copies each entry of the config's "picklist" object into preferences under its own key, as a
     * string. A JSON error stops at that key, and the keys already copied are kept.
     */
    private void applyPicklists() {
        JSONObject json = this.configJson;
        if (json != null && json.has("picklist")) {
            try {
                JSONObject picklists = this.configJson.getJSONObject("picklist");
                Iterator<String> iterator = picklists.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    PrefsHelper.putString(this, key, picklists.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeRealmSilently(RealmResults<?> results, Realm realm) {
        results.e();
    }
    private int pendingCount2;
    private String siteName2;

    private final ArrayList<String> checklistNames = new ArrayList<>();

    /**
     * Uploads the queued picture at pos and continues the chain from its callbacks; a pos past the
     * queue does nothing. The file comes from the maintenance directory or the legacy directory,
     * and a file that cannot be read or decoded is skipped. Images larger than 1080 on a side are
     * compressed before sending. Success marks the matching values synchronized and moves on;
     * failure offers to resume at the same pos.
     */
    private void uploadPicture(final int pos, final int size) {
        // When progressDialog9 is not showing, the shared progressDialog is shown with a wait
        // message.
        if (progressDialog9 == null || progressDialog9.isShowing() == false) {
            handlePhotoUpload(d27 -> showPleaseWait(d27));
        }
        // The screen stays on from the first picture until the chain fails or ends.
        if (pos == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        PictureUpload pictureUpload = this.pictureUploads.size() > pos ? this.pictureUploads.get(pos) : null;
        if (pictureUpload != null) {
            SiteMaintenanceOverviewActivity t = this;
            handlePhotoUpload(d27 -> t.setPictureUploadProgress(pos, size, d27));
            final RequestParams params = ApiClient.buildCommonParams(this);
            params.put("ticket_id", this.ticketId);
            params.put("maintenanceform_id", pictureUpload.maintenanceFormId);
            params.put("maintenanceform_hash", pictureUpload.group);
            params.put("collection_id", pictureUpload.collectionId);
            params.put("collection_field_id", pictureUpload.fieldParent);
            params.put("field_id", pictureUpload.fieldId);
            String url;
            try {
                File image = new File(StorageDirs.getMaintenanceDir(this) + "/" + pictureUpload.fieldValue);
                if (!image.exists()) {
                    // Fall back to the legacy storage directory
                    File legacy = new File(StorageDirs.legacyMaintenanceDir + "/" + pictureUpload.fieldValue);
                    image = legacy;
                }
                byte[] binArray = com.google.common.io.Files.toByteArray(image);
                // Encoding the bytes and decoding them back lets the bitmap decode check that the
                // file is an image. A null bitmap means it is not, and the chain moves on without
                // uploading it.
                String encodedImage = Base64.encodeToString(binArray, Base64.NO_WRAP);
                byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);
                Bitmap newBmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                if (newBmp == null) {
                    uploadNextFile(pos, pictureUpload, size);
                    return;
                }
                if (newBmp.getWidth() > 1080 || newBmp.getHeight() > 1080) {
                    // A null result leaves field_value out.
                    String b64 = AlertUtils.compressBitmapToBase64(this, newBmp);
                    if (b64 != null) {
                        params.put("field_value", b64);
                    }
                } else {
                    params.put("field_value", encodedImage);
                }

                params.put("structure_version", this.structureVersion);
                if (this.workscope != null && (this.workscope.equals("ASSESSMENT") || this.workscope.equals("SITEOPERATORPOWERTOKEN") || this.workscope.equals("LIGHTNINGCLAIM"))) {
                    url = "form_result_image.json";
                    params.put("workscope", this.workscope);
                } else {
                    url = "post_maintenance_result_image.json";
                }
            } catch (FileNotFoundException f) {
                uploadNextFile(pos, pictureUpload, size);
                return;
            } catch (IOException ex) {
                handlePhotoUpload(DialogInterface::dismiss);
                ex.printStackTrace();
                new AlertDialog.Builder(this).setTitle(StringResourceIds.alert_title_error)
                        .setMessage(getString(StringResourceIds.text_picture_to_upload_is_cannot_be_processed, pictureUpload.checksum))
                        .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> dialog.dismiss()).setCancelable(false).show();
                return;
            }
            ApiClient.getRequest(url, params, new LoadingResponseHandler(null) {
                private void uploadFileOnUiThread(int pos, PictureUpload pictureUpload, int size) {
                    SiteMaintenanceOverviewActivity.uploadFileAt(SiteMaintenanceOverviewActivity.this, pos, pictureUpload, size);
                }

                private void markSynchronized(List<MaintenanceFormValue> items, Realm realm) {
                    for (MaintenanceFormValue item : items) {
                        item.setSynchronized(true);
                    }
                }

                private void saveSyncedValues(PictureUpload pictureUpload, int pos, int size) {
                    final MaintenanceFormValue value = pictureUpload.getValue();
                    Realm realm = Realm.L0();
                    final List<MaintenanceFormValue> values = realm.h1(MaintenanceFormValue.class)
                            .w("ticketId", value.getTicketId())
                            .w("maintenanceformId", value.getMaintenanceformId())
                            .y("fieldId", value.getFieldId())
                            .w("collectionId", value.getCollectionId()).B();
                    // The values found by ticket, form, field and collection id are marked
                    // synchronized, and the Realm is closed before the chain continues on the UI
                    // thread.
                    realm.v0(r1 -> markSynchronized(values, r1));
                    realm.close();
                    SiteMaintenanceOverviewActivity.this.runOnUiThread(() -> uploadFileOnUiThread(pos, pictureUpload, size));
                }

                private void handleFailure(Throwable error) {
                    // Restarts location tracking with the next strategy.
                    SiteMaintenanceOverviewActivity.accessRefreshLocationState(SiteMaintenanceOverviewActivity.this);
                    if (error != null) {
                        error.printStackTrace();
                    }
                    SiteMaintenanceOverviewActivity.accessHandlePhotoUpload(SiteMaintenanceOverviewActivity.this, d -> d.dismiss());
                    new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                            .setTitle(StringResourceIds.alert_title_error)
                            .setMessage(SiteMaintenanceOverviewActivity.this.getString(StringResourceIds.text_upload_picture_failed_resume_upload, pictureUpload.checksum))
                            .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> resumeUpload(pos, size, dialog, which))
                            .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) -> dismissDialog(dialog, which))
                            .setCancelable(false).show();
                }

                private void resumeUpload(int pos, int size, DialogInterface dialog, int which) {
                    // Resume retries the same picture with the same total.
                    SiteMaintenanceOverviewActivity.updateFormAt(SiteMaintenanceOverviewActivity.this, pos, size);
                }

                private static void dismissDialog(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // The base handler runs first, then the keep-screen-on flag is dropped.
                    super.onFailure(statusCode, headers, responseBody, error);
                    SiteMaintenanceOverviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    handleFailure(error);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject output = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(responseBody));
                    // The synchronized marks are written off the UI thread; a response without
                    // result counts as a failure.
                    if (output != null && output.has("result")) {
                        Executors.newCachedThreadPool().execute(() -> saveSyncedValues(pictureUpload, pos, size));
                    } else {
                        handleFailure(null);
                    }
                }
            });
        }
    }

    static ArrayList getPictureUploads(SiteMaintenanceOverviewActivity activity) {
        return activity.pictureUploads;
    }

    /**
     * Ends the work permit part. An online ticket, or one whose permit files are all uploaded,
     * goes to finishCheckout when approval is required, and otherwise to a success dialog that
     * finishes the activity. In all other cases the permit is first switched to offline status,
     * with the same outcome on success and an error message on failure.
     */
    private void checkOutPermit() {
        if (this.ticketOnline || WorkingPermitHelper.allFilesUploaded(this.realmHelper, this.pendingCount2)) {
            if (approvalRequired) {
                finishCheckout();
            } else {
                Dialog d = new AlertDialog.Builder(this)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage(StringResourceIds.check_out_permit_successful_message)
                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                        .create();
                d.setOnDismissListener(d1 -> finishOnDismiss(d1));
                d.show();
            }
        } else {
            WorkingPermitHelper.toggleOfflineStatus(this, realmHelper, pendingCount2)
                    .addOnSuccessListener(this, r -> onCheckoutPermitResult(r))
                    .addOnFailureListener(this, e -> showError(e));
        }
    }

    private static void closeRealm(RealmResults results, Realm r) {
        results.e();
    }

    /**
     * Runs the permit check-out at stage "5-ONSITE" with siteId plus siteName2 as the site text
     * and the photo path as signature. A path shows the uploading message, and null shows the wait
     * message. handleCheckoutResult then closes progressDialog9 and refreshes the list.
     */
    private void submitForm(String signature) {
        if (signature != null) {
            showCount(StringResourceIds.text_uploading);
        } else {
            showCount(StringResourceIds.text_please_wait);
        }
        WorkingPermitHelper.checkOut(this, pendingCount2, workscope, location, "5-ONSITE", siteId + " " + siteName2, signature, this.ticketOnline)
                .addOnCompleteListener(this, l -> handleCheckoutResult(progressDialog9, l));
    }

    /**
     * Returns progressDialog9, not the progressDialog managed by the instance method
     * getProgressDialog().
     */
    static ProgressDialog getProgressDialog(SiteMaintenanceOverviewActivity activity) {
        return activity.progressDialog9;
    }

    /**
     * Queries corrective items with isClosed true, isUploaded false and isCorrectiveFinding true
     * for the current user and ticket. Any found start the corrective upload chain. Otherwise the
     * progress dialog closes and the screen may sleep again; an ASSESSMENT with assessment data
     * then shows its score dialog, while everything else goes to checkOutPermit.
     */
    private void checkCorrectiveItems() {
        final RealmQuery query = realmHelper.getRealm().h1(CorrectiveItem.class)
                .w("roleId", SessionHolder.getCurrentUser().roleId)
                .y("userId", SessionHolder.getCurrentUser().userId)
                .w("ticketId", this.ticketId)
                .y("ticketNumber", this.ttNumber)
                .u("isClosed", true)
                .u("isUploaded", false)
                .u("isCorrectiveFinding", true);
        RealmResults items = query.B();
        if (items != null && items.size() > 0) {
            this.correctiveItems = new ArrayList<>(realmHelper.getRealm().O(items));
            uploadCorrectiveItem(0);
        } else {
            if (progressDialog9 != null && progressDialog9.isShowing()) {
                progressDialog9.dismiss();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (this.workscope != null && this.workscope.equals("ASSESSMENT")) {
                if (assessmentData != null) {
                    AssessmentHelper.showAssessmentScore(this, assessmentData, new FormDialogFragment.FormListener() {
                        @Override
                        public void onShow2(DialogInterface dialog) {
                            // An approval-center assessment relabels the positive button as
                            // approve.
                            if (getIntent() != null && getIntent().hasExtra("approval_center_assessment") && getIntent().getBooleanExtra("approval_center_assessment", false)) {
                                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(StringResourceIds.text_approve);
                            }
                        }

                        @Override
                        public void onPositiveClick(DialogInterface dialog, View view) {
                            dialog.dismiss();
                            // With approval data, the item is approved first and check-out follows
                            // only on success; without it, check-out follows at once.
                            ApprovalCenterData data = getIntent().getParcelableExtra("approval_center_data");
                            if (data != null) {
                                ProgressDialog asDialog3 = UiUtils.createProgressDialogRes(SiteMaintenanceOverviewActivity.this, StringResourceIds.text_please_wait);
                                AssessmentHelper.approveItem(SiteMaintenanceOverviewActivity.this, data)
                                        .addOnCompleteListener(SiteMaintenanceOverviewActivity.this, task -> onApprovalResult(asDialog3, task));
                            } else {
                                SiteMaintenanceOverviewActivity.runFinalCheck(SiteMaintenanceOverviewActivity.this);
                            }
                        }

                        private void onApprovalResult(ProgressDialog dialog, Task task) {
                            dialog.dismiss();
                            if (task.isSuccessful()) {
                                SiteMaintenanceOverviewActivity.runFinalCheck(SiteMaintenanceOverviewActivity.this);
                            } else if (task.getException() != null) {
                                UiUtils.showInfoMessage(SiteMaintenanceOverviewActivity.this, task.getException().getMessage());
                            }
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog1, View v) {
                        }

                        @Override
                        public void onNeutralClick(DialogInterface dialog1, View v) {
                        }

                        @Override
                        public void onDismiss2(DialogInterface dialog1) {
                        }
                    });
                } else {
                    checkOutPermit();
                }
            } else {
                checkOutPermit();
            }
        }
    }

    private static void closeRealmQuietly(RealmResults results, Realm realm) {
        results.e();
    }

    /**
     * Continues after validation. The first form with no overview opens the empty-form dialog and
     * stops; null groups are skipped. When every form is filled, v3 shows the maintenance summary
     * first and other versions start submitting right away.
     */
    private void checkFormCompletion() {
        if (this.adapter != null) {
            int i = 0;
            while (i < this.adapter.getGroupCount()) {
                final FormOverview overview = (FormOverview) this.adapter.getGroup(i);
                if (overview == null || overview.getCount() != 0) {
                    ++i;
                } else {
                    showValidateFormDialog();
                    return;
                }
            }
            if ("v3".equals(structureVersion)) {
                SiteMaintenanceOverviewActivity t = this;
                AlertUtils.showMaintenanceSummaryDialog(this, realmHelper.getRealm(), ticketId, (dialog, which) -> t.onContinueSubmit(dialog, which));
            } else {
                startSubmission();
            }
        }
    }

    static RealmHelper getRealmHelper(SiteMaintenanceOverviewActivity activity) {
        return activity.realmHelper;
    }

    private void onContinueSubmit(DialogInterface dialog, int which) {
        startSubmission();
    }

    /**
     * Sends the form ids of all groups, in adapter order, for validation. progressDialog9 is
     * reused while showing; otherwise the dialog from startValidation or a new one is used.
     */
    private void validateInput() {
        // Holds the maintenance form id of each group, in adapter order.
        int[] a = new int[this.adapter.getGroupCount()];
        for (int i = 0; i < this.adapter.getGroupCount(); ++i) {
            a[i] = ((FormOverview) this.adapter.getGroup(i)).getMaintenanceFormId();
        }
        // Reuses progressDialog from startValidation while it shows, otherwise creates a new
        // dialog.
        if (progressDialog9 == null || progressDialog9.isShowing() == false) {
            progressDialog9 = progressDialog != null && progressDialog.isShowing() ? progressDialog
                    : ProgressDialog.show(this, "", "Validating input..", true);
        }

        FieldLabelProvider resolveField = null;
        // Assessments resolve field labels through the assessment helper; other workscopes pass
        // null.
        if (Objects.equals(workscope, "ASSESSMENT")) {
            resolveField = AssessmentHelper.fieldLabelResolver;
        }

        AlertUtils.validateOverviewsAsync(this, realmHelper.getRealm(), a, ticketId, siteName, structureVersion, resolveField,
                new ValidationResultListener() {
                    // Errors are stored in checkoutItems. An empty result, or choosing to go on
                    // with several errors, continues through checkFormCompletion. Choosing a
                    // single error opens its check screen at the last locked coordinates.
                    @Override
                    public void onErrorsFound(List<ErrorRecord> errorRecords) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        SiteMaintenanceOverviewActivity.setCheckoutItems(SiteMaintenanceOverviewActivity.this, errorRecords);
                    }

                    @Override
                    public void onError(Throwable error) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                    }

                    @Override
                    public void onEmpty() {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        SiteMaintenanceOverviewActivity.clearErrors(SiteMaintenanceOverviewActivity.this);
                    }
                },
                new ValidationItemListener() {
                    @Override
                    public void onItemSelected(ErrorRecord errorRecord) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        AlertUtils.openSiteMaintenanceCheck(SiteMaintenanceOverviewActivity.this,
                                errorRecord,
                                SiteMaintenanceOverviewActivity.this.latitude,
                                SiteMaintenanceOverviewActivity.this.longitude,
                                SiteMaintenanceOverviewActivity.this.cgi,
                                SiteMaintenanceOverviewActivity.this.isAssessed(),
                                SiteMaintenanceOverviewActivity.getAssessmentLabel(SiteMaintenanceOverviewActivity.this));
                    }

                    @Override
                    public void onItemsSelected(List<ErrorRecord> errors) {
                        SiteMaintenanceOverviewActivity.getProgressDialog(SiteMaintenanceOverviewActivity.this).dismiss();
                        SiteMaintenanceOverviewActivity.clearErrors(SiteMaintenanceOverviewActivity.this);
                    }
                });
    }

    static String getSiteId(SiteMaintenanceOverviewActivity activity) {
        return activity.siteId;
    }

    /**
     * Message for the fixed photo phase, out of eight: index 0 shows "Uploading 1 of 8..".
     */
    private static void setUploadProgress(int pos, ProgressDialog dialog) {
        dialog.setMessage("Uploading " + (pos + 1) + " of 8..");
    }

    /**
     * MAINTENANCE_CHECKIN_TIMEOUT from the check-in config, in seconds. It is 0 when the config,
     * the key or valid JSON is missing, which finishCheckout treats as no limit.
     */
    private Long getCheckinTimeout() {
        if (configJson != null) {
            try {
                if (configJson.has("config")) {
                    final JSONObject config = configJson.getJSONObject("config");
                    if (config.has("MAINTENANCE_CHECKIN_TIMEOUT")) {
                        return config.getLong("MAINTENANCE_CHECKIN_TIMEOUT");
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return 0l;
    }

    /**
     * CONFIRM in the empty-form dialog: v3 shows the summary first, other versions start
     * submitting.
     */
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        if ("v3".equals(structureVersion)) {
            SiteMaintenanceOverviewActivity t = this;
            AlertUtils.showMaintenanceSummaryDialog(this, realmHelper.getRealm(), ticketId, (d2, which2) -> t.onContinueSubmit(d2, which2));
        } else {
            startSubmission();
        }
    }

    static String getStructureVersion(SiteMaintenanceOverviewActivity activity) {
        return activity.structureVersion;
    }

    static int getTicketId(SiteMaintenanceOverviewActivity activity) {
        return activity.ticketId;
    }

    private int currentGroupPosition;

    /**
     * Builds the report payload of every form group and queues the pictures and files
     * that still have to be uploaded.
     */
    @NonNull
    private JSONArray buildFormsJson(@NonNull Realm realm,
                                     boolean checkImageStatus,
                                     @Nullable ValueHolder<Integer> countValueHolder,
                                     @Nullable ValueHolder<Boolean> hasDataValueHolder) {
        // The result has one object per adapter group, holding maintenanceform_id and an array
        // with one entry per overview: label, one-based hash k + 1 and its field array, plus
        // formid in collaboration mode. Picture and file fields are queued rather than sent. count
        // receives the number of filled image fields seen, and hasData whether any group has an
        // overview.
        JSONArray formData = new JSONArray();
        int count = 0;
        boolean hasData = false;

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            try {
                JSONObject reportObject = new JSONObject();
                FormOverview group = (FormOverview) adapter.getGroup(i);
                if(group != null) {
                    RealmResults<MaintenanceOverview> value = realm.h1(MaintenanceOverview.class)
                            .w("ticketId", ticketId)
                            .w("maintenanceformId", group.getMaintenanceFormId())
                            .B()
                            .x("id",
                                    Sort.ASCENDING);
                    JSONArray formData1 = new JSONArray();
                    for (int k = 0; k < value.size(); k++) {
                        RealmQuery<MaintenanceFormValue> query = realm
                                .h1(MaintenanceFormValue.class)
                                .w("ticketId",
                                        ticketId)
                                .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                .w("formId", value.get(k).getId());
                        RealmResults<MaintenanceFormValue> getColl = query.w("collectionId", 0).B().x("fieldId",
                                Sort.ASCENDING);
                        JSONArray a = new JSONArray();
                        for (int j = 0; j < getColl.size(); j++) {
                            JSONObject fieldreportObject = new JSONObject();
                            try {

                                // look up the form field definition
                                MaintenanceFormField field = realm.h1(MaintenanceFormField.class)
                                        .w("ticketId", value.get(k).getTicketId())
                                        .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                        .y("id", getColl.get(j).getFieldId()).D();

                                if (getColl.get(j).getFieldUI() != null) {

                                    // check if UI type is picture, browsablepicture or picture_v2
                                    if (getColl.get(j).getFieldUI().equals("picture") || getColl.get(j).getFieldUI().equals("browsablepicture") || getColl.get(j).getFieldUI().equals("picture_v2")) {
                                        // Empty image fields are skipped without being counted.
                                        if (getColl.get(j).getValue() != null && !getColl.get(j).getValue().equals("")) {

                                            // check if image has not been uploaded before
                                            if (!checkImageStatus || !getColl.get(j).isSynchronized()) {

                                                // add to picture upload list
                                                MaintenanceFormValue value1 = realm.L(getColl.get(j));
                                                // Images not yet synchronized, or all images when
                                                // checkImageStatus is false, are queued; each filled
                                                // top-level image is counted either way.
                                                PictureUpload f = new PictureUpload(value1, false);
                                                f.maintenanceFormId = getColl.get(j).getMaintenanceformId();
                                                f.column = value.get(k).getId();
                                                f.group = k + 1;
                                                f.collectionId = getColl.get(j).getCollectionId();
                                                f.fieldParent = null;
                                                f.fieldId = getColl.get(j).getFieldId();
                                                f.nested = false;
                                                f.fieldName = getColl.get(j).getFieldName();
                                                if(field != null) {
                                                    // The field label becomes the checksum text shown in
                                                    // upload errors; the field name is used when no
                                                    // definition is found.
                                                    f.checksum = field.getLabel();
                                                } else {
                                                    f.checksum = getColl.get(j).getFieldName();
                                                }
                                                f.fieldValue = getColl.get(j).getValue();
                                                f.hashCode = getColl.get(j).getHashCode();

                                                if(pictureUploads.contains(f)) {
                                                    continue;
                                                }

                                                pictureUploads.add(f);
                                            }
                                            count++;
                                        }
                                        continue;
                                    }
                                }

                                if ((getColl.get(j).getFieldUI() != null)) {
                                    if (getColl.get(j).getFieldUI().equals("fileupload")
                                            || getColl.get(j).getFieldUI().equals("file")) {
                                        // Filled file fields are queued for the batch upload;
                                        // empty ones are dropped.
                                        if (getColl.get(j).getValue() != null && !getColl.get(j).getValue().equals("")) {
                                            FileUpload fileUpload = new FileUpload();
                                            fileUpload.formId = getColl.get(j).getMaintenanceformId();
                                            fileUpload.formId2 = value.get(k).getId();
                                            fileUpload.formHash = k + 1;
                                            fileUpload.collectionId = getColl.get(j).getCollectionId();
                                            fileUpload.code = null;
                                            fileUpload.fieldId = getColl.get(j).getFieldId();
                                            fileUpload.nested = false;
                                            fileUpload.fieldName = getColl.get(j).getFieldName();
                                            fileUpload.fileName = getColl.get(j).getValue();
                                            fileUpload.cgiCode = getColl.get(j).getHashCode();

                                            fileUploads.add(fileUpload);
                                        }
                                        continue;
                                    }
                                }

                                // A collection's child values are gathered row by row. v2 matches
                                // children by the field definition's formOrder, and other versions
                                // by the collection's field id.
                                if (getColl.get(j).getFieldType() != null) {
                                    if (getColl.get(j).getFieldType().equals("collection")) {
                                        RealmResults<MaintenanceFormValue> t;

                                        if (field != null && structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
                                            t = realm.h1(MaintenanceFormValue.class)
                                                    .w("ticketId", ticketId)
                                                    .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                    .w("formId", value.get(k).getId())
                                                    .d("fieldParent", field.getFormOrder())
                                                    .o("collectionId")
                                                    .g0("collectionId",
                                                            Sort.ASCENDING).B();
                                        } else {
                                            t = realm.h1(MaintenanceFormValue.class)
                                                    .w("ticketId", ticketId)
                                                    .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                    .w("formId", value.get(k).getId())
                                                    .y("fieldParent", getColl.get(j).getFieldId())
                                                    .o("collectionId")
                                                    .g0("collectionId",
                                                            Sort.ASCENDING).B();
                                        }

                                        JSONArray collectionArray = new JSONArray();
                                        // Each collection row becomes {collectionid,
                                        // value:[{field, value}, ...]}.
                                        for (int l = 0; l < t.size(); l++) {
                                            JSONObject collectionObject = new JSONObject();
                                            JSONArray collectionDetailArray = new JSONArray();

                                            RealmResults<MaintenanceFormValue> temporaryList;

                                            if (field != null && structureVersion != null && structureVersion.equals("v2")){
                                                temporaryList = realm.h1(MaintenanceFormValue.class)
                                                        .w("ticketId", ticketId)
                                                        .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                        .w("formId", t.get(l).getFormId())
                                                        .d("fieldParent", field.getFormOrder())
                                                        .w("collectionId" , t.get(l).getCollectionId())
                                                        .B()
                                                        .x("collectionId", Sort.ASCENDING);

                                            } else {
                                                temporaryList = realm.h1(MaintenanceFormValue.class)
                                                        .w("ticketId", ticketId)
                                                        .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                        .w("formId", t.get(l).getFormId())
                                                        .d("fieldParent", t.get(l).getFieldParent())
                                                        .w("collectionId" , t.get(l).getCollectionId())
                                                        .B()
                                                        .x("collectionId", Sort.ASCENDING);
                                            }

                                            if(temporaryList != null) {
                                                for (int m = 0; m < temporaryList.size(); m++) {
                                                    JSONObject collectionDetailObject = new JSONObject();

                                                    if (temporaryList.get(m).getFieldUI() != null)
                                                        if (temporaryList.get(m).getFieldUI().equals("picture") || temporaryList.get(m).getFieldUI().equals("browsablepicture") || temporaryList.get(m).getFieldUI().equals("picture_v2")) {
                                                            if (temporaryList.get(m).getValue() != null) {
                                                                if (!temporaryList.get(m).getValue().equals("")) {
                                                                    // Synchronized nested images are counted and
                                                                    // skipped; new ones are counted only when they are
                                                                    // added to the queue.
                                                                    if (checkImageStatus && temporaryList.get(m).isSynchronized()) {
                                                                        count++;
                                                                        continue;
                                                                    }

                                                                    MaintenanceFormValue value1 = realm.L(temporaryList.get(m));
                                                                    PictureUpload f = new PictureUpload(value1, false);
                                                                    f.maintenanceFormId = temporaryList.get(m).getMaintenanceformId();
                                                                    f.column = t.get(l).getFormId();
                                                                    f.group = k + 1;
                                                                    f.collectionId = temporaryList.get(m).getCollectionId();
                                                                    f.fieldParent = temporaryList.get(m).getFieldParent();
                                                                    f.fieldId = temporaryList.get(m).getFieldId();
                                                                    f.fieldName = temporaryList.get(m).getFieldName();
                                                                    f.fieldValue = temporaryList.get(m).getValue();
                                                                    f.hashCode = temporaryList.get(m).getHashCode();
                                                                    if (field != null)
                                                                        f.checksum = field.getLabel();
                                                                    else
                                                                        f.checksum = getColl.get(j).getFieldName();
                                                                    f.nested = true;

                                                                    if(!pictureUploads.contains(f)) {
                                                                        pictureUploads.add(f);
                                                                        count++;
                                                                    }
                                                                }
                                                            }

                                                            continue;
                                                        }

                                                    if (temporaryList.get(m).getFieldUI() != null)
                                                        if (temporaryList.get(m).getFieldUI().equals("fileupload") || temporaryList.get(m).getFieldUI().equals("file")) {
                                                            if (temporaryList.get(m).getValue() != null && !temporaryList.get(m).getValue().equals("")) {
                                                                FileUpload fileUpload = new FileUpload();
                                                                fileUpload.formId = temporaryList.get(m).getMaintenanceformId();
                                                                fileUpload.formId2 = t.get(l).getFormId();
                                                                fileUpload.formHash = k + 1;
                                                                fileUpload.collectionId = temporaryList.get(m).getCollectionId();
                                                                fileUpload.code = temporaryList.get(m).getFieldParent();
                                                                fileUpload.fieldId = temporaryList.get(m).getFieldId();
                                                                fileUpload.fieldName = temporaryList.get(m).getFieldName();
                                                                fileUpload.fileName = temporaryList.get(m).getValue();
                                                                fileUpload.cgiCode = temporaryList.get(m).getHashCode();
                                                                fileUpload.nested = true;

                                                                fileUploads.add(fileUpload);
                                                            }

                                                            continue;
                                                        }

                                                    // Autocomplete values are stored as JSON and only
                                                    // their id is sent: {"id":"77","name":"Pump"} sends
                                                    // "77". A value that is not JSON throws, and the
                                                    // catch below drops the collection field being
                                                    // built.
                                                    String autocompleteValue = temporaryList.get(m).getValue();
                                                    if (temporaryList.get(m).getFieldUI() != null && temporaryList.get(m).getFieldUI().equals("autocomplete"))
                                                        if (!TextUtils.isEmpty(autocompleteValue)) {
                                                            JSONObject auto = new JSONObject(autocompleteValue);
                                                            if (auto.has("id")) {
                                                                autocompleteValue = auto.getString("id");
                                                            }
                                                        }

                                                    collectionDetailObject.put("field", temporaryList.get(m).getFieldId());
                                                    collectionDetailObject.put("value", autocompleteValue);
                                                    // Entries are placed at index m, and JSONArray fills
                                                    // any skipped index with null, so picture and file
                                                    // children leave null gaps.
                                                    collectionDetailArray.put(m, collectionDetailObject);
                                                }
                                            }
                                            collectionObject.put("collectionid", t.get(l).getCollectionId());
                                            collectionObject.put("value", collectionDetailArray);
                                            collectionArray.put(l, collectionObject);
                                        }
                                        // An empty collection still puts an empty object at index
                                        // j.
                                        if (collectionArray.length() > 0) {
                                            fieldreportObject.put("field", getColl.get(j).getFieldId());
                                            fieldreportObject.put("value", collectionArray);
                                        }
                                        a.put(j, fieldreportObject);
                                        continue;
                                    }
                                }

                                // Plain fields send their value only when it is non-empty;
                                // otherwise an empty object holds index j. Autocomplete JSON is
                                // reduced to its id as in collections.
                                if(getColl.get(j).getValue() != null && getColl.get(j).getValue().length() > 0) {
                                    String autocompleteValue = getColl.get(j).getValue();
                                    if (getColl.get(j).getFieldUI() != null && getColl.get(j).getFieldUI().equals("autocomplete"))
                                        if (!TextUtils.isEmpty(autocompleteValue)) {
                                            JSONObject auto = new JSONObject(autocompleteValue);
                                            if (auto.has("id")) {
                                                autocompleteValue = auto.getString("id");
                                            }
                                        }

                                    fieldreportObject.put("field", getColl.get(j).getFieldId());
                                    fieldreportObject.put("value", autocompleteValue);
                                }

                                // Placed at index j: a picture field at 0 and a text field at 1
                                // give null at 0 and the text entry at 1.
                                a.put(j, fieldreportObject);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        try {
                            JSONObject reportObject1 = new JSONObject();
                            reportObject1.put("maintenanceform_label", value.get(k).getFormLabel());
                            reportObject1.put("maintenanceform_hash", k+1);
                            reportObject1.put("maintenanceform_data", a);
                            if (collaboration) {
                                reportObject1.put("maintenanceform_formid", value.get(k).getFormId());
                            }
                            formData1.put(k, reportObject1);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    reportObject.put("maintenanceform_id", group.getMaintenanceFormId());
                    reportObject.put("maintenanceform_data", formData1);

                    // hasData turns true once any group has at least one overview.
                    if(formData1.length() > 0) {
                        hasData = true;
                    }
                }
                formData.put(i, reportObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (countValueHolder != null) {
            countValueHolder.setValue(count);
        }
        if (hasDataValueHolder != null) {
            hasDataValueHolder.setValue(hasData);
        }

        return formData;
    }
    private String[] formHints;
    private String cgi2;
    private CGISite cgiSite;
    private List<ErrorRecord> checkoutItems = new ArrayList<>();

    /**
     * Returns the check-out photo file name set by setPhotoName.
     */
    static String getCheckOutTag(SiteMaintenanceOverviewActivity activity) {
        return activity.cgi2;
    }

    /**
     * Returns pendingCount2, the count passed to the working permit helpers.
     */
    static int getPhotoCount(SiteMaintenanceOverviewActivity activity) {
        return activity.pendingCount2;
    }

    static Toolbar getToolbar(SiteMaintenanceOverviewActivity activity) {
        return activity.toolbar;
    }

    /**
     * Returns workscope.
     */
    static String getAssessmentLabel(SiteMaintenanceOverviewActivity activity) {
        return activity.workscope;
    }

    private static void dismissPhotoWarning(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Parses the ticket's stored check-in JSON into configJson. Without data, with null text or
     * with invalid JSON, configJson keeps its previous value.
     */
    private void loadCheckinData() {
        try {
            SiteMaintenanceOfflineData data = realmHelper.getRealm()
                    .h1(SiteMaintenanceOfflineData.class).w("ticketId", ticketId).D();
            if (data != null) {
                String jsonCheckin = data.getJsonCheckin();
                if (jsonCheckin != null) {
                    configJson = new JSONObject(jsonCheckin);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same eight-photo message as setUploadProgress.
     */
    private static void setPhotoUploadProgress(int index, ProgressDialog dialog) {
        dialog.setMessage("Uploading " + (index + 1) + " of 8..");
    }

    private void onConfirmSubmitClicked(DialogInterface dialog, int which) {
        submitOverview();
    }

    private static void dismissIncompleteInputAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissInfoAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Recreates the dialog when it is not showing or its activity is finishing
    private ProgressDialog getProgressDialog() {
        Dialog current = this.progressDialog;
        // A new dialog replaces the old one. It is shown only when the old one was showing and
        // this activity is not finishing, so with no previous dialog the new one starts hidden.
        if (current == null || !current.isShowing()
                || this.progressDialog.getContext() instanceof Activity && ((Activity) this.progressDialog.getContext()).isFinishing()) {
            Dialog previous = this.progressDialog;
            boolean wasShowing = previous != null && previous.isShowing();
            ProgressDialog dialog = new ProgressDialog(this);
            if (wasShowing && !isFinishing()) {
                dialog.show();
            }
            this.progressDialog = dialog;
        }
        return this.progressDialog;
    }

    // Runs the action on the progress dialog only while its activity is still alive
    private void handlePhotoUpload(Consumer<ProgressDialog> action) {
        ProgressDialog dialog = getProgressDialog();
        Context context = dialog.getContext();
        ContextWrapper wrapper = null;
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // A dialog's context may be a ContextThemeWrapper around the activity, so its base context
        // is checked too; any other context skips the action.
        if (activity == null) {
            if (context instanceof ContextThemeWrapper) {
                wrapper = (ContextThemeWrapper) context;
            }
            if (wrapper != null && wrapper.getBaseContext() instanceof Activity) {
                activity = (Activity) wrapper.getBaseContext();
            }
        }
        if (activity != null && !activity.isFinishing()) {
            action.accept(dialog);
        }
    }

    private void showIncompleteInputAlert() {
        new AlertDialog.Builder(this).setTitle(R.string.alert_title_warning)
                .setMessage("Please complete your input before submit form.")
                .setPositiveButton(R.string.alert_button_ok, (dialog, which) -> dismissIncompleteInputAlert(dialog, which)).show();
    }

    /**
     * Back on the UI thread, the count becomes submitCheckin's photo total and the has-data flag
     * its checked argument. The call uses a default Realm instance opened for it and closed after
     * it returns.
     */
    private void onFormDataBuilt(ValueHolder<Integer> countHolder, ValueHolder<Boolean> flagHolder, JSONArray array) {
        hideLoading();
        Realm realm = Realm.getDefaultInstance();
        submitCheckin(realm, countHolder.getValue(), flagHolder.getValue(), array, false);
        realm.close();
    }

    /**
     * Reads MAINTENANCE_STRUCTURE_VERSION from the config once and keeps it. A missing config or
     * key leaves null, and later calls try again.
     */
    private String getStructureVersion() {
        if (structureVersion == null) {
            JSONObject object = configJson;
            if (object != null) {
                try {
                    if (!object.isNull("config")) {
                        JSONObject jsonObject = configJson.getJSONObject("config");
                        if (jsonObject.has("MAINTENANCE_STRUCTURE_VERSION")) {
                            structureVersion = jsonObject.getString("MAINTENANCE_STRUCTURE_VERSION");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return structureVersion;
    }

    /**
     * Runs on the executor thread with a Realm instance of its own, which is closed before the
     * result goes back to the UI thread.
     */
    private void buildFormDataInBackground(boolean flag, ValueHolder<Integer> countHolder, ValueHolder<Boolean> flagHolder) {
        Realm realm = Realm.getDefaultInstance();
        JSONArray array = buildFormsJson(realm, flag, countHolder, flagHolder);
        realm.close();
        runOnUiThread(() -> onFormDataBuilt(countHolder, flagHolder, array));
    }

    private static void showPleaseWait(ProgressDialog dialog) {
        dialog.show();
        dialog.setMessage("Please Wait..");
    }

    /**
     * Builds the watermark text as two parallel blocks: the labels, and the values for site id,
     * covering site with distance, ticket number, capture time and lat/lon/cgi. Coordinates use up
     * to five decimals, so -6.1234567 prints as -6.12346 with the locale's separator. They fall
     * back to latitude and longitude when location is null. Without a matched site or a fix, the
     * covering line is "-".
     */
    private String[] buildPhotoCaption() {
        Date time = Calendar.getInstance(TimeZone.getDefault()).getTime();
        String takenAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault()).format(time);
        DecimalFormat numberInstance = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        numberInstance.applyPattern("#.#####");
        String coveredBy;
        if (cgiSite != null && location != null) {
            Location siteLocation = new Location("");
            siteLocation.setLatitude(cgiSite.getSiteLatitude());
            siteLocation.setLongitude(cgiSite.getSiteLongitude());
            float distanceTo = siteLocation.distanceTo(location);
            coveredBy = cgiSite.getSiteCode() + " " + cgiSite.getSiteOperatorName() + " ("
                    + MapHelper.formatDistance(distanceTo) + ")";
        } else {
            coveredBy = "-";
        }
        return new String[]{"Site ID\nCovered By\nTT Number\nPic. Taken\nLat/Lon/CGI",
                siteId + "\n" + coveredBy + "\n" + ttNumber + "\n" + takenAt + "\n" + numberInstance.format(location != null ? location.getLatitude() : latitude) + "/"
                        + numberInstance.format(location != null ? location.getLongitude() : longitude) + "/" + cgi};
    }

    /**
     * Progress for queued pictures: pos 1 with three queued and a total of 7 shows "Uploading 2 of
     * 3 from total 7..".
     */
    private void setPictureUploadProgress(int index, int total, ProgressDialog dialog) {
        dialog.setMessage("Uploading " + (index + 1) + " of " + pictureUploads.size() + " from total " + total + "..");
    }

    /**
     * Prepares the check-out camera with a 1080 pixel limit and takes sound, snapshot, engine and
     * aspect settings from preferences, then places it in camera_container. A captured image is
     * scaled, watermarked, saved at quality 50 under the working permit CheckOut directory with
     * the name from cgi2, and tagged with EXIF. It is then passed to submitForm even when saving
     * failed.
     */
    private void initCameraView() {
        // This caption only sizes the control area in onSize; onImage builds a fresh one at
        // capture time.
        final String[] pText = buildPhotoCaption();

        final CameraConfig config = new CameraConfig(this);
        config.setMaxLength(1080);
        config.setCropEnabled(false);
        config.setSoundEnabled(PrefsHelper.getBoolean(this, "basic.device.camera.sound", true));
        config.setSnapshotMode(PrefsHelper.getBoolean(this, "basic.device.camera.snapshotmode", false));
        config.setCameraEngine(PrefsHelper.getBoolean(this, "basic.device.camera.camera2engine", true) ? Engine.CAMERA2 : Engine.CAMERA1);
        config.setAspectRatio(PrefsHelper.getBoolean(this, "basic.device.camera.widescreen", false) ? CameraConfig.AspectRatio.WIDESCREEN : CameraConfig.AspectRatio.FULL_IMAGE);
        cameraFragment = OcrCameraFragment.newInstance(config);
        cameraFragment.setResultListener(new ImageCallback() {

            final int maxSize = 1080;

            @Override
            public void onImage(Bitmap data) {
                final String filePath = StorageDirs.getWorkingPermitPicDir(SiteMaintenanceOverviewActivity.this, File.separator + "CheckOut") + File.separator + getCheckOutTag(SiteMaintenanceOverviewActivity.this);
                try {
                    FileUtils.prepareFile(filePath);
                    int targetWidth = 1080;
                    int targetHeight = 1080;
                    // Only images over 1080 on a side shrink, with the longer side set to 1080:
                    // 1920x1080 becomes 1080x607.
                    if (data.getWidth() > maxSize || data.getHeight() > maxSize) {
                        if (data.getWidth() > data.getHeight()) {
                            float ratio = (float) data.getWidth() / maxSize;
                            targetWidth = maxSize;
                            targetHeight = (int) ((float) data.getHeight() / ratio);
                        } else {
                            float ratio = (float) data.getHeight() / maxSize;
                            targetWidth = (int) ((float) data.getWidth() / ratio);
                            targetHeight = maxSize;
                        }
                    } else {
                        targetWidth = data.getWidth();
                        targetHeight = data.getHeight();
                    }
                    data = Bitmap.createScaledBitmap(data, targetWidth, targetHeight, true);
                    try (final OutputStream os = new FileOutputStream(filePath)) {
                    final String[] caption = accessBuildPhotoCaption(SiteMaintenanceOverviewActivity.this);
                    final Resources resources = getResources();
                    data = WatermarkUtils2.addWatermark(resources, data, caption[0], caption[1], "Check-Out Photo", SiteMaintenanceOverviewActivity.this);
                    data.compress(Bitmap.CompressFormat.JPEG, 50, os);
                    os.flush();
                    os.close();
                    }
                    // EXIF is written after the stream closes, so the attributes go into the
                    // finished file.
                    accessSetStatusText(SiteMaintenanceOverviewActivity.this, filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Snackbar.make(getToolbar(SiteMaintenanceOverviewActivity.this), e.toString(), Snackbar.LENGTH_LONG).show();
                } finally {
                    // Runs in finally, so the check-out continues with the path even after an IO
                    // error.
                    handleStage(SiteMaintenanceOverviewActivity.this, filePath);
                    accessShowGpsSearching(SiteMaintenanceOverviewActivity.this);
                }
            }

            @Override
            public void onText(String data) {
                accessShowGpsSearching(SiteMaintenanceOverviewActivity.this);
                Toast.makeText(SiteMaintenanceOverviewActivity.this, data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSize(int width, int height) {
                // Reserves room under the preview for the watermark's height at this width.
                int bottomSize = WatermarkUtils2.getWatermarkHeight(SiteMaintenanceOverviewActivity.this.getContext(), width, pText[0], pText[1]);
                getCameraPicker(SiteMaintenanceOverviewActivity.this).setControlAreaHeight(bottomSize);
            }
        });
        //attach to container
        FragmentTransactions.replaceFragment(getSupportFragmentManager(), cameraFragment, R.id.camera_container, false, false);
    }

    /**
     * Creates the Gson instance only once.
     */
    private void initGson() {
        if (gson == null) {
            gson = GsonProvider.createDefaultGson().create();
        }
    }

    /**
     * Completion of a save task: closes progressDialog9, refreshes the counts on success, and
     * shows the error otherwise.
     */
    private void onSaveTaskComplete(Task task) {
        hideLoading();
        if (task.isSuccessful()) {
            showSubmitSuccess();
        } else if (task.getException() != null) {
            UiUtils.showError(this, task.getException().getMessage());
        }
    }

    /**
     * Attaches the instruction pages to the slide helper pager.
     */
    private void initGuidePager() {
        viewPager = findViewById(R.id.activity_site_maintenance_overview_slide_helper);
        InstructionPagerAdapter adapter = guideAdapter = new InstructionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        PrefsHelper.getBoolean(this, "saved.sitemaintenanceoverview.guide", false);
    }

    private void onContinueClicked(DialogInterface dialog, int which) {
        startSubmission();
    }

    /**
     * Parses the check-in "config" object into WorkingPermitConfig once. A missing key shows its
     * error as a toast and leaves the config null.
     */
    private void loadWorkingPermitConfig() {
        if (workingPermitConfig == null) {
            initGson();
            try {
                JSONObject object = configJson;
                if (object != null) {
                    workingPermitConfig = gson.fromJson(object.getString("config"), WorkingPermitConfig.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    static void setAssessment(SiteMaintenanceOverviewActivity activity, AssessmentData object) {
        activity.assessmentData = object;
    }

    /** No view of this screen registers the activity itself for clicks; each view has its own listener. */
    @Override
    public void onClick(View v) {
    }

    /** The last location fix, or null while the GPS is still searching. */
    public Location getCurrentLocation() {
        return location;
    }

    /**
     * Opens the check screen of one form of the overview at the current location, as
     * AlertUtils.openSiteMaintenanceCheck does for a validation error; componentId names the field
     * to open on, or null for the form's start.
     */
    public void startFormCheck(FormOverview overview, String componentId) {
        Intent intent = new Intent(this, SiteMaintenanceCheckActivity.class);
        Bundle args = new Bundle();
        args.putInt("ticket_id", ticketId);
        args.putInt("form_id", overview.getMaintenanceFormId());
        args.putBoolean("collectionkey", false);
        // componentid is added only when one is given.
        if (componentId != null) args.putString("componentid", componentId);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putString("cgi", cgi);
        args.putBoolean("is_collaboration", collaboration);
        if (!TextUtils.isEmpty(workscope)) args.putString("workscope", workscope);
        intent.putExtras(args);
        startActivity(intent);
    }

    static String getSiteName(SiteMaintenanceOverviewActivity activity) {
        return activity.siteName;
    }

    static LinearLayout getGpsStatusIndicator(SiteMaintenanceOverviewActivity activity) {
        return activity.gpsStatusIndicator;
    }

    /**
     * Shows a long snackbar on the coordinator layout.
     */
    private void showStatusMessage(int resId) {
        Snackbar.make(coordinatorLayout, resId, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Does nothing when the dialog is null or hidden.
     */
    public void hideLoading() {
        if (progressDialog9 != null && progressDialog9.isShowing()) progressDialog9.dismiss();
    }

    /**
     * Used by the single precise request; a null fix clears location but keeps latitude and
     * longitude.
     */
    static void onGpsLocked(SiteMaintenanceOverviewActivity activity, Location location) {
        activity.location = location;
        if (location != null) {
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
        }
    }

    static void setCgiSite(SiteMaintenanceOverviewActivity activity, CGISite object) {
        activity.cgiSite = object;
    }

    /**
     * Stores the value into rssi.
     */
    static void setUserName(SiteMaintenanceOverviewActivity activity, String msisdn) {
        activity.rssi = msisdn;
    }

    static void setSelectedPhoto(SiteMaintenanceOverviewActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    static void setCgi(SiteMaintenanceOverviewActivity activity, String cgi) {
        activity.cgi = cgi;
    }

    /**
     * Stores the check-out photo file name in cgi2.
     */
    static void setPhotoName(SiteMaintenanceOverviewActivity activity, String photoName) {
        activity.cgi2 = photoName;
    }

    /**
     * Stores the validation errors.
     */
    static void setCheckoutItems(SiteMaintenanceOverviewActivity activity, List items) {
        activity.checkoutItems = items;
    }

    static void setLocationRequestState(SiteMaintenanceOverviewActivity activity, byte requestState) {
        activity.locationRequestState = requestState;
    }

    /**
     * True once the check-in has gone through, as submitCheckedIn sets it.
     */
    public boolean isEditable() {
        return ticketOnline;
    }

    /**
     * Returns the collaboration flag.
     */
    public boolean isAssessed() {
        return collaboration;
    }

    /**
     * Shows the text as a snackbar on the toolbar; the toolbar title itself is not changed.
     */
    public void setToolbarTitle(int resId) {
        if (toolbar != null) {
            super.showSnackbar(toolbar, getString(resId));
        }
    }

    /**
     * Uploads the eight fixed maintenance photos in order, with each successful request starting
     * the next. Photo i is named PM_<ticketId>_<formLabels[i]><formHints[i]>.assim, so ticket 55
     * with label A and hint 1 gives PM_55_A1.assim. A photo that cannot be compressed stops the
     * chain with a snackbar, and a failed request shows an error. After index 7, a non-null
     * legacyToken continues with the queued pictures, and otherwise the chain goes to corrective
     * items.
     */
    public void uploadPhoto(final int index) {
        pendingCount = index;

        if (index == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (index < 8) {
            String photoNane = "PM_" + ticketId + "_" + formLabels[index] + formHints[index] + ".assim";

            final String rPath = StorageDirs.getMaintenanceDir(this) + "/" + photoNane;
            // The maintenance directory is tried first, then the shared maintenanceDir.
            String picturePath = FileUtils.exists(rPath) ? rPath : (StorageDirs.maintenanceDir + "/" + photoNane);

            handlePhotoUpload(dialog -> setUploadProgress(index, dialog));

            final RequestParams params = ApiClient.buildCommonParams(this);
            params.put("ticket_id", ticketId);
            params.put("picture_name", photoNane);

            if (compressPhoto(picturePath)) {
                File file = new File(picturePath);
                if (file.exists()) {
                    try {
                        // A read error is logged and the request still goes out without
                        // picture_data.
                        params.put("picture_data", Base64.encodeToString(com.google.common.io.Files.toByteArray(file), Base64.NO_WRAP));
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }

                    currentIndex++;

                    ApiClient.getRequest("save_sitemaintenance_photo.json", params, new LoadingResponseHandler(null) {

                        @Override
                        public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                            accessHandlePhotoUpload(SiteMaintenanceOverviewActivity.this, Dialog::dismiss);

                            SiteMaintenanceOverviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                            new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                                    .setTitle(R.string.alert_title_error)
                                    .setMessage("Error when upload your image : " + photoNane + ", please try again.\n" + error.getMessage())
                                    .setPositiveButton(R.string.alert_button_ok, (dialog, which) -> dismissFailureDialog(dialog, which)).show();
                        }

                        private void dismissFailureDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
                            final JSONObject obj = ResponseParser.parseResponse(SiteMaintenanceOverviewActivity.this, new String(responseBody));
                            // A response without result, or one that cannot be parsed, shows a
                            // warning and ends the chain.
                            if (obj != null) {
                                if (obj.has("result")) {
                                    SiteMaintenanceOverviewActivity.this.uploadPhoto(index + 1);
                                } else {
                                    new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                                            .setTitle(R.string.alert_title_warning)
                                            .setMessage("Fail when uploading to server, please try again..")
                                            .setPositiveButton(R.string.alert_button_ok, (dialog, which) -> dismissRetryDialog(dialog, which)).show();
                                }
                            } else {
                                new AlertDialog.Builder(SiteMaintenanceOverviewActivity.this)
                                        .setTitle(R.string.alert_title_warning)
                                        .setMessage("Fail when uploading to server, please try again..")
                                        .setPositiveButton(R.string.alert_button_ok, (dialog, which) -> dismissNoticeDialog(dialog, which)).show();
                            }
                        }

                        private void dismissRetryDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        private void dismissNoticeDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    });
                } else if (!isFinishing()) {
                    new AlertDialog.Builder(this).setTitle(R.string.alert_title_warning).setMessage("Error when upload your photo, please complete your photo")
                            .setPositiveButton(R.string.alert_button_ok, (dialog, which) -> dismissPhotoWarning(dialog, which)).create().show();

                    handlePhotoUpload(Dialog::dismiss);
                }
            } else {
                handlePhotoUpload(Dialog::dismiss);

                showSnackbar(toolbar, "Please complete before and after maintenance photo.\n" + photoNane);
            }
        } else {
            // All eight photos are done, so the progress dialog closes before the next stage.
            handlePhotoUpload(Dialog::dismiss);

            if (legacyToken != null) {
                uploadPicture(0, pictureUploads.size());
            } else {
                checkCorrectiveItems();
            }
        }
    }
}
