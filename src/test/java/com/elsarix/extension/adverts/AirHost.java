package com.elsarix.extension.adverts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.BaseAdView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AIR's part under Robolectric: an activity whose content holds AIR's stage, the extension started
 * as AIR starts it, its functions called by name, and the status events they dispatch.
 */
public class AirHost
{
    public final Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
    public final List<String> events = new ArrayList<String>();
    public boolean print;

    private final FREContext _context;
    private final Map<String, FREFunction> _functions;

    public AirHost()
    {
        activity.setContentView( new FrameLayout( activity ) );

        AdvertsExtension extension = new AdvertsExtension();
        extension.initialize();
        _context = extension.createContext( "" );
        _context.attach( activity, ( code, level ) -> {
            events.add( code + " " + level );
            if (print)
                System.out.println( "status event: " + code + " " + level );
        } );
        _functions = _context.getFunctions();
    }

    /** Calls the function with ints and strings as its arguments, then runs the main looper. */
    public FREObject call( String name, Object... args )
    {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++)
            objects[i] = args[i] instanceof Integer ? FREObject.newObject( (Integer) args[i] ) : FREObject.newObject( (String) args[i] );
        FREObject result = _functions.get( name ).call( _context, objects );
        idle();
        return result;
    }

    public void idle()
    {
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 100 ) );
    }

    /** Waits for the advertising ID lookup, which runs on its own thread. */
    public String advertisingId() throws InterruptedException
    {
        String id = call( "advertisingId" ).getAsString();
        for (int i = 0; i < 500 && id.isEmpty(); i++)
        {
            Thread.sleep( 10 );
            id = call( "advertisingId" ).getAsString();
        }
        return id;
    }

    /** The banner that is showing in the content view, or null. */
    public BaseAdView banner()
    {
        return find( activity.findViewById( android.R.id.content ), BaseAdView.class );
    }

    /** The first view of the type under view that is showing, or null. */
    public static <T extends View> T find( View view, Class<T> type )
    {
        if (type.isInstance( view ))
            return view.isShown() ? type.cast( view ) : null;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find( ((ViewGroup) view).getChildAt( i ), type );
                if (found != null)
                    return found;
            }
        return null;
    }
}
