/* Stand-in for Titanium's runtime, written for this app: Titanium.Filesystem, which the app boots but whose scripts call nothing of it. */
package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class FilesystemModule extends KrollModule {

	public FilesystemModule(TiContext tiContext) {
		super(tiContext);
	}
}
