/*
 * Supplies the navigation-drawer list with one row per Book in the list it was given, each row
 * showing the book name beside a coloured icon. Each row carries its position as a tag and uses
 * one shared DrawerItemClickListener, which reads that tag together with this adapter's items and
 * context.
 */
package com.alnetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetro.model.Book;
import com.alnetro.mahabharata.R;

import java.util.List;

public class DrawerMenuAdapter extends BaseAdapter {
    /**
     * A raw List whose elements are cast to Book when rows are bound and clicked.
     */
    List items;
    Context context;
    final int[] colors = {
            R.color.theme_color_dull,
            R.color.blue_color,
            R.color.dull_calender_blue_color,
            R.color.red_color,
            R.color.yellow_color,
            R.color.dark_magenta_shade,
            R.color.pink_color
    };
    /**
     * A single listener serves every row and tells rows apart by their tags.
     */
    View.OnClickListener itemClickListener = new DrawerItemClickListener(this);

    public DrawerMenuAdapter(Context context, List listOfBooks) {
        this.context = context;
        this.items = listOfBooks;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // A view is inflated only when there is no recycled one to reuse.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.drawer_menu_item, null);
        }
        TextView textView = (TextView) v.findViewById(R.id.title);
        ImageView imageView = (ImageView) v.findViewById(R.id.parvaiconImageView);
        // Colours cycle by position: position 9 gives 9 % 7 = 2, dull_calender_blue_color.
        imageView.setBackgroundColor(context.getResources().getColor(colors[position % colors.length]));
        textView.setText(((Book) items.get(position)).name);
        v.setTag(position);
        v.setOnClickListener(itemClickListener);
        return v;
    }

}
