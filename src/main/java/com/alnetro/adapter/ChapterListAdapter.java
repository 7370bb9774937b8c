/*
 * Shows the entries of the static FavouriteFragment.loadedFavouriteLists list as chapter_grid_item
 * rows. Each row gets a name, a wishlist icon chosen from the entry's favourite marker, and a
 * background chosen by AppState.layoutMode. Tapping a row passes its position tag to
 * ChapterListOpenListener. Tapping the icon passes the tag to ChapterListWishlistRemoveListener,
 * which drops the entry from the list.
 */
package com.alnetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnetro.core.AppState;
import com.alnetro.core.AppStorage;
import com.alnetro.core.LayoutMode;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.R;

public class ChapterListAdapter extends BaseAdapter {

    Fragment fragment;
    View.OnClickListener chapterClickListener = new ChapterListOpenListener(this);
    View.OnClickListener wishlistClickListener = new ChapterListWishlistRemoveListener(this);


    public ChapterListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    // View.setBackground exists only from API 16; older versions use the deprecated call
    @SuppressLint("NewApi")
    void setBackground(View view, Drawable drawable) {
        if (AppStorage.SDK_VERSION >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public int getCount() {
        // The count is read from the static list on every call, and
        // ChapterListWishlistRemoveListener removes from that list and then calls
        // notifyDataSetChanged so the two stay in step.
        return FavouriteFragment.loadedFavouriteLists.size();
    }

    @Override
    public Object getItem(int position) {
        return FavouriteFragment.loadedFavouriteLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after a removal it refers to whichever entry moved into
        // that slot.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows keep the previous entry's icon, background and tags, so each of them is
        // reset below on every bind.
        if (view == null) {
            LayoutInflater cin = (LayoutInflater) fragment
                    .getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = cin.inflate(R.layout.chapter_grid_item, null);
        }
        ImageView wishlistImage = (ImageView) view.findViewById(R.id.wishlisticonImageView);
        RelativeLayout background = (RelativeLayout) view
                .findViewById(R.id.chaptermainLayout);
        background.setBackgroundColor(fragment.getResources().getColor(R.color.white_color));
        TextView title = (TextView) view.findViewById(R.id.chaptermenuTitleTextView);

        // A non-null favourite marks the entry as wishlisted.
        if (FavouriteFragment.loadedFavouriteLists.get(position).favourite != null) {
            wishlistImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
        } else {
            wishlistImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        }


        // In grid mode the chapter shape replaces the layout's white background, and in list mode
        // only the title gets the list shape over the white layout.
        if (!AppState.layoutMode.equals(LayoutMode.LISTSTYLE)) {
            background = (RelativeLayout) view
                    .findViewById(R.id.chaptermainLayout);
            setBackground(background, fragment.getResources().getDrawable(R.drawable.layout_shape_chapter));
        } else {
            setBackground(title, fragment.getResources().getDrawable(R.drawable.layout_shape_chapter_listview));
        }

        title.setText(FavouriteFragment.loadedFavouriteLists.get(position).name);
        // Tags are rewritten on every bind because after a removal the rows below move up and must
        // carry their new positions.
        view.setTag(position);
        view.setOnClickListener(chapterClickListener);
        wishlistImage.setOnClickListener(wishlistClickListener);
        wishlistImage.setTag(position);
        return view;
    }

}
