// Stand-in for App Inventor's component library (see README, "Stand-ins"): the companion's link
// to the blocks editor. Here there is no editor: errors go to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static final String TAG = "RetValManager";

    public static void sendError(String error) {
        Log.e(TAG, String.valueOf(error));
    }
}
