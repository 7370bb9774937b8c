package com.alnetro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.mahabharata.R;

/**
 * Toggles a chapter's wishlist state and keeps three things in step: the icon, the in-memory
 * marker and the stored favourites.
 */
class WishlistToggleListener implements View.OnClickListener {
    final ChapterGridAdapter adapter;

    WishlistToggleListener(ChapterGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();
        // The listener sits on the icon itself, and findViewById matches a view's own id, so this
        // returns v.
        ImageView wishlisticonView = (ImageView) v.findViewById(R.id.wishlisticonImageView);


        // a non-null marker means the chapter is in the wishlist; it holds the chapter id
        if (ChapterFragment.filteredChapters.get(position).favourite != null) {
            wishlisticonView.setImageDrawable(adapter.fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
            ChapterFragment.filteredChapters.get(position).favourite = null;
            FavouriteDao.removeFavouriteChapter(ChapterFragment.filteredChapters.get(position).id);
        } else {
            wishlisticonView.setImageDrawable(adapter.fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
            // Storing the id as the marker is what makes later non-null checks, in getView and
            // here, treat the chapter as wishlisted.
            ChapterFragment.filteredChapters.get(position).favourite = ChapterFragment.filteredChapters.get(position).id;
            FavouriteDao.addFavouriteChapter(ChapterFragment.filteredChapters.get(position).id);
        }

    }
}
