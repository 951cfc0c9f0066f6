// Stand-in for the channel's SDK.
package com.ylmix.layout.main;

import android.content.Context;

public class MixSDK {
    private static Context context;

    public static Context getContext() { return context; }
    public static void setContext(Context context) { MixSDK.context = context; }
}
