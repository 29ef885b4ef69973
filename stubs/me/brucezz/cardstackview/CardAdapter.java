// Stand-in for brucezz CardStackView (not served here): the card adapter, only the members lorbedor calls.
package me.brucezz.cardstackview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the cards of a card stack: a view for each and the order in which they are stacked.
 */
public abstract class CardAdapter {

    public abstract View getView(View convertView, int position, ViewGroup parent);

    public abstract int getItemCount();

    /**
     * The card's place in the stack; by default its position.
     */
    public int getOrder(int position) {
        return position;
    }
}
