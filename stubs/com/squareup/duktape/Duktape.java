// Stand-in for the Duktape JavaScript engine (com.squareup.duktape), a native library; the scripts run on Rhino
// (org.mozilla:rhino). Only what callers use: create, evaluate, get (a global object seen through a Java interface), close.
package com.squareup.duktape;

import java.io.Closeable;
import java.lang.reflect.Proxy;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class Duktape implements Closeable {
    private ScriptableObject scope;

    private Duktape() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static Duktape create() {
        return new Duktape();
    }

    /** Runs the script in this engine's global scope; a script error is a DuktapeException. */
    public synchronized Object evaluate(String script) {
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope(), script, "?", 1, null));
        } catch (RhinoException e) {
            throw new DuktapeException(e.details());
        } finally {
            Context.exit();
        }
    }

    /**
     * The global object {@code name} seen through {@code type}: each interface method calls the object's
     * function of the same name. Throws IllegalArgumentException when there is no such object.
     */
    public synchronized <T> T get(String name, Class<T> type) {
        Object value = ScriptableObject.getProperty(scope(), name);
        if (!(value instanceof Scriptable) || value instanceof Function) {
            throw new IllegalArgumentException("A global JavaScript object called " + name + " was not found");
        }
        Scriptable object = (Scriptable) value;
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            synchronized (Duktape.this) {
                Object fn = ScriptableObject.getProperty(object, method.getName());
                if (!(fn instanceof Function)) {
                    throw new DuktapeException(name + "." + method.getName() + " is not a function");
                }
                Context cx = enter();
                try {
                    Object[] jsArgs = args == null ? new Object[0] : args.clone();
                    for (int i = 0; i < jsArgs.length; i++) {
                        jsArgs[i] = Context.javaToJS(jsArgs[i], scope());
                    }
                    Object result = ((Function) fn).call(cx, scope(), object, jsArgs);
                    Class<?> returnType = method.getReturnType();
                    if (returnType == void.class) {
                        return null;
                    }
                    if (returnType == boolean.class || returnType == Boolean.class) {
                        return Context.toBoolean(result);
                    }
                    if (returnType == String.class) {
                        return result == null || result instanceof Undefined ? null : Context.toString(result);
                    }
                    return Context.jsToJava(result, returnType);
                } catch (RhinoException e) {
                    throw new DuktapeException(e.details());
                } finally {
                    Context.exit();
                }
            }
        }));
    }

    @Override
    public synchronized void close() {
        scope = null;
    }

    private ScriptableObject scope() {
        if (scope == null) {
            throw new NullPointerException("closed");
        }
        return scope;
    }

    private static Context enter() {
        Context cx = Context.enter();
        // Interpreted, as on Android, where no bytecode can be generated.
        cx.setOptimizationLevel(-1);
        return cx;
    }

    private static Object toJava(Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return Context.toString(value);
    }
}
