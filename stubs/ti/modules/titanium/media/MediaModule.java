/* Stand-in for Titanium's runtime, written for this app: Titanium.Media, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class MediaModule extends KrollModule {

	public MediaModule(TiContext tiContext) {
		super(tiContext);
	}
}
