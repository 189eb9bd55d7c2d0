/*
 * Holds one menu entry: an icon id, a position, a title, a caption and an enabled flag, set
 * through the constructors or the setters.
 */
package id.mit.ineom.m.android.model;

public class AccountMenuModel {
	public int getIconMenu() {
		return iconMenu;
	}

	public String getMenuCaption() {
		return menuCaption;
	}

	public String getMenuTitle() {
		return menuTitle;
	}

	public int getPos() {
		return pos;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setIconMenu(int iconMenu) {
		this.iconMenu = iconMenu;
	}

	public void setMenuCaption(String menuCaption) {
		this.menuCaption = menuCaption;
	}

	public void setMenuTitle(String menuTitle) {
		this.menuTitle = menuTitle;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	private int iconMenu;
	private int pos;
	private String menuTitle;
	private String menuCaption;
	private boolean enabled;
	
	/**
	 * Sets enabled explicitly, because the boolean would otherwise default to false.
	 */
	public AccountMenuModel() { enabled = true; }
	
	/**
	 * Delegates to the full constructor with enabled set to true.
	 */
	public AccountMenuModel( int iconMenu, int pos, String menuTitle, String menuCaption ) {
		this( iconMenu, pos, menuTitle, menuCaption, true );
	}

    public AccountMenuModel( int iconMenu, int pos, String menuTitle, String menuCaption, boolean enabled ) {
    	this.iconMenu 		= iconMenu;
    	this.pos 			= pos;
    	this.menuTitle	    = menuTitle;
    	this.menuCaption	= menuCaption;
    	this.enabled		= enabled;
    }
}
