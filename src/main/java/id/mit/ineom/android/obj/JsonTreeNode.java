package id.mit.ineom.android.obj;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a site-area tree as TreeNodeView shows it: its label (the node key) and checkbox
 * text (value), its flags and its child nodes.
 */
public class JsonTreeNode {
    public String label;
    public String value;
    public boolean visible;
    public boolean expanded;
    public boolean selectable;
    public boolean checked;
    public boolean loaded;
    public List<JsonTreeNode> children = new ArrayList<>();
}
