/* Stand-in for Titanium's runtime, written for this app: Titanium.Yahoo, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.yahoo;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class YahooModule extends KrollModule {

	public YahooModule(TiContext tiContext) {
		super(tiContext);
	}
}
