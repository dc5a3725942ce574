/* Stand-in for Titanium's runtime, written for this app: Titanium.Analytics, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.analytics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AnalyticsModule extends KrollModule {

	public AnalyticsModule(TiContext tiContext) {
		super(tiContext);
	}
}
