/*
 * Lists the static FavouriteFragment.filteredFavourites entries as parva_list_item rows. Each row
 * gets an icon background taken from a fixed colour cycle by position, a wishlist icon chosen from
 * the entry's id, and a title whose form depends on AppState.language. The position is tagged on
 * the row and on the wishlist icon so that ParvaOpenListener and ParvaWishlistRemoveListener can
 * find the entry.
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
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.R;

public class ParvaListAdapter extends BaseAdapter {

    Fragment fragment;
    View.OnClickListener itemClickListener = new ParvaOpenListener(this);
    View.OnClickListener wishlistClickListener = new ParvaWishlistRemoveListener(this);
    /**
     * These are colour resource ids, not colours, and getView resolves one through the fragment's
     * resources. With seven entries, the colours repeat every seven rows.
     */
    final int[] themeColors = {
            R.color.theme_color_dull,
            R.color.blue_color,
            R.color.dull_calender_blue_color,
            R.color.red_color,
            R.color.yellow_color,
            R.color.dark_magenta_shade,
            R.color.pink_color
    };

    public ParvaListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Read from the static list on every call, which ParvaWishlistRemoveListener shrinks
        // before calling notifyDataSetChanged.
        return FavouriteFragment.filteredFavourites.size();
    }

    @Override
    public Object getItem(int position) {
        return FavouriteFragment.filteredFavourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater cin = (LayoutInflater) fragment
                    .getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = cin.inflate(R.layout.parva_list_item, null);
        }
        ImageView wishlistView = (ImageView) view.findViewById(R.id.wishlisticonImageView);
        ImageView iconView = (ImageView) view.findViewById(R.id.parvaiconImageView);
        // icon colours cycle through the theme palette
        iconView.setBackgroundColor(fragment.getResources().getColor(themeColors[position % themeColors.length]));
        TextView title = (TextView) view.findViewById(R.id.parvaTitleTextView);
        // Here the wishlisted marker is a non-null id rather than favourite, and
        // ParvaWishlistRemoveListener clears id to match.
        if (FavouriteFragment.filteredFavourites.get(position).id != null) {
            wishlistView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
        } else {
            wishlistView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        }

        // English shows the name alone. Otherwise parentId and name are joined, so parentId "3"
        // and name "12" give "Book3 - Chapter -12".
        if (AppState.language.equals("english"))
            title.setText(FavouriteFragment.filteredFavourites.get(position).name);
        else
            title.setText("Book" + FavouriteFragment.filteredFavourites.get(position).parentId + " - Chapter -" + FavouriteFragment.filteredFavourites.get(position).name);

        // Tags are rewritten on every bind because rows are recycled and positions shift after
        // removals.
        view.setTag(position);
        view.setOnClickListener(itemClickListener);
        wishlistView.setOnClickListener(wishlistClickListener);
        wishlistView.setTag(position);
        return view;

    }

}
