/*
 * Backs a list that mixes heading rows and entry rows of VanKhan items. Rows are kept in its own
 * mList rather than ArrayAdapter's storage, so counts and lookups read only that list. Mutators
 * change only mList, so callers must call notifyDataSetChanged for the list to redraw.
 */
package ctv.com.lichviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.object.VanKhan;

import java.util.ArrayList;

public class VanKhanAdapter extends ArrayAdapter<VanKhan> {

    public ArrayList<VanKhan> mList;
    Activity context;

    public VanKhanAdapter(Context context) {
        super(context, R.layout.item_vankhan);
        this.context = (Activity) context;
        mList = new ArrayList<>();
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
    }

    
    public void add(VanKhan t) {
        mList.add(t);
    }

    public void addTo(VanKhan t, int position) {
        mList.add(position, t);
    }

    public int getCount() {
        return mList.size();
    }

    public void remove(VanKhan object) {
        mList.remove(object);
    }

    public VanKhan getItem(int position) {
        return mList.get(position);
    }

    /**
     * Inflates item_vankhan only when there is no recycled view, and keeps its two TextViews in a
     * ViewHolder tagged on the view; a recycled view reuses that holder.
     */
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.item_vankhan, null);
            holder = new ViewHolder();
            holder.title = view.findViewById(R.id.titleMain);
            holder.name = view.findViewById(R.id.itemName);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            // Type 2 marks an entry row that shows its name; any other type is a heading that
            // shows its title. Both visibilities are set every time because a recycled view may
            // still carry the other row kind's state.
            if(mList.get(position).getType() == 2){

                holder.title.setVisibility(View.GONE);
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(mList.get(position).getName());
            }else{
                holder.title.setVisibility(View.VISIBLE);
                holder.name.setVisibility(View.GONE);
                holder.title.setText(mList.get(position).getTitle());
            }

            view.setTag(holder);
        }
        return view;
    }

    /**
     * Returns the live list, not a copy, so edits made through it bypass the adapter's methods.
     */
    public ArrayList<VanKhan> getmList() {
        return mList;
    }

    public void setmList(ArrayList<VanKhan> mList) {
        this.mList = mList;
    }

    static class ViewHolder {
        protected TextView title, name;
    }
}
