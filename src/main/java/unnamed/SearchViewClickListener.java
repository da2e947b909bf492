/*
 * Click listener that forwards the clicked view and its SearchView to one of three static
 * SearchView handlers.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls a, 1 calls j, and any other value, such as 2, calls f.
        switch(this.action) {
            case 0: {
                SearchView.a(this.searchView, view);
                return;
            }
            case 1: {
                SearchView.j(this.searchView, view);
                return;
            }
        }
        SearchView.f(this.searchView, view);
    }
}
