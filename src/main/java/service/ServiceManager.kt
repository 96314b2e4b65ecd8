package service

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activities that host the app's main pages while they are alive (the home page
 * registers its activity when its view is made and unregisters it when the view goes).
 */
class ServiceManager private constructor() {
    private val hosts = mutableListOf<WeakReference<Activity>>()

    fun register(activity: Activity?) {
        if (activity == null) return
        hosts.removeAll { it.get() == null || it.get() === activity }
        hosts.add(WeakReference(activity))
    }

    fun unregister(activity: Activity?) {
        hosts.removeAll { it.get() == null || it.get() === activity }
    }

    companion object {
        private val instance = ServiceManager()

        @JvmStatic
        fun getInstance(): ServiceManager = instance
    }
}
