package mediatek;

import android.content.Context;
import android.telephony.CellLocation;

import java.lang.reflect.Method;

/**
 * Per-SIM-slot telephony reads on MediaTek phones, through the vendor's TelephonyManagerEx that
 * their firmware carries. Building it throws where the firmware has no such class; every read
 * throws when the vendor call fails.
 */
public class MtkTelephony {
    private final Object manager;

    public MtkTelephony(Context context) throws Exception {
        Class<?> managerClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
        manager = managerClass.getConstructor(Context.class).newInstance(context);
    }

    private Object read(String name, int slot) throws Exception {
        Method method = manager.getClass().getMethod(name, int.class);
        return method.invoke(manager, slot);
    }

    public String getNetworkOperatorName(int slot) throws Exception {
        return (String) read("getNetworkOperatorName", slot);
    }

    public String getNetworkOperator(int slot) throws Exception {
        return (String) read("getNetworkOperator", slot);
    }

    public String getSubscriberId(int slot) throws Exception {
        return (String) read("getSubscriberId", slot);
    }

    public String getSimSerialNumber(int slot) throws Exception {
        return (String) read("getSimSerialNumber", slot);
    }

    public CellLocation getCellLocation(int slot) throws Exception {
        return (CellLocation) read("getCellLocation", slot);
    }
}
