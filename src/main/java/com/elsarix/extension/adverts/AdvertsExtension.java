package com.elsarix.extension.adverts;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension that AIR loads. It makes the one AdvertsContext and keeps it for the platforms.
 */
public class AdvertsExtension implements FREExtension
{

    public static final String ID = "com.elsarix.extension.adverts";

    public static AdvertsContext context;


    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext( String contextType )
    {
        context = new AdvertsContext();
        return context;
    }

    @Override
    public void dispose()
    {
        context = null;
    }

}
