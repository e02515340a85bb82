/*
 * Wraps ImageFilters.apply in one static method per preset index from 0 through 18, nineteen
 * presets in all, each passing the number in its name as the index.
 */
package unnamed;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows each filter preset of ImageFilters on a list thumbnail.
 */
public class ThumbEffects {

    /**
     * The number in a method's name is always the index it passes, so applyEffect7 applies preset
     * 7; a new preset needs a new method here and a matching index in ImageFilters.
     */
    public static void applyEffect0(CircleImageView v) { ImageFilters.apply(v, 0); }
    public static void applyEffect1(CircleImageView v) { ImageFilters.apply(v, 1); }
    public static void applyEffect2(CircleImageView v) { ImageFilters.apply(v, 2); }
    public static void applyEffect3(CircleImageView v) { ImageFilters.apply(v, 3); }
    public static void applyEffect4(CircleImageView v) { ImageFilters.apply(v, 4); }
    public static void applyEffect5(CircleImageView v) { ImageFilters.apply(v, 5); }
    public static void applyEffect6(CircleImageView v) { ImageFilters.apply(v, 6); }
    public static void applyEffect7(CircleImageView v) { ImageFilters.apply(v, 7); }
    public static void applyEffect8(CircleImageView v) { ImageFilters.apply(v, 8); }
    public static void applyEffect9(CircleImageView v) { ImageFilters.apply(v, 9); }
    public static void applyEffect10(CircleImageView v) { ImageFilters.apply(v, 10); }
    public static void applyEffect11(CircleImageView v) { ImageFilters.apply(v, 11); }
    public static void applyEffect12(CircleImageView v) { ImageFilters.apply(v, 12); }
    public static void applyEffect13(CircleImageView v) { ImageFilters.apply(v, 13); }
    public static void applyEffect14(CircleImageView v) { ImageFilters.apply(v, 14); }
    public static void applyEffect15(CircleImageView v) { ImageFilters.apply(v, 15); }
    public static void applyEffect16(CircleImageView v) { ImageFilters.apply(v, 16); }
    public static void applyEffect17(CircleImageView v) { ImageFilters.apply(v, 17); }
    /**
     * This is the highest index; nothing here applies presets above 18.
     */
    public static void applyEffect18(CircleImageView v) { ImageFilters.apply(v, 18); }
}
