/*
 * Stand-in for Titanium's runtime, written for this app: Titanium.Platform. osname is "android",
 * or the system property ti.osname where it is set (ti.osname=iphone runs the iPhone branches).
 */
package ti.modules.titanium.platform;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class PlatformModule extends KrollModule {

	public PlatformModule(TiContext tiContext) {
		super(tiContext);
		defineProperty("osname", System.getProperty("ti.osname", "android"), READONLY);
	}
}
