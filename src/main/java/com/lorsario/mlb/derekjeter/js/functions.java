/*
 * Sets up the shared script that every page runs first, and the functions it declares, all in one
 * Rhino function class whose _id picks the body that call runs. With id 0, run through exec or
 * main, it declares the script's variables and registers the named functions 1, 2 and 4 to 7 in
 * the scope. It then stores the platform flag, layout numbers, colours, team settings, menu
 * options and loading indicator there. Each declared function looks those names up in its parent
 * scope when it is called, so it only works after the top-level script has run in that scope. Ids
 * 3, 8 and 9 have no name; addHomeButton, createOptionsMenu and onCreateOptionsMenu create them as
 * event handlers when they run.
 */
package com.lorsario.mlb.derekjeter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Node;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Compiled functions.js, which every page script includes first: the platform flag, layout numbers
 * and colours, the team settings, the menu options, the loading indicator and the shared helpers.
 * Each instance runs the function body chosen by _id; id 0 is the top-level script.
 */
public class functions extends NativeFunction implements Script
{

	/**
	 * Boxed so runScript can store them in the scope as they are; pages read them by name, for
	 * example addHomeButton uses border as its left offset and makeAdView uses adWindowHeight as
	 * its height.
	 */
	private static Integer border = Integer.valueOf(10);
	private static Integer radius = Integer.valueOf(10);
	private static Integer homeButtonSize = Integer.valueOf(40);
	private static Integer adWindowHeight = Integer.valueOf(50);
	private static Integer buttonHeight = Integer.valueOf(40);
	private static Integer buttonFontSize = Integer.valueOf(14);
	private static Integer iconSize = Integer.valueOf(60);
	/**
	 * Kept as a Double because 0.8 is not an integer.
	 */
	private static Double opacity = OptRuntime.wrapDouble(0.8);
	/**
	 * onMenuItemClick puts Tell a Friend at menuOptions.length - friendOffset, so with three
	 * options 3 - 2 = 1 and only item 0 goes to doMenuOption.
	 */
	private static Integer friendOffset = Integer.valueOf(2);

	/**
	 * Indexed by _id; ids 0, 3, 8 and 9 have an empty name, as the top-level script and the
	 * anonymous handlers.
	 */
	private static final String[] FUNCTION_NAMES = { "", "checkNetwork", "addHomeButton", "", "makeAdView", "doMenuOption",
			"sendToAFriend", "createOptionsMenu", "", "" };
	/**
	 * Indexed by _id; for ids 5, 8 and 9 the one parameter is the first entry of that id's row in
	 * PARAM_AND_VAR_NAMES.
	 */
	private static final int[] PARAM_COUNTS = { 0, 1, 0, 0, 0, 1, 0, 0, 1, 1 };
	/**
	 * One row per _id, parameters first and then locals; row 0 lists every top-level variable and
	 * function name, and row 8 lists e followed by the locals i and item.
	 */
	private static final String[][] PARAM_AND_VAR_NAMES = {
			{ "is_android", "border", "radius", "homeButtonSize", "adWindowHeight", "buttonHeight", "buttonFontSize", "iconSize",
					"opacity", "col_back", "col_accent", "col_title", "col_text", "menuOptions", "loadingIndicator", "checkNetwork",
					"addHomeButton", "makeAdView", "doMenuOption", "sendToAFriend", "createOptionsMenu" },
			{ "alertWhenOffline" }, { "homeButton" }, {}, { "adView" }, { "n" }, { "emailDialog" }, {}, { "e", "i", "item" },
			{ "e", "index" } };

	/**
	 * Picks the body in call and the row in all three tables; an id above 9 would make the table
	 * lookups throw.
	 */
	private int _id;

	/**
	 * Used by main; the top-level script is not given a parent scope and takes its scope from the
	 * caller of exec or call instead.
	 */
	public functions()
	{
		_id = 0;
	}

	/**
	 * initScriptFunction sets the parent scope, which every body reads back with getParentScope to
	 * find the shared names.
	 */
	public functions(Scriptable scope, Context cx, int id)
	{
		_id = id;
		initScriptFunction(cx, scope);
	}

	private static Object runScript(functions script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the variables of row 0 in the scope before any of them is assigned.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// The functions are registered before the assignments below, so names such as checkNetwork
		// exist even if a later step throws; the ids match the non-empty FUNCTION_NAMES.
		for (int id : new int[] { 1, 2, 4, 5, 6, 7 })
		{
			OptRuntime.initFunction(new functions(scope, cx, id), 1, scope, cx);
		}
		// True only when Titanium.Platform.osname == "android" under JavaScript equality; every
		// other platform counts as not Android.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "is_android"), ScriptRuntime.wrapBoolean(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "android")), cx, scope, "is_android");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "border"), border, cx, scope, "border");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "radius"), radius, cx, scope, "radius");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeButtonSize"), homeButtonSize, cx, scope, "homeButtonSize");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "adWindowHeight"), adWindowHeight, cx, scope, "adWindowHeight");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "buttonHeight"), buttonHeight, cx, scope, "buttonHeight");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "buttonFontSize"), buttonFontSize, cx, scope, "buttonFontSize");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "iconSize"), iconSize, cx, scope, "iconSize");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "opacity"), opacity, cx, scope, "opacity");
		// The colours are plain strings handed to Titanium views; addHomeButton reads col_accent
		// and makeAdView reads col_back each time they run.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "col_back"), "#0c2340", cx, scope, "col_back");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "col_accent"), "#c4ced3", cx, scope, "col_accent");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "col_title"), "#ffffff", cx, scope, "col_title");
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "col_text"), "#ffffff", cx, scope, "col_text");
		// The team settings read col_text, so they come after the colours.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "TeamConfigScript.js", cx, scope);
		// The second-to-last option sends the app to a friend and the last one cancels.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuOptions"), OptRuntime.newArrayLiteral(new Object[] { "About Us", "Tell a Friend", "Cancel" }, null, 0, cx, scope), cx, scope, "menuOptions");
		// A new indicator is created on each run of this script, so each page that runs it gets
		// its own; it is neither shown nor added to a window here.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "loadingIndicator"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createActivityIndicator", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "message" }, new Object[] { "Loading..." }, new int[] { 0 }, cx, scope), cx, scope), cx, scope, "loadingIndicator");
		return Undefined.instance;
	}

	// True when the network is up; otherwise, when asked to, tells the user that it is not.
	private static Object checkNetwork(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		// A missing argument is padded to undefined, so checkNetwork() with no argument never
		// alerts.
		Object alertWhenOffline = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// Titanium.Network.online is tested with JavaScript truthiness.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "Network", cx, s0), "online", cx, s0)))
		{
			return Boolean.TRUE;
		}
		// Loose == against true: true and 1 alert, while a string such as "yes" converts to NaN
		// and does not.
		if (ScriptRuntime.eq(alertWhenOffline, Boolean.TRUE))
		{
			// The alert is shown but the result is still false, so the caller decides what the
			// page shows instead; StatsTest expects the error page in that case.
			Object alert = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "createAlertDialog", cx, s0), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "message" }, new Object[] { "No network", "The network is unavailable. Please try again later." }, new int[] { 0, 0 }, cx, s0), cx, s0);
			OptRuntime.callProp0(alert, "show", cx, s0);
		}
		return Boolean.FALSE;
	}

	// A Home button at the top of the current window; its click closes that window.
	private static Object addHomeButton(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		// The button sits at top 0 and left border, homeButtonSize high; its colour and font are
		// looked up at each call, so a change to col_accent before the call is picked up.
		Object homeButton = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "createButton", cx, s0), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "title", "top", "left", "height", "color", "font" }, new Object[] { "Home", OptRuntime.zeroObj, ScriptRuntime.name(cx, s0, "border"), ScriptRuntime.name(cx, s0, "homeButtonSize"), ScriptRuntime.name(cx, s0, "col_accent"), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize", "fontWeight" }, new Object[] { ScriptRuntime.name(cx, s0, "buttonFontSize"), "bold" }, new int[] { 0, 0 }, cx, s0) }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, s0), cx, s0);
		// getPropFunctionAndThis stores the receiver, and lastStoredScriptable has to read it
		// right away, before another lookup overwrites it.
		Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(homeButton, "addEventListener", cx, s0);
		Scriptable button = ScriptRuntime.lastStoredScriptable(cx);
		// Id 3 is onHomeClick; it gets s0 as its parent scope so it can look up Titanium.
		OptRuntime.call2(addEventListener, button, "click", new functions(s0, cx, 3), cx, s0);
		return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "currentWindow", cx, s0), "add", cx, s0), ScriptRuntime.lastStoredScriptable(cx), homeButton, cx, s0);
	}

	/**
	 * currentWindow is looked up at click time, not when the button was made, so the click closes
	 * whichever window is current then.
	 */
	private static Object onHomeClick(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		return OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "currentWindow", cx, s0), "close", cx, s0);
	}

	// The ad slot at the bottom of the current window; ad services are not part of the app.
	private static Object makeAdView(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		// The view is adWindowHeight high, pinned to the bottom at 0 and stretched across with
		// left and right 0; it is returned, so the caller can fill it.
		Object adView = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "createView", cx, s0), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "bottom", "left", "right", "backgroundColor" }, new Object[] { ScriptRuntime.name(cx, s0, "adWindowHeight"), OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.zeroObj, ScriptRuntime.name(cx, s0, "col_back") }, new int[] { 0, 0, 0, 0, 0 }, cx, s0), cx, s0);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "currentWindow", cx, s0), "add", cx, s0), ScriptRuntime.lastStoredScriptable(cx), adView, cx, s0);
		return adView;
	}

	// Option 1 (one-based) is About Us.
	private static Object doMenuOption(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		// n is one-based, as onMenuItemClick passes it; any other value, undefined included, does
		// nothing.
		Object n = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		if (ScriptRuntime.eq(n, OptRuntime.oneObj))
		{
			// Neither this script nor the functions above define about_us_url, so it has to be in
			// the scope by the time of the call, or the name lookup fails.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "Platform", cx, s0), "openURL", cx, s0), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, s0, "about_us_url"), cx, s0);
		}
		return Undefined.instance;
	}

	private static Object sendToAFriend(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		// teamfull is not defined here either; it is joined with JavaScript +, so an undefined
		// value would show up as the text "undefined".
		Object teamfull = ScriptRuntime.name(cx, s0, "teamfull");
		Object emailDialog = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "createEmailDialog", cx, s0), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "subject", "messageBody" }, new Object[] { ScriptRuntime.add((Object) ScriptRuntime.add("Check out the ", teamfull), " app"), ScriptRuntime.add((Object) ScriptRuntime.add("I follow ", teamfull), "'s daily stats with this app. Take a look!") }, new int[] { 0, 0 }, cx, s0), cx, s0);
		return OptRuntime.callProp0(emailDialog, "open", cx, s0);
	}

	// The Android options menu: one item for each option but cancel.
	private static Object createOptionsMenu(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		// Assigns the handler rather than adding one, so each call replaces the previous handler
		// on the current activity.
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "Android", cx, s0), "currentActivity", cx, s0), "onCreateOptionsMenu", new functions(s0, cx, 8), cx);
		return Undefined.instance;
	}

	private static Object onCreateOptionsMenu(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The activation holds the locals i and item for name lookups, and each item's click
		// handler below takes it as its parent scope.
		Scriptable s1 = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		// The exit in the finally block pairs with this enter, so the context is restored even
		// when menu.add throws.
		ScriptRuntime.enterActivationFunction(cx, s1);
		try
		{
			ScriptRuntime.setName(ScriptRuntime.bind(cx, s1, "i"), OptRuntime.zeroObj, cx, s1, "i");
			// Runs while i < length - 1, which leaves out the last option, Cancel; with three
			// options it adds items 0 and 1.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, s1, "i"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "menuOptions"), "length", cx, s1)) - 1.0)))
			{
				Callable add = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "e"), "menu", cx, s1), "add", cx, s1);
				Scriptable menu = ScriptRuntime.lastStoredScriptable(cx);
				// itemId is the option's zero-based index, which onMenuItemClick reads back from
				// the clicked item.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, s1, "item"), OptRuntime.call1(add, menu, ScriptRuntime.newObjectLiteral(new Object[] { "title", "itemId" }, new Object[] { ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, s1, "menuOptions"), ScriptRuntime.name(cx, s1, "i"), cx, s1), ScriptRuntime.name(cx, s1, "i") }, new int[] { 0, 0 }, cx, s1), cx, s1), cx, s1, "item");
				Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "item"), "addEventListener", cx, s1);
				Scriptable item = ScriptRuntime.lastStoredScriptable(cx);
				OptRuntime.call2(addEventListener, item, "click", new functions(s1, cx, 9), cx, s1);
				// i++ as a name increment on the activation, matching the name lookups in the loop
				// test.
				ScriptRuntime.nameIncrDecr(s1, "i", cx, Node.POST_FLAG);
			}
			return Undefined.instance;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	// The same mapping as home's dialog: items before the second-to-last run doMenuOption, one-based;
	// the second-to-last sends to a friend.
	private static Object onMenuItemClick(functions self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable s0 = self.getParentScope();
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// The index comes from the clicked item's itemId, not from its title or position.
		Object index = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(e, "source", cx, s0), "itemId", cx, s0);
		// With the three options, friendIndex is 3 - 2 = 1.
		Object friendIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "menuOptions"), "length", cx, s0)) - ScriptRuntime.toNumber(friendOffset));
		// Item 0 calls doMenuOption(1), which is About Us, and item 1 calls sendToAFriend; the
		// cancel item is never created, so no third branch is needed.
		if (ScriptRuntime.cmp_LT(index, friendIndex))
		{
			// Shifts the index to one-based: itemId 0 gives 1.
			OptRuntime.callName(new Object[] { ScriptRuntime.add(index, OptRuntime.oneObj, cx) }, "doMenuOption", cx, s0);
		}
		else if (ScriptRuntime.eq(index, friendIndex))
		{
			OptRuntime.callName0("sendToAFriend", cx, s0);
		}
		return Undefined.instance;
	}

	public static void main(String[] args)
	{
		// Hands a fresh id 0 instance, which runs the top-level script, to the Titanium runner
		// together with the command-line arguments.
		TiScriptRunner.main(new functions(), args);
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Rhino needs a top call around script code; doTopCall sets one up and calls back into
		// call, which then reaches the switch.
		if (!ScriptRuntime.hasTopCall(cx))
		{
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		switch (_id)
		{
			case 1:
				return checkNetwork(this, cx, scope, thisObj, args);
			case 2:
				return addHomeButton(this, cx, scope, thisObj, args);
			case 3:
				return onHomeClick(this, cx, scope, thisObj, args);
			case 4:
				return makeAdView(this, cx, scope, thisObj, args);
			case 5:
				return doMenuOption(this, cx, scope, thisObj, args);
			case 6:
				return sendToAFriend(this, cx, scope, thisObj, args);
			case 7:
				return createOptionsMenu(this, cx, scope, thisObj, args);
			case 8:
				return onCreateOptionsMenu(this, cx, scope, thisObj, args);
			case 9:
				return onMenuItemClick(this, cx, scope, thisObj, args);
			// Id 0, and any id not listed above, runs the top-level script.
			default:
				return runScript(this, cx, scope, thisObj, args);
		}
	}

	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// The scope is also this; args is null, which runScript never reads.
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAMES[_id];
	}

	@Override
	public int getLanguageVersion()
	{
		// The default language version, which Rhino uses for all of these bodies.
		return Context.VERSION_DEFAULT;
	}

	@Override
	public int getParamAndVarCount()
	{
		// Counts the parameters and locals together, for example 3 for id 8 (e, i and item).
		return PARAM_AND_VAR_NAMES[_id].length;
	}

	@Override
	public int getParamCount()
	{
		return PARAM_COUNTS[_id];
	}

	@Override
	public boolean getParamOrVarConst(int index)
	{
		// Every parameter and variable is reported as writable, as runScript and
		// onCreateOptionsMenu assign to them.
		return false;
	}

	@Override
	public String getParamOrVarName(int index)
	{
		// index has to be below getParamAndVarCount for the current _id.
		return PARAM_AND_VAR_NAMES[_id][index];
	}
}
