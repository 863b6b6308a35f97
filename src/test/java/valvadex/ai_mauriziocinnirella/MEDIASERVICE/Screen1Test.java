/*
 * Builds Screen1 as Android starts it, checks its designed state, and then raises the events its
 * blocks handle through the real components and the static EventDispatcher. Properties are read
 * back from the Android views behind each component. Events come from the viewer's WebViewClient
 * or from the Web component. The runtime's current-form field is cleared beforehand, so a non-null
 * value afterwards shows that a form handler ran. formDispatchChecks covers events that must not
 * reach a handler or must end quietly.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.youngandroid.runtime;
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

/** Screen1 started as Android starts it, and the events its blocks handle. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private Screen1 screen;

    @Before
    public void start() {
        // ReplModeTest turns this static flag on. It is cleared before building so setup builds
        // this form itself.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    @Test
    public void opensWithItsPropertiesAndComponents() {
        assertSame(screen, Screen1.Screen1);
        assertEquals("MEDIASERVICE", screen.getTitle().toString());
        assertFalse(screen.getActionBar().isShowing());
        // Full screen shows up as a window flag, checked by masking it out of the window's flags.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());

        WebView web = (WebView) screen.VisualizzatoreWeb1.getView();
        LinearLayout content = (LinearLayout) web.getParent();
        // The column of components sits inside a ScrollView, whose parent is the root that carries
        // the blue background.
        assertTrue(content.getParent() instanceof ScrollView);
        View root = (View) content.getParent().getParent();
        assertEquals(0xFF0000FF, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(Gravity.CENTER_HORIZONTAL, content.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // The designer's fill-parent code -2 becomes MATCH_PARENT, as AndroidViewComponent's size
        // mapping does.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
        // The viewer's home URL is requested during setup, and the shadow records it as the last
        // one loaded.
        assertEquals("https://www.shop.example/", shadowOf(web).getLastLoadedUrl());

        ImageView image = (ImageView) screen.Immagine1.getView();
        assertEquals(View.GONE, image.getVisibility());
        // The layout size of 200 x 150 comes from Width and Height. The picture's own 40-px width
        // shows that the image file was loaded.
        assertEquals(200, image.getLayoutParams().width);
        assertEquals(150, image.getLayoutParams().height);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, screen.VerticalScrollArrangement1.getView().getVisibility());

        List<String> texts = new ArrayList<>();
        for (TextBox box : Arrays.asList(screen.CasellaDiTesto1, screen.CasellaDiTesto2, screen.CasellaDiTesto3,
                screen.CasellaDiTesto4)) {
            EditText edit = (EditText) box.getView();
            assertEquals(View.GONE, edit.getVisibility());
            assertEquals(Typeface.BOLD, edit.getTypeface().getStyle());
            assertEquals(Gravity.CENTER_HORIZONTAL, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            // 0xFFFFFFFF is opaque white text.
            assertEquals(0xFFFFFFFF, edit.getCurrentTextColor());
            texts.add(edit.getText() + "|" + edit.getHint());
        }
        // The fourth box has no text and no hint, so it joins as "|null".
        assertEquals(Arrays.asList("http://www.shop.example|Suggerimento per CasellaDiTesto1",
                " tel.sms/whatsapp  + 39 0000000000|Suggerimento per CasellaDiTesto2",
                "email- info@shop.example|Suggerimento per CasellaDiTesto3", "|null"), texts);
        // Web is not a visible component, so only its existence is checked.
        assertNotNull(screen.Web1);
    }

    @Test
    public void pageStartingToLoadReachesBeforePageLoadHandler() {
        WebView web = (WebView) screen.VisualizzatoreWeb1.getView();
        // Cleared so the assertion below proves the handler ran, rather than showing a value left
        // over from setup.
        runtime.$Stthis$Mnform$St = null;
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.shop.example/page", null);
        // The handler's first step makes this form the current one.
        assertSame(screen, runtime.$Stthis$Mnform$St);
        // Dispatching directly returns true because a BeforePageLoad handler is bound for this
        // viewer.
        assertTrue(EventDispatcher.dispatchEvent(screen.VisualizzatoreWeb1, "BeforePageLoad", "https://x.example/"));
        // FollowLinks is off: a tapped link is not followed.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        // The home URL is still the last one loaded, so the tapped link was never requested.
        assertEquals("https://www.shop.example/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void gotFileReachesTheGenericWebHandler() {
        runtime.$Stthis$Mnform$St = null;
        // The generic any$Web$GotFile handler is expected to run and set the current form, without
        // raising any error dialog.
        screen.Web1.GotFile("https://www.shop.example/file.pdf", 200, "application/pdf", "/sdcard/file.pdf");
        assertSame(screen, runtime.$Stthis$Mnform$St);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void formDispatchChecks() throws Throwable {
        // Another viewer raising the event is not the one bound under VisualizzatoreWeb1.
        WebViewer other = new WebViewer(screen);
        WebView otherView = (WebView) other.getView();
        // This second viewer belongs to the same form, but no handler is bound for it. The current
        // form therefore stays null and dispatchEvent returns false.
        runtime.$Stthis$Mnform$St = null;
        shadowOf(otherView).getWebViewClient().onPageStarted(otherView, "https://other.example/", null);
        assertNull(runtime.$Stthis$Mnform$St);
        assertFalse(EventDispatcher.dispatchEvent(other, "BeforePageLoad", "https://other.example/"));

        // A registration for a name that is not bound is dropped on the first event.
        List<Object> ghostCalls = new ArrayList<>();
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "BeforePageLoad");
        other.BeforePageLoad("https://first.example/");
        // These bindings come after the first event. The component and its handler are in place
        // now, yet the second event is still not delivered.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Ghost"), other);
        ErrorReportingTest.bind(screen, "Ghost$BeforePageLoad", args -> ghostCalls.addAll(Arrays.asList(args)));
        other.BeforePageLoad("https://second.example/");
        assertEquals(0, ghostCalls.size());

        // StopBlocksExecution in a generic handler ends that handler quietly.
        List<Object> gotFileCalls = new ArrayList<>();
        // The handler records its arguments before stopping, which proves it ran.
        ErrorReportingTest.bind(screen, "any$Web$GotFile", args -> {
            gotFileCalls.addAll(Arrays.asList(args));
            throw new StopBlocksExecution();
        });
        screen.Web1.GotFile("https://www.shop.example/a", 404, "text/html", "/a");
        // Generic handlers receive the component and TRUE ahead of the four GotFile arguments, in
        // that order.
        assertEquals(Arrays.asList(screen.Web1, Boolean.TRUE, "https://www.shop.example/a", 404, "text/html", "/a"),
                gotFileCalls);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
