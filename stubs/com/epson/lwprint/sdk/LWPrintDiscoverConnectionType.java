// Stand-in for the Epson LW-Print SDK's discovery connection types (declared nowhere in the tree), as
// LWPrintDiscoverPrinter names them.
package com.epson.lwprint.sdk;

public enum LWPrintDiscoverConnectionType { ConnectionTypeAll, ConnectionTypeNetwork, ConnectionTypeBluetooth }
