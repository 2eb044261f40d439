// Stand-in for the kankan android-wheel library, which no registry here serves: what the game calls.
package kankan.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A column that shows the adapter's items around the current one, and scrolls item by item.
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Handler handler = new Handler();
    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cyclic wheel wraps round its items; another stops at its first or last.
     */
    public void setCurrentItem(int index) {
        int count = adapter.getItemsCount();
        index = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener listener : changingListeners) listener.onChanged(this, old, index);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        if (adapter != null) showItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Steps the current item by itemsToScroll, evenly over timeMillis, then tells the scrolling
     * listeners that it finished.
     */
    public void scroll(int itemsToScroll, int timeMillis) {
        for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
        int steps = Math.abs(itemsToScroll), direction = Integer.signum(itemsToScroll);
        for (int step = 1; step <= steps; step++) {
            handler.postDelayed(() -> setCurrentItem(currentItem + direction), (long) timeMillis * step / steps);
        }
        handler.postDelayed(() -> {
            for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
        }, timeMillis);
    }

    // The item above, the current one and the item below
    private void showItems() {
        removeAllViews();
        int count = adapter.getItemsCount();
        for (int index = currentItem - 1; index <= currentItem + 1; index++) {
            if (cyclic || (index >= 0 && index < count)) {
                addView(adapter.getItem(Math.floorMod(index, count), this));
            }
        }
    }
}
