/*
 * Lets the user search trailers by text and assign one. It can be hosted by DriverSetupActivity,
 * MoreItemActivity or DriverProfileActivity. Search text goes to the view model; its search
 * response either fills the RecyclerView or restores the empty-state logo and text. A tapped row
 * comes back through onTrailerClick, which may ask for confirmation before requesting the
 * assignment. A successful assignment opens TrailerFragment. onViewCreated must create the adapter
 * before the listeners and observers can use it.
 */
package com.bellelin.eld.ui.changetrailer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.TrailerItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.profile.DriverProfileActivity
import com.bellelin.eld.ui.trailer.AddTrailerActivity
import com.bellelin.eld.ui.trailer.TrailerFragment
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.invisible
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeTrailerFragment : BaseFragment(), TrailerItemClickListener {
    /**
     * Koin resolves this view model lazily on first access, scoped to this fragment.
     */
    private val viewModel: ChangeTrailerViewModel by viewModel()

    /**
     * Assigned in init(); clearUi() and the search observer read it, so they must not run before
     * init().
     */
    private lateinit var changeTrailerAdapter: ChangeTrailerAdapter

    companion object {
        val TAG: String = ChangeTrailerFragment::class.java.name
        fun newInstance(): ChangeTrailerFragment {
            return ChangeTrailerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_change_trailer, container, false)
    }

    /**
     * Every step below calls requireView(), which only succeeds once onCreateView has returned a
     * view, so this setup cannot move earlier in the lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        setupViews()
        init()
        setObservers()
        setListeners()
    }

    private fun setupViews() {
        val v = requireView().findViewById<MaterialButton>(R.id.btn_add_new_trailer)
        v?.apply {
            // gone() removes the button from layout entirely rather than leaving a blank gap.
            val isVisible = viewModel.showAddNewTrailer()
            if (isVisible) {
                visible()
            } else {
                gone()
            }
        }
    }

    private fun setToolBar() {
        // Each branch hands the shared toolbar layout to its host's setupCommonToolbar, with back
        // navigation calling that host's onBackPressed. Any host that is neither of the first two
        // types is cast to DriverProfileActivity.
        when (getBaseActivity()) {
            is DriverSetupActivity -> {
                (containerActivity as DriverSetupActivity?)?.let {
                    it.setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        resources.getString(R.string.change_trailer_screen_title),
                        true,
                        { it.onBackPressed() }
                    )
                }
            }
            is MoreItemActivity -> {
                (containerActivity as MoreItemActivity?)?.let {
                    it.setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        resources.getString(R.string.change_trailer_screen_title),
                        true,
                        { it.onBackPressed() }
                    )
                }
            }
            else -> {
                (containerActivity as DriverProfileActivity?)?.let {
                    it.setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        resources.getString(R.string.change_trailer_screen_title),
                        true,
                        { it.onBackPressed() }
                    )
                }
            }
        }
    }

    private fun init() {
        changeTrailerAdapter = ChangeTrailerAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rv_trailer_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = changeTrailerAdapter
        }
    }

    private fun setListeners() {
        // Runs on each text change: text accepted by isValid() starts a search, and anything else
        // resets the screen to its empty state.
        requireView().findViewById<CustomEditText>(R.id.et_search_trailer)
            .getValueAfterTextChanged {
                if (it.isValid()) {
                    viewModel.getTrailerList(this, it)
                } else {
                    clearUi()
                }
            }
        requireView().findViewById<MaterialButton>(R.id.btn_add_new_trailer).setOnClickListener {
            baseActivity()?.let {
                val intent = Intent(it, AddTrailerActivity::class.java)
                // Started from the host activity, so the 2308 result is delivered to that
                // activity's onActivityResult rather than to this fragment.
                it.startActivityForResult(intent, 2308)
            }
        }
    }

    private fun setObservers() {
        viewModel.observeSearchTrailerResponse().observe(viewLifecycleOwner, { resource ->
            if (containerActivity?.isUnauthorized(resource) != false) return@observe
            when (resource.status) {
                Status.LOADING -> {
                    containerActivity?.showLoader()
                }
                Status.SUCCESS -> {
                    containerActivity?.hideLoader()
                    // A null count leaves the screen unchanged after the loader is hidden. A count
                    // of 3 fills the list, while 0 clears it and shows the not-found dialog.
                    val count = resource.data?.count ?: return@observe
                    if (count > 0) {
                        changeTrailerAdapter.setData(
                            resource.data!!.trailerList
                        )
                        // invisible() hides the empty-state views but keeps their layout space,
                        // unlike gone().
                        requireView().findViewById<AppCompatImageView>(R.id.iv_trailer_logo)
                            .invisible()
                        requireView().findViewById<AppCompatTextView>(R.id.tv_change_trailer_text)
                            .invisible()
                    } else {
                        clearUi()
                        containerActivity?.showErrorDialog(
                            message = resources.getString(R.string.sorry_no_trailer_found),
                            action = {}
                        )
                    }
                }
                Status.ERROR -> {
                    clearUi()
                    containerActivity?.apply {
                        hideLoader()
                        // The dialog text is force-unwrapped, so an ERROR resource is expected to
                        // carry a message.
                        showErrorDialog(message = resource.message!!, action = {})
                    }
                }
                else -> {
                    // Any other status only hides the loader.
                    containerActivity?.hideLoader()
                }
            }
        })

        viewModel.observeTrailerAssignResponse().observe(viewLifecycleOwner, { resource ->
            if (getBaseActivity()?.isUnauthorized(resource) != false) return@observe
            when (resource.status) {
                Status.LOADING -> {
                    getBaseActivity()?.showLoader()
                }
                Status.SUCCESS -> {
                    getBaseActivity()?.apply {
                        hideLoader()
                        // Adds TrailerFragment to the back stack in the content_frame container
                        // from the other module's R class, so back returns to this screen.
                        startFragmentFromRootAddToBackStack(
                            TrailerFragment.newInstance(),
                            com.fleettrack.eld.R.id.content_frame,
                            TrailerFragment.TAG
                        )
                    }
                }
                Status.ERROR -> {
                    getBaseActivity()?.apply {
                        hideLoader()
                        showErrorDialog(message = resource.message!!, action = {})
                    }
                }
                else -> {
                    getBaseActivity()?.hideLoader()
                }
            }
        })
    }

    /**
     * Restores the empty state: both placeholder views become visible again and the adapter list
     * is emptied.
     */
    private fun clearUi() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_trailer_logo).visible()
        requireView().findViewById<AppCompatTextView>(R.id.tv_change_trailer_text).visible()
        changeTrailerAdapter.clearAdapter()
    }

    override fun onTrailerClick(trailer: Trailer) {
        // Three cases: a null vehicleIdPub defers to assignTrailerById, -1 assigns at once, and
        // any other value asks for confirmation first.
        trailer.vehicleIdPub?.let {
            if (it == -1) {
                viewModel.assignTrailer(this, trailer)
            } else {
                getBaseActivity()?.apply {
                    // The positive action requests the assignment and the negative action does
                    // nothing, so cancelling leaves the trailer unassigned.
                    showPositiveCancelDialog(
                        resources.getString(R.string.confirm),
                        resources.getString(R.string.trailer_assign_confirm_msg),
                        {
                            viewModel.assignTrailer(this, trailer)
                        },
                        negativeAction = {}
                    )
                }
            }
        } ?: assignTrailerById(trailer)
    }

    // Assigns the trailer directly when it has an id.
    private fun assignTrailerById(trailer: Trailer) {
        // A trailer with a null id is ignored, so the tap has no effect.
        trailer.id?.let {
            viewModel.assignTrailer(this, trailer)
        }
    }

    override fun onTrailerEditClick(trailer: Trailer) {
        //Not used here
    }

    override fun onTrailerRemoveClick(trailer: Trailer) {
        //Not used here
    }
}
