// Stand-in for the Taobao applink SDK (not served): gives the running application object, found
// through the platform's current ActivityThread.
package com.taobao.applink.util;

import android.app.Application;

public class TBAppLinkUtil {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
