// Stand-in for vivo's ad SDK: its log, written to android.util.Log while it is on.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    public static boolean enabled;

    public static void setEnableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }
}
