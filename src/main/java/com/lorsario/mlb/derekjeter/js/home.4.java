package com.lorsario.mlb.derekjeter.js;

import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

public class home extends NativeFunction implements Script
{

	private int _id;

	// Returns the slice of the encoded script source that belongs to the function with this id.
	@Override
	public String getEncodedSource() 
	{
		switch (_id)
		{
			case 1:
				return "".substring(39,873);
			case 2:
				return "".substring(2197,2333);
			case 3:
				return "".substring(2838,3744);
			case 4:
				return "".substring(3389,3465);
			case 5:
				return "".substring(4148,4569);
			case 6:
				return "".substring(4343,4545);
			case 7:
				return "".substring(4603,4796);
			default:
				return "".substring(0,4798);
		}
	}
	
}
