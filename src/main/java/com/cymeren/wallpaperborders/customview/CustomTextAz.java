/*
 * A TextView that loads the Azonix.otf font from the app assets and sets it when inflated from
 * layout XML.
 */
package com.cymeren.wallpaperborders.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextAz extends TextView {
    public CustomTextAz(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public void setTypeface(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Azonix.otf");
        setTypeface(tf);
    }
}
