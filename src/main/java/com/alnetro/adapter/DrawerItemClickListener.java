/*
 * Handles a tap on a navigation-drawer row. It reads the row position from the view's tag, takes
 * the Book at that index in the adapter's list and records its id and name in the shared AppState.
 * It then trims the fragment back stack and shows the book's section before closing the drawer.
 * DrawerMenuAdapter sets the tag and attaches one shared instance of this listener to every row.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.model.Book;
import com.alnetro.mahabharata.WelcomeViewActivity;

class DrawerItemClickListener implements View.OnClickListener {
    final DrawerMenuAdapter owner;

    DrawerItemClickListener(DrawerMenuAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row position stored by DrawerMenuAdapter.getView, so it indexes
        // owner.items directly.
        int clickedItemIndex = (int) view.getTag();
        if (owner.context instanceof WelcomeViewActivity) {
            // While a chapter or parva is open, or selectedPosition is 6, a tap always reloads the
            // book, even the same one.
            if(AppState.chapterId!=null || AppState.parvaId!=null || AppState.selectedPosition==6) {
                AppState.bookId = ((Book) owner.items.get(clickedItemIndex)).id;
                AppState.bookTitle = ((Book) owner.items.get(clickedItemIndex)).name;
                AppState.chapterId = null;
                // Calls popBackStack() while i runs from 2 up to getBackStackEntryCount(). The bound is re-read on each
                // pass, so it is not fixed at the start of the loop.
                for (int i = 2; i < ((WelcomeViewActivity) owner.context).getSupportFragmentManager().getBackStackEntryCount(); i++) {
                    ((WelcomeViewActivity) owner.context).getSupportFragmentManager().popBackStack();
                }
                if (AppState.language.equals("english")) {
                    ((WelcomeViewActivity) owner.context).showSection(2,true);
                }else {
                    ((WelcomeViewActivity) owner.context).showSection(3,true);
                }
            }else {
                // Otherwise the book is reloaded only when the tapped book differs from the
                // current one.
                if(AppState.bookId!=((Book) owner.items.get(clickedItemIndex)).id) {
                    AppState.bookId = ((Book) owner.items.get(clickedItemIndex)).id;
                    AppState.bookTitle = ((Book) owner.items.get(clickedItemIndex)).name;
                    AppState.chapterId = null;
                    // popBackStack() only enqueues the pop, so the count stays the same during the
                    // loop: with 5 entries, i takes 2, 3 and 4, three pops are queued, and the
                    // first two entries remain.
                    for (int i = 2; i < ((WelcomeViewActivity) owner.context).getSupportFragmentManager().getBackStackEntryCount(); i++) {
                        ((WelcomeViewActivity) owner.context).getSupportFragmentManager().popBackStack();
                    }
                    if (AppState.language.equals("english")) {
                        ((WelcomeViewActivity) owner.context).showSection(2, true);
                    } else {
                        ((WelcomeViewActivity) owner.context).showSection(3, true);
                    }
                }
            }
        }
        ((WelcomeViewActivity) owner.context).closeDrawer();
    }
}
