package unnamed;

/**
 * Static state of the eraser tools.
 */
public class EraserState {
    /**
     * Strength of the eraser brush in percent; the eraser tool sets 100.
     */
    public static int eraserLevel;
}
