/*
 * Exposes the advert calls to ActionScript. getFunctions maps each name to a lambda, and function
 * wraps each lambda so that String or Boolean results become FREObjects and exceptions become
 * "error" status events. "initialise" must come first: it picks the platform held in _platform,
 * and every other function calls through that field, so a call made before it throws a
 * NullPointerException that reaches the app only as an error event. Arguments are read by
 * position, so the app must pass them in the order each lambda reads them.
 */
package com.elsarix.extension.adverts;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.admob.GoogleAdMob;
import com.elsarix.extension.adverts.platforms.doubleclick.DoubleClick;
import com.elsarix.extension.adverts.util.FREUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension's context: one function for each AdvertPlatform method, under the method's name,
 * calling the platform that "initialise" made.
 */
public class AdvertsContext extends FREContext
{

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        functions.put( "initialise", function( args -> {
            String platform = args[0].getAsString();
            // The name must match exactly, case included. Any other value throws before _platform
            // is assigned, so a platform made by an earlier initialise stays in use.
            if (platform.equals( "doubleclick" ))
                _platform = new DoubleClick( this );
            else if (platform.equals( "admob" ))
                _platform = new GoogleAdMob( this );
            else
                throw new IllegalArgumentException( "Unknown platform: " + platform );
            // _platform has already been replaced when this runs, so if the new platform's
            // initialise throws, later calls still go to the new platform.
            _platform.initialise( args[1].getAsString() );
            return null;
        } ) );
        functions.put( "advertisingId", function( args -> _platform.advertisingId() ) );

        functions.put( "banner_load", function( args -> {
            _platform.banner_load( args[0].getAsString(), args[1].getAsString() );
            return null;
        } ) );
        // Five arguments in order: x, y, horizontal align, vertical align and test details. For
        // example (0, 10, 5, 2, "device") asks for a banner centred horizontally at the bottom,
        // with a y margin of 10.
        functions.put( "banner_show", function( args -> {
            AdvertPosition position = new AdvertPosition();
            position.x = args[0].getAsInt();
            position.y = args[1].getAsInt();
            position.horizontalAlign = args[2].getAsInt();
            position.verticalAlign = args[3].getAsInt();
            _platform.banner_show( position, args[4].getAsString() );
            return null;
        } ) );
        functions.put( "banner_hide", function( args -> {
            _platform.banner_hide();
            return null;
        } ) );
        functions.put( "banner_refresh", function( args -> {
            _platform.banner_refresh();
            return null;
        } ) );

        // The boolean results of these calls are autoboxed to Boolean, which is the only other
        // type function turns into an FREObject.
        functions.put( "interstitials_isSupported", function( args -> _platform.interstitials_isSupported() ) );
        functions.put( "interstitials_load", function( args -> {
            _platform.interstitials_load( args[0].getAsString(), args[1].getAsString() );
            return null;
        } ) );
        functions.put( "interstitials_isReady", function( args -> _platform.interstitials_isReady() ) );
        functions.put( "interstitials_show", function( args -> _platform.interstitials_show() ) );
        functions.put( "interstitials_hide", function( args -> _platform.interstitials_hide() ) );

        return functions;
    }


    @Override
    public void dispose()
    {
    }


    private interface Call
    {
        /**
         * Declared to throw Exception so that a lambda can let any failure through to the catch in
         * function.
         */
        Object run( FREObject[] args ) throws Exception;
    }

    // Wraps a call as an FREFunction: a String or boolean result is handed back to ActionScript,
    // and any exception goes to FREUtils.handleException.
    private FREFunction function( final Call call )
    {
        return new FREFunction()
        {
            @Override
            public FREObject call( FREContext context, FREObject[] args )
            {
                try
                {
                    // Void calls return null here, and null, like any type other than Boolean or
                    // String, falls through to the final return null.
                    Object result = call.run( args );
                    if (result instanceof Boolean)
                        return FREObject.newObject( (Boolean) result );
                    if (result instanceof String)
                        return FREObject.newObject( (String) result );
                }
                catch (Exception e)
                {
                    // The exception is not rethrown. AIR receives null, and the app learns of the
                    // failure only through the "error" event.
                    FREUtils.handleException( AdvertsContext.this, e );
                }
                return null;
            }
        };
    }


    /**
     * Null until an initialise call names a known platform; each later successful initialise
     * replaces it.
     */
    private AdvertPlatform _platform;

}
