/*
 * Keeps a list of items and a selected index, shows the selected item's text, and owns a
 * PopupWindow that holds a ListView of the items. setItems resets the index to 0 and shows the
 * first item. Lifting a finger inside the view calls showPop. Choosing a row stores its index,
 * sets the text, closes the popup and then calls the listener. The arrow is drawn inside the extra
 * right padding that the constructor adds.
 */
package com.daltetix.chadaoforandroid.widget.spinner.materialspinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Spinner drawn as a text with a down arrow: a tap drops a list of the items (each shown by its
 * toString) below it; picking one shows it as the text and reports it to the listener.
 */
public class MaterialSpinner extends AppCompatTextView {
    /**
     * Null until setItems is called; showPop and setSelectedIndex check for that. Elements are
     * shown through toString.
     */
    private List<?> items;
    /**
     * The list scrolls to this row when it opens; the listener is not told when setItems or
     * setSelectedIndex change the index.
     */
    private int selectedIndex;
    /**
     * 0 or less means half the screen height.
     */
    private int dropdownMaxHeight;
    private OnItemSelectedListener onItemSelectedListener;
    private final PopupWindow popupWindow;
    private final ListView listView;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        // The extra 20dp on the right keeps the text clear of the arrow, which is centred 10dp in
        // from the right edge.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + dp(20), getPaddingBottom());
        popupWindow = new PopupWindow(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            Object item = items.get(position);
            setText(item.toString());
            popupWindow.dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, position, id, item);
            }
        });
        popupWindow.setContentView(listView);
        // Outside-touchable, together with the background drawable, lets a touch outside close the
        // popup; focusable lets the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // items given in the layout (android:entries), e.g. the gender choices of the member form
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) setItems(entries);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only on release, and not while the popup is showing, so a tap that lands while it is
        // open does not reopen it; super still runs, so normal click handling goes on.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && !popupWindow.isShowing()) {
            showPop();
        }
        return super.onTouchEvent(event);
    }

    public <T> void setItems(List<T> items) {
        this.items = items;
        selectedIndex = 0;
        // A new adapter is made on every call; each row is bound at 14sp in the spinner's current
        // text colour.
        listView.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(14);
                view.setTextColor(getCurrentTextColor());
                return view;
            }
        });
        if (!items.isEmpty()) {
            setText(items.get(0).toString());
        }
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        setItems(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        // The cast is unchecked: asking for the wrong T fails only where an element is used, with
        // a ClassCastException.
        return (List<T>) items;
    }

    public void setSelectedIndex(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(items.get(position).toString());
        }
    }

    public void setDropdownMaxHeight(int height) {
        dropdownMaxHeight = height;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Drops the list below the spinner, as wide as the spinner and at most the drop-down max
     * height tall; nothing shows before items are set.
     */
    public void showPop() {
        // Without a window token the view is not attached, and PopupWindow cannot show.
        if (items == null || items.isEmpty() || getWindowToken() == null) return;
        int maxHeight = dropdownMaxHeight > 0 ? dropdownMaxHeight : getResources().getDisplayMetrics().heightPixels / 2;
        // Measured at exactly the spinner's width and at most maxHeight, so a short list gets a
        // short popup and a long one scrolls inside it.
        listView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(listView.getMeasuredHeight());
        listView.setSelection(selectedIndex);
        popupWindow.showAsDropDown(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Triangle 8dp wide and 4dp tall; for example at density 2, half is 8px, giving corners at
        // (cx-8, cy-4), (cx+8, cy-4) and (cx, cy+4).
        float half = dp(4);
        float cx = getWidth() - dp(10);
        float cy = getHeight() / 2f;
        arrowPaint.setColor(getCurrentTextColor());
        arrowPath.reset();
        arrowPath.moveTo(cx - half, cy - half / 2);
        arrowPath.lineTo(cx + half, cy - half / 2);
        arrowPath.lineTo(cx, cy + half / 2);
        arrowPath.close();
        canvas.drawPath(arrowPath, arrowPaint);
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: 4dp at density 1.5 is 6.5, which becomes 7.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
