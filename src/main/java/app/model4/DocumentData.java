package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A document center entry (file or folder) as get_documents.json lists it. Declared nowhere in the
 * tree; written from its readers (the file list rows, the rename and share dialogs, which pass it
 * in arguments). isFolder: 0 a file, 2 a fixed folder, any other value a folder.
 */
public class DocumentData implements Parcelable {
    @SerializedName("document_id") private Integer documentId;
    @SerializedName("document_name") private String documentName;
    @SerializedName("document_ext") private String documentExt;
    @SerializedName("document_file") private String documentFile;
    @SerializedName("document_size") private String documentSize;
    @SerializedName("document_status") private String docStatus;
    @SerializedName("document_isfolder") private Integer isFolder;
    @SerializedName("document_updatetime") private String updateTime;
    private transient boolean selected;
    private transient boolean uploading;

    public DocumentData() {
    }

    protected DocumentData(Parcel in) {
        documentId = (Integer) in.readValue(Integer.class.getClassLoader());
        documentName = in.readString();
        documentExt = in.readString();
        documentFile = in.readString();
        documentSize = in.readString();
        docStatus = in.readString();
        isFolder = (Integer) in.readValue(Integer.class.getClassLoader());
        updateTime = in.readString();
    }

    public static final Creator<DocumentData> CREATOR = new Creator<DocumentData>() {
        @Override
        public DocumentData createFromParcel(Parcel in) {
            return new DocumentData(in);
        }

        @Override
        public DocumentData[] newArray(int size) {
            return new DocumentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(documentId);
        dest.writeString(documentName);
        dest.writeString(documentExt);
        dest.writeString(documentFile);
        dest.writeString(documentSize);
        dest.writeString(docStatus);
        dest.writeValue(isFolder);
        dest.writeString(updateTime);
    }

    public Integer getDocumentId() { return documentId; }
    public String getDocumentName() { return documentName; }
    public String getDocumentExt() { return documentExt; }
    public String getDocumentFile() { return documentFile; }
    public String getDocumentSize() { return documentSize; }
    public String getDocStatus() { return docStatus; }
    public Integer getIsFolder() { return isFolder; }
    public String getUpdateTime() { return updateTime; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isUploading() { return uploading; }
    public void setUploading(boolean uploading) { this.uploading = uploading; }
}
