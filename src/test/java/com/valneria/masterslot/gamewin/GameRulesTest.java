/*
 * Checks the game rules without launching MainActivity. It covers which symbol mixes
 * Winnings.getGold reports, that Item pays SlotGameTest.PAYOUTS for every GoldType, bet and
 * multiplier, and that Credits stops at zero. Each test binds Session to a fresh bare Activity and
 * reshuffles ITEMS, so no check can depend on one symbol order.
 */
package com.valneria.masterslot.gamewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.valneria.masterslot.gamewin.gold.Credits;
import com.valneria.masterslot.gamewin.gold.GoldType;
import com.valneria.masterslot.gamewin.gold.Item;
import com.valneria.masterslot.gamewin.gold.Winnings;
import com.valneria.masterslot.gamewin.utils.Constants;
import com.valneria.masterslot.gamewin.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.IntConsumer;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).get();
        Session.init(activity);
        Constants.shuffleItems();
    }

    private GoldType gold(int one, int two, int three) {
        // getGold takes wheel item indexes, not drawables, so each drawable is turned into its
        // index in the shuffled ITEMS. For the duplicated bars indexOf gives the first copy, which
        // maps back to the same drawable.
        return new Winnings(activity).getGold(Constants.ITEMS.indexOf(one), Constants.ITEMS.indexOf(two),
                Constants.ITEMS.indexOf(three));
    }

    @Test
    public void symbolMixesGiveTheirGold() {
        int jackpot = R.drawable.jackpot, blue = R.drawable.blue_7, red = R.drawable.red_7,
                green = R.drawable.green_7, single = R.drawable.single_bar, bar2 = R.drawable.double_bar,
                bar3 = R.drawable.triple_bar;
        assertEquals(GoldType.JACKPOT, gold(jackpot, jackpot, jackpot));
        assertEquals(GoldType.BLUE_7, gold(blue, blue, blue));
        assertEquals(GoldType.RED_7, gold(red, red, red));
        assertEquals(GoldType.GREEN_7, gold(green, green, green));
        // Red, blue, red are not three alike, so the result comes from the all-sevens check.
        assertEquals(GoldType.ANY_7, gold(red, blue, red));
        assertEquals(GoldType.SINGLE_BAR, gold(single, single, single));
        // Three double bars are alike but have no case of their own, so they fall through to
        // ANY_BAR.
        assertEquals(GoldType.ANY_BAR, gold(bar2, bar2, bar2));
        assertEquals(GoldType.ANY_BAR, gold(single, bar3, bar2));
        assertNull(gold(jackpot, jackpot, blue));
        // Two greens and a single bar are neither alike, nor all sevens, nor all bars, so nothing
        // is paid.
        assertNull(gold(green, green, single));
    }

    @Test
    public void payoutFollowsTheTableForEachBetTimesTheMultiplier() {
        Item item = new Item(activity);
        Map<GoldType, IntConsumer> pay = Map.of(GoldType.JACKPOT, item::setJackpot, GoldType.BLUE_7,
                item::setBlue7, GoldType.RED_7, item::setRed7, GoldType.GREEN_7, item::setGreen7,
                GoldType.ANY_7, item::setAny7, GoldType.SINGLE_BAR, item::setSingleBar, GoldType.ANY_BAR,
                item::setAnyBar);
        for (GoldType type : GoldType.values()) {
            for (int bet = 1; bet <= 3; bet++) {
                for (int multiplier = 1; multiplier <= 2; multiplier++) {
                    Session.setBet(bet);
                    // Credits are reset to 1000 on each round, so the sum checks this one payment
                    // only.
                    Session.setCredits(1000);
                    pay.get(type).accept(multiplier);
                    // For example, RED_7 at bet 2 with multiplier 2 expects 120 × 2 = 240 winnings
                    // and credits of 1240.
                    int payout = SlotGameTest.PAYOUTS[type.ordinal()][bet - 1] * multiplier;
                    assertEquals(type + " bet " + bet, payout, Session.getWinnings());
                    assertEquals(1000 + payout, Session.getCredits());
                }
            }
        }
    }

    @Test
    public void aBetAboveTheCreditsLeavesZero() {
        Session.setBet(3);
        Session.setCredits(2);
        // A bet of 3 from 2 credits would leave −1, so reduceCredits clamps it to 0 and returns it
        // as text.
        assertEquals("0", new Credits(activity).reduceCredits());
        assertEquals(0, Session.getCredits());
    }
}
