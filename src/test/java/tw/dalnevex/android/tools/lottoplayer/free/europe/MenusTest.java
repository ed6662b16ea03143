/*
 * Robolectric tests that tap each game button of each region's menu and turn the recorded start
 * intent into a compact string: the game key, then count-min-max-unique for each row. tabs renders
 * a tab row's labels with a star on the selected one. This lets the tests check that tapping an
 * amount tab moves the selection and changes the count that Hotpicks and Keno send. Tests for a
 * region other than the default first tap its tab and idle the looper, so the fragment replace
 * runs before buttons are looked up.
 */
package tw.dalnevex.android.tools.lottoplayer.free.europe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each menu as RegionSelector hosts it: its game buttons, and the amount tabs of Hotpicks and Keno. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

  /**
   * JUnit creates a new instance for each test method, so every test starts from a freshly set-up
   * RegionSelector showing the first region.
   */
  private final RegionSelector activity = Robolectric.buildActivity(RegionSelector.class).setup().get();

  /** Taps the view and gives the game that opens as its key, then count-min-max-unique per row. */
  private String launch(int id) {
    activity.findViewById(id).performClick();
    // Idling runs the posted checkerLoad; getNextStartedActivity then removes that intent, so
    // successive launches each read their own.
    shadowOf(getMainLooper()).idle();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    StringBuilder game = new StringBuilder(intent.getStringExtra("game"));
    // EuroMillions rows {5,1,50,1,…} and {2,1,12,1,…} give "eur_euromillions 5-1-50-1 2-1-12-1";
    // the drawable columns 4 and 5 are left out.
    for (int[] row : (int[][]) intent.getSerializableExtra("main_information"))
      game.append(' ').append(row[0]).append('-').append(row[1]).append('-').append(row[2]).append('-').append(row[3]);
    return game.toString();
  }

  /** The labels of a tab row, the selected one marked with a star. */
  private String tabs(int container) {
    ViewGroup row = activity.findViewById(container);
    StringBuilder labels = new StringBuilder();
    for (int i = 0; i < row.getChildCount(); i++) {
      Button tab = (Button) row.getChildAt(i);
      // With the second tab selected this builds "1 2* 3 4 5 ", and trim drops the trailing space.
      labels.append(tab.getText()).append(tab.isSelected() ? "* " : " ");
    }
    return labels.toString().trim();
  }

  private void tapTab(int container, int amount) {
    // The amount itself is the tab's id, looked up only inside the given row.
    activity.findViewById(container).findViewById(amount).performClick();
  }

  @Test
  public void euroOthersLaunchesEachGameWithTheTabAmounts() {
    assertEquals("eur_euromillions 5-1-50-1 2-1-12-1", launch(R.id.button_eur_euromillions));
    assertEquals("eur_eurojackpot 5-1-50-1 2-1-10-1", launch(R.id.button_eur_eurojackpot));
    assertEquals("eur_eurodreams 6-1-40-1 1-1-5-1", launch(R.id.button_eur_eurodreams));
    assertEquals("iri_irish_lotto 6-1-47-1", launch(R.id.button_iri_irish_lotto));
    assertEquals("iri_daily_million 6-1-39-1", launch(R.id.button_iri_daily_million));
    assertEquals("fr_loto 5-1-49-1 1-1-10-1", launch(R.id.button_fr_loto));

    // Hotpicks starts with 5 selected and sends count 5; after a tap on 2 its count drops to 2
    // while the range stays 1-50.
    assertEquals("1 2 3 4 5*", tabs(R.id.linear_euromillions_hotpicks_container));
    assertEquals("eur_euromillions_hotpicks 5-1-50-1", launch(R.id.button_eur_euromillions_hotpicks));
    tapTab(R.id.linear_euromillions_hotpicks_container, 2);
    assertEquals("1 2* 3 4 5", tabs(R.id.linear_euromillions_hotpicks_container));
    assertEquals("eur_euromillions_hotpicks 2-1-50-1", launch(R.id.button_eur_euromillions_hotpicks));

    // The Keno tabs run from 2 to 10, with 10 selected at first, and the selected amount becomes
    // the count of the single 1-70 row.
    assertEquals("2 3 4 5 6 7 8 9 10*", tabs(R.id.linear_keno_container_1));
    assertEquals("fr_keno 10-1-70-1", launch(R.id.button_fr_keno));
    tapTab(R.id.linear_keno_container_1, 3);
    assertEquals("2 3* 4 5 6 7 8 9 10", tabs(R.id.linear_keno_container_1));
    assertEquals("fr_keno 3-1-70-1", launch(R.id.button_fr_keno));
  }

  @Test
  public void germanyLaunchesEachGameWithTheKenoAmount() {
    activity.findViewById(R.string.region_germany).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals("ger_lotto_6aus49 6-1-49-1", launch(R.id.button_ger_lotto_6aus49));
    // The digit games send unique 0 over 0-9, so DrawActivity draws them with repeats allowed and
    // in drawn order.
    assertEquals("ger_gluecksspirale 7-0-9-0", launch(R.id.button_ger_gluecksspirale));
    assertEquals("ger_spiel_77 7-0-9-0", launch(R.id.button_ger_spiel_77));
    assertEquals("ger_super_6 6-0-9-0", launch(R.id.button_ger_super_6));
    assertEquals("ger_plus_5 5-0-9-0", launch(R.id.button_ger_plus_5));

    assertEquals("2 3 4 5 6 7 8 9 10*", tabs(R.id.linear_keno_container_1));
    assertEquals("ger_keno 10-1-70-1", launch(R.id.button_ger_keno));
    // Germany's Keno uses the same container id as France's, so the same helpers work once the
    // German menu is shown.
    tapTab(R.id.linear_keno_container_1, 7);
    assertEquals("2 3 4 5 6 7* 8 9 10", tabs(R.id.linear_keno_container_1));
    assertEquals("ger_keno 7-1-70-1", launch(R.id.button_ger_keno));
  }

  @Test
  public void italyLaunchesEachGame() {
    activity.findViewById(R.string.region_italy).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals("ita_superenalotto 6-1-90-1", launch(R.id.button_ita_superenalotto));
    assertEquals("ita_sivincetutto 12-1-90-1", launch(R.id.button_ita_sivincetutto));
    assertEquals("ita_vincicasa 5-1-40-1", launch(R.id.button_ita_vincicasa));
    // The second Classico row draws one more number from the same 1-20 range, independently of the
    // first row.
    assertEquals("ita_classico 10-1-20-1 1-1-20-1", launch(R.id.button_ita_classico));
    // Six rows of one number each, over consecutive bands that together cover 1-90.
    assertEquals("ita_grattacieli 1-1-3-1 1-4-13-1 1-14-25-1 1-26-40-1 1-41-60-1 1-61-90-1",
            launch(R.id.button_ita_grattacieli));
  }
}
