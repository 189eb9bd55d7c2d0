/*
 * Stores one chat member as a Realm object holding only a chat id and a person id. Its accessors
 * forward to realmGet$/realmSet$ so a proxy can read the stored row. ChatAdmin has the same shape
 * and interface.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.ChatParticipantRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class ChatMember extends RealmObject implements ChatParticipantRealmInterface {

    private String chatId;
    private String personId;

    /**
     * The proxy branch binds a Realm-created instance to its context; new ChatMember() stays
     * unmanaged.
     */
    public ChatMember() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters go through realmGet$ so managed objects read the row.
     */
    public String getChatId() {
        return realmGet$chatId();
    }

    public String getPersonId() {
        return realmGet$personId();
    }

    public void setChatId(String chatId) {
        realmSet$chatId(chatId);
    }

    public void setPersonId(String personId) {
        realmSet$personId(personId);
    }

    /**
     * These are plain field accesses here, overridden by the proxy for managed objects.
     */
    @Override
    public String realmGet$chatId() {
        return chatId;
    }

    @Override
    public String realmGet$personId() {
        return personId;
    }

    @Override
    public void realmSet$chatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void realmSet$personId(String personId) {
        this.personId = personId;
    }
}
