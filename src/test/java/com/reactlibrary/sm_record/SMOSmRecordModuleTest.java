/*
 * Robolectric tests for the voice-record module as JS would use it. record lays an overlay over
 * the activity's content, asks for the audio and storage permissions when they are missing, and
 * answers each call once through its callback with either a voice path or a failure map. Touch
 * helpers drive the record button with down, move and up events at chosen x positions, and drive
 * the overlay with touches outside its controls. The last test swaps the media player's data
 * source naming so that each preview can be matched to the file just recorded.
 */
package com.reactlibrary.sm_record;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.mirevex.app.JsSide;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SMOSmRecordModuleTest {
    /**
     * The order matters because it is compared element by element with the request the activity
     * made.
     */
    static final String[] PERMS = {RECORD_AUDIO, WRITE_EXTERNAL_STORAGE};
    JsSide js = new JsSide();
    SMOSmRecordModule rec = js.module(SMOSmRecordModule.class);
    List<Object> answers = new ArrayList<>();
    /**
     * The activity's content frame, which the overlay is added to.
     */
    ViewGroup content = js.activity.findViewById(android.R.id.content);

    private void record() {
        rec.record(new JavaOnlyMap(), a -> answers.add(a[0]));
        // idle lets the main-looper work started by record finish before any check.
        JsSide.idle();
    }

    private static void touch(View v, int action, float x) {
        // y is fixed at 10; only x varies, and x decides where a release lands.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    /**
     * Every press starts at x=150; each value but the last is a move, and the last is the release
     * point. For example, press(20, 20) moves to 20 and releases there, while press(150) is a
     * plain tap.
     */
    private void press(float... xs) {
        touch(rec.mRecordVoiceBtn, MotionEvent.ACTION_DOWN, 150);
        for (int i = 0; i < xs.length - 1; i++) touch(rec.mRecordVoiceBtn, MotionEvent.ACTION_MOVE, xs[i]);
        touch(rec.mRecordVoiceBtn, MotionEvent.ACTION_UP, xs[xs.length - 1]);
    }

    private static Object fail(String error) {
        return JavaOnlyMap.of("success", false, "error", error);
    }

    /**
     * Requires success and a path under the app's files/voice directory ending in .aac.
     */
    private String sentPath(int i) {
        ReadableMap m = (ReadableMap) answers.get(i);
        assertTrue(m.getBoolean("success"));
        String path = m.getString("voicePath");
        assertTrue(path, path.startsWith(js.activity.getFilesDir() + "/voice/") && path.endsWith(".aac"));
        return path;
    }

    private int ask() {
        record();
        ShadowActivity.PermissionsRequest asked = shadowOf(js.activity).getLastRequestedPermission();
        assertArrayEquals(PERMS, asked.requestedPermissions);
        // The request code is returned so the test can answer the request itself.
        return asked.requestCode;
    }

    @Test
    public void missingPermissionsAreAskedRefusalFailsNoActivityFails() {
        // Grant results {0, -1} mean audio granted and storage denied, which fails the call with a
        // permission error.
        js.activity.onRequestPermissionsResult(ask(), PERMS, new int[] {0, -1});
        assertEquals(List.of(fail("Permission error")), answers);
        // No overlay is built after a refusal.
        assertNull(rec.contentview);
        // Once the activity is destroyed, record fails at once.
        js.controller.destroy();
        record();
        assertEquals(fail("activity destroy"), answers.get(1));
    }

    @Test
    public void grantLaysOverlayRecordSendsVoicePathOutsideTouchCancelsOnce() {
        int code = ask();
        // Permissions are granted for real before the result is delivered, so the module's own
        // permission check also passes.
        shadowOf(js.activity.getApplication()).grantPermissions(PERMS);
        js.activity.onRequestPermissionsResult(code, PERMS, new int[] {0, 0});
        JsSide.idle();
        // The grant alone sends nothing; the overlay waits for a press.
        assertTrue(answers.isEmpty());
        // The overlay is the topmost content child.
        assertEquals(content.getChildCount() - 1, content.indexOfChild(rec.contentview));
        // A release at the start point (x=150) records and sends the path at once, then removes
        // the overlay.
        press(150);
        sentPath(0);
        assertNull(rec.contentview.getParent());

        record();
        // A touch at x=5 on the overlay, outside its controls, cancels: the overlay leaves and
        // exactly one Cancel failure is added.
        touch(rec.contentview, MotionEvent.ACTION_DOWN, 5);
        touch(rec.contentview, MotionEvent.ACTION_UP, 5);
        assertNull(rec.contentview.getParent());
        assertEquals(List.of(answers.get(0), fail("Cancel")), answers);
    }

    @Test
    public void previewThenSendGivesThePathAndReleaseRightCancels() {
        shadowOf(js.activity.getApplication()).grantPermissions(PERMS);
        record();
        // Moving to x=20 and releasing there opens a preview instead of sending: the preview row
        // shows, the record row hides, and there is no answer yet.
        press(20, 20);
        assertEquals(View.VISIBLE, rec.mPreviewPlayLl.getVisibility());
        assertEquals(View.GONE, rec.mRecordContentLl.getVisibility());
        assertSame(content, rec.contentview.getParent());
        assertTrue(answers.isEmpty());
        String file = rec.mRecordVoiceBtn.getRecordFile().getPath();
        // Send answers with the path of the file that the button recorded.
        rec.mSendAudioBtn.performClick();
        assertEquals(file, sentPath(0));
        assertNull(rec.contentview.getParent());

        record();
        // Releasing at x=290 cancels without a preview.
        press(290);
        assertNull(rec.contentview.getParent());
        assertEquals(List.of(answers.get(0), fail("Cancel")), answers);
    }

    @Test
    public void afterPauseAndSendOrOutsideTouchTheNextPreviewPlaysItsOwnRecording() throws IOException {
        shadowOf(js.activity.getApplication()).grantPermissions(PERMS);
        // Every source reports a 60000 ms length and no preparation delay, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The player's source is named by the bytes it reads, so each recording is told apart.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return new String(new FileInputStream(fd).readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        for (String voice : new String[] {"first", "second", "third"}) {
            record();
            press(20, 20);
            // The recorded file is overwritten with this round's word, so its data source is named
            // by that word.
            Files.write(rec.mRecordVoiceBtn.getRecordFile().toPath(), voice.getBytes());
            // The first click starts preview playback, which must read this round's file rather
            // than an earlier one.
            rec.mPreviewPlayBtn.performClick();
            JsSide.idle();
            assertEquals(DataSource.toDataSource(voice), shadowOf(rec.mMediaPlayer).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(rec.mMediaPlayer).getState());
            // The second click pauses playback before the round ends.
            rec.mPreviewPlayBtn.performClick();
            // The second round ends with an outside touch; the first and third end with Send.
            if (voice.equals("second")) touch(rec.contentview, MotionEvent.ACTION_DOWN, 5);
            else rec.mSendAudioBtn.performClick();
        }
        // Three answers in all: paths for the first and third rounds, and Cancel for the second.
        assertEquals(fail("Cancel"), answers.get(1));
        assertEquals(3, answers.size());
    }
}
