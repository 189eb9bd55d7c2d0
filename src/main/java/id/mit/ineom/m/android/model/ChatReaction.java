/*
 * Holds one reaction as a numeric id with a code and a name, filled by setters or by the
 * three-argument constructor.
 */
package id.mit.ineom.m.android.model;

public class ChatReaction {

    private String reactionCode;
    private int reactionId;
    private String reactionName;

    public ChatReaction() {
    }

    public String getReactionCode() {
        return reactionCode;
    }

    public int getReactionId() {
        return reactionId;
    }

    public String getReactionName() {
        return reactionName;
    }

    public void setReactionCode(String reactionCode) {
        this.reactionCode = reactionCode;
    }

    public void setReactionId(int reactionId) {
        this.reactionId = reactionId;
    }

    public void setReactionName(String reactionName) {
        this.reactionName = reactionName;
    }

    /**
     * The argument order is id, code, name; passing the two strings the other way round would
     * silently swap code and name.
     */
    public ChatReaction(int reactionId, String reactionCode, String reactionName) {
        this.reactionId = reactionId;
        this.reactionCode = reactionCode;
        this.reactionName = reactionName;
    }
}
