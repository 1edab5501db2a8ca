/*
 * Closes the dialog for the No button and does nothing else.
 */
package com.dalvinor.vehicle.information.applications;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
