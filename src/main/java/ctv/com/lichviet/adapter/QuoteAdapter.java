/*
 * Shows quotes with their authors and keeps the items in ArrayAdapter's own storage. The inherited
 * add, clear and notify behaviour therefore applies, and getView reads each item through getItem.
 * Quote text is rendered from HTML, and the author line is set in italics.
 */
package ctv.com.lichviet.adapter;

import ads.utils.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.object.Quote;

public class QuoteAdapter extends ArrayAdapter<Quote> {

    Activity context;

    public QuoteAdapter(Context context) {
        super(context, R.layout.item_quote);
        this.context = (Activity) context;
    }

    @Override
    public View getView(int positionList, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.item_quote, null);
            holder = new ViewHolder();
            holder.quote = view.findViewById(R.id.quote);
            holder.author = view.findViewById(R.id.author);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            Quote quote = getItem(positionList);
            holder.quote.setText(Html.fromHtml(quote.getQuote()));
            String author = quote.getAuthor();
            // An empty author or the literal string "null" falls back to "Sưu tập". Any other
            // author goes into the italic markup as it stands, so markup inside it is rendered
            // too.
            if (StringUtils.isEmpty(author) || "null".equals(author))
                holder.author.setText(Html.fromHtml("<i>" + "Sưu tập" + "</i>"));
            else holder.author.setText(Html.fromHtml("<i>" + author + "</i>"));
            view.setTag(holder);
        }
        return view;
    }

    static class ViewHolder {
        protected TextView quote;
        protected TextView author;
    }

}
