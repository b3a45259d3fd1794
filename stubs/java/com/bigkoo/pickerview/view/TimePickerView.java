// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls:
// wheels for year, month, day, hour, minute, second (those the type shows), starting at the date
// set; submit reports the date chosen, kept within the range set.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final WheelView[] wheels = new WheelView[6];
    private final int[] first = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : new GregorianCalendar(1900, 0, 1);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        int[] lows = {Math.min(start.get(Calendar.YEAR), values[0]), 1, 1, 0, 0, 0};
        int[] highs = {Math.max(end.get(Calendar.YEAR), values[0]), 12, daysIn(values[0], values[1]), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            wheels[i] = newWheel(pickerOptions.type[i]);
            fill(i, lows[i], highs[i]);
            wheels[i].setCurrentItem(values[i] - lows[i]);
        }
        wheels[0].setOnItemSelectedListener(index -> fill(2, 1, daysIn(value(0), value(1))));
        wheels[1].setOnItemSelectedListener(index -> fill(2, 1, daysIn(value(0), value(1))));
    }

    private static int daysIn(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fill(int column, int low, int high) {
        first[column] = low;
        List<String> items = new ArrayList<>();
        // Every item carries its label here. With isCenterLabel on, the library draws the label
        // only beside the centre row.
        for (int v = low; v <= high; v++) items.add(v + mPickerOptions.labels[column]);
        wheels[column].setAdapter(new ArrayWheelAdapter<>(items));
    }

    private int value(int column) {
        return first[column] + wheels[column].getCurrentItem();
    }

    @Override
    protected void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        // Only the year wheel follows the range here, and a date outside it is pulled to the
        // nearer end on submit. The library limits every wheel to the range instead.
        if (chosen.before(start)) chosen = (Calendar) start.clone();
        if (chosen.after(end)) chosen = (Calendar) end.clone();
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
