// Stand-in for the OneSignal push service (not served here): init() only logs that push started.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * OneSignal's own init registers the device for push.
         */
        public void init() {
            Log.i("OneSignal", "push started for " + context.getPackageName());
        }
    }
}
