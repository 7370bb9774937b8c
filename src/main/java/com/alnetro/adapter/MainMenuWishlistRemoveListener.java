package com.alnetro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.R;
import com.alnetro.mahabharata.SplashActivity;

/**
 * Removes a favourite book from the in-memory marker, the stored favourites and the list shown
 * here.
 */
class MainMenuWishlistRemoveListener implements View.OnClickListener {
    final MainMenuAdapter adapter;

    MainMenuWishlistRemoveListener(MainMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        ImageView wishlistImage = (ImageView) v.findViewById(R.id.wishlisticonImageView);
        wishlistImage.setImageDrawable(adapter.fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));

        // clear the marker on the matching book in the full book list too
        for (int index = 0; index < SplashActivity.books.size(); index++) {
            // Matching against SplashActivity.books is by id, and only the first match has its
            // marker cleared.
            if (SplashActivity.books.get(index).id.equals(FavouriteFragment.favouriteBooks.get(position).id)) {
                SplashActivity.books.get(index).favourite = null;
                break;
            }
        }

        // The id is read before remove(position), which shifts later entries down.
        FavouriteDao.removeFavouriteBook(FavouriteFragment.favouriteBooks.get(position).id);
        FavouriteFragment.favouriteBooks.remove(position);
        // Rebinding refreshes the position tags that the listeners rely on.
        adapter.notifyDataSetChanged();
        // Removing the last book shows the empty state.
        if (FavouriteFragment.favouriteBooks.isEmpty()) {
            FavouriteFragment.showEmptyState();
        }

    }
}
