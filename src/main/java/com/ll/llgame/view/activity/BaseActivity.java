/*
 * Base activity for the app's screens. Each public method posts its work with runOnUiThread, so it
 * can be called from network callbacks. The loading dialog is one field shared by showLoading and
 * dismissLoading.
 */
package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Base of the app's pages: toasts and a loading dialog, callable from any thread.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading and reused after that. It stays null if loading is never
     * shown.
     */
    private Dialog loadingDialog;

    public void showToast(final int resId) {
        // The string is resolved on the calling thread, and only the toast is posted to the UI
        // thread.
        showToast(getString(resId));
    }

    public void showToast(final String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    public void showLoading() {
        runOnUiThread(() -> {
            // The dialog is built inside the UI-thread runnable, so it is always created on the
            // main thread.
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
                loadingDialog.setContentView(new ProgressBar(this));
                // Back and outside taps do not close the dialog. Only dismissLoading does.
                loadingDialog.setCancelable(false);
            }
            // A show while the activity is finishing is skipped. The dialog would otherwise be
            // attached to a window that is going away.
            if (!isFinishing()) {
                loadingDialog.show();
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(() -> {
            // Safe to call before any showLoading, because the null check covers a dialog that was
            // never created.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }
}
