// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
// changes an item view by its distance from the centre (0 = current item, -1/1 = one item away).
package com.yarolegovich.discretescrollview;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
