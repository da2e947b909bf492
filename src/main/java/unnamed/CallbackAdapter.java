/*
 * One class serves four unrelated callback interfaces, and the meaning of target, index and count
 * depends on which callback the instance was built for. Each method casts target to the type it
 * needs, so an instance only works through the interface that matches its target. A wrong pairing
 * fails with ClassCastException when the callback fires, not at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.gc;
import com.google.android.material.search.SearchView;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class CallbackAdapter implements IOConsumer, TextRangeScopeMeasurePolicy, gc.a_2, OnApplyWindowInsetsListener {
    public final Object target;
    public final int index;
    public final int count;

    public CallbackAdapter(int index, int count, Object target) {
        this.target = target;
        this.index = index;
        this.count = count;
    }

    @Override
    public void a(Object o) {
        // Casts target to s0.a_2 and the argument to s0, then passes index and count through to
        // r0.j.
        com.applovin.impl.s0.a_2 source = (com.applovin.impl.s0.a_2)this.target;
        com.applovin.impl.r0.j(source, this.index, this.count, (com.applovin.impl.s0)o);
    }

    @Override
    public void accept(Object o) throws IOException {
        // Here target is the byte array; the observer receives index, data and count in that
        // order, with the array in the middle.
        byte[] data = (byte[])this.target;
        ObservableInputStream.Observer observer = (ObservableInputStream.Observer)o;
        int unused = ObservableInputStream.c;
        observer.c(this.index, data, this.count);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Target must be the view's MarginLayoutParams; index and count go to SearchView.b
        // together with the view and insets, and its result is returned.
        return SearchView.b((ViewGroup.MarginLayoutParams)this.target, this.index, this.count, view, windowInsetsCompat);
    }

    @Override
    public TextRangeLayoutMeasureResult a() {
        ((TextLinkScope)this.target).getClass();
        throw null;
    }
}
