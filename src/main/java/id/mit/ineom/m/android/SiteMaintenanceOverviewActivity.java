package id.mit.ineom.m.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.s_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q0_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import app.ui4.SiteMaintenanceOverviewAdapter2;
import base.BaseActivity;
import callback.ProgressCallback;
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

import tasks.Task;

/**
 * Every location request sets locationRequestState in its onStart: 0 for the "gps" provider, 1 for
 * the fused request and 2 for the continuous precise request. requestLocationByConfig reads this
 * state to choose the next request.
 */
public class SiteMaintenanceOverviewActivity extends BaseActivity implements TriggerHost, View.OnClickListener {

	private static class InstructionPagerAdapter extends q0_2
	{
		/**
		 * Titles and contents are paired by index. The page count comes from titles, so contents
		 * must have at least as many entries.
		 */
		private final String[] titles =	{"Petunjuk Awal", 
				"Pengisian Form", 
				"Terjadi Kesalahan"
				};
		
		private final String[] contents = {"Mohon diperhatikan petunjuk maintenance berikut. Anda bisa menggeser ke kanan atau ke kiri untuk melihat petunjuk yang lain.", 
				"Mohon dipastikan untuk pengisian form mandatory, terdapat tambahan (<b>*</b>) setelah label merupakan field yang <b>wajib</b> diisi.", 
				"Jika terjadi kesalahan aplikasi (error) Anda bisa segera mengirimkan feedback melalui fitur <b>Report Bug.<b>"
				};
		
		public InstructionPagerAdapter( FragmentManager fm )
		{
			super( fm );
		}
		
		@Override
		public int e()
		{
			return titles.length;
		}

		@Override
		public Fragment u( int i )
		{
			return InstructionFragment.newInstance( titles[i], contents[i] );
		}
	}
	
	public static class FileUpload
	{
		public int formId;
		public int groupId;
		public int position;
		public int collectionId;
		
		public String fileName;
		public String fieldName;
		public String fieldId;
		public String cgiCode;
		public String code;
		
		public boolean nested;
	}
	
	public static class AbstractPictureUpload
	{
		public int maintenanceFormId;
		public int group;
		public int column;
		public int collectionId;
		public String fieldName;
		public String fieldParent;
		public String fieldId;
		public String fieldValue;
		public String hashCode;
		public String checksum;
		public boolean nested;
	}
	
	/**
	 * By default the form value must already be managed by Realm. Pass managed = false to wrap an
	 * unmanaged object.
	 */
	public static class PictureUpload extends AbstractPictureUpload
	{
		private boolean managed;
		private final MaintenanceFormValue value;
		
		public PictureUpload( MaintenanceFormValue value )
		{
			this( value, true );
		}
		
		public MaintenanceFormValue getValue(){ return value; }
		
		public PictureUpload( MaintenanceFormValue value, boolean managed )
		{
			this.managed = managed;
			// The check only runs when managed is true. An unmanaged value with managed = false is
			// accepted as it is.
			if ( managed && !RealmObject.isManaged( value ) )
				throw new IllegalArgumentException( "RealmObject for this AbstractPictureUpload must be a managed object" );
			this.value = value;
		}
	}
	
	private Animation blinkAnimation;
	private String[] formLabels;
	private String[] captions;
	private RealmHelper realmHelper;
	private boolean progressDialogShowing;
	private String siteId;
	private String siteName;
	private String ttNumber;
	private String approvalLevel;
	private LocationHelper locationHelper;
	private JSONObject configJson;
	@Deprecated
	private String legacyToken;
	private CoordinatorLayout coordinatorLayout;
	private byte locationRequestState;
	private boolean supportedUnlockTicket;
	private long lastLocationTime;
	private String structureVersion;
	private Toolbar toolbar;
	private String workscope;
	private CardView headerCard;
	private boolean cellIdAudit;
	private TextView titleLeftText;
	private AssessmentData assessmentData;
	private TextView descriptionText;
	private String cgi;
	private TextView gpsStatusText;
	private boolean approvalRequired;
	private LinearLayout gpsStatusIndicator;
	private int featuresConfig;
	private LinearLayout formContainer;
	private Gson gson;
	private LinearLayout checklistContainer;
	private WorkingPermitConfig workingPermitConfig;
	private LinearLayout cameraContainer;
	private AnimatedExpandableListView expandableList;
	private MaintenanceFormSync formState;
	private SiteMaintenanceOverviewAdapter2 adapter;
	private CGISite selectedCgiSite;
	private LinearLayout permitOfflineIcon;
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
	private Location location;
	private RealmResults<TicketOfflineData> ticketResults;
	private s_2 backStack;
	private TelephonyStateListener cellLocationListener;
	private int ticketId;
	private String ticketNumber;
	private String rssi;
	private String foreignCellId;
	private double latitude;
	private double longitude;
	private int selectedIndex = -1;
	private int pendingUpload = 0;
	private final ArrayList<PictureUpload> pictures = new ArrayList<PictureUpload>();
	private final ArrayList<FileUpload> fileUploads = new ArrayList<FileUpload>();
	private final ArrayList<String> fieldNames = new ArrayList<String>();
	private ArrayList<CorrectiveItem> correctiveItems = new ArrayList<CorrectiveItem>();
	private boolean disabledPictureUpload = false;
	private boolean fromNotification = false;
	private int currentIndex = 0;
	private final List<CGISite> cgiSites = new ArrayList<CGISite>();
	private List<ErrorRecord> errorRecords = new ArrayList<ErrorRecord>();
	/**
	 * Stored once in a final field so every registration uses the same listener instance. A new
	 * method reference would be a different object each time.
	 */
	private final OrderedRealmCollectionChangeListener<RealmResults<TicketOfflineData>> ticketListener;

	public SiteMaintenanceOverviewActivity()
	{
		ticketListener = this::onTicketsChanged;
	}
	
	static void accessSetStatusText( SiteMaintenanceOverviewActivity activity, String text )
	{
		activity.setStatusText( text );
	}
	
	private void observeTickets()
	{
		// The query is built only on the first call and reused afterwards. It matches only PM
		// tickets for the current user's roleId.
		if ( ticketResults == null )
		{
			ticketResults = realmHelper.getRealm()
					.h1( TicketOfflineData.class )
					.y( "ticketType", "PM" )
					.w( "roleId", SessionHolder.getCurrentUser().roleId )
					.B();
		}
		ticketResults.y( ticketListener );
	}
	
	static void accessRefreshLocationState( SiteMaintenanceOverviewActivity activity )
	{
		activity.refreshLocationState();
	}
	
	private boolean isPhotoUploadPending()
	{
		Set<String> set = PrefsHelper.getStringSet( this, "pref_key_last_sitemaintenance_photo_upload_state", null );
		// A missing preference set counts as no pending upload, the same as a set without this
		// ticket number.
		return set != null && set.contains( ticketNumber );
	}
	
	/**
	 * A status of 1 leaves the indicator as it is. Any other status marks GPS as FAILED and
	 * triggers the failure notification.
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
	
	static void accessRestoreLayout( SiteMaintenanceOverviewActivity activity )
	{
		activity.restoreLayout();
	}
	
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
	
	private void onReloadDeclined( DialogInterface dialogInterface, int which )
	{
		reloadFormValues( false );
	}
	
	/**
	 * A null location changes nothing, so the previous fix and status stay. A fix coarser than 50
	 * m clears the stored location, so a later fix must lock again before it is used. Example:
	 * 49.5 m locks, 51 m waits.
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
				this.location = newLocation;
				// The time is recorded only for locking fixes. Rejected fixes never update it.
				lastLocationTime = System.currentTimeMillis();
			}
			else
			{
				gpsStatusText.startAnimation( blinkAnimation );
				gpsStatusText.setText( getString( StringResourceIds.status_gps_accuracy_waiting ) );
				gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_amber );
				this.location = null;
			}
		}
	}
	
	static void accessHandlePhotoUpload( SiteMaintenanceOverviewActivity activity, ProgressCallback<ProgressDialog> callback )
	{
		activity.handlePhotoUpload( callback );
	}
	
	private static void saveOverview( MaintenanceOverview overview, Realm realm )
	{
		realm.W( overview );
	}
	
	private void showGpsTimeout()
	{
		gpsStatusText.clearAnimation();
		gpsStatusText.setText( "TIME OUT" );
		gpsStatusIndicator.setBackgroundResource( DrawableResources.notification_item_circle_orange_child );
	}
	
	static String[] accessBuildPhotoCaption( SiteMaintenanceOverviewActivity activity )
	{
		return activity.buildPhotoCaption();
	}
	
	/**
	 * The progress dialog is always dismissed. A failed task whose error is null shows nothing
	 * else.
	 */
	private void handleCheckoutResult( final ProgressDialog progress, Task task )
	{
		progress.dismiss();
		if ( task.isSuccess() ) showSubmitSuccess();
		else if ( task.getError() != null ) 
			Toast.makeText( this, task.getError().getMessage(), Toast.LENGTH_SHORT ).show();
	}
	
	private void showCameraView()
	{
		// Initialisation is lazy. If the fragment or frame is still null afterwards, the window
		// and layout stay unchanged.
		if ( cameraFragment == null ) initCameraView();
		
		if ( cameraFragment != null && cameraFrame != null )
		{
			if ( getWindow() != null )
			{
				// The force-not-fullscreen flag is cleared first so that the fullscreen flags
				// added next take effect.
				getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
				getWindow().addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN );
			}
			
			UiUtils.hideKeyboardFromToken( this, coordinatorLayout.getApplicationWindowToken() );
			
			cameraFragment.resumeCamera();
			cameraFrame.setVisibility( View.VISIBLE );
			// The app bar and bottom container are hidden so the camera frame gets the whole
			// screen.
			appBarLayout.setVisibility( View.GONE );
			bottomContainer.setVisibility( View.GONE );
		}
	}
	
	static void accessCheckPendingUploads( SiteMaintenanceOverviewActivity activity )
	{
		activity.checkPendingUploads();
	}
	
	private void startValidation( DialogInterface dialogInterface, int which )
	{
		progressDialog = ProgressDialog.show( this, "", "Validating input..", true );
		// The delay runs on the UI thread after the progress dialog has been shown, so the dialog
		// can draw before validateInput starts.
		coordinatorLayout.postDelayed( this::validateInput, 200L );
	}
	
	private void requestGpsLocation()
	{
		// Any running tracker is stopped before a new one is set, so only one provider feeds the
		// helper at a time. The same applies in the other two request methods.
		locationHelper.stopTracking();
		
		GpsLocationProvider provider = GpsLocationProvider.create( this );
		provider.setProviderName( "gps" );
		provider.setMinTime( 17000L );
		// Each request sets its last-fix time 2 s after its min time: 17000/19000 here and
		// 15000/17000 for the fused request.
		provider.setLastFixTime( 19000L );
		
		locationHelper.setTracker( provider );
		locationHelper.start( new LocationListener2() {
			@Override
			public void onError( Exception e, int status ) {
				SiteMaintenanceOverviewActivity.accessShowGpsFailure( SiteMaintenanceOverviewActivity.this, status );
			}
			
			@Override
			public void onStart() {
				SiteMaintenanceOverviewActivity.setLocationRequestState( SiteMaintenanceOverviewActivity.this, (byte) 0 );
				if ( SiteMaintenanceOverviewActivity.getCurrentLocation( SiteMaintenanceOverviewActivity.this ) == null )
					SiteMaintenanceOverviewActivity.accessShowGpsSearching( SiteMaintenanceOverviewActivity.this );
			}
			
			@Override
			public void onStop() {
				// The timeout check compares the visible status text with "LOCKED". Changing the
				// text written on a lock would make every stop look like a timeout.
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
				// When the last location is delivered, tracking stops and that location is
				// persisted.
				SiteMaintenanceOverviewActivity.getLocationHelper( SiteMaintenanceOverviewActivity.this ).stopTracking();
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
	
	private void requestNetworkLocation()
	{
		locationHelper.stopTracking();
		
		LocationTracker provider = FusedLocationProvider.create( this );
		provider.setMinTime( 15000L );
		provider.setLastFixTime( 17000L );
		
		locationHelper.setTracker( provider );
		locationHelper.start( new LocationListener2() {
			@Override
			public void onError( Exception e, int status ) {
				SiteMaintenanceOverviewActivity.accessShowGpsFailure( SiteMaintenanceOverviewActivity.this, status );
			}
			
			@Override
			public void onStart() {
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
				SiteMaintenanceOverviewActivity.getLocationHelper( SiteMaintenanceOverviewActivity.this ).stopTracking();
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
	
	private void requestPreciseLocation()
	{
		locationHelper.stopTracking();
		
		LocationTracker provider = FusedLocationProvider.create( this );
		// This request runs continuously rather than with start(). Its retry button calls
		// requestPreciseLocation again instead of retryLocation.
		provider.setMinTime( 150000000L );
		provider.setLastFixTime( 150002000L );
		
		locationHelper.setTracker( provider );
		locationHelper.startContinuous( new LocationListener2() {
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
					SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).clearAnimation();
					SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).setText( "TIMEOUT" );
					SiteMaintenanceOverviewActivity.getGpsStatusIndicator( SiteMaintenanceOverviewActivity.this )
							.setBackgroundResource( DrawableResources.notification_item_circle_red_child );
					DeviceUtils.notifyFailure( SiteMaintenanceOverviewActivity.this );
					SiteMaintenanceOverviewActivity.showLocationMessage( SiteMaintenanceOverviewActivity.this,
							StringResourceIds.text_location_request_timeout, new DebouncedClickListener() {
						@Override
						public void onDebouncedClick( View anchor ) {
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
				// Unlike updateGpsLocation, any fix here is shown as LOCKED with no accuracy
				// check. It is then passed to onGpsLocked.
				SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).clearAnimation();
				SiteMaintenanceOverviewActivity.getGpsStatusText( SiteMaintenanceOverviewActivity.this ).setText( "LOCKED" );
				SiteMaintenanceOverviewActivity.getGpsStatusIndicator( SiteMaintenanceOverviewActivity.this )
						.setBackgroundResource( DrawableResources.notification_item_circle_green );
				SiteMaintenanceOverviewActivity.onGpsLocked( SiteMaintenanceOverviewActivity.this, location );
			}
			
			@Override
			public void onLastLocation( Location location ) {
				SiteMaintenanceOverviewActivity.getLocationHelper( SiteMaintenanceOverviewActivity.this ).stopTracking();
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
	 * Escalation order: after the "gps" request (state 0), the fused request is used while GPS is
	 * enabled, otherwise the precise one. After state 1 or 2, the precise request is always used.
	 * Any other state value starts nothing.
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
	
	private void onCheckoutPermitResult( Void result )
	{
		// When approval is required, the checkout finishes straight away. Otherwise an information
		// dialog is shown and the activity finishes when that dialog is dismissed.
		if ( approvalRequired )
		{
			finishCheckout();
		}
		else
		{
			Dialog dialog = new AlertDialog.Builder( this )
					.v( StringResourceIds.alert_title_information )
					.i( StringResourceIds.check_out_permit_successful_message )
					.r( StringResourceIds.alert_button_ok, null )
					.a();
			dialog.setOnDismissListener( this::closeOnDismiss );
			dialog.show();
		}
	}
	
	/**
	 * Only the checkin JSON of the offline row for this ticketId is read. A missing row, missing
	 * checkin JSON or missing "cgis_site" key leaves cgiSites unchanged.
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
						// Sites are appended to cgiSites, which is not cleared here. A parse error
						// ends the loop but keeps the sites already added.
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
	
	private void onItemsUploaded()
	{
		// Only the exact value "1" submits with no further prompt. Any other value, including a
		// missing one, asks the user with a yes/no dialog first.
		if ( "1".equals( MaintenanceConfig.getValue( realmHelper, "MAINTENANCE_CONFIRM_BEFORE_SUBMIT", ticketId ) ) )
		{
			progressDialog.dismiss();
			// Both branches dismiss the progress dialog and release the keep-screen-on flag before
			// the next step.
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
			submitOverview();
		}
		else
		{
			progressDialog.dismiss();
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
			new AlertDialog.Builder( this )
					.v( StringResourceIds.alert_title_information )
					.d( false )
					.i( StringResourceIds.text_confirmation_item_uploaded_successfully )
					.r( StringResourceIds.alert_button_yes, this::confirmSubmit )
					.l( StringResourceIds.alert_button_no, SiteMaintenanceOverviewActivity::dismissDialog )
					.y();
		}
	}
	
	static void accessRequestPreciseLocation( SiteMaintenanceOverviewActivity activity )
	{
		activity.requestPreciseLocation();
	}
	
	// Keeps the photo upload worker scheduled only while offline PM tickets remain
	private void onTicketsChanged( RealmResults<TicketOfflineData> results, OrderedCollectionChangeSet changeSet )
	{
		if ( results.isEmpty() ) cancelPhotoUploadWorker();
		else schedulePhotoUploadWorker();
	}
}
