/*
 * Runs one of four actions against a SearchView, picked by mode. Mode 0 runs the static e, mode 1
 * shows the view, mode 2 runs the static d, and any other value requests focus and shows the
 * keyboard if needed.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final /* synthetic */ class SearchViewRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ SearchView searchView;

    public /* synthetic */ SearchViewRunnable(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SearchView searchView = this.searchView;
        switch (mode) {
            case 0:
                SearchView.e(searchView);
                return;
            case 1:
                searchView.show();
                return;
            case 2:
                SearchView.d(searchView);
                return;
            default:
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
