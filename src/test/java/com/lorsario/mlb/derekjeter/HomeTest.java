/*
 * Launches the app under Robolectric and checks the home screen: its title, team and page buttons,
 * and the page each button opens. It also checks the iPhone option dialog and the Android options
 * menu, which map to the same actions. It calls the home script's setGrid layout on a thread of
 * its own and checks the item positions. The helpers startAsIphone, number and clickPage are
 * shared with the other page tests.
 */
package com.lorsario.mlb.derekjeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiScriptRunner;
import org.appcelerator.titanium.TiView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The address that About Us has to open, compared with the data of the started view intent.
	 */
	private static final String ABOUT_US = "http://apps.vendor.example/utils/about_us_pages/about_us.php?app_type=mlb&app_name=derekjeter";

	@After
	public void backToAndroid() {
		System.clearProperty("ti.osname");
	}

	static TiRootActivity startAsIphone() throws Exception {
		System.setProperty("ti.osname", "iphone");
		return Phone.start();
	}

	/**
	 * Values from the scope can come back as Integer or Double; doubleValue compares either one.
	 */
	static double number(Object value) {
		return ((Number) value).doubleValue();
	}

	/** Clicks the icon of the page's menu button. */
	static void clickPage(TiRootActivity phone, String page) {
		// Page buttons are found by their mytitle property, the page's lower-case name, on the
		// Home window.
		Phone.find(Phone.window(phone, "Home"), "mytitle", page).fireEvent("click");
	}

	@Test
	public void startShowsTitleTeamAndAButtonForEachPageThatIsOn() throws Exception {
		TiView home = Phone.window(Phone.start(), "Home");
		assertNotNull(Phone.find(home, "image", "images/title.png"));
		assertNotNull(Phone.find(home, "text", "Derek Jeter"));
		assertNotNull(Phone.find(home, "image", "images/home_frame.png"));
		// The menu is taken by position, as the fourth child of the Home window.
		TiView menu = home.children.get(3);
		assertEquals(12, menu.children.size());
		for (TiView button : menu.children) {
			assertTrue(button.children.get(0).get("image").toString().startsWith("images/menu/"));
			// Each button's right edge, left plus width, stays inside the menu's width.
			assertTrue(number(button.get("left")) + number(button.get("width")) <= number(menu.get("width")));
		}
		// Chat is the last of the twelve buttons, and its label is the button's second child.
		assertEquals("Chat", menu.children.get(11).children.get(1).get("text"));
		// 130 on Android; on iPhone the menu sits at 110 and a Menu button appears, which Android
		// does not have.
		assertEquals(130, number(menu.get("top")), 0);
		assertNull(Phone.find(home, "title", "Menu"));
	}

	@Test
	public void aMenuButtonOpensItsPage() throws Exception {
		TiRootActivity phone = Phone.start();
		clickPage(phone, "scores");
		TiView scores = Phone.window(phone, "Scores");
		assertEquals("scores.js", scores.get("url"));
		assertEquals("images/bg.png", scores.get("backgroundImage"));
		// There is no scores.js script in this app, so the runner logs that and the window still
		// opens.
		assertTrue(phone.getTiContext().log.contains("[TI] scores.js is not a script of this app"));
	}

	@Test
	public void onIphoneAPageSlidesInFromTheRight() throws Exception {
		TiRootActivity phone = startAsIphone();
		clickPage(phone, "news");
		TiView news = Phone.window(phone, "News");
		// tx is back at 0 once the slide-in from the right has finished.
		assertEquals(0, number(((TiView) news.get("transform")).get("tx")), 0);
		assertTrue(phone.getTiContext().log.contains("[TI] Window News: animated in 300 ms"));
	}

	@Test
	public void onIphoneTheMenuButtonOpensTheOptionDialog() throws Exception {
		TiRootActivity phone = startAsIphone();
		TiView home = Phone.window(phone, "Home");
		assertEquals(110, number(home.children.get(3).get("top")), 0);
		Phone.find(home, "title", "Menu").fireEvent("click");
		TiView dialog = Phone.window(phone, "What would you like to know?");
		assertEquals("OptionDialog", dialog.type);
		// cancel 2 is the index of Cancel in menuOptions.
		assertEquals(2, number(dialog.get("cancel")), 0);
		assertTrue(dialog.tree().contains(" options=About Us,Tell a Friend,Cancel "));
	}

	@Test
	public void theDialogMapsAboutUsTellAFriendAndCancel() throws Exception {
		TiRootActivity phone = startAsIphone();
		// The dialog is opened again for each of the indexes 0, 1 and 2 before it is clicked.
		for (int index = 0; index < 3; index++) {
			Phone.find(Phone.window(phone, "Home"), "title", "Menu").fireEvent("click");
			Phone.window(phone, "What would you like to know?").fireEvent("click", "index", index);
		}
		Intent view = shadowOf(phone).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(ABOUT_US, view.getDataString());
		// Only About Us started an activity; Tell a Friend opens an email dialog window and Cancel
		// does nothing.
		assertNull(shadowOf(phone).getNextStartedActivity());
		assertEmailedOnce(phone);
	}

	@Test
	public void onAndroidTheOptionsMenuHoldsAboutUsAndTellAFriend() throws Exception {
		TiRootActivity phone = Phone.start();
		Menu menu = new RoboMenu(phone);
		assertTrue(phone.onCreateOptionsMenu(menu));
		// onCreateOptionsMenu adds menuOptions.length - 1 items, 3 - 1 = 2, leaving out Cancel.
		assertEquals(2, menu.size());
		assertEquals("About Us", menu.getItem(0).getTitle());
		assertEquals("Tell a Friend", menu.getItem(1).getTitle());
	}

	@Test
	public void theOptionsMenuItemsDoWhatTheDialogDoes() throws Exception {
		TiRootActivity phone = Phone.start();
		Menu menu = new RoboMenu(phone);
		phone.onCreateOptionsMenu(menu);
		// Item 0 has itemId 0, which onMenuItemClick turns into doMenuOption(1), About Us.
		assertTrue(phone.onOptionsItemSelected(menu.getItem(0)));
		assertEquals(ABOUT_US, shadowOf(phone).getNextStartedActivity().getDataString());
		// Item 1 equals friendIndex 1 and so calls sendToAFriend.
		phone.onOptionsItemSelected(menu.getItem(1));
		assertEmailedOnce(phone);
	}

	/**
	 * Counts the EmailDialog windows, so a second email dialog would fail with 2.
	 */
	private static void assertEmailedOnce(TiRootActivity phone) {
		int emails = 0;
		for (TiView window : phone.getTiContext().windows) {
			if (window.type.equals("EmailDialog")) {
				// The team's name reaches both the subject and the body through teamfull.
				assertTrue(window.get("subject").toString().contains("Derek Jeter"));
				assertTrue(window.get("messageBody").toString().contains("Derek Jeter"));
				emails++;
			}
		}
		assertEquals(1, emails);
	}

	@Test
	public void launchSplashScreenOpensTeamSnapshot() throws Exception {
		TiRootActivity phone = Phone.start();
		// launchSplashScreen is a function of the home script, called directly in the Home
		// window's scope.
		TiScriptRunner.call(Phone.window(phone, "Home"), "launchSplashScreen");
		assertEquals("startup.js", Phone.window(phone, "Team Snapshot").get("url"));
		assertTrue(phone.getTiContext().log.contains("[TI] startup.js is not a script of this app"));
	}

	/** Lays out items of the width and height in setGrid with the home menu's ratios (0.2 across, 0.3 down, top 10). */
	private static Scriptable grid(int count, int width, int height, int availableWidth) throws Exception {
		// The app is started only for the Home window's scope, where setGrid is defined.
		TiView home = Phone.window(Phone.start(), "Home");
		// On a thread of its own, so that a layout that never ends fails the test instead of hanging the run.
		FutureTask<Object> layout = new FutureTask<>(() -> {
			// A Rhino Context belongs to one thread, so this thread enters its own and exits it in
			// the finally block.
			Context cx = Context.enter();
			try {
				Object[] items = new Object[count];
				for (int i = 0; i < count; i++) {
					Scriptable item = cx.newObject(home.scope);
					// Plain JavaScript objects with only width and height; the tests read top and
					// left back from setGrid's result.
					item.put("width", item, width);
					item.put("height", item, height);
					items[i] = item;
				}
				// The arguments after the item array are the available width, the 0.2 column
				// ratio, the top of 10 and the 0.3 row ratio.
				return TiScriptRunner.call(home, "setGrid", cx.newArray(home.scope, items), availableWidth, 0.2, 10, 0.3);
			} finally {
				Context.exit();
			}
		});
		Thread thread = new Thread(layout);
		// A daemon thread, so a layout that never ends does not keep the JVM alive after the
		// timeout.
		thread.setDaemon(true);
		thread.start();
		// get throws a TimeoutException after 30 seconds, which fails the test.
		return (Scriptable) layout.get(30, TimeUnit.SECONDS);
	}

	private static double at(Scriptable items, int index, String property) {
		Scriptable item = (Scriptable) items.get(index, items);
		return number(item.get(property, item));
	}

	@Test
	public void setGridPutsItemsThatFitInOneRow() throws Exception {
		Scriptable items = grid(3, 60, 100, 300);
		for (int i = 0; i < 3; i++) {
			assertEquals(25, at(items, i, "top"), 1e-9); // half a 30 row gap above, plus the top of 10
			assertEquals(20 + 100 * i, at(items, i, "left"), 1e-9); // (300 - 180) / 3 = 40 between columns
		}
	}

	@Test
	public void setGridWrapsItemsThatDoNotFitAndLeavesTheLastRowPartlyFilled() throws Exception {
		Scriptable items = grid(5, 85, 85, 300); // 300 / (85 * 1.2) gives 2 columns, 65 apart; rows 25.5 apart
		double[][] topLeft = { { 22.75, 32.5 }, { 22.75, 182.5 }, { 133.25, 32.5 }, { 133.25, 182.5 }, { 243.75, 32.5 } };
		for (int i = 0; i < 5; i++) {
			assertEquals(topLeft[i][0], at(items, i, "top"), 1e-9);
			assertEquals(topLeft[i][1], at(items, i, "left"), 1e-9);
		}
		// All five items come back, and the last row holds just one of them.
		assertEquals(5, number(items.get("length", items)), 0);
	}

	@Test
	public void setGridGivesItemsWiderThanTheWidthAColumnOfTheirOwn() throws Exception {
		Scriptable items = grid(2, 300, 85, 280); // 280 / (300 * 1.2) floors to 0 columns
		// The same row tops as the 85-high items of the wrap test, with one item on each row.
		assertEquals(22.75, at(items, 0, "top"), 1e-9);
		assertEquals(133.25, at(items, 1, "top"), 1e-9);
		assertEquals(-10, at(items, 1, "left"), 1e-9); // (280 - 300) / 2
	}
}
