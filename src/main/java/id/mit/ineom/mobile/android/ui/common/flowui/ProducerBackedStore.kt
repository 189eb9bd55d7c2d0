/*
 * A ProducerLazy limited to result collectors and built from a producer function.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import app.util.ProducerLazy

public class ProducerBackedStore<LIS : SelectorResultCollector<*>>(producer: () -> LIS) :
    ProducerLazy<LIS>(producer)
