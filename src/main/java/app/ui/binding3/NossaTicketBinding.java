package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * ViewBinding class for the ticket detail fragment layout.
 */
public final class NossaTicketBinding implements ViewBinding {
	
	
	/**
	 * The root is the NestedScrollView passed to bind, and getRoot returns it. The binding holds
	 * references only and creates no views of its own.
	 */
	private final NestedScrollView rootView;
	/**
	 * Every public field is final and non-null after construction, because bind never builds an
	 * instance while any of these views is missing. Holders can skip null checks.
	 */
	public final LinearLayout containerDetail;
	public final RelativeLayout containerDetailHeader;
	public final LinearLayout containerNossaDetail;
	public final RelativeLayout containerNossaDetailHeader;
	public final LinearLayout containerTicketDetail;
	public final RelativeLayout containerTicketDetailHeader;
	public final ExpandableLayout expandableDetail;
	public final ExpandableItemIndicator expandableIndicatorDetail;
	public final ExpandableItemIndicator expandableIndicatorNossaDetail;
	public final ExpandableItemIndicator expandableIndicatorTicketDetail;
	public final ExpandableLayout expandableTicketDetail;
	public final ActoPicklistSelectionFormView formComplain;
	public final EditTextFormView formContact;
	public final EditTextFormView formDetailSite;
	public final EditTextFormView formEmail;
	public final EditTextFormView formLatitude;
	public final EditTextFormView formLongitude;
	public final EditTextFormView formMobile;
	public final EditTextFormView formNossaStatus;
	public final EditTextFormView formNossaTicketNumber;
	public final EditTextFormView formSuspectProblem;
	public final EditTextFormView formTotalSite;
	public final FragmentContainerView fragmentWorkInfo;
	public final TextView textNossaSubtitleDetail;
	public final TextView textNossaTitleDetail;
	public final TextView textSubtitleDetail;
	public final TextView textSubtitleTicketDetail;
	public final TextView textTitleDetail;
	public final TextView textTitleTicketDetail;
	public final LinearLayout workInfoDetail;
	public final RelativeLayout workInfoDetailHeader;
	public final ExpandableLayout workInfoExpandableDetail;
	public final ExpandableItemIndicator workInfoExpandableIndicatorDetail;
	public final TextView workInfoTextSubtitleDetail;
	public final TextView workInfoTextTitleDetail;

	/**
	 * The constructor is private, so instances come only from bind or inflate. Those paths check
	 * every argument against the view tree first.
	 */
	private NossaTicketBinding(
			NestedScrollView rootView,
			LinearLayout containerDetail,
			RelativeLayout containerDetailHeader,
			LinearLayout containerNossaDetail,
			RelativeLayout containerNossaDetailHeader,
			LinearLayout containerTicketDetail,
			RelativeLayout containerTicketDetailHeader,
			ExpandableLayout expandableDetail,
			ExpandableItemIndicator expandableIndicatorDetail,
			ExpandableItemIndicator expandableIndicatorNossaDetail,
			ExpandableItemIndicator expandableIndicatorTicketDetail,
			ExpandableLayout expandableTicketDetail,
			ActoPicklistSelectionFormView formComplain,
			EditTextFormView formContact,
			EditTextFormView formDetailSite,
			EditTextFormView formEmail,
			EditTextFormView formLatitude,
			EditTextFormView formLongitude,
			EditTextFormView formMobile,
			EditTextFormView formNossaStatus,
			EditTextFormView formNossaTicketNumber,
			EditTextFormView formSuspectProblem,
			EditTextFormView formTotalSite,
			FragmentContainerView fragmentWorkInfo,
			TextView textNossaSubtitleDetail,
			TextView textNossaTitleDetail,
			TextView textSubtitleDetail,
			TextView textSubtitleTicketDetail,
			TextView textTitleDetail,
			TextView textTitleTicketDetail,
			LinearLayout workInfoDetail,
			RelativeLayout workInfoDetailHeader,
			ExpandableLayout workInfoExpandableDetail,
			ExpandableItemIndicator workInfoExpandableIndicatorDetail,
			TextView workInfoTextSubtitleDetail,
			TextView workInfoTextTitleDetail) {
		this.rootView = rootView;
		this.containerDetail = containerDetail;
		this.containerDetailHeader = containerDetailHeader;
		this.containerNossaDetail = containerNossaDetail;
		this.containerNossaDetailHeader = containerNossaDetailHeader;
		this.containerTicketDetail = containerTicketDetail;
		this.containerTicketDetailHeader = containerTicketDetailHeader;
		this.expandableDetail = expandableDetail;
		this.expandableIndicatorDetail = expandableIndicatorDetail;
		this.expandableIndicatorNossaDetail = expandableIndicatorNossaDetail;
		this.expandableIndicatorTicketDetail = expandableIndicatorTicketDetail;
		this.expandableTicketDetail = expandableTicketDetail;
		this.formComplain = formComplain;
		this.formContact = formContact;
		this.formDetailSite = formDetailSite;
		this.formEmail = formEmail;
		this.formLatitude = formLatitude;
		this.formLongitude = formLongitude;
		this.formMobile = formMobile;
		this.formNossaStatus = formNossaStatus;
		this.formNossaTicketNumber = formNossaTicketNumber;
		this.formSuspectProblem = formSuspectProblem;
		this.formTotalSite = formTotalSite;
		this.fragmentWorkInfo = fragmentWorkInfo;
		this.textNossaSubtitleDetail = textNossaSubtitleDetail;
		this.textNossaTitleDetail = textNossaTitleDetail;
		this.textSubtitleDetail = textSubtitleDetail;
		this.textSubtitleTicketDetail = textSubtitleTicketDetail;
		this.textTitleDetail = textTitleDetail;
		this.textTitleTicketDetail = textTitleTicketDetail;
		this.workInfoDetail = workInfoDetail;
		this.workInfoDetailHeader = workInfoDetailHeader;
		this.workInfoExpandableDetail = workInfoExpandableDetail;
		this.workInfoExpandableIndicatorDetail = workInfoExpandableIndicatorDetail;
		this.workInfoTextSubtitleDetail = workInfoTextSubtitleDetail;
		this.workInfoTextTitleDetail = workInfoTextTitleDetail;
	}
	
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}

	/**
	 * Looks up each required child by ID under contractView, in field order. The first missing
	 * view stops the search, and its resource name goes into a NullPointerException. Views after
	 * it are not looked up. A root that is not a NestedScrollView fails with ClassCastException,
	 * but only after every child was found.
	 */
	public static NossaTicketBinding bind(View contractView) {
		// Holds the ID of the lookup in progress, so after a break it names exactly the view that
		// was absent.
		int id;
		// Breaking out of this labelled block is the only failure path. A successful pass never
		// reaches the code after it, because the block ends in a return.
		missingId:
		{
			// Each step sets id before searching, which keeps the error message accurate. Adding a
			// view needs a step here, a field, and a constructor parameter in the same position.
			id = ResourceIds.container_detail;
			LinearLayout containerDetail = (LinearLayout) ViewBindings.findChildViewById(contractView, id);
			if (containerDetail == null) {
				break missingId;
			}

			id = ResourceIds.container_detail_header;
			RelativeLayout containerDetailHeader = (RelativeLayout) ViewBindings.findChildViewById(contractView, id);
			if (containerDetailHeader == null) {
				break missingId;
			}

			id = ResourceIds.container_nossa_detail;
			LinearLayout containerNossaDetail = (LinearLayout) ViewBindings.findChildViewById(contractView, id);
			if (containerNossaDetail == null) {
				break missingId;
			}

			id = ResourceIds.container_nossa_detail_header;
			RelativeLayout containerNossaDetailHeader = (RelativeLayout) ViewBindings.findChildViewById(contractView, id);
			if (containerNossaDetailHeader == null) {
				break missingId;
			}

			id = ResourceIds.container_ticketDetail;
			LinearLayout containerTicketDetail = (LinearLayout) ViewBindings.findChildViewById(contractView, id);
			if (containerTicketDetail == null) {
				break missingId;
			}

			id = ResourceIds.container_ticketDetail_header;
			RelativeLayout containerTicketDetailHeader = (RelativeLayout) ViewBindings.findChildViewById(contractView, id);
			if (containerTicketDetailHeader == null) {
				break missingId;
			}

			id = ResourceIds.expandable_detail;
			ExpandableLayout expandableDetail = (ExpandableLayout) ViewBindings.findChildViewById(contractView, id);
			if (expandableDetail == null) {
				break missingId;
			}

			id = ResourceIds.expandableIndicator_detail;
			ExpandableItemIndicator expandableIndicatorDetail = (ExpandableItemIndicator) ViewBindings.findChildViewById(contractView, id);
			if (expandableIndicatorDetail == null) {
				break missingId;
			}

			id = ResourceIds.expandableIndicator_nossa_detail;
			ExpandableItemIndicator expandableIndicatorNossaDetail = (ExpandableItemIndicator) ViewBindings.findChildViewById(contractView, id);
			if (expandableIndicatorNossaDetail == null) {
				break missingId;
			}

			id = ResourceIds.expandableIndicator_ticketDetail;
			ExpandableItemIndicator expandableIndicatorTicketDetail = (ExpandableItemIndicator) ViewBindings.findChildViewById(contractView, id);
			if (expandableIndicatorTicketDetail == null) {
				break missingId;
			}

			id = ResourceIds.expandable_ticketDetail;
			ExpandableLayout expandableTicketDetail = (ExpandableLayout) ViewBindings.findChildViewById(contractView, id);
			if (expandableTicketDetail == null) {
				break missingId;
			}

			// formComplain is the only picklist form. If the layout uses another class for this
			// ID, the cast fails with ClassCastException instead of the missing-view error.
			id = ResourceIds.form_complain;
			ActoPicklistSelectionFormView formComplain = (ActoPicklistSelectionFormView) ViewBindings.findChildViewById(contractView, id);
			if (formComplain == null) {
				break missingId;
			}

			id = ResourceIds.form_contact;
			EditTextFormView formContact = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formContact == null) {
				break missingId;
			}

			id = ResourceIds.form_detailSite;
			EditTextFormView formDetailSite = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formDetailSite == null) {
				break missingId;
			}

			id = ResourceIds.form_email;
			EditTextFormView formEmail = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formEmail == null) {
				break missingId;
			}

			id = ResourceIds.form_latitude;
			EditTextFormView formLatitude = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formLatitude == null) {
				break missingId;
			}

			id = ResourceIds.form_longitude;
			EditTextFormView formLongitude = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formLongitude == null) {
				break missingId;
			}

			id = ResourceIds.form_mobile;
			EditTextFormView formMobile = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formMobile == null) {
				break missingId;
			}

			id = ResourceIds.form_nossaStatus;
			EditTextFormView formNossaStatus = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formNossaStatus == null) {
				break missingId;
			}

			id = ResourceIds.form_nossaTicketNumber;
			EditTextFormView formNossaTicketNumber = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formNossaTicketNumber == null) {
				break missingId;
			}

			id = ResourceIds.form_suspectProblem;
			EditTextFormView formSuspectProblem = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formSuspectProblem == null) {
				break missingId;
			}

			id = ResourceIds.form_totalSite;
			EditTextFormView formTotalSite = (EditTextFormView) ViewBindings.findChildViewById(contractView, id);
			if (formTotalSite == null) {
				break missingId;
			}

			// The fragment container is only located here. This class never puts a fragment into
			// it.
			id = ResourceIds.fragment_work_info;
			FragmentContainerView fragmentWorkInfo = (FragmentContainerView) ViewBindings.findChildViewById(contractView, id);
			if (fragmentWorkInfo == null) {
				break missingId;
			}

			id = ResourceIds.text_nossa_subtitle_detail;
			TextView textNossaSubtitleDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textNossaSubtitleDetail == null) {
				break missingId;
			}

			id = ResourceIds.text_nossa_title_detail;
			TextView textNossaTitleDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textNossaTitleDetail == null) {
				break missingId;
			}

			id = ResourceIds.text_subtitle_detail;
			TextView textSubtitleDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textSubtitleDetail == null) {
				break missingId;
			}

			id = ResourceIds.text_subtitle_ticketDetail;
			TextView textSubtitleTicketDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textSubtitleTicketDetail == null) {
				break missingId;
			}

			id = ResourceIds.text_title_detail;
			TextView textTitleDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textTitleDetail == null) {
				break missingId;
			}

			id = ResourceIds.text_title_ticketDetail;
			TextView textTitleTicketDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (textTitleTicketDetail == null) {
				break missingId;
			}

			id = ResourceIds.work_info_detail;
			LinearLayout workInfoDetail = (LinearLayout) ViewBindings.findChildViewById(contractView, id);
			if (workInfoDetail == null) {
				break missingId;
			}

			id = ResourceIds.work_info_detail_header;
			RelativeLayout workInfoDetailHeader = (RelativeLayout) ViewBindings.findChildViewById(contractView, id);
			if (workInfoDetailHeader == null) {
				break missingId;
			}

			id = ResourceIds.work_info_expandable_detail;
			ExpandableLayout workInfoExpandableDetail = (ExpandableLayout) ViewBindings.findChildViewById(contractView, id);
			if (workInfoExpandableDetail == null) {
				break missingId;
			}

			id = ResourceIds.work_info_expandableIndicator_detail;
			ExpandableItemIndicator workInfoExpandableIndicatorDetail = (ExpandableItemIndicator) ViewBindings.findChildViewById(contractView, id);
			if (workInfoExpandableIndicatorDetail == null) {
				break missingId;
			}

			id = ResourceIds.work_info_text_subtitle_detail;
			TextView workInfoTextSubtitleDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (workInfoTextSubtitleDetail == null) {
				break missingId;
			}

			id = ResourceIds.work_info_text_title_detail;
			TextView workInfoTextTitleDetail = (TextView) ViewBindings.findChildViewById(contractView, id);
			if (workInfoTextTitleDetail == null) {
				break missingId;
			}

			// Argument order must match the constructor's parameter list. Many neighbouring
			// parameters share a type, so a swap still compiles but wires the wrong view.
			return new NossaTicketBinding((NestedScrollView) contractView, containerDetail, containerDetailHeader, containerNossaDetail, containerNossaDetailHeader, containerTicketDetail, containerTicketDetailHeader, expandableDetail, expandableIndicatorDetail, expandableIndicatorNossaDetail, expandableIndicatorTicketDetail, expandableTicketDetail, formComplain, formContact, formDetailSite, formEmail, formLatitude, formLongitude, formMobile, formNossaStatus, formNossaTicketNumber, formSuspectProblem, formTotalSite, fragmentWorkInfo, textNossaSubtitleDetail, textNossaTitleDetail, textSubtitleDetail, textSubtitleTicketDetail, textTitleDetail, textTitleTicketDetail, workInfoDetail, workInfoDetailHeader, workInfoExpandableDetail, workInfoExpandableIndicatorDetail, workInfoTextSubtitleDetail, workInfoTextTitleDetail);
		}
		// getResourceName turns the numeric ID into a readable package:type/entry name for the
		// message. If the ID is unknown to these resources, it throws Resources.NotFoundException.
		String missingId = contractView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	/**
	 * Inflates detached, then attaches by hand only when asked. contractRoot must be non-null when
	 * attachToContractRoot is true. bind runs after the attach, so a failed bind leaves the view
	 * already added.
	 */
	public static NossaTicketBinding inflate(LayoutInflater contractInflater, ViewGroup contractRoot, boolean attachToContractRoot) {
		// Passing contractRoot, even without attaching, lets the inflater build layout parameters
		// from the root's layout_ attributes. With null, those attributes are dropped.
		View view = contractInflater.inflate(LayoutIds.fragment_telkom_ticket, contractRoot, false);
		if (attachToContractRoot) {
			contractRoot.addView(view);
		}
		return bind(view);
	}
}
