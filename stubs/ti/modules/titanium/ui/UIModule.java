/*
 * Stand-in for Titanium's runtime, written for this app: Titanium.UI, which creates the windows,
 * views, dialogs and animations that the scripts use. Titanium.UI.currentWindow is set for each
 * window's script by TiScriptRunner.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiView;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class UIModule extends KrollModule {

	public UIModule(TiContext tiContext) {
		super(tiContext);
		define(this, "setBackgroundColor", (cx, scope, thisObj, args) -> {
			put("backgroundColor", this, arg(args, 0));
			return Undefined.instance;
		});
		for (String type : new String[] { "Window", "View", "ImageView", "Label", "Button", "WebView", "TableView",
				"OptionDialog", "AlertDialog", "EmailDialog", "ActivityIndicator", "Animation" }) {
			define(this, "create" + type, (cx, scope, thisObj, args) -> new TiView(tiContext, type, arg(args, 0)));
		}
		define(this, "create2DMatrix", (cx, scope, thisObj, args) -> matrix(0, 0));
	}

	/** A transform matrix that moves by (x, y); translate gives a new one, moved further. */
	private TiView matrix(double x, double y) {
		TiView matrix = new TiView(tiContext, "2DMatrix", null);
		matrix.put("tx", matrix, x);
		matrix.put("ty", matrix, y);
		define(matrix, "translate", (cx, scope, thisObj, args) ->
				matrix(x + ScriptRuntime.toNumber(arg(args, 0)), y + ScriptRuntime.toNumber(arg(args, 1))));
		return matrix;
	}
}
