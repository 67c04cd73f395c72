// Stand-in for the Umeng share SDK (com.umeng.socialize): finds the app's resources by name.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {
    public enum ResType { DRAWABLE }

    /** The id of the named resource in the app, or 0 when the app has none of that name. */
    public static int getResourceId(Context context, ResType type, String name) {
        return context.getResources().getIdentifier(name, type.name().toLowerCase(), context.getPackageName());
    }
}
