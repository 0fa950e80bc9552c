/*
 * Turns an array into WheelView rows, one centered single-line TextView per element showing its
 * toString, or empty text for a null element. Placeholder rows use the same styled TextView with
 * no text, so they are as tall as real rows. Observers are kept in a list that is created on first
 * registration.
 */
package library.tools.viewWidget.selectAddr.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 数组滚轮适配器：每项一个居中的TextView
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private static final int TEXT_SIZE = 16;//sp
    private static final int PADDING = 8;//dp

    private Context context;
    private T[] items;
    private List<DataSetObserver> datasetObservers;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A TextView convertView is reused; WheelView always passes null, so a new view is created
        // each time.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // The index is not checked here; WheelView asks only for 0 to count-1.
        textView.setText(items[index] == null ? "" : items[index].toString());
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        // Converts dp to pixels: 8 dp at density 2.0 gives 16 px above and below, which sets the
        // row height WheelView measures.
        int padding = (int) (PADDING * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<DataSetObserver>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
