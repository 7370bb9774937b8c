/*
 * Shows each chapter in the static ChapterFragment.filteredChapters list as a chapter_grid_item
 * row. Each row gets the chapter name, a wishlist icon chosen from the chapter's favourite marker,
 * and a background chosen by AppState.layoutMode. The row position is written as the tag of the
 * row and of its icons. The three listeners the adapter creates once read that tag on click to
 * open, wishlist-toggle or share the chapter at that position.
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
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.mahabharata.R;

public class ChapterGridAdapter extends BaseAdapter {
    Fragment fragment;
    /**
     * One instance serves every row, and it learns which chapter was tapped only from the position
     * tag set in getView.
     */
    View.OnClickListener chapterClickListener = new ChapterOpenListener(this);
    View.OnClickListener wishlistClickListener = new WishlistToggleListener(this);
    View.OnClickListener shareClickListener = new ChapterShareListener(this);

    public ChapterGridAdapter(Fragment fragment) {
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
        return ChapterFragment.filteredChapters.size();
    }

    @Override
    public Object getItem(int position) {
        return ChapterFragment.filteredChapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A non-null convertView is a recycled row that still shows an earlier chapter, so the
        // icon, backgrounds, text and tags below are all set on every call.
        if (view == null) {
            LayoutInflater cin = (LayoutInflater) fragment
                    .getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = cin.inflate(R.layout.chapter_grid_item, null);
        }
        ImageView wishlistIcon = (ImageView) view.findViewById(R.id.wishlisticonImageView);
        ImageView shareIcon = (ImageView) view.findViewById(R.id.shareiconImageView);
        RelativeLayout background = (RelativeLayout) view
                .findViewById(R.id.chaptermainLayout);
        // Starts from plain white so that a recycled row that held the grid shape loses it when
        // list mode is active.
        background.setBackgroundColor(fragment.getResources().getColor(R.color.white_color));
        TextView title = (TextView) view.findViewById(R.id.chaptermenuTitleTextView);
        // A non-null favourite marks the chapter as wishlisted.
        if (ChapterFragment.filteredChapters.get(position).favourite != null) {
            wishlistIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
        } else {
            wishlistIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        }

        // Grid mode replaces the whole layout's background with the chapter shape, while list mode
        // leaves the layout white and gives only the title the list shape.
        if (!AppState.layoutMode.equals(LayoutMode.LISTSTYLE)) {
            background = (RelativeLayout) view
                    .findViewById(R.id.chaptermainLayout);
            setBackground(background, fragment.getResources().getDrawable(R.drawable.layout_shape_chapter));
        } else {
            setBackground(title, fragment.getResources().getDrawable(R.drawable.layout_shape_chapter_listview));
        }
        title.setText(ChapterFragment.filteredChapters.get(position).name);
        view.setTag(position);
        view.setOnClickListener(chapterClickListener);
        wishlistIcon.setOnClickListener(wishlistClickListener);
        wishlistIcon.setTag(position);
        shareIcon.setOnClickListener(shareClickListener);
        shareIcon.setTag(position);
        // The share icon gets a listener and a tag but is hidden on every row, so in this adapter
        // it takes no clicks.
        shareIcon.setVisibility(View.GONE);
        return view;
    }

}
