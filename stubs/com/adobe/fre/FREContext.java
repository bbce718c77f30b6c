// Stand-in for Adobe AIR's FREContext (AIR is not served by any registry): only what this extension
// uses, plus the host's side (attach) that hands the context its Activity and receives its status
// events. As in AIR, status events are delivered later on the main looper.
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class FREContext
{
    public interface StatusListener
    {
        void onStatusEvent( String code, String level );
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public void attach( Activity activity, StatusListener listener )
    {
        _activity = activity;
        _listener = listener;
    }

    public Activity getActivity()
    {
        return _activity;
    }

    public void dispatchStatusEventAsync( final String code, final String level )
    {
        new Handler( Looper.getMainLooper() ).post( new Runnable()
        {
            @Override
            public void run()
            {
                if (_listener != null)
                    _listener.onStatusEvent( code, level );
            }
        } );
    }

    private Activity _activity;
    private StatusListener _listener;
}
