/*
 * Stand-in for Titanium's runtime, written for this app: a window, view, dialog or other object
 * that Titanium.UI creates. It keeps the properties it was created with or given later, its
 * children and its event listeners; nothing is drawn, since no renderer is rebuilt here.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class TiView extends ScriptableObject {

	private static final String[] SHOWN = { "title", "text", "message", "subject", "options", "url", "image",
			"backgroundImage", "exitOnClose", "top", "left", "bottom", "right", "width", "height", "visible" };

	public final String type;
	public final List<TiView> children = new ArrayList<>();
	/** The scope that the script of this window's url ran in. */
	public Scriptable scope;
	private final Map<String, List<Callable>> listeners = new HashMap<>();
	private final TiContext tiContext;

	public TiView(TiContext tiContext, String type, Object properties) {
		this.tiContext = tiContext;
		this.type = type;
		copy(properties, this);
		KrollModule.define(this, "add", (cx, scope, thisObj, args) -> {
			children.add((TiView) args[0]);
			return Undefined.instance;
		});
		KrollModule.define(this, "addEventListener", (cx, scope, thisObj, args) -> {
			listeners.computeIfAbsent(ScriptRuntime.toString(args[0]), k -> new ArrayList<>()).add((Callable) args[1]);
			return Undefined.instance;
		});
		KrollModule.define(this, "fireEvent", (cx, scope, thisObj, args) -> {
			fireEvent(ScriptRuntime.toString(args[0]), KrollModule.arg(args, 1));
			return Undefined.instance;
		});
		KrollModule.define(this, "open", (cx, scope, thisObj, args) -> {
			open(KrollModule.arg(args, 0));
			return Undefined.instance;
		});
		KrollModule.define(this, "close", (cx, scope, thisObj, args) -> {
			close();
			return Undefined.instance;
		});
		KrollModule.define(this, "show", (cx, scope, thisObj, args) -> {
			put("visible", this, Boolean.TRUE);
			if (type.endsWith("Dialog")) {
				comeUp();
			}
			return Undefined.instance;
		});
		KrollModule.define(this, "hide", (cx, scope, thisObj, args) -> {
			put("visible", this, Boolean.FALSE);
			tiContext.windows.remove(this);
			return Undefined.instance;
		});
	}

	@Override
	public String getClassName() {
		return type;
	}

	@Override
	public Object getDefaultValue(Class<?> hint) {
		return "[object " + type + "]";
	}

	/** The property's value, or null where it has none; a script's string comes as a String. */
	public Object get(String name) {
		Object value = get(name, this);
		return value == NOT_FOUND ? null : value instanceof CharSequence ? value.toString() : value;
	}

	/**
	 * Opens a window: it comes up among the open windows, and the script that its url names runs.
	 * An animation given takes the window to the animation's properties, then fires complete.
	 */
	public void open(Object options) {
		if (options instanceof TiView) {
			TiView animation = (TiView) options;
			for (Object id : animation.getIds()) {
				if (!"duration".equals(id)) {
					put((String) id, this, animation.get((String) id));
				}
			}
			tiContext.log("[TI] " + type + " " + get("title") + ": animated in " + ScriptRuntime.toString(animation.get("duration")) + " ms");
			animation.fireEvent("complete");
		} else {
			copy(options, this);
		}
		comeUp();
		Object url = get("url");
		if (url instanceof String) {
			tiContext.runner.run((String) url, this);
		}
	}

	/** Puts this object among the open windows and dialogs, once. */
	private void comeUp() {
		if (!tiContext.windows.contains(this)) {
			tiContext.windows.add(this);
		}
	}

	public void close() {
		tiContext.windows.remove(this);
		fireEvent("close");
	}

	/**
	 * Calls this object's listeners of the event, with an event whose source is this object and
	 * which holds the given keys and values. A table view's click also carries the row and its data.
	 */
	public void fireEvent(String eventType, Object... keysAndValues) {
		fireEvent(eventType, (Object) object(keysAndValues));
	}

	private void fireEvent(String eventType, Object data) {
		if ("click".equals(eventType) && type.endsWith("Dialog")) {
			tiContext.windows.remove(this); // a dialog goes away once an option is chosen
		}
		NativeObject event = new NativeObject();
		copy(data, event);
		event.put("type", event, eventType);
		event.put("source", event, this);
		Object index = event.get("index", event);
		if ("TableView".equals(type) && "click".equals(eventType) && index instanceof Number) {
			Object row = ScriptableObject.getProperty((Scriptable) get("data"), ((Number) index).intValue());
			event.put("row", event, row);
			event.put("rowData", event, row);
		}
		for (Callable listener : new ArrayList<>(listeners.getOrDefault(eventType, new ArrayList<>()))) {
			call(listener, event);
		}
	}

	/** Calls the function that this object holds under the name, as a handler of such an event. */
	public boolean callHandler(String name, Object... keysAndValues) {
		Object handler = get(name);
		if (!(handler instanceof Callable)) {
			return false;
		}
		call((Callable) handler, object(keysAndValues));
		return true;
	}

	/** A script object that holds the given keys and values. */
	private static NativeObject object(Object... keysAndValues) {
		NativeObject object = new NativeObject();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			object.put((String) keysAndValues[i], object, keysAndValues[i + 1]);
		}
		return object;
	}

	private void call(Callable function, Scriptable event) {
		Context cx = Context.enter();
		try {
			function.call(cx, ScriptableObject.getTopLevelScope((Scriptable) function), this, new Object[] { event });
		} finally {
			Context.exit();
		}
	}

	/** This object and its children, one a line, each with its type and main properties. */
	public String tree() {
		StringBuilder out = new StringBuilder(type);
		for (String name : SHOWN) {
			Object value = get(name);
			if (value != null && value != Undefined.instance) {
				out.append(' ').append(name).append('=').append(text(value));
			}
		}
		out.append('\n');
		for (TiView child : children) {
			out.append(child.tree().replaceAll("(?m)^", "  "));
		}
		return out.toString();
	}

	private static String text(Object value) {
		if (value instanceof Scriptable && !(value instanceof TiView)) {
			StringBuilder list = new StringBuilder();
			for (Object id : ((Scriptable) value).getIds()) {
				Object item = id instanceof Integer ? ScriptableObject.getProperty((Scriptable) value, (Integer) id)
						: ScriptableObject.getProperty((Scriptable) value, (String) id);
				list.append(list.length() == 0 ? "" : ",").append(text(item));
			}
			return list.toString();
		}
		return value instanceof Number ? ScriptRuntime.numberToString(((Number) value).doubleValue(), 10) : String.valueOf(value);
	}

	private static void copy(Object from, ScriptableObject to) {
		if (from instanceof Scriptable) {
			for (Object id : ((Scriptable) from).getIds()) {
				if (id instanceof String) {
					to.put((String) id, to, ScriptableObject.getProperty((Scriptable) from, (String) id));
				}
			}
		}
	}
}
