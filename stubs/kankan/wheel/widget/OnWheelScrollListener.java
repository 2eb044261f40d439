// Stand-in for the kankan android-wheel library, which no registry here serves: what the game calls.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
