/*
 * Builds one App Inventor screen on the Kawa Scheme runtime. run(CallContext) declares the screen
 * properties, the components and two event handlers. In the REPL it applies them at once.
 * Otherwise it queues them in four LList fields that $define drains in a fixed order: register
 * events, force the screen-property thunks, create components into fields and the form
 * environment, bind global variables, run the component property thunks, then initialize each
 * component. Events come back through dispatchEvent and dispatchGenericEvent, which find handlers
 * by symbol in the form environment and send failures to processException. Screen1Frame maps
 * selector numbers back onto these members.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.throw_name;

public class Screen1 extends Form implements Runnable {
    /**
     * Each final ModuleMethod field exposes one member as a Kawa procedure. The constructor gives
     * each one a selector number, and Screen1Frame switches on that number to call the matching
     * method on this form, so a selector changed here must change there too.
     */
    public final ModuleMethod $define;
    /**
     * Pending components, each a four-element list: container symbol, class-name string, component
     * symbol, and init thunk or FALSE. The list is built by prepending, so $define reverses it to
     * get declaration order.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pending event registrations as (component . event) pairs, newest first; $define registers
     * each one with EventDispatcher.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Thunks (here Promises) to force after events are registered but before any component exists.
     * $define reverses the list so they run in the order they were queued.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to components, handlers and the form itself. It is created in run, and
     * lookupInFormEnvironment returns its default while it is still null.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public final ModuleMethod get$Mnsimple$Mnname;
    /**
     * Separate environment for global variables. It is named after the form with a -global-vars
     * suffix and filled in $define from global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Pending globals as (symbol value-thunk) lists; $define calls each thunk and binds the
     * result.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    public final ModuleMethod onCreate;
    /**
     * Component fields stay null until $define creates each component and stores it with SlotSet
     * under its symbol's name. A field must therefore be renamed together with its symbol.
     */
    public TextBox CasellaDiTesto1;
    public TextBox CasellaDiTesto2;
    public TextBox CasellaDiTesto3;
    public TextBox CasellaDiTesto4;
    public Image Immagine1;
    public VerticalScrollArrangement VerticalScrollArrangement1;
    public WebViewer VisualizzatoreWeb1;
    public Web Web1;
    /**
     * Static handle to the live form. run clears it, and $define sets it to this once run has
     * finished.
     */
    public static Screen1 Screen1;
    public Boolean $Stdebug$Mnform$St;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod any$Web$GotFile;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod VisualizzatoreWeb1$BeforePageLoad;

    /**
     * Shared thunk procedures, reassigned by every constructor call. Each component has two: the
     * plain one goes to addComponentWithinRepl in the REPL, and the ...Component one is queued
     * with addToComponents. Both set the same properties.
     */
    static ModuleMethod nullValueThunkMethod = null;
    static ModuleMethod screenPropertiesThunkMethod = null;
    static ModuleMethod visualizzatoreWebThunkMethod = null;
    static ModuleMethod visualizzatoreWebThunkComponentMethod = null;
    static ModuleMethod immagine1ThunkMethod = null;
    static ModuleMethod immagine1ThunkComponentMethod = null;
    static ModuleMethod vsaThunkMethod = null;
    static ModuleMethod vsaThunkComponentMethod = null;
    static ModuleMethod casella3ThunkMethod = null;
    static ModuleMethod casella3ThunkComponentMethod = null;
    static ModuleMethod casella2ThunkMethod = null;
    static ModuleMethod casella2ThunkComponentMethod = null;
    static ModuleMethod casella1ThunkMethod = null;
    static ModuleMethod casella1ThunkComponentMethod = null;
    static ModuleMethod casella4ThunkMethod = null;
    static ModuleMethod casella4ThunkComponentMethod = null;

    /**
     * Symbols naming the screen, components, properties, property types and runtime procedures.
     * Component and handler names must match the fields and bindings exactly, or the by-name
     * lookups in $define and the dispatch methods miss.
     */
    static final SimpleSymbol SYM_SCREEN1;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_NULL_VALUE;
    static final SimpleSymbol SYM_ANY_WEB_GOT_FILE;
    static final SimpleSymbol SYM_ABOUT_SCREEN;
    static final SimpleSymbol SYM_TEXT_TYPE;
    static final SimpleSymbol SYM_ACTION_BAR;
    static final SimpleSymbol SYM_BOOLEAN_TYPE;
    static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
    static final IntNum INT_3;
    static final SimpleSymbol SYM_NUMBER_TYPE;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_BACKGROUND_COLOR;
    static final IntNum BACKGROUND_COLOR_BLUE;
    static final SimpleSymbol SYM_ICON;
    static final SimpleSymbol SYM_OPEN_SCREEN_ANIMATION;
    static final SimpleSymbol SYM_SCREEN_ORIENTATION;
    static final SimpleSymbol SYM_SCROLLABLE;
    static final SimpleSymbol SYM_SHOW_LISTS_AS_JSON;
    static final SimpleSymbol SYM_SHOW_STATUS_BAR;
    static final SimpleSymbol SYM_SIZING;
    static final SimpleSymbol SYM_THEME;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_TITLE_VISIBLE;
    static final SimpleSymbol SYM_VERSION_CODE;
    static final SimpleSymbol SYM_VERSION_NAME;
    /**
     * Each component type appears twice as the same fully qualified class name, one copy for the
     * REPL path and one for the queued path. $define passes the queued one to Invoke.make to build
     * the component.
     */
    static final FString WEBVIEWER_REPL;
    static final SimpleSymbol SYM_VISUALIZZATORE_WEB1;
    static final SimpleSymbol SYM_FOLLOW_LINKS;
    static final SimpleSymbol SYM_HEIGHT;
    static final IntNum INT_MINUS_2;
    static final SimpleSymbol SYM_HOME_URL;
    static final SimpleSymbol SYM_WIDTH;
    static final FString WEBVIEWER_COMPONENT;
    static final SimpleSymbol SYM_VISUALIZZATORE_BEFORE_PAGE_LOAD;
    static final SimpleSymbol SYM_BEFORE_PAGE_LOAD;
    static final FString IMAGE_REPL;
    static final SimpleSymbol SYM_IMMAGINE1;
    static final IntNum INT_150;
    static final SimpleSymbol SYM_PICTURE;
    static final SimpleSymbol SYM_VISIBLE;
    static final IntNum INT_200;
    static final FString IMAGE_COMPONENT;
    static final FString VERTICAL_SCROLL_REPL;
    static final SimpleSymbol SYM_VERTICAL_SCROLL1;
    static final FString VERTICAL_SCROLL_COMPONENT;
    static final FString TEXTBOX_CASELLA3_REPL;
    static final SimpleSymbol SYM_CASELLA_DI_TESTO3;
    static final IntNum BG_COLOR_CASELLA3;
    static final SimpleSymbol SYM_FONT_BOLD;
    static final SimpleSymbol SYM_HINT;
    static final SimpleSymbol SYM_TEXT;
    static final SimpleSymbol SYM_TEXT_ALIGNMENT;
    static final IntNum INT_1;
    static final SimpleSymbol SYM_TEXT_COLOR;
    static final IntNum TEXT_COLOR_CASELLA3;
    static final FString TEXTBOX_CASELLA3_COMPONENT;
    static final FString TEXTBOX_CASELLA2_REPL;
    static final SimpleSymbol SYM_CASELLA_DI_TESTO2;
    static final IntNum BG_COLOR_CASELLA2;
    static final IntNum TEXT_COLOR_CASELLA2;
    static final FString TEXTBOX_CASELLA2_COMPONENT;
    static final FString TEXTBOX_CASELLA1_REPL;
    static final SimpleSymbol SYM_CASELLA_DI_TESTO1;
    static final IntNum BG_COLOR_CASELLA1;
    static final IntNum TEXT_COLOR_CASELLA1;
    static final FString TEXTBOX_CASELLA1_COMPONENT;
    static final FString TEXTBOX_CASELLA4_REPL;
    static final SimpleSymbol SYM_CASELLA_DI_TESTO4;
    static final IntNum BG_COLOR_CASELLA4;
    static final IntNum TEXT_COLOR_CASELLA4;
    static final FString TEXTBOX_CASELLA4_COMPONENT;
    static final FString WEB_REPL;
    static final SimpleSymbol SYM_WEB1;
    static final FString WEB_COMPONENT;
    static final SimpleSymbol SYM_GET_SIMPLE_NAME;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol SYM_LOOKUP_HANDLER;

    static {
        try {
            // readResolve returns the canonical symbol for each name, so symbols made here are the
            // same objects as those interned elsewhere under that name.
            SYM_SCREEN1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_ANY_WEB_GOT_FILE = (SimpleSymbol) new SimpleSymbol("any$Web$GotFile").readResolve();
            SYM_ABOUT_SCREEN = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
            SYM_TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            SYM_BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            INT_3 = IntNum.make(3);
            SYM_NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            BACKGROUND_COLOR_BLUE = IntNum.make(new int[]{-16776961, 0});
            SYM_ICON = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
            SYM_OPEN_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            SYM_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            SYM_SCROLLABLE = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
            SYM_SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            SYM_SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            SYM_THEME = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            SYM_VERSION_CODE = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
            SYM_VERSION_NAME = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
            WEBVIEWER_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_VISUALIZZATORE_WEB1 = (SimpleSymbol) new SimpleSymbol("VisualizzatoreWeb1").readResolve();
            SYM_FOLLOW_LINKS = (SimpleSymbol) new SimpleSymbol("FollowLinks").readResolve();
            SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            INT_MINUS_2 = IntNum.make(-2);
            SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            WEBVIEWER_COMPONENT = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_VISUALIZZATORE_BEFORE_PAGE_LOAD = (SimpleSymbol) new SimpleSymbol(
                    "VisualizzatoreWeb1$BeforePageLoad").readResolve();
            SYM_BEFORE_PAGE_LOAD = (SimpleSymbol) new SimpleSymbol("BeforePageLoad").readResolve();
            IMAGE_REPL = new FString("com.google.appinventor.components.runtime.Image");
            SYM_IMMAGINE1 = (SimpleSymbol) new SimpleSymbol("Immagine1").readResolve();
            INT_150 = IntNum.make(150);
            SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            INT_200 = IntNum.make(200);
            IMAGE_COMPONENT = new FString("com.google.appinventor.components.runtime.Image");
            VERTICAL_SCROLL_REPL = new FString(
                    "com.google.appinventor.components.runtime.VerticalScrollArrangement");
            SYM_VERTICAL_SCROLL1 = (SimpleSymbol) new SimpleSymbol("VerticalScrollArrangement1")
                    .readResolve();
            VERTICAL_SCROLL_COMPONENT = new FString(
                    "com.google.appinventor.components.runtime.VerticalScrollArrangement");
            TEXTBOX_CASELLA3_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
            SYM_CASELLA_DI_TESTO3 = (SimpleSymbol) new SimpleSymbol("CasellaDiTesto3").readResolve();
            // All four text boxes get the same background value and, further down, the same
            // text-colour value, each kept in its own constant.
            BG_COLOR_CASELLA3 = IntNum.make(16777215);
            SYM_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            SYM_HINT = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            SYM_TEXT_ALIGNMENT = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            INT_1 = IntNum.make(1);
            SYM_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            TEXT_COLOR_CASELLA3 = IntNum.make(new int[]{-1, 0});
            TEXTBOX_CASELLA3_COMPONENT = new FString("com.google.appinventor.components.runtime.TextBox");
            TEXTBOX_CASELLA2_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
            SYM_CASELLA_DI_TESTO2 = (SimpleSymbol) new SimpleSymbol("CasellaDiTesto2").readResolve();
            BG_COLOR_CASELLA2 = IntNum.make(16777215);
            TEXT_COLOR_CASELLA2 = IntNum.make(new int[]{-1, 0});
            TEXTBOX_CASELLA2_COMPONENT = new FString("com.google.appinventor.components.runtime.TextBox");
            TEXTBOX_CASELLA1_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
            SYM_CASELLA_DI_TESTO1 = (SimpleSymbol) new SimpleSymbol("CasellaDiTesto1").readResolve();
            BG_COLOR_CASELLA1 = IntNum.make(16777215);
            TEXT_COLOR_CASELLA1 = IntNum.make(new int[]{-1, 0});
            TEXTBOX_CASELLA1_COMPONENT = new FString("com.google.appinventor.components.runtime.TextBox");
            TEXTBOX_CASELLA4_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
            SYM_CASELLA_DI_TESTO4 = (SimpleSymbol) new SimpleSymbol("CasellaDiTesto4").readResolve();
            BG_COLOR_CASELLA4 = IntNum.make(16777215);
            TEXT_COLOR_CASELLA4 = IntNum.make(new int[]{-1, 0});
            TEXTBOX_CASELLA4_COMPONENT = new FString("com.google.appinventor.components.runtime.TextBox");
            WEB_REPL = new FString("com.google.appinventor.components.runtime.Web");
            SYM_WEB1 = (SimpleSymbol) new SimpleSymbol("Web1").readResolve();
            WEB_COMPONENT = new FString("com.google.appinventor.components.runtime.Web");
            SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment")
                    .readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "lookup-in-form-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "is-bound-in-form-environment").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "add-to-global-var-environment").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol(
                    "add-to-form-do-after-creation").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent")
                    .readResolve();
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
        } catch (Throwable th) {
            // Any failure while building these constants is rethrown unchecked, and class
            // initialisation fails.
            throw rethrow(th);
        }
    }

    /**
     * Declares the whole screen. It creates the form and global-variable environments and empties
     * the four pending lists. Then, for the GotFile handler, the screen properties, each component
     * and the BeforePageLoad event, it takes one of two paths: in the REPL it applies the item now
     * and writes any result to the context's consumer; otherwise it queues the item for $define.
     * Components are declared in a set order (web viewer, image, scroll arrangement, text boxes 3,
     * 2, 1, 4, then Web1), and $define creates them in that same order.
     */
    public final void run(CallContext $ctx) throws Throwable {
        // Consumer that the REPL-branch results are written to; the Runnable run() points it at
        // VoidConsumer first.
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        SimpleSymbol simpleSymbol = SYM_SCREEN1;
        // The form environment takes its name from the form symbol, so it is called Screen1.
        Environment environment = Environment.make(misc.symbol$To$String(simpleSymbol));
        this.form$Mnenvironment = environment;
        // Example: the symbol Screen1 gives the global environment name Screen1-global-vars.
        FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(simpleSymbol), "-global-vars"});
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared here; $define assigns this form only after run returns.
        Screen1 = null;
        this.form$Mnname$Mnsymbol = simpleSymbol;
        // Resetting the lists means a second run starts from empty queues rather than adding
        // duplicate entries.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Any value other than FALSE means the REPL is active; every later branch tests the same
        // flag.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the runtime binds the handler in the current form's environment and the
            // result is written out. Otherwise the handler goes straight into this form's
            // environment.
            Values.writeValues(runtime.addToCurrentFormEnvironment(SYM_ANY_WEB_GOT_FILE,
                    this.any$Web$GotFile), $result);
        } else {
            // any$Web$GotFile is the name dispatchGenericEvent builds for a GotFile event from a
            // component whose class simple name is Web.
            addToFormEnvironment(SYM_ANY_WEB_GOT_FILE, this.any$Web$GotFile);
        }
        // In the REPL the screen properties are set one by one right now. The queued path wraps
        // the same calls in screenPropertiesThunk instead.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_ABOUT_SCREEN,
                    "MEDIA SERVICE", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_ACTION_BAR,
                    Boolean.TRUE, SYM_BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_ALIGN_HORIZONTAL,
                    INT_3, SYM_NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_APP_NAME,
                    "MEDIASERVICE", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_BACKGROUND_COLOR,
                    BACKGROUND_COLOR_BLUE, SYM_NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_ICON,
                    "MEDIASERVICE1a.png", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol,
                    SYM_OPEN_SCREEN_ANIMATION, "fade", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol,
                    SYM_SCREEN_ORIENTATION, "sensor", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_SCROLLABLE,
                    Boolean.TRUE, SYM_BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol,
                    SYM_SHOW_LISTS_AS_JSON, Boolean.TRUE, SYM_BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol,
                    SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_SIZING,
                    "Responsive", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_THEME,
                    "AppTheme.Light", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_TITLE,
                    "MEDIASERVICE", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_TITLE_VISIBLE,
                    Boolean.FALSE, SYM_BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_VERSION_CODE,
                    INT_3, SYM_NUMBER_TYPE);
            // Only the last setter's result is written to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(simpleSymbol, SYM_VERSION_NAME,
                    "1.3", SYM_TEXT_TYPE), $result);
        } else {
            // The Promise holds screenPropertiesThunk back until $define forces it, after the form
            // has bound itself under Screen1.
            addToFormDoAfterCreation(new Promise(screenPropertiesThunkMethod));
        }
        this.VisualizzatoreWeb1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, WEBVIEWER_REPL,
                    SYM_VISUALIZZATORE_WEB1, visualizzatoreWebThunkMethod), $result);
        } else {
            // The container is the screen symbol for every component here, so each one is created
            // directly inside the screen.
            addToComponents(simpleSymbol, WEBVIEWER_COMPONENT, SYM_VISUALIZZATORE_WEB1,
                    visualizzatoreWebThunkComponentMethod);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_VISUALIZZATORE_BEFORE_PAGE_LOAD,
                    this.VisualizzatoreWeb1$BeforePageLoad);
        } else {
            addToFormEnvironment(SYM_VISUALIZZATORE_BEFORE_PAGE_LOAD, this.VisualizzatoreWeb1$BeforePageLoad);
        }
        // Registers delegation of BeforePageLoad from VisualizzatoreWeb1 to this form. Queued
        // entries are registered the same way in $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "VisualizzatoreWeb1", "BeforePageLoad");
        } else {
            addToEvents(SYM_VISUALIZZATORE_WEB1, SYM_BEFORE_PAGE_LOAD);
        }
        this.Immagine1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, IMAGE_REPL,
                    SYM_IMMAGINE1, immagine1ThunkMethod), $result);
        } else {
            addToComponents(simpleSymbol, IMAGE_COMPONENT, SYM_IMMAGINE1, immagine1ThunkComponentMethod);
        }
        this.VerticalScrollArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, VERTICAL_SCROLL_REPL,
                    SYM_VERTICAL_SCROLL1, vsaThunkMethod), $result);
        } else {
            addToComponents(simpleSymbol, VERTICAL_SCROLL_COMPONENT, SYM_VERTICAL_SCROLL1,
                    vsaThunkComponentMethod);
        }
        this.CasellaDiTesto3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol,
                    TEXTBOX_CASELLA3_REPL, SYM_CASELLA_DI_TESTO3, casella3ThunkMethod), $result);
        } else {
            addToComponents(simpleSymbol, TEXTBOX_CASELLA3_COMPONENT, SYM_CASELLA_DI_TESTO3,
                    casella3ThunkComponentMethod);
        }
        this.CasellaDiTesto2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol,
                    TEXTBOX_CASELLA2_REPL, SYM_CASELLA_DI_TESTO2, casella2ThunkMethod), $result);
        } else {
            addToComponents(simpleSymbol, TEXTBOX_CASELLA2_COMPONENT, SYM_CASELLA_DI_TESTO2,
                    casella2ThunkComponentMethod);
        }
        this.CasellaDiTesto1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol,
                    TEXTBOX_CASELLA1_REPL, SYM_CASELLA_DI_TESTO1, casella1ThunkMethod), $result);
        } else {
            addToComponents(simpleSymbol, TEXTBOX_CASELLA1_COMPONENT, SYM_CASELLA_DI_TESTO1,
                    casella1ThunkComponentMethod);
        }
        this.CasellaDiTesto4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol,
                    TEXTBOX_CASELLA4_REPL, SYM_CASELLA_DI_TESTO4, casella4ThunkMethod), $result);
        } else {
            addToComponents(simpleSymbol, TEXTBOX_CASELLA4_COMPONENT, SYM_CASELLA_DI_TESTO4,
                    casella4ThunkComponentMethod);
        }
        this.Web1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Web1 has no property thunk, so FALSE is passed; $define skips FALSE entries when it
            // runs init thunks.
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, WEB_REPL, SYM_WEB1,
                    Boolean.FALSE), $result);
        } else {
            addToComponents(simpleSymbol, WEB_COMPONENT, SYM_WEB1, Boolean.FALSE);
        }
        // Called only after every declaration has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Generic handler for GotFile from any Web component, reached through dispatchGenericEvent and
     * selector 20 in Screen1Frame. The arguments arrive as the component, the not-already-handled
     * flag, then the event's four values. Each one is passed to sanitizeComponentData and the
     * current form is set, but no argument is otherwise used. The result is the global
     * *the-null-value* from the form's global variables, or the runtime's null value if that name
     * is unbound.
     */
    public Object any$Web$GotFile(Object component, Object notAlreadyHandled, Object url, Object responseCode,
            Object responseType, Object fileName) throws Throwable {
        runtime.sanitizeComponentData(component);
        runtime.sanitizeComponentData(notAlreadyHandled);
        runtime.sanitizeComponentData(url);
        runtime.sanitizeComponentData(responseCode);
        runtime.sanitizeComponentData(responseType);
        runtime.sanitizeComponentData(fileName);
        runtime.setThisForm();
        return runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_NULL_VALUE,
                runtime.$Stthe$Mnnull$Mnvalue$St);
    }

    /**
     * Queued form of the screen-property calls in run, forced once in $define. It returns the
     * result of the last setter, for VersionName.
     */
    static Object screenPropertiesThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN, "MEDIA SERVICE", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ALIGN_HORIZONTAL, INT_3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "MEDIASERVICE", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_BACKGROUND_COLOR, BACKGROUND_COLOR_BLUE, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "MEDIASERVICE1a.png", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_OPEN_SCREEN_ANIMATION, "fade", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCREEN_ORIENTATION, "sensor", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCROLLABLE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_LISTS_AS_JSON, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SIZING, "Responsive", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_THEME, "AppTheme.Light", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "MEDIASERVICE", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_CODE, INT_3, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_NAME, "1.3", SYM_TEXT_TYPE);
    }

    /**
     * REPL copy of the web viewer setup: FollowLinks off, Height and Width set to the same value,
     * and the home page URL. It matches visualizzatoreWebThunkComponent call for call.
     */
    static Object visualizzatoreWebThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_FOLLOW_LINKS, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HEIGHT, INT_MINUS_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HOME_URL, "https://www.shop.example/", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER_TYPE);
    }

    /**
     * Queued copy of visualizzatoreWebThunk; $define runs it only after every component exists.
     */
    static Object visualizzatoreWebThunkComponent() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_FOLLOW_LINKS, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HEIGHT, INT_MINUS_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_HOME_URL, "https://www.shop.example/", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_VISUALIZZATORE_WEB1, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER_TYPE);
    }

    /**
     * Handler for VisualizzatoreWeb1's BeforePageLoad, bound in run under
     * VisualizzatoreWeb1$BeforePageLoad and called through selector 24. It sanitizes the URL and
     * sets the current form. Like the GotFile handler, it returns *the-null-value* and takes no
     * action on the page load.
     */
    public Object VisualizzatoreWeb1$BeforePageLoad(Object url) throws Throwable {
        runtime.sanitizeComponentData(url);
        runtime.setThisForm();
        return runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_NULL_VALUE,
                runtime.$Stthe$Mnnull$Mnvalue$St);
    }

    /**
     * Image setup: Height 150, Width 200, the same picture file as the app icon, and Visible off,
     * so the image starts hidden.
     */
    static Object immagine1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_HEIGHT, INT_150,
                SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_PICTURE,
                "MEDIASERVICE1a.png", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_WIDTH, INT_200,
                SYM_NUMBER_TYPE);
    }

    /**
     * Queued copy of immagine1Thunk with the same four properties.
     */
    static Object immagine1ThunkComponent() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_HEIGHT, INT_150,
                SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_PICTURE,
                "MEDIASERVICE1a.png", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_WIDTH, INT_200,
                SYM_NUMBER_TYPE);
    }

    /**
     * The scroll arrangement only has its Visible property set, to FALSE.
     */
    static Object vsaThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL1, SYM_VISIBLE, Boolean.FALSE,
                SYM_BOOLEAN_TYPE);
    }

    static Object vsaThunkComponent() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL1, SYM_VISIBLE, Boolean.FALSE,
                SYM_BOOLEAN_TYPE);
    }

    /**
     * Text box 3 setup: background and text colour, bold font, hint, starting text, alignment,
     * Visible off and Width. Text boxes 2 and 1 use the same sequence with their own hint and
     * text.
     */
    static Object casella3Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_HINT,
                "Suggerimento per CasellaDiTesto3", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_TEXT,
                "email- info@shop.example", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_WIDTH, INT_MINUS_2,
                SYM_NUMBER_TYPE);
    }

    /**
     * Queued copy of casella3Thunk.
     */
    static Object casella3ThunkComponent() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_HINT,
                "Suggerimento per CasellaDiTesto3", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_TEXT,
                "email- info@shop.example", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO3, SYM_WIDTH, INT_MINUS_2,
                SYM_NUMBER_TYPE);
    }

    /**
     * Same sequence as casella3Thunk, with this box's own hint and starting text.
     */
    static Object casella2Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_HINT,
                "Suggerimento per CasellaDiTesto2", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_TEXT,
                " tel.sms/whatsapp  + 39 0000000000", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_WIDTH, INT_MINUS_2,
                SYM_NUMBER_TYPE);
    }

    /**
     * Queued copy of casella2Thunk.
     */
    static Object casella2ThunkComponent() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_HINT,
                "Suggerimento per CasellaDiTesto2", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_TEXT,
                " tel.sms/whatsapp  + 39 0000000000", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO2, SYM_WIDTH, INT_MINUS_2,
                SYM_NUMBER_TYPE);
    }

    /**
     * Same sequence as casella3Thunk, with this box's own hint and starting text.
     */
    static Object casella1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_HINT,
                "Suggerimento per CasellaDiTesto1", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_TEXT,
                "http://www.shop.example", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_WIDTH, INT_MINUS_2,
                SYM_NUMBER_TYPE);
    }

    /**
     * Queued copy of casella1Thunk.
     */
    static Object casella1ThunkComponent() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_HINT,
                "Suggerimento per CasellaDiTesto1", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_TEXT,
                "http://www.shop.example", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_VISIBLE,
                Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO1, SYM_WIDTH, INT_MINUS_2,
                SYM_NUMBER_TYPE);
    }

    /**
     * Unlike the other boxes, box 4 sets no Hint, Text or Width, so this thunk leaves those
     * untouched.
     */
    static Object casella4Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA4, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA4, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4, SYM_VISIBLE, Boolean.FALSE,
                SYM_BOOLEAN_TYPE);
    }

    /**
     * Queued copy of casella4Thunk.
     */
    static Object casella4ThunkComponent() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4,
                SYM_BACKGROUND_COLOR, BG_COLOR_CASELLA4, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4, SYM_FONT_BOLD,
                Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4,
                SYM_TEXT_ALIGNMENT, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4, SYM_TEXT_COLOR,
                TEXT_COLOR_CASELLA4, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CASELLA_DI_TESTO4, SYM_VISIBLE, Boolean.FALSE,
                SYM_BOOLEAN_TYPE);
    }

    /**
     * Used by dispatchGenericEvent to build handler names; a Web component yields Web. A null
     * component throws NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Classic mode is switched off before super.onCreate, so the Form's own creation already sees
     * the setting.
     */
    @Override // com.google.appinventor.components.runtime.Form
    public void onCreate(Bundle icicle) {
        AppInventorCompatActivity.setClassicModeFromYail(false);
        super.onCreate(icicle);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Binds name to value in the form environment and replaces any earlier binding. The log text
     * uses Kawa format directives, and each ~A is filled in turn by the name, the environment and
     * the value.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        Object[] objArr = new Object[4];
        objArr[0] = "Adding ~A to env ~A with value ~A";
        objArr[1] = name;
        objArr[2] = this.form$Mnenvironment;
        objArr[3] = value;
        androidLogForm(Format.formatToString(0, objArr));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns the bound value, or default$Mnvalue when the name is unbound. The one-argument
     * overload passes FALSE, which is what dispatchGenericEvent tests for.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        Environment environment = this.form$Mnenvironment;
        // only consult the environment when it exists
        return environment == null || !environment.isBound(name) ? default$Mnvalue : this.form$Mnenvironment.get(name);
    }

    /**
     * Reads form$Mnenvironment directly, so unlike lookupInFormEnvironment it needs run to have
     * created the environment first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Same as addToFormEnvironment but binds into the global-variable environment; $define uses it
     * for each queued global.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        Object[] objArr = new Object[4];
        objArr[0] = "Adding ~A to env ~A with value ~A";
        objArr[1] = name;
        objArr[2] = this.global$Mnvar$Mnenvironment;
        objArr[3] = value;
        androidLogForm(Format.formatToString(0, objArr));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Prepends a (component . event) pair. Callers pass symbols, which $define turns into strings
     * with toString.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends one component record. The field order matters, because $define reads it by position
     * with car, cadr, caddr and cadddr.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a two-element (symbol thunk) list. The thunk is called in $define, not here.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a thunk; $define reverses the list and forces each entry in turn.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error's string form to RetValManager; a null error is passed on as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Shows a runtime-error alert for any thrown object. The message comes from calling the
     * object's getMessage through Kawa's named-part lookup, so an object without that method fails
     * here, and the failure is rethrown unchecked.
     */
    public void processException(Object exception) {
        try {
            // GetNamedPart yields getMessage bound to the exception, and applyToArgs calls it with
            // no arguments.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, SYM_GET_MESSAGE));
            // A YailRuntimeError supplies its own error type; anything else is labelled Runtime
            // Error. End Application is passed as the last argument.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs the handler for a named component's event and returns whether it counts as handled. The
     * registered name must be bound in the form environment to this very component object. If it
     * is bound to a different object, the result is false and nothing is unregistered. If it is
     * not bound at all, the delegation for that name and event is removed and false is returned.
     */
    @Override // com.google.appinventor.components.runtime.Form
    public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
        try {
            // The registered name is turned into a symbol so it can be looked up like the names
            // run binds.
            SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
            boolean isBoundInFormEnvironment = isBoundInFormEnvironment(registeredObject);
            boolean handled = false;
            if (isBoundInFormEnvironment) {
                if (lookupInFormEnvironment(registeredObject) == component) {
                    // The handler name comes from EventDispatcher.makeFullEventName; run binds
                    // VisualizzatoreWeb1$BeforePageLoad for this lookup.
                    Object handler = lookupHandler(registeredComponentName, eventName);
                    try {
                        // The event arguments become a Scheme list that is applied to the handler;
                        // a normal return marks the event handled.
                        Scheme.apply.apply2(handler, LList.makeList(args, 0));
                        handled = true;
                    } catch (StopBlocksExecution exception) {
                        // A StopBlocksExecution counts as handled only when throwName returns
                        // something other than FALSE.
                        if (throw_name.throwName.apply1(exception) != Boolean.FALSE) {
                            handled = true;
                        }
                    } catch (PermissionException e) {
                        e.printStackTrace();
                        // A permission failure on the form's own PermissionNeeded event is shown
                        // as an error. Any other one is reported through PermissionDenied with the
                        // permission that was needed. In both cases handled stays false.
                        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                            processException(e);
                        } else {
                            PermissionDenied(component, eventName, e.getPermissionNeeded());
                        }
                    } catch (Throwable exception) {
                        // Any other failure is logged, printed and shown through processException,
                        // and the event is reported as not handled.
                        String message = exception.getMessage();
                        androidLogForm(message);
                        exception.printStackTrace();
                        processException(exception);
                    }
                }
            } else {
                // Removes the delegation registered for this name and event, since no component is
                // bound under that name.
                EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            }
            return handled;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Calls the any$<Class>$<Event> handler if one is bound. The handler receives the component,
     * notAlreadyHandled as a Scheme boolean, then the event's arguments. Unlike dispatchEvent it
     * returns nothing, and it ignores a StopBlocksExecution without any further action.
     */
    @Override // com.google.appinventor.components.runtime.Form
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object[] objArr = new Object[4];
        objArr[0] = "any$";
        objArr[1] = getSimpleName(component);
        objArr[2] = "$";
        objArr[3] = eventName;
        // Example: a Web component and the event GotFile give any$ + Web + $ + GotFile, which is
        // any$Web$GotFile, the name run binds.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(objArr));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        // lookupInFormEnvironment returns FALSE for an unbound name, so a missing handler means no
        // call is made.
        if (handler != Boolean.FALSE) {
            try {
                // A false notAlreadyHandled becomes Boolean.FALSE; otherwise it becomes
                // Boolean.TRUE.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(!notAlreadyHandled ? Boolean.FALSE : Boolean.TRUE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution ignored) {
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                String message = exception.getMessage();
                androidLogForm(message);
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Builds the full event name from the string forms of both names, with null staying null, and
     * returns its binding, or FALSE when it is unbound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        Symbol handlerSymbol = misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString()));
        return lookupInFormEnvironment(handlerSymbol);
    }

    /**
     * Second stage of building the screen, after run has declared everything. Order matters: the
     * form binds itself under Screen1 before the screen-property thunks run. Components are
     * created and bound before global variables are evaluated and before any component property
     * thunk runs. callInitialize comes last, after all properties are set. A YailRuntimeError in
     * these stages is shown through processException and skips the remaining steps; any other
     * throwable is rethrown unchecked.
     */
    @Override // com.google.appinventor.components.runtime.Form
    public void $define() {
        try {
            // Makes Scheme the default Kawa language before run evaluates anything.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failing run is reported but does not stop $define, which goes on with whatever
                // was queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Screen1 = this;
            // Components name Screen1 as their container, so this binding must exist before the
            // component loop looks containers up.
            addToFormEnvironment(SYM_SCREEN1, this);
            Object $tmp = this.events$Mnto$Mnregister;
            // Walks the event pairs in list order, newest first. A tail that is not a pair raises
            // WrongType.
            while ($tmp != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) $tmp;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, $tmp);
                }
                // Each entry's car is the component name and its cdr is the event name; a null
                // part is passed on as null.
                Object eventInfo = pair.getCar();
                Object car = lists.car.apply1(eventInfo);
                String eventName = null;
                String componentName;
                if (car == null) {
                    componentName = null;
                } else {
                    componentName = car.toString();
                }
                Object cdr = lists.cdr.apply1(eventInfo);
                if (cdr != null) {
                    eventName = cdr.toString();
                }
                EventDispatcher.registerEventForDelegation(this, componentName, eventName);
                $tmp = pair.getCdr();
            }
            try {
                // Reversed once and shared by the three component loops below, so every stage sees
                // declaration order.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // *the-null-value* is queued here, and its binding is the null that nullValueThunk
                // returns; both event handlers read it back.
                addToGlobalVars(SYM_NULL_VALUE, nullValueThunkMethod);
                // Forcing the queued Promises applies the screen properties after the Screen1
                // binding and before any component exists.
                Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                Object $tmp2 = afterCreation;
                while ($tmp2 != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) $tmp2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, $tmp2);
                    }
                    // Forcing runs screenPropertiesThunk, the only entry run queues on this list.
                    misc.force(pair.getCar());
                    $tmp2 = pair.getCdr();
                }
                Object $tmp3 = components;
                // Creates each component in declaration order. It looks up the container, builds
                // the named class with the container as argument, stores the result in the field
                // of the same name, and binds it in the form environment. Example: the
                // VisualizzatoreWeb1 record fills the VisualizzatoreWeb1 field with a new
                // WebViewer inside the screen.
                while ($tmp3 != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) $tmp3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, $tmp3);
                    }
                    Object componentInfo = pair.getCar();
                    // Record layout: car is the container, cadr the class name, caddr the
                    // component name, cadddr the init thunk.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object component$Mntype = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        // Container and component names must be symbols; anything else raises
                        // WrongType naming the environment procedure.
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make builds the named class, passing the container object as the
                    // single constructor argument.
                    Object componentObject = Invoke.make.apply2(component$Mntype, container);
                    // Stores into the public field whose name is the component symbol's name, for
                    // example Immagine1.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                    $tmp3 = pair.getCdr();
                }
                // Each global's thunk is called now and its result bound; this happens after all
                // components have been created.
                Object $tmp4 = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while ($tmp4 != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) $tmp4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, $tmp4);
                    }
                    Object varVal = pair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // applyToArgs calls the thunk with no arguments; for *the-null-value* that is
                    // nullValueThunk, which returns null.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                    $tmp4 = pair.getCdr();
                }
                Object $tmp5 = components;
                // Runs each component's property thunk in declaration order and skips the FALSE
                // placeholder used for Web1.
                while ($tmp5 != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) $tmp5;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, $tmp5);
                    }
                    Object componentInfo = pair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    $tmp5 = pair.getCdr();
                }
                // callInitialize runs last, so a component is initialised only after every
                // property thunk has been applied.
                Object $tmp6 = components;
                while ($tmp6 != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) $tmp6;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, $tmp6);
                    }
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // The component is read back from its field by name, not from the environment.
                    Object componentObject = SlotGet.field.apply2(this, componentName);
                    callInitialize(componentObject);
                    $tmp6 = pair.getCdr();
                }
            } catch (YailRuntimeError e) {
                // Only YailRuntimeError is caught here; the outer handler rethrows everything else
                // unchecked.
                processException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol. Each symbol's name is prepended to a
     * list, the list is reversed in place to restore argument order, and string-append joins it.
     * Example: the symbols foo and bar give the symbol foobar. Any argument that is not a symbol
     * raises WrongType for symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList args = LList.makeList(argsArray, 0);
        Procedure procedure = Scheme.apply;
        ModuleMethod moduleMethod = strings.string$Mnappend;
        Object result = LList.Empty;
        Object $tmp = args;
        while ($tmp != LList.Empty) {
            try {
                Pair lst = (Pair) $tmp;
                $tmp = lst.getCdr();
                Object car = lst.getCar();
                try {
                    result = Pair.make(misc.symbol$To$String((Symbol) car), result);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "symbol->string", 1, car);
                }
            } catch (ClassCastException e2) {
                throw new WrongType(e2, "arg0", -2, $tmp);
            }
        }
        // string-append is applied to the whole list at once, so any number of names can be
        // joined.
        Object joined = procedure.apply2(moduleMethod, LList.reverseInPlace(result));
        try {
            return misc.string$To$Symbol((CharSequence) joined);
        } catch (ClassCastException e3) {
            throw new WrongType(e3, "string->symbol", 1, joined);
        }
    }

    /**
     * Value thunk for *the-null-value*; $define binds its null result in the global-variable
     * environment.
     */
    static Object nullValueThunk() {
        return null;
    }

    /**
     * Registers the module, then builds the frame that serves every selector. Selector numbers
     * here must match the cases in Screen1Frame. Procedures with a null name are the unnamed
     * thunks. The static thunk fields are overwritten on each construction, so they always point
     * at the latest form's frame.
     */
    public Screen1() {
        ModuleInfo.register(this);
        // The frame is created for this form and linked back to it before any ModuleMethod can
        // reach it.
        Screen1Frame frame = new Screen1Frame();
        frame.form = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
        nullValueThunkMethod = new ModuleMethod(frame, 18, null, 0);
        nullValueThunkMethod.setProperty("source-location", "/tmp/runtime14626114060869538859.scm:634");
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        this.any$Web$GotFile = new ModuleMethod(frame, 20, SYM_ANY_WEB_GOT_FILE, 24582);
        screenPropertiesThunkMethod = new ModuleMethod(frame, 21, null, 0);
        visualizzatoreWebThunkMethod = new ModuleMethod(frame, 22, null, 0);
        visualizzatoreWebThunkComponentMethod = new ModuleMethod(frame, 23, null, 0);
        this.VisualizzatoreWeb1$BeforePageLoad = new ModuleMethod(frame, 24, SYM_VISUALIZZATORE_BEFORE_PAGE_LOAD, 4097);
        immagine1ThunkMethod = new ModuleMethod(frame, 25, null, 0);
        immagine1ThunkComponentMethod = new ModuleMethod(frame, 26, null, 0);
        vsaThunkMethod = new ModuleMethod(frame, 27, null, 0);
        vsaThunkComponentMethod = new ModuleMethod(frame, 28, null, 0);
        casella3ThunkMethod = new ModuleMethod(frame, 29, null, 0);
        casella3ThunkComponentMethod = new ModuleMethod(frame, 30, null, 0);
        casella2ThunkMethod = new ModuleMethod(frame, 31, null, 0);
        casella2ThunkComponentMethod = new ModuleMethod(frame, 32, null, 0);
        casella1ThunkMethod = new ModuleMethod(frame, 33, null, 0);
        casella1ThunkComponentMethod = new ModuleMethod(frame, 34, null, 0);
        casella4ThunkMethod = new ModuleMethod(frame, 35, null, 0);
        casella4ThunkComponentMethod = new ModuleMethod(frame, 36, null, 0);
    }

    /**
     * Defaults to FALSE, the value dispatchGenericEvent treats as meaning no handler is bound.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Runnable entry point. The consumer is swapped for VoidConsumer, so values written by
     * run(CallContext) are discarded. The saved consumer and any error are then handed to
     * ModuleBody.runCleanup.
     */
    @Override // java.lang.Runnable
    public void run() {
        Throwable error;
        CallContext $ctx = CallContext.getInstance();
        Consumer saveConsumer = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        try {
            run($ctx);
            error = null;
        } catch (Throwable thrown) {
            error = thrown;
        }
        ModuleBody.runCleanup($ctx, error, saveConsumer);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable $e) throws T {
        throw (T) $e;
    }
}
