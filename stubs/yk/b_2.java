package yk;

/**
 * Stand-in for the click listener of an unidentified tooltip library (minified as yk.*, served by no
 * registry we could name): called with the tooltip that was tapped. Only the member SiteSurveyAdapter2 calls.
 */
public interface b_2 {
    void a(g_2 popover);
}
