// Stand-in for the kankan android-wheel library, which no registry here serves: what the game calls.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
