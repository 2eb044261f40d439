package com.valneria.masterslot.gamewin.utils;

import com.valneria.masterslot.gamewin.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The one reel that all three wheels show: an item index of a wheel is an index into ITEMS.
 */
public class Constants {
    public static final List<Integer> ITEMS = Arrays.asList(R.drawable.jackpot, R.drawable.blue_7,
            R.drawable.red_7, R.drawable.green_7, R.drawable.single_bar, R.drawable.single_bar,
            R.drawable.double_bar, R.drawable.double_bar, R.drawable.triple_bar, R.drawable.triple_bar);

    // New symbol order for this launch
    public static void shuffleItems() {
        Collections.shuffle(ITEMS);
    }
}
