/*
 * Removes a chapter from the favourites list when its wishlist icon is tapped. It resets the icon
 * and clears the favourite marker on the same chapter in ChapterFragment.filteredChapters, so that
 * screen shows it as not wishlisted. It then deletes the chapter through FavouriteDao, drops it
 * from the static list and refreshes the adapter. Once nothing is left, it shows the empty state.
 */
package com.alnetro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.R;

class ChapterListWishlistRemoveListener implements View.OnClickListener {
    final ChapterListAdapter adapter;

    ChapterListWishlistRemoveListener(ChapterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // v is the tapped icon itself, so this lookup returns v, and the refresh below rebinds the
        // row in any case.
        ImageView wishlistImage = (ImageView) v.findViewById(R.id.wishlisticonImageView);
        wishlistImage.setImageDrawable(adapter.fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        // clear the marker on the matching chapter in the chapter screen's list too
        if (ChapterFragment.filteredChapters != null) {
            for (int index = 0; index < ChapterFragment.filteredChapters.size(); index++) {
                // Chapters are matched by id, and only the first match has its marker cleared.
                if (ChapterFragment.filteredChapters.get(index).id.equals(FavouriteFragment.loadedFavouriteLists.get(position).id)) {
                    ChapterFragment.filteredChapters.get(index).favourite = null;
                    break;
                }
            }
        }
        // The id must be read before remove(position), because the removal shifts later entries
        // down.
        FavouriteDao.removeFavouriteChapter(FavouriteFragment.loadedFavouriteLists.get(position).id);
        FavouriteFragment.loadedFavouriteLists.remove(position);
        adapter.notifyDataSetChanged();
        if (FavouriteFragment.loadedFavouriteLists.isEmpty()) {
            FavouriteFragment.showEmptyState();
        }

    }
}
