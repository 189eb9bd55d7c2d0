/*
 * Shows working-permit timeline entries: the status, a relative time, the note, the user who
 * executed it, a photo preview and attachment rows. The constructor copies the given list, so
 * later changes to the caller's list are not seen. Each bind computes the relative time and caches
 * it on the entry. refreshRelativeTimes compares fresh strings with that cache and redraws only
 * the rows whose text changed. File paths are built in the external cache directory from each
 * file's id and extension, and opening a PDF needs a listener set through setListener.
 */
package app.ui4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.imageviewer.ImageViewerLauncher;
import app.res.ColorRes;
import app.ui.binding2.AttachmentItemBinding2;
import app.ui.binding2.WorkingPermitDetailItemBinding;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.WorkingPermitTimeline;
import id.mit.ineom.m.android.model.WorkingPermitUserFile;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter3 extends RecyclerView.Adapter<TimelineAdapter3.TimelineViewHolder> {

 private final ArrayList<WorkingPermitTimeline> timelines;
 private final Context context;
 /**
  * Opening a PDF silently does nothing while this is null.
  */
 private OnFileOpenListener listener;
 private final LayoutInflater inflater;

 public TimelineAdapter3(Context context, List<WorkingPermitTimeline> timelines) {
  this.context = context;
  inflater = LayoutInflater.from(context);
  this.timelines = new ArrayList<>(timelines);
 }



 public static class TimelineViewHolder extends RecyclerView.ViewHolder {
  public WorkingPermitDetailItemBinding binding;

  public TimelineViewHolder(WorkingPermitDetailItemBinding binding) {
   super(binding.getRoot());
   this.binding = binding;
  }

 }

 public interface OnFileOpenListener {
  void onFileOpen(String filename, String path);
 }

 /**
  * Uses the absolute difference, so times up to a minute in the future also read as "just now".
  * For example, 45,000 ms ago gives the just-now string, while 120,000 ms ago gives the platform's
  * relative text, such as "2 minutes ago".
  */
 private String formatRelativeTime(long timeInMillis) {
  long now = System.currentTimeMillis();
  long diff = Math.abs(now - timeInMillis);
  if (diff < 60000) {
   return TextUtils2.getStringResource(context, StringResourceIds.text_just_now);
  } else {
   return DateUtils.getRelativeTimeSpanString(timeInMillis).toString();
  }
 }

 /**
  * Returns true so the long click is consumed and no ordinary click follows it.
  */
 private boolean copyAttachmentLink(WorkingPermitUserFile file, View view) {
  ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
  ClipData clipData = ClipData.newPlainText("Attachment link", file.getPath());
  clipboard.setPrimaryClip(clipData);
  Toast.makeText(context, "Attachment link copied", Toast.LENGTH_SHORT).show();
  return true;
 }

 private void openFile(String filename, String path) {
  // Checks the cached file before calling the listener, and shows a toast when the file is
  // missing.
  if (FileUtils.exists(path)) {
   if (listener != null) {
    listener.onFileOpen(filename, path);
   }
  } else {
   Toast.makeText(context, StringResourceIds.text_file_not_found, Toast.LENGTH_SHORT).show();
  }
 }

 @Override
 public void onBindViewHolder(TimelineViewHolder holder, int position) {
  WorkingPermitTimeline timeline = timelines.get(position);
  // The relative string is cached here so refreshRelativeTimes can tell later whether the row's
  // text needs redrawing.
  timeline.setRelativeTimeString(formatRelativeTime(timeline.getTimeInMillis()));
  holder.binding.detailStatus.setText(timeline.getStatusName());
  holder.binding.offlineIndicator.setVisibility(timeline.isOffline() ? View.VISIBLE : View.GONE);
  holder.binding.detailDate.setText(timeline.getRelativeTimeString());
  holder.binding.detailNote.setText(timeline.getText());

  // Empty values and the literal text "null", in any letter case, both clear the executor line.
  if (!TextUtils.isEmpty(timeline.getUserUpdater()) && !"null".equalsIgnoreCase(timeline.getUserUpdater())) {
    String formattedText = String.format("Executed by: %s", timeline.getUserUpdater());
    holder.binding.detailExecutor.setText(formattedText);
  } else {
   holder.binding.detailExecutor.setText("");
  }
  // Downloaded files take precedence, and the offline file path is used only when there are no
  // files.
  if (!TextUtils.isEmpty(timeline.getOfflineFilePath()) || (timeline.getFiles() != null && !timeline.getFiles().isEmpty())) {
    ArrayList<String> photoPaths = new ArrayList<>();
    ArrayList<WorkingPermitUserFile> attachments = new ArrayList<>();
    if (timeline.getFiles() != null && !timeline.getFiles().isEmpty()) {
     for (WorkingPermitUserFile file : timeline.getFiles()) {
      String extension = file.getExt() != null ? file.getExt() : "";
      // For example, id 42 with extension "jpg" gives <cache>/permit_timeline_file_42.jpg. A null
      // extension leaves the path ending in a bare ".".
      String timelinePath = StorageDirs.getExternalCacheDir(context)
              + File.separator + "permit_timeline_file" + "_"
              + file.getId() + "." + extension;

      // The comparison is exact, so an extension such as "JPG" is treated as an attachment.
      if ("jpg".equals(file.getExt())) {
       photoPaths.add(timelinePath);
      } else {
       attachments.add(file);
      }
     }
    } else if (!TextUtils.isEmpty(timeline.getOfflineFilePath())) {
     photoPaths.add(timeline.getOfflineFilePath());
    }
    if (!photoPaths.isEmpty()) {
      holder.binding.detailPhotoContainer.setVisibility(View.VISIBLE);
      holder.binding.detailPhotoContainer.setOnClickListener(new DebouncedClickListener() {
       @Override
       public void onDebouncedClick(View v) {
        // The viewer gets every photo path and opens on the first one.
        ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(context);
        builder.setImageList(photoPaths);
        builder.setPosition(0);
        builder.show();
       }
      });
      // Only the first photo is previewed. When it is missing, Glide is cleared so a recycled row
      // does not keep showing an older image.
      if (FileUtils.exists(photoPaths.get(0))) {
       Glide.with(context)
               .load(photoPaths.get(0))
               .into(holder.binding.detailPhoto);
      } else {
       Glide.with(context).clear(holder.binding.detailPhoto);
       holder.binding.detailPhoto.setImageDrawable(null);
      }
    } else {
      holder.binding.detailPhotoContainer.setVisibility(View.GONE);
    }
    if (!attachments.isEmpty()) {
      // Rows added by an earlier bind of this recycled view are removed before new ones are added.
      holder.binding.attachmentContainer.removeAllViews();
      for (WorkingPermitUserFile file : attachments) {
       AttachmentItemBinding2 attachmentBinding = AttachmentItemBinding2.inflate(inflater);

       // Only "pdf" and "url" attachments produce rows. Any other extension is skipped.
       switch (file.getExt() != null ? file.getExt() : "") {
        case "pdf":
         attachmentBinding.attachmentItemFilename.setText(file.getLabel());
         attachmentBinding.attachmentItemIcon.setImageResource(DrawableResources.ic_pdf);
         attachmentBinding.attachmentView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.light_gray_button)));
         attachmentBinding.attachmentView.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View v) {
           // Rebuilds the same cache path used above, so this is the file that openFile checks.
           String storagePath = StorageDirs.getExternalCacheDir(context) + File.separator + "permit_timeline_file" + "_" + file.getId() + "." + (file.getExt() != null ? file.getExt() : "");
           openFile(file.getLabel(), storagePath);
          }
         });
         holder.binding.attachmentContainer.setVisibility(View.VISIBLE);
         holder.binding.attachmentContainer.addView(attachmentBinding.getRoot());
         break;
        case "url":
         attachmentBinding.attachmentItemFilename.setText(file.getLabel());
         attachmentBinding.attachmentItemIcon.setImageResource(DrawableResources.ic_baseline_link_24);
         attachmentBinding.attachmentItemIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
         attachmentBinding.attachmentItemIcon.setBackgroundResource(ColorRes.ineom_color_base_viole4);
         attachmentBinding.attachmentView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.light_gray_button)));
         attachmentBinding.attachmentView.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View v) {
           if (Patterns.WEB_URL.matcher(file.getPath()).matches()) {
            String url = file.getPath();
            if (Uri.parse(url).getScheme() == null) {
             url = "http://" + url;
            }
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(open);
           } else {
            Toast.makeText(context, "Invalid link.", Toast.LENGTH_SHORT).show();
           }
          }
         });
         attachmentBinding.attachmentView.setOnLongClickListener((view) -> copyAttachmentLink(file, view));
         holder.binding.attachmentContainer.setVisibility(View.VISIBLE);
         holder.binding.attachmentContainer.addView(attachmentBinding.getRoot());

         break;
       }
      }
    } else {
      holder.binding.attachmentContainer.setVisibility(View.GONE);

    }
   }
   else {
    holder.binding.detailPhotoContainer.setVisibility(View.GONE);
    holder.binding.attachmentContainer.setVisibility(View.GONE);
   }
  if (!TextUtils.isEmpty(timeline.getBgColor())) {
   // The color string must be one that Color.parseColor accepts, or this throws. An empty value
   // leaves the current tint unchanged.
   holder.binding.detailStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(timeline.getBgColor())));
  }
 }

 @Override
 public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  WorkingPermitDetailItemBinding binding = WorkingPermitDetailItemBinding.inflate(inflater, parent, false);
  return new TimelineViewHolder(binding);
 }

 public void setListener(OnFileOpenListener listener) {
  this.listener = listener;
 }

 /**
  * Calls notifyItemChanged only for rows whose newly computed text differs from the cached string,
  * and the re-bind then stores the new string.
  */
 public void refreshRelativeTimes() {
  for (int i = 0; i < timelines.size(); i++) {
   WorkingPermitTimeline t = timelines.get(i);
   String newRel = formatRelativeTime(t.getTimeInMillis());
   if (!newRel.equals(t.getRelativeTimeString())) {
    notifyItemChanged(i);
   }
  }
 }

 @Override
 public int getItemCount() {
  return timelines.size();
 }
}
