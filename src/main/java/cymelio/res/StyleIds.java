package cymelio.res;

/**
 * The three Cymelio entries are consecutive, and FullScreenTranslucentDialogStyle lies 448 above
 * them.
 */
public final class StyleIds {

    public static final int CymelioAssetHierarchyBackground = 2132082693;

    public static final int CymelioAssetHierarchySubtitle = 2132082694;

    public static final int CymelioAssetHierarchyTitle = 2132082695;

    public static final int FullScreenTranslucentDialogStyle = 2132083143;
}
