// Stand-in for Legend of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
