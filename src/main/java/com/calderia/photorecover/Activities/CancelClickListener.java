/*
 * Dialog click listener that does nothing; the dialog's own button handling closes the dialog.
 */
package com.calderia.photorecover.Activities;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
