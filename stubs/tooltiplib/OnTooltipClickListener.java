package tooltiplib;

/**
 * Stand-in for the click listener of an unidentified tooltip library (its package name was minified, served
 * by no registry we could name): called with the tooltip that was tapped. Only the member SiteSurveyAdapter2 calls.
 */
public interface OnTooltipClickListener {
    void onClick(Tooltip popover);
}
