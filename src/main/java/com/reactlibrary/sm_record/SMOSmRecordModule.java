/*
 * Shows a full-screen voice-recording overlay for React Native and reports one result per call to
 * the JavaScript callback. record() checks the audio and storage permissions, asks for them
 * through the host activity if needed, and then inflates the overlay on the UI thread and wires
 * its views back to this module. Drag and release events from the record controller switch between
 * recording, cancel and preview states, and the buttons play, pause, send or discard the clip. A
 * single MediaPlayer, guarded by the mPlaying and mSetData flags, handles preview playback and is
 * released when the React instance is torn down.
 */
package com.reactlibrary.sm_record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chatinput.listener.RecordVoiceListener;
import com.chatinput.record.ProgressButton;
import com.chatinput.record.RecordControllerView;
import com.chatinput.record.RecordVoiceButton;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Serves three roles: click listener for the preview, send and cancel buttons, gesture listener
 * for the record controller, and permission listener for the request made in record().
 */
public class SMOSmRecordModule extends ReactContextBaseJavaModule implements View.OnClickListener, RecordControllerView.OnRecordActionListener, PermissionListener {
    public final ReactApplicationContext reactContext;
    public Activity mCurrentActivety;
    public Button mSendAudioBtn;
    public Button mCancelSendAudioBtn;
    public TextView mRecordHintTv;
    public RelativeLayout mRecordVoiceRl;
    public Chronometer mChronometer;
    public RecordControllerView mRecordControllerView;
    public ProgressButton mPreviewPlayBtn;
    public RecordVoiceButton mRecordVoiceBtn;
    public long mRecordTime;
    public LinearLayout mPreviewPlayLl;
    public LinearLayout mRecordContentLl;
    public String mFilePath;
    public ViewGroup decorView;
    public View contentview;
    /**
     * Holds this module so the anonymous Runnable and listeners inside record() can register it as
     * a listener, since `this` there refers to the inner class.
     */
    public SMOSmRecordModule context;
    /**
     * Pending JS callback; it is set to null once any result is sent, so later success or cancel
     * calls do nothing.
     */
    public Callback mCallBack;
    /**
     * Kept only so record() can be called again with the same arguments after permissions are
     * granted.
     */
    public ReadableMap mParams;
    public FileInputStream mFIS;
    public FileDescriptor mFD;
    /**
     * mPlaying is true while preview audio plays; mSetData is true when the player is paused with
     * its file still loaded, so the next tap resumes instead of reloading.
     */
    public boolean mPlaying = false;
    /**
     * Created once with the module and reused across recordings via reset(); it is released only
     * in onCatalystInstanceDestroy.
     */
    public MediaPlayer mMediaPlayer = new MediaPlayer();
    public boolean mSetData;

    /**
     * Request code matched in onRequestPermissionsResult to recognise this module's permission
     * request.
     */
    public static final int RECORD_PERSSION= 1020;

    public SMOSmRecordModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.context = this;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        // Returning false lets MediaPlayer go on to call the completion listener after an error.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    @ReactMethod
    public void record(ReadableMap params,Callback callBack) {
        mCallBack = callBack;
        mParams = params;
        // The activity is captured once per call; every later view lookup and string lookup uses
        // this reference.
        mCurrentActivety = this.getCurrentActivity();
        if(mCurrentActivety==null){callbackWithNull("activity destroy");return;}
        // checkPermission returns true when a permission is missing, so this branch runs if either
        // one is missing. Below API 23 the permissions are granted at install and the overlay is
        // shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkPermission(Manifest.permission.RECORD_AUDIO) ||  checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // The cast requires the host activity to implement PermissionAwareActivity; the result
            // comes back to onRequestPermissionsResult on this module.
            PermissionAwareActivity awareActivity=(PermissionAwareActivity)mCurrentActivety;
            awareActivity.requestPermissions(new String[] {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, RECORD_PERSSION, this);
        }else{
            // View creation and listener wiring must happen on the UI thread, while React methods
            // are called from the native modules thread.
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    decorView = mCurrentActivety.getWindow().getDecorView().findViewById(android.R.id.content);
                    LayoutInflater inflater=(LayoutInflater) mCurrentActivety.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                    // Inflating against decorView without attaching lets the layout's root params
                    // resolve against the parent; the view is added explicitly two lines below.
                    contentview  = inflater.inflate(R.layout.layout_chatinput_recordvoice, decorView,  false);
                    contentview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    decorView.addView(contentview);

                    // These lookups go through the activity and find the overlay's views because
                    // contentview was just added to its content view.
                    mChronometer = mCurrentActivety.findViewById(R.id.aurora_chronometer_recordvoice);
                    mRecordVoiceRl = mCurrentActivety.findViewById(R.id.aurora_rl_recordvoice_bg);
                    mPreviewPlayLl = mCurrentActivety.findViewById(R.id.aurora_ll_recordvoice_preview_container);
                    mPreviewPlayBtn = mCurrentActivety.findViewById(R.id.aurora_pb_recordvoice_play_audio);
                    mRecordContentLl = mCurrentActivety.findViewById(R.id.aurora_ll_recordvoice_content_container);
                    mRecordControllerView = mCurrentActivety.findViewById(R.id.aurora_rcv_recordvoice_controller);
                    mRecordHintTv = mCurrentActivety.findViewById(R.id.aurora_tv_recordvoice_hint);
                    mSendAudioBtn = mCurrentActivety.findViewById(R.id.aurora_btn_recordvoice_send);
                    mCancelSendAudioBtn = mCurrentActivety.findViewById(R.id.aurora_btn_recordvoice_cancel);
                    mRecordVoiceBtn = mCurrentActivety.findViewById(R.id.aurora_rvb_recordvoice_record);
                    mRecordVoiceBtn.setRecordController(mRecordControllerView);

                    mPreviewPlayBtn.setOnClickListener(context);
                    mCancelSendAudioBtn.setOnClickListener(context);
                    mSendAudioBtn.setOnClickListener(context);
                    mRecordControllerView.setOnControllerListener(context);

                    // Converts 300dp to pixels with rounding, for example density 1.5 gives 450 +
                    // 0.5, which becomes 450.
                    int width = (int) (300 * mCurrentActivety.getResources().getDisplayMetrics().density + 0.5f);
                    mRecordControllerView.setWidth(width);

                    // A touch that reaches the overlay background dismisses it: the player is
                    // reset, the overlay is removed and "Cancel" is reported. Returning true
                    // consumes the event.
                    contentview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            mMediaPlayer.reset(); mSetData = mPlaying = false;
                            decorView.removeView(contentview);
                            callbackWithNull("Cancel");
                            return true;
                        }
                    });
                    //录制语音按钮设置点击事件，防止误点透明区域
                    mRecordVoiceRl.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Consuming every touch here keeps it from falling through to the
                            // overlay's dismiss listener above.
                            return true;
                        }
                    });

                    //上滑取消录音监听器
                    mRecordVoiceBtn.setRecordVoiceListener(new RecordVoiceListener() {
                        @Override
                        public void onStartRecord() {
                            // Recordings go into the "voice" folder under the app's internal files
                            // directory.
                            String filePath = reactContext.getFilesDir().getAbsolutePath();
                            filePath = filePath + "/voice";
                            // Names the file by timestamp so successive recordings in the voice
                            // folder get distinct names.
                            CharSequence timestamp = DateFormat.format("yyyy_MMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
                            // callbackWithSuccess reports this path, built from the same directory
                            // and timestamp handed to the button on the next line.
                            mFilePath = filePath + "/" + timestamp + ".aac";
                            mRecordVoiceBtn.setVoiceFilePath(filePath, "" + timestamp);
                        }

                        @Override
                        public void onFinishRecord(File voiceFile, int duration) {
                            WritableMap map = Arguments.createMap();
                            map.putString("mediaPath", voiceFile.getAbsolutePath());
                            map.putInt("duration", duration);
                            // The overlay is removed first, then success is reported with
                            // mFilePath rather than the values put in the map above.
                            decorView.removeView(contentview);
                            callbackWithSuccess();
                        }

                        @Override
                        public void onCancelRecord() {
                            // A cancelled recording removes the overlay and reports "Cancel" to
                            // JS.
                            decorView.removeView(contentview);
                            callbackWithNull("Cancel");
                        }
                    });
                }
            });
        }

    }

    private void callbackWithNull(String error)
    {
        // Returning when the callback is already null makes sure each JS callback is invoked at
        // most once.
        if(mCallBack==null){return;}
        WritableMap map=Arguments.createMap();
        map.putBoolean("success",false);
        map.putString("error",error);
        mCallBack.invoke(map);
        mCallBack=null;
    }

    private void callbackWithSuccess()
    {
        if(mCallBack==null){return;}
        WritableMap map=Arguments.createMap();
        map.putBoolean("success",true);
        map.putString("voicePath",mFilePath);
        mCallBack.invoke(map);
        mCallBack = null;
    }

    /**
     * 录制语音时长，上滑取消等监听实现
     */
    @Override
    public void onStart() {
        // Resetting the base to now makes the timer count from 00:00 at the start of each
        // recording.
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
        mChronometer.setVisibility(View.VISIBLE);
        mRecordHintTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMoving() {
        mChronometer.setVisibility(View.VISIBLE);
        mRecordHintTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMovedLeft() {
        // Dragging left switches the timer for the preview hint; onMovedRight does the same with
        // the cancel hint.
        mChronometer.setVisibility(View.INVISIBLE);
        mRecordHintTv.setVisibility(View.VISIBLE);
        mRecordHintTv.setText(mCurrentActivety.getString(R.string.preview_play_audio_hint));
    }

    @Override
    public void onMovedRight() {
        mChronometer.setVisibility(View.INVISIBLE);
        mRecordHintTv.setVisibility(View.VISIBLE);
        mRecordHintTv.setText(mCurrentActivety.getString(R.string.cancel_record_voice_hint));
    }

    @Override
    public void onRightUpTapped() {
        // Releasing on the cancel side stops the timer and restores the default record hint.
        mChronometer.stop();
        mChronometer.setVisibility(View.INVISIBLE);
        mRecordHintTv.setText(mCurrentActivety.getString(R.string.record_voice_hint));
        mRecordHintTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLeftUpTapped() {
        mChronometer.stop();
        // Elapsed recording time in milliseconds from the timer base; setMax takes whole seconds,
        // so 12,700 ms becomes a maximum of 12.
        mRecordTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
        mPreviewPlayBtn.setMax((int) (mRecordTime / 1000));
        mChronometer.setVisibility(View.VISIBLE);
        mRecordHintTv.setVisibility(View.INVISIBLE);
        // Swaps the recording panel for the preview panel with its play, send and cancel buttons.
        mPreviewPlayLl.setVisibility(View.VISIBLE);
        mRecordContentLl.setVisibility(View.GONE);
    }

    /**
     * 播放录音，取消录音，发送录音点击实现
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aurora_pb_recordvoice_play_audio) {
            // Not playing: resume a paused clip if one is loaded, otherwise load and play the file
            // from the start.
            if (!mPlaying) {
                if (mSetData) {
                    mPreviewPlayBtn.startPlay();
                    mMediaPlayer.start();
                    mPlaying = true;
                    // Rebuilds the timer base from the displayed text so counting continues from
                    // the shown value, for example "00:07" gives a base of now minus 7000 ms.
                    mChronometer.setBase(convertStrTimeToLong(mChronometer.getText().toString()));
                    mChronometer.start();
                } else {
                    playVoice();
                }
            } else {
                // Pausing keeps the data source loaded, so mSetData routes the next tap to a plain
                // start().
                mSetData = true;
                mMediaPlayer.pause();
                mChronometer.stop();
                mPlaying = false;
                mPreviewPlayBtn.stopPlay();
            }
        } else if (v.getId() == R.id.aurora_btn_recordvoice_cancel) {
            mPreviewPlayLl.setVisibility(View.GONE);
            mRecordContentLl.setVisibility(View.VISIBLE);
            mRecordVoiceBtn.cancelRecord();
            mChronometer.setText("00:00");
            // Reset returns the player to idle, and both flags are cleared so the next preview
            // reloads the file.
            mMediaPlayer.reset(); mSetData = mPlaying = false;
            decorView.removeView(contentview);
            callbackWithNull("Cancel");
        } else if (v.getId() == R.id.aurora_btn_recordvoice_send) {
            mPreviewPlayLl.setVisibility(View.GONE);
            // Since mCallBack is cleared on the first invoke, a second success call for the same
            // recording is a no-op.
            mRecordVoiceBtn.finishRecord();
            mChronometer.setText("00:00");
            mMediaPlayer.reset(); mSetData = mPlaying = false;
            decorView.removeView(contentview);
            callbackWithSuccess();

        }
    }

    private void playVoice() {
        try {
            // reset() puts the player back in the idle state, which setDataSource requires.
            mMediaPlayer.reset();// 重置多媒体
            mFIS = new FileInputStream(mRecordVoiceBtn.getRecordFile());
            mFD = mFIS.getFD();
            mMediaPlayer.setDataSource(mFD);

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Once the player is prepared, the listener below starts the timer from zero and
            // begins playback.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                public void onPrepared(MediaPlayer player) {
                    mChronometer.setBase(SystemClock.elapsedRealtime());
                    mPreviewPlayBtn.startPlay();
                    mChronometer.start();
                    player.start();
                    mPlaying = true;
                }
            });
            // On completion mSetData is cleared, so the next play tap reloads the file through
            // playVoice.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.stop();
                    mSetData = false;
                    mChronometer.stop();
                    mPlaying = false;
                    mPreviewPlayBtn.finishPlay();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed after the player has taken the descriptor, on both the success
            // and failure paths.
            try {
                if (mFIS != null)
                    mFIS.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }



    /**
     * 暂停声音播放
     */
    public void pauseVoice() {
        // Exceptions from pausing in the wrong player state are printed, not rethrown.
        try {
            mMediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将录音时长参数转换为计时器基准时间
     *
     * @return 计时器基准时间
     */
    private long convertStrTimeToLong(String strTime) {
        // Parses "MM:SS" into milliseconds, for example "01:05" gives 65,000. Any other shape
        // leaves 0, so the base becomes now.
        String[] timeArry = strTime.split(":");
        long longTime = 0;
        if (timeArry.length == 2) {
            longTime = Integer.parseInt(timeArry[0]) * 60 * 1000 + Integer.parseInt(timeArry[1]) * 1000;
        }
        return SystemClock.elapsedRealtime() - longTime;
    }

    /**
     *  android 6.0 以上需要动态申请权限
     */
    public boolean checkPermission(String permissionName) {
        // Returns true when the permission is NOT granted.
        return ContextCompat.checkSelfPermission(getCurrentActivity(), permissionName) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RECORD_PERSSION) {
            boolean granted = true;
            // Every result must be granted. An empty array leaves granted true, so record() runs
            // again and re-checks the permissions itself.
            for(int result:grantResults){if(result!=PackageManager.PERMISSION_GRANTED){granted=false;break;}}
            if (granted) {
                // Re-entering record() re-checks the permissions and, now that they are granted,
                // builds the overlay with the saved arguments.
                record(mParams,mCallBack);
            }else{
                callbackWithNull("Permission error");
            }
            return true;
        }
        // Other request codes are also reported as handled.
        return true;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Frees the shared player's native resources; the module cannot play previews after this.
        mMediaPlayer.release();
    }

    @Override
    public String getName() {
        // Name under which JavaScript reaches this module through NativeModules.
        return "SMOSmRecord";
    }
}
