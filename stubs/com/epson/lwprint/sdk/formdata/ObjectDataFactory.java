// Stand-in for the Epson LW-Print SDK's form object factory (declared nowhere in the tree): holds the data
// provider ObjectDataTopFrame hands it for the inner frame.
package com.epson.lwprint.sdk.formdata;

import com.epson.lwprint.sdk.LWPrintDataProvider;

public class ObjectDataFactory {
    final LWPrintDataProvider provider;

    public ObjectDataFactory(LWPrintDataProvider provider) {
        this.provider = provider;
    }
}
