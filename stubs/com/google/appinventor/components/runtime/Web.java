// Stand-in for App Inventor's component library (see README, "Stand-ins"): the non-visible web
// client component, here with the GotFile event that it raises when a download is saved.
package com.google.appinventor.components.runtime;

public class Web implements Component {
    private final Form form;

    public Web(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void GotFile(String url, int responseCode, String responseType, String fileName) {
        EventDispatcher.dispatchEvent(this, "GotFile", url, responseCode, responseType, fileName);
    }
}
