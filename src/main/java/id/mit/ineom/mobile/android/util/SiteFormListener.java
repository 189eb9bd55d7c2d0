/*
 * Drives a form's site-related fields. As fields are added it hides, fills or builds them up. It
 * also forwards some form events to the activity, and keeps a value map and the submit button in
 * step as fields gain focus. Its package-private fields are the shared state that the acceptor,
 * donor and site selection click listeners read through their parent reference. For the route
 * block it builds a list of donor-acceptor pairs backed by the site adapter, a picker row, and an
 * add button that checks the row before adding a pair. The adapter's item count later gates the
 * positive button when a field gains focus.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui4.RelatedTicketSiteAdapter;
import app.ui4.RelatedTicketSiteAdapter2;
import app.base2.BaseActivity;
import app.ui.binding2.AddButtonLayout;
import app.ui.binding2.RelatedTicketSiteItemBinding;
import app.ui.binding2.RelocationRouteBinding;
import app.resources3.FormBuilder;
import form2.FormDialogFragment;
import app.form6.BaseFormField;
import app.form6.BlockField;
import app.form6.RadioListField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.android.form.FormHelper;
import id.mit.ineom.m.android.model.MaterialJobType;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.SiteType;
import id.mit.ineom.android.obj.DebouncedClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import app.res.ColorRes;
import app.state.FormManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

class SiteFormListener implements FormBuilder.FormListener {

  final BaseActivity activity;

  /**
   * Form values keyed by field subtitle. Written in onFieldFocused and read for
   * "site_selection_type", "has_previous_ticket", "job_type" and "site_type".
   */
  final HashMap values;

  final String jobType;

  final FormDialogFragment formDialog;

  /**
   * Holds the donor-acceptor pairs shown in the route list; its item count decides whether the
   * submit button is enabled for non-replacement jobs.
   */
  final RelatedTicketSiteAdapter2 siteAdapter;

  /**
   * Elements are cast to MaterialJobType. If this is null or empty, the site selection type
   * options are left as they are.
   */
  final ArrayList materialJobTypes;

  final Gson gson;

  SiteFormListener(
      BaseActivity activity,
      HashMap values,
      String jobType,
      FormDialogFragment formDialog,
      RelatedTicketSiteAdapter2 siteAdapter,
      ArrayList materialJobTypes,
      Gson gson) {
    this.activity = activity;
    this.values = values;
    this.jobType = jobType;
    this.formDialog = formDialog;
    this.siteAdapter = siteAdapter;
    this.materialJobTypes = materialJobTypes;
    this.gson = gson;
  }

  /**
   * Renders one JSON site entry into the given container by parsing it into a RelatedTicketSite; a
   * null object or a null parse result adds nothing. The row's root is tagged with the original
   * JSON object, and its delete button removes that root from the collection.
   */
  private void addSiteView(
      Gson gson,
      VerticalCollectionView collection,
      Context context,
      JSONObject object,
      VerticalCollectionView root,
      boolean show_deleteButton,
      HashMap hashmap,
      LinearLayout container) {
    if (object != null) {
      RelatedTicketSite item =
          gson.fromJson(object.toString(), new TypeToken<RelatedTicketSite>() {}.getType());
      if (item != null) {
        RelatedTicketSiteItemBinding itemBinding =
            RelatedTicketSiteItemBinding.inflate(LayoutInflater.from(context));
        itemBinding.getRoot().setTag(object);
        RelatedTicketSiteAdapter.bindSiteInfo(itemBinding, item);
        itemBinding.deleteButton.setVisibility(View.VISIBLE);
        itemBinding.deleteButton.setOnClickListener(
            new DebouncedClickListener() {
              @Override
              public void onDebouncedClick(View v) {
                collection.removeItem(itemBinding.getRoot());
              }
            });
        container.addView(itemBinding.getRoot());
        // Clears the collection's message once a row has been rendered.
        collection.setMessage(null);
      }
    }
  }

  /**
   * Checks the picker row before adding a pair, with a toast for each rejection: placeholder donor
   * text first, then placeholder acceptor text, then a pair whose site codes the adapter already
   * holds. The placeholder test lowercases with the root locale, so the "Donor" and "Acceptor"
   * texts written after a successful add count as empty again.
   */
  private static void validateSitePair(
      RelocationRouteBinding binding,
      BaseActivity activity,
      RelatedTicketSiteAdapter2 adapter,
      View v) {
    RelatedTicketSite donor = (RelatedTicketSite) binding.edtDonor.getTag();
    RelatedTicketSite acceptor = (RelatedTicketSite) binding.edtAcceptor.getTag();
    Pair pair = new Pair<>(donor, acceptor);

    if (binding.edtDonor.getText().toString().toLowerCase(Locale.ROOT).equals("donor")) {
      Toast.makeText(activity, "donor is Empty", Toast.LENGTH_SHORT).show();
    } else if (binding.edtAcceptor.getText().toString().toLowerCase(Locale.ROOT).equals("acceptor")) {
      Toast.makeText(activity, "acceptor is Empty", Toast.LENGTH_SHORT).show();
    } else if (adapter.containsPair(donor.getSiteCode(), acceptor.getSiteCode())) {
      Toast.makeText(activity, "this donor+acceptor combination already exist", Toast.LENGTH_SHORT)
          .show();
    } else {
      // The fields are reset only if the adapter reports the pair as added; their tags are left in
      // place.
      boolean added = adapter.addItem(pair);
      if (added) {
        binding.edtDonor.setText("Donor");
        binding.edtAcceptor.setText("Acceptor");
      }
    }
  }

  @Override
  public void onFieldChanged(
      String name,
      String definitionType,
      String initialValue,
      BaseFormField baseFormField) {}

  /** get form event */
  @Override
  public void onEvent(byte eventCode, Object eventValue) {
    // Codes other than 9, 13 and 18 are ignored.
    switch (eventCode) {
      case 9:
      case 18:
        FormHelper.requestForm(activity, (TextInputField2) eventValue);
        break;
      case 13:
        // Forwards the event value with a different trigger code depending on the activity type;
        // an activity of neither type gets nothing.
        if (activity instanceof MyTask) {
          activity.onTrigger((byte) 4, eventValue);
        } else if (activity instanceof VellaRio) {
          activity.onTrigger((byte) 120, eventValue);
        }
        break;
    }
  }

  @Override
  public void onFieldAdded(BaseFormField baseFormField) {
    // Fields without a subtitle are left untouched, since the subtitle selects the handling below.
    if (baseFormField.getSubtitle() != null) {
      switch (baseFormField.getSubtitle()) {
        case "wh_attachment":
        case "fpbg_attachment":
          baseFormField.setVisible(false);
          break;
        case "site_selection_type":
          if (materialJobTypes != null && !materialJobTypes.isEmpty()) {
            // The loop does not stop at the first match, so if several entries share the job type,
            // the last one's options win. Codes and names are built as parallel arrays, with index
            // i of each taken from the same SiteType.
            for (Object object : materialJobTypes) {
              MaterialJobType materialJobType = (MaterialJobType) object;
              if (jobType.equals(materialJobType.getJobType())) {
                ArrayList siteTypes = materialJobType.getSiteTypes();
                RadioListField radioListField = (RadioListField) baseFormField;
                String[] siteTypeCodes = new String[siteTypes.size()];
                String[] siteTypeNames = new String[siteTypes.size()];
                for (int i = 0; i < siteTypes.size(); i++) {
                  siteTypeCodes[i] = ((SiteType) siteTypes.get(i)).getSiteTypeCode();
                  siteTypeNames[i] = ((SiteType) siteTypes.get(i)).getSiteTypeName();
                }
                radioListField.setOptions(siteTypeCodes, siteTypeNames);
              }
            }
          }
          break;
        case "site_route":
          BlockField blockField = (BlockField) baseFormField;
          // Outside the TRM category the whole route block is hidden and nothing else is built for
          // it.
          if (!EATPUtils.isTrmCategory(activity.getIntent())) {
            blockField.setVisible(false);
            break;
          }

          ViewGroup containerBlock = blockField.getBlockContainer();
          RecyclerView rv_list = new RecyclerView(activity);
          rv_list.setId(ViewIds.rv_list);
          rv_list.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          rv_list.setLayoutManager(new LinearLayoutManager(activity));
          rv_list.setAdapter(siteAdapter);
          LinearLayout.LayoutParams wrapContent =
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

          // The row loses its background, padding and delete button so that it sits inline in the
          // block rather than looking like a list item.
          RelocationRouteBinding acceptorDonorBinding =
              RelocationRouteBinding.inflate(LayoutInflater.from(activity));
          acceptorDonorBinding.getRoot().setLayoutParams(wrapContent);
          acceptorDonorBinding.getRoot().setBackground(null);
          acceptorDonorBinding.constraintContainer.setPadding(0, 0, 0, 0);
          acceptorDonorBinding.imgBtnDelete.setVisibility(View.GONE);

          // 28 dp square and aligned to the end; used only by the add button.
          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(
                  DeviceUtils.dpToPx(activity.getApplicationContext(), 28),
                  DeviceUtils.dpToPx(activity.getApplicationContext(), 28));
          layoutParams.gravity = Gravity.END;

          // Both pickers get this listener and the same binding, so each selection lands in this
          // row's field.
          acceptorDonorBinding.edtAcceptor.setOnClickListener(
              new AcceptorSiteClickListener(this, acceptorDonorBinding));

          acceptorDonorBinding.edtDonor.setOnClickListener(
              new DonorSiteClickListener(this, acceptorDonorBinding));

          ImageButton addButton = new ImageButton(activity);
          int padding = DeviceUtils.dpToPx(activity.getApplicationContext(), 4);
          addButton.setPadding(padding, padding, padding, padding);
          ((RequestBuilder) Glide.with(activity)
                  .load(DrawableResources.ic_add_circle_black)
                  .fitCenter())
              .into(addButton);
          addButton.setBackgroundTintList(
              ColorStateList.valueOf(
                  activity.getResources().getColor(android.R.color.transparent)));
          addButton.setImageTintList(
              ColorStateList.valueOf(activity.getResources().getColor(ColorRes.green_200)));
          addButton.setLayoutParams(layoutParams);
          addButton.setOnClickListener(
              (v) -> validateSitePair(acceptorDonorBinding, activity, siteAdapter, v));

          // Added in this order so the list of pairs sits above the picker row, with the add
          // button last.
          containerBlock.addView(rv_list);
          containerBlock.addView(acceptorDonorBinding.getRoot());
          containerBlock.addView(addButton);
          break;
        case "site_selection":
          final VerticalCollectionView collection = (VerticalCollectionView) baseFormField;
          // The renderer's arguments are passed through in order, with this listener's Gson and
          // the collection itself added in front.
          collection.setItemRenderer(
              (context, obj, vlay, selected, extra, container) -> {
                addSiteView(gson, collection, context, obj, vlay, selected, extra, container);
              });
          collection.setAddClickHandler(new SiteSelectionClickListener(this, collection));

          final int margin = DeviceUtils.dpToPx(activity, 8);
          final int imagePadding = DeviceUtils.dpToPx(activity, 4);

          LinearLayout.LayoutParams layoutParam =
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParam.setMargins(margin, margin, margin, margin);

          AddButtonLayout addButtonLayout = AddButtonLayout.inflate(LayoutInflater.from(activity));
          addButtonLayout.getRoot().setLayoutParams(layoutParam);
          addButtonLayout
              .getRoot()
              .setPadding(imagePadding, imagePadding, imagePadding * 2, imagePadding);
          addButtonLayout.getRoot().setClickable(true);
          addButtonLayout
              .getRoot()
              .setOnClickListener(
                  new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                      // Starts a barcode scan with request code 16; the result arrives through the
                      // activity's result handling, not here.
                      IntentIntegrator picker = new IntentIntegrator(activity);
                      picker.setRequestCode(16);
                      picker.initiateScan();
                    }
                  });
          addButtonLayout.buttonImage.setImageResource(DrawableResources.scan);
          addButtonLayout.buttonImage.setPadding(0, 0, imagePadding, 0);
          addButtonLayout.buttonText.setText(StringResourceIds.activity_scan_barcode_positive_action);
          if (collection.getButtonContainer() != null) {
            // Index 0 puts the scan button before any buttons already in the container; without a
            // container the button is not shown.
            collection.getButtonContainer().addView(addButtonLayout.getRoot(), 0);
          }

          // Refreshes the site selection state from the current "site_selection_type" value, but
          // only if the form manager can find that field.
          BaseFormField field =
              FormManager.getInstance().findField(activity, "site_selection_type");
          if (field != null) {
            EATPUtils.updateSiteSelectionState(
                activity, jobType, (String) values.get("site_type"), field.getValue());
          }
          break;
      }
    }
  }

  @Override
  public void onFieldFocused(BaseFormField baseFormField) {
    // Any field with a subtitle copies its current value into the shared map, and the local field
    // map is refreshed from it on every focus event.
    String s = baseFormField.getValue();
    if (baseFormField.getSubtitle() != null) {
      values.put(baseFormField.getSubtitle(), s);
      EATPUtils.fillLocalFieldMap(activity, jobType, values);
    }

    // Without a positive button there is nothing to enable, so only the value update above
    // happens.
    if (formDialog.getPositiveButton() == null) {
      return;
    }

    boolean isReplacements = EATPUtils.isTrmCategory(activity.getIntent());
    // A missing "job_type" counts as not a replacement. The comparison ignores case, so
    // "Replacement" matches.
    boolean is_replacements_job_type =
        values.get("job_type") == null
            ? false
            : ((String) values.get("job_type")).equalsIgnoreCase("replacement");
    boolean has_items = siteAdapter.getItemCount() > 0;
    // The button is changed only in the TRM category. Example: job type "survey" with zero pairs
    // in the adapter disables it, and adding one pair enables it at the next focus event. A
    // replacement job enables it regardless of pairs.
    if (isReplacements) {
      if (is_replacements_job_type) {
        formDialog.getPositiveButton().setEnabled(true);
      } else {
        formDialog.getPositiveButton().setEnabled(has_items);
      }
    }
  }
}
