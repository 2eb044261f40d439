/*
 * Stand-in for the kankan android-wheel library, which no registry here serves: only what the
 * game calls, written from its calls.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
