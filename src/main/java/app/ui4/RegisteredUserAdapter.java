/*
 * RecyclerView adapter for registered users that uses view binding. Each row shows the full name,
 * the username, the initials inside a round avatar and the registration date. The avatar colour is
 * picked at random from a fixed palette on every bind. The palette is built in onCreateViewHolder,
 * which RecyclerView calls before it binds any holder, so colors is filled before onBindViewHolder
 * reads it.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RegisteredUserItemBinding;

import id.mit.ineom.m.android.model.RegisteredUserData;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RegisteredUserAdapter extends RecyclerView.Adapter<RegisteredUserAdapter.UserViewHolder> {

    private final List<RegisteredUserData> users;
    private final Context context;
    /**
     * Palette of hex colour strings, rebuilt each time a holder is created.
     */
    List<String> colors;

    public RegisteredUserAdapter(List<RegisteredUserData> users, Context context) {
        this.users = users;
        this.context = context;
    }

    private void initColors() {
        colors.add("#5E97F6");
        colors.add("#9CCC65");
        colors.add("#FF8A65");
        colors.add("#9E9E9E");
        colors.add("#9FA8DA");
        colors.add("#90A4AE");
        colors.add("#AED581");
        colors.add("#F6BF26");
        colors.add("#FFA726");
        colors.add("#4DD0E1");
        colors.add("#BA68C8");
        colors.add("#A1887F");
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        RegisteredUserData item = users.get(position);
        Random rand = new Random();
        // Random index from 0 to colors.size() - 1, i.e. 0 to 11 for the twelve entries, so the
        // same user may get a different colour each time the row is rebound.
        int i = rand.nextInt(colors.size());
        // A new oval drawable is made on every bind and replaces the avatar's background.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(colors.get(i)));
        holder.binding.avatar.setBackground(shape);
        holder.binding.fullName.setText(item.getFullName());
        holder.binding.username.setText(item.getUsername());
        holder.binding.initialText.setText(DeviceUtils.getInitials(item.getFullName()));
        holder.binding.date.setText(
                DeviceUtils.formatDate(item.getRegisteredDate(), "dd MMM")
        );
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh list is made each time, so initColors never appends to an existing palette and
        // its size stays at twelve.
        colors = new ArrayList<>();
        initColors();
        RegisteredUserItemBinding binding = RegisteredUserItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new UserViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return users != null ? users.size() : 0;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        RegisteredUserItemBinding binding;

        public UserViewHolder(RegisteredUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
