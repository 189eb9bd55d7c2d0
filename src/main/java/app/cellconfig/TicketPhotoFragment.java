/*
 * Lists the ticket photos stored in Realm for an activity that implements TicketPhotoCallbacks,
 * which supplies the Realm, the query value and the follow-up actions. onCreateView turns off
 * change animations and sets up the layout manager and touch listener. setupList then builds live
 * results, gives them to TicketPhotoAdapter and passes photosListener to photos.y; b5 passes the
 * same listener to photos.I. Each row's popup comes back here, where a confirmation dialog comes
 * before the sphere photo goes to the host and the record is deleted.
 */
package app.cellconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.callbacks3.TicketPhotoCallbacks;
import app.ui.binding2.Asset360PhotoListBinding;
import app.ui.binding2.VellaRioFindingItemBinding;
import app.ui4.SelectableRealmAdapter;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.TicketPhotoManager;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.TicketPhotoRemark;
import id.mit.ineom.m.android.model.TicketSpherePhoto;
import id.mit.ineom.android.obj.TicketPhotoUtils;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DynamicPropsForm;
import id.mit.ineom.mobile.android.util.RecyclerItemTouchListener;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollection;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.File;

/**
 * Implements TicketPhotoListener so the adapter's popup choices return here, where dialogs can be
 * shown.
 */
public class TicketPhotoFragment extends Fragment implements TicketPhotoManager.TicketPhotoListener {

  private Asset360PhotoListBinding binding;
  private TicketPhotoAdapter adapter;
  private TicketPhotoCallbacks host;

  private RealmResults<TicketPhoto> photos;
  /**
   * Kept in one final field so the same listener instance goes to photos.y in setupList and to
   * photos.I in b5.
   */
  private final OrderedRealmCollectionChangeListener<RealmResults<TicketPhoto>> photosListener =
          (collection, changeSet) -> onPhotosChanged(collection, changeSet);

  //region Constructor

  public TicketPhotoFragment() { }

  public static TicketPhotoFragment newInstance() {
    return new TicketPhotoFragment();
  }

  //endregion

  //region Android Lifecycle

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof TicketPhotoCallbacks)) {
      throw new IllegalStateException("Activity must implements " +
              TicketPhotoManager.class.getSimpleName());
    }

    host = (TicketPhotoCallbacks) context;
  }

  @Override
  public void W4(Bundle savedInstanceState) {
    super.W4(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = Asset360PhotoListBinding.inflate(inflater, container, false);
    View view = binding.getRoot();

    // prepareList runs before setupList, so its setAdapter still sees a null adapter. The real
    // adapter is set in setupList, and the tap handler checks for null until then.
    disableChangeAnimation();
    prepareList();
    setupList();

    return view;
  }

  @Override
  public void b5() {
    super.b5();
    photos.I(photosListener);
  }

  //endregion

  //region Class Implementation

  private void setupList() {
    // Matches the "ticketId" field against host.getPhotoCount().
    photos = host.getRealm().h1(TicketPhoto.class)
        .w("ticketId", host.getPhotoCount())
        .B();

    photos.y(photosListener);

    adapter = new TicketPhotoAdapter(photos, true, this);
    binding.recyclerviewImage.setAdapter(adapter);

    // Called once directly because photosListener only reacts to later changes.
    updateViews();
  }

  /**
   * Example: with 0 photos the message shows, the list hides and removePhotoAt(0) is called. With
   * 3 photos the list shows and removePhotoAt(3) is called. refreshPhotos always runs first.
   */
  private void updateViews() {
    if (adapter.getItemCount() > 0) {
      binding.containerMessage.setVisibility(View.GONE);
      binding.recyclerviewImage.setVisibility(View.VISIBLE);
    } else {
      binding.containerMessage.setVisibility(View.VISIBLE);
      binding.recyclerviewImage.setVisibility(View.GONE);
    }

    host.refreshPhotos();
    host.removePhotoAt(adapter.getItemCount());
  }

  /**
   * Item taps go further only while host.startActionMode() returns non-null.
   */
  private void refreshItem(int position, TicketPhoto photo) {
    if (host.startActionMode() == null) {
      return;
    }

    notifyItemChanged(position);
  }

  private void notifyItemChanged(int position) {
  }

  /**
   * Must run before deletePhoto, because a deleted Realm object can no longer be read.
   * onRetractConfirmed keeps that order.
   */
  private void retractPhotoFile(TicketPhoto photo) {
    String filepath = StorageDirs.getAssetDir(getActivity(), TicketPhotoManager.photoDirectoryName) +
        "/" + photo.getPath();
  
    TicketSpherePhoto spherePhoto = TicketPhotoUtils.fromPath(filepath);  
    host.updateSpherePhoto(spherePhoto, false);
  }

  /**
   * Reads photo.getPath() and opens the sphere photo on the host before the record is deleted, for
   * the same reason.
   */
  private void addPhotoToTicket(TicketPhoto photo) {
    String path = StorageDirs.getAssetDir(getActivity(), TicketPhotoManager.photoDirectoryName) +
        File.separator + photo.getPath();

    TicketSpherePhoto spherePhoto = TicketPhotoUtils.fromFile(new File(path));
    host.openSpherePhoto(spherePhoto);

    deletePhoto(photo);
  }

  public void hidePhoto(TicketPhoto photo) {
    host.getRealm().v0(realm -> applyPhotoUpdate(photo, realm));
  }

  /**
   * Runs deletePhotoRecord through v0 on the host's Realm.
   */
  public void deletePhoto(TicketPhoto photo) {
    host.getRealm().v0(realm -> deletePhotoRecord(photo, realm));
  }

  /**
   * Handles the menu's delete choice. Yes opens the photo on the host through addPhotoToTicket and
   * then deletes it; no does nothing.
   */
  @Override
  public void onDevicePhotoChanged(TicketPhoto photo) {
    new AlertDialog.Builder(getActivity()).v(StringResourceIds.alert_title_warning)
        .i(StringResourceIds.asset_360_delete_ticket_photo_message)
        .r(StringResourceIds.alert_button_yes, (dialog, which) -> onDeleteConfirmed(photo, dialog, which))
        .l(StringResourceIds.alert_button_no, (dialog, which) -> onDeleteCancelled(dialog, which))
        .y();
  }

  /**
   * Handles the menu's remove choice. Yes sends the sphere photo to updateSpherePhoto with false
   * and then deletes the record.
   */
  @Override
  public void onDevicePhotoRemoved(TicketPhoto photo) {
    new AlertDialog.Builder(getActivity()).v(StringResourceIds.alert_title_confirmation)
        .i(StringResourceIds.asset_360_retract_ticket_photo_message)
        .r(StringResourceIds.alert_button_yes, (dialog, which) -> onRetractConfirmed(photo, dialog, which))
        .l(StringResourceIds.alert_button_no, (dialog, which) -> onRetractCancelled(dialog, which))
        .y();
  }

  //endregion

  //region Private Methods

  private void disableChangeAnimation() {
    // The cast requires the list's item animator to be a SimpleItemAnimator.
    SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerviewImage.getItemAnimator();
    animator.T(false);
  }

  private void prepareList() {
    binding.recyclerviewImage.setAdapter(adapter);
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    binding.recyclerviewImage.setLayoutManager(llm);


    binding.recyclerviewImage.m(new RecyclerItemTouchListener(getActivity(),
            binding.recyclerviewImage, new RecyclerItemTouchListener.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (adapter == null) { return; }
        refreshItem(position, adapter.getItem(position));
      }

      @Override
      public void onItemLongClick(View view, int position) {
        notifyItemChanged(position);
      }
    }));
  }

  private void onPhotosChanged(RealmResults<TicketPhoto> collection,
      OrderedCollectionChangeSet changeSet) {
    // Only a change set with a non-empty b() or e() array refreshes the views.
    if (changeSet.b().length > 0 ||
            changeSet.e().length > 0) {
      updateViews();
    }
  }

  private static void applyPhotoUpdate(TicketPhoto photo, Realm realm) {
    realm.a1(photo);
  }

  /**
   * Deletes the dependents first: the remark's props through q(), then the remark, then the photo.
   * A deleted photo can no longer return its remark. A missing remark or missing props are
   * skipped.
   */
  private static void deletePhotoRecord(TicketPhoto photo, Realm realm) {
    if (photo.getRemark() != null) {
      if (photo.getRemark().getProps() != null) {
        photo.getRemark().getProps().q();
      }
      RealmObject.deleteFromRealm(photo.getRemark());
    }
    RealmObject.deleteFromRealm(photo);
  }

  private void onDeleteConfirmed(TicketPhoto photo, DialogInterface dialog, int which) {
    addPhotoToTicket(photo);
  }

  private static void onDeleteCancelled(DialogInterface dialog, int which) { }

  private void onRetractConfirmed(TicketPhoto photo, DialogInterface dialog, int which) {
    retractPhotoFile(photo);
    deletePhoto(photo);
  }

  private static void onRetractCancelled(DialogInterface dialog, int which) { }

  //endregion

  //region Photo Adapter

  private static class TicketPhotoAdapter
      extends SelectableRealmAdapter<TicketPhoto, TicketPhotoAdapter.PhotoViewHolder> {
    /**
     * The fragment itself, which receives the remove and delete choices.
     */
    private TicketPhotoManager.TicketPhotoListener listener;

    public TicketPhotoAdapter(OrderedRealmCollection<TicketPhoto> data, boolean autoUpdate,
            TicketPhotoManager.TicketPhotoListener listener) {
      super(data, autoUpdate);
      this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      VellaRioFindingItemBinding binding = VellaRioFindingItemBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent, false);
      return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
      Context context = holder.itemView.getContext();
      TicketPhoto photo = getItem(position);

      // getItem can return null, and such a row keeps whatever it showed before.
      if (photo == null) { return; }

      holder.binding.findingText.setText(photo.getPath());

      TicketPhotoRemark remark = photo.getRemark();
      // Without a remark, both the category text and the additional-info text fall back to string
      // resources.
      holder.binding.categoryText.setText(remark != null ?
          remark.toString() :
          context.getString(StringResourceIds.asset_360_no_remark));

      if (remark != null && remark.getProps() != null) {
        holder.binding.additionalInfoText.setText(DynamicPropsForm.toPropsString(remark.getProps()));
      } else {
        holder.binding.additionalInfoText.setText(StringResourceIds.asset_360_no_remark_props);
      }

      if (isSelected(position)) {
        holder.binding.selectedIndicatorFinding.setVisibility(View.VISIBLE);
      } else {
        holder.binding.selectedIndicatorFinding.setVisibility(View.GONE);
      }

      if(photo.isUploaded()){
        holder.binding.indicatorLayout.setVisibility(View.VISIBLE);
      } else {
        holder.binding.indicatorLayout.setVisibility(View.GONE);
      }

      // Each bind sets a new click listener that holds this row's photo, so a recycled row acts on
      // its current item.
      holder.binding.imageMore.setOnClickListener(view -> onRowClicked(photo, view));

      // The thumbnail comes from the local asset directory, converted to a Uri by
      // DeviceUtils.getFileUri.
      String dirPath = StorageDirs.getAssetDir(context, TicketPhotoManager.photoDirectoryName) +
          File.separator + photo.getPath();
      Uri uri = DeviceUtils.getFileUri(context, new File(dirPath));

      a6.i_2 options = new a6.i_2()
          .l0(100, 100)
          .d();

      com.bumptech.glide.Glide.u(context)
          .a(options).w(uri).Q0(holder.binding.photoFinding);
    }

    private void onRowClicked(TicketPhoto photo, View view) {
      showPopupMenu(photo, view);
    }

    /**
     * action_remove goes to onDevicePhotoRemoved and action_delete to onDevicePhotoChanged; any
     * other id does nothing. Every path returns false.
     */
    private boolean onMenuItemSelected(TicketPhoto photo, MenuItem item) {
      if (item.getItemId() == ViewIds.action_remove) {
        listener.onDevicePhotoRemoved(photo);
      } else if (item.getItemId() == ViewIds.action_delete) {
        listener.onDevicePhotoChanged(photo);
      }

      return false;
    }

    private void showPopupMenu(TicketPhoto photo, View view) {
      PopupMenu menu = new PopupMenu(view.getContext(), view);
      MenuInflater inflater = menu.getMenuInflater();
      inflater.inflate(AppLayoutResources.activity_ticket_photo_list, menu.getMenu());
      menu.setOnMenuItemClickListener(item -> onMenuItemSelected(photo, item));
      menu.show();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
      VellaRioFindingItemBinding binding;

      public PhotoViewHolder(VellaRioFindingItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }

  //endregion
}
