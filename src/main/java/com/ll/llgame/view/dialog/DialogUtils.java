/*
 * Builds an AlertDialog from a ConfirmDialogBuilder and shows it, posting the work to the main
 * looper. showTokenInvalidDialog fills a builder for a one-button notice that the login has
 * expired, then hands it to showDialog.
 */
package com.ll.llgame.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows the app's dialogs on the main thread, whoever calls.
 */
public class DialogUtils {
    public static void showDialog(final Context context, final ConfirmDialogBuilder builder) {
        // The post always defers to a later turn of the main loop, even when the caller is already
        // on it. The builder's fields are therefore read then, not at the call.
        new Handler(Looper.getMainLooper()).post(() -> {
            // An activity that is finishing can no longer host the dialog, so nothing is shown.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setMessage(builder.content)
                    .setCancelable(builder.cancelable);
            if (builder.hasTitle) {
                b.setTitle(builder.title);
            }
            // With a null listener the button still works, because the AlertDialog dismisses
            // itself after the click.
            b.setPositiveButton(builder.positiveText, (d, which) -> {
                if (builder.listener != null) {
                    builder.listener.onPositiveClick((Dialog) d, context);
                }
            });
            // When singleButton is set, negativeText is never used.
            if (!builder.singleButton) {
                b.setNegativeButton(builder.negativeText, (d, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onNegativeClick((Dialog) d, context);
                    }
                });
            }
            b.show();
        });
    }

    public static void showTokenInvalidDialog(Activity activity) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.hasTitle = true;
        builder.title = "提示";
        builder.content = "登录已失效，请重新登录";
        builder.positiveText = "知道了";
        builder.singleButton = true;
        builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
            }
        };
        showDialog(activity, builder);
    }
}
