/*
 * Checks that run() of Screen1 or INFO, called on a new instance with the REPL flag on and an
 * already running form as current, builds its components into that running form. goLive sets the
 * two static runtime fields and points the thread's CallContext consumer at written, so each value
 * run() yields lands in that list. The After step resets the flag and the consumer because both
 * outlive the test. The tests then look up the new components by symbol in the running form's
 * environment, compare them with the designed properties and check that events still reach the
 * running form.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.youngandroid.runtime;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The companion's part: a running form is current, the flag is set, run() builds the screen at once. */
@RunWith(RobolectricTestRunner.class)
public class ReplModeTest {
    /**
     * Filled by the CallContext consumer during run(). JUnit makes a new test instance per test,
     * so each test starts with an empty list.
     */
    private final List<Object> written = new ArrayList<>();

    @Before
    public void flagOff() {
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }

    @After
    public void flagOffAgain() {
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        // Puts back a consumer that drops values, so later Scheme calls on this thread do not
        // append to a list from a finished test.
        CallContext.getInstance().consumer = VoidConsumer.instance;
    }

    /** Makes the running form current and sets the flag; results go to written. */
    private CallContext goLive(Object runningForm) {
        // Both fields must be set before run(). The test expects run() to read the current form as
        // the place to build, and the flag as the signal to build at once.
        runtime.$Stthis$Mnform$St = runningForm;
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        CallContext ctx = CallContext.getInstance();
        ctx.consumer = written::add;
        return ctx;
    }

    @Test
    public void screen1IsBuiltLiveInTheCurrentForm() throws Throwable {
        Screen1 running = Robolectric.buildActivity(Screen1.class).setup().get();
        running.setTitle("before");
        // The new Screen1 is never started. Only the running form is expected to receive the built
        // components and the title.
        new Screen1().run(goLive(running));

        assertEquals("MEDIASERVICE", running.getTitle().toString());
        WebViewer viewer = (WebViewer) running.lookupInFormEnvironment(misc.string$To$Symbol("VisualizzatoreWeb1"));
        // A new viewer is bound under the name while the running form's field keeps the old one.
        // Both share one parent view, so the new viewer went into the same column.
        assertNotSame(running.VisualizzatoreWeb1, viewer);
        WebView web = (WebView) viewer.getView();
        assertSame(((View) running.VisualizzatoreWeb1.getView()).getParent(), web.getParent());
        assertEquals("https://www.shop.example/", shadowOf(web).getLastLoadedUrl());
        TextBox box = (TextBox) running.lookupInFormEnvironment(misc.string$To$Symbol("CasellaDiTesto3"));
        assertEquals("email- info@shop.example", ((EditText) box.getView()).getText().toString());
        assertEquals(View.GONE, box.getView().getVisibility());
        // One value is written per yielded result: eight in all, starting with the new viewer and
        // ending with a Web component.
        assertEquals(8, written.size());
        assertSame(viewer, written.get(0));
        assertTrue(written.get(7) instanceof Web);

        // Clearing the current form shows that a page start in the live viewer sets it back to the
        // running form, which is what the bound BeforePageLoad handler does first.
        runtime.$Stthis$Mnform$St = null;
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.shop.example/live", null);
        assertSame(running, runtime.$Stthis$Mnform$St);
        assertTrue(EventDispatcher.dispatchEvent(viewer, "BeforePageLoad", "https://www.shop.example/live"));
    }

    @Test
    public void infoIsBuiltLiveInTheCurrentForm() throws Throwable {
        INFO running = Robolectric.buildActivity(INFO.class).setup().get();
        running.setTitle("before");
        new INFO().run(goLive(running));

        assertEquals("INFO", running.getTitle().toString());
        Image image = (Image) running.lookupInFormEnvironment(misc.string$To$Symbol("Immagine1"));
        assertNotSame(running.Immagine1, image);
        assertEquals(150, image.getView().getLayoutParams().width);
        assertTrue(((android.widget.ImageView) image.getView()).getDrawable() instanceof BitmapDrawable);
        TextBox box = (TextBox) running.lookupInFormEnvironment(misc.string$To$Symbol("CasellaDiTesto1"));
        assertEquals("email- contact@mail.example", ((EditText) box.getView()).getText().toString());
        // For INFO, exactly the image and the three text boxes are yielded, in that order.
        assertEquals(List.of(image, running.lookupInFormEnvironment(misc.string$To$Symbol("CasellaDiTesto1")),
                running.lookupInFormEnvironment(misc.string$To$Symbol("CasellaDiTesto2")),
                running.lookupInFormEnvironment(misc.string$To$Symbol("CasellaDiTesto3"))), written);
    }
}
