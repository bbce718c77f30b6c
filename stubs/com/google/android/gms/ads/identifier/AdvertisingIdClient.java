// Stand-in for Google's ads SDK (not served by any registry): only what this extension uses.
// The id is a random UUID made once and kept in the app's SharedPreferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.UUID;

public class AdvertisingIdClient
{
    public static synchronized Info getAdvertisingIdInfo( Context context )
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException( "getAdvertisingIdInfo blocks and may not run on the main thread" );

        SharedPreferences preferences = context.getSharedPreferences( "advertising_id", Context.MODE_PRIVATE );
        String id = preferences.getString( "id", null );
        if (id == null)
        {
            id = UUID.randomUUID().toString();
            preferences.edit().putString( "id", id ).commit();
        }
        return new Info( id );
    }

    public static class Info
    {
        private final String _id;

        Info( String id )
        {
            _id = id;
        }

        public String getId()
        {
            return _id;
        }
    }
}
