/*
 * Accessor contract for a chat participant's person id and chat id.
 */
package io.realm;

public interface ChatParticipantRealmInterface {
    String realmGet$personId();
    void realmSet$personId(String value);
    String realmGet$chatId();
    void realmSet$chatId(String value);
}
