// Stand-in for Adobe AIR's FREExtension (AIR is not served by any registry): only what this extension uses.
package com.adobe.fre;

public interface FREExtension
{
    void initialize();

    FREContext createContext( String contextType );

    void dispose();
}
