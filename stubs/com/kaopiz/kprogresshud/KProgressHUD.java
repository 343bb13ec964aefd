// Stand-in for KProgressHUD (a spinner dialog, not rebuilt): a Dialog with a label, built, shown and dismissed on the main thread.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;
    private Dialog mDialog;
    private TextView mLabelView;
    private Style mStyle;
    private int mAnimationSpeed;
    private float mDimAmount;
    private int mGraceTime;
    private boolean mCancellable;
    private DialogInterface.OnCancelListener mCancelListener;
    private String mLabel;
    private volatile boolean mShowing;

    private final Runnable mApply = () -> {
        if (mDialog == null) return;
        mLabelView.setText(mLabel);
        mDialog.setCancelable(mCancellable);
    };
    private final Runnable mShow = () -> {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mLabelView = new TextView(mContext);
            mDialog.setContentView(mLabelView);
            mDialog.setOnCancelListener(d -> {
                mShowing = false;
                if (mCancelListener != null) mCancelListener.onCancel(d);
            });
        }
        mApply.run();
        mDialog.getWindow().setDimAmount(mDimAmount);
        mDialog.show();
    };
    private final Runnable mDismiss = () -> {
        if (mDialog != null) mDialog.dismiss();
    };

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * Kept but unused: no spinner is drawn here, while KProgressHUD's style picks its indicator
     * view.
     */
    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        mAnimationSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setGraceTime(int graceTimeMs) {
        mGraceTime = graceTimeMs;
        return this;
    }

    public int getGraceTime() {
        return mGraceTime;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mCancellable = isCancellable;
        mMain.post(mApply);
        return this;
    }

    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        mCancelListener = listener;
        return setCancellable(true);
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        mMain.post(mApply);
        return this;
    }

    public String getLabel() {
        return mLabel;
    }

    /** Shows after the grace time unless dismissed first. */
    public KProgressHUD show() {
        mShowing = true;
        mMain.postDelayed(mShow, mGraceTime);
        return this;
    }

    /** True from show() until dismiss() or a cancel. */
    public boolean isShowing() {
        // KProgressHUD instead asks the dialog, so it reports false during the grace delay; here
        // it is already true.
        return mShowing;
    }

    /**
     * Dismissal is posted to the main thread; KProgressHUD closes the dialog directly in this
     * call.
     */
    public void dismiss() {
        mShowing = false;
        mMain.removeCallbacks(mShow);
        mMain.post(mDismiss);
    }
}
