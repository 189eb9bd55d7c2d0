package id.mit.ineom.m.android.model;

/**
 * One help page from the help response's "result" array: its index, title, tooltip text (HTML,
 * shown through getHtml) and image URL ("image" when the page has no picture).
 */
public class HelpResource {
	private int index;
	private String title;
	private String tooltip;
	private String image;

	public HelpResource( int index, String title, String tooltip, String image ) {
		this.index = index;
		this.title = title;
		this.tooltip = tooltip;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}
	public String getHtml() {
		return tooltip;
	}
	public String getImage() {
		return image;
	}
}
