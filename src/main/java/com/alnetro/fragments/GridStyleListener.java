/*
 * Click handler for the chapter layout toggle. Each tap moves AppState.layoutMode one step through
 * LISTSTYLE, MULTICOLUMN, SINGLECOLUMN and back, sets the grid's columns and the icon for the next
 * style, and then redraws. AppState is shared, so the chosen style also applies when
 * ChapterFragment next builds its view.
 */
package com.alnetro.fragments;

import android.view.View;
import android.widget.ImageView;

import com.alnetro.mahabharata.R;
import com.alnetro.core.AppState;
import com.alnetro.core.LayoutMode;

class GridStyleListener implements View.OnClickListener {

    final ChapterFragment chapterFragment;

    GridStyleListener(ChapterFragment chapterFragment) {
        this.chapterFragment = chapterFragment;
    }

    @Override
    public void onClick(View v) {
        // The else-if chain makes exactly one step per tap. For example, from MULTICOLUMN the grid
        // drops to 1 column and the mode becomes SINGLECOLUMN.
        if(AppState.layoutMode.equals(LayoutMode.LISTSTYLE)) {
            this.chapterFragment.chapterGrid.setNumColumns(2);
            // The icon is searched for inside the clicked view, the gridStyleParent layout, which
            // must contain it.
            ImageView gridStyleImageView = (ImageView) v.findViewById(R.id.gridStyleImageView);
            gridStyleImageView.setImageResource(R.drawable.ic_single_column_grid);
            AppState.layoutMode = LayoutMode.MULTICOLUMN;
        }
        else if(AppState.layoutMode.equals(LayoutMode.MULTICOLUMN)) {
            this.chapterFragment.chapterGrid.setNumColumns(1);
            ImageView gridStyleImageView = (ImageView) v.findViewById(R.id.gridStyleImageView);
            gridStyleImageView.setImageResource(R.drawable.ic_list_style);
            AppState.layoutMode = LayoutMode.SINGLECOLUMN;
        }
        else if(AppState.layoutMode.equals(LayoutMode.SINGLECOLUMN)) {
            this.chapterFragment.chapterGrid.setNumColumns(1);
            ImageView gridStyleImageView = (ImageView) v.findViewById(R.id.gridStyleImageView);
            gridStyleImageView.setImageResource(R.drawable.ic_multi_column_grid);
            AppState.layoutMode = LayoutMode.LISTSTYLE;
        }
        // Between SINGLECOLUMN and LISTSTYLE the column count stays at 1, so this redraw is the
        // only grid update on that step.
        this.chapterFragment.chapterGrid.invalidateViews();
    }
}
