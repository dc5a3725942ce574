/*
 * Empty TiStylesheet subclass; the application installs one instance as its stylesheet.
 */
package com.lorsario.mlb.derekjeter;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {

}
