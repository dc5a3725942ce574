/* Stand-in for Titanium's runtime, written for this app: Titanium.Android.Calendar, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.android.calendar;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class CalendarModule extends KrollModule {

	public CalendarModule(TiContext tiContext) {
		super(tiContext);
	}
}
