/*
 * Wraps an inflated activity_setting2 layout, whose root is a CoordinatorLayout. It exposes the
 * app bar, an AppCompat toolbar, five setting cards and five RecyclerViews as final fields. The
 * inflate overloads build the tree and pass it to bind, which looks up twelve children in a fixed
 * nested order and creates the binding only when all are present. Otherwise the first missing id
 * is reported in a NullPointerException. The root is stored twice, as root and as coordinator.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binder for the {@code activity_setting2.xml} layout file.
 *
 * @see ActivitySetting2Binding#inflate(LayoutInflater)
 * @see ActivitySetting2Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ActivitySetting2Binding#bind(View)
 */
@SuppressWarnings("unused")
public final class ActivitySetting2Binding implements ViewBinding {
    /**
     * This is the same object as coordinator and is exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView cameraSetting;

    /**
     * This is not a looked-up child: bind fills it with source itself, so it is identical to the
     * value getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CardView generalSetting;

    @NonNull
    public final CardView notificationSetting;

    /**
     * This field is filled from the id recyclerView1; secondRecyclerView through fifthRecyclerView
     * take recyclerView2 through recyclerView5 in the same order.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final RecyclerView fifthRecyclerView;

    @NonNull
    public final CardView storageSetting;

    @NonNull
    public final CardView themeSetting;

    /**
     * The type is the AppCompat Toolbar, not android.widget.Toolbar, so the view under the id
     * toolbar must be of that class or the assignment cast fails.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private and only bind calls it, passing the same CoordinatorLayout for
     * both root and coordinator.
     */
    private ActivitySetting2Binding(@NonNull final CoordinatorLayout root, @NonNull final AppBarLayout appBar,
                                    @NonNull final CardView cameraSetting, @NonNull final CoordinatorLayout coordinator,
                                    @NonNull final CardView generalSetting, @NonNull final CardView notificationSetting,
                                    @NonNull final RecyclerView firstRecyclerView, @NonNull final RecyclerView secondRecyclerView,
                                    @NonNull final RecyclerView thirdRecyclerView, @NonNull final RecyclerView fourthRecyclerView,
                                    @NonNull final RecyclerView fifthRecyclerView, @NonNull final CardView storageSetting,
                                    @NonNull final CardView themeSetting, @NonNull final Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.cameraSetting = cameraSetting;
        this.coordinator = coordinator;
        this.generalSetting = generalSetting;
        this.notificationSetting = notificationSetting;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.fifthRecyclerView = fifthRecyclerView;
        this.storageSetting = storageSetting;
        this.themeSetting = themeSetting;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivitySetting2Binding bind(@NonNull final View source) {
        // id holds the id of the lookup in progress, so the error after the chain names the first
        // missing view. Example: if recyclerView3 is absent, id equals ViewIds.recyclerView3 at
        // the throw, and recyclerView4 onward are never tried.
        int id;
        id = ViewIds.appbar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(source, id);
        if (appBar != null) {
            id = ViewIds.camera_setting;
            final CardView cameraSetting = ViewBindings.findChildViewById(source, id);
            if (cameraSetting != null) {
                // source is cast here, after appbar and camera_setting were found. If either of
                // those is missing, that is reported before a wrong root type could raise
                // ClassCastException.
                final CoordinatorLayout coordinator = (CoordinatorLayout) source;
                id = ViewIds.general_setting;
                final CardView generalSetting = ViewBindings.findChildViewById(source, id);
                if (generalSetting != null) {
                    id = ViewIds.notification_setting;
                    final CardView notificationSetting = ViewBindings.findChildViewById(source, id);
                    if (notificationSetting != null) {
                        id = ViewIds.recyclerView1;
                        final RecyclerView firstRecyclerView = ViewBindings.findChildViewById(source, id);
                        if (firstRecyclerView != null) {
                            id = ViewIds.recyclerView2;
                            final RecyclerView secondRecyclerView = ViewBindings.findChildViewById(source, id);
                            if (secondRecyclerView != null) {
                                id = ViewIds.recyclerView3;
                                final RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(source, id);
                                if (thirdRecyclerView != null) {
                                    id = ViewIds.recyclerView4;
                                    final RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(source, id);
                                    if (fourthRecyclerView != null) {
                                        id = ViewIds.recyclerView5;
                                        final RecyclerView fifthRecyclerView = ViewBindings.findChildViewById(source, id);
                                        if (fifthRecyclerView != null) {
                                            id = ViewIds.storage_setting;
                                            final CardView storageSetting = ViewBindings.findChildViewById(source, id);
                                            if (storageSetting != null) {
                                                id = ViewIds.theme_setting;
                                                final CardView themeSetting = ViewBindings.findChildViewById(source, id);
                                                if (themeSetting != null) {
                                                    id = ViewIds.toolbar;
                                                    final Toolbar toolbar = ViewBindings.findChildViewById(source, id);
                                                    if (toolbar != null) {
                                                        // coordinator is passed twice, once to fill root and
                                                        // once to fill coordinator.
                                                        return new ActivitySetting2Binding(coordinator, appBar, cameraSetting, coordinator,
                                                                generalSetting, notificationSetting, firstRecyclerView, secondRecyclerView,
                                                                thirdRecyclerView, fourthRecyclerView, fifthRecyclerView, storageSetting,
                                                                themeSetting, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only if some lookup returned null. The saved numeric id is
        // converted to its resource name for the message.
        final String name = source.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ActivitySetting2Binding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the XML root's layout parameters are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetting2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
        // attachToRoot is false so that the returned view is the CoordinatorLayout root that bind
        // casts. If asked, attaching is done afterwards by addView.
        final View view = inflater.inflate(LayoutIds.activity_setting2, parent, false);
        // A true flag with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
