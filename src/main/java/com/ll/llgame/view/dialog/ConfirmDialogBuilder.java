/*
 * Holds a confirm dialog's settings as public fields. Callers fill them, then pass the object to
 * DialogUtils.showDialog, which reads them later on the main thread.
 */
package com.ll.llgame.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * What a confirm dialog shows; DialogUtils shows it.
 */
public class ConfirmDialogBuilder {
    /**
     * The title is applied only when this is true; otherwise title is ignored.
     */
    public boolean hasTitle;
    public String title;
    public CharSequence content;
    public String positiveText;
    public String negativeText;
    /** only the positive button */
    public boolean singleButton;
    public boolean cancelable = true;
    public OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onPositiveClick(Dialog dialog, Context context);

        void onNegativeClick(Dialog dialog, Context context);
    }
}
