/*
 * Shows pitch and roll from the service. onCreate starts binding, onCreateView inflates
 * page_dravazo, and once bound the view and binder go to the DravazoViews singleton, which
 * registers its sensor listener. onDestroy unregisters that listener and then unbinds.
 */
package dravazo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.compass.StateChangeListener;

public class DravazoFragment extends Fragment implements ServiceBoundListener, StateChangeListener {
    /**
     * Service connection.
     */
    private DravazoConnection connection = new DravazoConnection();

    /**
     * Returns connected service.
     *
     * @return service
     */
    private core.DravazoBinder getService() {
        return connection.getService();
    }

    public static DravazoFragment newInstance() {
        return new DravazoFragment();
    }

    @Override
    public void onServiceBound() {
        // At this point the connection has stored the binder, and the views are looked up in this
        // fragment's current root view.
        DravazoViews.getInstance().attachViews(getView(), getService());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bind uses getActivity() as the context, so the fragment must already be attached.
        super.onCreate(savedInstanceState);

        // Binding to the dravazo service
        connection.bind(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(id.mit.ineom.m.android.R.layout.page_dravazo, container, false);

        return view ;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Detach the orientation listener from the service
        DravazoViews.getInstance().startListening(getActivity(), getService());

        // Unbind service
        connection.unbind(getActivity());
    }

    /**
     * State changes are ignored.
     */
    @Override
    public void onStateChanged(boolean running) {

    }
}
