/*
 * Lists registration codes in a RecyclerView. Each card shows the code, its expiry date and time,
 * its use count, its company, and a colored active or expired label. Expiry comes from comparing
 * the current time with the code's valid-until value through DeviceUtils.toDateValue. An optional
 * OnItemActionListener, set with setOnItemActionListener, receives the position of a tapped card.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;
import app.ui.binding2.RegistrationCodeBinding;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.RegistrationCodeList;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.Calendar;
import java.util.List;

public class RegistrationCodeAdapter extends RecyclerView.Adapter<RegistrationCodeAdapter.RegistrationCodeViewHolder> {

    /**
     * Stored as given and may be null, in which case getItemCount reports no rows.
     */
    private final List<RegistrationCodeList> codes;
    private final Context context;
    private OnItemActionListener actionListener;

    public RegistrationCodeAdapter(List<RegistrationCodeList> codes, Context context) {
        this.codes = codes;
        this.context = context;
    }

    /**
     * A code counts as expired once the current date value reaches its valid-until value, so an
     * equal value already means expired.
     */
    private boolean isExpired(int position) {
        Calendar calendar = Calendar.getInstance();
        return DeviceUtils.toDateValue(calendar.getTime()) >= DeviceUtils.toDateValue(this.codes.get(position).getValidUntil());
    }

    private void onActionClick(int position, View view) {
        // Reached only from a click handler installed while actionListener was non-null.
        actionListener.onAction(position);
    }

    @Override
    public RegistrationCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RegistrationCodeViewHolder(
                RegistrationCodeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(RegistrationCodeViewHolder registrationCodeViewHolder, int position) {
        RegistrationCodeList data = codes.get(position);
        // Formats the same valid-until value twice, once with a day-and-month pattern and once
        // with a time pattern, and joins them after "Exp at".
        String exp_date = "Exp at " + DeviceUtils.formatDate(data.getValidUntil(), "dd MMM") + " at " + DeviceUtils.formatDate(data.getValidUntil(), "h.mm aa");

        registrationCodeViewHolder.binding.codeText.setText(data.getRegistrationCode());
        registrationCodeViewHolder.binding.expiredDateText.setText(exp_date);
        registrationCodeViewHolder.binding.useCountText.setText(data.getUsedCount() + " Used");
        registrationCodeViewHolder.binding.companyText.setText(data.getCompanyCode());

        // Red text marks an expired code and green an active one, and the label text below follows
        // the same test.
        registrationCodeViewHolder.binding.indicatorText.setTextColor(
                isExpired(position)
                        ? context.getResources().getColor(ColorRes.ineom_color_base_red4)
                        : context.getResources().getColor(ColorRes.ineom_color_base_green4));
        registrationCodeViewHolder.binding.indicatorText.setText(
                isExpired(position)
                        ? context.getResources().getString(StringResourceIds.account_registration_expired)
                        : context.getResources().getString(StringResourceIds.account_registration_active));

        // The tap handler is installed only if a listener was set before this row was bound. A
        // listener set later applies to rows bound after it.
        if (actionListener != null) {
            registrationCodeViewHolder.binding.itemCard.setOnClickListener(view -> {
                onActionClick(position, view);
            });

        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        // Reports 0 when the list is null.
        return this.codes != null ? this.codes.size() : 0;
    }

    /**
     * Callback that receives the adapter position of the tapped card.
     */
    public interface OnItemActionListener {
        void onAction(int position);
    }

    public class RegistrationCodeViewHolder extends RecyclerView.ViewHolder {
        RegistrationCodeBinding binding;

        public RegistrationCodeViewHolder(RegistrationCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
