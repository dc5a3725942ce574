/* Stand-in for Titanium's runtime, written for this app: Titanium.JSON, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class JSONModule extends KrollModule {

	public JSONModule(TiContext tiContext) {
		super(tiContext);
	}
}
