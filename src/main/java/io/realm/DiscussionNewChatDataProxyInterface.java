package io.realm;

/** Accessors of the OfflineMapEntry fields that its proxy DiscussionNewChatDataProxy overrides. */
public interface DiscussionNewChatDataProxyInterface {
    String realmGet$previewUrl();
    String realmGet$description();
    String realmGet$author();
    String realmGet$label();
    Integer realmGet$pageCount();
    String realmGet$tag();
    String realmGet$coverPath();
    Integer realmGet$rank();
    Integer realmGet$orderNumber();
    Integer realmGet$version();
    String realmGet$title();
    String realmGet$subtitle();
    void realmSet$previewUrl(String value);
    void realmSet$description(String value);
    void realmSet$author(String value);
    void realmSet$label(String value);
    void realmSet$pageCount(Integer value);
    void realmSet$tag(String value);
    void realmSet$coverPath(String value);
    void realmSet$rank(Integer value);
    void realmSet$version(Integer value);
    void realmSet$orderNumber(Integer value);
    void realmSet$title(String value);
    void realmSet$subtitle(String value);
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$fileName();
    void realmSet$fileName(String value);
    String realmGet$filePath();
    void realmSet$filePath(String value);
}
