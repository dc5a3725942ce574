/*
 * Checks that starting the app from its manifest opens the Home window, which exits the app on
 * close, runs home.js and has the shared background image.
 */
package com.lorsario.mlb.derekjeter;

import static org.junit.Assert.assertEquals;

import org.appcelerator.titanium.TiView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theAppStartedFromItsManifestOpensTheHomeWindow() throws Exception {
		TiView home = Phone.window(Phone.start(), "Home");
		assertEquals(Boolean.TRUE, home.get("exitOnClose"));
		assertEquals("home.js", home.get("url"));
		assertEquals("images/bg.png", home.get("backgroundImage"));
	}
}
