package io.realm;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.internal.RealmProxyMediator;

/**
 * Mediator of {@link id.mit.ineom.m.android.db.LegacyRealmModule} (allClasses = true): the model classes of the
 * database, each with its generated proxy. Realm finds it by the module's name.
 */
class LegacyRealmModuleMediator extends RealmProxyMediator {
    private static final Map<Class<? extends RealmModel>, Class<?>> PROXIES;

    static {
        Map<Class<? extends RealmModel>, Class<?>> proxies = new LinkedHashMap<>();
        proxies.put(app.db.AssetEntity.class, CyreTorRealmProxy.class);
        proxies.put(app.db.FormEntity.class, t8_2.class);
        proxies.put(app.db.TicketEntity.class, TicketEntityRealmProxy.class);
        proxies.put(app.form4.FieldRecord.class, FormValueProxy.class);
        proxies.put(app.form4.Form.class, d9_2.class);
        proxies.put(app.form4.FormConfig.class, x8_2.class);
        proxies.put(app.form4.Ticket2.class, z8_2.class);
        proxies.put(app.model4.AppPackage.class, AppsPackageRealmProxy.class);
        proxies.put(app.model4.Application2.class, MenuRealmProxy.class);
        proxies.put(app.model4.ApplicationMenu.class, AppsMenuRealmProxy.class);
        proxies.put(app.model4.DataSource.class, AppsDataSourceRealmProxy.class);
        proxies.put(app.model4.DataSourceFields.class, FilterParamsHistoryRealmProxy.class);
        proxies.put(app.model4.DiscussData.class, pa_2.class);
        proxies.put(app.model4.DiscussEntry.class, rb_2.class);
        proxies.put(app.model4.DiscussEvent.class, bb_2.class);
        proxies.put(app.model4.DiscussNote.class, SearchHistoryRealmProxy.class);
        proxies.put(app.model4.DiscussTag.class, DiscussionTagRealmProxy.class);
        proxies.put(app.model4.Discussion.class, DiscussionRealmProxy.class);
        proxies.put(app.model4.Discussion2.class, DiscussionPropertiesRealmProxy.class);
        proxies.put(app.model4.KeyValuePair.class, MenuPropsRealmProxy.class);
        proxies.put(app.model4.MeasureRecord.class, DiscussionDataConfigRealmProxy.class);
        proxies.put(app.model4.MenuGroup.class, jb_2.class);
        proxies.put(app.model4.Message2.class, MessageInfoRealmProxy.class);
        proxies.put(app.model4.OfflineMapEntry.class, DiscussionNewChatDataProxy.class);
        proxies.put(app.model4.SelectField.class, db_2.class);
        proxies.put(app.model4.SelectOption.class, fb_2.class);
        proxies.put(app.model4.ToggleSetting.class, ViewTargetHistoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AddAssetConfig.class, p1_2.class);
        proxies.put(id.mit.ineom.m.android.db.Asset.class, t2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetActivityType.class, r1_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetAdditionalData.class, AssetAdditionalDataProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetAdditionalSurveyPicture.class, v1_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetConfigPhoto.class, AssetConfigPhotoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetExistenceStatus.class, z1_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetFlag.class, b2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetNNumberParam.class, d2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetNSelectionParam.class, AssetNSelectionParamRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetNTextParam.class, h2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetOfflineData.class, j2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetOwnership.class, l2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetOwnershipSelection.class, n2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetPhoto.class, p2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AssetPosition.class, AssetPositionRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetSwitchPair.class, AssetSwitchPairInserter.class);
        proxies.put(id.mit.ineom.m.android.db.AssetVersion.class, z2_2.class);
        proxies.put(id.mit.ineom.m.android.db.AutoCompleteList.class, AutoCompleteListRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.BandConfig.class, BandConfigRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Banner.class, BannerRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.BarcodeAllocation.class, h3_2.class);
        proxies.put(id.mit.ineom.m.android.db.Camera360.class, Camera360RealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CellsConfig.class, l3_2.class);
        proxies.put(id.mit.ineom.m.android.db.Chat.class, r3_2.class);
        proxies.put(id.mit.ineom.m.android.db.ChatAdmin.class, n3_2.class);
        proxies.put(id.mit.ineom.m.android.db.ChatMember.class, p3_2.class);
        proxies.put(id.mit.ineom.m.android.db.CheckOutHistory.class, CheckOutHistoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CheckinHistory.class, CheckinHistoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CommonValue.class, x3_2.class);
        proxies.put(id.mit.ineom.m.android.db.CorrectiveItem.class, CorrectiveItemProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DataParam.class, b4_2.class);
        proxies.put(id.mit.ineom.m.android.db.DeliveryOrder.class, id_mit_ineom_m_android_db_DeliveryOrderRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DeliveryOrderValidation.class, id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DralaRioGroup.class, x2_2.class);
        proxies.put(id.mit.ineom.m.android.db.DynamicProps.class, h4_2.class);
        proxies.put(id.mit.ineom.m.android.db.EATPCategory.class, EATPCategoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.EATPStatus.class, EATPStatusRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.ETSAOfflineTicket.class, n4_2.class);
        proxies.put(id.mit.ineom.m.android.db.FaneliaFlipper.class, FaneliaFlipperRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.FormInitialValue.class, FormInitialValueRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Goods.class, GoodsRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.GoodsStorage.class, v4_2.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceBeforeAfter.class, x4_2.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceConfig.class, MaintenanceConfigRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceForm.class, d5_2.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceFormField.class, MaintenanceFormFieldRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceFormValue.class, MaintenanceFormValueRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceOverview.class, h5_2.class);
        proxies.put(id.mit.ineom.m.android.db.MarketSurveyData.class, j5_2.class);
        proxies.put(id.mit.ineom.m.android.db.MarketSurveyList.class, l5_2.class);
        proxies.put(id.mit.ineom.m.android.db.Message.class, MessageRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Movement.class, MovementRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Notification.class, r5_2.class);
        proxies.put(id.mit.ineom.m.android.db.Part.class, t5_2.class);
        proxies.put(id.mit.ineom.m.android.db.Person.class, PersonRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PersonPhone.class, PersonPhoneRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PersonRole.class, PersonRoleRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhotoModel.class, PhotoModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalGroup.class, PhysicalGroupRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalItem.class, PhysicalItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalItemLocation.class, f6_2.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalItemOfflineData.class, PhysicalItemOfflineDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Printer.class, PrinterRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RMTicketFormData.class, RMTicketFormDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RMTicketFormList.class, p6_2.class);
        proxies.put(id.mit.ineom.m.android.db.RealmCellRecord.class, t6_2.class);
        proxies.put(id.mit.ineom.m.android.db.RealmInteger.class, v6_2.class);
        proxies.put(id.mit.ineom.m.android.db.RealmPelvaRa.class, r6_2.class);
        proxies.put(id.mit.ineom.m.android.db.RealmString.class, RealmStringProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SelectedAssetItem.class, z6_2.class);
        proxies.put(id.mit.ineom.m.android.db.Site.class, f7_2.class);
        proxies.put(id.mit.ineom.m.android.db.SiteMaintenanceAlarm.class, SiteMaintenanceAlarmRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SiteMaintenanceOfflineData.class, d7_2.class);
        proxies.put(id.mit.ineom.m.android.db.StorageAllocation.class, h7_2.class);
        proxies.put(id.mit.ineom.m.android.db.SurveyItem.class, j7_2.class);
        proxies.put(id.mit.ineom.m.android.db.SurveySiteItem.class, l7_2.class);
        proxies.put(id.mit.ineom.m.android.db.TicketDetail.class, TicketDetailRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketFindingItem.class, TicketFindingItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketGlobalProperties.class, r7_2.class);
        proxies.put(id.mit.ineom.m.android.db.TicketOfflineData.class, TicketOfflineDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketPhoto.class, v7_2.class);
        proxies.put(id.mit.ineom.m.android.db.TicketPhotoRemark.class, TicketPhotoRemarkInserter.class);
        proxies.put(id.mit.ineom.m.android.db.TicketSiteInfo.class, z7_2.class);
        proxies.put(id.mit.ineom.m.android.db.Tooltip.class, b8_2.class);
        proxies.put(id.mit.ineom.m.android.db.TripEvidence.class, d8_2.class);
        proxies.put(id.mit.ineom.m.android.db.Update.class, f8_2.class);
        proxies.put(id.mit.ineom.m.android.db.WorkInfo.class, j8_2.class);
        proxies.put(id.mit.ineom.m.android.db.WorkInfoPhoto.class, h8_2.class);
        proxies.put(id.mit.ineom.m.android.db.WorkInfoStatus.class, l8_2.class);
        proxies.put(id.mit.ineom.m.android.db.WorkingPermitFile.class, WorkingPermitFileRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.WorkingPermitTicket.class, WorkingPermitTicketRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.form.db.FormField.class, b9_2.class);
        proxies.put(id.mit.ineom.m.android.model.AttendeesCollectionDataModel.class, AttendeesCollectionDataModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.Company.class, j9_2.class);
        proxies.put(id.mit.ineom.m.android.model.CompanyTeamDataModel.class, l9_2.class);
        proxies.put(id.mit.ineom.m.android.model.DiscussionChatData.class, n9_2.class);
        proxies.put(id.mit.ineom.m.android.model.DiscussionContactListData.class, DiscussionContactListDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.DiscussionRoomList.class, r9_2.class);
        proxies.put(id.mit.ineom.m.android.model.E_MoMGeneralInfoDataModel.class, E_MoMGeneralInfoDataModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.NotificationDataList.class, v9_2.class);
        proxies.put(id.mit.ineom.m.android.model.RelatedTicket.class, z9_2.class);
        proxies.put(id.mit.ineom.m.android.model.RelatedTicketInfo.class, x9_2.class);
        proxies.put(id.mit.ineom.m.android.model.RemoteApiResponseCache.class, RemoteApiResponseCacheRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.Role.class, RoleRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.SecurityKey.class, SecurityKeyRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.User.class, UserProxy.class);
        PROXIES = Collections.unmodifiableMap(proxies);
    }

    @Override
    protected Map<Class<? extends RealmModel>, Class<?>> getProxyClasses() {
        return PROXIES;
    }
}
