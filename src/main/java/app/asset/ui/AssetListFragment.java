/*
 * Shows assets in an animated expandable list and lets the user narrow it through one of two
 * filter dialogs, chosen by the system type code the adapter reports. setAdapter needs the view to
 * exist: it binds the adapter to the list and copies the adapter's distinct categories, owners,
 * statuses and location names into sets, with one check flag per set member. Each dialog seeds its
 * keywords' checked states from name-keyed state maps. Its apply callback writes the choices into
 * the flag arrays, each indexed by the element's position in a list copy of the set, and hands
 * them to the adapter. It then mirrors the flags into the state maps so the next dialog reopens
 * with them, and a preference value records that a filter has been applied.
 */
package app.asset.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.FilterDialog;
import id.mit.ineom.m.android.FilterDialog.FilterDialogListener;
import id.mit.ineom.m.android.FilterDialog.FilterListener;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.FilterKeyword;
import id.mit.ineom.m.android.model.FilterKeyword.FieldName;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import api.json.PrefsHelper;

import app.ui4.AssetListAdapter3;

import app.callbacks3.OnValueChangedListener;

import app.callbacks3.TriggerHost;

public class AssetListFragment extends Fragment implements View.OnClickListener {

	
	private LinearLayout filterButton;
	private LinearLayout messageLayout;
	private AnimatedExpandableListView expandableList;
	private TextView filterCaption;
	/**
	 * Supplied through setContext rather than taken from the fragment; the long-click handler
	 * reads it through getContext(AssetListFragment) to reach the clipboard and show a toast.
	 */
	private Context context;
	private AssetListAdapter3 adapter;
	private OnValueChangedListener host;
	private TriggerHost listener;
	
	/**
	 * Replaced by the adapter's part names in setAdapter; its iteration order decides which index
	 * of categoryChecked belongs to which name.
	 */
	private Set<String> categories = new HashSet<String>();
	/**
	 * Parallel to categories in iteration order; setAdapter sets every entry true, while
	 * ownerChecked starts all false.
	 */
	private boolean[] categoryChecked;
	private boolean[] ownerChecked;
	private boolean[] typeChecked;
	private Set<String> owners = new HashSet<String>();
	private Set<String> pendingKeywords = new HashSet<String>();
	/**
	 * Name-to-checked maps that outlive a dialog; when a dialog is built, a name missing from its
	 * map counts as checked.
	 */
	private HashMap<String, Boolean> categoryStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> ownerStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> pendingStates = new HashMap<String, Boolean>();
	/**
	 * The two fixed keywords of the ASSET TYPE group; they are added in this order, matching index
	 * 0 and 1 of typeChecked.
	 */
	private static String autoDiscKeyword = "Auto Disc.";
	private static String generalKeyword = "General";
	
	private Set<String> buildings = new HashSet<String>();
	private Set<String> floors = new HashSet<String>();
	private Set<String> rooms = new HashSet<String>();
	private Set<String> corridors = new HashSet<String>();
	private Set<String> racks = new HashSet<String>();
	private Set<String> statuses = new HashSet<String>();
	/**
	 * Each array is parallel to the iteration order of its set and sized from it in setAdapter.
	 */
	private boolean[] buildingChecked;
	private boolean[] floorChecked;
	private boolean[] roomChecked;
	private boolean[] corridorChecked;
	private boolean[] rackChecked;
	private boolean[] statusChecked;
	private HashMap<String, Boolean> floorStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> buildingStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> roomStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> corridorStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> rackStates = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> statusStates = new HashMap<String, Boolean>();
	
	private Bundle stateBundle1 = new Bundle();
	private Bundle stateBundle2 = new Bundle();
	private Bundle stateBundle3 = new Bundle();
	private Bundle stateBundle4 = new Bundle();
	private Bundle stateBundle5 = new Bundle();
	
	/**
	 * Hold only checked names; the location dialog clears and refills them on each apply and
	 * passes them to adapter.filterByLists.
	 */
	private ArrayList<String> selectedBuildings = new ArrayList<String>();
	private ArrayList<String> selectedFloors = new ArrayList<String>();
	private ArrayList<String> selectedRooms = new ArrayList<String>();
	private ArrayList<String> selectedCorridors = new ArrayList<String>();
	private ArrayList<String> selectedRacks = new ArrayList<String>();
	private ArrayList<String> selectedStatuses = new ArrayList<String>();
	
	/**
	 * Empty until setAdapter runs, so a filter click before then opens the asset dialog; "TTC" or
	 * "STO" in any letter case select the location dialog instead.
	 */
	private String filterMode = "";
	
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public AssetListFragment(){
		
	}
	
	/**
	 * Copies each flag array into its name-keyed map by walking the set in the same order used to
	 * index the array. Example: with floors iterating as {A, B} and floorChecked {true, false},
	 * floorStates becomes A to true and B to false. Each array must be at least as long as its
	 * set, which holds while the sets are those from the last setAdapter call.
	 */
	private void saveFilterState(){	
		// Callers only test this value against null, so its presence alone means a filter was
		// saved.
		PrefsHelper.putString2(getActivity(), "last_filter_asset_active", "1");
		
		Iterator<String> cItr = categories.iterator();
		Iterator<String> fItr = floors.iterator();
		Iterator<String> bItr = buildings.iterator();
		Iterator<String> rItr = rooms.iterator();
		Iterator<String> coItr = corridors.iterator();
		Iterator<String> raItr = racks.iterator();
		Iterator<String> stItr = statuses.iterator();
		Iterator<String> oItr = owners.iterator();
		
		int categoryIndex = 0;
		int floorIndex = 0;
		int buildingIndex = 0;
		int roomIndex = 0;
		int corridorIndex = 0;
		int rackIndex = 0;
		int statusIndex = 0;
		int ownerIndex = 0;
		
		while(cItr.hasNext()){
			categoryStates.put(cItr.next(), categoryChecked[categoryIndex]);
			categoryIndex++;
		}
		while(fItr.hasNext()){
			floorStates.put(fItr.next(), floorChecked[floorIndex]);
			floorIndex++;
		}
		while(bItr.hasNext()){
			buildingStates.put(bItr.next(), buildingChecked[buildingIndex]);
			buildingIndex++;
		}
		while(rItr.hasNext()){
			roomStates.put(rItr.next(), roomChecked[roomIndex]);
			roomIndex++;
		}
		while(coItr.hasNext()){
			corridorStates.put(coItr.next(), corridorChecked[corridorIndex]);
			corridorIndex++;
		}
		while(raItr.hasNext()){
			rackStates.put(raItr.next(), rackChecked[rackIndex]);
			rackIndex++;
		}
		while(stItr.hasNext()){
			statusStates.put(stItr.next(), statusChecked[statusIndex]);
			statusIndex++;
		}
		
		while(oItr.hasNext()){
			ownerStates.put(oItr.next(), ownerChecked[ownerIndex]);
			ownerIndex++;
		}
	}
	
	@Override
	public void onAttach(Context c){
		super.onAttach(c);
		// The hosting activity must implement OnValueChangedListener, or this cast throws
		// ClassCastException during attach.
		host = (OnValueChangedListener) getActivity();
	}
	
	/**
	 * Scrolls the first index to the top, expands it with animation and selects it; an optional
	 * second index is expanded without animation. The list must hold at least one index and the
	 * view must already exist.
	 */
	public void scrollToGroup(ArrayList<Integer> groupIndex){
		expandableList.smoothScrollToPositionFromTop(groupIndex.get(0), 0);
		expandableList.expandGroupWithAnimation(groupIndex.get(0));
		expandableList.setSelectedGroup(groupIndex.get(0));
		if(groupIndex.size() > 1){
			expandableList.expandGroup(groupIndex.get(1), false);
		}
	}
	
	/**
	 * Reads the pixel width of the activity window's default display.
	 */
	private int getScreenWidth(){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		View v = inflater.inflate(LayoutIds.activity_asset_list_fragment_active, container, false);
		filterButton = v.findViewById(ViewIds.activity_asset_list_filter_btn);
		messageLayout = v.findViewById(ViewIds.message_layout);
		expandableList = v.findViewById(ViewIds.activity_asset_list_list);
		filterCaption = v.findViewById(ViewIds.filter_caption);
		
		// Rebinds an adapter set before this view was created, since the freshly inflated list has
		// none.
		if(adapter != null){
			expandableList.setAdapter(adapter);
			updateListVisibility();
		}
		
		// Long-pressing an item copies its survey barcode to the clipboard and shows a toast. A
		// NullPointerException, for example when setContext was never called, is only logged.
		// Returning false leaves the long click unconsumed.
		expandableList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View v,
					int position, long id) {
				Physical p = (Physical)adapter.getItemAtPosition(position);
				
				try{
					ClipboardManager copyBarcode = (ClipboardManager) getContext(AssetListFragment.this).getSystemService(Context.CLIPBOARD_SERVICE);
	                ClipData clip = ClipData.newPlainText("Barcode", p.getSurveyBarcode());
	                copyBarcode.setPrimaryClip(clip);
	                Toast.makeText(getContext(AssetListFragment.this), "Barcode "+p.getSurveyBarcode()+" Copied", Toast.LENGTH_SHORT).show();
                }catch(NullPointerException ne){
            	
                    ne.printStackTrace();
				}
				return false;
			}
		
		});
		expandableList.setSelection(0);
		// Both indicator bounds lie at twice the screen width, so the group indicator is drawn
		// outside the visible area.
		expandableList.setIndicatorBounds(getScreenWidth() * 2, getScreenWidth() * 2);
		filterButton.setOnClickListener(this);
		
		return v;
	}
	
	public void setListener(TriggerHost l){
		listener = l;
	}
	
	/**
	 * Must run after onCreateView because the list view is used directly. Replacing the adapter
	 * replaces every set and reallocates every flag array, so earlier checks in the arrays are
	 * lost, while the state maps keep their entries.
	 */
	public void setAdapter(AssetListAdapter3 newAdapter){
		adapter = newAdapter;
		expandableList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		categories = adapter.getPartNames();
		owners = adapter.getAssetOwners();
		floors = adapter.getFloorNames();
		buildings = adapter.getBuildingNames();
		rooms = adapter.getRoomNames();
		corridors = adapter.getCorridorNames();
		racks = adapter.getRackNames();
		statuses = adapter.getStatuses();
		filterMode = adapter.getSystemTypeCode();
		
		// Each array matches its set's size; only categories and the two types start checked, the
		// others default to false.
		categoryChecked = new boolean[categories.size()];
		buildingChecked = new boolean[buildings.size()];
		floorChecked = new boolean[floors.size()];
		roomChecked = new boolean[rooms.size()];
		corridorChecked = new boolean[corridors.size()];
		rackChecked = new boolean[racks.size()];
		statusChecked = new boolean[statuses.size()];
		ownerChecked = new boolean[owners.size()];
		
		// one flag per asset type keyword ("Auto Disc." and "General")
		typeChecked = new boolean[2];
		
		for(int i = 0; i < categoryChecked.length; i++){
			categoryChecked[i] = true;
		}
		for(int i = 0; i < typeChecked.length; i++){
			typeChecked[i] = true;
		}
		
		// Swaps between the list and the empty-state message according to the new adapter's group
		// count.
		updateListVisibility();
		
	}
	public void setContext(Context c){
		context = c;
	}
	
	/**
	 * Marks every known name checked in the state maps, so a dialog opened before any saved filter
	 * shows all boxes ticked; the flag arrays are left untouched.
	 */
	private void initAllChecked(){
		Iterator<String> cItr = categories.iterator();
		Iterator<String> fItr = floors.iterator();
		Iterator<String> bItr = buildings.iterator();
		Iterator<String> rItr = rooms.iterator();
		Iterator<String> coItr = corridors.iterator();
		Iterator<String> raItr = racks.iterator();
		Iterator<String> stItr = statuses.iterator();
		Iterator<String> oItr = owners.iterator();
		
		while(cItr.hasNext()){
			categoryStates.put(cItr.next(), true);
			
		}
		while(fItr.hasNext()){
			floorStates.put(fItr.next(), true);
			
		}
		while(bItr.hasNext()){
			buildingStates.put(bItr.next(), true);
		}
		while(rItr.hasNext()){
			roomStates.put(rItr.next(), true);
		}
		while(coItr.hasNext()){
			corridorStates.put(coItr.next(), true);
		}
		while(raItr.hasNext()){
			rackStates.put(raItr.next(), true);
		}
		while(stItr.hasNext()){
			statusStates.put(stItr.next(), true);
		}
		while(oItr.hasNext()){
			ownerStates.put(oItr.next(), true);
		}
	}
	/**
	 * Location filtering hands over only the checked names; without an adapter nothing happens.
	 */
	private void applySelectedKeywords(){
		if(adapter != null){
			adapter.filterByLists(selectedBuildings, selectedFloors, selectedRooms, selectedCorridors, selectedRacks, selectedStatuses);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Asset filtering hands over the flag arrays, whose positions follow this fragment's set
	 * iteration order.
	 */
	private void applyCheckedStates(){
		if(adapter != null){
			adapter.filterAssets(categoryChecked, typeChecked, ownerChecked, statusChecked);
			adapter.notifyDataSetChanged();
		}
	}
	
	private static void doNothing(){
		
	}
	
	/**
	 * Builds status, building, floor, room, corridor and rack groups from the current sets, then
	 * filters by the checked names on apply. The initial state reset runs only when no filter has
	 * been saved.
	 */
	public void showLocationFilterDialog(){
		String lastActiveFilterKeywords = PrefsHelper.getString(getActivity(), "last_filter_asset_active", null);
		if(lastActiveFilterKeywords == null){
			initAllChecked();
		}
		if(adapter != null){
			adapter.prepareLocationFilter();
		}
		FilterDialog d = new FilterDialog();
		FilterDialogListener sg = new FilterDialogListener(getActivity(), "STATUS", 2);
		FilterDialogListener bg = new FilterDialogListener(getActivity(), "BUILDING", 2);
		FilterDialogListener fg = new FilterDialogListener(getActivity(), "FLOOR", 2);
		FilterDialogListener rg = new FilterDialogListener(getActivity(), "ROOM", 2);
		FilterDialogListener cg = new FilterDialogListener(getActivity(), "CORIDOR", 2);
		FilterDialogListener rag = new FilterDialogListener(getActivity(), "RACK", 2);
		
		// Each iterator walks the same set as the matching for-each loop, so it yields the same
		// name as the loop variable; only an explicit false in the state map unticks a keyword, a
		// null lookup counts as checked.
		Iterator<String> fItr = floors.iterator();
		Iterator<String> bItr = buildings.iterator();
		Iterator<String> rItr = rooms.iterator();
		Iterator<String> coItr = corridors.iterator();
		Iterator<String> raItr = racks.iterator();
		Iterator<String> stItr = statuses.iterator();
		
		
		for(String f : floors){
			fg.addKeyword(new FilterKeyword(FieldName.ASSET_FLOOR, fItr.next(), !Boolean.FALSE.equals(floorStates.get(f))));
		}
		
		for(String b : buildings){
			bg.addKeyword(new FilterKeyword(FieldName.ASSET_BUILDING, bItr.next(), !Boolean.FALSE.equals(buildingStates.get(b))));
		}
		
		for(String rm : rooms){
			rg.addKeyword(new FilterKeyword(FieldName.ASSET_ROOM, rItr.next(), !Boolean.FALSE.equals(roomStates.get(rm))));
		}
		for(String c : corridors){
			cg.addKeyword(new FilterKeyword(FieldName.ASSET_CORIDOR, coItr.next(), !Boolean.FALSE.equals(corridorStates.get(c))));
		}
		for(String ra : racks){
			rag.addKeyword(new FilterKeyword(FieldName.ASSET_RACK, raItr.next(), !Boolean.FALSE.equals(rackStates.get(ra))));
		}
		for(String s : statuses){
			sg.addKeyword(new FilterKeyword(FieldName.ASSET_STATUS, stItr.next(), !Boolean.FALSE.equals(statusStates.get(s))));
		}
		
		// Groups are added in this order, status first.
		d.addCategory(sg);
		d.addCategory(bg);
		d.addCategory(fg);
		d.addCategory(rg);
		d.addCategory(cg);
		d.addCategory(rag);
		
		d.setFilterListener(new FilterListener() {
			
			
			@Override
			public void apply(final ArrayList<FilterKeyword> keywords, DialogInterface dialog, boolean hasCheck) {
				// The selected lists are rebuilt from scratch on every apply rather than
				// accumulated.
				selectedBuildings.clear();
				selectedFloors.clear();
				selectedRooms.clear();
				selectedCorridors.clear();
				selectedRacks.clear();
				selectedStatuses.clear();
				// List copies of the sets give each name the index its flag array uses, found with
				// indexOf. Example: buildings iterating {North, South} and South unchecked sets
				// buildingChecked[1] to false. A keyword missing from its set yields -1 and an
				// ArrayIndexOutOfBoundsException.
				ArrayList<String> lb = new ArrayList<String>();
				ArrayList<String> fl = new ArrayList<String>();
				ArrayList<String> rm = new ArrayList<String>();
				ArrayList<String> co = new ArrayList<String>();
				ArrayList<String> ra = new ArrayList<String>();
				ArrayList<String> st = new ArrayList<String>();
				lb.addAll(buildings);
				fl.addAll(floors);
				rm.addAll(rooms);
				co.addAll(corridors);
				ra.addAll(racks);
				st.addAll(statuses);
				for(FilterKeyword k : keywords){
					
					if(k.getField() == FieldName.ASSET_BUILDING){
						if(k.isChecked()){
							selectedBuildings.add(k.getKeyword());
							buildingChecked[lb.indexOf(k.getKeyword())] = true;
						}else{
							buildingChecked[lb.indexOf(k.getKeyword())] = false;
						}
						
					}
					
					if(k.getField() == FieldName.ASSET_FLOOR){
						if(k.isChecked()){
							selectedFloors.add(k.getKeyword());
							floorChecked[fl.indexOf(k.getKeyword())] = true;
						}else{
							floorChecked[fl.indexOf(k.getKeyword())] = false;
						}
						
					}
					if(k.getField() == FieldName.ASSET_ROOM){
						if(k.isChecked()){
							selectedRooms.add(k.getKeyword());
							roomChecked[rm.indexOf(k.getKeyword())] = true;
						}else{
							roomChecked[rm.indexOf(k.getKeyword())] = false;
						}
						
					}
					if(k.getField() == FieldName.ASSET_CORIDOR){
						if(k.isChecked()){
							selectedCorridors.add(k.getKeyword());
							corridorChecked[co.indexOf(k.getKeyword())] = true;
						}else{
							corridorChecked[co.indexOf(k.getKeyword())] = false;
						}
						
					}
					if(k.getField() == FieldName.ASSET_RACK){
						if(k.isChecked()){
							selectedRacks.add(k.getKeyword());
							rackChecked[ra.indexOf(k.getKeyword())] = true;
						}else{
							rackChecked[ra.indexOf(k.getKeyword())] = false;
						}
						
					}
					if(k.getField() == FieldName.ASSET_STATUS){
						if(k.isChecked()){
							selectedStatuses.add(k.getKeyword());
							statusChecked[st.indexOf(k.getKeyword())] = true;
						}else{
							statusChecked[st.indexOf(k.getKeyword())] = false;
						}
						
					}
				}
				// Filters first, then mirrors the flags into the state maps so the next dialog
				// reopens with these choices, then closes the dialog.
				applySelectedKeywords();
				saveFilterState();
				dialog.dismiss();
				
			}
		});
		d.setDismissListener(new FilterDialog.DismissListener() {
			
			
			@Override
			public void onDismiss() {
				
			}
		
		});
		d.show(getActivity().getSupportFragmentManager(), "filterDialog");

	}
	/**
	 * Offers category, type, owner and status groups. The two type keywords are always offered
	 * ticked, since no type state is stored in a map.
	 */
	public void showAssetFilterDialog(){
		
		String lastActiveFilterKeywords = PrefsHelper.getString(getActivity(), "last_filter_asset_active", null);
		if(lastActiveFilterKeywords == null){
			initAllChecked();
		}
		
		FilterDialog d = new FilterDialog();
		FilterDialogListener sg = new FilterDialogListener(getActivity(), "STATUS", 2);
		FilterDialogListener cg = new FilterDialogListener(getActivity(), "ASSET CATEGORY", 2);
		FilterDialogListener tg = new FilterDialogListener(getActivity(), "ASSET TYPE", 2);
		FilterDialogListener og = new FilterDialogListener(getActivity(), "ASSET OWNER", 2);
		
		Iterator<String> cItr = categories.iterator();
		Iterator<String> oItr = owners.iterator();
		Iterator<String> stItr = statuses.iterator();
		
		for(String c : categories){
			cg.addKeyword(new FilterKeyword(FieldName.ASSET_CATEGORY, cItr.next(), !Boolean.FALSE.equals(categoryStates.get(c))));
		}
		for(String o : owners){
			og.addKeyword(new FilterKeyword(FieldName.ASSET_OWNER, oItr.next(), !Boolean.FALSE.equals(ownerStates.get(o))));
		}
		
		for(String st : statuses){
			sg.addKeyword(new FilterKeyword(FieldName.ASSET_STATUS, stItr.next(), !Boolean.FALSE.equals(statusStates.get(st))));
		}
		
		tg.addKeyword(new FilterKeyword(FieldName.ASSET_TYPE, autoDiscKeyword, true));
		tg.addKeyword(new FilterKeyword(FieldName.ASSET_TYPE, generalKeyword, true));
		d.addCategory(cg);
		d.addCategory(tg);
		d.addCategory(og);
		d.addCategory(sg);
		
		
		// The dialog hands its keywords, its dialog interface and its check flag straight to
		// applyAssetFilter.
		d.setFilterListener((keywords, dialog, hasCheck)->applyAssetFilter(keywords, dialog, hasCheck));

		d.setDismissListener(()->doNothing());
		d.show(getActivity().getSupportFragmentManager(), "filterDialog");
		
	}
	
	/**
	 * Only the filter button is handled; the system type code decides which dialog opens.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if(viewId == ViewIds.activity_asset_list_filter_btn){
			if(filterMode.equalsIgnoreCase("TTC") || filterMode.equalsIgnoreCase("STO")){
				showLocationFilterDialog();
			}else{
				showAssetFilterDialog();
			}
		}
	}
	
	/**
	 * Writes each dialog keyword back into its flag array, then filters and persists like the
	 * location apply. Category, owner and status keywords map by indexOf in list copies of their
	 * sets, so a name absent from its set gives -1 and an ArrayIndexOutOfBoundsException.
	 */
	private void applyAssetFilter(ArrayList<FilterKeyword> keywords, DialogInterface dialog, boolean hasCheck){
		
		ArrayList<String> checkedLong = new ArrayList<String>();
		ArrayList<String> partKw = new ArrayList<String>();
		ArrayList<String> typeKw = new ArrayList<String>();
		ArrayList<String> ownerKw = new ArrayList<String>();
		ArrayList<String> statusKw = new ArrayList<String>();
		partKw.addAll(categories);
		ownerKw.addAll(owners);;
		statusKw.addAll(statuses);;
		// Counts type keywords in the order they arrive.
		int j = 0;
		for(FilterKeyword k : keywords){
				if(k.getField() == FilterKeyword.FieldName.ASSET_CATEGORY){
					
						if(k.isChecked()){
							
								checkedLong.add(k.getKeyword());
								categoryChecked[partKw.indexOf(k.getKeyword())]=true;
								
						}else{
								categoryChecked[partKw.indexOf(k.getKeyword())]=false;
								}
						
				}
				
				// The first ASSET_TYPE keyword sets typeChecked[0] and the second typeChecked[1];
				// a third would exceed the two-element array.
				if(k.getField() == FieldName.ASSET_TYPE){
					if(k.isChecked()){
						typeChecked[j]=true;
						checkedLong.add(k.getKeyword());
					}else{
						typeChecked[j]=false;
					}
					j++;
				}
				
				if(k.getField() == FieldName.ASSET_OWNER){
					if(k.isChecked()){
						ownerChecked[ownerKw.indexOf(k.getKeyword())]=true;	
						checkedLong.add(k.getKeyword());
					}else{
						ownerChecked[ownerKw.indexOf(k.getKeyword())]=false;
					}
				}
					
				// Checked statuses are also appended to selectedStatuses, which the location
				// filter reads.
				if(k.getField() == FieldName.ASSET_STATUS){
					if(k.isChecked()){				
						selectedStatuses.add(k.getKeyword());
						statusChecked[statusKw.indexOf(k.getKeyword())]=true;
					}else{
						statusChecked[statusKw.indexOf(k.getKeyword())]=false;
					}
				}
			
						
					
		}
		// Filters first, then mirrors the arrays into the state maps before closing, as in the
		// location apply.
		applyCheckedStates();
		saveFilterState();
		dialog.dismiss();
	}
	
	/**
	 * Shows the empty-state message instead of the list when the adapter has no groups. The
	 * visibility switch is skipped before the view exists, but the adapter must be non-null
	 * because notifyDataSetChanged runs in every case.
	 */
	private void updateListVisibility(){
		if(messageLayout != null){
			if(adapter.getGroupCount() > 0){
				messageLayout.setVisibility(View.GONE);
				expandableList.setVisibility(View.VISIBLE);
			}else{
				messageLayout.setVisibility(View.VISIBLE);
				expandableList.setVisibility(View.GONE);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * These static accessors expose private state to code in the same package. The lists, sets and
	 * arrays they return are the live fields, so changes made through them alter this fragment's
	 * filter.
	 */
	static Context getContext(AssetListFragment frag){
		return frag.context;
	}
	
	static ArrayList<String> getSelectedBuildings(AssetListFragment frag){
		return frag.selectedBuildings;
	}
	
	static ArrayList<String> getSelectedFloors(AssetListFragment frag){
		return frag.selectedFloors;
	}
	static ArrayList<String> getSelectedRooms(AssetListFragment frag){
		return frag.selectedRooms;
	}
	static ArrayList<String> getSelectedCorridors(AssetListFragment frag){
		return frag.selectedCorridors;
	}
	static ArrayList<String> getSelectedRacks(AssetListFragment frag){
		return frag.selectedRacks;
	}
	
	static ArrayList<String> getSelectedStatuses(AssetListFragment frag){
		return frag.selectedStatuses;
	}
	
	static Set<String> getBuildings(AssetListFragment frag){
		return frag.buildings;
	}
	
	static Set<String> getFloors(AssetListFragment frag){
		return frag.floors;
	}
	
	static Set<String> getRooms(AssetListFragment frag){
		return frag.rooms;
	}
	
	static Set<String> getCorridors(AssetListFragment frag){
		return frag.corridors;
	}
	
	static Set<String> getRacks(AssetListFragment frag){
		return frag.racks;
	}
	
	static Set<String> getStatuses(AssetListFragment frag){
		return frag.statuses;
	}
	
	static boolean[] getBuildingChecked(AssetListFragment frag){
		return frag.buildingChecked;
	}
	
	static boolean[] getFloorChecked(AssetListFragment frag){
		return frag.floorChecked;
	}
	
	static boolean[] getRoomChecked(AssetListFragment frag){
		return frag.roomChecked;
	}
	
	static boolean[] getCorridorChecked(AssetListFragment frag){
		return frag.corridorChecked;
	}
	
	static boolean[] getRackChecked(AssetListFragment frag){
		return frag.rackChecked;
	}
	
	static boolean[] getStatusChecked(AssetListFragment frag){
		return frag.statusChecked;
	}
	
	/**
	 * Lets package code run the location filter and persist step on a given fragment, the same
	 * pair the location dialog's apply runs.
	 */
	static void applySelectedKeywordsOf(AssetListFragment frag){
		frag.applySelectedKeywords();
	}
	
	static void saveFilterStateOf(AssetListFragment frag){
		frag.saveFilterState();
	}
	
}
