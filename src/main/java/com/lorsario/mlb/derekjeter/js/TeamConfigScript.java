/*
 * Builds the app's shared JavaScript configuration by running a compiled script in the Rhino
 * runtime, which sets about two dozen global variables in the given scope. It sets names and codes
 * first, then feed and page addresses made by joining those values, then lists of link entries, a
 * team table and the menu page table. call decides whether a top-level call frame already exists,
 * and exec and main both lead to runScript, which does all of the assignments in one pass. The
 * getParamOrVar* methods and getParamAndVarCount tell Rhino which variables the script declares,
 * so initScript can create them before any assignment.
 */
package com.lorsario.mlb.derekjeter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/** Compiled script that defines the app's global team settings, feed URLs and menu pages. */
public class TeamConfigScript extends NativeFunction implements Script
{

	/**
	 * Runs the script body once from top to bottom, so each global is written in source order;
	 * every later line that reads a global by name depends on the lines above it having already
	 * assigned it. The return value is the result of the one expression statement, the push, and
	 * stays undefined only if that line is never reached.
	 */
	private static Object runScript(TeamConfigScript script, Context ctx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the 27 variables named by getParamOrVarName in the scope before the body runs.
		// Because of that, each bind that follows finds an existing binding instead of relying on
		// an implicit global.
		ScriptRuntime.initScript(script, thisObj, ctx, scope, false);
		// Starts out as undefined and is replaced only by the value of the push expression further
		// down.
		Object result = Undefined.instance;
		// The names and codes set here are read further down to build the derived URLs and the
		// team table; moving these lines below their readers would give those readers undefined
		// values or failed lookups.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "teamshort"), "derekjeter", ctx, scope, "teamshort");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "teamfull"), "Derek Jeter", ctx, scope, "teamfull");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "teamcode"), "", ctx, scope, "teamcode");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "league"), "", ctx, scope, "league");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "fanfeedr_name"), "derek-jeter", ctx, scope, "fanfeedr_name");
		// Read later by player_stats_url and as the teamname of the first team_data entry.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "playercode"), "Derek_Jeter", ctx, scope, "playercode");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, ""), Boolean.TRUE, ctx, scope, "");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "admob_pub_id"), "", ctx, scope, "admob_pub_id");
		// The concatenation runs once, when this line executes, so the URL holds whatever teamcode
		// contains at that moment; a later reassignment of teamcode does not update snapshot_url
		// or scores_url.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "snapshot_url"), ScriptRuntime.add("http://mlb.sportsfeed.example/teams/mobi-team-snapshot.php?name=", ScriptRuntime.name(ctx, scope, "teamcode")), ctx, scope, "snapshot_url");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "scores_url"), ScriptRuntime.add("http://mlb.sportsfeed.example/teams/mobi-team-scores.php?name=", ScriptRuntime.name(ctx, scope, "teamcode")), ctx, scope, "scores_url");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "stats_url"), "http://mlb.sportsfeed.example/mobi-standings.php", ctx, scope, "stats_url");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "teams_base_url"), "http://mlb.sportsfeed.example/teams/mobi-team-stats.php", ctx, scope, "teams_base_url");
		// Built the same way as snapshot_url, but it uses playercode, so the query ends with the
		// underscore-joined player code set above.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "player_stats_url"), ScriptRuntime.add("http://mlb.sportsfeed.example/players/mobi-player-stats.php?name=", ScriptRuntime.name(ctx, scope, "playercode")), ctx, scope, "player_stats_url");
		// ScriptRuntime.add follows JavaScript + rules, so string plus string concatenates; here
		// the query parameter gets teamshort appended, making its last value derekjeter.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "about_us_url"), ScriptRuntime.add("http://apps.vendor.example/utils/about_us_pages/about_us.php?app_type=mlb&app_name=", ScriptRuntime.name(ctx, scope, "teamshort")), ctx, scope, "about_us_url");
		// A single-element array literal; passing null with a skip count of 0 means the array has
		// no holes, and every index from 0 up is filled in order.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "twitter_feeds"), OptRuntime.newArrayLiteral(new Object[]
		{
				"Yankees"
			}, null, 0, ctx, scope), ctx, scope, "twitter_feeds");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "news_feeds"), OptRuntime.newArrayLiteral(new Object[]
		{
				""
			}, null, 0, ctx, scope), ctx, scope, "news_feeds");
		// The first buzz entry puts teamshort between the query prefix and the fixed suffix, so
		// the result has derekjeter followed by the output options; a nested add does the two
		// concatenations from left to right.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "buzz_feeds"), OptRuntime.newArrayLiteral(new Object[]
		{
				ScriptRuntime.add((Object) ScriptRuntime.add("http://blogsearch.google.com/blogsearch_feeds?hl=en&topic=s&q=", ScriptRuntime.name(ctx, scope, "teamshort")), "&ie=utf-8&num=10&output=rss")
			}, null, 0, ctx, scope), ctx, scope, "buzz_feeds");
		// getPropFunctionAndThis looks up push on the array and stores the array as the call's
		// this value, and lastStoredScriptable reads it back, so these two calls must stay next to
		// each other. The second feed is appended, which gives buzz_feeds length 2, and result
		// becomes push's return value, the new length 2.
		result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(ctx, scope, "buzz_feeds"), "push", ctx, scope), ScriptRuntime.lastStoredScriptable(ctx), "http://www.yardbarker.com/rss/player/329", ctx, scope);
		// Uses the hyphenated fanfeedr_name, not teamshort, as the team parameter.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "pics_url"), ScriptRuntime.add("http://mlb.sportsfeed.example/players/mobi-pics.php?team=", ScriptRuntime.name(ctx, scope, "fanfeedr_name")), ctx, scope, "pics_url");
		// Calls the global JavaScript escape function through the scope, so it must be resolvable
		// there. escape turns the space in teamfull into %20 before it is joined to the search
		// prefix.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "video_url"), ScriptRuntime.add("http://apps.vendor.example/utils/youtube_videos.php?search=", OptRuntime.callName(new Object[]
		{
				ScriptRuntime.name(ctx, scope, "teamfull")
			}, "escape", ctx, scope)), ctx, scope, "video_url");
		// Builds the image search URL with the same escape step as video_url, so both get the same
		// encoded teamfull.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "image_strip_url"), ScriptRuntime.add("http://apps.vendor.example/utils/g_image_strip_json.php?search=", OptRuntime.callName(new Object[]
		{
				ScriptRuntime.name(ctx, scope, "teamfull")
			}, "escape", ctx, scope)), ctx, scope, "image_strip_url");
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "calendar_feed"), "http://www.mysportscal.com/Files_iCal_CSV/iCal_MLB_2011/new_york_yankees.ics", ctx, scope, "calendar_feed");
		// Each entry is an object literal with the same five keys. The all-zero int array tells
		// newObjectLiteral that every key is a plain data property, not a getter or setter.
		// col_text is read here but never assigned in this script, so it must already be visible
		// in the scope when the script runs.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "websites"), OptRuntime.newArrayLiteral(new Object[]
		{
				ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"The Official Site of Major League Baseball",
					"",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"New York Yankees Fansite",
					"http://www.newyorkyankeesfansite.net/",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Derek Jeter on Wikipedia",
					"http://en.wikipedia.org/wiki/Derek_Jeter",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope)
			}, null, 0, ctx, scope), ctx, scope, "websites");
		// Same entry shape as websites, with two entries. Each color is copied from col_text when
		// this line runs, so a later change to col_text does not reach these objects.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "ticketsites"), OptRuntime.newArrayLiteral(new Object[]
		{
				ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Select-a-Ticket",
					"http://click.linksynergy.com/fs-bin/click?id=YOUR_AFFILIATE_ID&offerid=184611.10000002&type=3&subid=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Premium Seats USA - Tickets for Sold Out games!",
					"http://click.linksynergy.com/fs-bin/click?id=YOUR_AFFILIATE_ID&offerid=198997.10000120&type=3&subid=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope)
			}, null, 0, ctx, scope), ctx, scope, "ticketsites");
		// Five entries with the same title, link, hasChild, backgroundColor and color keys as
		// websites and ticketsites, so code that renders one list can render all three.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "shoppingsites"), OptRuntime.newArrayLiteral(new Object[]
		{
				ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"ESPN The Magazine - Save 88% here!",
					"http://click.linksynergy.com/fs-bin/click?id=YOUR_AFFILIATE_ID&offerid=221055.10000015&type=3&subid=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Homerun Monkey - 50% OFF Clearance Sale on Now!",
					"http://click.linksynergy.com/fs-bin/click?id=YOUR_AFFILIATE_ID&offerid=192915.10000014&type=3&subid=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Star Struck - MLB Fan Gear",
					"http://click.linksynergy.com/fs-bin/click?id=YOUR_AFFILIATE_ID&offerid=194369.10000013&type=3&subid=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Fanzz.com - MLB teams apparel",
					"http://click.linksynergy.com/fs-bin/click?id=YOUR_AFFILIATE_ID&offerid=179314.10001074&type=3&subid=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"title",
					"link",
					"hasChild",
					"backgroundColor",
					"color"
				}, new Object[]
			{
					"Derek Jeter on eBay",
					"http://shop.mobileweb.ebay.com/searchresults?cmd=SKW&kw=Derek+Jeter&x=0&y=0",
					Boolean.TRUE,
					"transparent",
					ScriptRuntime.name(ctx, scope, "col_text")
				}, new int[]
			{
					0,
					0,
					0,
					0,
					0
				}, ctx, scope)
			}, null, 0, ctx, scope), ctx, scope, "shoppingsites");
		// Joins the chat prefix, league, a hyphen and teamshort in that order; the outer add takes
		// the context overload. Since league and teamshort are read now, both must be assigned
		// above this line.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "chat_url"), ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("http://apps.vendor.example/chat/chat.php?server=", ScriptRuntime.name(ctx, scope, "league")), "-"), ScriptRuntime.name(ctx, scope, "teamshort"), ctx), ctx, scope, "chat_url");
		// Thirty-two entries, each with teamname, title and color, and every color set to #000.
		// Only the first entry is built from variables, taking its teamname from playercode and
		// its title from teamfull. The second is a fixed League entry, and the other thirty pair a
		// short team code with a display title.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "team_data"), OptRuntime.newArrayLiteral(new Object[]
		{
				ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					ScriptRuntime.name(ctx, scope, "playercode"),
					ScriptRuntime.name(ctx, scope, "teamfull"),
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"League",
					"League",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"ari",
					"Arizona",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"atl",
					"Atlanta",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"bal",
					"Baltimore",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"bos",
					"Boston",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"chc",
					"ChicagoCubs",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"cws",
					"ChicagoWhiteSox",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"cin",
					"Cincinnati",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"cle",
					"Cleveland",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"col",
					"Colorado",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"det",
					"Detroit",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"fla",
					"Florida",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"hou",
					"Houston",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"kc",
					"KansasCity",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"laa",
					"L.A.Angels",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"lad",
					"L.A.Dodgers",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"mil",
					"Milwaukee",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"min",
					"Minnesota",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"nym",
					"N.Y.Mets",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"nyy",
					"N.Y.Yankees",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"oak",
					"Oakland",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"phi",
					"Philadelphia",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"pit",
					"Pittsburgh",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"sd",
					"SanDiego",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"sf",
					"SanFrancisco",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"sea",
					"Seattle",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"stl",
					"St.Louis",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"tb",
					"TampaBay",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"tex",
					"Texas",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"tor",
					"Toronto",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"teamname",
					"title",
					"color"
				}, new Object[]
			{
					"was",
					"Washington",
					"#000"
				}, new int[]
			{
					0,
					0,
					0
				}, ctx, scope)
			}, null, 0, ctx, scope), ctx, scope, "team_data");
		// Maps twelve menu keys to page descriptors. Each descriptor has on set to true, a display
		// title, an icon image path and the script file the page loads. The outer all-zero array,
		// one entry per key, again makes each key a plain data property.
		ScriptRuntime.setName(ScriptRuntime.bind(ctx, scope, "pages"), ScriptRuntime.newObjectLiteral(new Object[]
		{
				"scores",
				"stats",
				"news",
				"schedule",
				"twitter",
				"buzz",
				"pics",
				"videos",
				"web",
				"tickets",
				"shopping",
				"chat"
			}, new Object[]
		{
				ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Scores",
					"images/menu/scores.png",
					"scores.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Stats",
					"images/menu/stats.png",
					"stats.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"News",
					"images/menu/news.png",
					"news.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Schedule",
					"images/menu/schedule.png",
					"schedule.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Twitter",
					"images/menu/twitter.png",
					"twitter.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Buzz",
					"images/menu/buzz.png",
					"buzz.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Pics",
					"images/menu/pics.png",
					"pics.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Video",
					"images/menu/video.png",
					"video.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Websites",
					"images/menu/websites.png",
					"websites.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Tickets",
					"images/menu/tickets.png",
					"tickets.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Shopping",
					"images/menu/shopping.png",
					"shopping.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope), ScriptRuntime.newObjectLiteral(new Object[]
			{
					"on",
					"title",
					"icon",
					"url"
				}, new Object[]
			{
					Boolean.TRUE,
					"Chat",
					"images/menu/chat.png",
					"chat.js"
				}, new int[]
			{
					0,
					0,
					0,
					0
				}, ctx, scope)
			}, new int[]
		{
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0
			}, ctx, scope), ctx, scope, "pages");
		// Returned to call and from there to exec, so running the script yields the new length of
		// buzz_feeds and not any of the configuration objects.
		return result;

	}

	/**
	 * Entry point that hands a fresh instance and the command-line arguments to the Titanium
	 * script runner.
	 */
	public static void main(String args[])
	{
		TiScriptRunner.main(new TeamConfigScript(), args);
	}

	private int _id = 0;
	private Object[] regExps;
	private TeamConfigScript topScript;

	/**
	 * Entry point for both exec and Rhino's own invocation. It makes sure the body runs inside a
	 * top-level call frame, which Rhino's runtime helpers expect to be in place.
	 */
	public final Object call(Context ctx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result;
		// When a top-level call is already in progress on this context, the body runs straight
		// away in the current frame.
		if (ScriptRuntime.hasTopCall(ctx))
		{
			result = runScript(this, ctx, scope, thisObj, args);
		}
		else
		{
			// With no top-level call active, doTopCall sets one up and then calls back into this
			// method, and that second pass takes the first branch and runs the body.
			result = ScriptRuntime.doTopCall(this, ctx, scope, thisObj, args);
		}
		return result;

	}

	/**
	 * Runs the script with the scope serving as both the lookup scope and the this object, and
	 * with no arguments, so every assignment lands in that scope.
	 */
	public final Object exec(Context ctx, Scriptable scope)
	{
		return call(ctx, scope, scope, null);
	}

	public String getEncodedSource()
	{
		return ""
			.substring(
				0,
				6162);
	}

	public String getFunctionName()
	{
		return "";
	}

	/**
	 * Leaves the language version to the context's default and does not pin one.
	 */
	public int getLanguageVersion()
	{
		return Context.VERSION_DEFAULT;
	}

	/**
	 * Counts the 27 names that getParamOrVarName returns for indices 0 to 26; initScript uses this
	 * count to decide how many variables to declare, so the two must be kept in step.
	 */
	public int getParamAndVarCount()
	{
		return 27;

	}

	/**
	 * The script takes no parameters, so all 27 slots counted above are variables, not arguments.
	 */
	public int getParamCount()
	{
		return 0;
	}

	/**
	 * The switch has only a default branch, so every index reports a non-const variable and each
	 * global can be reassigned after the script has run.
	 */
	public boolean getParamOrVarConst(int index)
	{
		boolean result;
		switch (index)
		{
			default:
				result = false;
		}
		return result;
	}

	/**
	 * Index order follows the order of assignment in runScript, with teamshort at index 0 coming
	 * from the default branch. If a variable is added or removed, the cases here and
	 * getParamAndVarCount have to change together.
	 */
	public String getParamOrVarName(int index)
	{
		String result;
		switch (index)
		{
			case 1:
				result = "teamfull";
				break;
			case 2:
				result = "teamcode";
				break;
			case 3:
				result = "league";
				break;
			case 4:
				result = "fanfeedr_name";
				break;
			case 5:
				result = "playercode";
				break;
			case 6:
				result = "";
				break;
			case 7:
				result = "admob_pub_id";
				break;
			case 8:
				result = "snapshot_url";
				break;
			case 9:
				result = "scores_url";
				break;
			case 10:
				result = "stats_url";
				break;
			case 11:
				result = "teams_base_url";
				break;
			case 12:
				result = "player_stats_url";
				break;
			case 13:
				result = "about_us_url";
				break;
			case 14:
				result = "twitter_feeds";
				break;
			case 15:
				result = "news_feeds";
				break;
			case 16:
				result = "buzz_feeds";
				break;
			case 17:
				result = "pics_url";
				break;
			case 18:
				result = "video_url";
				break;
			case 19:
				result = "image_strip_url";
				break;
			case 20:
				result = "calendar_feed";
				break;
			case 21:
				result = "websites";
				break;
			case 22:
				result = "ticketsites";
				break;
			case 23:
				result = "shoppingsites";
				break;
			case 24:
				result = "chat_url";
				break;
			case 25:
				result = "team_data";
				break;
			case 26:
				result = "pages";
				break;
			// Covers index 0, and also any index outside 1 to 26, including negative ones, so an
			// out-of-range index still returns teamshort and never throws.
			default:
				result = "teamshort";
		}
		return result;
	}
}
