/*
 * Callback that captures a producer scope, field-value source, ticket form, asset and two ids when
 * built, and on each result passes all of them plus the success flag and error to
 * AssetFormFieldsLoader.onResult.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.db.Asset;

import app.maintenance2.FieldValueDataSource;

import kotlinx.coroutines.channels.ProducerScope;

import app.form3.TicketForm;

public final class MaintenanceDetailCallback implements MaintenanceFormRepository.ResultCallback {
    /**
     * Fields are public and final, set once in the constructor and passed on unchanged.
     */
    public final ProducerScope executor;
    public final FieldValueDataSource repository;
    public final TicketForm service;
    public final Asset asset;
    public final String assetId;
    public final String workOrderId;

    public MaintenanceDetailCallback(ProducerScope executor, FieldValueDataSource repository, TicketForm service, Asset asset, String assetId, String workOrderId) {
        this.executor = executor;
        this.repository = repository;
        this.service = service;
        this.asset = asset;
        this.assetId = assetId;
        this.workOrderId = workOrderId;
    }

    /**
     * Success and error arrive last in the forwarded call, after the six captured values.
     */
    @Override
    public final void onResult(Boolean success, Throwable error) {
        AssetFormFieldsLoader.onResult(this.executor, this.repository, this.service, this.asset, this.assetId, this.workOrderId, success, error);
    }
}
