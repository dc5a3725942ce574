/*
 * Stand-in for Titanium's runtime, written for this app: what the running app shares, its Android
 * context, its log, its open windows and dialogs, and the activity as scripts see it.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

public class TiContext {

	/** The activity, or null when a script runs by itself without Android. */
	public final android.content.Context android;
	/** The package of the compiled scripts: x.js is the class x in it. */
	public final String scriptPackage;
	public final List<String> log = new ArrayList<>();
	/** Open windows and shown dialogs, in the order they came up. */
	public final List<TiView> windows = new ArrayList<>();
	/** Titanium.Android.currentActivity. */
	public final TiView activity = new TiView(this, "Activity", null);
	public TiScriptRunner runner;

	public TiContext(android.content.Context android, String scriptPackage) {
		this.android = android;
		this.scriptPackage = scriptPackage;
	}

	public void log(String line) {
		log.add(line);
	}

	/** The log, then each open window as a tree. */
	public String report() {
		StringBuilder out = new StringBuilder("--- log\n");
		for (String line : log) {
			out.append(line).append('\n');
		}
		out.append("--- open windows\n");
		for (TiView window : windows) {
			out.append(window.tree());
		}
		return out.toString();
	}
}
