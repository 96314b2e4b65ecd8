/*
 * Lists the tools that ToolManagerViewModel loads and, on a row click, runs that item's onClick
 * with the fragment's context. initView wires the adapter and the LiveData observers before
 * calling loadTools, preloads files through FileDataProvider when storage permission is held, and
 * starts a lingering ad loader bound to the view lifecycle. When permissionLiveData emits true, an
 * SdPermissionDialog leads either to the system permission request or to the settings screen.
 */
package com.ralveria.server.ctslink.function.tool

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseFragment
import com.ralveria.server.ctslink.function.ads.screen.AdLingeringLifecycleLoader
import com.ralveria.server.ctslink.util.PermissionsUtil
import com.torsavio.library.function.filemanager.control.FileDataProvider
import databinding.ToolManagerFragmentBinding
import dialog.SdPermissionDialog

class ToolManagerFragment :
    BaseFragment<ToolManagerViewModel, ToolManagerFragmentBinding>()     {
    private var sdCardDialog: SdPermissionDialog? = null


    /**
     * Created once per fragment instance and attached to the recycler in setupRecyclerView; each
     * toolsLiveData emission replaces its list.
     */
    val adapter = ToolAdapter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_tool_manager
    }

    override fun getViewModelClass(): Class<ToolManagerViewModel> {
        return ToolManagerViewModel::class.java
    }

    override fun initView() {
        setupRecyclerView()
        observeData()
        viewModel.loadTools()
        // File preloading starts only when storage permission is already granted.
        if (PermissionsUtil.hasStoragePermission())
            FileDataProvider.getInstance().preloadFiles()
        showLingeringAd()
    }

    private fun showLingeringAd() {
        // The loader is added as an observer of the view lifecycle, which drives it after start is
        // called.
        val loader = AdLingeringLifecycleLoader("hold_all_standalone", getActivity())
        viewLifecycleOwner.lifecycle.addObserver(loader)
        loader.start()
    }

    private fun observeData() {
        viewModel.toolsLiveData.observe(viewLifecycleOwner) { tools -> updateList(tools) }
        viewModel.permissionLiveData.observe(viewLifecycleOwner) { request -> onPermissionChanged(request) }

    }

    private fun onPermissionChanged(requestNeeded: Boolean?) {
        if (requestNeeded==true) {
            requestStoragePermission()
            // Clearing the value stops LiveData from redelivering true to a new observer, which
            // would otherwise reopen the permission dialog when the view is recreated.
            viewModel.permissionLiveData.value = null
        }
    }

    private fun updateList(tools: List<ToolItem>?) {
        adapter.setList(tools)
    }

    private fun setupRecyclerView() {
        binding.toolRecycler.setAdapter(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val context = context ?: return@setOnItemClickListener
            val item = adapter.getItem(position)
            item.onClick.invoke(context)
        }
    }



    private fun requestStoragePermission() {
        val activity: FragmentActivity? = getActivity()

        if(activity == null)
            return

        // Any earlier dialog is dismissed before a new one replaces it.
        if (sdCardDialog != null) {
            sdCardDialog!!.dismiss()
        }
        sdCardDialog = SdPermissionDialog(activity)
        if (sdCardDialog != null) {
            sdCardDialog!!.setOnRequestPermission { permission: Array<String> ->
                if (sdCardDialog != null) {
                    sdCardDialog!!.dismiss()
                }

                // The permissions come from the dialog's callback, and the result comes back with
                // request code 1088.
                ActivityCompat.requestPermissions(
                    activity,
                    permission.copyOf(),
                    1088
                )

            }
            // Android returns false here both before the first request and after the user chose
            // not to be asked again, so both of those cases take the settings path.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                sdCardDialog!!.showRequest()
            } else {
                sdCardDialog!!.showToSetting(this@ToolManagerFragment) {
                    if (sdCardDialog != null) {
                        sdCardDialog!!.dismiss()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): ToolManagerFragment {
            return ToolManagerFragment()
        }
    }
}
