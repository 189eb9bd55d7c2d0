/*
 * Shows online users in a RecyclerView using OnlineUserHolder rows: an initial in a colored
 * circle, the capitalized name, and a role line. Each holder is given a random circle drawable
 * when it is created. A user's circle color therefore depends on which recycled holder shows it,
 * not on the user.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.mobile.android.util.TextUtils2;

import vellario.ui.OnlineUserHolder;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.UserOnline;

import java.util.ArrayList;
import java.util.Random;

public class UserOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<UserOnline> users;
    private final int[] circleColors = {
            DrawableResources.notification_item_circle_red_base,
            DrawableResources.notification_item_circle_orange_base,
            DrawableResources.notification_item_circle_green_base,
            DrawableResources.notification_item_circle_aqua_base};
    private OnlineUserHolder lastHolder;

    /**
     * Returns a random int from min to max inclusive. For example, (0, 3) gives 0, 1, 2 or 3,
     * which covers every index of circleColors.
     */
    private int randomInt(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    public UserOnlineAdapter(ArrayList<UserOnline> data) {
        this.users = data;
    }

    @Override
    public int getItemCount() {
        return this.users == null ? 0 : this.users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OnlineUserHolder holder = ((OnlineUserHolder) viewHolder);
        // The background resource comes from the holder's getItemPosition value.
        holder.getCircleLayout().setBackgroundResource(holder.getItemPosition());
        // The initial is the first character of the upper-cased name.
        holder.setInitial(this.users.get(position).getName().toUpperCase().charAt(0) + "");
        holder.setName(TextUtils2.capitalizeWords(this.users.get(position).getName()));
        // Example: three roles show "3 ROLES ACTIVE", one role shows that role's name, and none
        // shows the placeholder.
        if (this.users.get(position).getRoles().size() > 1) {
            holder.setRole(this.users.get(position).getRoles().size() + " ROLES ACTIVE");
        } else if (this.users.get(position).getRoles().size() == 1) {
            holder.setRole(this.users.get(position).getRoles().get(0));
        } else {
            holder.setRole("UNDEFINED ROLE NAME");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.activity_user_statistics_fragment_user_list_item, viewGroup, false);
        // The newly created holder is also kept in lastHolder.
        this.lastHolder = new OnlineUserHolder(item, circleColors[randomInt(0, 3)]);
        return this.lastHolder;
    }
}
