/*
 * Defines one screen as a Form on the Kawa Scheme runtime, with one image and three text boxes
 * whose events reach handlers kept in a symbol environment. Startup has two phases. run() records
 * form properties, component descriptors, events and globals in cons lists. $define() then replays
 * them: it creates and binds each component, forces queued thunks, evaluates globals, applies
 * property thunks and calls callInitialize. In REPL mode run() applies properties and adds
 * components at once instead; Scheme reaches these methods through ModuleMethod fields whose
 * selectors InfoFrame switches on.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.TextBox;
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
import kawa.standard.require;
import kawa.standard.throw_name;

/**
 * Extends Form as one screen and implements Runnable so that $define can execute the module body
 * through run(); each instance registers itself with ModuleInfo when constructed.
 */
public class INFO extends Form implements Runnable {
  /**
   * Static handle to the live screen: run() clears it to null and $define sets it to this only
   * after run() returns, so code running inside run() sees null here.
   */
  public static INFO INFO;
  /**
   * Each ModuleMethod field below wraps one selector number assigned in the constructor; calling
   * it from Scheme lands in the matching case of InfoFrame, which forwards to the Java method of
   * similar name on this form.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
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
  public final ModuleMethod lookup$Mnhandler;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Holds (componentName . eventName) pairs, newest first, as added by addToEvents; $define walks
   * it to register each event for delegation.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Maps symbols to objects: the screen itself under its own symbol, each created component under
   * its name, and the event handlers looked up by dispatchEvent and dispatchGenericEvent. It stays
   * null until run() creates it.
   */
  public Environment form$Mnenvironment;
  /**
   * Separate environment for global variables; $define fills it by calling each queued thunk and
   * storing the result under its symbol.
   */
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Four-element lists (container symbol, type name, component symbol, init thunk) pushed at the
   * front, so the list is in reverse declaration order until $define reverses it.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Two-element lists (symbol, value thunk), newest first; $define reverses it before evaluating.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Thunks or promises to force after components are queued; they are pushed at the front and
   * reversed by $define, so they run in the order added.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  public final ModuleMethod $define;
  /**
   * The thunk fields are static yet assigned in the constructor, so constructing a second INFO
   * rebinds all of them to the newest instance's InfoFrame.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Component fields are filled reflectively in $define through SlotSet using the component's
   * symbol name, so each field name must equal the symbol the component is declared with, e.g.
   * CasellaDiTesto1.
   */
  public TextBox CasellaDiTesto1;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod immagine1ReplThunk = null;
  static ModuleMethod immagine1Thunk = null;
  static ModuleMethod casellaDiTesto1ReplThunk = null;
  static ModuleMethod casellaDiTesto1Thunk = null;
  public TextBox CasellaDiTesto2;
  static ModuleMethod casellaDiTesto2ReplThunk = null;
  static ModuleMethod casellaDiTesto2Thunk = null;
  public TextBox CasellaDiTesto3;
  static ModuleMethod casellaDiTesto3ReplThunk = null;
  static ModuleMethod casellaDiTesto3Thunk = null;
  public Image Immagine1;
  /**
   * Symbol and string constants are assigned once in the static initializer below; the symbols
   * name procedures, components, properties and property types handed to the runtime.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  /**
   * The FString values are fully qualified class names; $define passes the non-REPL ones to
   * Invoke.make to construct components, and the REPL variants go to addComponentWithinRepl.
   */
  static final FString casellaDiTesto3Type;
  static final SimpleSymbol casellaDiTesto3Symbol;
  static final FString casellaDiTesto3ReplType;
  static final FString casellaDiTesto2Type;
  static final SimpleSymbol casellaDiTesto2Symbol;
  static final FString casellaDiTesto2ReplType;
  static final FString casellaDiTesto1Type;
  static final IntNum automaticWidthValue;
  static final IntNum textAlignmentValue;
  static final SimpleSymbol textAlignmentSymbol;
  static final SimpleSymbol textPropertySymbol;
  static final SimpleSymbol hintSymbol;
  static final SimpleSymbol fontBoldSymbol;
  static final SimpleSymbol casellaDiTesto1Symbol;
  static final FString casellaDiTesto1ReplType;
  static final FString immagine1Type;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol pictureSymbol;
  static final IntNum imageSizeValue;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol immagine1Symbol;
  static final FString immagine1ReplType;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol themeSymbol;
  static final SimpleSymbol sizingSymbol;
  static final SimpleSymbol showListsAsJsonSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final IntNum backgroundColorValue;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol appNameSymbol;
  static final IntNum alignVerticalValue;
  static final SimpleSymbol alignVerticalSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum alignHorizontalValue;
  static final SimpleSymbol alignHorizontalSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol actionBarSymbol;
  static final SimpleSymbol textTypeSymbol;
  static final SimpleSymbol aboutScreenSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol infoSymbol;

  /**
   * Joins the names of the given symbols into one symbol: each symbol becomes a string pushed onto
   * a list, the list is reversed back to argument order, string-append joins it and the result is
   * interned, so symbols a and b give the symbol ab. A non-symbol argument throws WrongType naming
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbolsList = LList.makeList(argsArray, 0);
    Procedure procedure = Scheme.apply;
    ModuleMethod moduleMethod = strings.string$Mnappend;
    Object obj = LList.Empty;
    Object object = symbolsList;
    while (object != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)object;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, object);
      }
      object = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      obj = Pair.make(misc.symbol$To$String(symbol), obj);
    }
    // Consing built the strings in reverse; reverseInPlace restores argument order before apply
    // passes them to string-append as separate arguments.
    Object appended = procedure.apply2(moduleMethod, LList.reverseInPlace(obj));
    CharSequence sequence;
    try {
      sequence = (CharSequence)appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of the selector 18 thunk; $define queues it as the value thunk of the *the-null-value*
   * global, which therefore holds Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Creates one InfoFrame that backs every ModuleMethod of this instance and points it back at
   * this form, so all Scheme calls through these fields reach this object.
   */
  public INFO() {
    ModuleInfo.register(this);
    InfoFrame infoFrame = new InfoFrame();
    infoFrame.form = this;
    // The last argument packs arity as minimum plus maximum times 4096: 4097 means exactly one
    // argument, 8194 exactly two, 16388 exactly four, and 8193 for selector 5 means one or two,
    // which is why InfoFrame handles 5 in both apply1 and apply2. Selectors must match the cases
    // in InfoFrame.
    this.get$Mnsimple$Mnname = new ModuleMethod(infoFrame, 1, getSimpleNameSymbol, 4097);
    this.onCreate = new ModuleMethod(infoFrame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(infoFrame, 3, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(infoFrame, 4, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(infoFrame, 5, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(infoFrame, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(infoFrame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(infoFrame, 9, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(infoFrame, 10, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(infoFrame, 11, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(infoFrame, 12, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(infoFrame, 13, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(infoFrame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(infoFrame, 15, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(infoFrame, 16, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(infoFrame, 17, lookupHandlerSymbol, 8194);
    // Selectors 18 to 28 are zero-argument thunks handled by InfoFrame.apply0: the null value,
    // $define, and the property setters for the form and for each component in REPL and normal
    // form.
    nullValueThunk = new ModuleMethod(infoFrame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime14626114060869538859.scm:634");
    this.$define = new ModuleMethod(infoFrame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(infoFrame, 20, null, 0);
    immagine1ReplThunk = new ModuleMethod(infoFrame, 21, null, 0);
    immagine1Thunk = new ModuleMethod(infoFrame, 22, null, 0);
    casellaDiTesto1ReplThunk = new ModuleMethod(infoFrame, 23, null, 0);
    casellaDiTesto1Thunk = new ModuleMethod(infoFrame, 24, null, 0);
    casellaDiTesto2ReplThunk = new ModuleMethod(infoFrame, 25, null, 0);
    casellaDiTesto2Thunk = new ModuleMethod(infoFrame, 26, null, 0);
    casellaDiTesto3ReplThunk = new ModuleMethod(infoFrame, 27, null, 0);
    casellaDiTesto3Thunk = new ModuleMethod(infoFrame, 28, null, 0);
  }

  /**
   * The one-argument lookup returns Boolean.FALSE, not null, for an unbound symbol;
   * dispatchGenericEvent relies on that to tell a missing handler apart.
   */
  public Object lookupInFormEnvironment(final Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runs the module body with its output discarded: the thread's CallContext consumer is swapped
   * for VoidConsumer, and the saved consumer plus any throwable from run(CallContext) are handed
   * to ModuleBody.runCleanup instead of being thrown here directly.
   */
  @Override
  public void run() {
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable t = null;
    try {
      this.run(callContext);
    }
    catch (Throwable thrown) {
      t = thrown;
    }
    ModuleBody.runCleanup(callContext, t, consumer);
  }

  /**
   * Module body: resets screen state, then either applies properties and adds components
   * immediately when the runtime is a REPL, or queues them for $define. Values written to $result
   * come only from the REPL branches.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the screen symbol: the form environment is INFO and the
    // globals one is INFO-global-vars.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(infoSymbol));
    global$Mnvar$Mnenvironment = Environment.make(strings
            .stringAppend(new Object[] { misc.symbol$To$String(infoSymbol), "-global-vars" })
            .toString());
    INFO = null;
    form$Mnname$Mnsymbol = infoSymbol;
    // All four queues start empty on every run, so a second run discards what an earlier one
    // queued rather than adding to it.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    // The REPL flag is tested with != Boolean.FALSE, so any value other than FALSE, null included,
    // takes the REPL branch.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // These eleven property sets mirror setFormProperties exactly; a property change must be
      // made in both places or REPL and normal startup will differ.
      runtime.setAndCoerceProperty$Ex(infoSymbol, aboutScreenSymbol, "Informazioni", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, actionBarSymbol, Boolean.TRUE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, alignHorizontalSymbol, alignHorizontalValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, alignVerticalSymbol, alignVerticalValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, appNameSymbol, "STATION_LIVE", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, backgroundColorSymbol, backgroundColorValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, screenOrientationSymbol, "unspecified", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, showListsAsJsonSymbol, Boolean.TRUE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, sizingSymbol, "Responsive", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(infoSymbol, themeSymbol, "AppTheme.Light", textTypeSymbol);
      // Only the Title call's result is written to the caller's consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(infoSymbol, titleSymbol, "INFO", textTypeSymbol), $result);
    }
    else {
      // Outside the REPL the form properties are wrapped in a Promise around the selector 20
      // thunk, which $define forces before any component is created.
      this.addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    // Each component field is reset to null before being queued; it gets its object only when
    // $define constructs the components.
    Immagine1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is added at once together with its REPL property thunk.
      Values.writeValues(runtime.addComponentWithinRepl(infoSymbol, immagine1ReplType, immagine1Symbol, immagine1ReplThunk), $result);
    }
    else {
      // Otherwise a descriptor is queued with the screen as container; queue order (image, then
      // the three text boxes) becomes creation order after $define reverses the list.
      this.addToComponents(infoSymbol, immagine1Type, immagine1Symbol, immagine1Thunk);
    }
    CasellaDiTesto1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(infoSymbol, casellaDiTesto1ReplType, casellaDiTesto1Symbol, casellaDiTesto1ReplThunk), $result);
    }
    else {
      this.addToComponents(infoSymbol, casellaDiTesto1Type, casellaDiTesto1Symbol, casellaDiTesto1Thunk);
    }
    CasellaDiTesto2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(infoSymbol, casellaDiTesto2ReplType, casellaDiTesto2Symbol, casellaDiTesto2ReplThunk), $result);
    }
    else {
      this.addToComponents(infoSymbol, casellaDiTesto2Type, casellaDiTesto2Symbol, casellaDiTesto2Thunk);
    }
    CasellaDiTesto3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(infoSymbol, casellaDiTesto3ReplType, casellaDiTesto3Symbol, casellaDiTesto3ReplThunk), $result);
    }
    else {
      this.addToComponents(infoSymbol, casellaDiTesto3Type, casellaDiTesto3Symbol, casellaDiTesto3Thunk);
    }
    // Called last, after every component and the form properties have been queued or applied.
    runtime.initRuntime();
  }

  /**
   * Body of the selector 20 thunk: applies the screen's properties one by one through the runtime,
   * coercing each value to the given type symbol, and returns the result of the final Title set.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(infoSymbol, aboutScreenSymbol, "Informazioni", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, actionBarSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, alignHorizontalSymbol, alignHorizontalValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, alignVerticalSymbol, alignVerticalValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, appNameSymbol, "STATION_LIVE", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, backgroundColorSymbol, backgroundColorValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, screenOrientationSymbol, "unspecified", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, showListsAsJsonSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, sizingSymbol, "Responsive", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(infoSymbol, themeSymbol, "AppTheme.Light", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(infoSymbol, titleSymbol, "INFO", textTypeSymbol);
  }

  static {
    // Symbols are created through readResolve, which yields the shared interned SimpleSymbol, so
    // these constants compare identical to symbols produced at run time by string->symbol in
    // dispatchEvent and elsewhere.
    try {
      lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      casellaDiTesto3Type = new FString("com.google.appinventor.components.runtime.TextBox");
      casellaDiTesto3Symbol = (SimpleSymbol)new SimpleSymbol("CasellaDiTesto3").readResolve();
      casellaDiTesto3ReplType = new FString("com.google.appinventor.components.runtime.TextBox");
      casellaDiTesto2Type = new FString("com.google.appinventor.components.runtime.TextBox");
      casellaDiTesto2Symbol = (SimpleSymbol)new SimpleSymbol("CasellaDiTesto2").readResolve();
      casellaDiTesto2ReplType = new FString("com.google.appinventor.components.runtime.TextBox");
      casellaDiTesto1Type = new FString("com.google.appinventor.components.runtime.TextBox");
      automaticWidthValue = IntNum.make(-2);
      textAlignmentValue = IntNum.make(1);
      textAlignmentSymbol = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      textPropertySymbol = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      hintSymbol = (SimpleSymbol)new SimpleSymbol("Hint").readResolve();
      fontBoldSymbol = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
      casellaDiTesto1Symbol = (SimpleSymbol)new SimpleSymbol("CasellaDiTesto1").readResolve();
      casellaDiTesto1ReplType = new FString("com.google.appinventor.components.runtime.TextBox");
      immagine1Type = new FString("com.google.appinventor.components.runtime.Image");
      widthSymbol = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      pictureSymbol = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      // The same value is used for both Height and Width of the image.
      imageSizeValue = IntNum.make(150);
      heightSymbol = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      immagine1Symbol = (SimpleSymbol)new SimpleSymbol("Immagine1").readResolve();
      immagine1ReplType = new FString("com.google.appinventor.components.runtime.Image");
      titleSymbol = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      themeSymbol = (SimpleSymbol)new SimpleSymbol("Theme").readResolve();
      sizingSymbol = (SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
      showListsAsJsonSymbol = (SimpleSymbol)new SimpleSymbol("ShowListsAsJson").readResolve();
      screenOrientationSymbol = (SimpleSymbol)new SimpleSymbol("ScreenOrientation").readResolve();
      // two words: the color is stored as a positive (unsigned) ARGB value
      backgroundColorValue = IntNum.make(new int[] { -16776961, 0 });
      backgroundColorSymbol = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      appNameSymbol = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      alignVerticalValue = IntNum.make(2);
      alignVerticalSymbol = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      numberTypeSymbol = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      alignHorizontalValue = IntNum.make(3);
      alignHorizontalSymbol = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      booleanTypeSymbol = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      actionBarSymbol = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
      textTypeSymbol = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      aboutScreenSymbol = (SimpleSymbol)new SimpleSymbol("AboutScreen").readResolve();
      // Global variable name that $define binds to the result of nullValueThunk.
      nullValueSymbol = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      // The screen symbol: it names both environments, is the container of all four components,
      // and is the key under which $define binds this form.
      infoSymbol = (SimpleSymbol)new SimpleSymbol("INFO").readResolve();
    } catch (Throwable thrown) {
      // Any failure during class initialization is rethrown unchecked.
      throw rethrow(thrown);
    }
  }

  /**
   * Selector 21 thunk, used when the image is added within the REPL; it sets Height, Picture and
   * Width with the same values as setImmagine1Properties, so both must be edited together. Returns
   * the result of the Width set.
   */
  static Object setImmagine1PropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(immagine1Symbol, heightSymbol, imageSizeValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(immagine1Symbol, pictureSymbol, "TVRSICILIAz.png", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(immagine1Symbol, widthSymbol, imageSizeValue, numberTypeSymbol);
  }

  /**
   * Selector 22 thunk, run by $define after all components exist; it applies the image's Height,
   * Picture and Width in that order.
   */
  static Object setImmagine1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(immagine1Symbol, heightSymbol, imageSizeValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(immagine1Symbol, pictureSymbol, "TVRSICILIAz.png", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(immagine1Symbol, widthSymbol, imageSizeValue, numberTypeSymbol);
  }

  /**
   * Selector 23 thunk for the REPL path; sets FontBold, Hint, Text, TextAlignment and Width of the
   * first text box and returns the Width result. The values equal those in
   * setCasellaDiTesto1Properties.
   */
  static Object setCasellaDiTesto1PropertiesRepl() throws Throwable {
    Object casellaDiTesto1Symbol2 = casellaDiTesto1Symbol;
    Object casellaDiTesto1Symbol3 = fontBoldSymbol;
    Object casellaDiTesto1Symbol4 = Boolean.TRUE;
    Object casellaDiTesto1Symbol5 = booleanTypeSymbol;
    // The locals are typed Object, so each is cast back to Symbol; the component, property and
    // type arguments must be symbols for these casts to succeed.
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol3, casellaDiTesto1Symbol4, (Symbol)casellaDiTesto1Symbol5);
    Object casellaDiTesto1Symbol6 = hintSymbol;
    Object casellaDiTesto1Symbol7 = "Suggerimento per CasellaDiTesto1";
    Object casellaDiTesto1Symbol8 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol6, (Object)casellaDiTesto1Symbol7, 
            (Symbol)casellaDiTesto1Symbol8);
    Object casellaDiTesto1Symbol9 = textPropertySymbol;
    Object casellaDiTesto1Symbol10 = "email- contact@mail.example";
    Object casellaDiTesto1Symbol11 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol9, (Object)casellaDiTesto1Symbol10, 
            (Symbol)casellaDiTesto1Symbol11);
    Object casellaDiTesto1Symbol12 = textAlignmentSymbol;
    Object casellaDiTesto1Symbol13 = textAlignmentValue;
    Object casellaDiTesto1Symbol14 = numberTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol12, casellaDiTesto1Symbol13, 
            (Symbol)casellaDiTesto1Symbol14);
    Object casellaDiTesto1Symbol15 = widthSymbol;
    Object casellaDiTesto1Symbol16 = automaticWidthValue;
    Object casellaDiTesto1Symbol17 = numberTypeSymbol;
    return runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol15, casellaDiTesto1Symbol16, 
            (Symbol)casellaDiTesto1Symbol17);
  }

  /**
   * Selector 24 thunk, run by $define once all components exist; it performs the same five
   * property sets as the REPL version.
   */
  static Object setCasellaDiTesto1Properties() throws Throwable {
    Object casellaDiTesto1Symbol2 = casellaDiTesto1Symbol;
    Object casellaDiTesto1Symbol3 = fontBoldSymbol;
    Object casellaDiTesto1Symbol4 = Boolean.TRUE;
    Object casellaDiTesto1Symbol5 = booleanTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol3, casellaDiTesto1Symbol4, (Symbol)casellaDiTesto1Symbol5);
    Object casellaDiTesto1Symbol6 = hintSymbol;
    Object casellaDiTesto1Symbol7 = "Suggerimento per CasellaDiTesto1";
    Object casellaDiTesto1Symbol8 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol6, (Object)casellaDiTesto1Symbol7, 
            (Symbol)casellaDiTesto1Symbol8);
    Object casellaDiTesto1Symbol9 = textPropertySymbol;
    Object casellaDiTesto1Symbol10 = "email- contact@mail.example";
    Object casellaDiTesto1Symbol11 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol9, (Object)casellaDiTesto1Symbol10, 
            (Symbol)casellaDiTesto1Symbol11);
    Object casellaDiTesto1Symbol12 = textAlignmentSymbol;
    Object casellaDiTesto1Symbol13 = textAlignmentValue;
    Object casellaDiTesto1Symbol14 = numberTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol12, casellaDiTesto1Symbol13, 
            (Symbol)casellaDiTesto1Symbol14);
    Object casellaDiTesto1Symbol15 = widthSymbol;
    Object casellaDiTesto1Symbol16 = automaticWidthValue;
    Object casellaDiTesto1Symbol17 = numberTypeSymbol;
    return runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto1Symbol2, 
            (Symbol)casellaDiTesto1Symbol15, casellaDiTesto1Symbol16, 
            (Symbol)casellaDiTesto1Symbol17);
  }

  /**
   * Selector 25 thunk for the second text box in the REPL; same property order as the first box,
   * with its own hint and text.
   */
  static Object setCasellaDiTesto2PropertiesRepl() throws Throwable {
    Object casellaDiTesto2Symbol2 = casellaDiTesto2Symbol;
    Object casellaDiTesto2Symbol3 = fontBoldSymbol;
    Object casellaDiTesto2Symbol4 = Boolean.TRUE;
    Object casellaDiTesto2Symbol5 = booleanTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol3, casellaDiTesto2Symbol4, (Symbol)casellaDiTesto2Symbol5);
    Object casellaDiTesto2Symbol6 = hintSymbol;
    Object casellaDiTesto2Symbol7 = "Suggerimento per CasellaDiTesto2";
    Object casellaDiTesto2Symbol8 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol6, (Object)casellaDiTesto2Symbol7, 
            (Symbol)casellaDiTesto2Symbol8);
    Object casellaDiTesto2Symbol9 = textPropertySymbol;
    Object casellaDiTesto2Symbol10 = " tel.sms/whatsapp  + 39 0000 000000";
    Object casellaDiTesto2Symbol11 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol9, (Object)casellaDiTesto2Symbol10, 
            (Symbol)casellaDiTesto2Symbol11);
    Object casellaDiTesto2Symbol12 = textAlignmentSymbol;
    Object casellaDiTesto2Symbol13 = textAlignmentValue;
    Object casellaDiTesto2Symbol14 = numberTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol12, casellaDiTesto2Symbol13, 
            (Symbol)casellaDiTesto2Symbol14);
    Object casellaDiTesto2Symbol15 = widthSymbol;
    Object casellaDiTesto2Symbol16 = automaticWidthValue;
    Object casellaDiTesto2Symbol17 = numberTypeSymbol;
    return runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol15, casellaDiTesto2Symbol16, 
            (Symbol)casellaDiTesto2Symbol17);
  }

  /**
   * Selector 26 thunk, run by $define; its values must stay identical to
   * setCasellaDiTesto2PropertiesRepl.
   */
  static Object setCasellaDiTesto2Properties() throws Throwable {
    Object casellaDiTesto2Symbol2 = casellaDiTesto2Symbol;
    Object casellaDiTesto2Symbol3 = fontBoldSymbol;
    Object casellaDiTesto2Symbol4 = Boolean.TRUE;
    Object casellaDiTesto2Symbol5 = booleanTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol3, casellaDiTesto2Symbol4, (Symbol)casellaDiTesto2Symbol5);
    Object casellaDiTesto2Symbol6 = hintSymbol;
    Object casellaDiTesto2Symbol7 = "Suggerimento per CasellaDiTesto2";
    Object casellaDiTesto2Symbol8 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol6, (Object)casellaDiTesto2Symbol7, 
            (Symbol)casellaDiTesto2Symbol8);
    Object casellaDiTesto2Symbol9 = textPropertySymbol;
    Object casellaDiTesto2Symbol10 = " tel.sms/whatsapp  + 39 0000 000000";
    Object casellaDiTesto2Symbol11 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol9, (Object)casellaDiTesto2Symbol10, 
            (Symbol)casellaDiTesto2Symbol11);
    Object casellaDiTesto2Symbol12 = textAlignmentSymbol;
    Object casellaDiTesto2Symbol13 = textAlignmentValue;
    Object casellaDiTesto2Symbol14 = numberTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol12, casellaDiTesto2Symbol13, 
            (Symbol)casellaDiTesto2Symbol14);
    Object casellaDiTesto2Symbol15 = widthSymbol;
    Object casellaDiTesto2Symbol16 = automaticWidthValue;
    Object casellaDiTesto2Symbol17 = numberTypeSymbol;
    return runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto2Symbol2, 
            (Symbol)casellaDiTesto2Symbol15, casellaDiTesto2Symbol16, 
            (Symbol)casellaDiTesto2Symbol17);
  }

  /**
   * Selector 27 thunk for the third text box in the REPL: FontBold, Hint, Text, TextAlignment,
   * then Width, returning the last result.
   */
  static Object setCasellaDiTesto3PropertiesRepl() throws Throwable {
    Object casellaDiTesto3Symbol2 = casellaDiTesto3Symbol;
    Object casellaDiTesto3Symbol3 = fontBoldSymbol;
    Object casellaDiTesto3Symbol4 = Boolean.TRUE;
    Object casellaDiTesto3Symbol5 = booleanTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol3, casellaDiTesto3Symbol4, (Symbol)casellaDiTesto3Symbol5);
    Object casellaDiTesto3Symbol6 = hintSymbol;
    Object casellaDiTesto3Symbol7 = "Suggerimento per CasellaDiTesto3";
    Object casellaDiTesto3Symbol8 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol6, (Object)casellaDiTesto3Symbol7, 
            (Symbol)casellaDiTesto3Symbol8);
    Object casellaDiTesto3Symbol9 = textPropertySymbol;
    Object casellaDiTesto3Symbol10 = "http://www.facebook.com/example-page";
    Object casellaDiTesto3Symbol11 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol9, (Object)casellaDiTesto3Symbol10, 
            (Symbol)casellaDiTesto3Symbol11);
    Object casellaDiTesto3Symbol12 = textAlignmentSymbol;
    Object casellaDiTesto3Symbol13 = textAlignmentValue;
    Object casellaDiTesto3Symbol14 = numberTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol12, casellaDiTesto3Symbol13, 
            (Symbol)casellaDiTesto3Symbol14);
    Object casellaDiTesto3Symbol15 = widthSymbol;
    Object casellaDiTesto3Symbol16 = automaticWidthValue;
    Object casellaDiTesto3Symbol17 = numberTypeSymbol;
    return runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol15, casellaDiTesto3Symbol16, 
            (Symbol)casellaDiTesto3Symbol17);
  }

  /**
   * Selector 28 thunk, run by $define; it mirrors setCasellaDiTesto3PropertiesRepl value for
   * value.
   */
  static Object setCasellaDiTesto3Properties() throws Throwable {
    Object casellaDiTesto3Symbol2 = casellaDiTesto3Symbol;
    Object casellaDiTesto3Symbol3 = fontBoldSymbol;
    Object casellaDiTesto3Symbol4 = Boolean.TRUE;
    Object casellaDiTesto3Symbol5 = booleanTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol3, casellaDiTesto3Symbol4, (Symbol)casellaDiTesto3Symbol5);
    Object casellaDiTesto3Symbol6 = hintSymbol;
    Object casellaDiTesto3Symbol7 = "Suggerimento per CasellaDiTesto3";
    Object casellaDiTesto3Symbol8 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol6, (Object)casellaDiTesto3Symbol7, 
            (Symbol)casellaDiTesto3Symbol8);
    Object casellaDiTesto3Symbol9 = textPropertySymbol;
    Object casellaDiTesto3Symbol10 = "http://www.facebook.com/example-page";
    Object casellaDiTesto3Symbol11 = textTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol9, (Object)casellaDiTesto3Symbol10, 
            (Symbol)casellaDiTesto3Symbol11);
    Object casellaDiTesto3Symbol12 = textAlignmentSymbol;
    Object casellaDiTesto3Symbol13 = textAlignmentValue;
    Object casellaDiTesto3Symbol14 = numberTypeSymbol;
    runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol12, casellaDiTesto3Symbol13, 
            (Symbol)casellaDiTesto3Symbol14);
    Object casellaDiTesto3Symbol15 = widthSymbol;
    Object casellaDiTesto3Symbol16 = automaticWidthValue;
    Object casellaDiTesto3Symbol17 = numberTypeSymbol;
    return runtime.setAndCoerceProperty$Ex((Symbol)casellaDiTesto3Symbol2, 
            (Symbol)casellaDiTesto3Symbol15, casellaDiTesto3Symbol16, 
            (Symbol)casellaDiTesto3Symbol17);
  }

  /**
   * Returns the runtime class's simple name, e.g. TextBox for a text box; dispatchGenericEvent
   * builds handler names from it. A null component throws NullPointerException.
   */
  public String getSimpleName(final Object component) {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(final Bundle bundle) {
    // Classic mode is turned off before the base Form's onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(false);
    super.onCreate(bundle);
  }

  public void androidLogForm(final Object message) {
  }

  /**
   * Binds a symbol in the form environment, replacing any earlier binding of the same symbol.
   * $define uses it for the screen itself and for each component it creates.
   */
  public void addToFormEnvironment(final Symbol symbol, final Object component) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, this.form$Mnenvironment, component }));
    this.form$Mnenvironment.put(symbol, component);
  }

  /**
   * Returns the bound value or defaultValue; a null environment, as before run() creates it, also
   * yields the default rather than failing.
   */
  public Object lookupInFormEnvironment(final Symbol symbol, final Object defaultValue) {
    final Environment formEnvironment = this.form$Mnenvironment;
    return formEnvironment != null && formEnvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : defaultValue;
  }

  /**
   * Unlike the lookup methods, this reads the environment without a null check, so calling it
   * before run() throws NullPointerException.
   */
  public boolean isBoundInFormEnvironment(final Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Stores a global variable's value; $define calls it with each thunk's result, and a repeated
   * symbol overwrites the earlier value.
   */
  public void addToGlobalVarEnvironment(final Symbol symbol, final Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, this.global$Mnvar$Mnenvironment, value }));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Prepends a (componentName . eventName) pair; duplicates are kept, so a repeated pair is
   * registered again by $define.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends one descriptor (container, type, name, init thunk); $define reads it back with car,
   * cadr, caddr and cadddr, so the order of these four arguments must not change.
   */
  public void addToComponents(final Object container, final Object componentType, final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends (symbol thunk); $define calls the thunk after components are created, and its result
   * becomes the global's value.
   */
  public void addToGlobalVars(final Object symbol, final Object thunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(symbol, thunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a thunk or promise; $define reverses the list and forces each entry before creating
   * components.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error's string form to RetValManager; a null error is passed on as null instead
   * of being converted.
   */
  public void sendError(final Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows a runtime error alert for the given object: the message comes from calling its
   * getMessage method through Kawa's named-part lookup, so any object with such a method works.
   * The title is the error type for a YailRuntimeError and Runtime Error otherwise, and the button
   * reads End Application. A throwable from the lookup or alert is rethrown unchecked.
   */
  public void processException(final Object ex) {
    try {
      final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the block handler for an event on a named component and returns whether it counts as
   * handled. The name must be bound in the form environment to this very component (identity, not
   * equality); an unbound name unregisters the event from delegation and returns false, while a
   * name bound to a different object just returns false.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    try {
      boolean handled = false;
      final SimpleSymbol simpleSymbol = misc.string$To$Symbol(componentName);
      if (this.isBoundInFormEnvironment(simpleSymbol)) {
        if (this.lookupInFormEnvironment(simpleSymbol) == component) {
          // The handler is found under the full event name built from the component and event
          // names.
          final Object handler = this.lookupHandler(componentName, eventName);
          try {
            // Event arguments are turned into a Scheme list and spread as the handler's
            // parameters.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          }
          catch (StopBlocksExecution stopBlocksExecution) {
            // A block stop counts as handled only when throwName yields something other than
            // FALSE.
            if (throw_name.throwName.apply1(stopBlocksExecution) != Boolean.FALSE) {
              handled = true;
            }
          }
          catch (PermissionException permissionException) {
            permissionException.printStackTrace();
            // A permission failure in the screen's own PermissionNeeded event is shown as an error
            // alert; every other one is reported through PermissionDenied with the permission that
            // was needed.
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
              this.processException(permissionException);
            }
            else {
              this.PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
            }
          }
          catch (Throwable t) {
            // Any other failure is logged, printed and shown as an alert, and handled stays false.
            this.androidLogForm(t.getMessage());
            t.printStackTrace();
            this.processException(t);
          }
        }
      }
      else {
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      return handled;
    } catch (Throwable thrown) {
      // Checked throwables from symbol creation or lookup are rethrown without wrapping.
      throw rethrow(thrown);
    }
  }

  /**
   * Calls a handler meant for every component of a type. Example: a TextBox firing GotFocus looks
   * up the symbol any$TextBox$GotFocus. The handler receives the component, notAlreadyHandled as a
   * Boolean, then the event's own arguments; an unbound name gives FALSE and nothing is called.
   */
  @Override
  public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(component), "$", eventName }));
    final Object handler = this.lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // Stopping blocks ends the handler silently; permission and other failures are handled as
        // in dispatchEvent, but no result is returned.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (StopBlocksExecution stopBlocksExecution) {}
      catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          this.processException(permissionException);
        }
        else {
          this.PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        }
      }
      catch (Throwable t) {
        this.androidLogForm(t.getMessage());
        t.printStackTrace();
        this.processException(t);
      }
    }
  }

  /**
   * Converts both names to strings, keeping null as null, lets EventDispatcher build the full
   * event name, and returns the handler bound under that symbol, or FALSE if none.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), 
            (eventName != null) ? eventName.toString() : null)));
  }

  /**
   * Second startup phase, run through the selector 19 thunk. Order matters: run() queues
   * everything, the screen is bound under its own symbol so components naming it as container can
   * find it, events are registered, queued form thunks are forced, components are constructed and
   * bound, globals are evaluated, property thunks run, and finally each component is initialized.
   */
  @Override
  public void $define() {
    try {
      // Scheme becomes the default language before the module body runs.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from the module body is shown as an alert but does not stop startup;
        // entries queued before the failure are still processed. Only Exception is caught here.
        this.run();
      }
      catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      INFO = this;
      // Binding the screen under INFO lets the container lookup below resolve it for all four
      // components.
      this.addToFormEnvironment(infoSymbol, this);
      // Registration follows list order, which is newest first because this list is never
      // reversed.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr()) {
        final Object eventInfo = ((Pair)events).getCar();
        final Object componentName = lists.car.apply1(eventInfo);
        final Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing puts the descriptors back in the order run() queued them, so components are
        // built in that order.
        final Object components = lists.reverse(this.components$Mnto$Mncreate);
        // Queued after run(), so the null-value global is evaluated after any globals run()
        // declared.
        this.addToGlobalVars(nullValueSymbol, nullValueThunk);
        // Forcing the after-creation entries here applies the queued form properties before any
        // component exists.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair)thunks).getCdr()) {
          misc.force(((Pair)thunks).getCar());
        }
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          final Object containerName = lists.car.apply1(componentInfo);
          Symbol symbol;
          try {
            symbol = (Symbol)containerName;
          }
          catch (ClassCastException ex2) {
            throw new WrongType(ex2, "lookup-in-form-environment", 0, containerName);
          }
          // Constructs the component by calling the class named in the descriptor with its
          // container object, looked up by the container symbol.
          final Object componentObject = Invoke.make.apply2(componentType, this.lookupInFormEnvironment(symbol));
          // Stores the new object in the Java field of the same name, then binds it in the form
          // environment so dispatchEvent can match the component.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol symbol2;
          try {
            symbol2 = (Symbol)componentName;
          }
          catch (ClassCastException ex3) {
            throw new WrongType(ex3, "add-to-form-environment", 0, componentName);
          }
          this.addToFormEnvironment(symbol2, componentObject);
        }
        // Each global's thunk is called now, so it runs with all components already built and
        // bound.
        for (Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValPairs != LList.Empty; varValPairs = ((Pair)varValPairs).getCdr()) {
          final Object varVal = ((Pair)varValPairs).getCar();
          final Object var = lists.car.apply1(varVal);
          final Object valThunk = lists.cadr.apply1(varVal);
          Symbol symbol3;
          try {
            symbol3 = (Symbol)var;
          }
          catch (ClassCastException ex4) {
            throw new WrongType(ex4, "add-to-global-var-environment", 0, var);
          }
          this.addToGlobalVarEnvironment(symbol3, Scheme.applyToArgs.apply1(valThunk));
        }
        // Runs each component's property thunk in creation order; a descriptor whose thunk is
        // FALSE is skipped.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          lists.caddr.apply1(componentInfo);
          final Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // A final pass reads each component back from its field and passes it to callInitialize,
        // after all properties are set.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError yailRuntimeError) {
        // Only YailRuntimeError is turned into an alert here; other throwables reach the outer
        // catch and are rethrown.
        processException(yailRuntimeError);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The type parameter is inferred as RuntimeException at each throw rethrow(t) call, so checked
    // throwables pass without a throws clause; the method itself always throws and never returns.
    throw (T)thrown;
  }
}
