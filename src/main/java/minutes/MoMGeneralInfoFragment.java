/*
 * Shows a form for a discussion topic, location and date-time, plus a growing list of attendee
 * entries, and hands back what was entered. onCreateView binds the views and creates an empty
 * E_MoMGeneralInfoDataModel. afterTextChanged then copies each field's text into that model as the
 * user types. Each click on the add card appends an attendee entry and rebuilds the list adapter.
 * getGeneralInfoList packs the collected values and the adapter's attendees into one new model. It
 * needs onCreateView to have run and at least one add-card click.
 */
package minutes;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.model.AttendeesCollectionDataModel;
import id.mit.ineom.m.android.model.CompanyTeamDataModel;
import id.mit.ineom.m.android.model.E_MoMGeneralInfoDataModel;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import app.ui4.AttendeesAdapter;

public class MoMGeneralInfoFragment extends Fragment implements View.OnClickListener, TextWatcher {

    /**
     * Created in onCreateView and updated one field at a time from afterTextChanged;
     * getGeneralInfoList reads it back.
     */
    private E_MoMGeneralInfoDataModel generalInfo;
    private HashMap<String, String> changeList = new HashMap<>();
    private HashMap<String, String> savedChanges = new HashMap<>();
    private AttendeesAdapter attendeesAdapter;
    /**
     * Grows by one entry per add-card click; the same list object goes to every new
     * AttendeesAdapter.
     */
    private RealmList<AttendeesCollectionDataModel> attendees = new RealmList<>();
    /**
     * Holds the fall-down layout animation that onClick loads; only index 0 is read.
     */
    private int[] animationId = {R.anim.layout_animation_fall_down};
    private Context context;
    private boolean isLoading = false;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
    private FrameLayout formContainer;
    private CardView cardAddCollection;
    private RecyclerView recList;
    private MaterialEditText topicEditText, locationEditText, timeEditText;
    private RecyclerView.LayoutManager layoutManager;

    public MoMGeneralInfoFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mom_general_info_new, container, false);
        formContainer = v.findViewById(R.id.form_container);
        cardAddCollection = v.findViewById(R.id.card_add_collection);
        recList = v.findViewById(R.id.attendees_recycler);
        topicEditText = v.findViewById(R.id.edit_text_discussion_topic);
        locationEditText = v.findViewById(R.id.edit_text_discussion_location);
        timeEditText = v.findViewById(R.id.edit_text_discussion_time);
        // The fragment is the single watcher for all three fields, and afterTextChanged tells them
        // apart.
        topicEditText.addTextChangedListener(this);
        locationEditText.addTextChangedListener(this);
        timeEditText.addTextChangedListener(this);
        cardAddCollection.setOnClickListener(this);
        generalInfo = new E_MoMGeneralInfoDataModel();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recList.setLayoutManager(layoutManager);
        recList.setItemAnimator(new DefaultItemAnimator());
        // New rows take 1000 ms to animate in.
        recList.getItemAnimator().setAddDuration(1000);
        return v;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is compared by reference with each field's own buffer to find which of the
        // three fields changed. Text from any other source matches none of them and is ignored.
        if (editable == topicEditText.getEditableText()) {
            generalInfo.setDiscussionTopic(topicEditText.getText().toString());
        } else if (editable == locationEditText.getEditableText()) {
            generalInfo.setDiscussionLocation(locationEditText.getText().toString());
        } else if (editable == timeEditText.getEditableText()) {
            generalInfo.setDiscussionDateTime(timeEditText.getText().toString());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.card_add_collection) {
            // Each new entry gets two empty strings, a random UUID string and an empty RealmList
            // of CompanyTeamDataModel.
            attendees.add(new AttendeesCollectionDataModel("", UUID.randomUUID().toString(), "", new RealmList<CompanyTeamDataModel>()));
            Context context = getActivity();
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, animationId[0]);
            // A new adapter is built and set on every click, so the whole list is rebound and the
            // layout animation replays over all rows, not just the added one.
            attendeesAdapter = new AttendeesAdapter(attendees, getActivity());
            recList.setAdapter(attendeesAdapter);
            recList.setLayoutAnimation(controller);
            attendeesAdapter.notifyDataSetChanged();
            recList.scheduleLayoutAnimation();
        }
    }

    public ArrayList<E_MoMGeneralInfoDataModel> getGeneralInfoList() {
        ArrayList<E_MoMGeneralInfoDataModel> modelList = new ArrayList<>();
        // attendeesAdapter is assigned only in onClick, so at least one add-card click must come
        // first. The result is always a one-element list whose model has a new random UUID.
        modelList.add(new E_MoMGeneralInfoDataModel(UUID.randomUUID().toString(), generalInfo.getDiscussionTopic(), generalInfo.getDiscussionLocation(), generalInfo.getDiscussionDateTime(), attendeesAdapter.getAttendees()));
        return modelList;
    }
}
