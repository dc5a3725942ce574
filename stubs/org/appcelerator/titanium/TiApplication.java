/*
 * Stand-in for Titanium's runtime, written for this app: the Android application that holds the
 * app's info and the modules that its root activity boots.
 */
package org.appcelerator.titanium;

import android.app.Application;

import java.util.ArrayList;

import org.appcelerator.kroll.KrollModule;

public abstract class TiApplication extends Application {

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final ArrayList<KrollModule> modules = new ArrayList<>();
	private TiProperties systemProperties;

	public TiProperties getSystemProperties() {
		if (systemProperties == null) {
			systemProperties = new TiProperties(this, "titanium.system");
		}
		return systemProperties;
	}

	// Titanium's hooks after the app info is set and at the end of onCreate: nothing more is set
	// up on this host.
	protected void postAppInfo() {
	}

	protected void postOnCreate() {
	}

	/** Creates the app's modules into {@link #modules}; the root activity calls it. */
	protected abstract void bootModules(TiContext tiContext);
}
