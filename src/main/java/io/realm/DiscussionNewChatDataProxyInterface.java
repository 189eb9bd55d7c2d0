package io.realm;

/** Accessors of the OfflineMapEntry fields that its proxy DiscussionNewChatDataProxy overrides. */
public interface DiscussionNewChatDataProxyInterface {
    String getPreviewUrl();
    String getDescription();
    String getAuthor();
    String getLabel();
    Integer getPageCount();
    String getTag();
    String getCoverPath();
    Integer getRank();
    Integer getOrderNumber();
    Integer getVersion();
    String getTitle();
    String getSubtitle();
    void setPreviewUrl(String value);
    void setDescription(String value);
    void setAuthor(String value);
    void setLabel(String value);
    void setPageCount(Integer value);
    void setTag(String value);
    void setCoverPath(String value);
    void setRank(Integer value);
    void setVersion(Integer value);
    void setOrderNumber(Integer value);
    void setTitle(String value);
    void setSubtitle(String value);
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$fileName();
    void realmSet$fileName(String value);
    String realmGet$filePath();
    void realmSet$filePath(String value);
}
