/*
 * Insets listener that serves both the material internal interface and the androidx one,
 * forwarding each to a different static SearchView method with the held view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The androidx two-argument form goes to SearchView.h and returns its insets.
        return SearchView.h(this.searchView, view, windowInsetsCompat);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // The three-argument form also passes the view's RelativePadding and goes to SearchView.g.
        return SearchView.g(this.searchView, view, windowInsetsCompat, relativePadding);
    }

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
