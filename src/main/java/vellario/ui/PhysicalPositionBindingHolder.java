/*
 * Generic view holder over any ViewBinding: itemView is the binding root, and getBinding returns
 * that binding for callers to cast to its concrete type.
 */
package vellario.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public class PhysicalPositionBindingHolder extends RecyclerView.ViewHolder {
    private final ViewBinding binding;

    public PhysicalPositionBindingHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return this.binding;
    }
}
