/*
 * Stores a titled piece of text together with a ticket number, as a Realm model with title,
 * content and ticketId. The public getters and setters, and the three-argument constructor, go
 * through the realmGet$ and realmSet$ accessors, which a Realm proxy overrides to use the stored
 * row instead of the fields.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.id_mit_ineom_m_android_db_TicketDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TicketDetail extends RealmObject implements id_mit_ineom_m_android_db_TicketDetailRealmProxyInterface {

	private String title;
	private String content;
	/**
	 * ticketId has no primary-key or index annotation, so several TicketDetail objects may carry
	 * the same ticketId.
	 */
	private int ticketId;

	public TicketDetail() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getContent() {
		return realmGet$content();
	}

	public int getTicketId() {
		return realmGet$ticketId();
	}

	public String getTitle() {
		return realmGet$title();
	}

	public void setContent(String content) {
		realmSet$content(content);
	}

	public void setTicketId(int ticketId) {
		realmSet$ticketId(ticketId);
	}

	public void setTitle(String title) {
		realmSet$title(title);
	}

	/**
	 * The context injection comes before the three realmSet$ calls, so on a proxy the writes
	 * already have their Realm context.
	 */
	public TicketDetail(String title, String content, int ticketId) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$ticketId(ticketId);
		realmSet$title(title);
		realmSet$content(content);
	}

	@Override
	public String realmGet$content() {
		return content;
	}

	@Override
	public int realmGet$ticketId() {
		return ticketId;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public void realmSet$content(String value) {
		this.content = value;
	}

	@Override
	public void realmSet$ticketId(int value) {
		this.ticketId = value;
	}

	@Override
	public void realmSet$title(String value) {
		this.title = value;
	}
}
