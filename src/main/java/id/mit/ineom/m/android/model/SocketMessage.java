package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The registration a desktop agent sends over the local socket (one JSON line), as SocketMessages
 * parses it; selected is the list's own mark and is not part of the message.
 */
public class SocketMessage {
    @SerializedName("hostname")
    private String hostName;
    @SerializedName("hostip")
    private String hostIP;
    @SerializedName("hostos")
    private String hostOS;
    private transient boolean selected;

    public String getHostName() {
        return hostName;
    }

    public String getHostIP() {
        return hostIP;
    }

    public String getHostOS() {
        return hostOS;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
