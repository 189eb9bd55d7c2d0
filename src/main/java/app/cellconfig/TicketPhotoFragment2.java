/*
 * Lists photo files from a local asset folder for the current ticket and lets the user open,
 * delete, attach ("import") or retract each one. Setup creates the adapter, the Gson parser and
 * the photoResults records for the ticket. onCreateView then starts PhotoScanTask, which hands
 * each matching file to onSelected on the main thread. onSelected flags a file as imported when a
 * record with its file name exists, then adds it to the list. Attaching opens a remark dialog
 * whose categories come from the server or an offline cache; saving builds a TicketPhoto and
 * passes it to the host, which must implement TicketPhotoCallbacks.
 */
package app.cellconfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.imageviewer.ImageViewerLauncher;
import app.imageviewer.ViewerOptions;

import app.callbacks3.OnSelectionListener;
import app.callbacks3.TicketPhotoCallbacks;
import app.callbacks3.ViewContextCallbacks;

import app.camera2.CameraManager;
import app.extensions2.GsonAdaptersKt;
import resources.StringIds;
import res.DialogStringIds;
import app.ui.binding2.ActivityVellaRioTicketFindingAddDialogBinding;
import app.ui.binding2.FragmentAsset360LocalPhotoBinding;
import app.ui.binding2.InputImageEntryCountBinding;
import app.ui.binding2.LayoutDialogAdd360PhotoBinding;
import app.ui.binding2.SingleColumnGalleryPhotoBinding;

import api.json.ApiClient;
import api.json.ResponseParser;

import storage.UriFileUtils;

import ui.PhotoListAdapter;

import a6.i_2;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.TicketPhotoManager;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.TicketPhotoRemark;
import id.mit.ineom.m.android.model.SpherePhoto;
import id.mit.ineom.m.android.model.TicketSpherePhoto;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TicketPhotoUtils;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DynamicPropsForm;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.RecyclerItemTouchListener;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;
import io.realm.d1_2;
import io.realm.g0_2;
import io.realm.h0_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

/**
 * Implements two listener roles: onSelected receives files found by the folder scan, and the
 * SpherePhotoListener methods (open, add, delete, retract) receive button taps from the rows that
 * PhotoAdapter binds.
 */
public class TicketPhotoFragment2 extends Fragment implements OnSelectionListener<List<TicketSpherePhoto>, TicketSpherePhoto>,
        TicketPhotoManager.SpherePhotoListener<TicketSpherePhoto> {

  public static TicketPhotoFragment2 newInstance() {
    TicketPhotoFragment2 fragment = new TicketPhotoFragment2();
    return fragment;
  }

  private FragmentAsset360LocalPhotoBinding mBinding;
  private TicketPhotoCallbacks mCallback;
  /**
   * Stays null until W4 runs, which is why getPhotos, addPhotoToAdapter and deletePhoto check it
   * before use.
   */
  private PhotoAdapter<d1_2> adapter;

  /**
   * Holds the TicketPhoto records whose "ticketId" equals mCallback.getPhotoCount(). A non-null
   * result from a "path" lookup on it with a file name is what marks a row as imported and blocks
   * its deletion.
   */
  private RealmResults<TicketPhoto> photoResults;

  /**
   * Built in W4 with the dynamic-props adapter registered, so the props inside each parsed
   * TicketPhotoRemark can be read in populateRemarks.
   */
  private Gson gson;

  /**
   * When the change set's b() array is non-empty, its entries are passed to markImported as
   * indices into results, so matching rows flip to the imported state.
   */
  private final h0_2<RealmResults<TicketPhoto>> realmListener
          = new h0_2<RealmResults<TicketPhoto>>() {
    @Override
    public void a(RealmResults<TicketPhoto> results, g0_2 changes) {
      if (changes.b().length > 0) {
        markImported(results, changes.b());
      }
    }
  };

  /**
   * Static, so it keeps no implicit reference to the fragment, only the listener it is given.
   * doInBackground lists the folder off the main thread, and each publishProgress reaches
   * onProgressUpdate on the main thread, so the adapter is only touched there.
   */
  private static class PhotoScanTask extends AsyncTask<Void, TicketSpherePhoto, Void> {

    private String folderPath;
    private OnSelectionListener<List<TicketSpherePhoto>, TicketSpherePhoto> listener;
    /**
     * A null filter accepts every file; otherwise the name only has to contain it. For example,
     * filter "42" accepts both "IMG_42.jpg" and "142.jpg".
     */
    private String nameFilter;

    public PhotoScanTask(String folderPath, String nameFilter,
                         OnSelectionListener<List<TicketSpherePhoto>, TicketSpherePhoto> listener) {
      this.folderPath = folderPath;
      this.nameFilter = nameFilter;
      this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      File selectedFile = new File(folderPath);
      // A missing folder or a plain file publishes nothing, so the list stays as scanPhotoFolder
      // cleared it.
      if (selectedFile.exists() && selectedFile.isDirectory()) {
        // listFiles returns null when the directory can't be read, and this check stops the loop
        // from failing on that.
        if (selectedFile.listFiles() != null) {
          for (File localFile : selectedFile.listFiles()) {
            if (nameFilter == null) {
              publishProgress(TicketPhotoUtils.fromFile(localFile));
            } else if (localFile.getName().contains(nameFilter)) {
              publishProgress(TicketPhotoUtils.fromFile(localFile));
            }
          }
        }
      }
      return null;
    }

    @Override
    protected void onProgressUpdate(TicketSpherePhoto... values) {
      // Each publishProgress call above passes exactly one photo, so only the first element is
      // read.
      listener.onSelected(values[0]);
    }
  }

  /**
   * Kept so a new scan can cancel the previous one before it adds more rows.
   */
  private PhotoScanTask scanTask;

  @Override
  public void Q4(Bundle savedInstanceState) {
    super.Q4(savedInstanceState);
  }

  /**
   * View type 0 uses PhotoListAdapter's own holder and binding. Type 1, which this fragment always
   * passes, uses the single-column gallery row bound below.
   */
  static class PhotoAdapter<T extends d1_2>
          extends PhotoListAdapter<T, TicketSpherePhoto> {

    public PhotoAdapter(List<TicketSpherePhoto> photos, TicketPhotoManager.SpherePhotoListener<TicketSpherePhoto> callback, int type) {
      super(photos, callback, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
        return super.onCreateViewHolder(parent, viewType);
      }
      SingleColumnGalleryPhotoBinding iconBinding = SingleColumnGalleryPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new PhotoViewHolder(iconBinding);
    }

    /**
     * Formats dates as day/month/four-digit year with 24-hour time, using the device's default
     * locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      if (getItemViewType(position) == 0) {
        super.onBindViewHolder(holder, position);
      } else if (getItemViewType(position) == 1) {
        final TicketSpherePhoto photo = getPhoto(position);
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        Context mContext = viewHolder.itemView.getContext();
        if (photo.getDate() != null) {
          viewHolder.binding.textDate.setText(dateFormat.format(photo.getDate()));
        } else {
          // A photo without a date shows the localized no-date text in upper case instead of a
          // blank field.
          viewHolder.binding.textDate.setText(mContext.getString(StringResourceIds.asset_360_no_date).toUpperCase());
        }
        i_2 requestOptions = new i_2().l0(1000, 510);
        Glide.u(mContext).E(requestOptions)
                .j()
                .U0(DeviceUtils.getFileUri(mContext, new File(photo.getPath()))).Q0(viewHolder.binding.image);
        // The handlers capture the position and photo at bind time and pass them to the callback,
        // which is the fragment in this file.
        viewHolder.binding.image.setOnClickListener(view -> onOpenClicked(position, photo, view));
        viewHolder.binding.imageDelete.setOnClickListener(view -> onDeleteClicked(position, photo, view));
        // Holders are recycled, so both the rotation and the listener are set on every bind. An
        // imported row shows the add icon turned 180 degrees and wired to retract; any other row
        // shows it at 0 degrees and wired to add.
        if (photo.isImported()) {
          viewHolder.binding.imageAddTo.setRotation(180f);
          viewHolder.binding.imageAddTo.setOnClickListener(view -> onRetractClicked(position, photo, view));
        } else {
          viewHolder.binding.imageAddTo.setRotation(0f);
          viewHolder.binding.imageAddTo.setOnClickListener(view -> onAddClickedItem(position, photo, view));
        }
      }
    }

    private void onRetractClicked(int position, TicketSpherePhoto photo, View view) {
      getCallback().onRetractRequested(position, photo);
    }

    private void onAddClickedItem(int position, TicketSpherePhoto photo, View view) {
      getCallback().onAddRequested(position, photo);
    }

    private void onDeleteClicked(int position, TicketSpherePhoto photo, View view) {
      getCallback().onDeleteRequested(position, photo);
    }

    private void onOpenClicked(int position, TicketSpherePhoto photo, View view) {
      getCallback().onOpenRequested(position, photo);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
      SingleColumnGalleryPhotoBinding binding;

      public PhotoViewHolder(SingleColumnGalleryPhotoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }

  }

  /**
   * When startActionMode() returns non-null and a real position is given, the tap goes to
   * handleItemClick instead. A position of -1, as from onPickFromCamera, always opens the viewer
   * with the file's URI and raw path.
   */
  private void openPhoto(int position, SpherePhoto photo) {
    if (mCallback.startActionMode() != null) {
      if (position != -1) {
        handleItemClick(position);
        return;
      }
    }
    ViewerOptions viewerOptions = new ViewerOptions();
    Uri uri = DeviceUtils.getFileUri(getActivity(), new File(photo.getPath()));
    ImageViewerLauncher.launch(getActivity(), uri, photo.getPath(), viewerOptions);
  }

  /**
   * mCallback is set only here. Setup, scanning and every dialog read it, so a host that doesn't
   * implement TicketPhotoCallbacks fails at once with IllegalStateException.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof TicketPhotoCallbacks) {
      mCallback = (TicketPhotoCallbacks) context;
    } else {
      throw new IllegalStateException("Activity must implements " + TicketPhotoManager.class.getSimpleName());
    }
  }

  /**
   * Uses the adapter that W4 created, so the list survives view recreation. However, each new view
   * clears the list and rescans the folder.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = FragmentAsset360LocalPhotoBinding.inflate(inflater, container, false);
    View view = mBinding.getRoot();
    LinearLayoutManager linearLayoutManager;
    linearLayoutManager = new LinearLayoutManager(getActivity());
    // spacing depends on the view type: 0 is a two-column item, 1 a single-column item
    mBinding.recyclerviewImage.j(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int column = parent.l0(view);
        switch (parent.getAdapter().getItemViewType(column)) {
          case 0:
            int spacing = DeviceUtils.dpToPx(view.getContext(), 1);
            // For the two-column type, sides facing the outer edge get 2 x spacing and sides
            // facing a neighbor get 1 x spacing. Two neighbors then add up to the same gap as an
            // edge: with spacing of 1dp, a left tile's right (1dp) plus a right tile's left (1dp)
            // is 2dp, matching the 2dp outer margin. The first two and last two items form the top
            // and bottom rows.
            if (column < 2) {
              outRect.top = 2 * spacing;
              outRect.bottom = spacing;
            } else if (column >= parent.getAdapter().getItemCount() - 2) {
              outRect.top = spacing;
              outRect.bottom = 2 * spacing;
            } else {
              outRect.top = spacing;
              outRect.bottom = spacing;
            }

            if (column % 2 == 0) {
              // left
              outRect.left = 2 * spacing;
              outRect.right = spacing;
            } else { // right
              outRect.left = spacing;
              outRect.right = 2 * spacing;
            }
            break;
          case 1:
            // For the single-column type, spacing is 2dp and only top and bottom are set. The
            // first item gets a 4dp top, the last a 4dp bottom, and adjacent items meet at 2dp +
            // 2dp = 4dp.
            spacing = DeviceUtils.dpToPx(view.getContext(), 2);
            if (column == 0) {
              outRect.top = 2 * spacing;
              outRect.bottom = spacing;
            } else if (column == parent.getAdapter().getItemCount() - 1) {
              outRect.top = spacing;
              outRect.bottom = 2 * spacing;
            } else {
              outRect.top = spacing;
              outRect.bottom = spacing;
            }
            break;
        }
      }
    });
    mBinding.recyclerviewImage.setLayoutManager(linearLayoutManager);
    mBinding.recyclerviewImage.setAdapter(adapter);
    // A single tap does nothing here because the row's own buttons handle taps; a long press goes
    // to handleItemClick.
    mBinding.recyclerviewImage.m(new RecyclerItemTouchListener(getActivity(), mBinding.recyclerviewImage,
            new RecyclerItemTouchListener.OnItemClickListener() {
              @Override
              public void onItemClick(View view, int position) {
              }

              @Override
              public void onItemLongClick(View view, int position) {
                handleItemClick(position);
              }
            }));
    mBinding.fabAddItem.setOnClickListener(this::onAddClicked);
    scanPhotoFolder();
    return view;
  }

  private void handleItemClick(int position) {
  }

  /**
   * Cancelling the old task stops it from publishing into the list cleared below. The loop walks a
   * copy because removePhoto changes the adapter's list while it runs. The scan filter is the text
   * form of mCallback.getPhotoCount(), so only file names that contain it are listed.
   */
  private void scanPhotoFolder() {
    if (scanTask != null) {
      scanTask.cancel(true);
    }
    for (TicketSpherePhoto listed : new ArrayList<>(adapter.getPhotos())) {
      adapter.removePhoto(listed);
    }
    String folderPath = StorageDirs.getAssetDir(getActivity(), TicketPhotoManager.photoDirectoryName);
    scanTask = new PhotoScanTask(folderPath, String.valueOf(mCallback.getPhotoCount()), this);
    scanTask.execute();
  }

  /**
   * A file that already has a record in photoResults can't be deleted and shows an error dialog.
   * Any other file needs a yes on the confirmation dialog before deletePhoto runs.
   */
  @Override
  public void onDeleteRequested(final int position, final TicketSpherePhoto file) {

    TicketPhoto localFile = photoResults.J()
            .y("path", file.getFileName()).D();

    if (localFile != null) {
      new AlertDialog.Builder(getActivity())
              .setTitle(StringResourceIds.alert_title_error)
              .setMessage(StringResourceIds.asset_360_delete_blocked)
              .setPositiveButton(StringIds.text_ok, (dialog, which) -> dismissDialog(dialog, which))
              .show();
    } else {
      new AlertDialog.Builder(getActivity())
              .setTitle(StringResourceIds.alert_title_warning)
              .setMessage(StringResourceIds.asset_360_delete_confirmation)
              .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> onDeleteConfirmed(file, dialog, which))
              .setNegativeButton(StringResourceIds.alert_button_cancel, (dialog, which) -> dismissCancelDialog(dialog, which))
              .show();
    }
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private static void dismissCancelDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Removes both the file on disk and its row (see deletePhoto).
   */
  private void onDeleteConfirmed(TicketSpherePhoto file, DialogInterface dialog, int which) {
    deletePhoto(file);
  }

  /**
   * Returns at once when detached, because every dialog here needs the activity. The dialog must
   * be shown before loadRemarks runs, since AlertDialog buttons only exist once it is shown and
   * loadRemarks may disable the save button.
   */
  @Override
  public void onAddRequested(int position, TicketSpherePhoto file) {

    if (getActivity() == null) {
      return;
    }
    DynamicPropsForm propsForm = new DynamicPropsForm(getActivity(),
            this.mCallback.getCameraTitle(), true);

    ActivityVellaRioTicketFindingAddDialogBinding mBinding =
            ActivityVellaRioTicketFindingAddDialogBinding.inflate(getLayoutInflater(), null, false);
    LinearLayout dialogLayout = mBinding.getRoot();

    // The progress bar shows and the spinner hides until populateRemarks has categories to show.
    mBinding.categoryProgressBar.setVisibility(View.VISIBLE);
    mBinding.categorySpinner.setVisibility(View.GONE);
    // The file name is filled in for the user to see, but saving takes the name from file, not
    // from this field.
    mBinding.fileNameEditText.setText(file.getFileName());

    mBinding.imagePreviewPhoto.setImageResource(DrawableResources.ic_image_stack);

    // Passes -1 so openPhoto always launches the viewer and skips the action-mode branch.
    mBinding.containerTakePhoto.setOnClickListener(view -> onPickFromCamera(file, view));

    AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setCancelable(false)
            .setTitle(StringResourceIds.asset_360_add_ticket_photo)
            .setView(dialogLayout)
            .setPositiveButton(StringIds.text_save, (dlg, which) -> ignoreSaveClick(dlg, which))
            .setNegativeButton(DialogStringIds.text_cancel, (dlg, which) -> ignoreCancelClick(dlg, which))
            .setOnDismissListener((dlg) -> onDialogDismissed(dlg))
            .create();
    dialog.setOnShowListener((dlg) -> setupAddDialog(dialog, mBinding, propsForm, file, position, dlg));
    dialog.show();

    loadRemarks(dialog, mBinding, propsForm);
  }

  // the button listeners are replaced in setupAddDialog so the dialog stays open on invalid input
  private static void ignoreSaveClick(DialogInterface dlg, int which) {

  }

  private static void ignoreCancelClick(DialogInterface dlg, int which) {

  }

  private static void onDialogDismissed(DialogInterface dlg) {
    CameraManager.getInstance().stopWifiScan();
  }

  private static void dismissOnClick(DialogInterface dialog, View view) {
    dialog.dismiss();
  }

  /**
   * -1 tells openPhoto that no list position is involved.
   */
  private void onPickFromCamera(TicketSpherePhoto file, View view) {
    openPhoto(-1, file);
  }

  /**
   * Runs from the show listener, the first point where getButton returns the buttons. Setting
   * listeners on the Button objects replaces AlertDialog's auto-dismiss, so save can leave the
   * dialog open when the form is incomplete.
   */
  private void setupAddDialog(AlertDialog dialog,
                              ActivityVellaRioTicketFindingAddDialogBinding binding,
                              DynamicPropsForm propsForm,
                              TicketSpherePhoto file,
                              int position,
                              DialogInterface dlg) {
    Button saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    saveButton.setOnClickListener((view1) -> saveRemarkPhoto(binding, propsForm, file, position, dlg, view1));
    cancelButton.setOnClickListener((view) -> dismissOnClick(dlg, view));
    CameraManager.getInstance().disconnectWifi();
  }

  /**
   * Checks run in order: an empty description stops first, then a props form that refuses to save;
   * both show the same toast and keep the dialog open. path is set to the bare file name, the same
   * key the "path" lookups in this fragment compare against, and uploaded starts false.
   */
  private void saveRemarkPhoto(ActivityVellaRioTicketFindingAddDialogBinding mBinding,
                               DynamicPropsForm propsForm,
                               TicketSpherePhoto file,
                               int position,
                               DialogInterface dialog, View view1) {
    if (mBinding.descriptionEditText.getText().toString().isEmpty()) {
      Toast.makeText(getActivity(), StringResourceIds.asset_360_please_complete_remark_form, Toast.LENGTH_SHORT).show();
      return;
    }

    if (!propsForm.saveValues()) {
      Toast.makeText(getActivity(), StringResourceIds.asset_360_please_complete_remark_form, Toast.LENGTH_SHORT).show();
      return;
    }

    String id = UUID.randomUUID().toString();
    // The spinner's adapter is built from TicketPhotoRemark objects in bindRemarkSpinner, which is
    // what this cast relies on.
    TicketPhotoRemark remark = (TicketPhotoRemark) mBinding.categorySpinner.getSelectedItem();

    TicketPhoto ticketPhoto = new TicketPhoto();
    ticketPhoto.setId(id);
    ticketPhoto.setTicketId(mCallback.getPhotoCount());
    ticketPhoto.setPath(file.getFileName());
    ticketPhoto.setDate(file.getDate());
    ticketPhoto.setDescription(mBinding.descriptionEditText.getText().toString());
    ticketPhoto.setUploaded(false);
    ticketPhoto.setRemark(remark);

    // The host receives the new record first; the row is then flagged imported and redrawn so its
    // icon turns into retract.
    mCallback.sharePhoto(ticketPhoto);
    adapter.getPhoto(position).setImported(true);
    adapter.notifyItemChanged(position);
    dialog.dismiss();
  }

  /**
   * In editable mode, save stays disabled until populateRemarks succeeds, and the request is
   * posted on a main-thread Handler 1000 ms later. Otherwise remarks come from the offline cache
   * at once and save is never disabled.
   */
  private void loadRemarks(AlertDialog dialog,
                           ActivityVellaRioTicketFindingAddDialogBinding binding,
                           DynamicPropsForm propsForm) {
    if (mCallback.isEditable()) {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
      new Handler().postDelayed(new RemarkFetcher(this, dialog, binding, propsForm), 1000);
    } else {
      loadRemarksFromCache(dialog, binding, propsForm);
    }
  }

  /**
   * The offline record is matched on "ticketId" using the string form of
   * mCallback.getPhotoCount().
   */
  private void loadRemarksFromCache(AlertDialog dialog,
                                    ActivityVellaRioTicketFindingAddDialogBinding binding,
                                    DynamicPropsForm propsForm) {
    PhysicalItemOfflineData artifactData = mCallback.getRealm()
            .h1(PhysicalItemOfflineData.class)
            .y("ticketId", String.valueOf(mCallback.getPhotoCount())).D();
    // Without an offline record, the spinner stays hidden and the progress bar stays visible. If
    // its JSON fails to parse, the category section is hidden and a failure message is shown.
    if (artifactData != null) {
      JSONObject jsonObject;
      try {
        jsonObject = new JSONObject(artifactData.getJsonTicketPhotoCategory());
        populateRemarks(jsonObject, dialog, binding, propsForm);
      } catch (JSONException e) {
        e.printStackTrace();
        binding.categoryProgressBar.setVisibility(View.GONE);
        populateRemarks(null, dialog, binding, propsForm);
      }
    }
  }

  /**
   * Shows the list when it has at least one row and the empty-state container otherwise, then
   * reports the new count to the host. It runs after every add or remove.
   */
  private void updateEmptyState() {
    if (adapter.getItemCount() > 0) {
      mBinding.recyclerviewImage.setVisibility(View.VISIBLE);
      mBinding.container.setVisibility(View.GONE);
    } else {
      mBinding.recyclerviewImage.setVisibility(View.GONE);
      mBinding.container.setVisibility(View.VISIBLE);
    }
    mCallback.onPhotoPositionChanged(adapter.getItemCount());
  }

  @Override
  public void onOpenRequested(int position, TicketSpherePhoto file) {
    openPhoto(position, file);
  }

  /**
   * The retract happens only after the user confirms with yes.
   */
  @Override
  public void onRetractRequested(int position, TicketSpherePhoto photo) {
    new AlertDialog.Builder(getActivity())
            .setTitle(StringResourceIds.asset_360_retract_ticket_photo_title)
            .setMessage(StringResourceIds.asset_360_retract_ticket_photo_message_from_gallery)
            .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> retractPhoto(photo, position, dialog, which))
            .setNegativeButton(DialogStringIds.text_cancel, (dialog, which) -> dismissRetractDialog(dialog, which))
            .show();
  }

  private static void dismissRetractDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The record must match all three: this ticket, the file name and the photo's date. The
   * confirmation is dismissed first. On a match, the host removes the record and the row goes back
   * to not imported; with no match, an error dialog is shown and the row stays as it was.
   */
  private void retractPhoto(TicketSpherePhoto photo, int position, DialogInterface dialog, int which) {
    TicketPhoto realmPhoto = mCallback.getRealm().h1(TicketPhoto.class)
            .w("ticketId", mCallback.getPhotoCount()) // check photo from this ticket only
            .y("path", photo.getFileName()) // filename
            .A("date", photo.getDate()).D(); // date
    dialog.dismiss();
    if (realmPhoto != null) {
      mCallback.removePhoto(realmPhoto);
      setItemImported(position, false);
    } else {
      new AlertDialog.Builder(getActivity())
              .setTitle(StringResourceIds.alert_title_error)
              .setMessage(StringResourceIds.asset_360_retract_ticket_photo_failed)
              .setPositiveButton(StringIds.text_ok,
                      (dialog1, which1) -> dismissBoth(dialog, dialog1, which1))
              .show();
    }
  }

  private static void dismissBoth(DialogInterface dialog, DialogInterface dialog1, int which1) {
    dialog.dismiss();
  }

  /**
   * Null values are ignored. The imported flag is set before the row is added, so the first bind
   * already shows the retract icon.
   */
  @Override
  public void onSelected(TicketSpherePhoto file) {
    if (file != null) {
      markImportedIfExists(file);
      adapter.addPhoto(file);
      updateEmptyState();
    }
  }

  private void markImportedIfExists(TicketSpherePhoto localFile) {
    TicketPhoto ticketPhoto = photoResults.J()
            .y("path", localFile.getFileName()).D();
    if (ticketPhoto != null) {
      localFile.setImported(true);
    }
  }

  /**
   * Each changed record is compared against every row, so all rows whose file name equals its path
   * are flagged and redrawn, including duplicates.
   */
  private void markImported(RealmResults<TicketPhoto> results, int[] indices) {
    for (int i : indices) {
      TicketPhoto ticketPhoto = results.get(i);
      List<TicketSpherePhoto> photos = adapter.getPhotos();
      for (int j = 0; j < photos.size(); j++) {
        TicketSpherePhoto photo = photos.get(j);
        if (photo.getFileName().equals(ticketPhoto.getPath())) {
          photo.setImported(true);
          adapter.notifyItemChanged(j);
        }
      }
    }
  }

  /**
   * Returns a fresh empty list before W4 has created the adapter, so callers never receive null.
   */
  public List<TicketSpherePhoto> getPhotos() {
    if (adapter == null) {
      return new ArrayList<>();
    }
    return adapter.getPhotos();
  }

  @Override
  public void b5() {
    super.b5();
  }

  /**
   * indexOf relies on TicketSpherePhoto equality; a photo not in the list leaves everything
   * unchanged.
   */
  public void setImportedState(TicketSpherePhoto photo, boolean imported) {
    int index = adapter.getPhotos().indexOf(photo);
    if (index > -1) {
      setItemImported(index, imported);
    }
  }

  /**
   * notifyItemChanged makes the row rebind, which swaps the icon rotation and its click action.
   */
  private void setItemImported(int index, boolean imported) {
    TicketSpherePhoto ticketPhoto = adapter.getPhoto(index);
    ticketPhoto.setImported(imported);
    adapter.notifyItemChanged(index);
  }

  @Override
  public void m5() {
    super.m5();
  }

  /**
   * Reads mCallback, so it depends on onAttach having set it. The adapter starts empty with view
   * type 1, and photoResults is filtered by mCallback.getPhotoCount().
   */
  @Override
  public void W4(Bundle savedInstanceState) {
    super.W4(savedInstanceState);
    adapter = new PhotoAdapter<>(new ArrayList<>(), this, 1);
    gson = GsonAdaptersKt.registerDynamicPropsAdapter(GsonProvider.createDefaultGson()).d();

    photoResults = mCallback.getRealm().h1(TicketPhoto.class)
            .w("ticketId", mCallback.getPhotoCount())
            .B();
  }

  @Override
  public void r5() {
    super.r5();
  }


  /**
   * Unlike onSelected, this adds the row without checking photoResults, so the imported flag is
   * used as the caller set it.
   */
  public void addPhotoToAdapter(final TicketSpherePhoto photo) {
    if (adapter == null) {
      return;
    }
    adapter.addPhoto(photo);
    updateEmptyState();
  }

  private void onAddClicked(View v) {
    showPhotoOptions();
  }

  /**
   * Offers three actions: takePicture clears the host's selection, browseLocal opens the system
   * picker, and updateCamera asks for an entry count. Each one dismisses this dialog.
   */
  private void showPhotoOptions() {
    LayoutDialogAdd360PhotoBinding photoOptionBinding = LayoutDialogAdd360PhotoBinding.inflate(getLayoutInflater(), null, false);
    final AlertDialog srDialog = new AlertDialog.Builder(getActivity())
            .setTitle(null)
            .setView(photoOptionBinding.getRoot())
            .show();
    photoOptionBinding.takePicture.setOnClickListener((view) -> clearSelection(srDialog, view));
    photoOptionBinding.browseLocal.setOnClickListener((view) -> openGalleryPicker(srDialog, view));
    photoOptionBinding.updateCamera.setOnClickListener((view) -> showEntryCountDialog(srDialog, view));
  }

  private void clearSelection(final AlertDialog parent, View v) {
    mCallback.clearSelection();
    parent.dismiss();
  }

  /**
   * Asks for any image type with multiple selection allowed. Request code 10 is the one
   * onActivityResult checks for.
   */
  private void openGalleryPicker(final AlertDialog parentDialog, View v) {
    Intent chooserIntent = new Intent();
    chooserIntent.setType("image/*");
    chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    chooserIntent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(chooserIntent, s4(StringResourceIds.asset_360_select_picture)), 10);
    parentDialog.dismiss();
  }

  /**
   * Skipped when detached, which leaves the spinner without an adapter. Choosing a remark rebuilds
   * the dynamic props fields from that remark's props and shows its note card only when the note
   * is non-null.
   */
  private void bindRemarkSpinner(final ActivityVellaRioTicketFindingAddDialogBinding binding,
                                 List<TicketPhotoRemark> remarks, DynamicPropsForm propsForm) {
    if (getActivity() == null) {
      return;
    }
    binding.categorySpinner.setAdapter(new ArrayAdapter<>(getActivity(), LayoutIds.spinner_layout_with_left_border, remarks));
    binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's adapter wraps this same list, so spinner positions are indexes into it.
        TicketPhotoRemark remark = remarks.get(position);
        propsForm.setProps(binding.containerDynamicProps, remark.getProps());
        if (remark.getNote() != null) {
          binding.containerNote.setVisibility(View.VISIBLE);
          binding.cardNote.textNote.setText(remark.getNote());
        } else {
          binding.containerNote.setVisibility(View.GONE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  /**
   * Sends ticket_id (mCallback.getPhotoCount()) and ticket_subtype (mCallback.getTicketId()) along
   * with the common parameters. It keeps the dialog and its binding so the response can fill them
   * in.
   */
  private static class RemarkFetcher implements Runnable {

    private final TicketPhotoFragment2 fragment;
    private final AlertDialog dialog;
    private final ActivityVellaRioTicketFindingAddDialogBinding binding;

    private final DynamicPropsForm propsForm;

    public RemarkFetcher(TicketPhotoFragment2 fragment, AlertDialog dialog,
                         ActivityVellaRioTicketFindingAddDialogBinding binding,
                         DynamicPropsForm propsForm) {
      this.fragment = fragment;
      this.dialog = dialog;
      this.binding = binding;
      this.propsForm = propsForm;
    }

    @Override
    public void run() {
      RequestParams params = ApiClient.buildCommonParams(fragment.getActivity());
      params.put("ticket_id", fragment.mCallback.getPhotoCount());
      params.put("ticket_subtype", fragment.mCallback.getTicketId());
      ApiClient.getRequest("get_ticket_photo_label.json", params, new RemarkResponseHandler(this, null));
    }
  }

  /**
   * onFailure only defers to LoadingResponseHandler and never calls populateRemarks, so after a
   * failed request the save button stays disabled and the progress bar stays visible.
   */
  private static class RemarkResponseHandler extends LoadingResponseHandler {

    private final RemarkFetcher fetcher;

    RemarkResponseHandler(RemarkFetcher fetcher, ViewContextCallbacks callback) {
      super(callback);
      this.fetcher = fetcher;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
      super.onFailure(statusCode, headers, responseBody, error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      // When the parsed object is null or has no "result" key, populateRemarks takes its failure
      // branch.
      JSONObject jsonObject = ResponseParser.parseResponse(fetcher.fragment.getActivity(),
              new String(responseBody));
      fetcher.fragment.populateRemarks(jsonObject, fetcher.dialog,
              fetcher.binding, fetcher.propsForm);
    }
  }

  /**
   * With a "result" key, the category views show, the "result" array is read into
   * TicketPhotoRemark objects through gson, and save is enabled. Without one, the category section
   * is hidden and a long toast is shown; the save button is left as it was.
   */
  private void populateRemarks(JSONObject object, AlertDialog dialog,
                               ActivityVellaRioTicketFindingAddDialogBinding binding,
                               DynamicPropsForm propsForm) {
    if (object != null && object.has("result")) {
      binding.categoryText.setVisibility(View.VISIBLE);
      binding.containerCategory.setVisibility(View.VISIBLE);
      binding.categoryProgressBar.setVisibility(View.GONE);
      binding.categorySpinner.setVisibility(View.VISIBLE);
      try {
        java.lang.reflect.Type listType = new TypeToken<List<TicketPhotoRemark>>() {
        }.getType();
        List<TicketPhotoRemark> remarkList = gson
                .fromJson(object.getJSONArray("result").toString(), listType);
        bindRemarkSpinner(binding, remarkList, propsForm);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    } else {
      binding.categoryText.setVisibility(View.GONE);
      binding.containerCategory.setVisibility(View.GONE);
      Toast.makeText(getActivity(), StringResourceIds.asset_360_failed_requesting_photo_remark_form, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * The OK button starts enabled, so OK with an empty field gives a count of 0.
   */
  private void showEntryCountDialog(final AlertDialog parentDialog, View v) {
    parentDialog.dismiss();
    InputImageEntryCountBinding entryCountBinding = InputImageEntryCountBinding.inflate(getLayoutInflater(), null, false);
    final AlertDialog countDialog = new AlertDialog.Builder(getActivity())
            .setTitle(StringResourceIds.asset_360_input_entry_count_title)
            .setView(entryCountBinding.getRoot())
            .setPositiveButton(StringIds.text_ok, (dlg, which) -> applyEntryCount(entryCountBinding, dlg, which))
            .setNegativeButton(DialogStringIds.text_cancel, (dlg, which) -> dismissEntryDialog(dlg, which))
            .create();
    countDialog.setOnShowListener(dialog -> focusCountField(entryCountBinding, dialog));
    countDialog.show();

    entryCountBinding.entryCount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // After any edit, OK is enabled only while the field has text.
        countDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(charSequence.length() > 0);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // With "all" ticked, the field is disabled and its value is ignored.
    entryCountBinding.checkboxAll.setOnCheckedChangeListener((button, isChecked) -> toggleCountField(entryCountBinding, button, isChecked));
  }

  private static void dismissEntryDialog(DialogInterface dlg, int which) {
    dlg.dismiss();
  }

  private void focusCountField(final InputImageEntryCountBinding entryCountBinding, DialogInterface dialog) {
    entryCountBinding.entryCount.requestFocus();
    UiUtils.showKeyboard(getActivity(), entryCountBinding.entryCount);
  }

  private static void toggleCountField(InputImageEntryCountBinding entryCountBinding, CompoundButton button, boolean isChecked) {
    entryCountBinding.entryCount.setEnabled(!isChecked);
  }

  /**
   * Ticking "all" sends -1, text such as "5" sends 5, and an empty field sends 0. The chosen value
   * goes to mCallback.selectPhoto.
   */
  private void applyEntryCount(final InputImageEntryCountBinding entryCountBinding, DialogInterface dlg, int which) {
    dlg.dismiss();
    String countFormatted = entryCountBinding.entryCount.getText().toString();
    int count;
    if (entryCountBinding.checkboxAll.isChecked()) {
      count = -1;
    } else {
      count = !countFormatted.isEmpty() ? Integer.parseInt(countFormatted) : 0;
    }
    mCallback.selectPhoto(count);
  }

  /**
   * The file is deleted even when there is no adapter yet; the row removal and the empty-state
   * update happen only when one exists.
   */
  public void deletePhoto(TicketSpherePhoto file) {
    FileUtils.deleteFile(new File(file.getPath()));
    if (adapter == null) {
      return;
    }
    adapter.removePhoto(file);
    updateEmptyState();
  }

  private static void ignoreDialogClick(DialogInterface view, int which) {
  }

  /**
   * Nothing happens unless the result is RESULT_OK, data is present and the request code is 10. A
   * multi-select result arrives as ClipData, and a single pick arrives through getData.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    if (data == null) {
      return;
    }
    if (requestCode == 10) {
      List<File> imageFiles = new ArrayList<>();
      boolean errorExtract = false;
      if (data.getClipData() != null) {
        int total = data.getClipData().getItemCount();
        for (int index = 0; index < total; index++) {
          Uri imageUri = data.getClipData().getItemAt(index).getUri();
          String filePath = UriFileUtils.getPathFromUri(getActivity(), imageUri);
          if (filePath != null) {
            imageFiles.add(new File(filePath));
          } else {
            errorExtract = true;
          }
        }
      } else if (data.getData() != null) {
        Uri imageUri = data.getData();
        String filePath = UriFileUtils.getPathFromUri(getActivity(), imageUri);
        if (filePath != null) {
          imageFiles.add(new File(filePath));
        } else {
          errorExtract = true;
        }
      }
      // Unresolved URIs are skipped but flagged. If 3 are picked and 1 can't be turned into a
      // path, the error dialog shows and the host still receives the other 2, or an empty list
      // when none resolve.
      if (errorExtract) {
        showErrorDialog(StringResourceIds.asset_360_import_from_storage_failed);
      }
      mCallback.onFilesSelected(imageFiles);
    }
  }

  /**
   * Takes a string resource id for the message. The dialog's title is the generic error text, and
   * its OK button closes it.
   */
  private void showErrorDialog(int message) {
    new AlertDialog.Builder(getActivity())
            .setTitle(StringResourceIds.text_error)
            .setMessage(message)
            .setPositiveButton(StringIds.text_ok, (dialog, which) -> ignoreDialogClick(dialog, which))
            .show();
  }
}
