package fragment

import app.AppContext
import android.content.Context
import androidx.fragment.app.Fragment

// Falls back to the application context when the fragment is not attached.
fun Fragment.resolveContext(): Context = this.context ?: AppContext.getApp()
