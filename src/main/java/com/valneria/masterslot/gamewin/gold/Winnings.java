package com.valneria.masterslot.gamewin.gold;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.valneria.masterslot.gamewin.R;
import com.valneria.masterslot.gamewin.utils.Constants;
import com.valneria.masterslot.gamewin.utils.Session;

/**
 * Reads a spin's result and counts a win up on screen.
 */
public class Winnings {
    // A count shows STEPS values, STEP_MILLIS apart.
    private static final int STEPS = 40, STEP_MILLIS = 25;

    public int oldCredits;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Counter mWinThread, mCreditThread;

    public Winnings(Context pContext) {
    }

    /**
     * The result of three wheels' current items, or null when it pays nothing.
     */
    public GoldType getGold(int pOne, int pTwo, int pThree) {
        int one = Constants.ITEMS.get(pOne), two = Constants.ITEMS.get(pTwo), three = Constants.ITEMS.get(pThree);
        if (one == two && two == three) {
            if (one == R.drawable.jackpot) return GoldType.JACKPOT;
            if (one == R.drawable.blue_7) return GoldType.BLUE_7;
            if (one == R.drawable.red_7) return GoldType.RED_7;
            if (one == R.drawable.green_7) return GoldType.GREEN_7;
            if (one == R.drawable.single_bar) return GoldType.SINGLE_BAR;
        }
        if (isSeven(one) && isSeven(two) && isSeven(three)) return GoldType.ANY_7;
        if (isBar(one) && isBar(two) && isBar(three)) return GoldType.ANY_BAR;
        return null;
    }

    private static boolean isSeven(int pSymbol) {
        return pSymbol == R.drawable.blue_7 || pSymbol == R.drawable.red_7 || pSymbol == R.drawable.green_7;
    }

    private static boolean isBar(int pSymbol) {
        return pSymbol == R.drawable.single_bar || pSymbol == R.drawable.double_bar
                || pSymbol == R.drawable.triple_bar;
    }

    // Counts the credits shown from oldCredits up to Session's credits
    public void updateCredits(TextView pView) {
        mCreditThread = new Counter(pView, oldCredits, Session.getCredits(), null);
        mCreditThread.start();
    }

    // Starts the sound and counts the winnings shown from 0 up; the sound pauses when the count ends
    public void playSound(MediaPlayer pSound, TextView pView) {
        pSound.start();
        mWinThread = new Counter(pView, 0, Session.getWinnings(), pSound);
        mWinThread.start();
    }

    public Thread getWinThread() {
        return mWinThread;
    }

    public Thread getCreditThread() {
        return mCreditThread;
    }

    /**
     * Shows a count on the UI thread. Once interrupted it shows nothing more, not even steps already
     * posted.
     */
    private class Counter extends Thread {
        private final TextView mView;
        private final int mFrom, mTo;
        private final MediaPlayer mSound;
        private volatile boolean mStopped;

        Counter(TextView pView, int pFrom, int pTo, MediaPlayer pSound) {
            mView = pView;
            mFrom = pFrom;
            mTo = pTo;
            mSound = pSound;
        }

        @Override
        public void run() {
            try {
                for (int step = 1; step <= STEPS; step++) {
                    Thread.sleep(STEP_MILLIS);
                    final int value = mFrom + (mTo - mFrom) * step / STEPS;
                    mHandler.post(() -> {
                        if (!mStopped) mView.setText(value + "");
                    });
                }
                mHandler.post(() -> {
                    try {
                        if (!mStopped && mSound != null && mSound.isPlaying()) mSound.pause();
                    } catch (IllegalStateException e) {
                        // released by MainActivity: nothing to pause
                    }
                });
            } catch (InterruptedException e) {
                // interrupted: the caller shows the totals
            }
        }

        @Override
        public void interrupt() {
            mStopped = true;
            super.interrupt();
        }
    }
}
