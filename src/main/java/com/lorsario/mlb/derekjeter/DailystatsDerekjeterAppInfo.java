/*
 * Reports fixed identity and display metadata for the app through ITiAppInfo. Every getter returns
 * a constant, so nothing here changes at run time. The only side effect is in the constructor,
 * which the application calls from onCreate.
 */
package com.lorsario.mlb.derekjeter;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class DailystatsDerekjeterAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * Creating this object writes ti.deploytype as production into the app's system properties, so
	 * constructing it again just rewrites the same value.
	 */
	public DailystatsDerekjeterAppInfo(TiApplication app) {
		app.getSystemProperties().setString("ti.deploytype", "production");
	}

	public String getId() {
		return "com.lorsario.mlb.derekjeter";
	}

	public String getName() {
		return "dailystats.derekjeter";
	}

	public String getVersion() {
		return "1.3";
	}

	public String getPublisher() {
		return "Example Studios";
	}

	public String getUrl() {
		return "http://examplestudios.example";
	}

	public String getCopyright() {
		return "2011 by ExampleStudios";
	}

	public String getDescription() {
		return "Live Baseball Stats";
	}	

	public String getIcon() {
		return "appicon.png";
	}
	
	public boolean isAnalyticsEnabled() {
		return true;
	}
	
	public String getGUID() {
		return "";
	}
	
	public boolean isFullscreen() {
		return false;
	}

	public boolean isNavBarHidden() {
		return false;
	}
}
