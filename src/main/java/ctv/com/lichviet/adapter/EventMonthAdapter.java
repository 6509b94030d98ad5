/*
 * Renders one row per day of a month: a day-type icon, the solar and lunar day texts, and a nested
 * ListView of that day's events. Each getView builds a new month-mode EventAdapter over the day's
 * event list and sizes the nested list to its content. Tapping an event opens ViewEventActivity
 * for view-only events. Other events open AddEventActivity with the event and the day offset from
 * calculateNoDay. add, remove and clear touch only mList and do not notify.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.ViewEventActivity;
import ctv.com.lichviet.base.Blocker;
import ctv.com.lichviet.object.EventMonthObject;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EventMonthAdapter extends ArrayAdapter<EventMonthObject> {

    Activity context;
    public List<EventMonthObject> mList;

    public EventMonthAdapter(Context context) {
        super(context, R.layout.item_event_month);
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

    public void add(EventMonthObject object) {
        mList.add(object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void remove(EventMonthObject object) {
        mList.remove(object);
    }

    @Override
    public EventMonthObject getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(final int positionList, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.item_event_month, null);
            holder = new ViewHolder();
            holder.iconTypeDay = view.findViewById(R.id.iconTypeDay);
            holder.solarDay = view.findViewById(R.id.solarDay);
            holder.lunarDay = view.findViewById(R.id.lunarDay);
            holder.listEvent = view.findViewById(R.id.listEvent);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            // -1 means no day-type icon. INVISIBLE hides the view but, unlike GONE, keeps its
            // layout space.
            if (mList.get(positionList).getIconTypeDay() == -1) {
                holder.iconTypeDay.setImageResource(R.drawable.ic_hoangdao);
                holder.iconTypeDay.setVisibility(View.INVISIBLE);
            } else {
                holder.iconTypeDay.setImageResource(mList.get(positionList).getIconTypeDay());
                holder.iconTypeDay.setVisibility(View.VISIBLE);
            }
            holder.solarDay.setText(mList.get(positionList).getSolarDay());
            holder.lunarDay.setText(mList.get(positionList).getLunarDay());
            // A new adapter is created on every bind, so a recycled row never keeps the events of
            // the day it showed before. setmList shares the day's list rather than copying it.
            final EventAdapter adapter = new EventAdapter(context, true);
            holder.listEvent.setAdapter(adapter);
            adapter.setmList(mList.get(positionList).getEventObjects());
            adapter.notifyDataSetChanged();
            // Called after the data is set and notified, so the height is computed from this day's
            // events.
            Utils.setListViewHeightBasedOnChildren(holder.listEvent);
            holder.listEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // When Blocker.block returns false the tap is dropped and no screen opens.
                    if (!Blocker.block(context)) return;
                    // positionList is final so the listener reads the day this row was bound to.
                    // The tapped event comes from the same list the nested adapter holds.
                    if (mList.get(positionList).getEventObjects().get(position).isViewOnly()) {
                        Intent intent = new Intent(context, ViewEventActivity.class);
                        intent.putExtra(Constants.EVENT_OBJECT, adapter.getmList().get(position));
                        context.startActivity(intent);
                    } else {
                        // noDay is how many days the row's date lies after the event's own date;
                        // it is sent as EVENT_BONUS_DAY.
                        int noDay = calculateNoDay(adapter.getmList().get(position), mList.get(positionList));
                        Intent intent = new Intent(context, AddEventActivity.class);
                        intent.putExtra(Constants.EVENT_OBJECT, adapter.getmList().get(position));
                        intent.putExtra(Constants.EVENT_BONUS_DAY, noDay);
                        context.startActivity(intent);
                    }
                }
            });
            view.setTag(holder);
        }
        return view;
    }

    static class ViewHolder {
        protected ImageView iconTypeDay;
        protected TextView solarDay;
        protected TextView lunarDay;
        protected ListView listEvent;

    }

    public List<EventMonthObject> getmList() {
        return mList;
    }

    public void setmList(List<EventMonthObject> mList) {
        this.mList = mList;
    }


    /**
     * Both calendars are cloned so setToStartDay works on copies and the objects keep their own
     * times. The result is the row's day minus the event's day: an event dated the 3rd on the row
     * for the 10th gives 7, and a row before the event gives a negative count.
     */
    private int calculateNoDay(EventObject eventObject, EventMonthObject eventMonthObject) {
        Calendar eventCalendar = (Calendar) eventObject.getCalendar().clone();
        Calendar eventMonthCalendar = (Calendar) eventMonthObject.getCalendar().clone();
        eventCalendar = Utils.setToStartDay(eventCalendar);
        eventMonthCalendar = Utils.setToStartDay(eventMonthCalendar);
        long fromMillis = eventCalendar.getTime().getTime();
        long toMillis = eventMonthCalendar.getTime().getTime();
        // Rounded to the nearest day, so a day-saving shift of an hour between the two midnights
        // does not lose a day: 30 days and 23 hours count as 31.
        return (int) Math.round((toMillis - fromMillis) / 86400000d);
    }
}
