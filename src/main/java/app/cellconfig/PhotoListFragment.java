/*
 * Shows one of two lists, chosen by a type string that travels with a parcelable list in the
 * fragment's bundle. onAttach requires a TicketPhotoUploader host and also keeps an
 * ApprovalListener when the context implements one. onCreateView reads both arguments back, and
 * setupRecycler builds the matching adapter. "type_form" shows Section items through
 * DetailAdapter, whose sections become RowAdapter sub-lists or a map card. "type_photo_site" shows
 * TicketPhoto items in a two-column grid through PhotoAdapter, which builds its URLs from the
 * host's getUploadPath value.
 */
package app.cellconfig;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval2.AssetReviewFragment;
import app.callbacks3.TicketPhotoUploader;
import app.imageviewer.ImageViewerLauncher;
import app.res.ColorRes;
import app.ui.binding2.FragmentRecycleReviewFormBinding;
import app.ui.binding2.ItemPhotoSiteBinding;
import app.ui.binding2.ItemSiteGeneralInfoBinding;
import app.ui.binding2.SiteGeneralSubInfoBinding;
import app.ui.binding2.SiteMapInfoBinding;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import i9.g_2;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.DrawableResources3;
import id.mit.ineom.m.android.SiteDetailInformation.Section;
import id.mit.ineom.m.android.SiteDetailInformation.Section.Row;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;

import java.util.ArrayList;
import java.util.List;

import oa.f_2;

/**
 * T only types the argument list. setupRecycler casts it to the raw List each adapter expects, so
 * "type_form" needs Section items and "type_photo_site" needs TicketPhoto items; anything else
 * gives a ClassCastException when rows are read.
 */
public class PhotoListFragment<T extends Parcelable> extends Fragment {

	private Context context;
	/**
	 * Stays null unless the attaching context implements AssetReviewFragment.ApprovalListener.
	 */
	private AssetReviewFragment.ApprovalListener listener;
	/**
	 * Required host; its getUploadPath value becomes the base of every photo URL.
	 */
	private TicketPhotoUploader host;
	private RecyclerView.Adapter<?> adapter;

	private FragmentRecycleReviewFormBinding binding;
	private String type;
	private List<T> items;

	public PhotoListFragment(){
	}

	/**
	 * The keys "extra_type" and "extra_data" are written here and read back in onCreateView
	 * through A3, so renaming one means changing both places.
	 */
	public static <T extends Parcelable> PhotoListFragment<T> newInstance(
		String type,
		ArrayList<T> items
	){
		PhotoListFragment<T> fragment = new PhotoListFragment<>();
		Bundle bundle = new Bundle();
		bundle.putString("extra_type", type);
		bundle.putParcelableArrayList("extra_data", items);
		fragment.i6(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		this.context = context;

		if (context instanceof AssetReviewFragment.ApprovalListener){
			this.listener = (AssetReviewFragment.ApprovalListener) context;
		}

		// A context without TicketPhotoUploader fails here with IllegalStateException, instead of
		// failing later when photo URLs are built.
		if (!(context instanceof TicketPhotoUploader)) {
			throw new IllegalStateException("Fragment must implement "
				+ TicketPhotoUploader.class.getSimpleName());
		}

		host = (TicketPhotoUploader) context;
	}

	@Override
	public void W4(Bundle savedInstanceState) {
		super.W4(savedInstanceState);
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	){
		binding = FragmentRecycleReviewFormBinding.inflate(P3(), container, false);
		type = A3().getString("extra_type");
		// getParcelableArrayList returns null when the key is absent, and both adapters call
		// size() on their list, so the fragment must be created through newInstance.
		items = A3().getParcelableArrayList("extra_data");
		setupRecycler(type);

		return binding.getRoot();
	}

	private void setupRecycler(String type){
		// A null type makes this String switch throw NullPointerException. An unrecognised type
		// sets neither an adapter nor a layout manager, so the list stays blank.
		switch (type){
			case "type_form":
				adapter = new DetailAdapter((List) items, this);
				binding.recycler.setLayoutManager(new LinearLayoutManager(context));
				binding.recycler.setAdapter(adapter);
				binding.recycler.setBackgroundColor(j4().getColor(ColorRes.white));
				break;
			case "type_photo_site":
				adapter = new PhotoAdapter((List) items, this);
				// The span count of 2 must match the GridLayoutManager below, or the column
				// arithmetic no longer fits the grid. The spacing is 16 dp converted to pixels.
				GridSpacingDecoration decoration = new GridSpacingDecoration(2, DeviceUtils.dpToPx(context, 16), true);
				binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
				binding.recycler.j(decoration);
				binding.recycler.setAdapter(adapter);
				break;
		}
	}

	protected String getHostTitle() {
		return host.getUploadPath();
	}

	/**
	 * Splits one spacing value across the columns of a grid so every cell keeps the same width.
	 * includeEdge decides whether the outer border also gets the full spacing.
	 */
	public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
		private int spanCount;
		private int spacing;
		private boolean includeEdge;

		public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
			this.spanCount = spanCount;
			this.spacing = spacing;
			this.includeEdge = includeEdge;
		}

		/**
		 * Example with spanCount 2 and spacing 48. With includeEdge, column 0 gets left 48 and
		 * right 24, and column 1 gets left 24 and right 48, so the inner gap is 24 + 24 = 48.
		 * Without it, the values are 0/24 and 24/0. Integer division keeps gaps whole: with
		 * spacing 45, column 0 right is 22 and column 1 left is 45 - 22 = 23.
		 */
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.l0(view); // item position
			int column = position % spanCount; // item column
			if (includeEdge) {
				outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
				outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

				// Only the first row gets top spacing, because every row's bottom spacing already
				// separates it from the next row.
				if (position < spanCount) { // top edge
					outRect.top = spacing;
				}
				outRect.bottom = spacing; // item bottom
			} else {
				outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
				outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
				// Without edges, every row except the first gets top spacing, so the grid has no
				// outer padding at top or bottom.
				if (position >= spanCount) {
					outRect.top = spacing; // item top
				}
			}
		}
	}

	public static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

		private List<TicketPhoto> photos;
		private PhotoListFragment<?> host;

		public PhotoAdapter(List<TicketPhoto> photos, PhotoListFragment<?> host) {
			this.photos = photos;
			this.host = host;
		}

		@Override
		public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			ItemPhotoSiteBinding binding = ItemPhotoSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			PhotoViewHolder holder = new PhotoViewHolder(binding, parent.getContext());
			// The base URL is set once per holder, not per bind, so a recycled holder keeps the
			// value read when it was created. A null upload path would become the text "null"
			// inside the URLs.
			holder.setBaseUrl(host.getHostTitle());
			return holder;
		}

		@Override
		public void onBindViewHolder(PhotoViewHolder holder, int position) {
			holder.bindPhoto(photos.get(position));
		}

		@Override
		public int getItemCount() {
			return photos.size();
		}

		public static class PhotoViewHolder extends RecyclerView.ViewHolder {
			private ItemPhotoSiteBinding binding;
			private Context context;
			private String baseUrl;

			public PhotoViewHolder(ItemPhotoSiteBinding binding, Context context) {
				super(binding.getRoot());
				this.binding = binding;
				this.context = context;
			}

			/**
			 * Loads baseUrl + "/" + thumbnail path into a custom target. l shows the given
			 * placeholder, n shows the loaded bitmap and prints any RuntimeException from
			 * setImageBitmap, and k does nothing.
			 */
			public void bindPhoto(TicketPhoto photo) {
				a6.i_2 options = new a6.i_2()
					.x0(true)
					.j(l5.j_2.b);

				com.bumptech.glide.Glide.u(context)
					.a(options)
					.j()
					.Y0(baseUrl+"/"+photo.getThumbnailPath())
					.N0(new b6.d_2<ImageView, Bitmap>(binding.imagePhoto) {
						@Override
						public void k(Drawable placeholder) {
						}

						@Override
						protected void l(Drawable placeholder) {
							binding.imagePhoto.setImageDrawable(placeholder);
						}

						@Override
						public void n(Bitmap result, c6.d_2<? super Bitmap> transition) {
							try {
								binding.imagePhoto.setImageBitmap(result);
							} catch (RuntimeException e) {
								e.printStackTrace();
							}
						}
					});

				// getGroup() and getRemark() must be non-null here, because their names are read
				// without checks.
				binding.photoGroup.setText(photo.getGroup().getName());
				binding.remark.setText(TextUtils2.capitalizeWords(photo.getRemark().getName()));
				// A tap opens the full image from getPath(), while the cell itself shows
				// getThumbnailPath().
				binding.imagePhoto.setOnClickListener(view -> onPhotoClicked(photo, view));
			}

			private void onPhotoClicked(TicketPhoto photo, View view) {
				openGallery(photo.getPath());
			}

			public void setBaseUrl(String baseUrl) {
				this.baseUrl = baseUrl;
			}

			/**
			 * The viewer gets a one-element list, so only the tapped photo is shown.
			 */
			private void openGallery(String path) {
				ArrayList<String> images = new ArrayList<>();
				images.add(baseUrl+"/"+path);

				ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(context);
				builder.setImageList(images);
				builder.show();
			}
		}
	}

	/**
	 * Chooses the row layout from each Section's type: 1 gives a titled sub-list and 2 gives a map
	 * card. Any other type, such as 3, becomes view type 0.
	 */
	public static class DetailAdapter extends RecyclerView.Adapter {

		private List<Section> items;
		private PhotoListFragment<?> host;

		public DetailAdapter(List<Section> items, PhotoListFragment<?> host) {
			this.items = items;
			this.host = host;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public int getItemViewType(int position) {
			return items.get(position).getType() == 1 ? 1 : (items.get(position)
				.getType() == 2 ? 2 : 0);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// View type 0 matches neither case and returns null, so every section given to this
			// adapter must be of type 1 or 2.
			RecyclerView.ViewHolder viewHolder = null;
			switch (viewType) {
				case 1:
					ItemSiteGeneralInfoBinding binding = ItemSiteGeneralInfoBinding
						.inflate(LayoutInflater.from(parent.getContext()), parent, false);
					viewHolder = new SectionViewHolder(binding, parent.getContext());
					break;
				case 2:
					SiteMapInfoBinding siteMapInfoBinding = SiteMapInfoBinding
						.inflate(LayoutInflater.from(parent.getContext()), parent, false);
					viewHolder = new MapViewHolder(siteMapInfoBinding, parent.getContext(), host);
			}
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			Section item = items.get(position);
			switch (holder.getItemViewType()) {
				case 1:
					((SectionViewHolder) holder).bindSection(item);
					break;
				case 2:
					((MapViewHolder) holder).bindInfo(item);
			}

		}

		public static class SectionViewHolder extends RecyclerView.ViewHolder {

			private ItemSiteGeneralInfoBinding binding;
			private Context context;

			public SectionViewHolder(ItemSiteGeneralInfoBinding binding, Context context){
				super(binding.getRoot());
				this.binding = binding;
				this.context = context;
			}

			/**
			 * Each bind creates a fresh RowAdapter and layout manager, so a recycled holder shows
			 * only the new section's rows.
			 */
			public void bindSection(Section section) {
				binding.title.setText(section.getTitle());
				RowAdapter adapter = new RowAdapter(section.getRows());
				binding.subInfoRecycler.setLayoutManager(new LinearLayoutManager(context));
				binding.subInfoRecycler.setAdapter(adapter);
			}
		}

		/**
		 * The map arrives through s3 and the coordinates through bindInfo, independently of each
		 * other, so each is kept in its own field.
		 */
		public static class MapViewHolder extends RecyclerView.ViewHolder implements f_2,
			g_2.b_2, g_2.c_2 {
			private SiteMapInfoBinding binding;
			private Context context;
			private oa.c_2 map;
			private PhotoListFragment<?> host;
			private LatLng position;
			private g_2 locationClient;

			public MapViewHolder(SiteMapInfoBinding binding, Context context,
				PhotoListFragment<?> host) {
				super(binding.getRoot());
				this.binding = binding;
				this.context = context;
				this.host = host;
				if (locationClient == null) {
					// The holder passes itself to both b and c of the g_2.a_2 builder, which is
					// why it implements g_2.b_2 and g_2.c_2.
					locationClient = new g_2.a_2(context).b(this).c(this)
						.a((i9.a_2) na.g_2.a).d();
					locationClient.e();
				}
				SupportMapFragment mapFragment = (SupportMapFragment) host.a4()
					.l0(ViewIds.map);
				// When no SupportMapFragment is returned, y6 is never called with this holder, so
				// map stays null and showPosition returns early on every bind.
				if (mapFragment != null) {
					mapFragment.y6(this);
					Log.d("SITE_DETAIL", "Map Fragment is not null");
				} else {
					Log.d("SITE_DETAIL", "Map Fragment is null");
				}
			}

			@Override
			public void s3(oa.c_2 googleMap) {
				new GoogleMapOptions().i2(true);
				this.map = googleMap;

				this.map.i().b(true);
				this.map.i().d(true);
				this.map.z(false);

				// The marker and camera are placed once both the map and position are set. Only a
				// missing resource is caught, after the UI settings above have already been applied.
				try {
					showPosition();
					googleMap.m(qa.k_2.f(context, DrawableResources3.mapstyle));
				} catch (Resources.NotFoundException e) {
				}

				Log.d("SITE_DETAIL", this.map != null ? "mMap is initialized" : "mMap is null");
			}

			public void bindInfo(Section section) {
				binding.title.setText(section.getTitle());
				// The marker and camera are set here if the map is ready, otherwise when s3
				// receives the map.
				position = new LatLng(section.getLatitude(), section.getLongitude());
				showPosition();
				Log.d("SITE_DETAIL", "Lat: " + String.valueOf(section.getLatitude()));
				Log.d("SITE_DETAIL", "Lng: " + String.valueOf(section.getLongitude()));
			}

			/**
			 * The null guard lets s3 and bindInfo call this in either order. The first call that
			 * finds both fields set adds the ic_my_location marker and passes position to map.j
			 * and map.f.
			 */
			private void showPosition() {
				if (map == null || position == null) {
					return;
				}
				map.b(new qa.m_2().y2(position)
					.n1(qa.c_2.b(DrawableResources.ic_my_location))
					.f(0.5F, 0.5F));
				map.j(oa.b_2.a(position));
				map.f(oa.b_2.d(position, 12.0F));
			}

			/**
			 * Only logs the failure; the connected and suspended callbacks below do nothing.
			 */
			@Override
			public void onConnectionFailed(h9.b_2 result) {
				Log.d("SITE_DETAIL", result.l());
			}

			@Override
			public void onConnected(Bundle bundle) {

			}

			@Override
			public void onConnectionSuspended(int i) {

			}
		}
	}

	public static class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowViewHolder> {

		private List<Row> rows;

		public RowAdapter(List<Row> rows) {
			this.rows = rows;
		}

		@Override
		public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			SiteGeneralSubInfoBinding binding = SiteGeneralSubInfoBinding
				.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new RowViewHolder(binding, parent.getContext());
		}

		@Override
		public void onBindViewHolder(RowViewHolder holder, int position) {
			// Rows are read by position on every bind, and nothing here notifies the adapter, so
			// the row list must not shrink while it is shown.
			Row row = rows.get(position);
			holder.binding.title.setText(row.getTitle());
			holder.binding.info.setText(row.getInfo());
		}

		@Override
		public int getItemCount() {
			return rows.size();
		}

		public class RowViewHolder extends RecyclerView.ViewHolder {

			private SiteGeneralSubInfoBinding binding;
			private Context context;

			public RowViewHolder(SiteGeneralSubInfoBinding binding, Context context) {
				super(binding.getRoot());
				this.binding = binding;
				this.context = context;
			}
		}

	}
}
