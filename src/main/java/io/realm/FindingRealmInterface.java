/*
 * Accessor contract for a stored finding: an int id, the task ticket and category it belongs to,
 * an upload flag, image and description text, and a timestamp.
 */
package io.realm;

public interface FindingRealmInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$taskTicketId();
    void realmSet$taskTicketId(String value);
    String realmGet$categoryId();
    void realmSet$categoryId(String value);
    String realmGet$category();
    void realmSet$category(String value);
    boolean realmGet$isUploaded();
    void realmSet$isUploaded(boolean value);
    String realmGet$imageFinding();
    void realmSet$imageFinding(String value);
    String realmGet$descriptionFinding();
    void realmSet$descriptionFinding(String value);
    /**
     * The boxed Long means this time may be null, unlike the other numeric accessors.
     */
    Long realmGet$timeFinding();
    void realmSet$timeFinding(Long value);
}
