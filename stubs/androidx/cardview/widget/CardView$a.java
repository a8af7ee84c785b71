// Stub of cardview's private CardView delegate (cardview 1.0.0 has no class of this name), named only by the kept library-internal CardViewImpl: declaration only, never reached.
package androidx.cardview.widget;

import card.CardDelegate;

public abstract class CardView$a implements CardDelegate {
    public Object a;
    public CardView this$0;

    public abstract void a(int left, int top, int right, int bottom);
}
