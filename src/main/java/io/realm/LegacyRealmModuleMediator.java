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
        proxies.put(app.db.FormEntity.class, FormEntityRealmProxy.class);
        proxies.put(app.db.TicketEntity.class, TicketEntityRealmProxy.class);
        proxies.put(app.form4.FieldRecord.class, FormValueProxy.class);
        proxies.put(app.form4.Form.class, FormRealmProxy.class);
        proxies.put(app.form4.FormConfig.class, FormConfigRealmProxy.class);
        proxies.put(app.form4.Ticket2.class, Ticket2RealmProxy.class);
        proxies.put(app.model4.AppPackage.class, AppsPackageRealmProxy.class);
        proxies.put(app.model4.Application2.class, MenuRealmProxy.class);
        proxies.put(app.model4.ApplicationMenu.class, AppsMenuRealmProxy.class);
        proxies.put(app.model4.DataSource.class, AppsDataSourceRealmProxy.class);
        proxies.put(app.model4.DataSourceFields.class, FilterParamsHistoryRealmProxy.class);
        proxies.put(app.model4.DiscussData.class, DiscussDataRealmProxy.class);
        proxies.put(app.model4.DiscussEntry.class, DiscussEntryRealmProxy.class);
        proxies.put(app.model4.DiscussEvent.class, DiscussEventRealmProxy.class);
        proxies.put(app.model4.DiscussNote.class, SearchHistoryRealmProxy.class);
        proxies.put(app.model4.DiscussTag.class, DiscussionTagRealmProxy.class);
        proxies.put(app.model4.Discussion.class, DiscussionRealmProxy.class);
        proxies.put(app.model4.Discussion2.class, DiscussionPropertiesRealmProxy.class);
        proxies.put(app.model4.KeyValuePair.class, MenuPropsRealmProxy.class);
        proxies.put(app.model4.MeasureRecord.class, DiscussionDataConfigRealmProxy.class);
        proxies.put(app.model4.MenuGroup.class, MenuGroupRealmProxy.class);
        proxies.put(app.model4.Message2.class, MessageInfoRealmProxy.class);
        proxies.put(app.model4.OfflineMapEntry.class, DiscussionNewChatDataProxy.class);
        proxies.put(app.model4.SelectField.class, SelectFieldRealmProxy.class);
        proxies.put(app.model4.SelectOption.class, SelectOptionRealmProxy.class);
        proxies.put(app.model4.ToggleSetting.class, ViewTargetHistoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AddAssetConfig.class, AddAssetConfigRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Asset.class, AssetRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetActivityType.class, AssetActivityTypeRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetAdditionalData.class, AssetAdditionalDataProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetAdditionalSurveyPicture.class, AssetAdditionalSurveyPictureRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetConfigPhoto.class, AssetConfigPhotoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetExistenceStatus.class, AssetExistenceStatusRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetFlag.class, AssetFlagRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetNNumberParam.class, AssetNNumberParamRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetNSelectionParam.class, AssetNSelectionParamRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetNTextParam.class, AssetNTextParamRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetOfflineData.class, AssetOfflineDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetOwnership.class, AssetOwnershipRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetOwnershipSelection.class, AssetOwnershipSelectionRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetPhoto.class, AssetPhotoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetPosition.class, AssetPositionRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AssetSwitchPair.class, AssetSwitchPairInserter.class);
        proxies.put(id.mit.ineom.m.android.db.AssetVersion.class, AssetVersionRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.AutoCompleteList.class, AutoCompleteListRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.BandConfig.class, BandConfigRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Banner.class, BannerRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.BarcodeAllocation.class, BarcodeAllocationRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Camera360.class, Camera360RealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CellsConfig.class, CellsConfigRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Chat.class, ChatRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.ChatAdmin.class, ChatAdminRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.ChatMember.class, ChatMemberRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CheckOutHistory.class, CheckOutHistoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CheckinHistory.class, CheckinHistoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CommonValue.class, CommonValueRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.CorrectiveItem.class, CorrectiveItemProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DataParam.class, DataParamRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DeliveryOrder.class, id_mit_ineom_m_android_db_DeliveryOrderRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DeliveryOrderValidation.class, id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DralaRioGroup.class, DralaRioGroupRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.DynamicProps.class, DynamicPropsRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.EATPCategory.class, EATPCategoryRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.EATPStatus.class, EATPStatusRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.ETSAOfflineTicket.class, ETSAOfflineTicketRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.FaneliaFlipper.class, FaneliaFlipperRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.FormInitialValue.class, FormInitialValueRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Goods.class, GoodsRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.GoodsStorage.class, GoodsStorageRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceBeforeAfter.class, MaintenanceBeforeAfterRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceConfig.class, MaintenanceConfigRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceForm.class, MaintenanceFormRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceFormField.class, MaintenanceFormFieldRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceFormValue.class, MaintenanceFormValueRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MaintenanceOverview.class, MaintenanceOverviewRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MarketSurveyData.class, MarketSurveyDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.MarketSurveyList.class, MarketSurveyListRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Message.class, MessageRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Movement.class, MovementRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Notification.class, NotificationRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Part.class, PartRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Person.class, PersonRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PersonPhone.class, PersonPhoneRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PersonRole.class, PersonRoleRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhotoModel.class, PhotoModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalGroup.class, PhysicalGroupRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalItem.class, PhysicalItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalItemLocation.class, PhysicalItemLocationRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.PhysicalItemOfflineData.class, PhysicalItemOfflineDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Printer.class, PrinterRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RMTicketFormData.class, RMTicketFormDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RMTicketFormList.class, RMTicketFormListRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RealmCellRecord.class, RealmCellRecordRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RealmInteger.class, RealmIntegerRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RealmPelvaRa.class, RealmPelvaRaRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.RealmString.class, RealmStringProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SelectedAssetItem.class, SelectedAssetItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Site.class, SiteRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SiteMaintenanceAlarm.class, SiteMaintenanceAlarmRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SiteMaintenanceOfflineData.class, SiteMaintenanceOfflineDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.StorageAllocation.class, StorageAllocationRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SurveyItem.class, SurveyItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.SurveySiteItem.class, SurveySiteItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketDetail.class, TicketDetailRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketFindingItem.class, TicketFindingItemRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketGlobalProperties.class, TicketGlobalPropertiesRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketOfflineData.class, TicketOfflineDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketPhoto.class, TicketPhotoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TicketPhotoRemark.class, TicketPhotoRemarkInserter.class);
        proxies.put(id.mit.ineom.m.android.db.TicketSiteInfo.class, TicketSiteInfoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Tooltip.class, TooltipRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.TripEvidence.class, TripEvidenceRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.Update.class, UpdateRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.WorkInfo.class, WorkInfoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.WorkInfoPhoto.class, WorkInfoPhotoRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.WorkInfoStatus.class, WorkInfoStatusRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.WorkingPermitFile.class, WorkingPermitFileRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.db.WorkingPermitTicket.class, WorkingPermitTicketRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.form.db.FormField.class, FormFieldRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.AttendeesCollectionDataModel.class, AttendeesCollectionDataModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.Company.class, CompanyRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.CompanyTeamDataModel.class, CompanyTeamDataModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.DiscussionChatData.class, DiscussionChatDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.DiscussionContactListData.class, DiscussionContactListDataRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.DiscussionRoomList.class, DiscussionRoomListRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.E_MoMGeneralInfoDataModel.class, E_MoMGeneralInfoDataModelRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.NotificationDataList.class, NotificationDataListRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.RelatedTicket.class, RelatedTicketRealmProxy.class);
        proxies.put(id.mit.ineom.m.android.model.RelatedTicketInfo.class, RelatedTicketInfoRealmProxy.class);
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
