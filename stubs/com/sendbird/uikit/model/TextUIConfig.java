// Stand-in for the Sendbird UIKit's TextUIConfig (the UIKit is served by no registry here).
package com.sendbird.uikit.model;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/** Text style overrides: textSize in sp (-1 keeps the default), customFontRes a font resource (0 = none). */
public class TextUIConfig {
    private int textSize = -1;
    private int customFontRes = 0;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getCustomFontRes() {
        return customFontRes;
    }

    public void setCustomFontRes(int customFontRes) {
        this.customFontRes = customFontRes;
    }

    public void apply(TextView view) {
        if (textSize >= 0) view.setTextSize(textSize);
        if (customFontRes != 0) {
            Typeface font = ResourcesCompat.getFont(view.getContext(), customFontRes);
            if (font != null) view.setTypeface(font);
        }
    }
}
