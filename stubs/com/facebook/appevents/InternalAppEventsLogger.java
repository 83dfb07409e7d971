// Stand-in for Facebook's InternalAppEventsLogger (app events, an outside analytics service): a = the logger.
package com.facebook.appevents;

import android.content.Context;

public class InternalAppEventsLogger {
    public final AppEventsLoggerImpl a;

    public InternalAppEventsLogger(Context context, String applicationId) {
        this.a = new AppEventsLoggerImpl();
    }
}
