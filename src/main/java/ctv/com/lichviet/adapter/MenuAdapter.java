/*
 * Menu list adapter: each row shows a MenuObject's icon, set from its drawable resource id, beside
 * its name. Items live in mList, which getCount, getItem and getView read instead of
 * ArrayAdapter's storage. So add, addTo, remove and clear change only mList and do not notify;
 * notifyDataSetChanged must follow. setmList adopts the caller's list by reference.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.object.MenuObject;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<MenuObject> {

    Activity context;
    public ArrayList<MenuObject> mList;

    public MenuAdapter(Context context) {
        super(context, R.layout.menu_item);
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

    public void add(MenuObject object) {
        mList.add(object);
    }

    public void addTo(MenuObject object, int i) {
        // Inserts at index i and shifts later items; an i outside 0 to size throws
        // IndexOutOfBoundsException.
        mList.add(i, object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void remove(MenuObject object) {
        mList.remove(object);
    }

    @Override
    public MenuObject getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(int positionList, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is tagged with its holder only after binding. A recycled view without a tag
        // gives a null holder and is returned unbound.
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.menu_item, null);
            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.iconCategory);
            holder.name = view.findViewById(R.id.nameCategory);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            // getIcon must return a drawable resource id. Icon and name are both set on every
            // bind, so recycled rows show the current item.
            holder.icon.setImageResource(mList.get(positionList).getIcon());
            holder.name.setText(mList.get(positionList).getName());
            view.setTag(holder);
        }
        return view;
    }

    static class ViewHolder {
        protected ImageView icon;
        protected TextView name;
    }

    public ArrayList<MenuObject> getmList() {
        return mList;
    }

    public void setmList(ArrayList<MenuObject> mList) {
        this.mList = mList;
    }
}
