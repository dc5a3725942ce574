/*
 * Opens the Chat page from the home menu under Robolectric and checks the page in four cases.
 * Online it holds a web view between the Home button and the ad slot. Offline it shows no chat and
 * no alert. On Android its Home button closes it, and on iPhone it ends with the ad slot.
 */
package com.lorsario.mlb.derekjeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@After
	public void backToAndroid() {
		// Tests that start as iPhone set ti.osname, so it is cleared after each test to keep the
		// next test from inheriting it.
		System.clearProperty("ti.osname");
	}

	static TiView openChat(TiRootActivity phone) {
		HomeTest.clickPage(phone, "chat");
		return Phone.window(phone, "Chat");
	}

	@Test
	public void onlineTheChatPageShowsTheChatBetweenHomeButtonAndAdSlot() throws Exception {
		// A null from find would fail here with a NullPointerException rather than an assertion
		// message.
		TiView webView = Phone.find(openChat(Phone.start()), "type", "WebView");
		assertEquals("http://apps.vendor.example/chat/chat.php?server=-derekjeter", webView.get("url"));
		// top 40, bottom 50 and left and right 10 equal homeButtonSize, adWindowHeight and border
		// of the shared script.
		assertEquals(40, HomeTest.number(webView.get("top")), 0);
		assertEquals(50, HomeTest.number(webView.get("bottom")), 0);
		assertEquals(10, HomeTest.number(webView.get("left")), 0);
		assertEquals(10, HomeTest.number(webView.get("right")), 0);
		assertEquals("transparent", webView.get("backgroundColor"));
	}

	@Test
	public void offlineTheChatPageHasNoChatAndNoAlert() throws Exception {
		TiRootActivity phone = Phone.start();
		StatsTest.takeTheNetworkAway();
		TiView chat = openChat(phone);
		assertNull(Phone.find(chat, "type", "WebView"));
		assertNotNull(Phone.find(chat, "title", "Home"));
		StatsTest.assertEndsWithTheAdSlot(chat);
		// The chat window is the last one open, so no alert dialog opened after it; the offline
		// stats page does open one.
		assertEquals(chat, phone.getTiContext().windows.get(phone.getTiContext().windows.size() - 1));
	}

	@Test
	public void homeClosesTheChatPageWhichSetsTheOptionsMenuOnAndroid() throws Exception {
		StatsTest.assertHomeClosesThePageWhichSetsTheOptionsMenu("chat", "Chat");
	}

	@Test
	public void onIphoneTheChatPageEndsWithTheAdView() throws Exception {
		StatsTest.assertOnIphoneThePageEndsWithTheAdView("chat", "Chat");
	}
}
