/* Stand-in for Titanium's runtime, written for this app: the app's stylesheet, which holds no styles here. */
package org.appcelerator.titanium;

public class TiStylesheet {
}
