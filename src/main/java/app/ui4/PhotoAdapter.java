/*
 * RecyclerView adapter that shows a list of photo records as images, which Glide loads from their
 * file paths. The list is held directly rather than copied and is re-sorted on every add. Every
 * row uses the single view type given at construction, and view holders wrap the gallery photo
 * binding. The listener is only stored so callers can fetch it.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.mit.ineom.m.android.TicketPhotoManager;
import id.mit.ineom.m.android.model.BatchRequestPhoto;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import io.realm.RealmModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding2.GalleryPhotoBinding;

public class PhotoAdapter<T extends RealmModel, P extends BatchRequestPhoto> extends SelectableRealmAdapter<T, RecyclerView.ViewHolder>
    {

    private List<P> photos;
    private final int viewType;
    private final TicketPhotoManager.SpherePhotoListener<P> callback;

    /**
     * The adapter keeps this list object itself, not a copy; a null list is replaced by an empty
     * one on the first add or remove.
     */
    public PhotoAdapter(final List<P> photos, final TicketPhotoManager.SpherePhotoListener<P> callback, final int viewType)
        {
        super(null, false);
        this.photos = photos;
        this.viewType = viewType;
        this.callback = callback;
        }

    private void ensureList()
        {
        if (this.photos == null) this.photos = new ArrayList<>();
        }

    private void sortPhotos()
        {
        // Uses the photos' natural ordering, so an added photo lands at its sorted position rather
        // than at the end; for that reason addPhoto redraws everything instead of notifying a
        // single insertion.
        Collections.sort(this.photos);
        }

    @Override
    public int getItemCount()
        {
        return this.photos.size();
        }

    @Override
    public int getItemViewType(int position)
        {
        return this.viewType;
        }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
        Context context = holder.itemView.getContext();

        final P photo = this.photos.get(position);

        // The stored path becomes a Uri through DeviceUtils, and Glide loads it into the bound
        // image view; the cast relies on every holder coming from onCreateViewHolder.
        Glide.with(context).load(DeviceUtils.getFileUri(context, new File(photo.getPath()))).into(((PhotoViewHolder) holder).binding.image);
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        GalleryPhotoBinding binding = GalleryPhotoBinding.inflate(inflater, parent, false);

        return new PhotoViewHolder(binding);
        }

    public void addPhoto(P photo)
        {
        ensureList();
        this.photos.add(photo);
        this.sortPhotos();
        this.notifyDataSetChanged();
        }

    public void removePhoto(P photo)
        {
        ensureList();
        // The index is taken before removal so the animation targets the old slot, and the rows
        // after it are rebound. For example, removing index 2 of 5 leaves 4 items and refreshes 2
        // rows starting at position 2.
        final int index = this.photos.indexOf(photo);
        this.photos.remove(photo);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, this.photos.size() - index);
        }

    /**
     * Returns the live list, so edits made through it skip sorting and change notifications.
     */
    public List<P> getPhotos()
        {
        return this.photos;
        }

    public TicketPhotoManager.SpherePhotoListener<P> getCallback()
        {
        return this.callback;
        }

    public BatchRequestPhoto getPhoto(final int position)
        {
        return this.photos.get(position);
        }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder
        {

        public GalleryPhotoBinding binding;

        public PhotoViewHolder(final GalleryPhotoBinding binding)
            {
            super(binding.getRoot());

            this.binding = binding;
            }
        }
    }
