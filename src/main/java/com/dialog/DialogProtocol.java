/*
 * Builds the agreement dialog once at construction and shows it on demand, with the result handed
 * to the listener.
 */
package com.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.asw.racer.R;

/**
 * The user agreement and privacy policy, to agree to or decline on first launch.
 */
public class DialogProtocol {
    public interface AgreeListener {
        void agree(boolean isAgree);
    }

    private final AlertDialog dialog;

    public DialogProtocol(Context context, AgreeListener listener) {
        // With setCancelable(false), back presses and outside taps do nothing, so the dialog
        // closes only through a button, and the listener hears agree(true) or agree(false).
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.protocol_title)
                .setMessage(R.string.protocol_message)
                .setCancelable(false)
                .setPositiveButton(R.string.protocol_agree, (d, w) -> listener.agree(true))
                .setNegativeButton(R.string.protocol_decline, (d, w) -> listener.agree(false))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
