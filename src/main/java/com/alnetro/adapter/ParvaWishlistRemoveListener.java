/*
 * Takes a parva off the favourites list when its wishlist icon is tapped. It shows the removed
 * icon and clears the id marker on the entry in ParvaFragment.filteredList with the same favourite
 * value. It then deletes the favourite through the DAO method for the current language and removes
 * the row from the static list. Finally it refreshes the adapter, switching to the empty state
 * when the list is empty.
 */
package com.alnetro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.core.AppState;
import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.mahabharata.R;

class ParvaWishlistRemoveListener implements View.OnClickListener {
    final ParvaListAdapter adapter;

    ParvaWishlistRemoveListener(ParvaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // v is the tapped icon, so this lookup yields v itself.
        ImageView wishlistView = (ImageView) v.findViewById(R.id.wishlisticonImageView);
        wishlistView.setImageDrawable(adapter.fragment.getResources().getDrawable(R.drawable.ic_wishlist_removed));
        // clear the marker on the matching parva in the parva screen's list too
        if (ParvaFragment.filteredList != null) {
            for (int index = 0; index < ParvaFragment.filteredList.size(); index++) {
                // Entries are matched on favourite rather than id, because id is the wishlisted
                // marker being cleared, and only the first match is changed.
                if (ParvaFragment.filteredList.get(index).favourite.equals(FavouriteFragment.filteredFavourites.get(position).favourite)) {
                    ParvaFragment.filteredList.get(index).id = null;
                    break;
                }
            }
        }
        if (AppState.language.equals("english"))
            FavouriteDao.removeFavouriteParva(FavouriteFragment.filteredFavourites.get(position).favourite);
        else
            FavouriteDao.removeFavouriteSanskritParva(FavouriteFragment.filteredFavourites.get(position).favourite);

        // Removal must come after the favourite reads above, because it shifts later entries
        // down.
        FavouriteFragment.filteredFavourites.remove(position);
        adapter.notifyDataSetChanged();
        if (FavouriteFragment.filteredFavourites.isEmpty()) {
            FavouriteFragment.showEmptyState();
        }

    }
}
