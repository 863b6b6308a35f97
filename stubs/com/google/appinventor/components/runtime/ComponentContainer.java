// Stand-in for App Inventor's component library (see README, "Stand-ins"): what holds visible
// components: the form, or an arrangement on it.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
