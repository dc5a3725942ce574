package com.lorsario.mlb.derekjeter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone does, and finds what it shows. */
final class Phone {

	private Phone() {
	}

	/** The launcher activity of the manifest, started with the launch intent, under the manifest's Application. */
	static TiRootActivity start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (TiRootActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** The open window with this title. */
	static TiView window(TiRootActivity activity, String title) {
		for (TiView window : activity.getTiContext().windows) {
			if (title.equals(window.get("title"))) {
				return window;
			}
		}
		throw new AssertionError("no open window " + title + " in\n" + activity.getTiContext().report());
	}

	/** The first view in the tree whose property (or type) has this value. */
	static TiView find(TiView root, String property, Object value) {
		if (value.equals(property.equals("type") ? root.type : root.get(property))) {
			return root;
		}
		for (TiView child : root.children) {
			TiView found = find(child, property, value);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
