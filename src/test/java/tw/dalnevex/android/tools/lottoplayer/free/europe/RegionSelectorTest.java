/*
 * Robolectric tests of the start screen: the tab and fragment selected at start, the fragment each
 * tab shows, every extra that a game button puts into the start intent, and that two quick taps
 * start only one game screen.
 */
package tw.dalnevex.android.tools.lottoplayer.free.europe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionSelectorTest {

  /**
   * setup runs onCreate with no saved state, which selects the first region tab and shows its
   * menu.
   */
  private final RegionSelector activity = Robolectric.buildActivity(RegionSelector.class).setup().get();

  /**
   * Taps a region tab, idles so the replace transaction commits, checks that the tab became
   * selected, and returns the fragment now in frame_region.
   */
  private Object showRegion(int tab) {
    activity.findViewById(tab).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(activity.findViewById(tab).isSelected());
    return activity.getSupportFragmentManager().findFragmentById(R.id.frame_region);
  }

  @Test
  public void startsOnEuroOthersAndEachTabShowsItsMenu() {
    assertTrue(activity.findViewById(R.string.region_euro_others).isSelected());
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_region) instanceof FragmentEuroOthers);
    assertTrue(showRegion(R.string.region_germany) instanceof FragmentGermany);
    // switchTab unselects every tab but the tapped one.
    assertFalse(activity.findViewById(R.string.region_euro_others).isSelected());
    assertTrue(showRegion(R.string.region_italy) instanceof FragmentItaly);
    assertTrue(showRegion(R.string.region_euro_others) instanceof FragmentEuroOthers);
  }

  @Test
  public void tappedGameOpensTheGameScreenWithItsValues() {
    // The first region's menu is shown at start, so this button exists without a tab tap.
    activity.findViewById(R.id.button_eur_eurodreams).performClick();
    shadowOf(getMainLooper()).idle();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("draw_now", false));
    assertEquals("eur_eurodreams", intent.getStringExtra("game"));
    assertEquals(R.drawable.eur_eurodreams, intent.getIntExtra("icon_id", 0));
    assertEquals(R.string.eur_eurodreams, intent.getIntExtra("title_id", 0));
    assertEquals(R.string.menu_help_euro_eurodreams, intent.getIntExtra("help_id", 0));
    assertEquals(R.string.result_euro_eurodreams, intent.getIntExtra("result_id", 0));
    // Seven columns fit EuroDreams' 6 + 1 numbers on one line.
    assertEquals(7, intent.getIntExtra("columns", 0));
    // Columns 4 and 5 hold the drawables: purple balls for the 6 main numbers, a red ball for the
    // single one, gold stars until the first draw.
    assertArrayEquals(new int[][] {
            {6, 1, 40, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
            {1, 1, 5, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
    }, (int[][]) intent.getSerializableExtra("main_information"));
  }

  @Test
  public void doubleTapOpensOneGameScreen() {
    activity.findViewById(R.id.button_fr_loto).performClick();
    // Both taps come before the looper runs, while checkerLoad is still posted.
    activity.findViewById(R.id.button_fr_loto).performClick();
    shadowOf(getMainLooper()).idle();
    assertNotNull(shadowOf(activity).getNextStartedActivity());
    // Exactly one start was recorded: the first read takes it and the second finds nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
