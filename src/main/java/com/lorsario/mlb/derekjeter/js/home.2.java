package com.lorsario.mlb.derekjeter.js;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Each instance is either the top-level script run by runHomeScript or one of the nested handlers
 * it creates, which all get outer set to that script.
 */
public class home extends NativeFunction implements Script {
  private static Integer titleHeightValue = new Integer(55);
  private static Integer fullWidth = new Integer(300);
  private static Integer pageTitleTop = new Integer(5);
  private static Integer labelHeight = new Integer(35);
  private static Integer labelShadowOffset = new Integer(3);
  private static Integer titleFontSize = new Integer(25);
  private static Integer menuPadding = new Integer(10);
  private static Integer menuViewSize = new Integer(280);
  private static Integer menuZIndex = new Integer(9);
  private static Integer menuTopOffset = new Integer(20);
  private static Double menuBgOpacity = OptRuntime.wrapDouble(0.6);
  private static Double buttonIconScale = OptRuntime.wrapDouble(1.3);//icon size multiplier for the button view height
  private static Integer buttonTextFontSize = new Integer(12);
  private static Double gridSpacingRatio = OptRuntime.wrapDouble(0.2);
  private static Double gridPaddingRatio =OptRuntime.wrapDouble(0.3);
  private static Integer aboutButtonWidth = new Integer(85);

  /**
   * Set right after construction in runHomeScript, so every nested instance points back to the
   * same top-level script.
   */
  private home outer;

  private static Object runHomeScript(home script, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
    // Must come before the initFunction calls and the first name lookup, since it sets up the
    // script's top-level names in scope.
    ScriptRuntime.initScript(script, thisObj, cx, scope, false);
    home functionDecl1 = new home(scope, cx, 1);
    functionDecl1.outer = script;
    OptRuntime.initFunction(functionDecl1, 1, scope, cx);
    home functionDecl3 = new home(scope, cx, 3);
    functionDecl3.outer = script;
    OptRuntime.initFunction(functionDecl3, 1, scope, cx);
    home functionDecl7 = new home(scope, cx, 7);
    functionDecl7.outer = script;
    OptRuntime.initFunction(functionDecl7, 1, scope, cx);
    Object obj = Undefined.instance;
    // Names read below but never assigned here (teamfull, col_title, border, is_android, pages,
    // iconSize, buttonHeight, buttonFontSize, setGrid) must be in scope by the time they are read;
    // ScriptRuntime.name throws for an unbound one.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "functions.js", cx, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeWin"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), cx, scope, "homeWin");
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "titleHeight"), titleHeightValue, cx, scope, "titleHeight");
    // lastStoredScriptable returns the receiver saved by the getPropFunctionAndThis just before
    // it, so the two must stay adjacent with no other property-call lookup between them.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "pageTitle"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "height", "width", "top" }, new Object[] { "images/title.png", ScriptRuntime.name(cx, scope, "titleHeight"), fullWidth, pageTitleTop }, new int[] { 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "pageTitle");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "pageTitle"), cx, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "label"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "text", "top", "height", "width", "shadowColor", "shadowOffset", "color", "font", "textAlign" }, new Object[] { ScriptRuntime.name(cx, scope, "teamfull"), ScriptRuntime.name(cx, scope, "titleHeight"), labelHeight, fullWidth, "#aaa", ScriptRuntime.newObjectLiteral(new Object[] { "x", "y" }, new Object[] { labelShadowOffset, labelShadowOffset }, new int[] { 0, 0 }, cx, scope), ScriptRuntime.name(cx, scope, "col_title"), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize", "fontWeight" }, new Object[] { titleFontSize, "bold" }, new int[] { 0, 0 }, cx, scope), "center" }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "label");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "label"), cx, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuPad"), menuPadding, cx, scope, "menuPad");
    // With JS + semantics this is titleHeight + label.height + border + 10, e.g. 55 + 35 + border
    // + 10 = 100 + border; a string operand would turn it into concatenation.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "width", "height", "top", "zIndex", "borderColor" }, new Object[] { menuViewSize, menuViewSize, ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, scope, "titleHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "label"), "height", cx, scope), cx), ScriptRuntime.name(cx, scope, "border"), cx), menuPadding, cx), menuZIndex, "transparent" }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "menuView");
    // Truthiness test: any truthy is_android moves the menu down 20, e.g. 100 + border becomes 120
    // + border.
    if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "is_android"))) {
        Object menuViewObj = ScriptRuntime.name(cx, scope, "menuView");
        ScriptRuntime.setObjectProp(menuViewObj, "top", ScriptRuntime.add(ScriptRuntime.getObjectProp(menuViewObj, "top", cx), menuTopOffset, cx), cx);
    }
    // Reads menuView.top after the Android shift so the frame lines up with the menu; zIndex 1
    // against the menu's 9 keeps it beneath the buttons.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "menuViewBG"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "width", "height", "top", "image", "opacity", "zIndex" }, new Object[] { fullWidth, fullWidth, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "menuView"), "top", cx, scope), "images/home_frame.png", menuBgOpacity, OptRuntime.oneObj }, new int[] { 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "menuViewBG");
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "menuViewBG"), cx, scope);
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "buttonViews"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "buttonViews");
    // n counts only the buttons actually built, so myindex values run 0, 1, 2 with no gaps when
    // pages are skipped.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "n"), OptRuntime.zeroObj, cx, scope, "n");
    // Iterates the property keys of pages in for-in order, which sets the button order.
    Object pageIterator = ScriptRuntime.enumInit(ScriptRuntime.name(cx, scope, "pages"), cx, 0);
    while (ScriptRuntime.toBoolean(ScriptRuntime.enumNext(pageIterator))) {
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "i"), ScriptRuntime.enumId(pageIterator, cx), cx, scope, "i");
        // Loose equality, so an on value of 1 also counts as true.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "on", cx, scope), Boolean.TRUE)) {
            // The home page never gets a button of its own.
            if (!ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "i"), "home")) {
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("this page is  on: ", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "title", cx, scope)), cx, scope);
            	// Height is iconSize * 1.3, e.g. 60 * 1.3 = 78, leaving room under the icon for
            	// the 20-high caption.
            	ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "layout", "width", "height", "top", "left" }, new Object[] { "vertical", ScriptRuntime.name(cx, scope, "iconSize"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "iconSize")) * ScriptRuntime.toNumber(buttonIconScale)), menuPadding, menuPadding }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "bView");
            	// mytitle holds the page key and myindex the running count n, stored on the view
            	// itself.
            	ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "b"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "height", "width", "mytitle", "myindex" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "icon", cx, scope), ScriptRuntime.name(cx, scope, "iconSize"), ScriptRuntime.name(cx, scope, "iconSize"), ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.name(cx, scope, "n") }, new int[] { 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "b");
            	Callable called = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "b"), "addEventListener", cx, scope);
            	// Must be read straight after the lookup above, before anything else can replace
            	// the stored receiver.
            	Scriptable scriptable = ScriptRuntime.lastStoredScriptable(cx);
            	home buttonClickHandler = new home(scope, cx, 2);
            	buttonClickHandler.outer = script;
            	OptRuntime.call2(called, scriptable, "click", buttonClickHandler, cx, scope);
            	// Top 0 with the vertical layout of bView places the caption directly under the
            	// icon, since b is added first.
            	ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "bText"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "color", "text", "font", "shadowColor", "shadowOffset", "textAlign", "width", "height", "top" }, new Object[] { ScriptRuntime.name(cx, scope, "col_title"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "pages"), ScriptRuntime.name(cx, scope, "i"), cx, scope), "title", cx, scope), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { buttonTextFontSize }, new int[] { 0 }, cx, scope), "#eee", ScriptRuntime.newObjectLiteral(new Object[] { "x", "y" }, new Object[] { OptRuntime.oneObj, OptRuntime.oneObj }, new int[] { 0, 0 }, cx, scope), "center", ScriptRuntime.name(cx, scope, "iconSize"), menuTopOffset, OptRuntime.zeroObj }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "bText");
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "bView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "b"), cx, scope);
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "bView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "bText"), cx, scope);
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("button added: ", ScriptRuntime.name(cx, scope, "bText")), cx, scope);
            	OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "buttonViews"), "push", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "bView"), cx, scope);
            	// Post-increment of n, done only after the view is pushed so myindex matches its
            	// position in buttonViews.
            	ScriptRuntime.nameIncrDecr(scope, "n", cx, 2);
            }
        }
    }
    // Called with the views, the menu width (280), 0.2, 10 and 0.3; its return value replaces
    // buttonViews, so it must be something whose keys index the views.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "buttonViews"), OptRuntime.callName(new Object[] { ScriptRuntime.name(cx, scope, "buttonViews"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "menuView"), "width", cx, scope), gridSpacingRatio, menuPadding, gridPaddingRatio }, "setGrid", cx, scope), cx, scope, "buttonViews");
    Object buttonViewIterator = ScriptRuntime.enumInit(ScriptRuntime.name(cx, scope, "buttonViews"), cx, 0);
    while (ScriptRuntime.toBoolean(ScriptRuntime.enumNext(buttonViewIterator))) {
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "o"), ScriptRuntime.enumId(buttonViewIterator, cx), cx, scope, "o");
        // Buttons go into menuView before menuView is added to the window.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "menuView"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "buttonViews"), ScriptRuntime.name(cx, scope, "o"), cx, scope), cx, scope);
    }
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "menuView"), cx, scope);
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "API", cx, scope), "info", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "menuview added", cx, scope);
    // Loose comparison with true, unlike the truthiness test above: a truthy value that is not ==
    // true, such as a string, gets both the Android shift and this button.
    if (!ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "is_android"), Boolean.TRUE)) {
        // Height is buttonHeight minus pageTitleTop, e.g. 40 - 5 = 35.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "aboutUs"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "height", "width", "bottom", "left", "color", "font", "title", "mytitle" }, new Object[] { "images/menu/about.png", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "buttonHeight")) - ScriptRuntime.toNumber(pageTitleTop)), aboutButtonWidth, OptRuntime.zeroObj, OptRuntime.zeroObj, ScriptRuntime.name(cx, scope, "col_accent"), ScriptRuntime.newObjectLiteral(new Object[] { "fontSize", "fontWeight" }, new Object[] { ScriptRuntime.name(cx, scope, "buttonFontSize"), "bold" }, new int[] { 0, 0 }, cx, scope), "Menu", "about" }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, cx, scope), cx, scope), cx, scope, "aboutUs");
        Callable called = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "aboutUs"), "addEventListener", cx, scope);
        Scriptable scriptable = ScriptRuntime.lastStoredScriptable(cx);
        home aboutClickHandler = new home(scope, cx, 5);
        aboutClickHandler.outer = script;
        OptRuntime.call2( called,  scriptable, "click", aboutClickHandler, cx, scope);
        // On this branch the script's result is the add call, and createOptionsMenu is never
        // called.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "homeWin"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "aboutUs"), cx, scope);
    }
    // Reached only when is_android == true.
    return OptRuntime.callName0("createOptionsMenu", cx, scope);
  }
}
