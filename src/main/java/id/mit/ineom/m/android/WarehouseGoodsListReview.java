/*
 * Shows one approval-center item for a warehouse task and lets the user approve or reject it. The
 * screen has a header with the ticket title, subtitle and note, totals of goods and units, an
 * expandable list of goods, and a list of task fields that starts hidden. Data comes first from
 * saved state, otherwise from the launching intent. When no goods arrive that way,
 * loadApprovalDetail fetches them and fills goodsList and whTaskData before building both lists.
 * The buttons open showApprovalDialog, which leads to submitApproval or submitRejection; each
 * closes the screen on success.
 */
package id.mit.ineom.m.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import app.callbacks3.ViewContextCallbacks;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class WarehouseGoodsListReview extends BaseActivity {
  /**
   * The record this screen acts on. Its key and type go with every request, and its title,
   * subtitle, note, subtype and additional info drive the header, the buttons, the dialogs and the
   * child layout. onCreate reads its title without a null check, so it must be present.
   */
  private ApprovalCenterData approvalData;
  private RecyclerView reviewRecycler;
  /**
   * Handed by reference to GoodsExpandableAdapter and summed by the totals. If it is non-empty
   * when onCreate ends, the detail request is skipped.
   */
  private ArrayList<Goods> goodsList = new ArrayList<>();
  /**
   * Filtered task fields for the detail list. When it is null at setupDetailList, the toggle
   * button is hidden instead.
   */
  private HashMap<String, String> whTaskData;
  private RecyclerView detailRecycler;
  private TextView ticketNumberView;
  private TextView warehouseNameView;
  private TextView ticketSubtypeView;
  private TextView itemCountView;
  private TextView unitCountView;
  private View rejectButton;
  private View approveButton;
  private View actionContainer;
  private View reviewContainer;
  private Toolbar toolbar;
  private Button toggleDetailButton;
  /**
   * Created in onCreate from any saved expansion state. It must exist before setupGoodsList wraps
   * the adapter with it.
   */
  private RecyclerViewExpandableItemManager expandableManager;
  private RecyclerView.Adapter<?> wrappedAdapter;
  /**
   * Set in onCreate before any request. loadApprovalDetail casts it to ViewContextCallbacks for
   * the loading handler.
   */
  private Context context;
  private GoodsExpandableAdapter goodsAdapter;

  /**
   * Sends approvalData's type and key to approve_item.json, plus the note when the check below
   * lets it through. It mirrors submitRejection except for the endpoint.
   */
  private void submitApproval(String note) {
    var requestParams = ApiClient.buildCommonParams(this);
    if (note != "") {
      requestParams.put("note", note);
    }
    requestParams.put("type", approvalData.getType());
    requestParams.put("key", String.valueOf(approvalData.getKey()));
    ApiClient.getRequest(
        "approve_item.json",
        requestParams,
        new LoadingResponseHandler(this) {
          @Override
          public void onSuccess(
              final int statusCode, final Header[] headers, final byte[] responseBody) {
            // Whatever parseResponse returns is not checked, so finish runs after every successful
            // HTTP response and returns to the launching screen.
            ResponseParser.parseResponse(WarehouseGoodsListReview.this, new String(responseBody));
            WarehouseGoodsListReview.this.finish();
          }
        });
  }

  /**
   * Picks the buttons from the length of the whtaskapproval_choice array. With fewer than two
   * choices, one review button is shown and it approves. With two or more, separate approve and
   * reject buttons are shown. For example, an array of one entry gives 1 < 2, so the review
   * container appears. With no additional info, or no such key, neither container's visibility is
   * changed, and the layout's own defaults stay.
   */
  private void setupActionButtons() {
    try {
      var additionalInfo = approvalData.getAdditionalInfo();
      if ((additionalInfo != null) && additionalInfo.has("whtaskapproval_choice")) {
        var whTaskApprovalChoice = additionalInfo.getJSONArray("whtaskapproval_choice");
        if (whTaskApprovalChoice.length() < 2) {
          this.actionContainer.setVisibility(View.GONE);
          this.reviewContainer.setVisibility(View.VISIBLE);
          this.reviewContainer.setOnClickListener(this::onReviewApproveClick);
        } else {
          this.actionContainer.setVisibility(View.VISIBLE);
          this.reviewContainer.setVisibility(View.GONE);
          this.approveButton.setOnClickListener(this::onApproveClick);
          this.rejectButton.setOnClickListener(this::onRejectClick);
        }
      }
    } catch (JSONException e) {
      // A failure reading the array is only logged, so the containers keep whatever visibility
      // they had.
      e.printStackTrace();
    }
  }

  /**
   * In showApprovalDialog and the dialog callbacks, op 0 means approve and any other op means
   * reject.
   */
  private void onReviewApproveClick(View view) {
    this.showApprovalDialog(0);
  }

  private void onApproveClick(View view) {
    this.showApprovalDialog(0);
  }

  private void onRejectClick(View view) {
    this.showApprovalDialog(1);
  }

  /**
   * Runs from the note dialog's positive button. It reads the typed text at click time, then
   * routes by op.
   */
  private void onNoteDialogConfirm(
      MaterialEditText mEditText, int op, DialogInterface dialog, int which) {
    String note = mEditText.getText().toString();
    if (op == 0) {
      submitApproval(note);
    } else {
      submitRejection(note);
    }
  }

  /**
   * Static because it touches no activity state. Cancelling just closes the dialog and sends
   * nothing.
   */
  private static void cancelNoteDialog(DialogInterface dlg, int which) {
    dlg.dismiss();
  }

  /**
   * Runs from the show listener, so the edit field is already attached to a visible window when
   * the keyboard is requested.
   */
  private void onNoteDialogShown(MaterialEditText mEditText, DialogInterface dlg) {
    UiUtils.showKeyboard(this, mEditText);
  }

  /**
   * Confirmation path without a note field, so the request goes out with an empty note argument.
   */
  private void onConfirmDialogOk(int op, DialogInterface dlg, int which) {
    if (op == 0) {
      submitApproval("");
    } else {
      submitRejection("");
    }
  }

  private static void cancelConfirmDialog(DialogInterface dlg, int which) {
    dlg.dismiss();
  }

  /**
   * Walks every key of the task object and reads each value with getString, which gives numbers
   * and booleans as text. A value is kept only if it passes the checks below, and the key
   * whtask_verificationcode is always dropped. Exceptions are caught per key, so one unreadable
   * key skips only that key. For example, {"warehouse_name":"North","whtask_verificationcode":"9"}
   * yields {warehouse_name=North}.
   */
  public static HashMap<String, String> parseTaskFields(JSONObject task) {
    var fields = new HashMap<String, String>();
    Iterator<String> keys = task.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      try {
        String value = task.getString(key);
        if ((value != null)
            && (value != "null")
            && (value != "")
            && !key.contentEquals("whtask_verificationcode")) {
          fields.put(key, value);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return fields;
  }

  /**
   * Passes only the approval data under the extra key that onCreate reads. With no goods_list
   * extra, the started screen fetches its details from the server.
   */
  public static void launch(Context context, ApprovalCenterData data) {
    var intent = new Intent(context, WarehouseGoodsListReview.class);
    intent.putExtra("approvalcenter_data", data);
    context.startActivity(intent);
  }

  private void submitRejection(String note) {
    var requestParams = ApiClient.buildCommonParams(this);
    if (note != "") {
      requestParams.put("note", note);
    }
    requestParams.put("type", approvalData.getType());
    requestParams.put("key", String.valueOf(approvalData.getKey()));
    ApiClient.getRequest(
        "reject_item.json",
        requestParams,
        new LoadingResponseHandler(this) {
          @Override
          public void onSuccess(
              final int statusCode, final Header[] headers, final byte[] responseBody) {
            ResponseParser.parseResponse(WarehouseGoodsListReview.this, new String(responseBody));
            WarehouseGoodsListReview.this.finish();
          }
        });
  }

  /**
   * The approve or reject string serves both as the action's name and as the positive button
   * label. A note field is shown only when approving and approvalData requires an approve note.
   * Every other case gets a plain warning that joins the action text and the ticket_confirm text
   * with a space.
   */
  private void showApprovalDialog(int op) {
    var title = op == 0 ? StringResourceIds.approve : StringResourceIds.reject;
    if (approvalData.isApproveNoteRequired() && (op == 0)) {
      // Inflated without a parent because the view is handed to the dialog, which attaches it.
      View v = LayoutInflater.from(this).inflate(LayoutIds.layout_dynamic_input_text_no_button, null);
      var container = (RelativeLayout) v.findViewById(ViewIds.activity_physical_check_container);
      var mEditText = (MaterialEditText) v.findViewById(ViewIds.edittext_field);
      mEditText.setEnabled(true);
      mEditText.setFocusable(true);
      mEditText.setSingleLine(false);
      mEditText.setLines(3);
      mEditText.setGravity(Gravity.TOP);
      mEditText.setPrimaryColor(
          ContextCompat.getColor(
              this, ColorResources.colorPrimary));
      var hint = StringResourceIds.warehouse_approval_review_please_input;
      var include = StringResourceIds.note;
      // Fills the hint format with the note label and lowercases the whole helper text.
      mEditText.setHelperText(getString(hint, getString(include)).toLowerCase());
      mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      // Adds 24dp of horizontal padding to the container, converted to pixels for this device.
      container.setPadding(DeviceUtils.dpToPx(this, 24), 0, DeviceUtils.dpToPx(this, 24), 0);
      var builder =
          new AlertDialog.Builder(this)
              .setTitle(StringResourceIds.note)
              .setView(v)
              .setCancelable(true)
              .setPositiveButton(
                  title,
                  (dialog, which) -> this.onNoteDialogConfirm(mEditText, op, dialog, which))
              .setNegativeButton(
                  StringResourceIds.alert_button_cancel,
                  (dialog, which) -> cancelNoteDialog(dialog, which));
      Dialog dialog = builder.create();
      // The keyboard request waits for the show event, because before that the dialog's window
      // does not exist yet.
      dialog.setOnShowListener((d) -> this.onNoteDialogShown(mEditText, d));
      dialog.show();
    } else {
      var builder =
          new AlertDialog.Builder(this)
              .setTitle(StringResourceIds.alert_title_warning)
              .setMessage(
                  getContext().getText(title)
                      + " "
                      + getContext().getText(StringResourceIds.ticket_confirm))
              .setCancelable(true)
              .setPositiveButton(title, (dialog, which) -> this.onConfirmDialogOk(op, dialog, which))
              .setNegativeButton(
                  StringResourceIds.alert_button_cancel,
                  (dialog, which) -> cancelConfirmDialog(dialog, which));
      var dialog = builder.create();
      dialog.show();
    }
  }

  /**
   * Counts goods entries, not units. For example, three entries give "3 Items", and a null or
   * empty list gives "0 Items".
   */
  String formatItemCount() {
    if ((goodsList == null) || goodsList.isEmpty()) {
      return "0 Items";
    }
    return goodsList.size() + " Items";
  }

  /**
   * Adds up each entry's initial quantity. For example, quantities 2 and 5 give "7 Unit".
   */
  String formatUnitCount() {
    if ((goodsList == null) || goodsList.isEmpty()) {
      return "0 Unit";
    }
    Integer unitCount = 0;
    for (Goods g : goodsList) {
      unitCount = unitCount + g.getInitialQuantity();
    }
    return unitCount + " Unit";
  }

  /**
   * Requests get_approval_detail.json with the approval's key and type. On success it expects
   * result.whtask[0] and a result.whgoods array. Each goods object is turned into a Goods through
   * Gson and appended to goodsList. Then whTaskData is set and the lists and totals are built.
   */
  public void loadApprovalDetail() {
    var requestParams = ApiClient.buildCommonParams(this.context);
    requestParams.put("key", String.valueOf(approvalData.getKey()));
    requestParams.put("type", approvalData.getType());
    ApiClient.getRequest(
        "get_approval_detail.json",
        requestParams,
        new LoadingResponseHandler((ViewContextCallbacks) context) {
          @Override
          public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            JSONObject obj =
                ResponseParser.parseResponse(
                    WarehouseGoodsListReview.this.context,
                    new String(responseBody));
            // If the body does not parse into an object, or has no result, nothing on screen
            // changes.
            if (obj == null || !obj.has("result")) return;
            try {
              var result = obj.getJSONObject("result");
              var genson = new Gson();
              try {
                // A missing whtask array, a missing whgoods array or a bad entry throws here or in
                // the loop. Then setupGoodsList is skipped, but entries already appended stay in
                // goodsList.
                var whTaskObj = result.getJSONArray("whtask").getJSONObject(0);
                var whTaskData2 = parseTaskFields(whTaskObj);
                JSONArray whGoods = result.getJSONArray("whgoods");
                for (int j = 0; j < whGoods.length(); j++) {
                  JSONObject whgoodsItem = whGoods.getJSONObject(j);
                  // Goes through toString so Gson can map the JSON field names onto Goods.
                  goodsList.add(genson.fromJson(whgoodsItem.toString(), Goods.class));
                }
                // Assigned only after every goods entry is parsed, so a failure partway leaves the
                // earlier whTaskData in place.
                whTaskData = whTaskData2;
                setupGoodsList();
                updateTotals();
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * The order matters. State is restored first, then views are found, then the header is filled
   * from approvalData. The expandable manager is created before the buttons are set up, and last
   * comes either building the list or fetching it. The saved-state keys match those written by
   * onSaveInstanceState(Bundle).
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_warehouse_goods_list_review);
    // Stored before loadApprovalDetail can run, because that method builds its params and handler
    // from this field.
    this.context = this.getContext();
    if (savedInstanceState != null) {
      approvalData =
          (ApprovalCenterData) savedInstanceState.getParcelable("approvalcenter_data");
      goodsList = savedInstanceState.getParcelableArrayList("goods_list");
      whTaskData = (HashMap) savedInstanceState.getSerializable("whtask_data");
    } else if (getIntent() != null) {
      if (getIntent().hasExtra("approvalcenter_data")) {
        approvalData = (ApprovalCenterData) getIntent().getParcelableExtra("approvalcenter_data");
      }
      if (getIntent().hasExtra("goods_list")) {
        goodsList = getIntent().getParcelableArrayListExtra("goods_list");
      }
      if (getIntent().hasExtra("whtask_data")) {
        whTaskData = (HashMap) getIntent().getSerializableExtra("whtask_data");
      }
    }

    toolbar = findViewById(ViewIds.toolbar);
    setSupportActionBar(toolbar);
    this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    reviewRecycler = findViewById(ViewIds.recycler_warehouse_review);
    detailRecycler = findViewById(ViewIds.recycler_warehouse_detail);
    ticketNumberView = findViewById(ViewIds.text_ticket_number);
    warehouseNameView = findViewById(ViewIds.text_warehouse_name);
    ticketSubtypeView = findViewById(ViewIds.text_ticket_subtype);
    itemCountView = findViewById(ViewIds.text_item_count);
    unitCountView = findViewById(ViewIds.text_unit_count);
    rejectButton = findViewById(ViewIds.button_reject);
    approveButton = findViewById(ViewIds.button_approve);
    actionContainer = findViewById(ViewIds.container_actionButton);
    reviewContainer = findViewById(ViewIds.container_reviewButton);

    // Toggles the detail list. isShown is also false when an ancestor is hidden, and in that case
    // a tap makes the list visible.
    toggleDetailButton = findViewById(ViewIds.button2);
    toggleDetailButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (detailRecycler.isShown()) {
              detailRecycler.setVisibility(View.GONE);
            } else {
              detailRecycler.setVisibility(View.VISIBLE);
            }
          }
        });

    // The task details start collapsed on every creation, including after a state restore.
    detailRecycler.setVisibility(View.GONE);

    // Keeps the second part of a title split on " - ". For example, "A - B" and "A - B - C" both
    // give "B", and a title without the separator is used whole.
    var title =
        approvalData.getTitle().split(" - ").length > 1
            ? approvalData.getTitle().split(" - ")[1]
            : approvalData.getTitle();
    ticketNumberView.setText(title);
    warehouseNameView.setText(approvalData.getSubtitle());
    ticketSubtypeView.setText(approvalData.getNote());
    // Totals are shown at once when goods came from state or intent. On the fetch path,
    // loadApprovalDetail updates them later.
    if (!goodsList.isEmpty()) {
      updateTotals();
    }

    Parcelable expandableItemManagerState =
        savedInstanceState != null
            ? savedInstanceState.getParcelable("RecyclerViewExpandableItemManager")
            : null;
    // Passing the saved parcelable keeps which groups were expanded across recreation; null starts
    // fresh.
    expandableManager = new RecyclerViewExpandableItemManager(expandableItemManagerState);
    // Groups start collapsed unless the saved state says otherwise.
    expandableManager.setDefaultGroupsExpandedState(false);
    setupActionButtons();
    // An empty list is taken to mean nothing was supplied, so the details are fetched from the
    // server.
    if (goodsList.isEmpty()) {
      loadApprovalDetail();
    } else {
      setupGoodsList();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home arrow behaves like the back key, and the item is still passed on to
    // super.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Reads the "goodsList" key, which only the two-argument onSaveInstanceState writes. The system
   * calls this after onCreate.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState.containsKey("goodsList")) {
      goodsList = (ArrayList<Goods>) savedInstanceState.getSerializable("goodsList");
    }
  }

  /**
   * This variant writes the list only when it has fewer than 100 entries. For example, 99 entries
   * are saved and 100 are not.
   */
  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    if (goodsList.size() < 100) {
      outState.putSerializable("goodsList", goodsList);
    }
    super.onSaveInstanceState(outState, outPersistentState);
  }

  /**
   * Wraps a new adapter over goodsList through expandableManager, so the manager must already
   * exist. It then sets spacing, attaches the adapter and builds the detail list. Every row gets
   * 8dp of left and right spacing, and only the last row gets bottom spacing.
   */
  void setupGoodsList() {
    goodsAdapter = new GoodsExpandableAdapter(this.expandableManager, goodsList, approvalData);
    wrappedAdapter = this.expandableManager.createWrappedAdapter(this.goodsAdapter);
    reviewRecycler.setLayoutManager(new LinearLayoutManager(this));
    int spacing = DeviceUtils.dpToPx(this, 8);
    reviewRecycler.addItemDecoration(
        new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(
              Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The count comes from the wrapped adapter set on the RecyclerView, so it counts group
            // and child rows together.
            int itemCount = parent.getAdapter().getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);
            outRect.left = spacing;
            outRect.right = spacing;
            // getChildAdapterPosition returns -1 for views without a position, so these never
            // match the last index.
            if (itemPosition == itemCount - 1) {
              outRect.bottom = spacing;
            }
          }
        });
    reviewRecycler.setAdapter(this.wrappedAdapter);
    // Disable change animations
    ((SimpleItemAnimator) reviewRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    // The manager is attached after setAdapter so it can hook into the wrapped adapter's
    // RecyclerView.
    this.expandableManager.attachRecyclerView(reviewRecycler);
    setupDetailList();
  }

  /**
   * Builds the task-field list only when whTaskData exists; otherwise the toggle button is hidden
   * so it cannot reveal an empty list.
   */
  void setupDetailList() {
    if (whTaskData != null) {
      detailRecycler.setLayoutManager(new LinearLayoutManager(this));
      var adapter = new WarehouseDetailAdapter(whTaskData);
      detailRecycler.setAdapter(adapter);
    } else {
      toggleDetailButton.setVisibility(View.GONE);
    }
  }

  void updateTotals() {
    unitCountView.setText(formatUnitCount());
    itemCountView.setText(formatItemCount());
  }

  /**
   * Writes the three values under the keys onCreate reads, so a recreated screen skips the network
   * fetch when goods were loaded.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("approvalcenter_data", approvalData);
    outState.putParcelableArrayList("goods_list", goodsList);
    outState.putSerializable("whtask_data", whTaskData);
  }

  /**
   * Shows a fixed table of eleven rows. Each position pairs a label resource with one key of the
   * task-field map. A key missing from the map gives null, and the row's value shows as empty
   * text.
   */
  private static class WarehouseDetailAdapter
      extends RecyclerView.Adapter<WarehouseDetailAdapter.DetailViewHolder> {
    private final HashMap<String, String> taskFields;

    WarehouseDetailAdapter(HashMap<String, String> taskFields) {
      this.taskFields = taskFields;
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
      switch (position) {
        case 0:
          holder.titleView.setText(StringResourceIds.text_ticket_number);
          holder.valueView.setText(taskFields.get("ticket_number"));
          break;
        case 1:
          holder.titleView.setText(StringResourceIds.whgoods_date_created);
          holder.valueView.setText(taskFields.get("whtask_created"));
          break;
        case 2:
          holder.titleView.setText(StringResourceIds.whgoods_date_target);
          holder.valueView.setText(taskFields.get("whtask_dateneeded"));
          break;
        case 3:
          holder.titleView.setText(StringResourceIds.whgoods_document_number);
          holder.valueView.setText(taskFields.get("whtask_docnumber"));
          break;
        case 4:
          holder.titleView.setText(StringResourceIds.whgoods_ticket_type);
          holder.valueView.setText(taskFields.get("whgoodstype_name"));
          break;
        case 5:
          holder.titleView.setText(StringResourceIds.whgoods_task_type);
          holder.valueView.setText(taskFields.get("whtasksubtype_name"));
          break;
        case 6:
          holder.titleView.setText(StringResourceIds.whgoods_warehouse_name);
          holder.valueView.setText(taskFields.get("warehouse_name"));
          break;
        case 7:
          holder.titleView.setText(StringResourceIds.whgoods_delivery_vendor);
          holder.valueView.setText(taskFields.get("deliveryvendor_name"));
          break;
        case 8:
          holder.titleView.setText(StringResourceIds.whgoods_warehouse_site);
          holder.valueView.setText(taskFields.get("whtask_siteoperator"));
          break;
        case 9:
          holder.titleView.setText(StringResourceIds.whgoods_destination_site);
          holder.valueView.setText(taskFields.get("whtask_siteoperatordest"));
          break;
        case 10:
          holder.titleView.setText(StringResourceIds.whgoods_note);
          holder.valueView.setText(taskFields.get("whtask_note"));
          break;
      }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      var v =
          LayoutInflater.from(parent.getContext())
              .inflate(LayoutIds.activity_warehouse_goods_list_review_details, parent, false);
      return new DetailViewHolder(v);
    }

    @Override
    public int getItemCount() {
      // Must equal the number of switch cases, 0 through 10. A larger count would leave rows
      // unbound, and a smaller one would hide the last fields.
      return 11;
    }

    /**
     * Holds the label and value views of one detail row.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
      TextView titleView;
      TextView valueView;

      public DetailViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(ViewIds.title);
        this.valueView = itemView.findViewById(ViewIds.details);
      }
    }
  }

  /**
   * Shows one group per goods entry, with the name and quantity, and exactly one child under it
   * with the full details. The child layout depends on the approval's subtype. Group ids come from
   * each entry's goods task id.
   */
  private static class GoodsExpandableAdapter
      extends AbstractExpandableItemAdapter<GoodsExpandableAdapter.GroupViewHolder, AbstractExpandableItemViewHolder> {
    private List<Goods> goods;
    private ApprovalCenterData approval;
    private RecyclerViewExpandableItemManager manager;

    GoodsExpandableAdapter(
        RecyclerViewExpandableItemManager exManager, List<Goods> goods, ApprovalCenterData approval) {
      this();
      this.goods = goods;
      this.approval = approval;
      this.manager = exManager;
    }

    GoodsExpandableAdapter() {
      // Stable ids let the expandable manager track groups by id, so goods task ids need to be
      // distinct within the list.
      this.setHasStableIds(true);
    }

    @Override
    public long getGroupId(int groupPosition) {
      return this.goods.get(groupPosition).getGoodsTaskId();
    }

    @Override
    public int getGroupCount() {
      // A null list shows zero groups instead of throwing.
      return this.goods == null ? 0 : this.goods.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
      // Every group has exactly one child, so expanding a group always shows one detail row.
      return 1;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(
        GoodsExpandableAdapter.GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
      // Any tap may toggle the group, whatever the touch position.
      return true;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      // With one child per group, every child id is 0. Child ids only need to be unique within
      // their group.
      return (long) childPosition;
    }

    // Accessory ("ACC") approvals use a separate child layout
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
      // Type 1 is the plain layout and 2 the other. The choice depends only on the approval, so
      // every child in the list uses the same type.
      if (this.approval.getSubtype() == null) {
        return 1;
      } else {
        return this.approval.getSubtype().equals("ACC") ? 2 : 1;
      }
    }

    @Override
    public GoodsExpandableAdapter.GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
      var v =
          LayoutInflater.from(parent.getContext())
              .inflate(LayoutIds.layout_warehouse_approval_review_group, parent, false);
      return new GoodsExpandableAdapter.GroupViewHolder(v);
    }

    /**
     * Both holder subclasses inherit all fields from ChildViewHolder, so onBindChildViewHolder
     * binds either one the same way.
     */
    @Override
    public GoodsExpandableAdapter.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
      View v;
      if (viewType == 2) {
        v =
            LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.layout_warehouse_approval_review_child_acc, parent, false);
        return new GoodsExpandableAdapter.AccessoryChildViewHolder(v);
      } else {
        v =
            LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.layout_warehouse_approval_review_child, parent, false);
        return new GoodsExpandableAdapter.PlainChildViewHolder(v);
      }
    }

    @Override
    public void onBindGroupViewHolder(
        GoodsExpandableAdapter.GroupViewHolder holder, int groupPosition, int viewType) {
      var g = this.goods.get(groupPosition);
      // Appends the internal id when present. For example, "Cable" with id "G-12" gives "Cable /
      // G-12".
      if ((g.getGoodsInternalId() != null) && !g.getGoodsInternalId().isEmpty()) {
        holder.goodsName.setText(g.getName() + " / " + g.getGoodsInternalId());
      } else {
        holder.goodsName.setText(g.getName());
      }
      // The quantity followed by the unit, for example "4 pcs".
      holder.typeView.setText(g.getInitialQuantity() + " " + g.getUnit());
    }

    @Override
    public void onBindChildViewHolder(
        AbstractExpandableItemViewHolder holder, int groupPosition, int childPosition, int viewType) {
      holder.itemView.getContext();
      var g = this.goods.get(groupPosition);
      // This cast works because both child holder types extend ChildViewHolder.
      GoodsExpandableAdapter.ChildViewHolder vh =
          (GoodsExpandableAdapter.ChildViewHolder) holder;
      this.bindText(vh.goodsName, g.getName());
      this.bindText(vh.goodsId, g.getGoodsInternalId());
      this.bindText(vh.serialNumber, g.getSerialNumber());
      this.bindText(vh.barcodeNumber, g.getBarcodeNumber());
      this.bindText(vh.owner, g.getRoleOwner());
      this.bindText(vh.quantity, g.getInitialQuantity() + " " + g.getUnit());
      this.bindText(vh.brand, g.getBrand());
      this.bindText(vh.siteOperator, g.getSiteOperator());
      this.bindText(vh.description, g.getDescription());
      this.bindText(vh.note, g.getNote());
      this.bindText(vh.type, g.getType());
      this.bindText(vh.procurementType, g.getProcurementType());
      this.bindText(vh.poNumber, g.getPoNumber());
      this.bindText(vh.refNumber, g.getRefNumber());
    }

    /**
     * Hides the field's whole row when the value is null or empty, and shows it otherwise. The
     * field's parent must be a LinearLayout or the cast throws. The text is cleared when hidden,
     * so a recycled holder keeps no stale value.
     */
    public void bindText(TextView field, String value) {
      if (value != null && value.length() != 0) {
        ((LinearLayout) field.getParent()).setVisibility(View.VISIBLE);
        field.setText(value);
      } else {
        ((LinearLayout) field.getParent()).setVisibility(View.GONE);
        field.setText("");
      }
    }

    /**
     * Looks up the group row's views. onBindGroupViewHolder writes only goodsName and typeView.
     */
    static class GroupViewHolder extends AbstractExpandableItemViewHolder {
      TextView goodsName;
      TextView statusSummary;
      View completionContainer;
      View typeContainer;
      TextView typeView;

      GroupViewHolder(View itemView) {
        super(itemView);
        this.goodsName = itemView.findViewById(ViewIds.text_goods_name);
        this.statusSummary = itemView.findViewById(ViewIds.text_task_completion_status_summary);
        this.completionContainer = itemView.findViewById(ViewIds.container_completion_status);
        this.typeContainer = itemView.findViewById(ViewIds.container_goods_type);
        this.typeView = itemView.findViewById(ViewIds.text_goods_type);
      }
    }

    /**
     * Both child layouts must contain every one of these ids, each inside a LinearLayout row,
     * because bindText touches all of them.
     */
    static class ChildViewHolder extends AbstractExpandableItemViewHolder {
      TextView goodsName;
      TextView goodsId;
      TextView serialNumber;
      TextView barcodeNumber;
      TextView owner;
      TextView quantity;
      TextView brand;
      TextView siteOperator;
      TextView description;
      TextView note;
      TextView type;
      TextView procurementType;
      TextView poNumber;
      TextView refNumber;

      ChildViewHolder(View itemView) {
        super(itemView);
        this.goodsName = itemView.findViewById(ViewIds.text_goods_name);
        this.goodsId = itemView.findViewById(ViewIds.text_goods_id);
        this.serialNumber = itemView.findViewById(ViewIds.text_serial_number);
        this.barcodeNumber = itemView.findViewById(ViewIds.text_barcode_number);
        this.owner = itemView.findViewById(ViewIds.text_owner);
        this.quantity = itemView.findViewById(ViewIds.text_quantity);
        this.brand = itemView.findViewById(ViewIds.text_brand);
        this.siteOperator = itemView.findViewById(ViewIds.text_site_operator);
        this.description = itemView.findViewById(ViewIds.text_description);
        this.note = (TextView) itemView.findViewById(ViewIds.text_note);
        this.type = itemView.findViewById(ViewIds.text_type);
        this.procurementType = itemView.findViewById(ViewIds.text_procurement_type);
        this.poNumber = itemView.findViewById(ViewIds.text_po_number);
        this.refNumber = itemView.findViewById(ViewIds.text_ref_number);
      }
    }

    /**
     * Has no behaviour of its own. It is a separate class only so the plain layout gets its own
     * holder type.
     */
    static class PlainChildViewHolder
        extends GoodsExpandableAdapter.ChildViewHolder {
      PlainChildViewHolder(View itemView) {
        super(itemView);
      }
    }

    /**
     * Same as PlainChildViewHolder, but built by onCreateChildViewHolder for view type 2 with the
     * other layout.
     */
    static class AccessoryChildViewHolder
        extends GoodsExpandableAdapter.ChildViewHolder {
      AccessoryChildViewHolder(View itemView) {
        super(itemView);
      }
    }
  }
}
