package app.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.mit.ineom.m.android.DrawableIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.android.obj.JsonTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.callbacks3.OnFlagsChangedListener;

/**
 * Builds a collapsible tree of checkbox rows from a JsonTreeNode, creating one nested view for
 * each child recursively in the constructor. Each row has two checkboxes and an expand indicator;
 * checkbox taps and visibility changes are reported through the shared OnFlagsChangedListener as
 * the node key plus its checked, visible and expanded flags. Clicking a row shows or hides its
 * direct children, the indicator tracks that state, and the collect methods walk the subtree to
 * gather the keys of checked boxes.
 */
public class TreeNodeView extends LinearLayout implements View.OnClickListener
{
    private int level = 0;
    /**
     * The node's label, used as its key in the parent's child map and in every listener call.
     */
    private String nodeKey;

    private boolean expanded = true;
    /**
     * Keyed by child label; a later child with the same label replaces the earlier map entry, so
     * only the newer one is reached by the collect methods and toggling, though both views are
     * added.
     */
    private final HashMap<String, TreeNodeView> children = new HashMap<String, TreeNodeView>();

    private CheckBox checkBox;

    private ImageView indicatorView;

    private OnFlagsChangedListener listener;
    public TreeNodeView(Context context, JsonTreeNode node, OnFlagsChangedListener listener)
    {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.nodeKey = node.label;
        this.listener = listener;
        // The expanded state starts from the node's visible flag, while the node's own expanded
        // flag is used below only to disable the boxes.
        expanded = node.visible;

        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflator.inflate(LayoutIds.activity_site_area_tree_layout, null);
        indicatorView = layout.findViewById(ViewIds.tree_indicator);
        checkBox = layout.findViewById(ViewIds.tree_checkbox);
        checkBox1 = layout.findViewById(ViewIds.tree_checkbox_outline);
        addView(layout);

        checkBox.setChecked(node.selectable);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFlagsChanged(nodeKey,
                        ((CheckBox)v).isChecked(),
                        getVisibility() == VISIBLE,
                        expanded
                );
            }
        });

        checkBox1.setChecked(node.checked);
        checkBox1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFlagsChanged(nodeKey,
                        ((CheckBox)v).isChecked(),
                        getVisibility() == VISIBLE,
                        expanded
                        );
            }
        });
        checkBox1.setText(node.value);

        // A node flagged expanded has both boxes disabled.
        checkBox.setEnabled(!node.expanded);
        checkBox1.setEnabled(!node.expanded);

        setOnClickListener(this);
        indicatorView.setOnClickListener(this);

        // A node not flagged loaded starts hidden.
        setVisibility(node.loaded ? VISIBLE : GONE);

        // Children are built depth first before this node has its final level; each gets level 1
        // here and is corrected when this node's own setLevel is run by its parent.
        for (int i=0; i < node.children.size(); i++)
            addChild(node.children.get(i).label, new TreeNodeView(context, node.children.get(i), listener));
        // Runs after the children exist, because the indicator depends on them.
        updateIndicator();
    }

    private void addChild(String key, TreeNodeView child)
    {
        children.put(key, child);
        // Setting the child's level also re-levels its whole subtree.
        children.get(key).setLevel(level+1);
        addView(children.get(key));
    }

    // only the first child's visibility is checked
    public boolean hasVisibleChild()
    {
        if (children.isEmpty())
            return false;
        // HashMap iteration order is unspecified, so which child decides the result is arbitrary.
        for (TreeNodeView view: children.values())
            return view.isNodeVisible();
        return false;
    }

    public void collectChecked(ArrayList<String> collected)
    {
        if (checkBox.isChecked())
            collected.add(nodeKey);

        // Pre-order walk: a node's key comes before those of its descendants, but sibling order
        // follows HashMap iteration.
        for (String key: children.keySet())
            children.get(key).collectChecked(collected);
    }

    public void collectOutlineChecked(ArrayList<String> collected)
    {
        if (checkBox1.isChecked())
            collected.add(nodeKey);

        for (String key: children.keySet())
            children.get(key).collectOutlineChecked(collected);
    }

    public boolean isNodeVisible()
    {
        return getVisibility() == VISIBLE;
    }

    public void toggleVisibility()
    {
        // Flips between VISIBLE and GONE, then reports using the first checkbox's state.
        setVisibility(getVisibility() ==  VISIBLE ? GONE : VISIBLE);
        listener.onFlagsChanged(
                nodeKey,
                checkBox.isChecked(),
                getVisibility() == VISIBLE,
                expanded
        );
    }

    public void updateIndicator()
    {
        if (children.isEmpty())
            indicatorView.setVisibility(INVISIBLE);
        else
        if (hasVisibleChild())
            indicatorView.setImageResource(DrawableIds.ic_remove_black);
        else
            indicatorView.setImageResource(DrawableIds.ic_add_black);
    }

    private CheckBox checkBox1;

    public void onClick(View v)
    {
        // On a node that is not expanded, the first click only marks it expanded and reports it;
        // children are shown or hidden only by later clicks.
        if(!expanded){
            this.expanded = true;
            listener.onFlagsChanged(nodeKey,
                    checkBox.isChecked(),
                    getVisibility() == VISIBLE,
                    expanded);
            updateIndicator();
        } else {
            // Each direct child is toggled on its own, so a mix of shown and hidden children flips
            // to the opposite mix.
            for (TreeNodeView view : children.values())
                view.toggleVisibility();
            updateIndicator();
        }
    }

    public void setLevel(int level)
    {
        this.level = level;
        // Padding is 40px relative to the parent, so a level 2 node sits 80px in from the root's
        // edge; level 0 gets none.
        setPadding(this.level == 0 ? 0 : 40, 0, 0, 0);
        Iterator<TreeNodeView> iterator = children.values().iterator();
        while (iterator.hasNext())
            iterator.next().setLevel(level+1);
    }
}
