/*
 * Holds the MainActivity passed to its constructor in a final field that is never reassigned.
 */
package black.nougat.icons.ddt;

import com.mikepenz.materialdrawer.c_2;

final class MainDrawerListener implements c_2.c {
    private final MainActivity owner;

    MainDrawerListener(final MainActivity owner) {
        this.owner = owner;
    }
}
