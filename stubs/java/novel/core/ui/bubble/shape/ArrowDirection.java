// Stand-in for the host's bubble arrow sides (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.core.ui.bubble.shape;

/** value: the sbox_bl_arrowDirection attribute's value. */
public enum ArrowDirection {
    LEFT(0), RIGHT(1), TOP(2), BOTTOM(3);

    public final int value;

    ArrowDirection(int value) {
        this.value = value;
    }
}
