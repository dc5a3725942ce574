package com.lorsario.mlb.derekjeter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Each instance runs one script function body, chosen by _id; any id outside 1–7 runs the
 * top-level script.
 */
public class home extends NativeFunction implements Script {

  // fnId selects which compiled function body this instance runs in call()
  public home(Scriptable s1, Context cx, int fnId) {
    _id = fnId;
    // Ids 1 and any value outside 2–7 take initStep1; call() still sends only id 1 to setGrid and
    // every other unlisted id to runScript.
    switch (fnId) {
      case 2: {
        initStep2(cx, s1);
        break;
      }
      case 3: {
        initStep3(cx, s1);
        break;
      }
      case 4: {
        initStep4(cx, s1);
        break;
      }
      case 5: {
        initStep5(cx, s1);
        break;
      }
      case 6: {
        initStep6(cx, s1);
        break;
      }
      case 7: {
        initStep7(cx, s1);
        break;
      }
      default: {
        initStep1(cx, s1);
        break;
      }
    }
  }

	private final void initStep1(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	private final void initStep2(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Logs the tapped menu item and passes its title on to menuClick
	private static Object onMenuItemClicked(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s0 = self.getParentScope();
		// Padding turns a missing argument into undefined instead of an index error; reading
		// source from undefined then throws a script TypeError.
		Object evt = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Ti"), "API", cx, s0), "info", cx, s0);
		// This must be read straight after getPropFunctionAndThis, because it holds the receiver
		// for that lookup and the next lookup replaces it.
		Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
		Object title = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(evt, "source", cx, s0), "mytitle", cx, s0);
		Object message = ScriptRuntime.add((Object) ScriptRuntime.add("menu clicked: ", title), " - ");
		Object index = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(evt, "source", cx, s0), "myindex", cx, s0);
		// Logs title and index together, e.g. title "Stats" at index 2 gives "menu clicked: Stats
		// - 2".
		OptRuntime.call1(info, infoThis, ScriptRuntime.add(message, index, cx), cx, s0);
		Object clickedTitle = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(evt, "source", cx, s0), "mytitle", cx, s0);
		// menuClick is looked up by name in the parent scope on every click, so it calls whatever
		// function is bound to that name then.
		OptRuntime.callName(new Object[]{clickedTitle}, "menuClick", cx, s0);
		return Undefined.instance;
	}

	private final void initStep3(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Opens the page window for the chosen title; off Android it slides in from the right
	private static Object menuClick(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		// A fresh activation scope holds this call's locals and arguments; exitActivationFunction
		// in the finally must run even if a call throws, or the context's activation stack stays
		// unbalanced.
		Scriptable s1 = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, s1);
		try {
		Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Ti"), "API", cx, s1), "info", cx, s1);
		Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
		OptRuntime.call1(info, infoThis, ScriptRuntime.add("menu click function called with this data: ", ScriptRuntime.name(cx, s1, "mytitle")), cx, s1);
		// Loose equality: false, 0, "" or "0" take the sliding path, while undefined or null fall
		// through to a plain open.
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, s1, "is_android"), Boolean.FALSE)) {
			// bind finds the scope that already holds t_right, so the assignment updates that
			// binding.
			Scriptable tRightScope = ScriptRuntime.bind(cx, s1, "t_right");
			Callable translateRight = ScriptRuntime.getPropFunctionAndThis(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "create2DMatrix", cx, s1), "translate", cx, s1);
			Scriptable rightMatrix = ScriptRuntime.lastStoredScriptable(cx);
			// The window starts 320 to the right; t_normal below at (0, 0) is where it slides to.
			ScriptRuntime.setName(tRightScope, OptRuntime.call2(translateRight, rightMatrix, rightOffset, OptRuntime.zeroObj, cx, s1), cx, s1, "t_right");
			Scriptable tNormalScope = ScriptRuntime.bind(cx, s1, "t_normal");
			Callable translateNormal = ScriptRuntime.getPropFunctionAndThis(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "create2DMatrix", cx, s1), "translate", cx, s1);
			Scriptable normalMatrix = ScriptRuntime.lastStoredScriptable(cx);
			ScriptRuntime.setName(tNormalScope, OptRuntime.call2(translateNormal, normalMatrix, OptRuntime.zeroObj, OptRuntime.zeroObj, cx, s1), cx, s1, "t_normal");
			Scriptable inScope = ScriptRuntime.bind(cx, s1, "in_from_right");
			ScriptRuntime.setName(inScope, OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createAnimation", cx, s1), cx, s1, "in_from_right");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "in_from_right"), "transform", ScriptRuntime.name(cx, s1, "t_normal"), cx);
			// Both slide animations last 300.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "in_from_right"), "duration", fullWidth, cx);
			Scriptable outScope = ScriptRuntime.bind(cx, s1, "out_to_right");
			ScriptRuntime.setName(outScope, OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createAnimation", cx, s1), cx, s1, "out_to_right");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "out_to_right"), "transform", ScriptRuntime.name(cx, s1, "t_right"), cx);
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "out_to_right"), "duration", fullWidth, cx);
			Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "out_to_right"), "addEventListener", cx, s1);
			Scriptable animation = ScriptRuntime.lastStoredScriptable(cx);
			// The listener shares this call's activation scope, so it reaches the newWin assigned
			// below.
			home onComplete = new home(s1, cx, 4);
			onComplete.parentHolder = self.parentHolder;
			OptRuntime.call2(addListener, animation, "complete", onComplete, cx, s1);
		}
		Scriptable newWinScope = ScriptRuntime.bind(cx, s1, "newWin");
		Callable createWindow = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createWindow", cx, s1);
		Scriptable ui = ScriptRuntime.lastStoredScriptable(cx);
		// mytitle must be a key of pages; an unknown key yields undefined, and reading title from
		// it throws.
		Object pageTitle = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, s1, "pages"), ScriptRuntime.name(cx, s1, "mytitle"), cx, s1), "title", cx, s1);
		Object pageUrl = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, s1, "pages"), ScriptRuntime.name(cx, s1, "mytitle"), cx, s1), "url", cx, s1);
		Object windowProps = ScriptRuntime.newObjectLiteral(new Object[]{"title", "navBarHidden", "backgroundImage", "url"},
				new Object[]{pageTitle, Boolean.TRUE, "images/bg.png", pageUrl}, new int[]{0, 0, 0, 0}, cx, s1);
		ScriptRuntime.setName(newWinScope, OptRuntime.call1(createWindow, ui, windowProps, cx, s1), cx, s1, "newWin");
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, s1, "is_android"), Boolean.FALSE)) {
			// This branch needs t_right and in_from_right, which exist only when the earlier check
			// on is_android also held.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "newWin"), "transform", ScriptRuntime.name(cx, s1, "t_right"), cx);
			Callable open = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "newWin"), "open", cx, s1);
			Scriptable newWin = ScriptRuntime.lastStoredScriptable(cx);
			OptRuntime.call1(open, newWin, ScriptRuntime.name(cx, s1, "in_from_right"), cx, s1);
		} else {
			OptRuntime.callProp0(ScriptRuntime.name(cx, s1, "newWin"), "open", cx, s1);
		}
		return Undefined.instance;
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	private final void initStep4(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Closes newWin once the slide-out animation completes
	private static Object onWindowComplete(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s0 = self.getParentScope();
		Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "API", cx, s0), "info", cx, s0);
		Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
		OptRuntime.call1(info, infoThis, "complete event fired", cx, s0);
		OptRuntime.callProp0(ScriptRuntime.name(cx, s0, "newWin"), "close", cx, s0);
		return Undefined.instance;
	}

	private final void initStep5(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	private static Object showOptionsDialog(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s1 = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, s1);
		try {
		Scriptable dialogScope = ScriptRuntime.bind(cx, s1, "dialog");
		Callable createOptionDialog = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createOptionDialog", cx, s1);
		Scriptable ui = ScriptRuntime.lastStoredScriptable(cx);
		Object options = ScriptRuntime.name(cx, s1, "menuOptions");
		// the last option acts as the cancel button
		Object cancelIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "menuOptions"), "length", cx, s1))
				- ScriptRuntime.toNumber(OptRuntime.oneObj));
		Object dialogProps = ScriptRuntime.newObjectLiteral(new Object[]{"title", "options", "cancel"},
				new Object[]{"What would you like to know?", options, cancelIndex}, new int[]{0, 0, 0}, cx, s1);
		ScriptRuntime.setName(dialogScope, OptRuntime.call1(createOptionDialog, ui, dialogProps, cx, s1), cx, s1, "dialog");
		Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "dialog"), "addEventListener", cx, s1);
		Scriptable dialog = ScriptRuntime.lastStoredScriptable(cx);
		// The click handler shares this call's activation scope.
		home onClick = new home(s1, cx, 6);
		onClick.parentHolder = self.parentHolder;
		OptRuntime.call2(addListener, dialog, "click", onClick, cx, s1);
		OptRuntime.callProp0(ScriptRuntime.name(cx, s1, "dialog"), "show", cx, s1);
		return Undefined.instance;
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	private final void initStep6(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Options before the second-to-last run a menu action; the second-to-last sends to a friend
	private static Object onDialogClick(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s0 = self.getParentScope();
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		Object index = ScriptRuntime.getObjectProp(e, "index", cx, s0);
		// With 5 options sendIndex is 3: indexes 0–2 call doMenuOption with 1–3 (one-based), 3
		// sends to a friend, and 4, the cancel option, does nothing.
		Object sendIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "menuOptions"), "length", cx, s0))
				- ScriptRuntime.toNumber(trailingOptions));
		if (ScriptRuntime.cmp_LT(index, sendIndex)) {
			Object option = ScriptRuntime.add(ScriptRuntime.getObjectProp(e, "index", cx, s0), OptRuntime.oneObj, cx);
			OptRuntime.callName(new Object[]{option}, "doMenuOption", cx, s0);
		} else {
			Object clickedIndex = ScriptRuntime.getObjectProp(e, "index", cx, s0);
			Object friendIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "menuOptions"), "length", cx, s0))
					- ScriptRuntime.toNumber(trailingOptions));
			if (ScriptRuntime.eq(clickedIndex, friendIndex)) {
				Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "API", cx, s0), "info", cx, s0);
				Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
				OptRuntime.call1(info, infoThis, "sending to friend", cx, s0);
				OptRuntime.callName0("sendToAFriend", cx, s0);
			}
		}
		return Undefined.instance;
	}

	private final void initStep7(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	private static Object launchSplashScreen(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s0 = self.getParentScope();
		Callable createWindow = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "createWindow", cx, s0);
		Scriptable ui = ScriptRuntime.lastStoredScriptable(cx);
		Object windowProps = ScriptRuntime.newObjectLiteral(new Object[]{"title", "navBarHidden", "backgroundImage", "url"},
				new Object[]{"Team Snapshot", Boolean.FALSE, "images/bg.png", "startup.js"}, new int[]{0, 0, 0, 0}, cx, s0);
		Object tabGroup = OptRuntime.call1(createWindow, ui, windowProps, cx, s0);
		OptRuntime.callProp0(tabGroup, "open", cx, s0);
		return Undefined.instance;
	}

	public static void main(String[] args) {
	    TiScriptRunner.main(new home(), args);
	}

	public home() {
	    _id = 0;
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
	                         Object[] args)
	{
		Object result;
	    // Without an active top-level call, doTopCall sets one up and comes back into call(),
	    // which then dispatches on _id.
	    if (!ScriptRuntime.hasTopCall(cx)) {
			result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		} else {
			switch (_id) {
				case 1: {
					result = setGrid(this, cx, scope, thisObj, args);
					break;
				}
				case 2: {
					result = onMenuItemClicked(this, cx, scope, thisObj, args);
					break;
				}
				case 3: {
					result = menuClick(this, cx, scope, thisObj, args);
					break;
				}
				case 4: {
					result = onWindowComplete(this, cx, scope, thisObj, args);
					break;
				}
				case 5: {
					result = showOptionsDialog(this, cx, scope, thisObj, args);
					break;
				}
				case 6: {
					result = onDialogClick(this, cx, scope, thisObj, args);
					break;
				}
				case 7: {
					result = launchSplashScreen(this, cx, scope, thisObj, args);
					break;
				}
				default: {
					result = runScript(this, cx, scope, thisObj, args);
					break;
				}
			}
		}
		return result;
	}

  @Override
  public final Object exec(Context cx, Scriptable scope) {
		// The scope is also the this object; with _id 0 this runs the top-level script.
		return call(cx, scope, scope, null);
  }

	/**
	 * Boxed once so they can be handed to script calls as numbers.
	 */
	private static Integer fullWidth = new Integer(300);
	private static Integer trailingOptions = new Integer(2);
	private static Integer rightOffset = new Integer(320);
	private home parentHolder;
	private int _id;
	
}
