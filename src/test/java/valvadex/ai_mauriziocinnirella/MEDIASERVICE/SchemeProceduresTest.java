/*
 * Calls the ModuleMethod fields of both forms directly, as the Scheme runtime would.
 * checkEnvironment drives the environment procedures of either form with a neutral symbol.
 * checkMatch calls the frames' match1 and match4 to see which argument types they accept and where
 * they leave them in a CallContext. The last tests cover send-error logging and symbolAppend, and
 * both forms are built new for each test with the REPL flag off.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.util.Log;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The forms' methods as the Scheme runtime calls them, through Screen1Frame and InfoFrame. */
@RunWith(RobolectricTestRunner.class)
public class SchemeProceduresTest {
    private Screen1 screen;
    private INFO info;

    @Before
    public void start() {
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        info = Robolectric.buildActivity(INFO.class).setup().get();
    }

    @Test
    public void environmentProcedures() throws Throwable {
        checkEnvironment(screen.add$Mnto$Mnform$Mnenvironment, screen.lookup$Mnin$Mnform$Mnenvironment,
                screen.is$Mnbound$Mnin$Mnform$Mnenvironment, screen.lookup$Mnhandler, screen.get$Mnsimple$Mnname);
        checkEnvironment(info.add$Mnto$Mnform$Mnenvironment, info.lookup$Mnin$Mnform$Mnenvironment,
                info.is$Mnbound$Mnin$Mnform$Mnenvironment, info.lookup$Mnhandler, info.get$Mnsimple$Mnname);
        // A handler is found by component name and event name joined with '$'. That is the same
        // key bind in ErrorReportingTest stores under.
        assertSame(screen.VisualizzatoreWeb1$BeforePageLoad,
                screen.lookup$Mnhandler.apply2("VisualizzatoreWeb1", "BeforePageLoad"));
        // get-simple-name gives the component's Java class simple name.
        assertEquals("WebViewer", screen.get$Mnsimple$Mnname.apply1(screen.VisualizzatoreWeb1));
        assertEquals("TextBox", info.get$Mnsimple$Mnname.apply1(info.CasellaDiTesto2));
        // The arguments are the component, its name in the form, the event name and the argument
        // array, in that order. TRUE comes back because a BeforePageLoad handler is bound for this
        // viewer.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.VisualizzatoreWeb1, "VisualizzatoreWeb1",
                "BeforePageLoad", new Object[] {"https://www.shop.example/"}));
    }

    /**
     * The same checks run against each form's procedures, so both frames must agree on bound,
     * unbound and defaulted lookups.
     */
    private static void checkEnvironment(ModuleMethod add, ModuleMethod lookup, ModuleMethod isBound,
            ModuleMethod lookupHandler, ModuleMethod simpleName) throws Throwable {
        SimpleSymbol name = misc.string$To$Symbol("Answer");
        SimpleSymbol unbound = misc.string$To$Symbol("Nothing");
        Object value = new Object();
        add.apply2(name, value);
        assertSame(value, lookup.apply1(name));
        assertSame(value, lookup.apply2(name, "default"));
        assertEquals(Boolean.TRUE, isBound.apply1(name));
        // An unbound name gives FALSE from both is-bound and one-argument lookup. Only the
        // two-argument lookup returns the given default.
        assertEquals(Boolean.FALSE, isBound.apply1(unbound));
        assertEquals(Boolean.FALSE, lookup.apply1(unbound));
        assertEquals("default", lookup.apply2(unbound, "default"));
        Object handler = new Object();
        // Binding Answer$Click is all lookup-handler needs; no component named Answer has to
        // exist.
        add.apply2(misc.string$To$Symbol("Answer$Click"), handler);
        assertSame(handler, lookupHandler.apply2("Answer", "Click"));
        // Any object is accepted, and a plain Object gives "Object".
        assertEquals("Object", simpleName.apply1(handler));
    }

    @Test
    public void framesMatchTheArgumentsTheirMethodsTake() {
        checkMatch(screen.onCreate, screen.process$Mnexception, screen.dispatchEvent, screen.dispatchGenericEvent,
                screen.VisualizzatoreWeb1);
        checkMatch(info.onCreate, info.process$Mnexception, info.dispatchEvent, info.dispatchGenericEvent,
                info.CasellaDiTesto1);
    }

    private static void checkMatch(ModuleMethod onCreate, ModuleMethod processException, ModuleMethod dispatchEvent,
            ModuleMethod dispatchGenericEvent, Object component) {
        // A new CallContext keeps the values stored by these match calls apart from the thread's
        // shared context.
        CallContext ctx = new CallContext();
        Object[] args = {"https://www.shop.example/"};
        // Zero means the frame accepted the arguments. null is accepted for onCreate's Bundle as
        // well as a real Bundle.
        assertEquals(0, onCreate.module.match1(onCreate, new Bundle(), ctx));
        assertEquals(0, onCreate.module.match1(onCreate, null, ctx));
        assertEquals(0, processException.module.match1(processException, new RuntimeException("failed"), ctx));
        assertEquals(0, dispatchEvent.module.match4(dispatchEvent, component, "Name", "Event", args, ctx));
        // On success the arguments are stored in the context's value fields for the call that
        // follows, so the array lands unchanged in value4.
        assertSame(args, ctx.value4);
        assertEquals(0, dispatchGenericEvent.module.match4(dispatchGenericEvent, component, "Event", Boolean.FALSE, args, ctx));
        assertSame(Boolean.FALSE, ctx.value3);
        // A rejection is one base value plus the 1-based position of the bad argument. The first
        // argument gives -786431, the second -786430 and the fourth -786428.
        assertEquals(-786431, onCreate.module.match1(onCreate, "state", ctx));
        assertEquals(-786431, dispatchEvent.module.match4(dispatchEvent, "Name", "Name", "Event", args, ctx));
        assertEquals(-786428, dispatchEvent.module.match4(dispatchEvent, component, "Name", "Event", "args", ctx));
        // The second argument must be the event name, so an array there is rejected even though
        // the rest are valid.
        assertEquals(-786430, dispatchGenericEvent.module.match4(dispatchGenericEvent, component, args, true, args, ctx));
    }

    @Test
    public void sendErrorGoesToTheLog() throws Throwable {
        screen.send$Mnerror.apply1("Screen1 failed");
        // Any object is accepted, and its text is what gets logged, so the StringBuilder appears
        // as "INFO failed".
        info.send$Mnerror.apply1(new StringBuilder("INFO failed"));
        List<String> logged = new ArrayList<>();
        // Both forms log under RetValManager's tag at ERROR level, in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(RetValManager.TAG)) {
            assertEquals(Log.ERROR, item.type);
            logged.add(item.msg);
        }
        assertEquals(List.of("Screen1 failed", "INFO failed"), logged);
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // string->symbol gives the same symbol object for the same name, so assertSame can compare
        // the joined result by identity.
        SimpleSymbol any = misc.string$To$Symbol("any$");
        SimpleSymbol web = misc.string$To$Symbol("Web");
        assertSame(misc.string$To$Symbol("any$Web"), Screen1.symbolAppend(new Object[] {any, web}));
        // Names are joined left to right and repeats are allowed: Web + any$ + Web gives
        // Webany$Web.
        assertSame(misc.string$To$Symbol("Webany$Web"), INFO.symbolAppend(new Object[] {web, any, web}));
        assertSame(misc.string$To$Symbol(""), Screen1.symbolAppend(new Object[0]));
        // Both forms reject a plain String among the arguments with WrongType naming
        // symbol->string, so callers must pass symbols.
        for (int screenNumber = 0; screenNumber < 2; screenNumber++) {
            try {
                Object[] args = {any, "Web"};
                Object joined = screenNumber == 0 ? Screen1.symbolAppend(args) : INFO.symbolAppend(args);
                fail("joined a string: " + joined);
            } catch (WrongType e) {
                assertTrue(e.getMessage(), e.getMessage().contains("'symbol->string'"));
            }
        }
    }
}
