/*
 * Stand-in for Titanium's runtime, written for this app: it joins the booted modules into the
 * global object Titanium (also Ti) and runs the compiled scripts, each window's in a scope of its
 * own. Its main runs one compiled script by itself, without Android.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;

public class TiScriptRunner {

	private final TiContext tiContext;
	private final NativeObject titanium = new NativeObject();

	public TiScriptRunner(TiContext tiContext, List<? extends KrollModule> modules) {
		this.tiContext = tiContext;
		tiContext.runner = this;
		List<String> names = new ArrayList<>();
		for (KrollModule module : modules) {
			titanium.put(module.getClassName(), titanium, module);
			names.add(module.getClassName());
			names.addAll(module.bootChildren());
		}
		KrollModule.define(titanium, "include", (cx, scope, thisObj, args) -> {
			String name = ScriptRuntime.toString(args[0]);
			Script script = load(name);
			if (script == null) {
				throw ScriptRuntime.constructError("Error", "Titanium.include: the app holds no script " + name);
			}
			return script.exec(cx, scope);
		});
		tiContext.log("[TI] booted modules: " + String.join(", ", names));
	}

	/** Runs the script that the url names, as the script of the window; logs a missing one. */
	public void run(String url, TiView window) {
		Script script = load(url);
		if (script == null) {
			tiContext.log("[TI] " + url + " is not a script of this app");
		} else {
			run(script, url, window);
		}
	}

	/**
	 * Runs the script in a fresh scope in which Titanium.UI.currentWindow is the window; an error
	 * that it throws is logged.
	 */
	private void run(Script script, String url, TiView window) {
		Context cx = Context.enter();
		try {
			ScriptableObject scope = cx.initStandardObjects();
			NativeObject ui = new NativeObject();
			ui.setPrototype((Scriptable) titanium.get("UI", titanium));
			if (window != null) {
				ui.put("currentWindow", ui, window);
				window.scope = scope;
			}
			NativeObject ti = new NativeObject();
			ti.setPrototype(titanium);
			ti.put("UI", ti, ui);
			scope.put("Titanium", scope, ti);
			scope.put("Ti", scope, ti);
			script.exec(cx, scope);
		} catch (RhinoException e) {
			tiContext.log("[TI] " + url + " failed: " + e.details());
		} catch (RuntimeException e) {
			tiContext.log("[TI] " + url + " failed: " + e);
		} finally {
			Context.exit();
		}
	}

	/** Calls a function that the script of the window declared. */
	public static Object call(TiView window, String function, Object... args) {
		Context cx = Context.enter();
		try {
			return ScriptableObject.callMethod(cx, window.scope, function, args);
		} finally {
			Context.exit();
		}
	}

	/** The compiled script that x.js names: the class x of the scripts' package. */
	private Script load(String url) {
		try {
			return (Script) Class.forName(tiContext.scriptPackage + "." + url.replaceFirst("\\.js$", "")).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** Runs the script by itself in a window of its own, then prints the log and the open windows. */
	public static void main(Script script, String[] args) {
		TiContext tiContext = new TiContext(null, script.getClass().getPackage().getName());
		TiScriptRunner runner = new TiScriptRunner(tiContext, Arrays.asList(new APIModule(tiContext), new AppModule(tiContext),
				new PlatformModule(tiContext), new NetworkModule(tiContext), new UIModule(tiContext), new AndroidModule(tiContext)));
		String url = script.getClass().getSimpleName() + ".js";
		TiView window = new TiView(tiContext, "Window", null);
		window.put("title", window, url);
		tiContext.windows.add(window);
		runner.run(script, url, window);
		System.out.print(tiContext.report());
	}
}
