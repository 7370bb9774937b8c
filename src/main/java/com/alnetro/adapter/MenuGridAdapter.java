/*
 * Fills main_menu_grid_item rows from the static HomeFragment.displayedBooks list, setting each
 * title and a wishlist icon chosen from the book's favourite marker. The row position is stored as
 * the tag on the row, on the wishlist icon and on the share icon. The open, wishlist and share
 * listeners created with the adapter read that tag to find the book.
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

import com.alnetro.fragments.HomeFragment;
import com.alnetro.mahabharata.R;

/**
 * Adapter over HomeFragment.displayedBooks. Each row shows the name and offers open, wishlist
 * and share actions.
 */
public class MenuGridAdapter extends BaseAdapter {
    Fragment fragment;
    /**
     * These listeners are created once and shared by every row, so the position tag is all that
     * tells them apart.
     */
    View.OnClickListener itemClickListener = new MenuOpenListener(this);
    View.OnClickListener wishlistClickListener = new MenuWishlistListener(this);
    View.OnClickListener shareClickListener = new MenuShareListener(this);

    public MenuGridAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return HomeFragment.displayedBooks.size();
    }

    @Override
    public Object getItem(int position) {
        return HomeFragment.displayedBooks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not anything stored on the book, so it does not follow a book
        // when the list changes.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A recycled convertView still shows an earlier book, so the title, icon and tags below
        // are set on every call.
        if (view == null) {
            LayoutInflater cin = (LayoutInflater) fragment
                    .getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = cin.inflate(R.layout.main_menu_grid_item, null);

        }
        ImageView wishlistImage = (ImageView) view.findViewById(R.id.wishlisticonImageView);
        ImageView shareImage = (ImageView) view.findViewById(R.id.shareiconImageView);

        TextView title = (TextView) view.findViewById(R.id.menuTitleTextView);
        title.setText(HomeFragment.displayedBooks.get(position).name);

        // A non-null favourite marks the book as wishlisted.
        if (HomeFragment.displayedBooks.get(position).favourite != null) {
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
