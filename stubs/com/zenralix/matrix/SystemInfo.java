// Stand-in for the maker's helper SDK (com.zenralix.matrix.SystemInfo): is an activity usable,
// fit a view to the status bar, dp to px.
package com.zenralix.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class SystemInfo {
    private SystemInfo() {
    }

    /** True for an activity that is there, not finishing and not destroyed. */
    public static boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Makes room for the status bar: with asPadding the view's top padding grows by the status
     * bar's height, otherwise the view's height becomes the status bar's height.
     */
    public static void fitStatusBar(View view, boolean asPadding) {
        int height = statusBarHeight(view.getResources());
        if (asPadding) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** dp in pixels for the context's density (the system's without a context), rounded. */
    public static int dp2px(Context context, int dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    private static int statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
