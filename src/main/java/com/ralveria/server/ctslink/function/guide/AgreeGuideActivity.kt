/*
 * Shows the policy and permission agreement screen, and logs an analytics event on show, confirm
 * and deny. initView first fills the two description views with link text from PermissionsUtil,
 * then wires the buttons. Confirm reports a key event, then runs AppPreferences.init, c.n with
 * true and StartupManager.start in that order, then opens SplashActivity and finishes. Deny only
 * finishes the screen.
 */
package com.ralveria.server.ctslink.function.guide

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import com.zenralix.attribute.b
import com.zenralix.matrix.c
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.splash.SplashActivity
import com.ralveria.server.ctslink.util.PermissionsUtil
import com.ralveria.server.ctslink.util.ReportKeyEventUtils
import databinding.PolicyGuideAgreeDialogBinding
import app.AppContext
import analytics.Analytics
import logging.Logger
import preferences.AppPreferences
import startup.StartupManager

open class AgreeGuideActivity : BaseActivity<BaseViewModel, PolicyGuideAgreeDialogBinding>() {
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.dialog_policy_guide_agree

    companion object {
        /**
         * Starts the screen from the given context with no extras or flags.
         */
        fun start(context: Context) {
            val starter = Intent(context, AgreeGuideActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initView() {
        Analytics.logEvent("policy_dialog_show")
        setupDescriptions()
        bindClickListeners()
    }

    fun setupDescriptions() {
        // 2114322903: resource id used for the links
        val policyText: CharSequence =PermissionsUtil.buildLinkText(getString(R.string.policy_desc_main_ag),2114322903)
        binding.tvPolicyDesc.text = policyText
        // Without LinkMovementMethod the link spans show in the text but do not react to taps; the
        // permission text below needs the same setting.
        binding.tvPolicyDesc.movementMethod = LinkMovementMethod.getInstance()
        val permissionText: CharSequence =PermissionsUtil.buildLinkText(getString(R.string.permission_desc),2114322903)
        binding.tvPermissionDesc.text = permissionText
        binding.tvPermissionDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindClickListeners() {
        binding.btnConfirm.setOnClickListener {
            Analytics.logEvent("policy_dialog_confirm")
            // The report branch depends only on whether b.a returns null: non-null sends the
            // string "1" with this activity, and null sends code 1.
            val channel = b.a(this@AgreeGuideActivity)
            if (channel != null) {
                ReportKeyEventUtils.report("1", this@AgreeGuideActivity)
            } else {
                ReportKeyEventUtils.reportCode(1)
            }
            AppPreferences.init(AppContext.getApp())
            c.n(this@AgreeGuideActivity, true)
            StartupManager.getInstance().start(null)
            navigateToMain()
        }
        binding.btnDeny.setOnClickListener {
            Analytics.logEvent("policy_dialog_deny")
            finish()
        }
    }

    fun navigateToMain() {
        Logger.debug("toMain")
        val starter = Intent(this, SplashActivity::class.java)
        // CLEAR_TOP removes any activities above an existing SplashActivity in the task, and the
        // finish() below keeps this screen off the back stack.
        starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(starter)
        finish()
    }
}
