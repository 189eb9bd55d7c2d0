package resourcecenter;

/**
 * Picks the concrete dashboard that DashboardFragment2.newInstance returns: DashboardFragment, the
 * resource center dashboard and the one subclass of the abstract DashboardFragment2.
 */
final class DashboardFragmentFactory {

    private DashboardFragmentFactory() {
    }

    static DashboardFragment2 create() {
        return new DashboardFragment();
    }
}
