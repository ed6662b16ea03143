/*
 * Robolectric tests of the game screen. Each test opens the screen the way a user would, through
 * RegionSelector, and reads the numbers back from the grid's TextViews. open idles the main looper
 * after each tap, which runs the fragment transaction and the posted checkerLoad, then builds the
 * DrawActivity from the intent the selector started. The tests check per-row bounds, order and
 * repeats, that Play draws again, and the help dialog and the results intent.
 */
package tw.dalnevex.android.tools.lottoplayer.free.europe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {

  /** Opens a game as the app does: region tab, game button, then checkerLoad starts the screen. */
  private DrawActivity open(int region, int button) {
    RegionSelector selector = Robolectric.buildActivity(RegionSelector.class).setup().get();
    selector.findViewById(region).performClick();
    // Idling commits the fragment replace from the tab click, so the game button exists before it
    // is looked up.
    shadowOf(getMainLooper()).idle();
    selector.findViewById(button).performClick();
    // Idling runs the posted checkerLoad; without it no start would be recorded and
    // getNextStartedActivity would return null.
    shadowOf(getMainLooper()).idle();
    // Robolectric only records the started intent, so the test builds the activity from it; setup
    // runs onCreate, which draws at once because the menus set draw_now.
    return Robolectric.buildActivity(DrawActivity.class, shadowOf(selector).getNextStartedActivity()).setup().get();
  }

  /**
   * Reads every slot in grid order; Integer.valueOf throws on a slot without text, so it only
   * works after a draw.
   */
  private List<Integer> numbers(DrawActivity activity) {
    ViewGroup slots = activity.findViewById(R.id.grid_slots);
    List<Integer> numbers = new ArrayList<>();
    for (int i = 0; i < slots.getChildCount(); i++)
      numbers.add(Integer.valueOf(((TextView) slots.getChildAt(i)).getText().toString()));
    return numbers;
  }

  /**
   * Each value must lie in [min, max] and be strictly greater than the one before it, so a repeat
   * fails too: [3, 3] fails the second check.
   */
  private static void assertAscendingWithin(List<Integer> row, int min, int max) {
    for (int i = 0; i < row.size(); i++) {
      assertTrue(row + " within " + min + "-" + max, row.get(i) >= min && row.get(i) <= max);
      assertTrue(row + " ascending without repeat", i == 0 || row.get(i - 1) < row.get(i));
    }
  }

  @Test
  public void launchedGameShowsUniqueRowsAscendingWithinTheirBounds() {
    DrawActivity activity = open(R.string.region_euro_others, R.id.button_eur_euromillions);
    assertEquals("EuroMillions", activity.getActionBar().getTitle());
    List<Integer> numbers = numbers(activity);
    // EuroMillions gives 5 main numbers plus 2 stars, 7 slots in all.
    assertEquals(7, numbers.size());
    assertAscendingWithin(numbers.subList(0, 5), 1, 50);
    assertAscendingWithin(numbers.subList(5, 7), 1, 12);

    List<Integer> bands = numbers(open(R.string.region_italy, R.id.button_ita_grattacieli));
    // Consecutive bounds give the bands 1-3, 4-13, 14-25, 26-40, 41-60 and 61-90, one number each,
    // matching the rows that MenusTest checks.
    int[] bounds = {1, 4, 14, 26, 41, 61, 91};
    for (int i = 0; i < 6; i++)
      assertAscendingWithin(bands.subList(i, i + 1), bounds[i], bounds[i + 1] - 1);
  }

  @Test
  public void digitRowsStayWithin0To9AndMayRepeatInDrawnOrder() {
    DrawActivity activity = open(R.string.region_germany, R.id.button_ger_gluecksspirale);
    boolean repeated = false, unordered = false;
    // Over 30 draws of 7 digits, at least one repeated digit and at least one descending pair must
    // appear, since rows that aren't unique are neither deduplicated nor sorted.
    for (int play = 0; play < 30; play++) {
      List<Integer> digits = numbers(activity);
      assertEquals(7, digits.size());
      for (int i = 0; i < 7; i++) {
        assertTrue(digits + " within 0-9", digits.get(i) >= 0 && digits.get(i) <= 9);
        // indexOf gives the first occurrence, so an index below i means the same digit appeared
        // earlier.
        repeated |= digits.indexOf(digits.get(i)) != i;
        unordered |= i > 0 && digits.get(i - 1) > digits.get(i);
      }
      // Each tap redraws for the next pass; the draw after the last tap is never read.
      activity.findViewById(R.id.button_play).performClick();
    }
    assertTrue(repeated && unordered);
  }

  @Test
  public void playDrawsAgain() {
    DrawActivity activity = open(R.string.region_italy, R.id.button_ita_sivincetutto);
    List<Integer> first = numbers(activity);
    activity.findViewById(R.id.button_play).performClick();
    List<Integer> second = numbers(activity);
    assertNotEquals(first, second);
    // SiVinceTutto is a single unique row of 12 from 1-90, so the whole grid is one ascending row.
    assertAscendingWithin(second, 1, 90);
  }

  @Test
  public void helpShowsTheHelpTextAndResultsOpensTheAddress() {
    DrawActivity activity = open(R.string.region_euro_others, R.id.button_fr_loto);
    // clickMenuItem takes the string id that onCreateOptionsMenu gave the item.
    shadowOf(activity).clickMenuItem(R.string.help);
    assertEquals(activity.getString(R.string.menu_help_euro_fr_loto),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

    shadowOf(activity).clickMenuItem(R.string.results);
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse(activity.getString(R.string.result_euro_fr_loto)), view.getData());
  }
}
