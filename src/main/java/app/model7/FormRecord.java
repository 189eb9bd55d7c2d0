/*
 * Holds one form entry as a plain mutable bean: dozens of free-text string fields, a float array
 * of coordinates and an image Uri, each set and read through its own accessor. Every field starts
 * null, and the class does no parsing, trimming or validation. Values that look numeric, such as
 * width, height, weight and budget, stay as whatever text the caller stored. There is only the
 * default constructor and no equals or hashCode, so two records compare by identity.
 */
package app.model7;

import android.net.Uri;

/**
 * Accessors do not follow field order: the getters for color, extra, mode, notes, phone, postal
 * code, status, tag, title, type, unit, website and weight sit together at the end of the class.
 */
public class FormRecord {

    /**
     * Every string field is null until its setter runs, so callers reading a getter must handle
     * null for any field the form never filled.
     */
    private String title;
    private String subtitle;
    private String description;
    private String notes;
    private String category;
    private String label;
    private String city;
    private String region;
    private String postalCode;
    private String country;
    private String phone;
    private String email;
    private String website;
    private String reference;
    private String code;
    private String status;
    private String subject;
    private String date;
    private String author;
    private String owner;
    private String origin;
    private String summary;
    private String color;
    /**
     * Weight is kept as a raw string, so any unit or number format is up to the code that reads
     * it.
     */
    private String weight;
    private String type;
    private String tags;
    private String mode;
    private String priority;
    private String source;
    private String url;
    /**
     * Width and height are stored independently; nothing here ties them together or checks that
     * they are positive or numeric.
     */
    private String width;
    private String height;
    private String extra;
    private String altText;
    private String hint;
    private String unit;
    private String zone;
    private String level;
    private String tag;
    private String extra2;
    private String version;
    private String nickname;
    private String icon;

    /**
     * Parent holds a text value only; the record keeps no reference to another FormRecord object.
     */
    private String parent;
    private String sortKey;
    private String alias;
    private String budget;

    /**
     * The array reference is stored as passed, so the caller and this record share it and later
     * writes to its elements show through here; nothing checks its length.
     */
    private float[] coordinates;
    /**
     * Android Uri for the record's image; this class only stores it and never resolves or opens
     * it.
     */
    private Uri imageUri;

    /**
     * Setters assign the argument unchanged, null included, so passing null clears a previously
     * stored value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Postal code is text, so leading zeros and letters survive exactly as entered.
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The phone number is stored as entered, with no normalisation of spaces or prefix.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * No format check happens here; an address without an at sign is stored unchanged.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDate() {
        return date;
    }

    /**
     * Date is a free string; no parsing or time zone handling takes place, so its format is
     * whatever the caller supplies.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Tags is one string, not a collection, and any separator inside it is left as stored.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    /**
     * Keeps the caller's array itself rather than a copy; null clears the coordinates.
     */
    public void setCoordinates(float[] coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Stores the Uri reference as given; null clears the image.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Getters return the stored reference directly; each returns null when its setter was never
     * called or was last called with null.
     */
    public String getColor() {
        return color;
    }

    public String getExtra() {
        return extra;
    }

    public String getMode() {
        return mode;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeight() {
        return weight;
    }
}
