package com.elsarix.extension.adverts.util;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class FREUtils
{
    public static void log( String tag, String message )
    {
        Log.d( tag, message );
    }

    /**
     * Logs the exception and reports it to the app as an "error" status event on the context.
     */
    public static void handleException( FREContext context, Exception e )
    {
        Log.e( AdvertsExtension.ID, "exception", e );
        context.dispatchStatusEventAsync( "error", e.toString() );
    }
}
