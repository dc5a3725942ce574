/* Stand-in for Titanium's runtime, written for this app: Titanium.API, whose info(text) logs. */
package ti.modules.titanium.api;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class APIModule extends KrollModule {

	public APIModule(TiContext tiContext) {
		super(tiContext);
		define(this, "info", (cx, scope, thisObj, args) -> {
			tiContext.log("[INFO] " + ScriptRuntime.toString(arg(args, 0)));
			return Undefined.instance;
		});
	}
}
