/*
 * Stand-in for Titanium's runtime, written for this app: the launcher activity. On create it boots
 * the app's modules and runs the compiled app.js of the app; its options menu is the one that the
 * scripts set on Titanium.Android.currentActivity.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.mozilla.javascript.ScriptRuntime;

public class TiRootActivity extends Activity {

	private TiContext tiContext;
	private final List<TiView> menuItems = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		tiContext = new TiContext(this, app.appInfo.getId() + ".js");
		app.modules.clear();
		app.bootModules(tiContext);
		TiScriptRunner runner = new TiScriptRunner(tiContext, app.modules);
		tiContext.log("[TI] system properties: " + app.getSystemProperties());
		runner.run("app.js", null);
	}

	public TiContext getTiContext() {
		return tiContext;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menuItems.clear();
		TiView menuProxy = new TiView(tiContext, "Menu", null);
		KrollModule.define(menuProxy, "add", (cx, scope, thisObj, args) -> {
			TiView item = new TiView(tiContext, "MenuItem", args[0]);
			menu.add(Menu.NONE, menuItems.size(), menuItems.size(), ScriptRuntime.toString(item.get("title")));
			menuItems.add(item);
			return item;
		});
		return tiContext.activity.callHandler("onCreateOptionsMenu", "menu", menuProxy) || super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() >= menuItems.size()) {
			return super.onOptionsItemSelected(item);
		}
		menuItems.get(item.getItemId()).fireEvent("click");
		return true;
	}
}
