/*
 * A one-call wrapper that maps a boolean to the toast duration and shows the toast at once.
 */
package com.belritro.generalscience.utils;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

    /**
     * Shows the message as a toast, a long one when isLong is true.
     */
    public static void show(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
