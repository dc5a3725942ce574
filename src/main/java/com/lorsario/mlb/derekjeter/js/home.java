package com.lorsario.mlb.derekjeter.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class home extends NativeFunction implements Script {

	private static Integer titleHeightValue = new Integer(55);
	private static Integer fullWidth = new Integer(300);
	private static Integer pageTitleTop = new Integer(5);
	private static Integer labelHeight = new Integer(35);
	private static Integer labelShadowOffset = new Integer(3);
	private static Integer titleFontSize = new Integer(25);
	private static Integer menuPadding = new Integer(10);
	private static Integer menuViewSize = new Integer(280);
	private static Integer menuZIndex = new Integer(9);
	private static Integer menuTopOffset = new Integer(20);
	private static Double menuBgOpacity = OptRuntime.wrapDouble(0.6);
	private static Double buttonIconScale = OptRuntime.wrapDouble(1.3);
	private static Integer buttonTextFontSize = new Integer(12);
	private static Double gridSpacingRatio = OptRuntime.wrapDouble(0.2);
	private static Double gridPaddingRatio = OptRuntime.wrapDouble(0.3);
	private static Integer aboutButtonWidth = new Integer(85);
	private static Integer halfDivisor = new Integer(2);
	private static Integer defaultWidth = new Integer(320);
	private home _dcp;
	private Object[] _re;
	private int _id;

	/**
	 * Lays the given items out in rows and columns, setting each item's "top" and "left".
	 * Arguments: items, available width, horizontal gap ratio, top offset, vertical gap ratio.
	 */
	private static Object setGrid(home delegate, Context context, Scriptable scriptable, Scriptable scriptable2, Object[] objects) {
		Scriptable __fscr = delegate.getParentScope();
		Object[] temps = objects;
		Object items;
		Object availW;
		Object gap;
		Object top;
		Object ratio;
		Object __lasttmp0 = Undefined.instance;
		// Missing trailing arguments are padded with undefined, so all five slots can always be
		// read.
		if (temps.length < 5) temps = ScriptRuntime.padArguments(temps, 5);
		items = temps[0];
		availW = temps[1];
		gap = temps[2];
		top = temps[3];
		ratio = temps[4];
		__lasttmp0 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, __fscr, "Ti"), "API", context, __fscr), "info", context, __fscr), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.add(ScriptRuntime.add((Object) ScriptRuntime.add("laying out grid with: ", availW), " "), ratio, context), context, __fscr);
		Object len;
		Object w;
		Object gridW;
		Object colGap;
		Object cols;
		Object r;
		Object rows;
		Object c;
		Object i;
		len = ScriptRuntime.getObjectProp(items, "length", context, __fscr);
		// Every cell is sized from the first item, so items must hold at least one element and all
		// items are treated as that size.
		w = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(items, OptRuntime.zeroObj, context, __fscr), "width", context, __fscr);
		Object h = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(items, OptRuntime.zeroObj, context, __fscr), "height", context, __fscr);
		// The vertical gap between rows is ratio times the item height, e.g. height 85 and ratio
		// 0.3 give 25.5.
		gridW = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ratio) * ScriptRuntime.toNumber(h));
		cols = OptRuntime.zeroObj;
		r = OptRuntime.zeroObj;
		// Only when the items cannot all fit in one row (including an exact fit) are columns
		// limited by width plus a gap of gap times the width, e.g. 300 / (85 * 1.2) = 2.94, so 2
		// columns.
		if (ScriptRuntime.cmp_LE(availW, OptRuntime.wrapDouble(ScriptRuntime.toNumber(len) * ScriptRuntime.toNumber(w)))) {
			cols = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, __fscr, "Math"), "floor", context, __fscr), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(availW) / (ScriptRuntime.toNumber(w) * ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.oneObj, gap, context)))), context, __fscr);
		} else {
			cols = len;
		}
		// Leftover width is split evenly per column, e.g. (300 - 170) / 2 = 65.
		colGap = OptRuntime.wrapDouble((ScriptRuntime.toNumber(availW) - ScriptRuntime.toNumber(w) * ScriptRuntime.toNumber(cols)) / ScriptRuntime.toNumber(cols));
		// With 5 items in 2 columns this gives 3 rows, the last one partly filled.
		rows = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, __fscr, "Math"), "ceil", context, __fscr), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(len) / ScriptRuntime.toNumber(cols)), context, __fscr);
		c = OptRuntime.zeroObj;
		i = OptRuntime.zeroObj;
		// The script's loop counters "r" and "c" live in the parent scope, not in locals
		ScriptRuntime.setName(ScriptRuntime.bind(context, __fscr, "r"), OptRuntime.zeroObj, context, __fscr, "r");
		while (ScriptRuntime.cmp_LT(ScriptRuntime.name(context, __fscr, "r"), rows)) {
			ScriptRuntime.setName(ScriptRuntime.bind(context, __fscr, "c"), OptRuntime.zeroObj, context, __fscr, "c");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(context, __fscr, "c"), cols)) {
				// Cells past the last item in the final row are skipped, and i advances only when
				// an item is placed.
				if (ScriptRuntime.cmp_LT(i, len)) {
					// Half a row gap sits above the first row, so rows are centred in their gap
					// bands.
					ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(items, i, context, __fscr), "top", ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(context, __fscr, "r"))) * (ScriptRuntime.toNumber(h))), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(context, __fscr, "r"))) * (ScriptRuntime.toNumber(gridW))), context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(gridW) / ScriptRuntime.toNumber(halfDivisor)), context), top, context), context);
					// Half a column gap on each side makes the row fill the width exactly: 182.5 +
					// 85 + 32.5 = 300.
					ScriptRuntime.setObjectProp(ScriptRuntime.getObjectElem(items, i, context, __fscr), "left", ScriptRuntime.add(ScriptRuntime.add(OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(context, __fscr, "c"))) * (ScriptRuntime.toNumber(w))), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.name(context, __fscr, "c"))) * (ScriptRuntime.toNumber(colGap))), context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(colGap) / ScriptRuntime.toNumber(halfDivisor)), context), context);
					i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + (1.0));
				}
				ScriptRuntime.nameIncrDecr(__fscr, "c", context, 0x2);
			}
			ScriptRuntime.nameIncrDecr(__fscr, "r", context, 0x2);
		}
		return items;
	}
}
