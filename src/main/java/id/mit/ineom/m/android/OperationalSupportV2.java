package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;

import app.base2.BaseActivity;

import id.mit.ineom.android.fragment.operationalsupport.OperationalSupportFragment;

/**
 * The operational support (part request) screen that the home menus open: it hosts the ticket
 * list (OperationalSupportFragment), which takes this screen's extras as its arguments.
 */
public class OperationalSupportV2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_operational_support_v2);
        setTitle(StringResourceIds.title_activity_operational_support);
        if (savedInstanceState == null) {
            OperationalSupportFragment fragment = new OperationalSupportFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(ViewIds.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list starts its file picker (request code 1) on this screen; the pick is the list's.
        if (requestCode == 1) {
            getSupportFragmentManager().findFragmentById(ViewIds.fragment_container).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The request types of operational support, each with the type code the server counts
     * tickets under and its label.
     */
    public enum SupportCategory {
        consumable("CONSUMABLE", "Consumable"),
        returnable("RETURNABLE", "Returnable"),
        onSiteSupport("OSS", "On Site Support"),
        materialSupport("MATERIAL_SUPPORT", "Material Support"),
        recoveryMaterial("RECOVERY", "Recovery Material"),
        srsm("SRSM", "SRSM"),
        softwareUpdate("SOFTWARE_UPDATE", "Software Update"),
        oma("OMA", "OMA"),
        preventiveMaintenance("PM_ETSA", "Preventive Maintenance"),
        contract("CONTRACT", "Contract"),
        approvalCenter("APPROVAL_CENTER", "Approval Center");

        private final String typeCode;
        private final String label;

        SupportCategory(String typeCode, String label) {
            this.typeCode = typeCode;
            this.label = label;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getLabel() {
            return label;
        }
    }
}
