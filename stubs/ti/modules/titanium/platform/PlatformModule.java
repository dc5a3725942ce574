/*
 * Stand-in for Titanium's runtime, written for this app: Titanium.Platform. osname is "android",
 * or the system property ti.osname where it is set (ti.osname=iphone runs the iPhone branches).
 */
package ti.modules.titanium.platform;

import android.content.Intent;
import android.net.Uri;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class PlatformModule extends KrollModule {

	public PlatformModule(TiContext tiContext) {
		super(tiContext);
		defineProperty("osname", System.getProperty("ti.osname", "android"), READONLY);
		// openURL hands the url to Android as a VIEW intent
		define(this, "openURL", (cx, scope, thisObj, args) -> {
			String url = ScriptRuntime.toString(arg(args, 0));
			tiContext.log("[TI] openURL " + url);
			if (tiContext.android != null) {
				tiContext.android.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
			return Undefined.instance;
		});
	}
}
