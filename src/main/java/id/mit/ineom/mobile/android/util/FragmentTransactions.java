package id.mit.ineom.mobile.android.util;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import id.mit.ineom.m.android.CardFlipAnimationResources;

/**
 * Tags and back stack names use the fragment's simple class name. Two fragments of the same class
 * share a tag, and the lookups below match either.
 */
public class FragmentTransactions {

    /**
     * Add a fragment with optional card flip animation.
     * @param fragmentManager fragment manager
     * @param fragment fragment
     * @param containerId view container id, similar on main layout
     * @param detached whether the card flip animation is applied
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean detached) {

        // The same four resources appear in every detached branch in the order right in, right
        // out, left in, left out, so change them together.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (detached) {
            fragmentTransaction.setCustomAnimations(
                    CardFlipAnimationResources.card_flip_right_in,
                    CardFlipAnimationResources.card_flip_right_out,
                    CardFlipAnimationResources.card_flip_left_in,
                    CardFlipAnimationResources.card_flip_left_out
            );
        }

        // This tag is the string that isFragmentAdded and isFragmentAddedByClass look up later.
        fragmentTransaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Add a fragment with optional backstack.
     * @param fragmentManager fragment manager
     * @param fragment fragment
     * @param containerId view container id, similar on main layout
     * @param addedToBackstack whether added to backstack
     * @param detached whether the card flip animation is applied
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addedToBackstack, boolean detached) {
        // Uses the same transaction call as addFragment, while buildReplaceTransaction uses a
        // different one.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (detached) {
            fragmentTransaction.setCustomAnimations(
                    CardFlipAnimationResources.card_flip_right_in,
                    CardFlipAnimationResources.card_flip_right_out,
                    CardFlipAnimationResources.card_flip_left_in,
                    CardFlipAnimationResources.card_flip_left_out
            );
        }
        String fragmentTag = fragment.getClass().getSimpleName();
        fragmentTransaction.add(containerId, fragment, fragmentTag);
        if (addedToBackstack) {
            // The back stack entry uses the same class-name string as the tag.
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Pop the back stack.
     * @param fragmentManager fragment manager
     */
    public static void popBackStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Replace a fragment with optional backstack.
     * @param fragmentManager fragment manager
     * @param fragment fragment
     * @param containerId view container id, similar on main layout
     * @param addedToBackstack whether added to backstack
     * @param detached whether the card flip animation is applied
     * @return the prepared fragment transaction
     */
    private static FragmentTransaction buildReplaceTransaction(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addedToBackstack, boolean detached) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (detached) {
            fragmentTransaction.setCustomAnimations(
                    CardFlipAnimationResources.card_flip_right_in,
                    CardFlipAnimationResources.card_flip_right_out,
                    CardFlipAnimationResources.card_flip_left_in,
                    CardFlipAnimationResources.card_flip_left_out
            );
        }
        String fragmentTag = fragment.getClass().getSimpleName();
        fragmentTransaction.replace(containerId, fragment, fragmentTag);
        if (addedToBackstack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }

        return fragmentTransaction;
    }

    /**
     * Replace a fragment with animation resources defined in array. If the array is empty, then
     * no animation is applied. One or two values set the enter and exit animations, four or more
     * set all four animations.
     * @param fragmentManager fragment manager
     * @param fragment fragment
     * @param containerId view container id
     * @param addedToBackstack whether pushed to backstack
     * @param animResources animation array
     * @return the prepared fragment transaction
     */
    private static FragmentTransaction buildAnimatedTransaction(FragmentManager fragmentManager,
                                                       Fragment fragment,
                                                       int containerId,
                                                       boolean addedToBackstack,
                                                       Integer... animResources) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (animResources.length > 0 && animResources.length < 3) {
            fragmentTransaction.setCustomAnimations(animResources[0],
                    animResources.length > 1 ? animResources[1] : 0);
        } else if (animResources.length > 3) {
            fragmentTransaction.setCustomAnimations(
                    animResources[0], animResources[1],
                    animResources[2], animResources[3]
            );
        }

        String fragmentTag = fragment.getClass().getSimpleName();
        fragmentTransaction.replace(containerId, fragment, fragmentTag);
        if (addedToBackstack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        return fragmentTransaction;
    }

    /**
     * Find fragment based on fragment container id existing on parent fragment.
     * @param fragmentManager fragment
     * @param containerId container id on an activity layout
     * @param <C> generic type fragment
     * @return default fragment object found
     */
    @Nullable
    public static <C> C findFragment(FragmentManager fragmentManager, int containerId) {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment != null) {
            // The cast is unchecked, so a wrong C only fails where the caller uses the result.
            return (C) fragment;
        }
        return null;
    }

    /**
     * Find fragment as specified casted class.
     * @param fragmentManager fragment manager
     * @param containerId view container id
     * @param <C> fragment generic type
     * @param toType class type to cast
     * @return cast fragment
     */
    @Nullable
    public static <C> C findFragmentAs(FragmentManager fragmentManager, int containerId, Class<C> toType) {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment != null) {
            try {
                // A fragment of another type returns null, the same as no fragment, so callers
                // cannot tell the two cases apart.
                return toType.cast(fragment);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Check whether fragment manager is at root level in stack.
     * @param fragmentManager fragment manager object
     * @return true if fragment manager is at root level. Otherwise, false
     */
    public static boolean isAtRoot(FragmentManager fragmentManager) {
        // Zero or one both count as root, so a single remaining entry still reports true.
        return (fragmentManager.getBackStackEntryCount() <= 1);
    }

    public static boolean hasFragment(FragmentManager fragmentManager, int id) {
        return fragmentManager.findFragmentById(id) != null;
    }

    public static boolean isFragmentAdded(FragmentManager fragmentManager, Fragment fragment) {
        // Looks up by class name, so any added instance of the same class matches, not only this
        // one.
        Fragment foundFragment = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        return foundFragment != null && foundFragment.isVisible();
    }

    public static <C extends Fragment> boolean isFragmentAddedByClass(FragmentManager fragmentManager, Class<C> type) {
        Fragment fragment = fragmentManager.findFragmentByTag(type.getSimpleName());
        return fragment != null && fragment.isVisible();
    }

    /**
     * Closes the fragment based on the container id.
     * @param fragmentManager fragment manager
     * @param containerId container id of the fragment that will be removed/closed.
     */
    public static void removeFragment(FragmentManager fragmentManager, int containerId) {
        // The fragment is looked up by container at call time, so whichever fragment is there then
        // is the one removed.
        fragmentManager.beginTransaction()
                .remove(fragmentManager.findFragmentById(containerId))
                .commit();
    }

    /**
     * Same as buildReplaceTransaction, but the transaction is only committed when the fragment
     * manager has not been destroyed. Otherwise, nothing happens.
     * @param fragmentManager fragment manager
     * @param fragment fragment
     * @param containerId view container id
     * @param addedToBackstack whether added to the backstack
     * @param detached whether the card flip animation is applied
     */
    public static void showFragmentSafely(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addedToBackstack, boolean detached) {
        // The transaction is only built when it is also committed, so nothing is prepared
        // otherwise.
        if (!fragmentManager.isDestroyed()) {
            buildReplaceTransaction(fragmentManager, fragment, containerId, addedToBackstack, detached).commit();
        }
    }

    /**
     * Replace a fragment using animation resources defined in an array.
     * @param fragmentManager fragment manager
     * @param fragment fragment
     * @param containerId view container id
     * @param addedToBackstack pushed to backstack
     * @param animResources array of animation resources id
     */
    public static void showFragmentWithAnim(FragmentManager fragmentManager, Fragment fragment,
                                            int containerId, boolean addedToBackstack,
                                            Integer... animResources) {
        buildAnimatedTransaction(
                fragmentManager,
                fragment,
                containerId,
                addedToBackstack,
                animResources
        ).commit();
    }

    /**
     * Switch or move current fragment to another fragment.
     * @param fragmentManager fragment manager
     * @param previousFragment current or old fragment
     * @param newFragment new fragment
     */
    public static void switchFragments(FragmentManager fragmentManager, Fragment previousFragment, Fragment newFragment) {
        // Both changes go into one transaction, so they are committed together.
        fragmentManager.beginTransaction()
                .hide(previousFragment)
                .show(newFragment)
                .commit();
    }
}
