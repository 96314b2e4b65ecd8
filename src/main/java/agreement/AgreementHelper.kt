package agreement

import android.content.Context

/**
 * Reads the privacy consent that the consent screen records (preferences "privacy_consent",
 * key "agreed"); the app asks for agreement until it is there.
 */
object AgreementHelper {
    private const val PREFS = "privacy_consent"
    private const val KEY_AGREED = "agreed"

    fun hasAgreed(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false)

    fun needsAgreement(context: Context): Boolean = !hasAgreed(context)
}
