package com.ralveria.server.ctslink.function.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks Android for the permissions it was started with and finishes with RESULT_OK when all are
 * granted, else RESULT_CANCELED. It shows nothing of its own, only the system prompt.
 */
class PermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // After a recreation the prompt asked before is still pending, so it is not asked again.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request gives no results and counts as refused.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        setResult(if (granted) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_PERMISSIONS = "extra_permissions"
        private const val REQUEST_CODE = 1

        /**
         * Asks for [permissions] and reports to [activity] under [requestCode]. The caller's
         * [flag] (false at its only call) changes nothing here. A null activity asks nothing.
         */
        fun startActivityForResult(activity: Activity?, flag: Boolean, requestCode: Int, vararg permissions: String) {
            if (activity == null) return
            val intent = Intent(activity, PermissionsActivity::class.java)
            intent.putExtra(EXTRA_PERMISSIONS, arrayOf(*permissions))
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
