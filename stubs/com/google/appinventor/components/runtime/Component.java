// Stand-in for App Inventor's component library (see README, "Stand-ins"): a component; its
// events go to its dispatch delegate, the form it lives on.
package com.google.appinventor.components.runtime;

public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
