/*
 * Lists events as one-line rows, each showing the event name with a leading icon picked by its
 * category. The constructor chooses between a month-view icon set and the regular set. Items live
 * in mList, which getCount, getItem and getView read in place of ArrayAdapter's storage, so add,
 * remove and clear change only mList and never notify; notifyDataSetChanged must follow. setmList
 * adopts the caller's list by reference, which is how a month row hands its day's events to a
 * nested instance.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.object.EventObject;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends ArrayAdapter<EventObject> {

    Activity context;
    public List<EventObject> mList;
    /**
     * Chooses the icon set in getView: true selects the drawables ending in _month, false the
     * regular ones. The one-argument constructor uses false.
     */
    boolean isMonth;


    public EventAdapter(Context context) {
        super(context, R.layout.item_event);
        this.context = (Activity) context;
        mList = new ArrayList<>();
        isMonth = false;

    }

    public EventAdapter(Context context, boolean isMonth) {
        super(context, R.layout.item_event);
        this.context = (Activity) context;
        mList = new ArrayList<>();
        this.isMonth = isMonth;

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mList.clear();
    }

    public void add(EventObject object) {
        mList.add(object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void remove(EventObject object) {
        mList.remove(object);
    }

    @Override
    public EventObject getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(int positionList, View view, ViewGroup parent) {
        ViewHolder holder;
        // New rows are tagged with their holder only after binding below. A recycled view with no
        // tag yields a null holder and is returned as is.
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.item_event, null);
            holder = new ViewHolder();
            holder.eventName = view.findViewById(R.id.eventName);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            // The name is set on every bind, so a reused row never shows the previous event's
            // text.
            holder.eventName.setText(mList.get(positionList).getName());
            // Category: 0 = family, 1 = individual, 2 = work, 3 = other (holidays, lunar 1st and 15th)
            if (isMonth) {
                if (mList.get(positionList).getCategory() == AddEventActivity.CATEGORY_FAMILY) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_family_month, 0, 0, 0);
                } else if (mList.get(positionList).getCategory() == AddEventActivity.CATEGORY_INDIVIDUAL) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_individual_month, 0, 0, 0);
                } else if (mList.get(positionList).getCategory() == 3) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_other_month, 0, 0, 0);
                } else if (mList.get(positionList).getCategory() == AddEventActivity.CATEGORY_WORK) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_work_month, 0, 0, 0);
                }
            } else {
                if (mList.get(positionList).getCategory() == AddEventActivity.CATEGORY_FAMILY) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_family, 0, 0, 0);
                } else if (mList.get(positionList).getCategory() == AddEventActivity.CATEGORY_INDIVIDUAL) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_individual, 0, 0, 0);
                } else if (mList.get(positionList).getCategory() == 3) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_other_month, 0, 0, 0);
                } else if (mList.get(positionList).getCategory() == AddEventActivity.CATEGORY_WORK) {
                    holder.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_work, 0, 0, 0);
                }
            }
            view.setTag(holder);
        }
        return view;
    }

    static class ViewHolder {

        protected TextView eventName;


    }

    public List<EventObject> getmList() {
        return mList;
    }

    public void setmList(List<EventObject> mList) {
        this.mList = mList;
    }


}
