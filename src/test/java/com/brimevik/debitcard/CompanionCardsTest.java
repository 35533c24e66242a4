/*
 * Opens the companion card list and checks that it holds the two seeded cards, the second still in
 * Pending Order, with an activated status and a $40.00 amount on screen. Adapter items are
 * CompanionCard models, so the second card's status is read from its model as well as from the
 * screen text.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import android.widget.ListView;

import com.brimevik.model.CompanionCard;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Companion cards and their balances (grid tile "Companion card"). */
@RunWith(RobolectricTestRunner.class)
public class CompanionCardsTest {

    @Test
    public void listShowsCardsWithStatusAndBalance() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("$40.00"));
        String screen = ProgramRunner.screenText(main);
        System.out.println("===\n" + screen);
        ListView cards = main.findViewById(R.id.option_list);
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("Pending Order", ((CompanionCard) cards.getAdapter().getItem(1)).getStatus());
        assertTrue(screen.contains("Status: Activated"));
    }
}
