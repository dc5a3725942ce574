/*
 * Stand-in for Titanium's runtime, written for this app: Titanium.Network, whose online comes from
 * Android's connectivity state (always true when a script runs by itself without Android).
 */
package ti.modules.titanium.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;

public class NetworkModule extends KrollModule {

	public NetworkModule(TiContext tiContext) {
		super(tiContext);
	}

	@Override
	public Object get(String name, Scriptable start) {
		if (!"online".equals(name)) {
			return super.get(name, start);
		}
		if (tiContext.android == null) {
			return Boolean.TRUE;
		}
		NetworkInfo network = ((ConnectivityManager) tiContext.android.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
