/* Stand-in for Titanium's runtime, written for this app: Titanium.Locale, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class LocaleModule extends KrollModule {

	public LocaleModule(TiContext tiContext) {
		super(tiContext);
	}
}
