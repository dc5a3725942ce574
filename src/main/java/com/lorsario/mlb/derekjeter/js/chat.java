/*
 * Compiled chat-screen script. It includes functions.js and asks checkNetwork(false) whether to
 * proceed. Only on a true answer does it build a web view for chat_url, sized from layout globals,
 * and add it to the current window. It then adds the home button, creates the ad view and, on
 * Android, builds the options menu. Helpers and layout values are looked up by name in scope at
 * each call, after the include. Entry through exec, call and main follows the same top-call
 * pattern as the startup script.
 */
package com.lorsario.mlb.derekjeter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class chat
    extends NativeFunction
    implements Script
{

    public chat()
    {
        _id = 0;
    }

    private static Object runScript(chat script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        ScriptRuntime.initScript(script, thisObj, cx, scope, false);

        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "functions.js", cx, scope);
        // ScriptRuntime.eq is JavaScript loose equality. A result of 1 also equals true and builds
        // the chat view, while false, 0 or undefined skip it.
        if(ScriptRuntime.eq(OptRuntime.callName(new Object[] { Boolean.FALSE }, "checkNetwork", cx, scope), Boolean.TRUE))
        {
            // Top takes homeButtonSize, bottom adWindowHeight, and left and right both take
            // border. Page scaling is off and the background is transparent.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, ""),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWebView", cx, scope),
                            ScriptRuntime.lastStoredScriptable(cx),
                            ScriptRuntime.newObjectLiteral(new Object[] { "url", "top", "bottom", "left", "right", "scalesPageToFit", "backgroundColor" }, new Object[] { ScriptRuntime.name(cx, scope, "chat_url"), ScriptRuntime.name(cx, scope, "homeButtonSize"), ScriptRuntime.name(cx, scope, "adWindowHeight"), ScriptRuntime.name(cx, scope, "border"), ScriptRuntime.name(cx, scope, "border"), Boolean.FALSE, "transparent" }, new int[] { 0, 0, 0, 0, 0, 0, 0 }, cx, scope),
                            cx, scope),
                    cx, scope, "");
            // Reads the web view back from the binding it was just stored in and adds it to
            // Titanium.UI.currentWindow.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, ""), cx, scope);
        }
        // These run whether or not the network check passed, so the home button and ad view are
        // created even when no chat view was added.
        OptRuntime.callName0("addHomeButton", cx, scope);
        Object adView = OptRuntime.callName0("makeAdView", cx, scope);
        // makeAdView is called before the platform test. When is_android loosely equals true, the
        // script result is createOptionsMenu's return value; otherwise it is the ad view.
        return ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "is_android"), Boolean.TRUE)
                ? OptRuntime.callName0("createOptionsMenu", cx, scope) : adView;
    }

    public static void main(String args[])
    {
        TiScriptRunner.main(new chat(), args);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : runScript(this, cx, scope, thisObj, args);
    }

    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }

    public String getEncodedSource()
    {
        String enc = "";
        return enc.substring(0, 392);
    }

    public String getFunctionName()
    {
        return "";
    }

    public int getLanguageVersion()
    {
        return Context.VERSION_DEFAULT;
    }

    public int getParamAndVarCount()
    {
        return 1;
    }

    public int getParamCount()
    {
        return 0;
    }

    public boolean getParamOrVarConst(int i)
    {
        return false;
    }

    public String getParamOrVarName(int i)
    {
        return "";
    }

    private chat topScript;
    private Object regExps[];
    private int _id;
}
