/*
 * Stand-in for Titanium's runtime, written for this app: a module that the application boots.
 * Scripts see it as Titanium.<name>, its name being its class name without "Module".
 */
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class KrollModule extends ScriptableObject {

	/** A function that scripts call. */
	public interface Body {
		Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args);
	}

	private static final Map<Class<?>, Set<Class<? extends KrollModule>>> externalChildren = new HashMap<>();

	protected final TiContext tiContext;

	public KrollModule(TiContext tiContext) {
		this.tiContext = tiContext;
	}

	/** Makes the child module reachable under its parent, as Titanium.<parent>.<child>. */
	public static void addExternalChildModule(Class<? extends KrollModule> parent, Class<? extends KrollModule> child) {
		externalChildren.computeIfAbsent(parent, k -> new LinkedHashSet<>()).add(child);
	}

	@Override
	public String getClassName() {
		return getClass().getSimpleName().replaceFirst("Module$", "");
	}

	/** Creates the child modules added under this module's class; gives their names. */
	public List<String> bootChildren() {
		List<String> names = new ArrayList<>();
		for (Class<? extends KrollModule> childClass : externalChildren.getOrDefault(getClass(), new LinkedHashSet<>())) {
			try {
				KrollModule child = childClass.getConstructor(TiContext.class).newInstance(tiContext);
				defineProperty(child.getClassName(), child, READONLY);
				names.add(getClassName() + "." + child.getClassName());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot boot " + childClass, e);
			}
		}
		return names;
	}

	/** Gives the object a function of this name that scripts can call. */
	public static void define(ScriptableObject target, String name, Body body) {
		target.defineProperty(name, new BaseFunction() {
			@Override
			public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
				return body.call(cx, scope, thisObj, args);
			}

			@Override
			public String getFunctionName() {
				return name;
			}
		}, DONTENUM);
	}

	/** The argument at the index, or undefined when the call gave fewer. */
	public static Object arg(Object[] args, int index) {
		return index < args.length ? args[index] : Undefined.instance;
	}
}
