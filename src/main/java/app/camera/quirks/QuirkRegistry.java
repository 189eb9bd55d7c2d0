/*
 * Collects compat quirks that do not depend on a camera: each candidate's parameterless
 * isSupported check decides whether an instance is added. Unlike CameraQuirks, it returns a plain
 * ArrayList instead of wrapping the result in Quirks, so callers get a list they can still change.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry for all Compat Quirks.
 */
public class QuirkRegistry {

    //region @Method - provider

    /**
     * Creates the quirks.
     */
    static List<Quirk> createCompatQuirks() {
		// Entries keep the order of the checks below.
		final List<Quirk> modelList = new ArrayList<>();
		
		if (EMomViewModel.isSupported()) {
			modelList.add(new EMomViewModel());
		}
		
		if (CmPrinterData.isSupported()) {
			modelList.add(new CmPrinterData());
		}
		
		if(AbstractPictureUpload.isSupported()){
			modelList.add(new AbstractPictureUpload());
		}
		
		if(ComponentType.isSupported()){
			modelList.add(new ComponentType());
		}
		
		if(AssetTypeItem.isSupported()){
			modelList.add(new AssetTypeItem());
		}
		
		if(BarcodeSelectorFragment.isSupported()){
			modelList.add(new BarcodeSelectorFragment());
		}
		
		if(DiscussDialog.isSupported()){
			modelList.add(new DiscussDialog());
		}
		
		if(VideoMetadata.isSupported()){
			modelList.add(new VideoMetadata());
		}
		
		if(Row.isSupported()){
			modelList.add(new Row());
		}
		
		if(ApprovalItemDetailAdapter.isSupported()){
			modelList.add(new ApprovalItemDetailAdapter());
		}
		
		if(ResponseParser.isSupported()){
			modelList.add(new ResponseParser());
		}
		
		if(BaseActivity.isSupported()){
			modelList.add(new BaseActivity());
		}
		
		if(DialogUtils.isSupported()){
			modelList.add(new DialogUtils());
		}
		
		if(ProxyState.isSupported()){
			modelList.add(new ProxyState());
		}
		
		if(CmTowerData.isSupported()){
			modelList.add(new CmTowerData());
		}
		
		if(DateValue.isSupported()){
			modelList.add(new DateValue());
		}
		
		if(EventPageViewModel.isSupported()){
			modelList.add(new EventPageViewModel());
		}
		
		// The list is empty when no check passes. It is never null.
		return modelList;
	}
	//endregion
	
	
}
