package com.dalvinor.vehicle.information.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import com.sdm.rajasthan.rto.info.R;

/**
 * Fonts, messages and the fixed lists shown by the screens. The three lists of trending entries
 * are read by the same position, so they keep the same length.
 */
public class AppUtils {

    /**
     * Font files under assets: text, title and toolbar title.
     */
    public static final String[] fonts = new String[]{"fonts/DejaVuSans.ttf",
            "fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSerif-Bold.ttf"};

    public static final String[] celebrityNames = new String[]{"Arjun Mehta", "Kavya Sharma",
            "Rohan Verma", "Meera Joshi"};
    public static final String[] celebrityRegNumbers = new String[]{"RJ14CA1234", "RJ27CB4321",
            "RJ45CD7777", "RJ01AB0001"};
    public static final int[] celebrityImages = new int[]{R.drawable.celebrity_1,
            R.drawable.celebrity_2, R.drawable.celebrity_3, R.drawable.celebrity_4};

    /**
     * Labels in the order OwnerInfoActivity builds its values.
     */
    public static final String[] ownerInfoLabels = new String[]{"Owner Name",
            "Registering Authority", "Chassis Number", "Registration Date", "Address", "Colour",
            "Model", "Engine Capacity", "Father's Name", "Engine Number", "Registration Number",
            "Vehicle Number"};

    private static Typeface titleTypeface;
    private static Typeface textTypeface;

    // Each typeface is loaded from its asset once and then reused by every view.
    public static Typeface getTitleTypeface(Context context) {
        if (titleTypeface == null) {
            titleTypeface = Typeface.createFromAsset(context.getAssets(), fonts[1]);
        }
        return titleTypeface;
    }

    public static Typeface getTextTypeface(Context context) {
        if (textTypeface == null) {
            textTypeface = Typeface.createFromAsset(context.getAssets(), fonts[0]);
        }
        return textTypeface;
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
