/*
 * Checks how Screen1 reports failures raised in block handlers and during setup. Each test puts a
 * throwing handler into the form environment with bind, then fires the event through the real
 * component: the viewer's WebViewClient, the Web component's GotFile, or EventDispatcher. Setter
 * and runtime errors are expected as alert dialogs. Permission failures are expected as a toast,
 * or as a PermissionDenied event when the form handles that. A failure in run() is expected as an
 * alert while the form still registers itself, and a new Screen1 is built for every test.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Failures in blocks and missing permissions, reported to the user. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTest {
    /**
     * Rebuilt by start() for every test, so handlers bound into its environment last only for that
     * test.
     */
    private Screen1 screen;

    /** A Screen1 whose run() fails after binding its GotFile handler. */
    public static class FailingScreen1 extends Screen1 {
        @Override
        public void addToFormDoAfterCreation(Object thunk) {
            // Throwing here stops run() partway. The test expects the form and its GotFile handler
            // to be bound already, and the viewer field to stay unset.
            throw new YailRuntimeError("setup broke", "Setup Error");
        }
    }

    @Before
    public void start() {
        // This flag is static runtime state that ReplModeTest turns on. It is cleared before
        // building, so setup builds this form itself and not into some other current form.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    @Test
    public void failingHandlerShowsAlertWhoseButtonEndsTheScreen() throws Throwable {
        // Coercing the text "wide" to a number for Immagine1's Width fails, so the alert is
        // expected to carry that value in its message.
        bind(screen, "VisualizzatoreWeb1$BeforePageLoad", args -> runtime.setAndCoerceProperty$Ex(
                misc.string$To$Symbol("Immagine1"), misc.string$To$Symbol("Width"), "wide", misc.string$To$Symbol("number")));
        startPage();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Property Setter Error", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("wide"));

        // This binding under the same name is expected to replace the setter handler, because the
        // second page start must give a Runtime Error.
        bind(screen, "VisualizzatoreWeb1$BeforePageLoad", args -> {
            throw new IllegalStateException("page refused");
        });
        startPage();
        alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("page refused", shadowOf(alert).getMessage().toString());
        // A runtime error offers End Application. The main looper is idled after the click so any
        // work the click queued runs before isFinishing is read.
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertFalse(screen.isFinishing());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failureInRunIsShownAndSetupGoesOn() {
        // Alert shadows are shared across the run. Resetting them means getLatestAlertDialog can
        // only return the dialog raised while FailingScreen1 starts.
        ShadowAlertDialog.reset();
        FailingScreen1 failing = Robolectric.buildActivity(FailingScreen1.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Setup Error", shadowOf(alert).getTitle().toString());
        assertEquals("setup broke", shadowOf(alert).getMessage().toString());
        // setup() must still return a usable form despite the failure: the static field and the
        // environment point at it, and the handler bound before the throw can be found.
        assertSame(failing, Screen1.Screen1);
        assertSame(failing, failing.lookupInFormEnvironment(misc.string$To$Symbol("Screen1")));
        assertSame(failing.any$Web$GotFile, failing.lookupInFormEnvironment(misc.string$To$Symbol("any$Web$GotFile")));
        assertNull(failing.VisualizzatoreWeb1);
    }

    @Test
    public void permissionFailuresGoToPermissionDenied() throws Throwable {
        // With no PermissionDenied handler, a PermissionException from a specific handler becomes
        // a toast that names both the permission and the event.
        bind(screen, "VisualizzatoreWeb1$BeforePageLoad", args -> {
            throw new PermissionException("android.permission.CAMERA");
        });
        startPage();
        assertEquals("Permission android.permission.CAMERA was denied to BeforePageLoad",
                ShadowToast.getTextOfLatestToast());

        // From a generic handler, and with the form's PermissionDenied event handled.
        List<Object> denied = new ArrayList<>();
        // Once PermissionDenied is registered for delegation and bound, the outcome changes. The
        // handler receives the failing component, the event name and the permission, and no toast
        // appears.
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
        bind(screen, "Screen1$PermissionDenied", args -> denied.addAll(Arrays.asList(args)));
        bind(screen, "any$Web$GotFile", args -> {
            throw new PermissionException("android.permission.WRITE_EXTERNAL_STORAGE");
        });
        // Cleared so the null check below sees only toasts raised by this GotFile call.
        ShadowToast.reset();
        screen.Web1.GotFile("https://www.shop.example/a", 200, "text/plain", "/a");
        assertEquals(Arrays.asList(screen.Web1, "GotFile", "android.permission.WRITE_EXTERNAL_STORAGE"), denied);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionFailureInFormsOwnPermissionNeededIsShownAsError() throws Throwable {
        // A PermissionException from the form's own PermissionNeeded handler is expected as a
        // Runtime Error alert with a "Permission needed:" message, not as a PermissionDenied
        // event.
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
        bind(screen, "Screen1$PermissionNeeded", args -> {
            throw new PermissionException("android.permission.RECORD_AUDIO");
        });
        ShadowAlertDialog.reset();
        EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("Permission needed: android.permission.RECORD_AUDIO", shadowOf(alert).getMessage().toString());
    }

    /**
     * Lets a lambda serve as a block body. Any Throwable it raises passes straight out of applyN
     * to the dispatching code, which does the reporting.
     */
    interface Handler {
        Object run(Object[] args) throws Throwable;
    }

    /** Binds a handler the way the runtime does: add-to-form-environment under its full event name. */
    static void bind(Screen1 form, String fullEventName, Handler handler) throws Throwable {
        SimpleSymbol name = misc.string$To$Symbol(fullEventName);
        // Only applyN is overridden, so the handler sees whatever arguments the dispatcher passes
        // as one array, in order.
        form.add$Mnto$Mnform$Mnenvironment.apply2(name, new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                return handler.run(args);
            }
        });
    }

    private void startPage() {
        // Calls the client the viewer installed directly, as WebView does when a page starts
        // loading, so BeforePageLoad fires without a real load.
        WebView web = (WebView) screen.VisualizzatoreWeb1.getView();
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.shop.example/next", null);
    }
}
