/*
 * Displays a ticket's timeline as a list in which each entry gets a dot, connecting lines, its
 * text, and a row of attachment chips that download and open a file when tapped. getView builds
 * each row once with createTimelineView, which also stores the row and the current orientation on
 * the timeline entry. Later calls return that stored row until the orientation differs, and then a
 * fresh row is built. Chips come from createAttachmentView, and a tap calls downloadAttachment,
 * which writes the response into the public Downloads folder and opens it.
 */
package app.ui4;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import vellario.ui.ViewCache;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.OSTicketTimeline;
import id.mit.ineom.m.android.model.OSTimelineAttachment;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import api.json.ApiClient;

import app.callbacks3.ViewContextCallbacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference; getCount and getView read it as it currently stands.
     */
    private final ArrayList<OSTicketTimeline> timelines;

    public TimelineAdapter(Context context, ArrayList<OSTicketTimeline> timelines) {
        this.context = context;
        this.timelines = timelines;
    }

    /**
     * Sends the attachment's key and type along with the common API params. The context must
     * implement ViewContextCallbacks, because the loading handler is built from that cast.
     */
    private void downloadAttachment(final OSTimelineAttachment attachment) {
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("key", attachment.getKey());
        requestParams.put("type", attachment.getType());

        ApiClient.getRequest("download_attachment.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request shows a long toast with the download-failed text and is not
                // retried.
                Toast.makeText(context, StringResourceIds.text_file_download_failed, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // An empty body does nothing: no file is written and no message is shown.
                if (responseBody.length > 0) {
                    String filename = attachment.getName();
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                    File file = new File(path, filename);
                    // The name comes from the attachment data, so a name such as ../x.txt that
                    // resolves outside Downloads is refused with the failure message.
                    if (!isInsideFolder(path, file)) {
                        Toast.makeText(context, StringResourceIds.text_file_download_failed, Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        // createNewFile returns false when the file already exists, so the exists
                        // check below still passes and the existing file is written to. If
                        // creation throws, the exists check alone decides whether anything is
                        // written.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (file.exists()) {
                        FileUtils.writeBytes(responseBody, file);
                        FileUtils.openFile(context, file);
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths, so ../ segments and symlinks are resolved first. The separator is
     * appended so that a sibling folder sharing the prefix fails: with base /data/Download, the
     * path /data/Download2/x does not start with /data/Download/. Any IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds one clickable chip made of an icon picked from the MIME type and the file name. The
     * name's width depends on the orientation and on whether the attachment is alone.
     */
    private View createAttachmentView(final OSTimelineAttachment attachment) {
        int imageRes = DrawableResources.ic_file;

        // The first substring match wins; for example, a type containing both "pdf" and
        // "application" gets the pdf icon. A null or unmatched type keeps the plain file icon.
        if(attachment.getMimeType() != null) {
            String mimeType = attachment.getMimeType();

            if(mimeType.contains("pdf")) {
                imageRes = DrawableResources.ic_pdf;
            } else if(mimeType.contains("word")) {
                imageRes = DrawableResources.ic_word;
            } else if(mimeType.contains("excel") || mimeType.contains("spreadsheet")) {
                imageRes = DrawableResources.ic_excel;
            } else if(mimeType.contains("application")) {
                imageRes = DrawableResources.ic_generic_file;
            } else if(mimeType.contains("zip") || mimeType.contains("rar")) {
                imageRes = DrawableResources.ic_zip;
            } else if(mimeType.contains("text")) {
                imageRes = DrawableResources.ic_text_file;
            } else if(mimeType.contains("image")) {
                imageRes = DrawableResources.ic_image;
            }
        }

        //create view and init views
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_attachment_item, null);
        LinearLayout attachmentView = view.findViewById(ViewIds.attachment_view);
        ImageView iconView = view.findViewById(ViewIds.attachment_item_icon);
        TextView filenameView = view.findViewById(ViewIds.attachment_item_filename);

        //view adjustment
        iconView.setImageDrawable(context.getResources().getDrawable(imageRes));
        filenameView.setText(attachment.getName());

        int filenameMaxWidth = filenameView.getMaxWidth();

        // Widths are in dp and converted below: 60 for portrait rows with several attachments, and
        // 100 for a lone portrait attachment or any landscape one.
        if(attachment.getDisplayOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            if(!attachment.isSingle()) {
                filenameMaxWidth = 60;
            } else {
                filenameMaxWidth = 100;
            }
        } else if(attachment.getDisplayOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            filenameMaxWidth = 100;
        }

        filenameView.setMaxWidth(DeviceUtils.dpToPx(context, filenameMaxWidth));

        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Turning clicks off for 500 ms stops a double tap from starting two downloads.
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 500);
                downloadAttachment(attachment);
            }
        });

        return view;
    }

    /**
     * Always inflates a new row; the ViewCache here is local and only groups the lookups.
     */
    private View createTimelineView(OSTicketTimeline timeline, int orientation) {
        ViewCache viewCache = new ViewCache();

        View rowView = LayoutInflater.from(context).inflate(LayoutIds.activity_os_history_item, null);
        viewCache.titleText = (TextView) rowView.findViewById(ViewIds.task_timeline_title);
        viewCache.userText = (TextView) rowView.findViewById(ViewIds.task_timeline_user);
        viewCache.contentText = (TextView) rowView.findViewById(ViewIds.task_timeline_content);
        viewCache.dateText = (TextView) rowView.findViewById(ViewIds.task_timeline_date);
        viewCache.iconImage = (ImageView) rowView.findViewById(ViewIds.task_timeline_icon);
        viewCache.iconBackground = (LinearLayout) rowView.findViewById(ViewIds.task_timeline_icon_background);
        viewCache.loadingIndicator = (AVLoadingIndicatorView) rowView.findViewById(ViewIds.task_timeline_indicator);
        viewCache.attachmentLayout = (LinearLayout) rowView.findViewById(ViewIds.attachment_item_layout);
        viewCache.attachmentContainer = (FlowLayout) rowView.findViewById(ViewIds.attachment_item_container);
        viewCache.topLine = (ImageView) rowView.findViewById(ViewIds.timeline_top_line);
        viewCache.bottomLine = (ImageView) rowView.findViewById(ViewIds.timeline_bottom_line);

        viewCache.titleText.setText(timeline.getTitle().toUpperCase());
        viewCache.contentText.setText(Html.fromHtml(timeline.getNote()));
        viewCache.dateText.setText(timeline.getUdpateDate());

        // The checks run in order, so an entry flagged both oldest and latest is drawn as oldest.
        // The latest and single entries get the green dot and the loading indicator, and all
        // others get grey.
        if(timeline.isOldest()) {
            viewCache.topLine.setVisibility(View.VISIBLE);
            viewCache.bottomLine.setVisibility(View.GONE);
            viewCache.iconBackground.setBackgroundResource(DrawableResources.notification_item_circle_grey);
            viewCache.loadingIndicator.setVisibility(View.GONE);
        } else if (timeline.isLatest()) {
            viewCache.topLine.setVisibility(View.GONE);
            viewCache.bottomLine.setVisibility(View.VISIBLE);
            viewCache.iconBackground.setBackgroundResource(DrawableResources.notification_item_circle_green);
            viewCache.loadingIndicator.setVisibility(View.VISIBLE);
        } else if (timeline.isSingle()) {
            viewCache.topLine.setVisibility(View.GONE);
            viewCache.bottomLine.setVisibility(View.GONE);
            viewCache.iconBackground.setBackgroundResource(DrawableResources.notification_item_circle_green);
            viewCache.loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            viewCache.topLine.setVisibility(View.VISIBLE);
            viewCache.bottomLine.setVisibility(View.VISIBLE);
            viewCache.iconBackground.setBackgroundResource(DrawableResources.notification_item_circle_grey);
            viewCache.loadingIndicator.setVisibility(View.GONE);
        }

        if(timeline.getAttachment() != null && timeline.getAttachment().length() > 0) {
            viewCache.attachmentLayout.setVisibility(View.VISIBLE);
            viewCache.attachmentContainer.removeAllViews();

            JSONArray jsonArr = timeline.getAttachment();

            // A malformed entry is logged and skipped while the rest still get chips. A missing
            // key, name or type leaves that field unset, and the MIME type is derived from the
            // name only when a name exists.
            for (int i = 0; i < jsonArr.length(); i++) {
                try {
                    JSONObject jsonObj = jsonArr.getJSONObject(i);

                    OSTimelineAttachment attachment = new OSTimelineAttachment();
                    if(jsonObj.has("key")) {
                        attachment.setKey(jsonObj.getString("key"));
                    }
                    if(jsonObj.has("name")) {
                        attachment.setName(jsonObj.getString("name"));
                        attachment.setMimeType(FileUtils.getMimeType(attachment.getName()));
                    }
                    if(jsonObj.has("type")) {
                        attachment.setType(jsonObj.getString("type"));
                    }
                    // Single means the array has exactly one entry, which widens the file name in
                    // portrait.
                    attachment.setSingle(jsonArr.length() == 1);
                    attachment.setDisplayOrientation(orientation);

                    View attachmentView = createAttachmentView(attachment);
                    viewCache.attachmentContainer.addView(attachmentView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            viewCache.attachmentLayout.setVisibility(View.GONE);
        }

        // With a role, the label reads "[role] name"; for example, role admin and name ops gives
        // "[admin] ops". With no user name, the label keeps its layout default.
        if(timeline.getUserName() != null) {
            viewCache.userText.setVisibility(View.VISIBLE);
            viewCache.userText.setText(timeline.getUserName());

            if(timeline.getUserRole() != null) {
                viewCache.userText.setText("[" + timeline.getUserRole() + "] " + viewCache.userText.getText());
            }
        }

        // Stored on the entry so getView can return this row without inflating again.
        timeline.setTimelineView(rowView);
        timeline.setOrientation(orientation);

        return rowView;
    }

    @Override
    public int getCount() {
        return timelines.size();
    }

    @Override
    public Object getItem(int position) {
        return timelines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OSTicketTimeline currentItem = timelines.get(position);

        // After a rotation, each entry's row is rebuilt once and then reused again.
        int orientation = context.getResources().getConfiguration().orientation;

        // reuse the cached row only while the orientation is unchanged
        if(currentItem.getTimelineView() != null && currentItem.getOrientation() == orientation) {
            return currentItem.getTimelineView();
        } else {
            // convertView is not used; each entry keeps its own row instead.
            return createTimelineView(currentItem, orientation);
        }
    }

}
