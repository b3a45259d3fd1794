// Stand-in for WheelView (com.contrarywind) of Android-PickerView, written from the app's calls:
// told the index of the item the wheel stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
