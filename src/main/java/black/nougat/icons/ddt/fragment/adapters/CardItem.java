/*
 * Immutable pair of a card's title and body text, read by CardAdapter.
 */
package black.nougat.icons.ddt.fragment.adapters;

public class CardItem {
    public final String title;
    public final String content;

    public CardItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
