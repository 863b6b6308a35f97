/*
 * Routes Scheme calls on the ModuleMethod objects that INFO creates to INFO's Java methods,
 * choosing the target by each method's selector number. Each arity has a match method and an apply
 * method: matchN checks argument types, stores the arguments, procedure and count in the
 * CallContext and returns 0, or returns a negative code on mismatch; applyN casts the arguments
 * and calls the form. The selectors here must agree with those in INFO's constructor, and any
 * other selector goes to ModuleBody's default.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class InfoFrame extends ModuleBody
{
  /**
   * Back-reference set by INFO's constructor before any ModuleMethod is built on this frame; every
   * forwarding case uses it.
   */
  INFO form;

  /**
   * One-argument calls: selectors 1, 2, 3, 5, 7, 12, 13 and 14. Selector 5 here is the lookup that
   * defaults to FALSE; a failed cast raises WrongType naming the Scheme procedure and argument
   * position 1.
   */
  @Override
  public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
    switch (moduleMethod.selector) {
      // Any object is accepted; a null one fails inside getSimpleName.
      case 1: {
        return this.form.getSimpleName(o);
      }
      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle)o;
        }
        catch (ClassCastException ex) {
          throw new WrongType(ex, "onCreate", 1, o);
        }
        this.form.onCreate(bundle);
        // Void methods return Values.empty, the Scheme no-value result.
        return Values.empty;
      }
      case 3: {
        this.form.androidLogForm(o);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException ex2) {
          throw new WrongType(ex2, "lookup-in-form-environment", 1, o);
        }
        return this.form.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol2;
        try {
          symbol2 = (Symbol)o;
        }
        catch (ClassCastException ex3) {
          throw new WrongType(ex3, "is-bound-in-form-environment", 1, o);
        }
        // Returned as Boolean.TRUE or Boolean.FALSE so identity checks against Boolean.FALSE, as
        // used throughout INFO, work.
        return this.form.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
      }
      // Queues the object as an after-creation entry without checking its type; $define forces it
      // later.
      case 12: {
        this.form.addToFormDoAfterCreation(o);
        return Values.empty;
      }
      case 13: {
        this.form.sendError(o);
        return Values.empty;
      }
      case 14: {
        this.form.processException(o);
        return Values.empty;
      }
      // Unknown selectors fall through to ModuleBody's default handling.
      default: {
        return super.apply1(moduleMethod, o);
      }
    }
  }

  /**
   * Validates a one-argument call before it runs: on success it saves the argument, the procedure
   * and an argument count of 1 in the CallContext and returns 0. Selectors 5 and 7 reject anything
   * that is not a Symbol with a negative code, matching the casts in apply1; the others accept any
   * value.
   */
  @Override
  public int match1(final ModuleMethod moduleMethod, final Object value1, final CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1: {
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 2: {
        // Takes the saved state that apply1 casts to a Bundle: a Bundle or null.
        if (value1 != null && !(value1 instanceof Bundle)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 3: {
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 5: {
        // The code -786431 marks a bad first argument; match4 uses the next codes up for later
        // positions.
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 7: {
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 12: {
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 13: {
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 14: {
        // apply1 accepts any exception object for this selector, so there is no type check.
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      default: {
        return super.match1(moduleMethod, value1, callContext);
      }
    }
  }

  /**
   * Two-argument calls: bind in an environment, look up with a default, queue events or globals,
   * and find a handler. Only the first argument of 4, 5 and 8 is cast, to Symbol; the second is
   * passed on as any value.
   */
  @Override
  public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException ex) {
          throw new WrongType(ex, "add-to-form-environment", 1, o);
        }
        this.form.addToFormEnvironment(symbol, o2);
        return Values.empty;
      }
      case 5: {
        Symbol symbol2;
        try {
          symbol2 = (Symbol)o;
        }
        catch (ClassCastException ex2) {
          throw new WrongType(ex2, "lookup-in-form-environment", 1, o);
        }
        // Two-argument form of the lookup: the caller's second argument replaces FALSE as the
        // default.
        return this.form.lookupInFormEnvironment(symbol2, o2);
      }
      case 8: {
        Symbol symbol3;
        try {
          symbol3 = (Symbol)o;
        }
        catch (ClassCastException ex3) {
          throw new WrongType(ex3, "add-to-global-var-environment", 1, o);
        }
        this.form.addToGlobalVarEnvironment(symbol3, o2);
        return Values.empty;
      }
      case 9: {
        this.form.addToEvents(o, o2);
        return Values.empty;
      }
      // The thunk is stored as given; it is called only later by $define.
      case 11: {
        this.form.addToGlobalVars(o, o2);
        return Values.empty;
      }
      // Both names may be any objects; lookupHandler converts them to strings itself.
      case 17: {
        return this.form.lookupHandler(o, o2);
      }
      default: {
        return super.apply2(moduleMethod, o, o2);
      }
    }
  }

  /**
   * Mirrors apply2's casts: selectors 4, 5 and 8 require a Symbol first argument, and every
   * successful match records pc 2 with both values.
   */
  @Override
  public int match2(final ModuleMethod moduleMethod, final Object value1, final Object value2, final CallContext callContext) {
    switch (moduleMethod.selector) {
      case 4: {
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 5: {
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 8: {
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 9: {
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 11: {
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 17: {
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      default: {
        return super.match2(moduleMethod, value1, value2, callContext);
      }
    }
  }

  /**
   * Four-argument calls: queue a component descriptor, or dispatch a named or generic event. Casts
   * run in argument order, so the first bad argument is the one reported, with its position in the
   * WrongType.
   */
  @Override
  public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
    switch (moduleMethod.selector) {
      // The four values are stored in descriptor order without checks; $define casts the container
      // and name later and raises WrongType there.
      case 10: {
        this.form.addToComponents(o, o2, o3, o4);
        return Values.empty;
      }
      case 15: {
        Component component;
        try {
          component = (Component)o;
        }
        catch (ClassCastException ex4) {
          throw new WrongType(ex4, "dispatchEvent", 1, o);
        }
        String componentName;
        try {
          componentName = (String)o2;
        }
        catch (ClassCastException ex2) {
          throw new WrongType(ex2, "dispatchEvent", 2, o2);
        }
        String eventName;
        try {
          eventName = (String)o3;
        }
        catch (ClassCastException ex3) {
          throw new WrongType(ex3, "dispatchEvent", 3, o3);
        }
        Object[] args;
        try {
          args = (Object[])o4;
        }
        catch (ClassCastException ex) {
          throw new WrongType(ex, "dispatchEvent", 4, o4);
        }
        // The boolean result is boxed to Boolean.TRUE or Boolean.FALSE for Scheme callers.
        return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Component component2;
        try {
          component2 = (Component)o;
        }
        catch (ClassCastException ex8) {
          throw new WrongType(ex8, "dispatchGenericEvent", 1, o);
        }
        String eventName2;
        try {
          eventName2 = (String)o2;
        }
        catch (ClassCastException ex6) {
          throw new WrongType(ex6, "dispatchGenericEvent", 2, o2);
        }
        // Only Boolean.FALSE means false; any other value, null included, means not yet handled.
        final boolean notAlreadyHandled = o3 != Boolean.FALSE;
        Object[] args2;
        try {
          args2 = (Object[])o4;
        }
        catch (ClassCastException ex5) {
          throw new WrongType(ex5, "dispatchGenericEvent", 4, o4);
        }
        this.form.dispatchGenericEvent(component2, eventName2, notAlreadyHandled, args2);
        return Values.empty;
      }
      default: {
        return super.apply4(moduleMethod, o, o2, o3, o4);
      }
    }
  }

  /**
   * Checks arguments left to right and returns at the first mismatch, so the CallContext may
   * already hold earlier values when a later one fails. The code grows by one per position:
   * -786431 for the first argument through -786428 for the fourth.
   */
  @Override
  public int match4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext callContext) {
    switch (moduleMethod.selector) {
      // A component descriptor takes any four values, matching addToComponents.
      case 10: {
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.value3 = value3;
        callContext.value4 = value4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
      case 15: {
        // The checks follow apply4's casts: a Component, two Strings and an Object[].
        if (!(value1 instanceof Component)) {
          return -786431;
        }
        callContext.value1 = value1;
        if (!(value2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = value2;
        if (!(value3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = value3;
        if (!(value4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = value4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
      case 16: {
        if (!(value1 instanceof Component)) {
          return -786431;
        }
        callContext.value1 = value1;
        if (!(value2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = value2;
        // The flag is any value: apply4 reads all but FALSE as true.
        callContext.value3 = value3;
        callContext.value4 = value4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
      default: {
        return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
      }
    }
  }

  /**
   * Zero-argument thunks: selector 18 gives null, 19 runs $define on the form, and 20 to 28 call
   * the static property setters of INFO, which return the runtime's result of their last property
   * set.
   */
  @Override
  public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      // Value thunk for the null-value global.
      case 18: {
        return INFO.nullValue();
      }
      // $define returns nothing, so the thunk yields Values.empty.
      case 19: {
        this.form.$define();
        return Values.empty;
      }
      case 20: {
        return INFO.setFormProperties();
      }
      case 21: {
        return INFO.setImmagine1PropertiesRepl();
      }
      case 22: {
        return INFO.setImmagine1Properties();
      }
      case 23: {
        return INFO.setCasellaDiTesto1PropertiesRepl();
      }
      case 24: {
        return INFO.setCasellaDiTesto1Properties();
      }
      case 25: {
        return INFO.setCasellaDiTesto2PropertiesRepl();
      }
      case 26: {
        return INFO.setCasellaDiTesto2Properties();
      }
      case 27: {
        return INFO.setCasellaDiTesto3PropertiesRepl();
      }
      case 28: {
        return INFO.setCasellaDiTesto3Properties();
      }
      default: {
        return super.apply0(moduleMethod);
      }
    }
  }

  /**
   * Every zero-argument selector matches unconditionally, recording only the procedure and a count
   * of 0.
   */
  @Override
  public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
    switch (moduleMethod.selector) {
      case 18: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 19: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 20: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 21: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 22: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 23: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 24: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 25: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 26: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 27: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 28: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      default: {
        return super.match0(moduleMethod, callContext);
      }
    }
  }
}
