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
 * Each instance is either the top-level script run by runHomeScript or one of the nested handlers
 * it creates, which all get topScript set to that script.
 */
public class home extends NativeFunction implements Script {

	/**
	 * Stored as the script variable titleHeight; it is the title image height, the label's top,
	 * and the first term of menuView's top.
	 */
	private static Integer titleHeightValue = new Integer(55);
	/**
	 * Width of the title image and label, and both width and height of the menu background image,
	 * which makes the frame 20 wider and taller than the 280-square menu view it sits behind.
	 */
	private static Integer fullWidth = new Integer(300);
	/**
	 * Duration given to both the in_from_right and out_to_right animations built in menuClick.
	 */
	private static Integer slideDuration = new Integer(300);
	private static Integer pageTitleTop = new Integer(5);
	private static Integer labelHeight = new Integer(35);
	private static Integer labelShadowOffset = new Integer(3);
	private static Integer titleFontSize = new Integer(25);
	private static Integer menuPadding = new Integer(10);
	/**
	 * Both width and height of menuView; that width is also what runHomeScript passes to setGrid
	 * as the space to lay buttons out in.
	 */
	private static Integer menuViewSize = new Integer(280);
	/**
	 * With the background image at zIndex 1, this keeps menuView and its buttons drawn above the
	 * frame.
	 */
	private static Integer menuZIndex = new Integer(9);
	/**
	 * Extra top offset applied to menuView only when is_android is truthy.
	 */
	private static Integer menuTopOffset = new Integer(20);
	private static Integer captionHeight = new Integer(20);
	private static Double menuBgOpacity = OptRuntime.wrapDouble(0.6);
	private static Double buttonIconScale = OptRuntime.wrapDouble(1.3);
	private static Integer buttonTextFontSize = new Integer(12);
	/**
	 * Passed to setGrid as the column gap ratio, so the column count is fitted against item width
	 * times 1.2.
	 */
	private static Double gridSpacingRatio = OptRuntime.wrapDouble(0.2);
	/**
	 * Passed to setGrid as the row gap ratio, so each row gap is 0.3 times the item height.
	 */
	private static Double gridPaddingRatio = OptRuntime.wrapDouble(0.3);
	private static Integer aboutButtonWidth = new Integer(85);
	/**
	 * setGrid divides each gap by this to place the first row and column half a gap in from the
	 * edge, so outer margins are half of the inner gaps.
	 */
	private static Integer halfDivisor = new Integer(2);
	private Object[] regExps;
        // Selects which compiled function of the script this instance stands for
        private int _id;

  /**
   * Set right after construction, so every nested instance points back to the same top-level
   * script.
   */
  private home topScript;

	/**
	 * onDialogClick subtracts this from the option count: the second-to-last option sends to a
	 * friend and the last one, the dialog's cancel entry, does nothing.
	 */
	private static Integer trailingOptions = new Integer(2);
	/**
	 * X translation for t_right in menuClick; a new window starts shifted this far right and
	 * slides back to 0.
	 */
	private static Integer rightOffset = new Integer(320);

	/**
	 * Lays the given items out in rows and columns, setting each item's "top" and "left".
	 * Arguments: items, available width, horizontal gap ratio, top offset, vertical gap ratio.
	 */
	private static Object setGrid(home self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Every name here (Ti, Math, r, c) is resolved through the parent scope set by
		// initScriptFunction; the scope argument is not read.
		Scriptable s0 = self.getParentScope();
		Object items;
		Object availW;
		Object colGapRatio;
		Object top;
		Object rowGapRatio;
		// Padding fills missing arguments with undefined so a call with fewer than five arguments
		// can still index args[0..4].
		if (args.length < 5) args = ScriptRuntime.padArguments(args, 5);
		items = args[0];
		availW = args[1];
		colGapRatio = args[2];
		top = args[3];
		rowGapRatio = args[4];
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Ti"), "API", cx, s0), "info", cx, s0), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("laying out grid with: ", availW), " "), rowGapRatio, cx), cx, s0);
		Object len;
		Object w;
		Object rowGap;
		Object colGap;
		Object cols;
		Object rows;
		Object i;
		// Width and height come from the first item only, so all items are laid out as if they had
		// its size; an empty array makes items[0] undefined and reading its width throws a
		// TypeError.
		len = ScriptRuntime.getObjectProp(items, "length", cx, s0);
		w = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(items, OptRuntime.zeroObj, cx, s0), "width", cx, s0);
		Object h = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(items, OptRuntime.zeroObj, cx, s0), "height", cx, s0);
		// The vertical gap between rows is rowGapRatio times the item height, e.g. height 85 and ratio
		// 0.3 give 25.5.
		rowGap = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rowGapRatio) * ScriptRuntime.toNumber(h));
		cols = OptRuntime.zeroObj;
		// Only when the items cannot all fit in one row (including an exact fit) are columns
		// limited by width plus a gap of colGapRatio times the width, e.g. 300 / (85 * 1.2) = 2.94, so 2
		// columns, and never fewer than 1.
		if (ScriptRuntime.cmp_LE(availW, OptRuntime.wrapDouble(ScriptRuntime.toNumber(len) * ScriptRuntime.toNumber(w)))) {
			cols = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s0, "Math"), "max", cx, s0), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.oneObj, OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s0, "Math"), "floor", cx, s0), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(availW) / (ScriptRuntime.toNumber(w) * ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.oneObj, colGapRatio, cx)))), cx, s0), cx, s0);
		} else {
			cols = len;
		}
		// Leftover width is split evenly across columns, e.g. width 280 with two 80-wide columns
		// gives (280 - 160) / 2 = 60.
		colGap = OptRuntime.wrapDouble((ScriptRuntime.toNumber(availW) - ScriptRuntime.toNumber(w) * ScriptRuntime.toNumber(cols)) / ScriptRuntime.toNumber(cols));
		// Rows round up so a partial last row is kept, e.g. 5 items in 2 columns give 3 rows.
		rows = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s0, "Math"), "ceil", cx, s0), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(len) / ScriptRuntime.toNumber(cols)), cx, s0);
		i = OptRuntime.zeroObj;
		// The script's loop counters "r" and "c" live in the parent scope, not in locals
		ScriptRuntime.setName(ScriptRuntime.bind(cx, s0, "r"), OptRuntime.zeroObj, cx, s0, "r");
		while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, s0, "r"), rows)) {
			ScriptRuntime.setName(ScriptRuntime.bind(cx, s0, "c"), OptRuntime.zeroObj, cx, s0, "c");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, s0, "c"), cols)) {
				// The i < len guard leaves the unused cells of the last row empty, e.g. with 5
				// items in 3 rows of 2 the sixth cell sets nothing.
				if (ScriptRuntime.cmp_LT(i, len)) {
					// top = r * (h + rowGap) + rowGap / 2 + top offset, e.g. r 1, h 104, rowGap
					// 31.2 and offset 10 give 104 + 31.2 + 15.6 + 10 = 160.8.
					ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(items, i, cx, s0), "top", ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(cx, s0, "r"))) * (ScriptRuntime.toNumber(h))), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(cx, s0, "r"))) * (ScriptRuntime.toNumber(rowGap))), cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(rowGap) / ScriptRuntime.toNumber(halfDivisor)), cx), top, cx), cx);
					// left = c * (w + colGap) + colGap / 2, e.g. c 1, w 80 and colGap 60 give 80 +
					// 60 + 30 = 170.
					ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(items, i, cx, s0), "left", ScriptRuntime.add(ScriptRuntime.add(OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(cx, s0, "c"))) * (ScriptRuntime.toNumber(w))), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(cx, s0, "c"))) * (ScriptRuntime.toNumber(colGap))), cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(colGap) / ScriptRuntime.toNumber(halfDivisor)), cx), cx);
					i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + (1.0));
				}
				ScriptRuntime.nameIncrDecr(s0, "c", cx, Node.POST_FLAG);
			}
			ScriptRuntime.nameIncrDecr(s0, "r", cx, Node.POST_FLAG);
		}
		// The same array is returned after its items were changed in place, which lets the caller
		// reassign it to buttonViews.
		return items;
	}

  /**
   * Body of the top-level script, run by call() for id 0 or any id outside 1 to 7; it builds the
   * whole home window in order and returns the result of its last call.
   */
  private static Object runHomeScript(home script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
    // Sets up the script's declared names in scope before any statement of the body runs.
    ScriptRuntime.initScript(script, thisObj, cx, scope, false);
    // The three named functions are created and bound first, as function declarations would be;
    // initFunction with type 1 binds each under the name getFunctionName returns, which is how
    // callName later finds setGrid and menuClick.
    home setGridFunction = new home(scope, cx, 1);
    setGridFunction.topScript = script;
    OptRuntime.initFunction(setGridFunction, 1, scope, cx);
    home menuClickFunction = new home(scope, cx, 3);
    menuClickFunction.topScript = script;
    OptRuntime.initFunction(menuClickFunction, 1, scope, cx);
    home launchSplashScreenFunction = new home(scope, cx, 7);
    launchSplashScreenFunction.topScript = script;
    OptRuntime.initFunction(launchSplashScreenFunction, 1, scope, cx);
    // The include comes before any read of pages, iconSize, teamfull, col_title, is_android,
    // border and other names that this file reads but never sets.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "functions.js", cx, scope);
    // Every top-level view built below is added to this window.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeWin"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "homeWin");
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "titleHeight"), titleHeightValue, cx, scope, "titleHeight");
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "pageTitle"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "height", "width", "top" }, new Object[] { "images/title.png", ScriptRuntime.name(cx, scope, "titleHeight"), fullWidth, pageTitleTop }, new int[] { 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "pageTitle");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "pageTitle"), cx, scope);
    // Its top equals titleHeight, so the team-name label sits directly under the title image.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "text", "top", "height", "width", "shadowColor", "shadowOffset", "color", "font", "textAlign" }, new Object[] { ScriptRuntime.name(cx, scope, "teamfull"), ScriptRuntime.name(cx, scope, "titleHeight"), labelHeight, fullWidth, "#aaa", ScriptRuntime.newObjectLiteral(new Object[] { "x", "y" }, new Object[] { labelShadowOffset, labelShadowOffset }, new int[] { 0, 0 }, cx, scope), ScriptRuntime.name(cx, scope, "col_title"), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize", "fontWeight" }, new Object[] { titleFontSize, "bold" }, new int[] { 0, 0 }, cx, scope), "center" }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "label");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "label"), cx, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuPad"), menuPadding, cx, scope, "menuPad");
    // The menu's top stacks title, label, border and padding, e.g. 55 + 35 + border + 10 = 100 +
    // border.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "width", "height", "top", "zIndex", "borderColor" }, new Object[] { menuViewSize, menuViewSize, ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, scope, "titleHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "label"), "height", cx, scope), cx), ScriptRuntime.name(cx, scope, "border"), cx), menuPadding, cx), menuZIndex, "transparent" }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "menuView");
    // This test is truthiness, unlike the == true and == false tests used further on.
    if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "is_android"))) {
        Object menuViewObj = ScriptRuntime.name(cx, scope, "menuView");
        ScriptRuntime.setObjectProp(menuViewObj, "top", ScriptRuntime.add(ScriptRuntime.getObjectProp(menuViewObj, "top", cx), menuTopOffset, cx), cx);
    }
    // The frame copies menuView.top only after the Android offset above, so the two stay aligned;
    // moving this line above the offset would split them.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuViewBG"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "width", "height", "top", "image", "opacity", "zIndex" }, new Object[] { fullWidth, fullWidth, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "menuView"), "top", cx, scope), "images/home_frame.png", menuBgOpacity, OptRuntime.oneObj }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "menuViewBG");
    // The frame is added to the window before the menu view, and the zIndex values keep the menu
    // on top.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "menuViewBG"), cx, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "buttonViews"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "buttonViews");
    // n counts buttons actually created and becomes each button's myindex.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "n"), OptRuntime.zeroObj, cx, scope, "n");
    // Iterates the keys of pages; each key becomes the page id stored on its button.
    Object pageIterator = ScriptRuntime.enumInit(ScriptRuntime.name(cx, scope, "pages"), cx, 0);
    while (ScriptRuntime.toBoolean(ScriptRuntime.enumNext(pageIterator))) {
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "i"), ScriptRuntime.enumId(pageIterator, cx), cx, scope, "i");
        // Uses loose ==, so an "on" value of 1 also enables a page; the "home" key is skipped so
        // this screen gets no button for itself.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "on", cx, scope), Boolean.TRUE)) {
            if (!ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "i"), "home")) {
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("this page is  on: ", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "title", cx, scope)), cx, scope);
            	// A vertical container iconSize wide and 1.3 times as tall, leaving room under the
            	// icon for the caption; its top and left of 10 are replaced later by setGrid.
            	ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "layout", "width", "height", "top", "left" }, new Object[] { "vertical", ScriptRuntime.name(cx, scope, "iconSize"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "iconSize")) * ScriptRuntime.toNumber(buttonIconScale)), menuPadding, menuPadding }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "bView");
            	// The page key goes into mytitle and the running count into myindex; the click
            	// handler reads these from evt.source, since b, bView and bText are rebound on
            	// every pass.
            	ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "b"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "height", "width", "mytitle", "myindex" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "icon", cx, scope), ScriptRuntime.name(cx, scope, "iconSize"), ScriptRuntime.name(cx, scope, "iconSize"), ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.name(cx, scope, "n") }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "b");
            	Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "b"), "addEventListener", cx, scope);
            	Scriptable icon = ScriptRuntime.lastStoredScriptable(cx);
            	// A separate id-2 handler instance is made for each button, with the top-level
            	// scope as its parent.
            	home buttonClickHandler = new home(scope, cx, 2);
            	buttonClickHandler.topScript = script;
            	OptRuntime.call2(addListener, icon, "click", buttonClickHandler, cx, scope);
            	ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bText"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "color", "text", "font", "shadowColor", "shadowOffset", "textAlign", "width", "height", "top" }, new Object[] { ScriptRuntime.name(cx, scope, "col_title"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "title", cx, scope), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { buttonTextFontSize }, new int[] { 0 }, cx, scope), "#eee", ScriptRuntime.newObjectLiteral(new Object[] { "x", "y" }, new Object[] { OptRuntime.oneObj, OptRuntime.oneObj }, new int[] { 0, 0 }, cx, scope), "center", ScriptRuntime.name(cx, scope, "iconSize"), captionHeight, OptRuntime.zeroObj }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "bText");
            	// Image first, caption second: the vertical layout stacks children in the order
            	// they are added.
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "bView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "b"), cx, scope);
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "bView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "bText"), cx, scope);
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("button added: ", ScriptRuntime.name(cx, scope, "bText")), cx, scope);
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "buttonViews"), "push", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "bView"), cx, scope);
            	ScriptRuntime.nameIncrDecr(scope, "n", cx, Node.POST_FLAG);
            }
        }
    }
    // Lays the buttons out across menuView's width (280) with column ratio 0.2, top offset 10 and
    // row ratio 0.3, reached by name through the binding made at the start.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "buttonViews"), OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "buttonViews"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "menuView"), "width", cx, scope), gridSpacingRatio, menuPadding, gridPaddingRatio }, "setGrid", cx, scope), cx, scope, "buttonViews");
    // For-in over the array's indices adds each positioned button view to the menu.
    Object buttonViewIterator = ScriptRuntime.enumInit(ScriptRuntime.name(cx, scope, "buttonViews"), cx, 0);
    while (ScriptRuntime.toBoolean(ScriptRuntime.enumNext(buttonViewIterator))) {
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "o"), ScriptRuntime.enumId(buttonViewIterator, cx), cx, scope, "o");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "menuView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "buttonViews"), ScriptRuntime.name(cx, scope, "o"), cx, scope), cx, scope);
    }
    // The menu is added to the window only after it holds all its buttons.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "menuView"), cx, scope);
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "menuview added", cx, scope);
    // Any is_android value other than true, undefined included, takes the About-button branch.
    if (!ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "is_android"), Boolean.TRUE)) {
        // Anchored at bottom 0 and left 0, with height buttonHeight minus 5; mytitle is "about".
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "aboutUs"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "height", "width", "bottom", "left", "color", "font", "title", "mytitle" }, new Object[] { "images/menu/about.png", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "buttonHeight")) - ScriptRuntime.toNumber(pageTitleTop)), aboutButtonWidth, OptRuntime.zeroObj, OptRuntime.zeroObj, ScriptRuntime.name(cx, scope, "col_accent"), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize", "fontWeight" }, new Object[] { ScriptRuntime.name(cx, scope, "buttonFontSize"), "bold" }, new int[] { 0, 0 }, cx, scope), "Menu", "about" }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "aboutUs");
        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "aboutUs"), "addEventListener", cx, scope);
        Scriptable aboutButton = ScriptRuntime.lastStoredScriptable(cx);
        // The id-5 handler opens the options dialog when the About button is tapped.
        home aboutClickHandler = new home(scope, cx, 5);
        aboutClickHandler.topScript = script;
        OptRuntime.call2(addListener, aboutButton, "click", aboutClickHandler, cx, scope);
        // Returning here skips createOptionsMenu, so only one of the two menu paths runs.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "aboutUs"), cx, scope);
    }
    // Reached only when is_android == true; createOptionsMenu is looked up by name in scope.
    return OptRuntime.callName0("createOptionsMenu", cx, scope);
  }

/**
 * Each instance runs one script function body, chosen by _id; any id outside 1–7 runs the
 * top-level script.
 */
  // fnId selects which compiled function body this instance runs in call()
  public home(Scriptable s1, Context cx, int fnId) {
    // _id is stored before anything else because call() and every metadata method switch on it.
    _id = fnId;
    // Ids 1 and any value outside 2–7 take initSetGrid; call() still sends only id 1 to setGrid and
    // every other unlisted id to runHomeScript.
    switch (fnId) {
      case 2: {
        initOnMenuItemClicked(cx, s1);
        break;
      }
      case 3: {
        initMenuClick(cx, s1);
        break;
      }
      case 4: {
        initOnWindowComplete(cx, s1);
        break;
      }
      case 5: {
        initShowOptionsDialog(cx, s1);
        break;
      }
      case 6: {
        initOnDialogClick(cx, s1);
        break;
      }
      case 7: {
        initLaunchSplashScreen(cx, s1);
        break;
      }
      default: {
        initSetGrid(cx, s1);
        break;
      }
    }
  }

	/**
	 * Each init method only calls initScriptFunction, which sets this function's parent scope and
	 * prototype; getParentScope in each body returns the scope passed to the constructor.
	 */
	private final void initSetGrid(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	private final void initOnMenuItemClicked(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Logs the tapped menu item and passes its title on to menuClick
	private static Object onMenuItemClicked(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		// For buttons made by runHomeScript the parent is the top-level scope, so menuClick and Ti
		// resolve there.
		Scriptable s0 = self.getParentScope();
		Object evt = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Ti"), "API", cx, s0), "info", cx, s0);
		Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
		// evt.source is the tapped image view, which carries the mytitle and myindex set when the
		// button was built.
		Object title = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(evt, "source", cx, s0), "mytitle", cx, s0);
		Object message = ScriptRuntime.add((Object) ScriptRuntime.add("menu clicked: ", title), " - ");
		Object index = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(evt, "source", cx, s0), "myindex", cx, s0);
		OptRuntime.call1(info, infoThis, ScriptRuntime.add(message, index, cx), cx, s0);
		Object clickedTitle = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(evt, "source", cx, s0), "mytitle", cx, s0);
		// Passes the page key, not the displayed title, so menuClick can index pages with it.
		OptRuntime.callName(new Object[]{clickedTitle}, "menuClick", cx, s0);
		return Undefined.instance;
	}

	private final void initMenuClick(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Opens the page window for the chosen title; off Android it slides in from the right
	private static Object menuClick(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		// An activation scope holds mytitle and the locals t_right, t_normal, in_from_right,
		// out_to_right and newWin, so functions created here with s1 as parent read this call's
		// values.
		Scriptable s1 = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, s1);
		try {
		Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Ti"), "API", cx, s1), "info", cx, s1);
		Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
		OptRuntime.call1(info, infoThis, ScriptRuntime.add("menu click function called with this data: ", ScriptRuntime.name(cx, s1, "mytitle")), cx, s1);
		// The animations are built only when is_android == false; any other value skips them.
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, s1, "is_android"), Boolean.FALSE)) {
			Scriptable tRightScope = ScriptRuntime.bind(cx, s1, "t_right");
			Callable translateRight = ScriptRuntime.getPropFunctionAndThis(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "create2DMatrix", cx, s1), "translate", cx, s1);
			Scriptable rightMatrix = ScriptRuntime.lastStoredScriptable(cx);
			// t_right moves a view 320 to the right, off the visible area.
			ScriptRuntime.setName(tRightScope, OptRuntime.call2(translateRight, rightMatrix, rightOffset, OptRuntime.zeroObj, cx, s1), cx, s1, "t_right");
			Scriptable tNormalScope = ScriptRuntime.bind(cx, s1, "t_normal");
			Callable translateNormal = ScriptRuntime.getPropFunctionAndThis(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "create2DMatrix", cx, s1), "translate", cx, s1);
			Scriptable normalMatrix = ScriptRuntime.lastStoredScriptable(cx);
			// t_normal is a zero translation, the resting position.
			ScriptRuntime.setName(tNormalScope, OptRuntime.call2(translateNormal, normalMatrix, OptRuntime.zeroObj, OptRuntime.zeroObj, cx, s1), cx, s1, "t_normal");
			Scriptable inScope = ScriptRuntime.bind(cx, s1, "in_from_right");
			ScriptRuntime.setName(inScope, OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createAnimation", cx, s1), cx, s1, "in_from_right");
			// in_from_right animates toward t_normal, bringing a shifted window back to x 0.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "in_from_right"), "transform", ScriptRuntime.name(cx, s1, "t_normal"), cx);
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "in_from_right"), "duration", slideDuration, cx);
			Scriptable outScope = ScriptRuntime.bind(cx, s1, "out_to_right");
			ScriptRuntime.setName(outScope, OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createAnimation", cx, s1), cx, s1, "out_to_right");
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "out_to_right"), "transform", ScriptRuntime.name(cx, s1, "t_right"), cx);
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "out_to_right"), "duration", slideDuration, cx);
			// The complete listener goes on out_to_right, so newWin is closed when that animation
			// ends.
			Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "out_to_right"), "addEventListener", cx, s1);
			Scriptable animation = ScriptRuntime.lastStoredScriptable(cx);
			// Parented to this call's activation, the id-4 handler's newWin lookup finds this
			// window.
			home onComplete = new home(s1, cx, 4);
			onComplete.topScript = self.topScript;
			OptRuntime.call2(addListener, animation, "complete", onComplete, cx, s1);
		}
		Scriptable newWinScope = ScriptRuntime.bind(cx, s1, "newWin");
		Callable createWindow = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s1, "Titanium"), "UI", cx, s1), "createWindow", cx, s1);
		Scriptable ui = ScriptRuntime.lastStoredScriptable(cx);
		// pages is indexed by the page key, and the window's title and url come from that entry.
		Object pageTitle = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, s1, "pages"), ScriptRuntime.name(cx, s1, "mytitle"), cx, s1), "title", cx, s1);
		Object pageUrl = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, s1, "pages"), ScriptRuntime.name(cx, s1, "mytitle"), cx, s1), "url", cx, s1);
		Object windowProps = ScriptRuntime.newObjectLiteral(new Object[]{"title", "navBarHidden", "backgroundImage", "url"},
				new Object[]{pageTitle, Boolean.TRUE, "images/bg.png", pageUrl}, new int[]{0, 0, 0, 0}, cx, s1);
		ScriptRuntime.setName(newWinScope, OptRuntime.call1(createWindow, ui, windowProps, cx, s1), cx, s1, "newWin");
		// Uses the same == false test as above, so t_right and in_from_right exist whenever this
		// branch reads them.
		if (ScriptRuntime.eq(ScriptRuntime.name(cx, s1, "is_android"), Boolean.FALSE)) {
			// The window starts at t_right and opens with in_from_right, sliding from x 320 to 0
			// over 300.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, s1, "newWin"), "transform", ScriptRuntime.name(cx, s1, "t_right"), cx);
			Callable open = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "newWin"), "open", cx, s1);
			Scriptable newWin = ScriptRuntime.lastStoredScriptable(cx);
			OptRuntime.call1(open, newWin, ScriptRuntime.name(cx, s1, "in_from_right"), cx, s1);
		} else {
			// Any is_android value other than false opens the window with no animation.
			OptRuntime.callProp0(ScriptRuntime.name(cx, s1, "newWin"), "open", cx, s1);
		}
		return Undefined.instance;
		} finally {
			// Popping the activation in finally keeps the context's activation stack balanced even
			// when a Titanium call throws.
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	private final void initOnWindowComplete(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Closes newWin once the slide-out animation completes
	private static Object onWindowComplete(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		// The parent scope is menuClick's activation, so newWin is the window opened by that call.
		Scriptable s0 = self.getParentScope();
		Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "API", cx, s0), "info", cx, s0);
		Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
		OptRuntime.call1(info, infoThis, "complete event fired", cx, s0);
		OptRuntime.callProp0(ScriptRuntime.name(cx, s0, "newWin"), "close", cx, s0);
		return Undefined.instance;
	}

	private final void initShowOptionsDialog(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	/**
	 * Handler for the About button: builds an option dialog from menuOptions, wires its click
	 * handler and shows it.
	 */
	private static Object showOptionsDialog(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		// The activation holds the local dialog and gives the id-6 handler a parent scope that can
		// see it.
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
		// With 5 options the cancel index is 5 - 1 = 4, the last entry.
		Object dialogProps = ScriptRuntime.newObjectLiteral(new Object[]{"title", "options", "cancel"},
				new Object[]{"What would you like to know?", options, cancelIndex}, new int[]{0, 0, 0}, cx, s1);
		ScriptRuntime.setName(dialogScope, OptRuntime.call1(createOptionDialog, ui, dialogProps, cx, s1), cx, s1, "dialog");
		Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s1, "dialog"), "addEventListener", cx, s1);
		Scriptable dialog = ScriptRuntime.lastStoredScriptable(cx);
		// The click handler's parent is this activation, so names it reads fall back through it to
		// the top-level scope.
		home onClick = new home(s1, cx, 6);
		onClick.topScript = self.topScript;
		OptRuntime.call2(addListener, dialog, "click", onClick, cx, s1);
		// The dialog is shown only after its listener is attached, so no click is missed.
		OptRuntime.callProp0(ScriptRuntime.name(cx, s1, "dialog"), "show", cx, s1);
		return Undefined.instance;
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	private final void initOnDialogClick(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	// Options before the second-to-last run a menu action; the second-to-last sends to a friend
	private static Object onDialogClick(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s0 = self.getParentScope();
		Object e = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// e.index is the zero-based position of the tapped option.
		Object index = ScriptRuntime.getObjectProp(e, "index", cx, s0);
		// With 5 options sendIndex is 5 - 2 = 3.
		Object sendIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "menuOptions"), "length", cx, s0))
				- ScriptRuntime.toNumber(trailingOptions));
		// With 5 options, indexes 0, 1 and 2 take this branch.
		if (ScriptRuntime.cmp_LT(index, sendIndex)) {
			// Option numbers passed to doMenuOption start at 1, e.g. index 0 gives 1 and index 2
			// gives 3.
			Object option = ScriptRuntime.add(ScriptRuntime.getObjectProp(e, "index", cx, s0), OptRuntime.oneObj, cx);
			OptRuntime.callName(new Object[]{option}, "doMenuOption", cx, s0);
		} else {
			Object clickedIndex = ScriptRuntime.getObjectProp(e, "index", cx, s0);
			Object friendIndex = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "menuOptions"), "length", cx, s0))
					- ScriptRuntime.toNumber(trailingOptions));
			// Only the second-to-last index sends to a friend; the last index, the dialog's
			// cancel, matches neither branch and does nothing.
			if (ScriptRuntime.eq(clickedIndex, friendIndex)) {
				Callable info = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "API", cx, s0), "info", cx, s0);
				Scriptable infoThis = ScriptRuntime.lastStoredScriptable(cx);
				OptRuntime.call1(info, infoThis, "sending to friend", cx, s0);
				OptRuntime.callName0("sendToAFriend", cx, s0);
			}
		}
		return Undefined.instance;
	}

	private final void initLaunchSplashScreen(Context cx, Scriptable scope) {
	    initScriptFunction(cx, scope);
	}

	/**
	 * Opens a new window titled Team Snapshot that loads startup.js, with the nav bar shown.
	 */
	private static Object launchSplashScreen(home self, Context cx, Scriptable scope, Scriptable thisObj, Object args[]) {
		Scriptable s0 = self.getParentScope();
		Callable createWindow = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s0, "Titanium"), "UI", cx, s0), "createWindow", cx, s0);
		Scriptable ui = ScriptRuntime.lastStoredScriptable(cx);
		Object windowProps = ScriptRuntime.newObjectLiteral(new Object[]{"title", "navBarHidden", "backgroundImage", "url"},
				new Object[]{"Team Snapshot", Boolean.FALSE, "images/bg.png", "startup.js"}, new int[]{0, 0, 0, 0}, cx, s0);
		Object startupWin = OptRuntime.call1(createWindow, ui, windowProps, cx, s0);
		OptRuntime.callProp0(startupWin, "open", cx, s0);
		return Undefined.instance;
	}

	public static void main(String[] args) {
	    // A no-argument instance has _id 0, so call() sends it to runHomeScript.
	    TiScriptRunner.main(new home(), args);
	}

	/**
	 * initScriptFunction is skipped here; the top-level body uses the scope it is called with and
	 * never reads getParentScope.
	 */
	public home() {
	    _id = 0;
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
	                         Object[] args)
	{
		Object result;
	    // Without a top call in progress, doTopCall sets one up and calls this method again, so
	    // the switch below runs on that second pass.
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
					result = runHomeScript(this, cx, scope, thisObj, args);
					break;
				}
			}
		}
		return result;
	}

  @Override
  public final Object exec(Context cx, Scriptable scope) {
		// The scope doubles as this, and args is null; runHomeScript never reads args.
		return call(cx, scope, scope, null);
  }

	// Returns the slice of the encoded script source that belongs to the function with this id.
	@Override
	public String getEncodedSource() 
	{
		switch (_id)
		{
			case 1:
				return "".substring(39,873);
			case 2:
				return "".substring(2197,2333);
			case 3:
				return "".substring(2838,3744);
			case 4:
				return "".substring(3389,3465);
			case 5:
				return "".substring(4148,4569);
			case 6:
				return "".substring(4343,4545);
			case 7:
				return "".substring(4603,4796);
			default:
				return "".substring(0,4798);
		}
	}
	


        /**
         * Ids 1, 3 and 7 return the names runHomeScript binds in scope; the anonymous handlers get
         * an empty name.
         */
        @Override
        public String getFunctionName() {
                switch (_id) {
                        case 1: {
                                return "setGrid";
                                }
                        case 2: {
                                return "";
                                }
                        case 3: {
                                return "menuClick";
                                }
                        case 4: {
                                return "";
                                }
                        case 5: {
                                return "";
                                }
                        case 6: {
                                return "";
                                }
                        case 7: {
                                return "launchSplashScreen";
                                }
                }
                return "";
        }

        @Override
        public int getLanguageVersion() {
                // Reports the context's default language version for every id.
                return Context.VERSION_DEFAULT;
        }

        @Override
        public int getParamAndVarCount() {
                switch (_id) {
                        case 1: {
                                return 13;
                                }
                        case 2: {
                                return 1;
                                }
                        case 3: {
                                return 6;
                                }
                        case 4: {
                                return 0;
                                }
                        case 5: {
                                return 2;
                                }
                        case 6: {
                                return 1;
                                }
                        case 7: {
                                return 1;
                                }
                }
                return 17;
        }

        @Override
        public int getParamCount() {
                switch (_id) {
                        case 1: {
                                return 5;
                                }
                        case 2: {
                                return 1;
                                }
                        case 3: {
                                return 1;
                                }
                        case 4: {
                                return 0;
                                }
                        case 5: {
                                return 1;
                                }
                        case 6: {
                                return 1;
                                }
                        case 7: {
                                return 0;
                                }
                }
                return 0;
        }

        @Override
        public boolean getParamOrVarConst(int index) {
                switch (_id) {
                        case 2:
                        case 4:
                        case 6:
                        case 7: {
                                return false;
                        }
                        case 1: {
                                return false;
                        }
                        case 3: {
                                return false;
                        }
                        case 5: {
                                return false;
                        }
                }
                return false;
        }

        @Override
        public String getParamOrVarName(int index) {
                switch (_id) {
                        case 2: {
                                return "e";
                                }
                        case 4: {
                                // The id-4 handler has no parameters or variables, so it reports
                                // null.
                                return null;
                                }
                        case 6: {
                                return "e";
                                }
                        case 7: {
                                // launchSplashScreen has no parameters; its single slot is the
                                // variable startupWin.
                                return "startupWin";
                                }
                        case 1: {
                                switch (index) {
                                        case 1: return "gridWidth";
                                        case 2: return "hPad";
                                        case 3: return "vTop";
                                        case 4: return "vPad";
                                        case 5: return "numItems";
                                        case 6: return "itemWidth";
                                        case 7: return "itemHeight";
                                        case 8: return "rowSpace";
                                        case 9: return "numCols";
                                        case 10: return "colSpace";
                                        case 11: return "numRows";
                                        case 12: return "iCounter";
                                        default: return "items";
                                }
                                }
                        case 3: {
                                switch (index) {
                                        case 1: return "t_right";
                                        case 2: return "t_normal";
                                        case 3: return "in_from_right";
                                        case 4: return "out_to_right";
                                        case 5: return "newWin";
                                        default: return "mytitle";
                                }
                                }
                        case 5: {
                                switch (index) {
                                        case 1: return "dialog";
                                        default: return "e";
                                }
                                }
                        default: {
                                switch (index) {
                                        case 1: return "homeWin";
                                        case 2: return "titleHeight";
                                        case 3: return "pageTitle";
                                        case 4: return "label";
                                        case 5: return "menuPad";
                                        case 6: return "menuView";
                                        case 7: return "menuViewBG";
                                        case 8: return "buttonViews";
                                        case 9: return "n";
                                        case 10: return "i";
                                        case 11: return "bView";
                                        case 12: return "b";
                                        case 13: return "bText";
                                        case 14: return "menuClick";
                                        case 15: return "aboutUs";
                                        case 16: return "launchSplashScreen";
                                        default: return "setGrid";
                                }
                        }
                }
        }
}
