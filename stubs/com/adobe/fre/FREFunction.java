// Stand-in for Adobe AIR's FREFunction (AIR is not served by any registry): only what this extension uses.
package com.adobe.fre;

public interface FREFunction
{
    FREObject call( FREContext context, FREObject[] args );
}
