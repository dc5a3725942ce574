/*
 * Builds one stats screen in a Titanium app as a Rhino function object, and holds its nested
 * functions too. The field _id decides whether an instance runs the top-level script or one of the
 * nested functions, and call dispatches on it. The top-level script lays out a web view, a
 * background view and a button, then calls refresh to point the web view at a player, league or
 * team page. The button opens a modal team picker. Choosing a row saves the team under the app
 * property "team" and closes the picker, and closing the picker calls refresh again.
 */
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

public class stats
    extends NativeFunction
    implements Script
{

  /**
   * Stacking order given to the web view, so it draws above the background view, which gets zIndex
   * 0.
   */
  private static Integer zIndex = new Integer(9);
  /**
   * Border width of the team picker's table view.
   */
  private static Integer borderSize = new Integer(2);
  /**
   * Top and bottom inset of the picker table; the left and right inset is the next field.
   */
  private static Integer verticalInset = new Integer(50);
  private static Integer horizontalInset = new Integer(20);
  // Top-level script instance this function was created from
  private stats topScript;
  private Object[] regExps;
  // Selects which compiled function body this instance runs
  private int _id;

  /**
   * Runs when _id is 0 or any id without its own case. It builds the screen, registers the
   * listeners, attaches the views and loads the first page. Names such as radius, border,
   * playercode and loadingIndicator are not defined here, so they must resolve in scope when each
   * line runs.
   */
  private static Object runScript(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    // initScript declares the script's top-level names in scope before any code below reads or
    // assigns them.
    ScriptRuntime.initScript(self, thisObj, cx, scope, false);
    // Id 1 selects the getTeamTitle body. topScript is set before the function is registered so
    // that it points back at this script.
    stats getTeamTitleFunction = new stats(scope, cx, 1);
    getTeamTitleFunction.topScript = self;
    // Function type 1 registers the object in scope under the name from getFunctionName, so
    // "getTeamTitle" and, on the next lines, "refresh" can later be called by name.
    OptRuntime.initFunction(getTeamTitleFunction, 1, scope, cx);
    stats refreshFunction = new stats(scope, cx, 7);
    refreshFunction.topScript = self;
    OptRuntime.initFunction(refreshFunction, 1, scope, cx);
    Object result = Undefined.instance;
    // The include runs first, so every scope lookup further down comes after it.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "functions.js", cx, scope);
    // Resets the saved team to playercode on each run of the script. Because of this, the first
    // refresh below always takes the player-stats branch.
    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "team", ScriptRuntime.name(cx, scope, "playercode"), cx, scope);
    // The web view's bottom is adWindowHeight + buttonHeight. This leaves a strip for the button
    // above the ad area: with 50 and 40 the web view ends 90 from the bottom. It starts on
    // loading.html until refresh assigns a real url.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, ""), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWebView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
        "borderRadius", 
        "top", 
        "bottom", 
        "left", 
        "right", 
        "backgroundColor", 
        "zIndex", 
        "url"
    }, new Object[] {
        ScriptRuntime.name(cx, scope, "radius"), ScriptRuntime.name(cx, scope, "homeButtonSize"), ScriptRuntime.add(ScriptRuntime.name(cx, scope, "adWindowHeight"), ScriptRuntime.name(cx, scope, "buttonHeight"), cx), ScriptRuntime.name(cx, scope, "border"), ScriptRuntime.name(cx, scope, "border"), "transparent", zIndex, "loading.html"
    }, new int[] {
        0, 0, 0, 0, 0, 0, 0, 0
    }, cx, scope), cx, scope), cx, scope, "");
    // getPropFunctionAndThis stores the receiver as a side effect. lastStoredScriptable must be
    // read straight after it, before another property lookup overwrites that receiver.
    Callable addErrorListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, ""), "addEventListener", cx, scope);
    // The listener objects created here and below are passed straight to addEventListener without
    // being registered by name, so they stay anonymous.
    Scriptable errorSource = ScriptRuntime.lastStoredScriptable(cx);
    stats onErrorFunction = new stats(scope, cx, 2);
    onErrorFunction.topScript = self;
    OptRuntime.call2(addErrorListener, errorSource, "error", onErrorFunction, cx, scope);
    Callable addLoadListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, ""), "addEventListener", cx, scope);
    Scriptable loadSource = ScriptRuntime.lastStoredScriptable(cx);
    stats onLoadFunction = new stats(scope, cx, 3);
    onLoadFunction.topScript = self;
    OptRuntime.call2(addLoadListener, loadSource, "load", onLoadFunction, cx, scope);
    // The background panel copies the web view's left, right, top and bottom, so it sits exactly
    // behind the web view at zIndex 0.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "view"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
        "borderRadius", 
        "left", 
        "right", 
        "top", 
        "bottom", 
        "backgroundColor", 
        "opacity", 
        "zIndex"
    }, new Object[] {
        ScriptRuntime.name(cx, scope, "radius"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, ""), "left", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, ""), "right", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, ""), "top", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, ""), "bottom", cx, scope), ScriptRuntime.name(cx, scope, "col_back"), ScriptRuntime.name(cx, scope, "opacity"), OptRuntime.zeroObj
    }, new int[] {
        0, 0, 0, 0, 0, 0, 0, 0
    }, cx, scope), cx, scope), cx, scope, "view");
    // The button's bottom is adWindowHeight and its height is buttonHeight. It therefore fills the
    // strip the web view leaves free: with 50 and 40 it spans 50 to 90 from the bottom.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "button"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
        "left", 
        "right", 
        "color", 
        "font", 
        "title", 
        "height", 
        "bottom", 
        "opacity"
    }, new Object[] {
        ScriptRuntime.name(cx, scope, "border"), ScriptRuntime.name(cx, scope, "border"), ScriptRuntime.name(cx, scope, "col_accent"), ScriptRuntime.newObjectLiteral(new Object[] {
        "fontSize", 
        "fontWeight"
    }, new Object[] {
        ScriptRuntime.name(cx, scope, "buttonFontSize"), "bold"
    }, new int[] {
        0, 0
    }, cx, scope), "View League & Other Teams", ScriptRuntime.name(cx, scope, "buttonHeight"), ScriptRuntime.name(cx, scope, "adWindowHeight"), ScriptRuntime.name(cx, scope, "opacity")
    }, new int[] {
        0, 0, 0, 0, 0, 0, 0, 0
    }, cx, scope), cx, scope), cx, scope, "button");
    // A click on the button runs body 4, which builds and opens the team picker.
    Callable addClickListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "button"), "addEventListener", cx, scope);
    Scriptable clickSource = ScriptRuntime.lastStoredScriptable(cx);
    stats onButtonClickFunction = new stats(scope, cx, 4);
    onButtonClickFunction.topScript = self;
    OptRuntime.call2(addClickListener, clickSource, "click", onButtonClickFunction, cx, scope);
    // The button, the background view, the web view and the loading indicator are added to the
    // current window in this order.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "button"), cx, scope);
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "view"), cx, scope);
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, ""), cx, scope);
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "loadingIndicator"), cx, scope);
    // refresh must already be registered in scope (see above) for this by-name call to find it. It
    // loads the first real page over loading.html.
    OptRuntime.callName0("refresh", cx, scope);
    OptRuntime.callName0("addHomeButton", cx, scope);
    // The result of makeAdView is kept as the script's result unless the Android branch below
    // replaces it.
    result = OptRuntime.callName0("makeAdView", cx, scope);
    // Loose equality with true. When is_android matches, the script returns the options-menu
    // result; otherwise it returns the makeAdView result.
    return ScriptRuntime.eq(ScriptRuntime.name(cx, scope, "is_android"), Boolean.TRUE) ? OptRuntime.callName0("createOptionsMenu", cx, scope) : result;
  }

  /**
   * Scans team_data from index 0 and returns the title of the first entry whose teamname loosely
   * equals the argument. With [{teamname:"NYY",title:"Yankees"}] and "NYY" it returns "Yankees"
   * after one pass. With no match, an empty array, or a missing length it returns undefined.
   */
  private static Object getTeamTitle(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    Scriptable parentScope = self.getParentScope();
    Object team;
    // Pads a call made with no argument, so team becomes undefined instead of causing an index
    // error.
    args = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
    team = args[0];
    Object result = Undefined.instance;
    // The counter is a boxed double because script values are numbers. It is rewrapped after each
    // increment.
    Double i = OptRuntime.zeroObj;
    do {
      // team_data.length is read again on every pass, and the loop ends once i is no longer less
      // than it.
      if(!ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "team_data"), "length", cx, parentScope)))
        break;
      // Matches on the first equal teamname and returns at once, so any later duplicates are never
      // reached.
      if(ScriptRuntime.eq(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "team_data"), i, cx, parentScope), "teamname", cx, parentScope), team))
      {
        result = ScriptRuntime.getObjectElem(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "team_data"), i, cx, parentScope), "title", cx, parentScope);
        return result;
      }
      i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1.0D);
    } while(true);
    // Reached only when no entry matched, and still holds undefined.
    return result;
  }

  /**
   * Web view error listener. It logs the event's message, hides the loading indicator and swaps
   * the page for error.html.
   */
  private static Object onError(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    Scriptable parentScope = self.getParentScope();
    Object e;
    args = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
    e = args[0];
    // A missing argument was padded to undefined, and reading message from undefined throws a
    // script error here.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "API", cx, parentScope), "info", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(e, "message", cx, parentScope), cx, parentScope);
    OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "loadingIndicator"), "hide", cx, parentScope);
    // Assigning url makes the web view load the local error page in place of the failed one.
    ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, ""), "url", "error.html", cx);
    return Undefined.instance;
  }

  /**
   * Web view load listener. It only hides the loading indicator that refresh showed.
   */
  private static Object onLoad(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    Scriptable parentScope = self.getParentScope();
    OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "loadingIndicator"), "hide", cx, parentScope);
    return Undefined.instance;
  }

  /**
   * Button click handler. Its locals picker_win and tableview live in an activation object, so the
   * close and row-click listeners it creates can reach picker_win later.
   */
  private static Object onButtonClick(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    // The activation takes its variable names from getParamOrVarName for id 4, which are
    // picker_win at index 0 and tableview at index 1.
    Scriptable parentScope = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
    // The try/finally pairs this enter with exitActivationFunction, so the activation is popped
    // even if building the picker throws.
    ScriptRuntime.enterActivationFunction(cx, parentScope);
    try
    {
      // A fresh window is built on every click and bound to the local picker_win.
      ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "picker_win"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createWindow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
          "title", 
          "navBarHidden", 
          "fullscreen", 
          "top", 
          "bottom"
      }, new Object[] {
          "Choose a team", Boolean.FALSE, Boolean.FALSE, OptRuntime.zeroObj, OptRuntime.zeroObj
      }, new int[] {
          0, 0, 0, 0, 0
      }, cx, parentScope), cx, parentScope), cx, parentScope, "picker_win");
      Callable addCloseListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "picker_win"), "addEventListener", cx, parentScope);
      Scriptable closeSource = ScriptRuntime.lastStoredScriptable(cx);
      // Nested listeners take the activation as their parent scope and reuse the top script, so
      // they resolve picker_win from this call.
      stats onPickerCloseFunction = new stats(parentScope, cx, 5);
      onPickerCloseFunction.topScript = self.topScript;
      OptRuntime.call2(addCloseListener, closeSource, "close", onPickerCloseFunction, cx, parentScope);
      // The table rows come straight from team_data. It is inset 50 at the top and bottom and 20
      // at the sides.
      ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "tableview"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createTableView", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
          "data", 
          "allowsSelection", 
          "backgroundColor", 
          "color", 
          "borderSize", 
          "borderColor", 
          "top", 
          "bottom", 
          "left", 
          "right", 
          "borderRadius"
      }, new Object[] {
          ScriptRuntime.name(cx, parentScope, "team_data"), Boolean.TRUE, "", "#000", borderSize, "#333", verticalInset, verticalInset, horizontalInset, horizontalInset, ScriptRuntime.name(cx, parentScope, "radius")
      }, new int[] {
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
      }, cx, parentScope), cx, parentScope), cx, parentScope, "tableview");
      Callable addClickListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "tableview"), "addEventListener", cx, parentScope);
      Scriptable clickSource = ScriptRuntime.lastStoredScriptable(cx);
      // Row clicks run body 6, which saves the chosen team and closes this window.
      stats onRowClickFunction = new stats(parentScope, cx, 6);
      onRowClickFunction.topScript = self.topScript;
      OptRuntime.call2(addClickListener, clickSource, "click", onRowClickFunction, cx, parentScope);
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "picker_win"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "tableview"), cx, parentScope);
      // Opened as modal, so the stats screen stays behind it until the window closes.
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "picker_win"), "open", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
          "modal"
      }, new Object[] {
          Boolean.TRUE
      }, new int[] {
          0
      }, cx, parentScope), cx, parentScope);
      return Undefined.instance;
    }
    finally
    {
      // Runs on both normal return and exception.
      ScriptRuntime.exitActivationFunction(cx);
    }
  }

  /**
   * Close listener for the picker. It reloads the stats page for whatever team is now saved,
   * including when the window is closed without a row being chosen.
   */
  private static Object onPickerClose(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    Scriptable parentScope = self.getParentScope();
    // refresh is found by name through the activation's parent chain, where the top script
    // registered it.
    OptRuntime.callName0("refresh", cx, parentScope);
    return Undefined.instance;
  }

  /**
   * Row click listener. It saves the row's teamname, logs it and closes the picker, and the close
   * event then triggers refresh.
   */
  private static Object onRowClick(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    Scriptable parentScope = self.getParentScope();
    Object event;
    // A missing event pads to undefined, and the property reads below then throw.
    args = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
    event = args[0];
    // Reads teamname from event.rowData, which holds the team_data entry that backs the clicked
    // row.
    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "App", cx, parentScope), "Properties", cx, parentScope), "setString", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "team", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "rowData", cx, parentScope), "teamname", cx, parentScope), cx, parentScope);
    // Logs teamname from event.row, which is a different object from the rowData used for saving.
    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "API", cx, parentScope), "info", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(event, "row", cx, parentScope), "teamname", cx, parentScope), cx, parentScope);
    // picker_win resolves to the window created by the click that built this listener, so it
    // closes that picker.
    OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "picker_win"), "close", cx, parentScope);
    return Undefined.instance;
  }

  /**
   * Points the web view at a page chosen from the saved team, or at error.html when
   * checkNetwork(true) does not loosely equal true. Either way the button title is reset only when
   * the network check passes.
   */
  private static Object refresh(stats self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    Scriptable parentScope = self.getParentScope();
    Object teamTitle;
    // A network check result that is not loosely equal to true goes to the final branch, which
    // hides the indicator and loads the error page.
    if(ScriptRuntime.eq(OptRuntime.callName(new Object[] {
        Boolean.TRUE
    }, "checkNetwork", cx, parentScope), Boolean.TRUE))
    {
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "API", cx, parentScope), "info", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "reloading page", cx, parentScope);
      // getString falls back to playercode when "team" is unset, so an unset or reset team loads
      // player_stats_url. The literal "League" loads stats_url, and any other value is treated as
      // a team name.
      if(ScriptRuntime.eq(OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "App", cx, parentScope), "Properties", cx, parentScope), "getString", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "team", ScriptRuntime.name(cx, parentScope, "playercode"), cx, parentScope), ScriptRuntime.name(cx, parentScope, "playercode")))
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, ""), "url", ScriptRuntime.name(cx, parentScope, "player_stats_url"), cx);
      else
      if(ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "App", cx, parentScope), "Properties", cx, parentScope), "getString", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "team", cx, parentScope), "League"))
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, ""), "url", ScriptRuntime.name(cx, parentScope, "stats_url"), cx);
      else
      {
        // This loop does not stop at a match. The title of the last matching entry wins, and each
        // match is logged.
        Double i = OptRuntime.zeroObj;
        // If no entry matches, teamTitle stays as this literal and is appended as is.
        teamTitle = "";
        do
        {
          if(!ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "team_data"), "length", cx, parentScope)))
            break;
          // The saved team is read again through getString on every pass of the loop.
          if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "team_data"), i, cx, parentScope), "teamname", cx, parentScope), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "App", cx, parentScope), "Properties", cx, parentScope), "getString", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "team", cx, parentScope)))
          {
            // The title is stored in this function's local, not the one named by
            // getParamOrVarName.
            teamTitle = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "team_data"), i, cx, parentScope), "title", cx, parentScope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "API", cx, parentScope), "info", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("TeamTitle: ", teamTitle), cx, parentScope);
          }
          i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1.0D);
        } while(true);
        // The url is built with script + semantics as teams_base_url, then "?name=", the saved
        // team, "&fullname=" and the title. For team NYY with title Yankees, the url is the base
        // followed by "?name=NYY&fullname=Yankees". The parts are joined as they are, without
        // encoding.
        ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, ""), "url", ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx, parentScope, "teams_base_url"), "?name="), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "App", cx, parentScope), "Properties", cx, parentScope), "getString", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "team", cx, parentScope), cx), "&fullname="), teamTitle, cx), cx);
      }
      // The indicator is shown after the url is assigned and is hidden again by the load or error
      // listener.
      OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "loadingIndicator"), "show", cx, parentScope);
      // The button title is set again on every successful refresh.
      ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "button"), "title", "View League & Other Teams", cx);
    } else
    {
      // Hides any indicator left showing by an earlier refresh before the error page loads.
      OptRuntime.callProp0(ScriptRuntime.name(cx, parentScope, "loadingIndicator"), "hide", cx, parentScope);
      ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, ""), "url", "error.html", cx);
    }
    return Undefined.instance;
  }

  /**
   * Creates the top-level script object used by main. Id 0 reaches the default branch of call,
   * which is runScript, and this constructor skips initScriptFunction.
   */
  public stats()
  {
    _id = 0;
  }

  /**
   * Creates one nested function object. The id picks both the init helper here and the body that
   * call dispatches to.
   */
  public stats(Scriptable scope, Context cx, int id)
  {
    _id = id;
    // Each init helper only calls initScriptFunction, so the choice of case here does not change
    // setup.
    switch(id)
    {
      case 2:
        initOnError(cx, scope);
        break;
      case 3:
        initOnLoad(cx, scope);
        break;
      case 4:
        initOnButtonClick(cx, scope);
        break;
      case 5:
        initOnPickerClose(cx, scope);
        break;
      case 6:
        initOnRowClick(cx, scope);
        break;
      case 7:
        initRefresh(cx, scope);
        break;
      default:
        // Id 1 and any unlisted id arrive here.
        initGetTeamTitle(cx, scope);
        break;
    }
  }

  /**
   * initScriptFunction attaches the function to scope and gives it the standard function
   * prototype, so it can be called from script.
   */
  private final void initGetTeamTitle(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  private final void initOnError(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  private final void initOnLoad(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  private final void initOnButtonClick(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  private final void initOnPickerClose(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  private final void initOnRowClick(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  private final void initRefresh(Context cx, Scriptable scope)
  {
    initScriptFunction(cx, scope);
  }

  /**
   * Hands a top-level instance (id 0) to TiScriptRunner to execute.
   */
  public static void main(String args[])
  {
    TiScriptRunner.main(new stats(), args);
  }

  // Dispatches to the function body selected by _id
  @Override
  public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
  {
    // The first entry without an active top call is wrapped in doTopCall, which sets up top-call
    // state and re-enters call. The switch then runs inside that state.
    Object result;
    if(!ScriptRuntime.hasTopCall(cx))
    {
      result = ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
    } else
    {
      // Ids 1–7 map to the nested bodies, and id 0 or any other value runs the top-level script.
      switch(_id)
      {
        case 1:
          result = getTeamTitle(this, cx, scope, thisObj, args);
          break;
        case 2:
          result = onError(this, cx, scope, thisObj, args);
          break;
        case 3:
          result = onLoad(this, cx, scope, thisObj, args);
          break;
        case 4:
          result = onButtonClick(this, cx, scope, thisObj, args);
          break;
        case 5:
          result = onPickerClose(this, cx, scope, thisObj, args);
          break;
        case 6:
          result = onRowClick(this, cx, scope, thisObj, args);
          break;
        case 7:
          result = refresh(this, cx, scope, thisObj, args);
          break;
        default:
          result = runScript(this, cx, scope, thisObj, args);
          break;
      }
    }
    return result;
  }

  /**
   * Runs the script with scope as both the scope and this, and with null args. Only the top-level
   * body runs through here, and runScript does not read args.
   */
  @Override
  public final Object exec(Context cx, Scriptable scope)
  {
    return call(cx, scope, scope, null);
  }

  @Override
  public String getEncodedSource()
  {
    String source;
    switch(_id)
    {
      case 1:
        source = ""
            .substring(103, 245);
        break;
      case 2:
        source = ""
            .substring(518, 617);
        break;
      case 3:
        source = ""
            .substring(657, 683);
        break;
      case 4:
        source = ""
            .substring(1212, 1913);
        break;
      case 5:
        source = ""
            .substring(1386, 1409);
        break;
      case 6:
        source = ""
            .substring(1690, 1841);
        break;
      case 7:
        source = ""
            .substring(1917, 2684);
        break;
      default:
        source = ""
            .substring(0, 2973);
        break;
    }
    return source;
  }

  /**
   * The names "getTeamTitle" and "refresh" are what initFunction registers in runScript. The
   * listener ids (2–6) and the top-level id return the literal shown for them.
   */
  @Override
  public String getFunctionName()
  {
    String name;
    switch(_id)
    {
      case 1:
        name = "getTeamTitle";
        break;
      case 2:
        name = "";
        break;
      case 3:
        name = "";
        break;
      case 4:
        name = "";
        break;
      case 5:
        name = "";
        break;
      case 6:
        name = "";
        break;
      case 7:
        name = "refresh";
        break;
      default:
        name = "";
        break;
    }
    return name;
  }

  /**
   * Reports Rhino's default language version for every id.
   */
  @Override
  public int getLanguageVersion()
  {
    return Context.VERSION_DEFAULT;
  }

  /**
   * Number of parameters plus locals per body. Rhino uses it to size each body's activation or
   * argument slots, and it must agree with getParamOrVarName.
   */
  @Override
  public int getParamAndVarCount()
  {
    int count;
    switch(_id)
    {
      case 1:
        count = 2;
        break;
      case 2:
        count = 1;
        break;
      case 3:
        count = 0;
        break;
      case 4:
        count = 2;
        break;
      case 5:
        count = 1;
        break;
      case 6:
        count = 1;
        break;
      case 7:
        count = 2;
        break;
      default:
        count = 5;
        break;
    }
    return count;
  }

  /**
   * Declared parameter counts. Bodies 1, 2, 5 and 6 take one parameter, and the others take none.
   */
  @Override
  public int getParamCount()
  {
    int count;
    switch(_id)
    {
      case 1:
        count = 1;
        break;
      case 2:
        count = 1;
        break;
      case 3:
        count = 0;
        break;
      case 4:
        count = 0;
        break;
      case 5:
        count = 1;
        break;
      case 6:
        count = 1;
        break;
      case 7:
        count = 0;
        break;
      default:
        count = 0;
        break;
    }
    return count;
  }

  /**
   * Every path returns false, so no parameter or local of any body is treated as const.
   */
  @Override
  public boolean getParamOrVarConst(int index)
  {
    switch(_id)
    {
      case 1:
        switch(index)
        {
          default:
            return false;
        }
      case 2:
      case 3:
      case 5:
      case 6:
        break;
      case 4:
        switch(index)
        {
          default:
            return false;
        }
      case 7:
        switch(index)
        {
          default:
            return false;
        }
      default:
        switch(index)
        {
          default:
            return false;
        }
    }
    return false;
  }

  /**
   * Index 0 is the first parameter or local of each body. For id 4 the names bind picker_win and
   * tableview in the activation created by onButtonClick.
   */
  @Override
  public String getParamOrVarName(int index)
  {
    String name;
    switch(_id)
    {
      case 1:
        switch(index)
        {
          case 1:
            name = "";
            break;
          default:
            name = "team";
            break;
        }
        break;
      case 2:
        name = "";
        break;
      case 3:
        name = null;
        break;
      case 4:
        // These two names must stay in this order, matching the count of 2 given for id 4 above.
        switch(index)
        {
          case 1:
            name = "tableview";
            break;
          default:
            name = "picker_win";
            break;
        }
        break;
      case 5:
        name = "";
        break;
      case 6:
        name = "";
        break;
      case 7:
        switch(index)
        {
          case 1:
            name = "";
            break;
          default:
            name = "fullname";
            break;
        }
        break;
      default:
        switch(index)
        {
          case 1:
            name = "";
            break;
          case 2:
            name = "view";
            break;
          case 3:
            name = "button";
            break;
          case 4:
            name = "refresh";
            break;
          default:
            name = "getTeamTitle";
            break;
        }
        break;
    }
    return name;
  }


}
