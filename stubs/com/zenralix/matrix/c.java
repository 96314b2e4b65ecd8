// Stand-in for the maker's helper SDK's consent record (com.zenralix.matrix.c; the name is the
// SDK's own). n records whether the user agreed to the privacy policy, in the SharedPreferences
// "privacy_consent" under "agreed", where agreement.AgreementHelper reads it.
package com.zenralix.matrix;

import android.app.Activity;
import android.content.Context;

public final class c {
    private c() {
    }

    public static void n(Activity activity, boolean agreed) {
        activity.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("agreed", agreed)
                .apply();
    }
}
