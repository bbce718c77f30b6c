package com.elsarix.extension.adverts.events;

import org.json.JSONObject;

/**
 * Levels of the "interstitial:" status events.
 */
public class InterstitialEvent
{
    /**
     * The level of "interstitial:error": a JSON object that ActionScript reads both values out of,
     * e.g. {"errorCode":3,"message":""}.
     */
    public static String formatErrorForEvent( int errorCode, String message )
    {
        return String.format( "{\"errorCode\":%d,\"message\":%s}", errorCode, JSONObject.quote( message ) );
    }
}
