/*
 * Android application entry point. It builds the app info and stylesheet during onCreate, and
 * registers the built-in script modules when bootModules is called with a context.
 */
package com.lorsario.mlb.derekjeter;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

public final class DailystatsDerekjeterApplication extends TiApplication {

	public void onCreate() {
		super.onCreate();

		// The app info is set before postAppInfo runs, and the stylesheet before postOnCreate, so
		// each post step sees its field already filled.
		appInfo = new DailystatsDerekjeterAppInfo(this);

		postAppInfo();
		stylesheet = new ApplicationStylesheet();
		postOnCreate();
	}

    /**
     * Adds thirteen modules to the modules list in a fixed order, each bound to the given context.
     * It then registers the calendar module as an external child of the Android module, by class
     * rather than by instance.
     */
    protected void bootModules(TiContext tiContext) {
		modules.add(new ti.modules.titanium.xml.XMLModule(tiContext));
		modules.add(new ti.modules.titanium.network.NetworkModule(tiContext));
		modules.add(new ti.modules.titanium.platform.PlatformModule(tiContext));
		modules.add(new ti.modules.titanium.locale.LocaleModule(tiContext));
		modules.add(new ti.modules.titanium.media.MediaModule(tiContext));
		modules.add(new ti.modules.titanium.app.AppModule(tiContext));
		modules.add(new ti.modules.titanium.yahoo.YahooModule(tiContext));
		modules.add(new ti.modules.titanium.analytics.AnalyticsModule(tiContext));
		modules.add(new ti.modules.titanium.json.JSONModule(tiContext));
		modules.add(new ti.modules.titanium.api.APIModule(tiContext));
		modules.add(new ti.modules.titanium.ui.UIModule(tiContext));
		modules.add(new ti.modules.titanium.filesystem.FilesystemModule(tiContext));
		modules.add(new ti.modules.titanium.android.AndroidModule(tiContext));
		KrollModule.addExternalChildModule(ti.modules.titanium.android.AndroidModule.class, ti.modules.titanium.android.calendar.CalendarModule.class);
	}
}
