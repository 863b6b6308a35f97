// Stand-in for App Inventor's YAIL runtime (see README, "Stand-ins"): the globals and procedures
// that the generated screens call. The current form's environments are its public fields
// form$Mnenvironment and global$Mnvar$Mnenvironment.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.Language;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import kawa.standard.Scheme;

public class runtime implements Runnable {
    public static final runtime $instance = new runtime();

    /** Not FALSE only while the live-testing companion drives the screen. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;

    /** The module body: puts Scheme in force. */
    @Override
    public void run() {
        Language.setDefaults(Scheme.getInstance());
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment("form$Mnenvironment").put(name, value);
        return Values.empty;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment globals = formEnvironment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    /** Creates a component in its container now, binds it in the current form and sets its properties. */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName,
            Object initPropsThunk) throws Throwable {
        Environment environment = formEnvironment("form$Mnenvironment");
        Object component = Invoke.make.apply2(componentType, environment.get((Symbol) containerName));
        environment.put((Symbol) componentName, component);
        if (initPropsThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initPropsThunk);
        }
        return component;
    }

    /**
     * Sets a property of a component, or of the component bound to that symbol in the current
     * form, after coercing the value to the type ('number, 'text or 'boolean).
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        Object target = component;
        if (component instanceof Symbol) {
            Environment environment = formEnvironment("form$Mnenvironment");
            if (!environment.isBound((Symbol) component)) {
                throw new YailRuntimeError("There is no component named " + component, "Property Setter Error");
            }
            target = environment.get((Symbol) component);
        }
        Object coerced = coerce(value, type.toString(), property);
        for (Method setter : target.getClass().getMethods()) {
            if (setter.getName().equals(property.toString()) && setter.getParameterCount() == 1) {
                Object arg = setter.getParameterTypes()[0] == int.class ? ((Number) coerced).intValue() : coerced;
                try {
                    Object result = setter.invoke(target, arg);
                    return setter.getReturnType() == void.class ? Values.empty : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new YailRuntimeError(target.getClass().getSimpleName() + " has no property " + property,
                "Property Setter Error");
    }

    /** Java values as the blocks use them: small integers as IntNum, arrays and lists as lists. */
    public static Object sanitizeComponentData(Object data) {
        // Lists come back as plain LLists; App Inventor's runtime gives YailLists here.
        if (data instanceof Integer || data instanceof Short || data instanceof Byte) {
            return IntNum.make(((Number) data).intValue());
        } else if (data instanceof Object[]) {
            return LList.makeList((Object[]) data, 0);
        } else if (data instanceof List) {
            return LList.makeList(((List<?>) data).toArray(), 0);
        }
        return data;
    }

    private static Object coerce(Object value, String type, Object property) {
        switch (type) {
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(String.valueOf(value).trim());
                } catch (NumberFormatException e) {
                    break;
                }
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            case "text":
                return String.valueOf(value);
            default:
                return value;
        }
        throw new YailRuntimeError("The " + property + " property needs a " + type + ", not \"" + value + "\"",
                "Property Setter Error");
    }

    private static Environment formEnvironment(String field) throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }
}
