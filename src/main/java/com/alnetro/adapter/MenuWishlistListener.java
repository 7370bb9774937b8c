/*
 * Toggles the wishlist mark of the book at the tapped index in HomeFragment.displayedBooks. The
 * icon, the book's favourite field and the FavouriteDao record change in one step. MenuGridAdapter
 * owns this listener and supplies the fragment used to load the drawables.
 */
package com.alnetro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.HomeFragment;
import com.alnetro.mahabharata.R;

class MenuWishlistListener implements View.OnClickListener {
    final MenuGridAdapter owner;

    MenuWishlistListener(MenuGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the index of the book in HomeFragment.displayedBooks.
        int clickedItemIndex = (int) v.getTag();
        // View.findViewById also matches the view itself, so this returns v when the listener is
        // attached to the icon.
        ImageView wishlistView = (ImageView) v.findViewById(R.id.wishlisticonImageView);
        // A non-null favourite means the book is marked. Marking stores the book's own id there,
        // so the icon, the in-memory flag and FavouriteDao change together.
        if(HomeFragment.displayedBooks.get(clickedItemIndex).favourite!=null) {
            wishlistView.setImageDrawable(owner.fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
            HomeFragment.displayedBooks.get(clickedItemIndex).favourite = null;
            // The database record is keyed by the book id, not by the list index.
            FavouriteDao.removeFavouriteBook(HomeFragment.displayedBooks.get(clickedItemIndex).id);
        } else {
            wishlistView.setImageDrawable(owner.fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
            HomeFragment.displayedBooks.get(clickedItemIndex).favourite = HomeFragment.displayedBooks.get(clickedItemIndex).id;
            FavouriteDao.addFavouriteBook(HomeFragment.displayedBooks.get(clickedItemIndex).id);

        }
    }
}
