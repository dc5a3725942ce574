package com.lorsario.mlb.derekjeter;

import org.appcelerator.titanium.TiRootActivity;

public final class DailystatsDerekjeterActivity extends TiRootActivity {
    // this is deliberately empty
}
