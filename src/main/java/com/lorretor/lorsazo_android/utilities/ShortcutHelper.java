/*
 * Publishes the app's dynamic launcher shortcuts, each opening SplashActivity with a VIEW intent
 * whose data URI comes from the shortcut action names. For every entry, buildDynamicShortcuts
 * pairs a title, an icon and an action by index. It renders each icon through getIcon and
 * clipToCircle, using the pixel sizes and tint colour computed once in the constructor.
 */
package com.lorretor.lorsazo_android.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import ca.lorsazo.customer.extras.utilities.ShortCut;
import ca.lorsazo.customer.features.splash.ui.SplashActivity;

import com.lorretor.lorsazo_android.R;
import com.lorsazo.android.utilities.helpers.ViewHelper;

import java.util.ArrayList;

public class ShortcutHelper {

    private Context context;

    //MUST keep arrays in same order
    private int[] titles = new int[]{R.string.foh_toolbar_title, R.string.profile_title};
    private int[] icons = new int[]{R.drawable.ic_order_history_black, R.drawable.ic_group_black};
    /**
     * Indexed by the same i as titles, so it needs at least titles.length entries in matching
     * order.
     */
    private String[] actions = ShortCut.Companion.valueNames();

    private ShortcutManager manager;

    /**
     * Pixel sizes converted from 192dp and 32dp, so the drawn icons scale with screen density.
     */
    private int iconSize, iconPadding;

    private int iconColor;

    public ShortcutHelper(Context context){
        this.context = context;

        //Get values in pixels for proper scaling
        this.iconSize = ViewHelper.dpToPx(context.getResources(), 192);
        this.iconPadding = ViewHelper.dpToPx(context.getResources(), 32);

        // Tint applied to every glyph through the SRC_IN filter in clipToCircle.
        this.iconColor = ContextCompat.getColor(context, ca.lorsazo.customer.uikit.R.color.orange);

        manager = context.getSystemService(ShortcutManager.class);
    }

    /**
     * Scales the vector glyph to the icon size minus padding on both sides (192dp - 2*32dp = 128dp
     * square). clipToCircle reads only the width and height of the first bitmap, and returns a new
     * bitmap.
     */
    private Icon getIcon(int vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.rgb(245, 245, 245));
        Bitmap placeHolder = ImageUtilities.getBitmapFromVectorDrawable(context, vectorDrawable);
        placeHolder = Bitmap.createScaledBitmap(placeHolder, iconSize - (iconPadding * 2),
                iconSize - (iconPadding * 2), false);
        return Icon.createWithBitmap(clipToCircle(bitmap, placeHolder));
    }

    public void buildDynamicShortcuts() {
        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();

        for(int i = 0; i < titles.length; i++) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setData(Uri.parse(actions[i]));
            intent.setAction(Intent.ACTION_VIEW);
            // The localized title is also the shortcut id. The rank equals the list size, so ranks
            // follow array order: 0, 1.
            ShortcutInfo info = new ShortcutInfo.Builder(context, context.getString(titles[i]))
                    .setIntent(intent)
                    .setRank(shortcuts.size())
                    .setShortLabel(context.getString(titles[i]))
                    .setIcon(getIcon(icons[i]))
                    .build();
            shortcuts.add(info);
        }

        // Replaces whatever dynamic shortcuts were published before with this list.
        manager.setDynamicShortcuts(shortcuts);
    }

    public Bitmap clipToCircle(Bitmap bitmap, Bitmap overlay) {
        // With no base bitmap there are no dimensions to draw with, so null is returned.
        if(bitmap == null) return null;
        int width   = bitmap.getWidth();
        int height  = bitmap.getHeight();
        // ARGB_8888 keeps the corners outside the drawn circle transparent.
        Bitmap circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Path path = new Path();
        path.addCircle(width / 2, height / 2,
                Math.min(width, height / 2), Path.Direction.CCW);

        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps the glyph's alpha but paints every visible pixel in iconColor.
        iconPaint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setColor(Color.rgb(245, 245, 245));
        Canvas canvas = new Canvas(circleBitmap);
        // Fills a light-grey disk of radius width/2 centred at (width/2, width/2), which assumes a
        // square bitmap.
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        // Offsetting by the padding centres the glyph: padding + (size - 2*padding) + padding
        // equals size.
        canvas.drawBitmap(overlay, iconPadding, iconPadding, iconPaint);

        return circleBitmap;
    }

}
