// Stand-in for the kankan android-wheel library, which no registry here serves: what the game calls.
package kankan.wheel.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * The items a WheelView shows.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, ViewGroup parent);
}
