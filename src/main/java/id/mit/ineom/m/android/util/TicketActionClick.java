package id.mit.ineom.m.android.util;

import android.content.Context;
import android.view.View;

import app.ui.binding2.ActivityVellaRioSearchOwnDialogBinding;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.SearchableListDialog;
import id.mit.ineom.mobile.android.util.TicketPickerHelper;

/**
 * The owner action of AlertUtils.showCompanyConfirmDialog: opens the ticket's company picker and
 * puts the pick in companyNames[0] and the owner text. The own-check box follows the pick (ticked
 * for the default company); cancelling sets it back to match the company already held.
 */
class TicketActionClick extends DebouncedClickListener {
    private final Context context;
    private final RealmHelper realmHelper;
    private final Ticket ticket;
    private final Company[] companyNames;
    private final ActivityVellaRioSearchOwnDialogBinding binding;

    TicketActionClick(Context context, RealmHelper realmHelper, Ticket ticket, Company[] companyNames, ActivityVellaRioSearchOwnDialogBinding binding) {
        this.context = context;
        this.realmHelper = realmHelper;
        this.ticket = ticket;
        this.companyNames = companyNames;
        this.binding = binding;
    }

    @Override
    public void onDebouncedClick(View v) {
        TicketPickerHelper picker = new TicketPickerHelper(context, realmHelper.getRealm(), ticket);
        picker.showCompanyPicker(ticket.isTicketOffline(), new SearchableListDialog.OnItemSelectedListener<Company>() {
            @Override
            public void onItemSelected(Company selection) {
                companyNames[0] = selection;
                binding.ownerText.setText(selection.getTitle());
                binding.ownCheck.setChecked(Company.isOwned(selection));
            }

            @Override
            public void onCancel() {
                binding.ownCheck.setChecked(Company.isOwned(companyNames[0]));
            }
        });
    }
}
