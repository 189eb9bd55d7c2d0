/*
 * Represents one chat message as a Realm model object. It holds a message id, the id of its chat,
 * a parent id, the sender string, two long stamps (time and readTime) and a one-byte type. The
 * accessors forward to realmGet$/realmSet$ methods of MessageRealmProxyInterface; on an unmanaged
 * instance these act on the private fields, and on a proxy they reach the stored row.
 * MessageFields supplies the query names for these fields.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.MessageRealmProxyInterface;

public class Message extends RealmObject implements
        MessageRealmProxyInterface {

    private String chatId;

    private String id;

    private String parentId;

    /**
     * readTime is 0 on a new unmanaged message until setReadTime is called.
     */
    private long readTime;

    private String sender;

    private long time;

    /**
     * type is a byte, so a code must fit in -128 to 127. A wider int that a caller casts to byte
     * wraps around; for example, 200 becomes -56.
     */
    private byte type;

    /**
     * Injects the object context only for a RealmObjectProxy instance. A plain new Message is
     * unmanaged, with null strings and zero numbers.
     */
    public Message() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getChatId() {
        return realmGet$chatId();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getParentId() {
        return realmGet$parentId();
    }

    public long getReadTime() {
        return realmGet$readTime();
    }

    public String getSender() {
        return realmGet$sender();
    }

    public long getTime() {
        return realmGet$time();
    }

    public byte getType() {
        return realmGet$type();
    }

    public void setChatId(String chatId) {
        realmSet$chatId(chatId);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setParentId(String parentId) {
        realmSet$parentId(parentId);
    }

    public void setReadTime(long readTime) {
        realmSet$readTime(readTime);
    }

    public void setSender(String sender) {
        realmSet$sender(sender);
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public void setType(byte type) {
        realmSet$type(type);
    }

    /**
     * These accessors implement MessageRealmProxyInterface and only read or assign the matching
     * field, with no checks.
     */
    @Override
    public String realmGet$chatId() {
        return chatId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
    }

    @Override
    public long realmGet$readTime() {
        return readTime;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public byte realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$chatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$readTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public void realmSet$sender(String sender) {
        this.sender = sender;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(byte type) {
        this.type = type;
    }

}
