/*
 * Extends the support TabLayout so the way long tab titles are cut can be chosen, by walking each
 * tab's view and setting that ellipsize mode on the TextViews inside it.
 */
package com.cymeren.wallpaperborders.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The home screen's tab strip: a TabLayout whose tab titles can be ellipsized at a chosen point.
 */
public class BadgedTabLayout extends TabLayout {

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies to the tabs that exist now, so it is called after setupWithViewPager.
     */
    public void setBadgeTruncateAt(TextUtils.TruncateAt truncateAt) {
        for (int i = 0; i < getTabCount(); i++) {
            // Only direct children of each tab view are checked, so a TextView nested one level
            // deeper keeps its old ellipsize mode.
            ViewGroup tabView = getTabAt(i).view;
            for (int j = 0; j < tabView.getChildCount(); j++) {
                if (tabView.getChildAt(j) instanceof TextView) {
                    ((TextView) tabView.getChildAt(j)).setEllipsize(truncateAt);
                }
            }
        }
    }
}
