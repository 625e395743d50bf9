/*
 * Shows a form for adding an accident witness or editing an existing one. newInstance stores an
 * optional id in the arguments, onCreate reads it, and onViewCreated sets up the toolbar,
 * listeners and initial field values. If the id matches a witness in the shared view model, the
 * form is filled for editing. Otherwise the form starts empty with a default witness type. On
 * confirm, the name is checked, then the existing witness is changed in place or a new one is
 * added, and the fragment is popped.
 */
package com.bellelin.eld.ui.accidents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlinx.android.synthetic.main.fragment_accident_add_witness_party.*
import kotlinx.android.synthetic.main.fragment_accident_add_witness_party.view.*

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.eldmanager.common.isValid
import com.bellelin.eldcore.models.AccidentWitness
import com.bellelin.eldcore.models.AccidentWitnessType
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.PermissionRequestsUtils

class AccidentAddWitnessPartyFragment : BaseFragment() {
    /**
     * The view model is shared with the hosting activity through Koin, so the witness list and the
     * last recorded audio file outlive this fragment.
     */
    private val viewModel: AccidentsViewModel by sharedViewModel()
    /**
     * The key of the witness to edit; null means the form adds a new witness.
     */
    private var uniqueId: String? = null
    /**
     * This is set only when uniqueId resolves to a witness in the view model, and onSaveWitness
     * needs both values to take the edit path.
     */
    private var witnessData: AccidentWitness? = null
    /**
     * It is saved on the witness as the enum constant's name.
     */
    var selectedWitnessType: AccidentWitnessType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accident_add_witness_party, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar()
        setListeners()
        setInitialData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is read in onCreate, which runs before onViewCreated, so setInitialData already sees
        // the id.
        uniqueId = arguments?.getString(KeyUniqueId)
    }

    /**
     * The default type is applied first, and an edited witness's stored type overwrites it. If the
     * id finds no witness, witnessData stays null and saving adds a new entry.
     */
    private fun setInitialData() {
        witnessData = null
        context?.also {
            onWitnessTypeSelected(AccidentUiUtils.getDefaultWitness(it))
        }
        uniqueId?.let {
            viewModel.getWitness(it)?.also { witness ->
                setWitnessDataForEdit(witness)
            }
        }
    }

    private fun setWitnessDataForEdit(witnessData: AccidentWitness) {
        this.witnessData = witnessData
        et_zip_code.setText(witnessData.zipCode ?: "")
        witnessData.type?.also { typeName ->
            val type = AccidentWitnessType.valueOf(typeName)
            // Here the label shown is the raw enum name itself.
            onWitnessTypeSelected(SettingsSelectionItem(type, type.name))
        }
        et_name.setText(witnessData.name ?: "")
        et_phone.setText(witnessData.phone ?: "")
        et_state.setText(witnessData.state ?: "")
        et_city.setText(witnessData.city ?: "")
        et_address.setText(witnessData.address ?: "")
        et_email.setText(witnessData.email ?: "")
        et_driver_license.setText(witnessData.driverLicense ?: "")
        et_insurance.setText(witnessData.insurance ?: "")
    }

    private fun setToolBar() {
        baseActivity()?.let {
            it.setupCommonToolbar(
                    requireView().layout_toolbar, getString(R.string.accidents_title),
                    true, {
                it.onBackPressed()
            })
        }
    }

    private fun setListeners() {
        layout_audio.setOnClickListener { onClickAudioRecord() }
        btn_confirm.setOnClickListener { onSaveWitness() }
        tv_accident_witness_type?.setOnClickListener { showWitnessType() }
    }

    private fun onClickAudioRecord() {
        context?.let {
            // Without permission, only the request is made; the user must tap again to record.
            if (PermissionRequestsUtils.isRecordAudioPermissionGranted(it))
                showRecordSoundDialog()
            else
                PermissionRequestsUtils.askAudioPermission(it)
        }
    }

    private fun onSaveWitness() {
        val name = et_name.text.toString()
        // Only the name is checked; every other field is saved as typed, including empty strings.
        if (!name.isValid()) {
            context?.also {
                it.showErrorDialog(
                        getString(R.string.accident_add_witness_error_no_name),
                        getString(R.string.accident_add_witness_error_no_name_msg)
                ) {}
            }
            return
        }
        val id = uniqueId
        val witness = witnessData
        // Editing an existing witness updates it in place; otherwise a new one is added
        if (id != null && witness != null) {
            witness.zipCode = et_zip_code.text.toString()
            witness.type = selectedWitnessType?.name
            witness.name = et_name.text.toString()
            witness.phone = et_phone.text.toString()
            witness.state = et_state.text.toString()
            witness.city = et_city.text.toString()
            witness.address = et_address.text.toString()
            witness.email = et_email.text.toString()
            witness.driverLicense = et_driver_license.text.toString()
            witness.insurance = et_insurance.text.toString()
            // This overwrites any earlier file name with whatever file the view model holds now,
            // or with "" if it holds none.
            witness.audioStatementFileName = viewModel.accidentAudioFile?.name ?: ""

            // The witness object was changed rather than replaced, so the view model is told that
            // the list changed.
            viewModel.onWitnessListUpdated()
        } else {
            val witness = AccidentWitness(
                    zipCode = et_zip_code.text.toString(),
                    type = selectedWitnessType?.name,
                    name = et_name.text.toString(),
                    phone = et_phone.text.toString(),
                    state = et_state.text.toString(),
                    city = et_city.text.toString(),
                    address = et_address.text.toString(),
                    email = et_email.text.toString(),
                    driverLicense = et_driver_license.text.toString(),
                    insurance = et_insurance.text.toString(),
                    audioStatementFileName = viewModel.accidentAudioFile?.name ?: ""
            )
            viewModel.addWitness(witness)
        }
        // This runs after either branch, but not after a failed name check, which returns early.
        baseActivity()?.popImmediateFragment()
    }

    private fun showRecordSoundDialog() {
        activity?.let {
            val dialog = RecordSoundDialog.newInstance(object : RecordSoundDialog.RecordStopListener {
                override fun onRecordStop(fileName: String?) {
                    // A null file name clears the stored audio file instead of looking up a file.
                    val file = if (fileName == null) null else FilesHelper.getFileByName(activity, fileName)
                    // The file is kept in the view model until save, where only its name is copied
                    // onto the witness.
                    viewModel.accidentAudioFile = file
                }
            })
            dialog.show(it.supportFragmentManager, tag)
        }
    }

    private fun showWitnessType() {
        context?.also { context ->
            val items = AccidentUiUtils.getWitnessTypeSettingsItems(context, selectedWitnessType)
            val dialog = SettingsSelectionDialog(context, getString(R.string.accident_witness_type_dialog_title), items, true) {
                // Only the first selected item is used. A null result passes null, which clears
                // the selected type.
                onWitnessTypeSelected(it?.get(0))
            }
            dialog.show()
        }
    }

    private fun onWitnessTypeSelected(witnessType: SettingsSelectionItem<AccidentWitnessType>?) {
        // A null item also clears the selection, so the saved witness gets a null type.
        selectedWitnessType = witnessType?.item
        tv_accident_witness_type?.also {
            // `also` runs even when witnessType is null, so the label is then set to null, which
            // empties it.
            witnessType?.itemName.also {
                tv_accident_witness_type.text = it
            }
        }
    }

    companion object {
        val TAG: String = AccidentAddWitnessPartyFragment::class.java.name

        const val KeyUniqueId = "Key.UniqueId"
        /**
         * Calling with no id gives add mode, since KeyUniqueId is then stored as null.
         */
        fun newInstance(uniqueId: String? = null): AccidentAddWitnessPartyFragment {
            val args = Bundle()
            args.putString(KeyUniqueId, uniqueId)
            return AccidentAddWitnessPartyFragment().also {
                it.arguments = args
            }
        }
    }
}
