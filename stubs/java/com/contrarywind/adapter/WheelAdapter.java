// Stand-in for WheelView (com.contrarywind) of Android-PickerView, written from the app's calls:
// the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
