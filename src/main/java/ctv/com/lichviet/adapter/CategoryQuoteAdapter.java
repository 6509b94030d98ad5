/*
 * Shows category names as rows and bolds each one whose CategoryObject reports itself selected.
 * Items live in the adapter's own mList, which getCount, getItem and getView read instead of
 * ArrayAdapter's storage. So add, addTo, addList, remove and clear change only mList, and none of
 * them notifies the list; notifyDataSetChanged must follow. setmList adopts the caller's list by
 * reference, so later changes made on either side show up in both.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.object.CategoryObject;

import java.util.ArrayList;

public class CategoryQuoteAdapter extends ArrayAdapter<CategoryObject> {

    Activity context;
    public ArrayList<CategoryObject> mList;
    public int postionSelect;

    public CategoryQuoteAdapter(Context context, int position) {
        super(context, R.layout.item_category_quote);
        this.context = (Activity) context;
        postionSelect = position;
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
     * Wraps each string in a new CategoryObject and appends them in array order; an empty array
     * adds nothing.
     */
    public void addList(String[] names) {
        for (int i = 0; i < names.length; i++) {
            mList.add(new CategoryObject(names[i]));
        }
    }

    public void add(CategoryObject object) {
        mList.add(object);
    }

    public void addTo(CategoryObject object, int i) {
        mList.add(i, object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void remove(CategoryObject object) {
        mList.remove(object);
    }

    @Override
    public CategoryObject getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(int positionList, View view, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets its holder here but is tagged only below, after binding. A recycled
        // view that carries no tag yields a null holder and is returned unbound.
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.item_category_quote, null);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.eventName);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            holder.name.setText(mList.get(positionList).getName());
            if (mList.get(positionList).isSelected()) {
                holder.name.setTypeface(holder.name.getTypeface(), Typeface.BOLD);
            } else {
                // Both branches run on recycled rows. Deriving a NORMAL face from the current one
                // undoes bold left by an earlier item, which setTypeface with style NORMAL alone
                // would keep.
                holder.name.setTypeface(Typeface.create(holder.name.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            }
            // Padding is in pixels: 5 left and right, 10 top and bottom.
            holder.name.setPadding(5, 10, 5, 10);
            view.setTag(holder);
        }
        return view;
    }

    static class ViewHolder {
        protected TextView name;

    }

    public ArrayList<CategoryObject> getmList() {
        return mList;
    }

    public void setmList(ArrayList<CategoryObject> mList) {
        this.mList = mList;
    }
}
