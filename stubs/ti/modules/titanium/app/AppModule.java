/* Stand-in for Titanium's runtime, written for this app: Titanium.App, with the app's Properties. */
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProperties;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class AppModule extends KrollModule {

	public AppModule(TiContext tiContext) {
		super(tiContext);
		TiProperties store = new TiProperties(tiContext.android, "titanium");
		NativeObject properties = new NativeObject();
		// getString(name[, default]) gives the default, or null, for a name never set
		define(properties, "getString", (cx, scope, thisObj, args) -> {
			Object defaultValue = arg(args, 1);
			return store.getString(ScriptRuntime.toString(args[0]),
					defaultValue == Undefined.instance || defaultValue == null ? null : ScriptRuntime.toString(defaultValue));
		});
		define(properties, "setString", (cx, scope, thisObj, args) -> {
			store.setString(ScriptRuntime.toString(args[0]), ScriptRuntime.toString(arg(args, 1)));
			return Undefined.instance;
		});
		defineProperty("Properties", properties, READONLY);
	}
}
