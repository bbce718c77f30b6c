// Stand-in for Adobe AIR's FREObject (AIR is not served by any registry): only what this extension
// uses. It wraps a plain Java value; reading it as another type fails with a ClassCastException.
package com.adobe.fre;

public class FREObject
{
    private final Object _value;

    private FREObject( Object value )
    {
        _value = value;
    }

    public static FREObject newObject( String value )
    {
        return new FREObject( value );
    }

    public static FREObject newObject( int value )
    {
        return new FREObject( value );
    }

    public static FREObject newObject( boolean value )
    {
        return new FREObject( value );
    }

    public String getAsString()
    {
        return (String) _value;
    }

    public int getAsInt()
    {
        return (Integer) _value;
    }

    public boolean getAsBool()
    {
        return (Boolean) _value;
    }
}
