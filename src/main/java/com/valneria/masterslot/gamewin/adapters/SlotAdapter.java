/*
 * Feeds the wheel widget from Constants.ITEMS. The item count is the list's size, and each item is
 * a new ImageView showing the drawable at that index, read at call time. As a result, a wheel's
 * current item index maps straight back into ITEMS in whatever order it was last shuffled.
 */
package com.valneria.masterslot.gamewin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valneria.masterslot.gamewin.utils.Constants;

import kankan.wheel.widget.WheelViewAdapter;

/**
 * Shows the reel of Constants, one symbol image per item.
 */
public class SlotAdapter implements WheelViewAdapter {
    private final Context mContext;

    public SlotAdapter(Context pContext) {
        mContext = pContext;
    }

    @Override
    public int getItemsCount() {
        return Constants.ITEMS.size();
    }

    @Override
    public View getItem(int pIndex, ViewGroup pParent) {
        ImageView image = new ImageView(mContext);
        image.setImageResource(Constants.ITEMS.get(pIndex));
        return image;
    }
}
