/*
 * Toggles the wishlist mark of the parva at the tapped index in ParvaFragment.filteredList. The
 * icon, the entry's favourite field and the FavouriteDao record change together. AppState.language
 * decides whether the record goes to the English or the Sanskrit parva favourites, so marks for
 * the two languages are kept apart.
 */
package com.alnetro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.core.AppState;
import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.mahabharata.R;

class ParvaWishlistListener implements View.OnClickListener {
    final ParvaGridAdapter owner;

    ParvaWishlistListener(ParvaGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set on the wishlist icon by ParvaGridAdapter.getView.
        int clickedItemIndex = (int) v.getTag();
        // The listener sits on the icon itself, and View.findViewById matches the view's own id,
        // so this returns v.
        ImageView wishlistView = (ImageView) v.findViewById(R.id.wishlisticonImageView);
        // A non-null favourite means the parva is currently marked.
        if (ParvaFragment.filteredList.get(clickedItemIndex).favourite != null) {
            wishlistView.setImageDrawable(owner.fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
            ParvaFragment.filteredList.get(clickedItemIndex).favourite = null;
            // Removal goes to the same language's table that the mark was added to.
            if (AppState.language.equals("english")) {
                FavouriteDao.removeFavouriteParva(ParvaFragment.filteredList.get(clickedItemIndex).id);
            } else {
                FavouriteDao.removeFavouriteSanskritParva(ParvaFragment.filteredList.get(clickedItemIndex).id);
            }
        } else {
            wishlistView.setImageDrawable(owner.fragment.getResources().getDrawable(R.drawable.ic_wishlist_inserted));
            // Marking stores the parva's own id as favourite, so the non-null check in
            // ParvaGridAdapter.getView shows it as marked.
            ParvaFragment.filteredList.get(clickedItemIndex).favourite = ParvaFragment.filteredList.get(clickedItemIndex).id;
            if (AppState.language.equals("english")) {
                FavouriteDao.addFavouriteParva(ParvaFragment.filteredList.get(clickedItemIndex).id);
            } else {
                FavouriteDao.addFavouriteSanskritParva(ParvaFragment.filteredList.get(clickedItemIndex).id);
            }
        }
    }
}
