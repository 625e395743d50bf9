/*
 * Shows a dialog that starts recording microphone audio to an AAC-encoded MPEG-4 file as soon as
 * its view exists, displays the elapsed time, and hands the file name to a listener when the user
 * taps done. onViewCreated wires the buttons and creates a full wake lock. initiateSoundRecording
 * then acquires the lock, configures and starts the MediaRecorder, and starts a Timer whose task
 * posts an m:ss label to the UI thread. stopRecording releases the recorder, the lock and the
 * timer before notifying the listener and dismissing. onStop and onDestroy release whatever is
 * still held when the dialog closes another way. mFileName acts as the shared flag that recording
 * was set up.
 */
package com.bellelin.eld.ui.accidents

import android.content.Context
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.google.android.material.button.MaterialButton
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class RecordSoundDialog : DialogFragment() {
    interface RecordStopListener {
        /**
         * Has an empty default body, so implementers override it only if they need it. The
         * argument is the name from FilesHelper, not a full path.
         */
        fun onRecordStop(fileName: String?) {}
    }

    companion object {
        fun newInstance(clickListener: RecordStopListener? = null): RecordSoundDialog {
            val dialog = RecordSoundDialog()
            dialog.recordStopListener = clickListener
            return dialog
        }
    }

    var recordStopListener: RecordStopListener? = null
    private var dialogView: View? = null
    private var mRecorder: MediaRecorder? = null
    /**
     * Set once recording is configured and never cleared. This makes initiateSoundRecording run
     * its setup only once per instance and makes stopRecording a no-op before then.
     */
    private var mFileName: String? = null
    private var mWakeLock: PowerManager.WakeLock? = null
    private val mHandler = Handler()
    private var mTimer: Timer? = null
    /**
     * Wall-clock milliseconds when recording started, used as the base for the elapsed-time label.
     */
    private var mStartTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_recording_witness, null)
        this.isCancelable = true
        this.dialogView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Created here, but acquired only inside initiateSoundRecording. FULL_WAKE_LOCK keeps the
        // screen and CPU on while recording.
        mWakeLock = (activity?.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .newWakeLock(PowerManager.FULL_WAKE_LOCK, RecordSoundDialog::class.java.name)
        initiateSoundRecording()
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialButton>(R.id.txt_cancel_recording).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.txt_done_recording).setOnClickListener {
            stopRecording()
        }
    }

    private fun initiateSoundRecording() {
        if (mFileName == null) {
            if (mWakeLock != null && !mWakeLock!!.isHeld) {
                mWakeLock!!.acquire()
            }

            //start defining MediaRecorder class
            mRecorder = MediaRecorder()
            mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            // MediaRecorder setters must follow the order source, format, output file, encoder,
            // then prepare. A different order throws IllegalStateException.
            mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mFileName = FilesHelper.getAudioFileName()
            // The file is resolved from the stored name through the activity, and only the name is
            // kept in mFileName.
            mRecorder!!.setOutputFile(mFileName?.let { FilesHelper.getFileByName(activity, it) }?.absolutePath)
            mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // If prepare or start fails, the exception is only printed. mFileName stays set, so
            // Done still runs stopRecording and reports the name.
            try {
                mRecorder!!.prepare()
                mRecorder!!.start()
                //stop defining MediaRecorder class
                mStartTime = System.currentTimeMillis()
                if (mTimer != null) mTimer!!.cancel()
                mTimer = Timer()
                // The first tick comes after 100 ms and then every 100 ms, so the label changes at
                // most once per second.
                mTimer!!.schedule(mUpdateTime, 100, 100)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private val mUpdateTime: TimerTask = object : TimerTask() {
        override fun run() {
            // For example, 125400 ms elapsed gives delta 125, minutes 2 and seconds 5, which is
            // shown as "2:05".
            val delta = ((System.currentTimeMillis() - mStartTime) / 1000).toInt()
            val minutes = delta / 60
            val seconds = delta - minutes * 60
            // TimerTask runs on the Timer's own thread, so the view is touched only through
            // mHandler, which posts to the thread that created the dialog.
            mHandler.post {
                //update timer UI
                if (view?.findViewById<AppCompatTextView>(R.id.txt_time) != null) {
                    view?.findViewById<AppCompatTextView>(R.id.txt_time)?.setText(
                        "" + minutes + ":" + (if (seconds < 10) "0" else "") + seconds
                    )
                }
            }
        }
    }

    //stop recording, release resources and report the recorded file
    private fun stopRecording() {
        if (mFileName != null) {
            //stop recording
            try {
                // stop() throws a RuntimeException if the recorder never started or no audio was
                // captured yet; that case is swallowed.
                mRecorder!!.stop()
                mRecorder!!.release()
            } catch (ex: RuntimeException) {
                mRecorder?.release()
            }
            // Cleared so that onDestroy does not stop or release the same recorder again.
            mRecorder = null
            //release wake lock and stop timer
            if (mWakeLock != null && mWakeLock!!.isHeld) mWakeLock!!.release()
            if (mTimer != null) {
                mTimer!!.cancel()
                mTimer = null
            }
            // The listener is called before dismiss, while the fragment is still attached.
            recordStopListener?.onRecordStop(mFileName)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        // Runs whenever the dialog stops, for example when the app goes to the background. It
        // releases the lock and the timer but leaves the recorder running until Done or onDestroy.
        if (mWakeLock != null && mWakeLock!!.isHeld) mWakeLock!!.release()
        if (mTimer != null) mTimer!!.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRecorder?.let {
            try {
                // stop throws if the recorder never started or captured nothing. The throw is
                // swallowed so release below still runs.
                it.stop()
            } catch (ex: RuntimeException) {
            }
            it.release()
        }
        mRecorder = null
    }
}
