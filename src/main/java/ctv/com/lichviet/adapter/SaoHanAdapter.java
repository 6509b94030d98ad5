/*
 * Feeds a list view with rows that each show an age range plus a male and a female value. The
 * adapter keeps rows in its own mList instead of ArrayAdapter's internal storage, so every count,
 * lookup and mutation goes through that list. Mutators change only mList, so callers must call
 * notifyDataSetChanged afterwards for the list to redraw.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.object.SaoHanObject;
import ctv.com.lichviet.utils.Constants;

import java.util.ArrayList;

public class SaoHanAdapter extends ArrayAdapter<SaoHanObject> {

    public ArrayList<SaoHanObject> mList;
    Activity context;

    public SaoHanAdapter(Context context) {
        super(context, R.layout.item_sao_han);
        this.context = (Activity) context;
        mList = new ArrayList<>();
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
    }

    public void add(SaoHanObject t) {
        mList.add(t);
    }

    /**
     * Inserts at position and shifts later rows down; position must be within 0..size, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    public void addTo(SaoHanObject t, int position) {
        mList.add(position, t);
    }

    public int getCount() {
        return mList.size();
    }

    public void remove(SaoHanObject object) {
        mList.remove(object);
    }

    public SaoHanObject getItem(int position) {
        return mList.get(position);
    }

    /**
     * Inflates item_sao_han only when no recycled view is given, and caches its three TextViews in
     * a ViewHolder stored as the view's tag; a recycled view gets its holder back from that tag.
     */
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.item_sao_han, null);
            holder = new ViewHolder();
            holder.old = view.findViewById(R.id.old);
            holder.male = view.findViewById(R.id.male);
            holder.female = view.findViewById(R.id.female);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            holder.old.setText(mList.get(position).getArrayOld());
            // Rows whose type equals Constants.TYPE_SAO get Sao labels and every other type gets
            // Hạn labels; each label is wrapped in a red font tag that Html.fromHtml turns into
            // styled text.
            if (mList.get(position).getType() == Constants.TYPE_SAO) {
                holder.male.setText(Html.fromHtml("<font color='#cc2c36'>Sao Nam: </font>" + mList.get(position).getMale()));
                holder.female.setText(Html.fromHtml("<font color='#cc2c36'>Sao Nữ: </font>" + mList.get(position).getFemale()));
            } else {
                holder.male.setText(Html.fromHtml("<font color='#cc2c36'>Hạn Nam: </font>" + mList.get(position).getMale()));
                holder.female.setText(Html.fromHtml("<font color='#cc2c36'>Hạn Nữ: </font>" + mList.get(position).getFemale()));
            }
            view.setTag(holder);
        }
        return view;
    }

    public ArrayList<SaoHanObject> getmList() {
        return mList;
    }

    /**
     * Replaces the backing list by reference, so later changes to the passed list appear in the
     * adapter.
     */
    public void setmList(ArrayList<SaoHanObject> mList) {
        this.mList = mList;
    }

    static class ViewHolder {
        protected TextView old, male, female;
    }
}
