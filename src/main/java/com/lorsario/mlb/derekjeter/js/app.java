/*
 * Compiled startup script. When run, it calls Titanium.UI.setBackgroundColor, creates a window
 * that loads home.js with the background image and hidden nav bar, stores it in the script
 * variable homeWin, and opens it. Control enters through exec or call, which make sure a Rhino
 * top-level call exists before runScript executes the statements; main hands a fresh instance to
 * TiScriptRunner.
 */
package com.lorsario.mlb.derekjeter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app
    extends NativeFunction
    implements Script
{

    public app()
    {
        _id = 0;
    }

    private static Object runScript(app script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        ScriptRuntime.initScript(script, thisObj, cx, scope, false);

        // getPropFunctionAndThis stores Titanium.UI as the receiver, and lastStoredScriptable must
        // be read right after it so the function is called with that object as this.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "setBackgroundColor", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "", cx, scope);
        // bind followed by setName assigns the new window to homeWin. The later name lookup reads
        // it back to call open, and open's result becomes the script's result.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeWin"),
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWindow", cx, scope),
                        ScriptRuntime.lastStoredScriptable(cx),
                        ScriptRuntime.newObjectLiteral(new Object[] { "title", "exitOnClose", "backgroundImage", "url", "hideNavBar" }, new Object[] { "Home", Boolean.TRUE, "images/bg.png", "home.js", Boolean.TRUE }, new int[] { 0, 0, 0, 0, 0 }, cx, scope),
                        cx, scope),
                cx, scope, "homeWin");
        return OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "homeWin"), "open", cx, scope);
    }

    public static void main(String args[])
    {
        TiScriptRunner.main(new app(), args);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // With no active top call, doTopCall sets one up and re-enters call, so runScript runs
        // inside a top call on either branch.
        return !ScriptRuntime.hasTopCall(cx) ? ScriptRuntime.doTopCall(this, cx, scope, thisObj, args) : runScript(this, cx, scope, thisObj, args);
    }

    public final Object exec(Context cx, Scriptable scope)
    {
        // Runs the script with the scope serving as both scope and this, and with no arguments.
        return call(cx, scope, scope, null);
    }

    public String getEncodedSource()
    {
        String enc = "";
        return enc.substring(0, 209);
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
        // Every index maps to homeWin, matching the single variable reported by
        // getParamAndVarCount.
        return "homeWin";
    }

    private app topScript;
    private Object regExps[];
    private int _id;
}
