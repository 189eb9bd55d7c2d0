/*
 * Shows a read-only list of label and value pairs describing one goods item. The item arrives
 * through onGoodsSelected from the item callback, is saved across recreation in
 * onSaveInstanceState, and is redrawn on every resume. With no item, the fragment shows its
 * message view instead of the list. The attaching activity must implement DeliveryOrderView, or
 * onAttach throws.
 */
package app.warehouse;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.android.obj.SpacingItemDecoration;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui4.SimpleInfoAdapter;

import app.callbacks3.DeliveryOrderView;

public class GoodsInfoFragment extends Fragment implements WHTask.ItemActionCallback<Goods>{

    private RecyclerView recyclerView;
    private SimpleInfoAdapter adapter;
    private DeliveryOrderView host;
    private WHTask.WarehouseFragment taskHandle;
    private Goods goods;
    private View messageView, contentView;
    private static final String tag = "DetailCheck";


    public static GoodsInfoFragment newInstance(){

        return new GoodsInfoFragment();
    }

    @Override
    public void onGoodsSelected(Goods goods){
        // Binds at once, and bindGoodsInfo touches the views, so this relies on onCreateView
        // having already run.
        this.goods = goods;
        this.bindGoodsInfo();
    }

    @Override
    public void onIdSelected(int goodsId) {

    }

    // 0 shows the content, 1 shows the empty message
    public void setContentState(int state) {
        // Any other state value leaves both views unchanged.
        switch (state) {
            case 0:
                messageView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                break;

            case 1:
                messageView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
        }
    }
    /**
     * Rebuilds the full list on every call; with no goods, it switches to the message view and
     * stops.
     */
    private void bindGoodsInfo(){

        if(goods == null){
            setContentState(1);
            return;
        }

        setContentState(0);

        List<Pair<String, String>> infoList = new ArrayList<>();
        infoList.add(Pair.create("Goods ID (GID)", String.valueOf(goods.getGoodsInternalId())));
        // The two NE rows are added only when the NE id is present and not "-".
        if (goods.getNeId() != null && !goods.getNeId().equals("-")) {
            infoList.add(Pair.create("NE ID", goods.getNeId()));
            infoList.add(Pair.create("NE Name", goods.getNeName()));
        }
        infoList.add(Pair.create("Serial Number", goods.getSerialNumber()));
        infoList.add(Pair.create("Barcode Number", goods.getBarcodeNumber()));
        infoList.add(Pair.create("Package Name", goods.getPckage()));
        infoList.add(Pair.create("Goods Name", goods.getPart()));
        infoList.add(Pair.create("Far Category", goods.getFarCategory()));
        infoList.add(Pair.create("PO Number", goods.getPoNumber()));
        infoList.add(Pair.create("Procurement Type", goods.getProcurementType()));
        infoList.add(Pair.create("Reference Number", goods.getRefNumber()));
        // The displayed quantity is the initial quantity, not the final one used by the allocation
        // dialog.
        infoList.add(Pair.create("Quantity", String.valueOf(goods.getInitialQuantity())));
        infoList.add(Pair.create("Unit", goods.getUnit()));
        infoList.add(Pair.create("Type", goods.getType()));
        infoList.add(Pair.create("Warehouse", goods.getWarehouse()));
        infoList.add(Pair.create("Asset Owner", goods.getRoleOwner()));
        infoList.add(Pair.create("Description", goods.getDescription()));

        Log.d(tag, "infoList: " + infoList);
        Log.d(tag,"goods: "+goods);

        // The first bind sets the adapter. Later binds swap in a new one, and the true argument
        // makes RecyclerView remove and recycle the old item views.
        if (adapter == null) {
            adapter = new SimpleInfoAdapter(getActivity(), infoList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new SimpleInfoAdapter(getActivity(), infoList);
            recyclerView.swapAdapter(adapter, true);
        }
    }

    Goods getGoods(){
        return goods;
    }



    @Override
    public void setTask(WHTask.WarehouseFragment task) {
        this.taskHandle = task;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Fails fast at attach time if the host activity does not implement the view interface.
        if(context instanceof DeliveryOrderView){
            host = (DeliveryOrderView) context;
        }
        else {
            throw new IllegalStateException("Activity must implement "+DeliveryOrderView.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // Restores the item written in onSaveInstanceState, and onResume then draws it.
            goods = savedInstanceState.getParcelable("goods");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(LayoutIds.fragment_goods_info,container,false);
        messageView = view.findViewById(ViewIds.container_message);
        contentView = view.findViewById(ViewIds.container_base);

        recyclerView = view.findViewById(ViewIds.recyclerview_goods_info);
        RecyclerView rv = recyclerView;
        // Two raw values of 10 plus two values of 10 dp converted to pixels for the current
        // device.
        rv.addItemDecoration(new SpacingItemDecoration(10,10, DeviceUtils.dpToPx(getActivity(),10),DeviceUtils.dpToPx(getActivity(),10) ));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    public void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        // Uses the same "goods" key that onCreate reads back.
        savedInstanceState.putParcelable("goods",goods);

    }

    @Override
    public void onResume(){
        super.onResume();

        // Rebinding on each resume redraws restored goods, or shows the message view when none is
        // set.
        bindGoodsInfo();
    }

}
