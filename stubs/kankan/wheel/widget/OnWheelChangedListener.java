/*
 * Stand-in for the kankan android-wheel library, which no registry here serves: only what the
 * game calls, written from its calls.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
