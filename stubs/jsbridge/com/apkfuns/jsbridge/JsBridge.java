/*
 * A stand-in of JsBridge's bridge, for JsBridge is not served to this build. The page calls
 * window.<protocol>.<method>(args...) for each @JSBridgeMethod method of the modules; objects are
 * handed over as JBMap and functions (also inside objects) as JBCallback, whose values go back to
 * the page's function.
 * Use: new JsBridge(webView, protocol, modules...), then injectJs() in onPageFinished.
 */
package com.apkfuns.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class JsBridge {
    private static final String TAG = "JsBridge";
    // %1$s: the protocol; %2$s: the method names. Functions become {__cb: id}; __cb(id, args) calls one back.
    private static final String SCRIPT = "(function(){var b=window.%1$s=window.%1$s||{},f=b.__f=b.__f||{};b.__n=b.__n||0;"
            + "b.__cb=function(i,a){if(f[i])f[i].apply(null,a)};"
            + "function e(v){if(typeof v=='function'){f[++b.__n]=v;return{__cb:b.__n}}"
            + "if(v&&typeof v=='object'){var o=Array.isArray(v)?[]:{};for(var k in v)o[k]=e(v[k]);return o}return v}"
            + "%2$s.forEach(function(m){b[m]=function(){window.__%1$s.call(m,JSON.stringify(e([].slice.call(arguments))))}})})();";

    private final WebView webView;
    private final String protocol;
    private final JsStaticModule[] modules;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(WebView webView, String protocol, JsStaticModule... modules) {
        this.webView = webView;
        this.protocol = protocol;
        this.modules = modules;
        for (JsStaticModule module : modules) {
            module.mContext = webView.getContext();
        }
        webView.addJavascriptInterface(this, "__" + protocol);
    }

    /** Defines window.<protocol> in the loaded page; call it when a page has finished loading. */
    public void injectJs() {
        JSONArray names = new JSONArray();
        for (JsStaticModule module : modules) {
            for (Method method : module.getClass().getMethods()) {
                if (method.isAnnotationPresent(JSBridgeMethod.class)) {
                    names.put(method.getName());
                }
            }
        }
        webView.evaluateJavascript(String.format(SCRIPT, protocol, names), null);
    }

    /** Called by the page's script: runs the module method of that name on the main thread. */
    @JavascriptInterface
    public void call(final String name, final String argsJson) {
        handler.post(() -> invoke(name, argsJson));
    }

    private void invoke(String name, String argsJson) {
        try {
            JSONArray args = new JSONArray(argsJson);
            for (JsStaticModule module : modules) {
                for (Method method : module.getClass().getMethods()) {
                    if (!method.getName().equals(name) || !method.isAnnotationPresent(JSBridgeMethod.class)) {
                        continue;
                    }
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = convert(types[i], args.isNull(i) ? null : args.opt(i));
                    }
                    method.invoke(module, values);
                    return;
                }
            }
            Log.w(TAG, "no bridge method " + name);
        } catch (Exception e) {
            Log.e(TAG, "bridge method " + name + " failed", e);
        }
    }

    private Object convert(Class<?> type, Object value) {
        if (type == JBMap.class) {
            return value instanceof JSONObject ? new Map((JSONObject) value) : null;
        }
        if (type == JBCallback.class) {
            return callback(value);
        }
        if (type == String.class) {
            return value == null ? null : value.toString();
        }
        return value;
    }

    private JBCallback callback(Object value) {
        if (!(value instanceof JSONObject) || !((JSONObject) value).has("__cb")) {
            return null;
        }
        final int id = ((JSONObject) value).optInt("__cb");
        return args -> {
            JSONArray values = new JSONArray();
            for (Object arg : args) {
                values.put(arg);
            }
            final String script = "window." + protocol + ".__cb(" + id + "," + values + ")";
            handler.post(() -> webView.evaluateJavascript(script, null));
        };
    }

    private class Map implements JBMap {
        private final JSONObject json;

        Map(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getString(String key) {
            return json.isNull(key) ? null : json.opt(key).toString();
        }

        @Override
        public JBCallback getCallback(String key) {
            return callback(json.opt(key));
        }
    }
}
