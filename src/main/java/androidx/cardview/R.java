package androidx.cardview;

public final class R {
    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a;
        
        static {
            a = new int[] {16843071, 16843072, 2130968797, 2130968798, 2130968799, 2130968801, 2130968802, 2130968803, 2130968970, 2130968971, 2130968973, 2130968974, 2130968976};
        }
    }
}
