/*
 * Fills main_menu_grid_item rows from the static FavouriteFragment.favouriteBooks list, setting
 * each title and a wishlist icon chosen from the book's favourite marker. The row position is
 * stored as the tag on the row, on the wishlist icon and on the share icon. The three listeners
 * held by the adapter read that tag back to open the book, remove it from favourites or share its
 * name.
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

import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.R;

/**
 * Adapter over FavouriteFragment.favouriteBooks. Each row shows the name and offers open,
 * wishlist and share actions.
 */
public class MainMenuAdapter extends BaseAdapter {
    Fragment fragment;
    /**
     * These listeners are created once with the adapter and shared by all rows, and the only
     * per-row state they get is the position tag.
     */
    View.OnClickListener itemClickListener = new MainMenuOpenListener(this);
    View.OnClickListener wishlistClickListener = new MainMenuWishlistRemoveListener(this);
    View.OnClickListener shareClickListener = new MainMenuShareListener(this);

    public MainMenuAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return FavouriteFragment.favouriteBooks.size();
    }

    @Override
    public Object getItem(int position) {
        return FavouriteFragment.favouriteBooks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so after a removal shifts the list, an id names a different
        // book.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A recycled convertView still holds the previous book's title, icon and tags, so all of
        // them are set again below.
        if (view == null) {
            LayoutInflater cin = (LayoutInflater) fragment
                    .getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = cin.inflate(R.layout.main_menu_grid_item, null);

        }
        ImageView wishlistImage = (ImageView) view.findViewById(R.id.wishlisticonImageView);
        ImageView shareImage = (ImageView) view.findViewById(R.id.shareiconImageView);

        TextView title = (TextView) view.findViewById(R.id.menuTitleTextView);
        title.setText(FavouriteFragment.favouriteBooks.get(position).name);

        // A non-null favourite serves as the wishlisted marker for books.
        if (FavouriteFragment.favouriteBooks.get(position).favourite != null) {
            wishlistImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
        } else {
            wishlistImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        }
        view.setTag(position);
        view.setOnClickListener(itemClickListener);
        wishlistImage.setOnClickListener(wishlistClickListener);
        wishlistImage.setTag(position);
        shareImage.setOnClickListener(shareClickListener);
        shareImage.setTag(position);

        return view;


    }

}
