/*
 * Lists festivals as rows of a name and a time, read from the FestivalObject list kept in mList.
 * getCount, getItem and getView use mList in place of ArrayAdapter's storage. So addList, add,
 * addTo, remove and clear change only mList and do not notify. setmList adopts the caller's list
 * by reference.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.object.FestivalObject;

import java.util.ArrayList;
import java.util.List;

public class FestivalAdapter extends ArrayAdapter<FestivalObject> {

    Activity context;
    public List<FestivalObject> mList;

    public FestivalAdapter(Context context) {
        super(context, R.layout.item_festival);
        this.context = (Activity) context;
        mList = new ArrayList<>();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mList.clear();
    }

    /**
     * Appends in the given order; an empty list adds nothing and a null list throws
     * NullPointerException.
     */
    public void addList(List<FestivalObject> list) {
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i));
        }
    }

    public void add(FestivalObject object) {
        mList.add(object);
    }

    public void addTo(FestivalObject object, int i) {
        mList.add(i, object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void remove(FestivalObject object) {
        mList.remove(object);
    }

    @Override
    public FestivalObject getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(int positionList, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.item_festival, null);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.nameFestival);
            holder.time = view.findViewById(R.id.timeFestival);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            // Trimming comes before the removals, so inner leftovers stay: " Tết <br>" becomes
            // "Tết " with its trailing space. The removed strings hold no regex metacharacters, so
            // replaceAll matches them literally.
            holder.name.setText(mList.get(positionList).getName().trim().replaceAll("<br>", "").replaceAll("âm lịch", ""));
            // The time gets the same trim and <br> removal, but keeps any "âm lịch" text.
            holder.time.setText(mList.get(positionList).getTime().trim().replaceAll("<br>", ""));
            view.setTag(holder);
        }
        return view;
    }

    public List<FestivalObject> getmList() {
        return mList;
    }

    public void setmList(List<FestivalObject> mList) {
        this.mList = mList;
    }

    static class ViewHolder {

        protected TextView name;

        protected TextView time;


    }

}
