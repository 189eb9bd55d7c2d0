/*
 * Pairs each custom view's array of attribute IDs with int constants that give each attribute's
 * position in that array. This follows the R.styleable scheme: the array goes to Android's
 * obtainStyledAttributes, and an index reads one value from the TypedArray that comes back. An
 * index therefore means something only with its own array. TextFlowFormView_title is 6, but
 * PictureFlowFormView_title is 5 for the same attribute. Each array lists its IDs in ascending
 * order, and the index constants follow that order, so inserting an ID shifts the index of every
 * entry after it.
 */
package app.res3;

/**
 * Holds styleable indices for R.styleable.
 */
public final class StyleableAttrs {
    /**
     * With a one-entry array, 0 is the only valid index.
     */
    public static final int BottomSheetHeader_title = 0;
    /**
     * The same ID, 2130773807, is the title attribute in all three bottom-sheet headers and in the
     * form views below. A title set in a layout is therefore read through the same attribute by
     * each of them.
     */
    public static final int[] BottomSheetHeader = {
            2130773807
    };
    public static final int BottomSheetHeaderWithIcon_title = 0;
    public static final int[] BottomSheetHeaderWithIcon = {
            2130773807
    };
    public static final int BottomSheetHeaderWithSubtitle_title = 0;
    public static final int[] BottomSheetHeaderWithSubtitle = {
            2130773807
    };
    /**
     * useBackground has the largest ID, 2130773876, so it comes last at index 3. Inserting an ID
     * between 2130773299 and 2130773876 would move it to 4.
     */
    public static final int BreadCrumbsNavigation_breadCrumbsActiveBackgroundColor = 0;
    public static final int BreadCrumbsNavigation_breadCrumbsActiveColor = 1;
    public static final int BreadCrumbsNavigation_navigationEnabled = 2;
    public static final int BreadCrumbsNavigation_useBackground = 3;
    public static final int[] BreadCrumbsNavigation = {
            2130772149,
            2130772150,
            2130773299,
            2130773876
    };
    /**
     * textTitle and textValue sit at 4 and 5, after borderColor, because their IDs (2130773772,
     * 2130773774) are larger. They are not grouped by meaning.
     */
    public static final int CustomChipView_badgeBgColor = 0;
    public static final int CustomChipView_badgeTextColor = 1;
    public static final int CustomChipView_bgColor = 2;
    public static final int CustomChipView_borderColor = 3;
    public static final int CustomChipView_textTitle = 4;
    public static final int CustomChipView_textValue = 5;
    public static final int CustomChipView_titleColor = 6;
    public static final int CustomChipView_valueColor = 7;
    public static final int[] CustomChipView = {
            2130772081,
            2130772089,
            2130772118,
            2130772125,
            2130773772,
            2130773774,
            2130773810,
            2130773883
    };
    /**
     * This array holds only minLines. Reading it yields no title, name or other form attribute.
     */
    public static final int EditableTextFlowFormView_minLines = 0;
    public static final int[] EditableTextFlowFormView = {
            2130773196
    };
    public static final int FilterGroupView_activeFilterLabelTextColor = 0;
    public static final int FilterGroupView_filterIcon = 1;
    public static final int[] FilterGroupView = {
            2130772012,
            2130772713
    };
    public static final int FlowBoxRadioGroup_uiCheckedButton = 0;
    public static final int[] FlowBoxRadioGroup = {
            2130773860
    };
    /**
     * android.R.attr.text is a framework attribute with an ID below every app attribute here, so
     * it sorts first and takes index 0. Through it, a layout's android:text reaches the button in
     * the same TypedArray.
     */
    public static final int FlowButton_android_text = 0;
    public static final int FlowButton_flowui_iconGravity = 1;
    public static final int FlowButton_flowui_iconPadding = 2;
    public static final int FlowButton_icon = 3;
    public static final int FlowButton_mode = 4;
    public static final int[] FlowButton = {
            android.R.attr.text,
            2130772754,
            2130772755,
            2130772813,
            2130773206
    };
    public static final int FlowFormView_title = 0;
    public static final int[] FlowFormView = {
            2130773807
    };
    public static final int HorizontalChipGroup_chipType = 0;
    public static final int HorizontalChipGroup_selectionRequired = 1;
    public static final int HorizontalChipGroup_singleSelection = 2;
    public static final int[] HorizontalChipGroup = {
            2130772302,
            2130773521,
            2130773581
    };
    public static final int IneomBoxedText_boxColor = 0;
    public static final int IneomBoxedText_boxRadius = 1;
    public static final int IneomBoxedText_boxStrokeColor = 2;
    public static final int IneomBoxedText_iconInfo = 3;
    public static final int IneomBoxedText_iconTint = 4;
    public static final int IneomBoxedText_textColor = 5;
    public static final int IneomBoxedText_textInfo = 6;
    public static final int IneomBoxedText_textInfoSize = 7;
    public static final int[] IneomBoxedText = {
            2130772139,
            2130772144,
            2130772145,
            2130772816,
            2130772822,
            2130773748,
            2130773755,
            2130773756
    };
    /**
     * dependsOn, enableEdit, name, readOnly, required and title use the same IDs in
     * PictureFlowFormView, RadioGroupFlowFormView, SelectionFormView and TextFlowFormView. One
     * layout attribute name therefore sets each of them.
     */
    public static final int PictureFlowFormView_dependsOn = 0;
    public static final int PictureFlowFormView_enableEdit = 1;
    public static final int PictureFlowFormView_name = 2;
    public static final int PictureFlowFormView_readOnly = 3;
    public static final int PictureFlowFormView_required = 4;
    public static final int PictureFlowFormView_title = 5;
    public static final int[] PictureFlowFormView = {
            2130772551,
            2130772630,
            2130773296,
            2130773476,
            2130773483,
            2130773807
    };
    public static final int RadioGroupFlowFormView_dependsOn = 0;
    public static final int RadioGroupFlowFormView_enableEdit = 1;
    public static final int RadioGroupFlowFormView_name = 2;
    /**
     * radio_value (2130773467) falls between name and readOnly. That pushes readOnly to 4,
     * required to 5 and title to 6 here, against 3, 4 and 5 in PictureFlowFormView.
     */
    public static final int RadioGroupFlowFormView_radio_value = 3;
    public static final int RadioGroupFlowFormView_readOnly = 4;
    public static final int RadioGroupFlowFormView_required = 5;
    public static final int RadioGroupFlowFormView_title = 6;
    public static final int[] RadioGroupFlowFormView = {
            2130772551,
            2130772630,
            2130773296,
            2130773467,
            2130773476,
            2130773483,
            2130773807
    };
    public static final int SearchBarView_clearText = 0;
    /**
     * hintColor (2130772803) is a different attribute from TextFlowFormView_hint (2130772801).
     */
    public static final int SearchBarView_endIconDrawable = 1;
    public static final int SearchBarView_hintColor = 2;
    public static final int SearchBarView_inputTextColor = 3;
    public static final int SearchBarView_searchHint = 4;
    public static final int SearchBarView_startIconColor = 5;
    public static final int SearchBarView_startIconDrawable = 6;
    public static final int SearchBarView_startIconVisible = 7;
    public static final int SearchBarView_value = 8;
    public static final int SearchBarView_viewBgColor = 9;
    public static final int SearchBarView_viewElevation = 10;
    public static final int SearchBarView_viewRadius = 11;
    public static final int[] SearchBarView = {
            2130772325,
            2130772634,
            2130772803,
            2130772847,
            2130773504,
            2130773612,
            2130773614,
            2130773619,
            2130773882,
            2130773890,
            2130773891,
            2130773893
    };
    /**
     * chainTo, chipBgColor and chipTextColor have smaller IDs than dependsOn, so dependsOn is 3
     * here. In the other form views it is 0. Code copied from them that reads index 0 as dependsOn
     * would read chainTo here.
     */
    public static final int SelectionFormView_chainTo = 0;
    public static final int SelectionFormView_chipBgColor = 1;
    public static final int SelectionFormView_chipTextColor = 2;
    public static final int SelectionFormView_dependsOn = 3;
    public static final int SelectionFormView_enableEdit = 4;
    /**
     * inputType (2130772848) is one above SearchBarView_inputTextColor (2130772847); the two are
     * separate attributes.
     */
    public static final int SelectionFormView_inputType = 5;
    public static final int SelectionFormView_name = 6;
    public static final int SelectionFormView_readOnly = 7;
    public static final int SelectionFormView_required = 8;
    public static final int SelectionFormView_title = 9;
    public static final int[] SelectionFormView = {
            2130772262,
            2130772281,
            2130772301,
            2130772551,
            2130772630,
            2130772848,
            2130773296,
            2130773476,
            2130773483,
            2130773807
    };
    /**
     * Indices 0 to 3 follow the ascending IDs 2130772577 to 2130773485.
     */
    public static final int SwipeRevealLayout_dragEdge = 0;
    public static final int SwipeRevealLayout_flingVelocity = 1;
    public static final int SwipeRevealLayout_minDistRequestDisallowParent = 2;
    public static final int SwipeRevealLayout_revealMode = 3;
    public static final int[] SwipeRevealLayout = {
            2130772577,
            2130772719,
            2130773193,
            2130773485
    };
    public static final int TextFlowFormView_dependsOn = 0;
    public static final int TextFlowFormView_enableEdit = 1;
    /**
     * hint (2130772801) sits between enableEdit and name, so name moves to 3 here against 2 in
     * PictureFlowFormView.
     */
    public static final int TextFlowFormView_hint = 2;
    public static final int TextFlowFormView_name = 3;
    public static final int TextFlowFormView_readOnly = 4;
    public static final int TextFlowFormView_required = 5;
    public static final int TextFlowFormView_title = 6;
    /**
     * value shares ID 2130773882 with SearchBarView_value, yet it is index 7 here and index 8 in
     * SearchBarView.
     */
    public static final int TextFlowFormView_value = 7;
    /**
     * Eight entries; the index constants above run from 0 to 7.
     */
    public static final int[] TextFlowFormView = {
            2130772551,
            2130772630,
            2130772801,
            2130773296,
            2130773476,
            2130773483,
            2130773807,
            2130773882
    };
}
