package res;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.styleable ids under the same names, as the code reads them.
 */
public final class TextViewAttrs {
    public static final int[] TextViewPlus = R.styleable.TextViewPlus;
    public static final int TextViewPlus_textDisplayOptions = R.styleable.TextViewPlus_textDisplayOptions;
    public static final int TextViewPlus_textWordPerLine = R.styleable.TextViewPlus_textWordPerLine;
}
