// Stand-in for Facebook's AppEventsLoggerImpl (app events, an outside analytics service): g = logEvent, which
// writes the event to the log and sends nothing.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class AppEventsLoggerImpl {
    AppEventsLoggerImpl() {
    }

    public void g(String eventName, Double valueToSum, Bundle parameters) {
        Log.i("AppEvents", eventName + " " + parameters);
    }
}
