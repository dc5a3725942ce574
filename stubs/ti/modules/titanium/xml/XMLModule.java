/* Stand-in for Titanium's runtime, written for this app: Titanium.XML, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.xml;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class XMLModule extends KrollModule {

	public XMLModule(TiContext tiContext) {
		super(tiContext);
	}
}
