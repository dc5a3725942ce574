/* Stand-in for Titanium's runtime, written for this app: Titanium.Android, with the currentActivity. */
package ti.modules.titanium.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AndroidModule extends KrollModule {

	public AndroidModule(TiContext tiContext) {
		super(tiContext);
		defineProperty("currentActivity", tiContext.activity, READONLY);
	}
}
