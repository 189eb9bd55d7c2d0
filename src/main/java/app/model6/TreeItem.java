/*
 * Builds a serializable tree of named items. Each constructor links the children it gets back to
 * the new node through their parent field, and getRoot follows those links upward. A name is built
 * from Unicode code points, and getChildren hands out copies, so callers cannot change a node's
 * list. Equality and hashing cover the name, tags, icon and the whole child subtree; they ignore
 * the checkable flag and the parent link.
 */
package app.model6;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;

public class TreeItem implements Serializable {
    /**
     * One shared immutable empty list for every leaf, so childless nodes allocate no list of their
     * own.
     */
    private static final List<TreeItem> emptyChildren = Collections.emptyList();
    private final String name;
    private final String[] tags;
    private final int iconRes;
    private final boolean checkable;
    private final List<TreeItem> children;
    /**
     * Not final because the parent's constructor sets it after the child already exists. A child
     * passed to two constructors keeps the parent that was built last.
     */
    private TreeItem parent;

    public TreeItem(@NonNull final int[] name,
                    @NonNull final String[] tags,
                    @DrawableRes int iconRes,
                    boolean checkable) {
        this(name, tags, iconRes, checkable, new TreeItem[0]);
    }

    /**
     * The single int is taken as one code point; for example, 0x41 gives the name "A".
     */
    public TreeItem(int name,
                    @NonNull final String[] tags,
                    @DrawableRes int iconRes,
                    boolean checkable) {
        this(name, tags, iconRes, checkable, new TreeItem[0]);
    }

    public TreeItem(int name,
                    @NonNull final String[] tags,
                    @DrawableRes int iconRes,
                    boolean checkable,
                    @NonNull final TreeItem... children) {
        this(new int[]{name}, tags, iconRes, checkable, children);
    }

    // The name is built from the given code points
    public TreeItem(@NonNull final int[] name,
                    @NonNull final String[] tags,
                    @DrawableRes int iconRes,
                    boolean checkable,
                    @NonNull final TreeItem... children) {
        // Builds the string from code points; an invalid code point throws
        // IllegalArgumentException. A code point above 0xFFFF becomes two chars, so getNameLength
        // returns 2 for it.
        this.name = new String(name, 0, name.length);
        this.tags = tags;
        this.iconRes = iconRes;
        this.checkable = checkable;
        // Arrays.asList wraps the caller's array rather than copying it, so later writes to that
        // array show up in this node's children.
        this.children = children.length == 0 ? emptyChildren : Arrays.asList(children);
        for (TreeItem child : children) {
            child.parent = this;
        }
    }

    public TreeItem getRoot() {
        TreeItem p = this;
        while (p.parent != null) {
            p = p.parent;
        }
        return p;
    }

    public Drawable loadIcon(Context context) {
        // Resolves iconRes against the given Context each time it is called; nothing is cached on
        // the item.
        return ContextCompat.getDrawable(context, iconRes);
    }

    public int getNameLength() {
        return name.length();
    }

    public String getName() {
        return name;
    }

    public List<TreeItem> getChildren() {
        // Returns a fresh ArrayList, so callers can change the copy without touching this node.
        return new ArrayList<>(children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TreeItem treeItem = (TreeItem) o;
        // Children are compared with List.equals, which recurses through the entire subtree. The
        // flag and the parent are not compared, so two items that differ only in checkability are
        // equal.
        return iconRes == treeItem.iconRes &&
                name.equals(treeItem.name) &&
                Arrays.equals(tags, treeItem.tags) &&
                children.equals(treeItem.children);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using 31 as the multiplier, so equal
        // items always hash alike.
        int result = name.hashCode();
        result = 31 * result + Arrays.hashCode(tags);
        result = 31 * result + iconRes;
        result = 31 * result + children.hashCode();
        return result;
    }
}
