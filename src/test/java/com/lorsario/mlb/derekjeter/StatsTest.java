/*
 * Opens the Stats page from the home menu and checks the page online, offline and when loading
 * fails. It checks the team picker rows, each of which loads a different stats page into the same
 * web view, and the loading indicator, which shows until the web view fires load. Its static
 * helpers take the network away and check that a page's Home button closes it on Android and that
 * the page ends with the ad slot on iPhone; ChatTest reuses them.
 */
package com.lorsario.mlb.derekjeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiScriptRunner;
import org.appcelerator.titanium.TiView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Function;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	/**
	 * The stats address expected for the player row and on first opening.
	 */
	static final String PLAYER_STATS = "http://mlb.sportsfeed.example/players/mobi-player-stats.php?name=Derek_Jeter";

	@After
	public void backToAndroid() {
		System.clearProperty("ti.osname");
	}

	static void takeTheNetworkAway() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, the app sees itself as offline when the page is opened.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static TiView openStats(TiRootActivity phone) {
		HomeTest.clickPage(phone, "stats");
		return Phone.window(phone, "Stats");
	}

	static Object url(TiView stats) {
		return Phone.find(stats, "type", "WebView").get("url");
	}

	static Object indicatorVisible(TiView stats) {
		return Phone.find(stats, "type", "ActivityIndicator").get("visible");
	}

	@Test
	public void openingStatsShowsThePlayersStatsUntilLoaded() throws Exception {
		TiRootActivity phone = Phone.start();
		TiView stats = openStats(phone);
		TiView webView = Phone.find(stats, "type", "WebView");
		assertEquals(PLAYER_STATS, webView.get("url"));
		assertEquals(40, HomeTest.number(webView.get("top")), 0);
		// bottom 90 leaves room for the league button, whose bottom is 50, above the 50-high ad
		// slot.
		assertEquals(90, HomeTest.number(webView.get("bottom")), 0);
		assertEquals(50, HomeTest.number(Phone.find(stats, "title", "View League & Other Teams").get("bottom")), 0);
		assertNotNull(Phone.find(stats, "title", "Home"));
		// The stored team property is the key that appears in the player stats address.
		assertEquals("Derek_Jeter", TiScriptRunner.call(stats, "eval", "Titanium.App.Properties.getString('team')"));
		assertEquals(Boolean.TRUE, indicatorVisible(stats));
		webView.fireEvent("load");
		assertEquals(Boolean.FALSE, indicatorVisible(stats));
		// Loading keeps a single copy of the web view in the window.
		assertEquals(1, stats.children.stream().filter(view -> view == webView).count());
	}

	/** Opens the team picker from the Stats page and clicks the row. */
	static void pick(TiRootActivity phone, TiView stats, int row) {
		Phone.find(stats, "title", "View League & Other Teams").fireEvent("click");
		TiView picker = Phone.window(phone, "Choose a team");
		// The picker is modal, and clicking a row has to close it.
		assertEquals(Boolean.TRUE, picker.get("modal"));
		Phone.find(picker, "type", "TableView").fireEvent("click", "index", row);
		assertFalse(phone.getTiContext().windows.contains(picker));
	}

	@Test
	public void aTeamRowOfThePickerLoadsThatTeamsStats() throws Exception {
		TiRootActivity phone = Phone.start();
		TiView stats = openStats(phone);
		// Row 2 is a team row, which loads that team's stats and shows the indicator again.
		pick(phone, stats, 2);
		assertEquals("http://mlb.sportsfeed.example/teams/mobi-team-stats.php?name=ari&fullname=Arizona", url(stats));
		assertEquals(Boolean.TRUE, indicatorVisible(stats));
	}

	@Test
	public void thePlayersRowLoadsThePlayersStatsAgain() throws Exception {
		TiRootActivity phone = Phone.start();
		TiView stats = openStats(phone);
		// Row 7 loads another page first, so returning to the player address proves that row 0
		// sets it.
		pick(phone, stats, 7);
		pick(phone, stats, 0);
		assertEquals(PLAYER_STATS, url(stats));
	}

	@Test
	public void theLeagueRowOfThePickerLoadsTheStandings() throws Exception {
		TiRootActivity phone = Phone.start();
		TiView stats = openStats(phone);
		// load is fired first, so the indicator check after picking proves that the pick shows it
		// again.
		Phone.find(stats, "type", "WebView").fireEvent("load");
		pick(phone, stats, 1);
		assertEquals("http://mlb.sportsfeed.example/mobi-standings.php", url(stats));
		assertEquals(Boolean.TRUE, indicatorVisible(stats));
		assertNotNull(Phone.find(stats, "title", "View League & Other Teams"));
	}

	@Test
	public void offlineTheStatsPageAlertsAndShowsTheErrorPage() throws Exception {
		TiRootActivity phone = Phone.start();
		takeTheNetworkAway();
		TiView stats = openStats(phone);
		assertEquals("error.html", url(stats));
		assertEquals(Boolean.FALSE, indicatorVisible(stats));
		// The offline alert is the last window opened.
		assertEquals("AlertDialog", phone.getTiContext().windows.get(phone.getTiContext().windows.size() - 1).type);
	}

	@Test
	public void aLoadErrorIsLoggedAndShowsTheErrorPage() throws Exception {
		TiRootActivity phone = Phone.start();
		TiView stats = openStats(phone);
		Phone.find(stats, "type", "WebView").fireEvent("error", "message", "host not found");
		// The load error's message is logged at INFO level.
		assertTrue(phone.getTiContext().log.contains("[INFO] host not found"));
		assertEquals("error.html", url(stats));
		assertEquals(Boolean.FALSE, indicatorVisible(stats));
	}

	@Test
	public void getTeamTitleGivesTheTeamsTitle() throws Exception {
		assertEquals("ChicagoWhiteSox", TiScriptRunner.call(openStats(Phone.start()), "getTeamTitle", "cws"));
	}

	/** On Android: the page's script sets the options menu again, and its Home button closes it. */
	static void assertHomeClosesThePageWhichSetsTheOptionsMenu(String page, String title) throws Exception {
		TiRootActivity phone = Phone.start();
		// The handler is deleted first, so the check that follows proves the page's own script
		// sets it again.
		phone.getTiContext().activity.delete("onCreateOptionsMenu");
		HomeTest.clickPage(phone, page);
		TiView window = Phone.window(phone, title);
		assertTrue(phone.getTiContext().activity.get("onCreateOptionsMenu") instanceof Function);
		Phone.find(window, "title", "Home").fireEvent("click");
		assertFalse(phone.getTiContext().windows.contains(window));
	}

	/** The ad slot: the last view, at the bottom, adWindowHeight high. */
	static void assertEndsWithTheAdSlot(TiView window) {
		// The last child of the window has to be the ad slot.
		TiView last = window.children.get(window.children.size() - 1);
		assertEquals(50, HomeTest.number(last.get("height")), 0);
		assertEquals(0, HomeTest.number(last.get("bottom")), 0);
	}

	/** On iPhone: the page's script ends with the ad view and sets no options menu. */
	static void assertOnIphoneThePageEndsWithTheAdView(String page, String title) throws Exception {
		TiRootActivity phone = HomeTest.startAsIphone();
		HomeTest.clickPage(phone, page);
		assertEndsWithTheAdSlot(Phone.window(phone, title));
		// On iPhone no script sets an options menu handler on the activity.
		assertFalse(phone.getTiContext().activity.has("onCreateOptionsMenu", null));
	}

	@Test
	public void homeClosesTheStatsPageWhichSetsTheOptionsMenuOnAndroid() throws Exception {
		assertHomeClosesThePageWhichSetsTheOptionsMenu("stats", "Stats");
	}

	@Test
	public void onIphoneTheStatsPageEndsWithTheAdView() throws Exception {
		assertOnIphoneThePageEndsWithTheAdView("stats", "Stats");
	}
}
