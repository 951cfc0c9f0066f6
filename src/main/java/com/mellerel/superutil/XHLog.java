/*
 * Static wrapper that passes info messages unchanged to Android's Log.i.
 */
package com.mellerel.superutil;

import android.util.Log;

public class XHLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
