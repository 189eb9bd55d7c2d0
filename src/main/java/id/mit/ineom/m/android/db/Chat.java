/*
 * Models a stored chat as a Realm object: an id, a byte type, a creator, an icon, two linked lists
 * of participants (members and admins) and two long times. Accessors forward to
 * realmGet$/realmSet$ so a Realm proxy can serve the lists and values from the database. On an
 * unmanaged instance they use the fields directly. ChatFields holds the query names, including
 * dotted paths through both lists.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ChatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Chat extends RealmObject implements ChatRealmProxyInterface {

    private String id;
    /**
     * The meaning of type's byte values is not defined in this class; it starts at 0.
     */
    private byte type;
    private String creator;
    private String icon;
    /**
     * The lists stay null on an unmanaged Chat until a setter assigns them, so calling
     * getMembers() or getAdmins() on a fresh object returns null.
     */
    private RealmList<ChatMember> members;
    private RealmList<ChatAdmin> admins;
    /**
     * created and lastUpdate start at 0 until set.
     */
    private long created;
    private long lastUpdate;

    public Chat() {
        // This runs only for the generated proxy, attaching it to its Realm context; new Chat()
        // remains unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The typed getter returns the raw list from realmGet$admins unchecked, so it relies on only
     * ChatAdmin lists ever being stored.
     */
    public RealmList<ChatAdmin> getAdmins() {
        return realmGet$admins();
    }

    public long getCreated() {
        return realmGet$created();
    }

    public String getCreator() {
        return realmGet$creator();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getId() {
        return realmGet$id();
    }

    public long getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public RealmList<ChatMember> getMembers() {
        return realmGet$members();
    }

    public byte getType() {
        return realmGet$type();
    }

    public void setAdmins(RealmList<ChatAdmin> admins) {
        realmSet$admins(admins);
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public void setCreator(String creator) {
        realmSet$creator(creator);
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLastUpdate(long lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public void setMembers(RealmList<ChatMember> members) {
        realmSet$members(members);
    }

    public void setType(byte type) {
        realmSet$type(type);
    }

    /**
     * The interface uses raw RealmList, so these methods accept and return lists without element
     * types; the typed public accessors above add the element type.
     */
    @Override
    public RealmList realmGet$admins() {
        return admins;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$creator() {
        return creator;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public RealmList realmGet$members() {
        return members;
    }

    @Override
    public byte realmGet$type() {
        return type;
    }

    /**
     * On a managed proxy, assigning a list writes the link in the row and needs a write
     * transaction.
     */
    @Override
    public void realmSet$admins(RealmList admins) {
        this.admins = admins;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$creator(String creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$members(RealmList members) {
        this.members = members;
    }

    @Override
    public void realmSet$type(byte type) {
        this.type = type;
    }
}
