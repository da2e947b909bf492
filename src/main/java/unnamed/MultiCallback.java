package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brilevel.effects.Constant;
import com.brilevel.effects.SecurePreferences;
import com.brilevel.effects.editphoto.fragment.TextStickerEditorFragment;
import com.brilevel.effects.filter.FilterFragmentDialog;
import com.brilevel.effects.models.CategoryBackground;

import java.io.File;
import java.nio.file.Path;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.CountingPathVisitor;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * Each interface method casts target to the type it expects. Only get() reads kind, and a target
 * of the wrong type throws ClassCastException.
 */
public final class MultiCallback implements KeyboardVisibilityEventListener, TabLayoutMediator.TabConfigurationStrategy, EventListener.Factory, IOSupplier, IOFunction, IOTriFunction, IOTriConsumer {
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVisibilityChanged(boolean isOpen) {
        TextStickerEditorFragment fragment = (TextStickerEditorFragment) this.target;
        // Hide the font panel while the keyboard is shown
        if (isOpen) {
            // 8 is View.GONE. Nothing here shows the panel again when the keyboard closes.
            fragment.fontLayout.setVisibility(8);
        }
    }

    @Override
    public final EventListener create(Call call) {
        // kind is ignored here; target must be an EventListener.
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 8, 7, 6 and 3 each expect their own builder or a File. Every other kind expects an
        // UncheckedFilterReader.Builder.
        switch (kind) {
            case 8: {
                AbstractStreamBuilder builder = (UncheckedFilterInputStream.Builder) target;
                return new UncheckedFilterInputStream(builder.b());
            }
            case 7: {
                UncheckedBufferedReader.Builder builder = (UncheckedBufferedReader.Builder) target;
                // The reader's buffer is 8192 characters.
                return new UncheckedBufferedReader(builder.a().g(builder.c), 8192);
            }
            case 6: {
                CharSequenceInputStream.Builder builder = (CharSequenceInputStream.Builder) target;
                new CharSequenceInputStream(builder.a().b(builder.c));
                throw null;
            }
            case 3: {
                // Walk the directory and return the counted total
                Path path = ((File) target).toPath();
                CountingPathVisitor visitor = new CountingPathVisitor(Counters.a());
                // The total is read only after the walk returns, so it covers the whole tree under
                // the path.
                PathUtils.i(visitor, path);
                return visitor.c.a().c();
            }
        }
        UncheckedFilterReader.Builder builder = (UncheckedFilterReader.Builder) target;
        return new UncheckedFilterReader(builder.a().g(builder.c));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The tab title comes from the category at the same position, localized by the stored
        // "local" preference. position must be within categories.
        tab.setText(Constant.getLocalizedBackgroundName(SecurePreferences.getString(((FilterFragmentDialog) this.target).getActivity(), "local"), (CategoryBackground) ((FilterFragmentDialog) this.target).categories.get(position)));
    }

    @Override
    public final Object apply(Object object) {
        // The argument is cast but otherwise ignored, and the held stream is always returned.
        ThresholdingOutputStream thresholdingOutputStream = (ThresholdingOutputStream) object;
        return (UnsynchronizedByteArrayOutputStream) this.target;
    }
}
