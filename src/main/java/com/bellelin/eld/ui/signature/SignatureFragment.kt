/*
 * Lets the user see their stored signature or draw a new one on an ink canvas, save it, and then
 * move on to the next screen. onCreate copies the login flag into the view model and starts the
 * signature fetch. View setup picks display mode or edit mode from that flag. The save button
 * passes the canvas bitmap to the view model. The save result comes back through LiveData and
 * shows the loader, shows an error dialog or navigates. Mode and flags live in the view model, so
 * the fragment reads them back instead of keeping its own copies.
 */
package com.bellelin.eld.ui.signature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.policies.PoliciesProcedureFragment
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.load
import com.bellelin.eldcore.utils.showErrorDialog
import com.google.android.material.button.MaterialButton
import com.simplify.ink.InkView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignatureFragment : BaseFragment() {
    companion object {
        val TAG: String = SignatureFragment::class.java.name

        /**
         * The flag is stored under "IsFromLogin", which onCreate reads back; with the default
         * false, a successful save only pops back instead of moving into the login flow.
         */
        fun newInstance(isFromLogin: Boolean = false): BaseFragment {
            return SignatureFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IsFromLogin", isFromLogin)
                }
            }
        }
    }

    private val viewModel: SignatureViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as not-from-login; this runs before any view exists, so the
        // fetch starts early and the flag is set before setupViews picks the initial mode.
        viewModel.isFromLogin = arguments?.getBoolean("IsFromLogin") ?: false
        viewModel.checkAndFetchSignature()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setupViews()
        setListeners()
    }

    /**
     * Observing here, after onViewCreated, means the views are already set up and
     * viewLifecycleOwner is available when a result arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
    }

    private fun setToolbar() {
        // The host decides the toolbar: under DriverSetupActivity the left button reads Logout;
        // any other host is cast to MoreItemActivity and gets a back button.
        if (baseActivity() is DriverSetupActivity) {
            (containerActivity as DriverSetupActivity?)?.let { activity ->
                activity.setupCommonToolbar(
                    view = requireView().findViewById(R.id.layout_toolbar),
                    title = getScreenTitle(),
                    leftBtnText = resources.getString(R.string.logout),
                    onBackClick = { activity.onBackPressed() }
                )
            }
        } else {
            (containerActivity as MoreItemActivity?)?.let { activity ->
                activity.setupCommonToolbar(
                    view = requireView().findViewById(R.id.layout_toolbar),
                    title = getScreenTitle(),
                    showBackButton = true,
                    onBackClick = { activity.onBackPressed() }
                )
            }
        }
    }

    /**
     * A non-empty stored link gives the change-signature title; a null or empty link gives the
     * add-signature title.
     */
    private fun getScreenTitle(): String {
        return getString(if (viewModel.isSignaturePresent()) R.string.title_change_signature_screen
                         else R.string.title_add_signature_screen)
    }

    private fun observeData() {
        viewModel.observeSaveSignature().observe(viewLifecycleOwner, Observer {
            // A result is handled only when the host reports it is not unauthorized; if there is
            // no host, the comparison with false fails and the result is ignored.
            if (containerActivity?.isUnauthorized(it) == false)
                when (it.status) {
                    Status.SUCCESS -> {
                        containerActivity?.hideLoader()
                        navigateToNextScreen()
                    }
                    Status.ERROR -> {
                        containerActivity?.hideLoader()
                        context?.showErrorDialog(
                            message = if (it.message == "NoSignature")
                                getString(R.string.error_no_signature_on_save) else it.message!!
                        ) {}
                    }
                    Status.LOADING -> containerActivity?.showLoader()
                    else -> {}
                }
        })
    }

    /**
     * Branch order matters: outside login it only goes back. In login it tries the policies screen
     * first, then mechanic home, then DVIR-only home, then the main home. For example, with login
     * true, policies off, mechanic false and DVIR-only true, it opens DvirOnlyDriverHomeActivity
     * and finishes the host.
     */
    private fun navigateToNextScreen() {
        containerActivity?.let {
            when {
                !viewModel.isFromLogin -> {
                    onBackAction()
                }
                viewModel.isPoliciesProcedureEnabled() -> {
                    it.startFragmentFromRoot(PoliciesProcedureFragment.newInstance(viewModel.isFromLogin), com.fleettrack.eld.R.id.content_frame, PoliciesProcedureFragment.TAG)
                }
                viewModel.isMechanicRoleSelected() -> {
                    Intent(it, MechanicHomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        it.finish()
                    }.also { intent ->
                        it.startActivity(intent, null)
                    }
                }
                !viewModel.isMechanicRoleSelected() && viewModel.isDvirOnlyUser() -> {
                    Intent(it, DvirOnlyDriverHomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.also { intent ->
                        it.startActivity(intent, null)
                    }
                    it.finish()
                }
                else -> {
                    Intent(it, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.also { intent ->
                        it.startActivity(intent, null)
                    }
                    it.finish()
                }
            }
        }
    }

    private fun onBackAction() {
        containerActivity?.onBackPressed()
    }

    private fun setupViews() {
        // The ink colour is set only while a context is attached.
        context?.let {
            requireView().findViewById<InkView>(R.id.signature_view).apply {
                setColor(ContextCompat.getColor(it, R.color.color_signature_ink))
            }
        }
        setSignatureImage()
        // Coming from login opens straight into drawing; otherwise the stored image is shown with
        // an edit button.
        setInEditMode(viewModel.isFromLogin)
    }

    private fun setSignatureImage() {
        // With no link nothing is loaded and the image view keeps its layout default; the load
        // uses the app-wide downloader from ClutchApp.
        viewModel.signatureLink?.let { link ->
            requireView().findViewById<AppCompatImageView>(R.id.iv_signature)?.load(
                true,
                context,
                link,
                okHttp3Downloader = ClutchApp.instance.getPicassoDownloader()
            )
        }
    }

    /**
     * Edit mode shows save, clear and the canvas; display mode shows the edit button and stored
     * image. isInvisible keeps hidden views in the layout, so switching does not shift anything.
     */
    private fun setInEditMode(edit: Boolean) {
        viewModel.isInEditMode = edit
        requireView().findViewById<MaterialButton>(R.id.btn_save_signature).isVisible = edit
        requireView().findViewById<MaterialButton>(R.id.btn_clear_signature).isVisible = edit
        requireView().findViewById<MaterialButton>(R.id.btn_edit_signature).isVisible = !edit
        requireView().findViewById<InkView>(R.id.signature_view).isInvisible = !edit
        requireView().findViewById<AppCompatImageView>(R.id.iv_signature).isInvisible = edit
    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_edit_signature).setOnClickListener { setInEditMode(true) }
        requireView().findViewById<MaterialButton>(R.id.btn_save_signature).setOnClickListener {
            // The bitmap may be null or blank; the view model checks it before anything reaches
            // the repository.
            val bitmap = requireView().findViewById<InkView>(R.id.signature_view).bitmap
            viewModel.onSaveSignature(this, bitmap)
        }
        requireView().findViewById<MaterialButton>(R.id.btn_clear_signature).setOnClickListener {
            // This wipes only the canvas; the stored signature and image stay as they are.
            requireView().findViewById<InkView>(R.id.signature_view).clear()
        }
    }

}
