package adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The keys of the pin code keyboard grid (component_pincode): one cell per entry of the view
 * model's key list, showing its digit; an entry of -1 is an empty, unclickable cell.
 */
public final class PinCodeGridAdapter extends BaseAdapter {
    public final List<Integer> digits;

    public PinCodeGridAdapter(List<Integer> digits) {
        this.digits = digits;
    }

    @Override
    public int getCount() {
        return digits.size();
    }

    @Override
    public Object getItem(int position) {
        return digits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        Integer digit = digits.get(position);
        return digit != null && digit >= 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        key.setGravity(Gravity.CENTER);
        key.setTextSize(24);
        key.setMinHeight((int) (56 * parent.getResources().getDisplayMetrics().density));
        key.setText(isEnabled(position) ? String.valueOf(digits.get(position)) : "");
        return key;
    }
}
