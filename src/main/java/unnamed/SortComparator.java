/*
 * Supplies several list orderings from one raw Comparator, picked by the int mode given at
 * construction. Mode 1 orders "number:rest" strings by their leading number, mode 2 orders
 * Doubles, mode 5 orders ImageModels by dateModified, and the remaining branches order
 * CategoryBackgrounds by getEn(). The caller must sort elements of the type its mode expects, or
 * compare throws ClassCastException.
 */
package unnamed;

import com.brilevel.effects.customgallery.Model.ImageModel;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.filter.FilterFragmentDialog;
import com.brilevel.effects.models.CategoryBackground;
import com.brilevel.effects.textstickerview.TextStickerView;

import java.util.Comparator;

/**
 * Each mode is a separate ordering. Modes 1, 2 and 5 to 9 have their own branches, and any other
 * value uses the default one.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a1, Object a2) {
        switch (this.mode) {
            case 1:
                String key1 = (String) a1;
                String key2 = (String) a2;
                // Only the text before the first colon is parsed. For example, "3:b" against
                // "10:a" gives 3 - 10 = -7, so "3:b" sorts first. A string with no colon is parsed
                // whole, and a non-numeric prefix throws NumberFormatException.
                return Integer.parseInt(key1.split(":")[0]) - Integer.parseInt(key2.split(":")[0]);
            case 2:
                // Double.compareTo places -0.0 before 0.0 and NaN after every other value.
                return ((Double) a1).compareTo((Double) a2);
            case 5:
                ImageModel m1 = (ImageModel) a1;
                ImageModel m2 = (ImageModel) a2;
                // The arguments are swapped, so a larger dateModified comes first and the newest
                // images lead.
                return Long.compare(m2.dateModified, m1.dateModified);
            case 6:
                CategoryBackground bg1 = (CategoryBackground) a1;
                CategoryBackground bg2 = (CategoryBackground) a2;
                TextStickerView activeSticker = ImageEditActivity.activeTextSticker;
                // String.compareTo is case-sensitive by UTF-16 code unit, so "Zoo" sorts before
                // "apple".
                return bg1.getEn().compareTo(bg2.getEn());
            case 7:
                CategoryBackground bg1a = (CategoryBackground) a1;
                CategoryBackground bg2a = (CategoryBackground) a2;
                TextStickerView activeSticker2 = ImageEditActivity.activeTextSticker;
                return bg1a.getEn().compareTo(bg2a.getEn());
            case 8:
                CategoryBackground bg1b = (CategoryBackground) a1;
                CategoryBackground bg2b = (CategoryBackground) a2;
                int selectedIndex = FilterFragmentDialog.selectedIndex;
                return bg1b.getEn().compareTo(bg2b.getEn());
            case 9:
                CategoryBackground bg1c = (CategoryBackground) a1;
                CategoryBackground bg2c = (CategoryBackground) a2;
                return bg1c.getEn().compareTo(bg2c.getEn());
            default:
                CategoryBackground bg1d = (CategoryBackground) a1;
                CategoryBackground bg2d = (CategoryBackground) a2;
                return bg1d.getEn().compareTo(bg2d.getEn());
        }
    }
}
