/*
 * Shows the current book's chapters in a searchable grid whose column count follows
 * AppState.layoutMode. onCreateView builds the view once and wires the search watcher, the clear
 * button and the layout toggle. It then starts ChapterLoaderThread, which fills the static
 * allChapters and filteredChapters off the UI thread and posts ChapterUiRunnable to attach the
 * adapter. filterChapters rebuilds filteredChapters from allChapters on each query and redraws the
 * grid. The static scrollPosition and chapterTitle outlive a fragment instance, so onPause and
 * onResume can restore the scroll position and the title.
 */
package com.alnetro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alnetro.mahabharata.R;
import com.alnetro.mahabharata.WelcomeViewActivity;
import com.alnetro.model.Chapter;
import com.alnetro.core.AppState;
import com.alnetro.core.LayoutMode;
import com.alnetro.core.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends Fragment {

    /**
     * Cached inflated view, kept across onCreateView calls so the grid, listeners and loader are
     * set up only once per fragment instance.
     */
    View rootView;
    EditText searchEditText;
    GridView chapterGrid;
    /**
     * Static, so every ChapterFragment instance shares it. It stays null until ChapterLoaderThread
     * finishes, and filterChapters checks for that.
     */
    public static List<Chapter> allChapters;
    /**
     * The loader sets it to the full list. filterChapters then replaces it on each query: with
     * allChapters itself for a blank query, or with a newly built list otherwise.
     */
    public static List<Chapter> filteredChapters;
    /**
     * Raw-typed reference to the loaded chapter list, written by ChapterLoaderThread.
     */
    List chapters;
    TextWatcher searchWatcher = new ChapterSearchWatcher(this);
    View.OnClickListener clearClickListener = new SearchClearListener(this);
    View.OnClickListener gridStyleClickListener = new GridStyleListener(this);
    /**
     * Static so onResume can reset the activity title after the view was built; it is the book
     * title followed by "/ Chapters".
     */
    static String chapterTitle;

    /**
     * Asks the host to show an interstitial ad when the host is a WelcomeViewActivity; with any
     * other host activity nothing happens. It is called only on first view creation.
     */
    void updateActivityMenu() {
        if(getActivity() instanceof WelcomeViewActivity) {
            WelcomeViewActivity activity = (WelcomeViewActivity) getActivity();
            activity.showInterstitialAd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The first call inflates and wires everything; later calls reuse rootView and only detach
        // it from its old parent.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chapter, container, false);
            updateActivityMenu();
            searchEditText = (EditText) rootView.findViewById(R.id.searchEditText);
            searchEditText.addTextChangedListener(searchWatcher);
            ImageView clear = (ImageView) rootView.findViewById(R.id.clearSearchImageView);
            clear.setOnClickListener(clearClickListener);
            chapterTitle = AppState.bookTitle + "/ Chapters";
            // Html.fromHtml wraps the title in a white bold font tag; with bookTitle "X" the title
            // reads "X/ Chapters".
            getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>" + chapterTitle + "</b></font>"));
            chapterGrid = (GridView) rootView.findViewById(R.id.chapterPageMenuGridView);
            // Turning off the grid's own state saving means its scroll position comes only from
            // the static scrollPosition restored in onResume.
            chapterGrid.setSaveEnabled(false);
            // The icon shows the style the next tap switches to, following GridStyleListener's
            // cycle LISTSTYLE, MULTICOLUMN, SINGLECOLUMN, LISTSTYLE. LISTSTYLE and SINGLECOLUMN
            // both use one column. Any other mode leaves the layout's default column count.
            if(AppState.layoutMode.equals(LayoutMode.LISTSTYLE)) {
                chapterGrid.setNumColumns(1);
                ImageView gridStyleImageView = (ImageView) rootView.findViewById(R.id.gridStyleImageView);
                gridStyleImageView.setImageResource(R.drawable.ic_multi_column_grid);
            }
            else if(AppState.layoutMode.equals(LayoutMode.MULTICOLUMN)) {
                chapterGrid.setNumColumns(2);
                ImageView gridStyleImageView = (ImageView) rootView.findViewById(R.id.gridStyleImageView);
                gridStyleImageView.setImageResource(R.drawable.ic_single_column_grid);
            }
            else if(AppState.layoutMode.equals(LayoutMode.SINGLECOLUMN)) {
                chapterGrid.setNumColumns(1);
                ImageView gridStyleImageView = (ImageView) rootView.findViewById(R.id.gridStyleImageView);
                gridStyleImageView.setImageResource(R.drawable.ic_list_style);
            }
            // Started only after chapterGrid and searchEditText exist, because ChapterUiRunnable
            // reads both of them.
            new ChapterLoaderThread(this).start();
            RelativeLayout gridStyleParentLayout = (RelativeLayout) rootView.findViewById(R.id.gridStyleParent);
            gridStyleParentLayout.setOnClickListener(gridStyleClickListener);
        }
        else {
            // A View can have only one parent, so the cached view is detached before the container
            // adds it again; otherwise Android throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Case-insensitive substring match on name, else on id, so each chapter
     * is added at most once. Example: query "1" matches ids "1", "10" and "21". A blank query
     * restores the full list. Text typed before allChapters is loaded waits for ChapterUiRunnable
     * to apply it.
     */
    void filterChapters(String queryString) {
        if(allChapters == null)
            return;

        if(!StringUtils.isBlank(queryString)) {
            // This local list shadows the static field until the end, so the static list is
            // swapped in one assignment after the loop.
            List<Chapter> filteredChapters = new ArrayList<Chapter>();
            for(Chapter chapter : (List<Chapter>) allChapters) {
                if(!StringUtils.isBlank(chapter.name) && chapter.name.toLowerCase().contains(queryString.toLowerCase())) {
                    filteredChapters.add(chapter);
                }
                else if(!StringUtils.isBlank(chapter.id) && chapter.id.toLowerCase().contains(queryString.toLowerCase())) {
                    filteredChapters.add(chapter);
                }
            }
            ChapterFragment.filteredChapters = filteredChapters;
        }
        else {
            // A blank query shares the allChapters object itself, not a copy.
            ChapterFragment.filteredChapters = allChapters;
        }
        // invalidateViews redraws the visible cells so they reflect the new list.
        chapterGrid.invalidateViews();
    }

    /**
     * Static so the position survives a new fragment instance; onPause writes it and onResume
     * reads it.
     */
    static int scrollPosition;

    // restores the scroll position and title when the fragment is shown again
    @Override
    public void onResume() {
        chapterGrid.setSelection(scrollPosition);
        super.onResume();
        // Marks section 2 as shown and clears chapterId, because no single chapter is open while
        // the list is visible.
        AppState.selectedPosition = 2;
        AppState.chapterId = null;
        getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>" + chapterTitle  + "</b></font>"));
    }

    // remembers the scroll position when the fragment is left
    @Override
    public void onPause() {
        // Saves only the first visible item, not a pixel offset, so a half-scrolled row comes back
        // aligned to its top.
        scrollPosition = chapterGrid.getFirstVisiblePosition();
        super.onPause();
    }

}
