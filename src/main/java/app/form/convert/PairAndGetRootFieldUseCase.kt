package app.form.convert

import android.util.Log
import app.component.ParentComponent
import app.components.ComponentPairing
import app.events.FormField2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a tree from flat components and returns the roots. It mutates the children lists of the
 * passed components, so a second run on the same objects adds each child again.
 */
class PairAndGetRootFieldUseCase : ComponentPairing {
    override operator fun <T : FormField2> invoke(
        components: List<T>,
        onUnpairableComponents: ((List<T>, T, T) -> Boolean)?,
    ): Flow<List<T>> {
        return flow<List<T>> {
            /*hold ids of root elements*/
            val rootsId = mutableListOf<String>()
            /*
            * Hold pairs whose parent can't take children,
            * to be checked later
            **/
            val stackPair = mutableListOf<Pair<T, T>>()
            // A field with a key goes under the component whose componentId matches. If that
            // component cannot take children, the pair is kept for the callback. If no component
            // matches, the key's id marks the field as a root.
            components.forEach { field ->
                /*
                * Build hierarchy between items.
                * If one has an 'own' (non-null) parent,
                * then attach it to the parent.
                * If the parent is missing, put the parent's id to the rootsId.
                **/
                field.key?.let { fieldKey ->
                    components.find { it.id.componentId == fieldKey.componentId }?.let { parent ->
                        if (parent is ParentComponent) {
                            // The children list is created when first needed and stored on the
                            // parent.
                            val parentChildren = parent.children?.toMutableList() ?: mutableListOf()
                            parentChildren.add(field)
                            parent.children = parentChildren
                        } else {
                            stackPair.add(Pair(parent, field))
                        }
                    } ?: run {
                        rootsId.add(fieldKey.componentId)
                    }
                }
            }
            // Sorting happens only after every child is attached, so the order does not depend on
            // input order.
            components.forEach { field ->
                if (field is ParentComponent) {
                    field.children?.apply {
                        if (size > 1) {
                            field.children = sortedBy { it.order }
                        }
                    }

                }
            }
            /*check un-pairable stack*/
            stackPair.forEach { pair ->
                var isItemPaired = false
                // The callback returns true when it handled the pair. Otherwise the child is only
                // logged and stays out of the tree.
                onUnpairableComponents?.let { c ->
                    isItemPaired = c.invoke(components, pair.first, pair.second)
                }
                if (isItemPaired) {
                    return@forEach
                }
                Log.d(
                    "PairAndGetRootField",
                    "Can't pair child component with ID of '${pair.second.id}' to parent component with ID of '${pair.first.id}'."
                )
            }
            /*returns roots*/
            val roots = components.filter {
                // Fields without a key are always roots.
                it.key?.let { key -> key.componentId in rootsId } ?: true
            }
            /*attach children of the roots*/
            roots.forEach {
                // Roots attach their children only after the sorting above.
                if (it is ParentComponent) it.attachChildren()
            }
            emit(roots)
        }
    }
}
