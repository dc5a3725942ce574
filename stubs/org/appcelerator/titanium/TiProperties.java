/*
 * Stand-in for Titanium's runtime, written for this app: named string properties, kept in
 * Android's shared preferences, or in memory when a script runs by itself without Android.
 */
package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

public class TiProperties {

	private final SharedPreferences preferences;
	private final Map<String, String> memory = new TreeMap<>();

	public TiProperties(Context context, String name) {
		preferences = context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defaultValue) {
		return preferences == null ? memory.getOrDefault(key, defaultValue) : preferences.getString(key, defaultValue);
	}

	public void setString(String key, String value) {
		if (preferences == null) {
			memory.put(key, value);
		} else {
			preferences.edit().putString(key, value).commit();
		}
	}

	@Override
	public String toString() {
		return String.valueOf(preferences == null ? memory : new TreeMap<>(preferences.getAll()));
	}
}
