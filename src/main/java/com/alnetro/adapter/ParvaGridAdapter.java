/*
 * Binds the parva grid to the static ParvaFragment.filteredList, reading it on every call without
 * keeping a copy, so rows show whatever that list holds when they are bound. Each row shows a
 * coloured icon, a title and a wishlist icon. Both the row and the wishlist icon carry the row
 * position as their tag. ParvaItemClickListener reads the row tag to open the parva, and
 * ParvaWishlistListener reads the icon tag to toggle the mark. Both listeners read the same
 * filteredList.
 */
package com.alnetro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.mahabharata.R;

public class ParvaGridAdapter extends BaseAdapter {
    Fragment fragment;
    /**
     * Seven colours, reused in a cycle by position.
     */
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
     * One instance of each listener is shared by all rows, and the tags tell the rows apart.
     */
    View.OnClickListener parvaClickListener = new ParvaItemClickListener(this);
    View.OnClickListener wishlistClickListener = new ParvaWishlistListener(this);

    public ParvaGridAdapter(Fragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public int getCount() {
        return ParvaFragment.filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return ParvaFragment.filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if (v == null) {
            // Requires the fragment to be attached, since it goes through getActivity().
            LayoutInflater vi = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.parva_list_item, null);
        }
        ImageView wishlistView = (ImageView) v.findViewById(R.id.wishlisticonImageView);
        ImageView imageView = (ImageView) v.findViewById(R.id.parvaiconImageView);
        // Position 10 gives 10 % 7 = 3, red_color.
        imageView.setBackgroundColor(fragment.getResources().getColor(colors[position % colors.length]));
        TextView textView = (TextView) v.findViewById(R.id.parvaTitleTextView);
        // The icon is chosen from favourite on every bind because recycled rows carry the
        // previous row's icon. A non-null value means marked.
        if (ParvaFragment.filteredList.get(position).favourite != null) {
            wishlistView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
        } else {
            wishlistView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        }
        // In English the name is shown as is. Otherwise a name X is shown as "Chapter -X".
        if (AppState.language.equals("english")) {
            textView.setText(ParvaFragment.filteredList.get(position).name);
        } else {
            textView.setText("Chapter -" + ParvaFragment.filteredList.get(position).name);
        }
        v.setTag(position);
        v.setOnClickListener(parvaClickListener);
        wishlistView.setOnClickListener(wishlistClickListener);
        // The icon needs its own tag because its clicks go to the wishlist listener, not to the
        // row.
        wishlistView.setTag(position);
        return v;
    }

}
