package app.ui4;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.PhysicalPositionBindingHolder;

import id.mit.ineom.m.android.model.SocketMessage;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.ConnectedAgentItemBinding;

/**
 * Lists connected agents and lets the user toggle which one is selected.
 */
public class SocketMessageAdapter extends RecyclerView.Adapter<PhysicalPositionBindingHolder> {


    private ArrayList<SocketMessage> messages = new ArrayList<>();

    @Override
    public PhysicalPositionBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new PhysicalPositionBindingHolder(
                ConnectedAgentItemBinding.inflate(
                        LayoutInflater.from(parent.getContext())
                )
        );
    }

    @Override
    public void onBindViewHolder(PhysicalPositionBindingHolder holder, int position) {

        SocketMessage socketMessage = messages.get(position);

        ConnectedAgentItemBinding binding = (ConnectedAgentItemBinding) holder.getBinding();

        // Numbering is 1-based, so position 0 shows "1".
        binding.numberText.setText(String.valueOf(position + 1));
        binding.hostName.setText(socketMessage.getHostName());
        binding.hostIp.setText(socketMessage.getHostIP());
        binding.hostOs.setText(socketMessage.getHostOS());

        binding.selectedIndicator.setVisibility(socketMessage.isSelected() ? View.VISIBLE : View.GONE);
        binding.selectedIndicator.setTag(position);
        binding.selectedIndicator.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // The position comes from the tag set at bind time.
                int position = (int) v.getTag();

                SocketMessage message = messages.get(position);
                // Toggling does not clear other selections, so several messages can be selected at
                // once.
                message.setSelected(!message.isSelected());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns the first selected message in list order, or null when none is selected or the list
     * is empty.
     */
    public SocketMessage getSelectedMessage() {

        SocketMessage msg = null;

        for (SocketMessage message : messages) {
            if (message.isSelected()) {
                msg = message;
                break;
            }
        }
        return msg;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMessages(List<SocketMessage> messageList) {
        messages = new ArrayList<>(messageList);
        if (!messages.isEmpty() && getSelectedMessage() == null) {
            messages.get(0).setSelected(true);
        }
        notifyDataSetChanged();
    }
}
