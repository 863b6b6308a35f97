// Stand-in for App Inventor's component library (see README, "Stand-ins"): the activity that
// every screen is; the generated code tells it whether the app runs in classic mode.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
    private static boolean classicMode;

    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }
}
