/*
 * Lets a user send malfunction and diagnostic records to ELDManager from a screen of buttons.
 * After fragment_malfunction_debug is inflated, onViewCreated first calls
 * ELDManager.createTempListener and then wires add/clear button pairs, each building an
 * EldMalfunction inline and passing it to ELDManager.createDummyMalfunction. An add records
 * ELD_MALFUNCTION_CODE with isActive true and either the malfunction or the diagnostic flag set.
 * Its clear partner records ELD_MALFUNCTION_CLEARED_CODE with every flag false, keeping the same
 * MalfunctionType and code getter so both describe one condition. The fragment holds no fields
 * beyond the companion's TAG.
 */
package com.bellelin.eld.ui.debugmalfunctions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionType
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.EldMalfunction

/**
 * Everything this screen does happens inside onViewCreated; the class keeps nothing between
 * clicks, so each press stands alone.
 */
class DebugMalfunctionFragment : BaseFragment() {

    companion object {
        /**
         * Read from the class at runtime; simpleName is nullable, so TAG is a String? and callers
         * using it as a tag must accept that.
         */
        val TAG = DebugMalfunctionFragment::class.simpleName

        /**
         * Takes no arguments and sets no Bundle, so every instance is identical and nothing has to
         * be restored when the fragment is recreated.
         */
        fun newInstance(): DebugMalfunctionFragment {
            return DebugMalfunctionFragment()
        }
    }

    /**
     * attachToRoot is false because the fragment machinery attaches the returned view to container
     * itself; inflating with true would try to attach it a second time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_malfunction_debug, container, false)
    }

    /**
     * Runs after onCreateView, so each findViewById below resolves against
     * fragment_malfunction_debug; an id missing from that layout would make the following call
     * throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before any button gets a listener, so it precedes every createDummyMalfunction
        // call from this screen; it runs again each time the view is recreated.
        ELDManager.createTempListener(requireContext())

        // Add pattern for malfunctions: ELD_MALFUNCTION_CODE, isMalfunctionTriggered and isActive
        // true, code from getMalfunctionCode. Arguments are evaluated left to right, so if the
        // clock moves from 1000 to 1001 between the two currentTimeMillis calls, the event time is
        // 1000 and lastUpdatedTime is 1001.
        view.findViewById<View>(R.id.btn_add_drcm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.DataRecording,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = true, isDiagnosticTriggered = false, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.DataRecording.getMalfunctionCode()
                )
            )
        }

        // Clear partner of btn_add_drcm: same type and malfunction code, but
        // ELD_MALFUNCTION_CLEARED_CODE and every flag false, isActive included, so it describes
        // the same condition as now inactive.
        view.findViewById<View>(R.id.btn_clear_drcm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.DataRecording,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.DataRecording.getMalfunctionCode()
                )
            )
        }

        // Same add pattern with MalfunctionType.Power; the power diagnostic buttons further down
        // reuse this type and differ only in flags and code getter.
        view.findViewById<View>(R.id.btn_add_pcm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.Power,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = true, isDiagnosticTriggered = false, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.Power.getMalfunctionCode()
                )
            )
        }

        // Passes getMalfunctionCode, whereas btn_clear_pdd passes getDiagnosticCode for the same
        // Power type; that getter is what separates the two clears.
        view.findViewById<View>(R.id.btn_clear_pcm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.Power,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.Power.getMalfunctionCode()
                )
            )
        }

        // EngineSynchronization add, built exactly like the DataRecording add.
        view.findViewById<View>(R.id.btn_add_escm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.EngineSynchronization,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = true, isDiagnosticTriggered = false, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.EngineSynchronization.getMalfunctionCode()
                )
            )
        }

        // Nothing here checks that a matching add was sent first; pressing a clear on its own
        // still sends a cleared record.
        view.findViewById<View>(R.id.btn_clear_escm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.EngineSynchronization,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.EngineSynchronization.getMalfunctionCode()
                )
            )
        }

        // Position has only this malfunction pair on the screen; no diagnostic button uses
        // MalfunctionType.Position.
        view.findViewById<View>(R.id.btn_add_poscm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.Position,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = true, isDiagnosticTriggered = false, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.Position.getMalfunctionCode()
                )
            )
        }

        // Uses the same getMalfunctionCode as btn_add_poscm, keeping the pair tied to one code.
        view.findViewById<View>(R.id.btn_clear_poscm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.Position,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.Position.getMalfunctionCode()
                )
            )
        }

        // DataTransfer also has a diagnostic pair below (btn_add_dtdd, btn_clear_dtdd); the two
        // pairs differ by code getter and by which trigger flag the add sets.
        view.findViewById<View>(R.id.btn_add_dtcm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.DataTransfer,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = true, isDiagnosticTriggered = false, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.DataTransfer.getMalfunctionCode()
                )
            )
        }

        // Same clear pattern as the other malfunction clears, for DataTransfer.
        view.findViewById<View>(R.id.btn_clear_dtcm).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.DataTransfer,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.DataTransfer.getMalfunctionCode()
                )
            )
        }

        // Shares MalfunctionType.Power with the power malfunction buttons. The diagnostic differs
        // only by isDiagnosticTriggered = true, isMalfunctionTriggered = false and the diagnostic
        // code. The value type stays ELD_MALFUNCTION_CODE, as for a malfunction.
        view.findViewById<View>(R.id.btn_add_pdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.Power,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = true, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.Power.getDiagnosticCode()
                )
            )
        }

        // Diagnostic clears match malfunction clears field for field except the code:
        // isDiagnosticTriggered is false here as well, so getDiagnosticCode is the only value
        // saying a diagnostic was cleared.
        view.findViewById<View>(R.id.btn_clear_pdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.Power,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.Power.getDiagnosticCode()
                )
            )
        }

        // Diagnostic add for EngineSynchronization, following btn_add_pdd: isDiagnosticTriggered
        // true, isMalfunctionTriggered false, getDiagnosticCode.
        view.findViewById<View>(R.id.btn_add_esdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.EngineSynchronization,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = true, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.EngineSynchronization.getDiagnosticCode()
                )
            )
        }

        // btn_clear_escm clears the same type with getMalfunctionCode; this one uses
        // getDiagnosticCode.
        view.findViewById<View>(R.id.btn_clear_esdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.EngineSynchronization,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.EngineSynchronization.getDiagnosticCode()
                )
            )
        }

        // Missing required data diagnostic buttons are hidden and do nothing
        view.findViewById<View>(R.id.btn_add_mrdd).visibility = View.GONE
        view.findViewById<View>(R.id.btn_clear_mrdd).visibility = View.GONE
        view.findViewById<View>(R.id.btn_add_mrdd).setOnClickListener {
        }
        view.findViewById<View>(R.id.btn_clear_mrdd).setOnClickListener {
        }

        // DataTransfer diagnostic add; apart from the code getter and trigger flags it matches
        // btn_add_dtcm, including the ELD_MALFUNCTION_CODE value type.
        view.findViewById<View>(R.id.btn_add_dtdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.DataTransfer,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = true, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.DataTransfer.getDiagnosticCode()
                )
            )
        }

        // Clears the DataTransfer diagnostic with getDiagnosticCode, the same getter btn_add_dtdd
        // used.
        view.findViewById<View>(R.id.btn_clear_dtdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.DataTransfer,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.DataTransfer.getDiagnosticCode()
                )
            )
        }

        // UnidentifiedLog is used only by this diagnostic pair; no button on the screen sends an
        // UnidentifiedLog record with isMalfunctionTriggered true.
        view.findViewById<View>(R.id.btn_add_udrdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.UnidentifiedLog,
                    DailyLogValueType.ELD_MALFUNCTION_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = true, isActive = true, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.UnidentifiedLog.getDiagnosticCode()
                )
            )
        }

        // Each listener builds its EldMalfunction inline, so a change to the shared clear pattern
        // has to be repeated in every clear button, this one included.
        view.findViewById<View>(R.id.btn_clear_udrdd).setOnClickListener {
            ELDManager.createDummyMalfunction(
                EldMalfunction(
                    MalfunctionType.UnidentifiedLog,
                    DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE, System.currentTimeMillis(),
                    isMalfunctionTriggered = false, isDiagnosticTriggered = false, isActive = false, lastUpdatedTime = System.currentTimeMillis(), malfunctionOrDiagnosticCode = MalfunctionType.UnidentifiedLog.getDiagnosticCode()
                )
            )
        }
    }
}
