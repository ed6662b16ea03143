/*
 * Shows a menu of European, Irish and French lottery games and passes the chosen game's ball rows
 * to the host activity to open it. onCreateView inflates the layout. findViews then builds two
 * rows of amount tabs, and setListeners routes the game buttons to onClick. Tapping an amount tab
 * stores its number in a field, and onClick reads that field when it builds the Hotpicks or Keno
 * row, so a launch uses the last tab tapped. Game taps are dropped while the activity's load
 * checker is still queued.
 */
package tw.dalnevex.android.tools.lottoplayer.free.europe;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentEuroOthers extends Fragment implements View.OnClickListener {

  private View view;
  private ButtonCustom
          button_eur_euromillions,
          button_eur_eurojackpot,
          button_eur_eurodreams,
          button_eur_euromillions_hotpicks,
          button_iri_irish_lotto,
          button_iri_daily_million,
          button_fr_loto,
          button_fr_keno
  ;

  /**
   * Tabs keyed by their own id, which is also the pick count they stand for, so map keys and
   * clicked ids line up: 1 to 5 for Hotpicks, 2 to 10 for Keno.
   */
  private SparseArray<ButtonCustom> arrayButtonsHotpicks, arrayButtonsKeno;
  /**
   * Pick counts sent on launch until a tab is tapped. findViews highlights these defaults' tabs.
   */
  private int euromillions_hotpicks_amount = 5;
  /**
   * Both defaults sit inside the tab ranges: 5 is the last Hotpicks tab and 10 the last Keno tab.
   */
  private int keno_amount = 10;
  private LinearLayout linear_euromillions_hotpicks_container, linear_keno_container_1;
  /**
   * Host activity, cast in findViews; it is also the Context for the tab buttons created in code.
   */
  private RegionSelector regionSelector;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    // attachToRoot is false because the Fragment framework adds the returned view to the container
    // itself.
    view = inflater.inflate(R.layout.fragment_euro_others,container,false);

    // findViews must run first, because setListeners dereferences the button fields it fills.
    findViews();
    setListeners();

    return view;
  }

  private void findViews() {
    button_eur_euromillions             = view.findViewById(R.id.button_eur_euromillions);
    button_eur_eurojackpot              = view.findViewById(R.id.button_eur_eurojackpot);
    button_eur_eurodreams               = view.findViewById(R.id.button_eur_eurodreams);
    button_eur_euromillions_hotpicks    = view.findViewById(R.id.button_eur_euromillions_hotpicks);
    button_iri_irish_lotto              = view.findViewById(R.id.button_iri_irish_lotto);
    button_iri_daily_million            = view.findViewById(R.id.button_iri_daily_million);
    button_fr_loto                      = view.findViewById(R.id.button_fr_loto);
    button_fr_keno                      = view.findViewById(R.id.button_fr_keno);

    // The host activity has to implement RegionSelector, or this cast throws ClassCastException.
    // It is fetched before the tab loops because they use it as the Context.
    regionSelector = (RegionSelector) getActivity();
    arrayButtonsHotpicks = new SparseArray<>();
    arrayButtonsKeno = new SparseArray<>();
    // Amount tabs: each button's id is the number of picks it selects
    linear_euromillions_hotpicks_container = view.findViewById(R.id.linear_euromillions_hotpicks_container);
    // Zero width with weight 1 splits each row evenly, so the five Hotpicks tabs each get a fifth
    // and the nine Keno tabs each get a ninth. All tabs share this one params object.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    for (int i = 1; i <= 5; i++) {
      ButtonCustom button = new ButtonCustom(regionSelector, null);
      // The id doubles as the pick count; listener_hotpicks_click reads it back with getId.
      button.setId(i);
      button.setBackgroundResource(R.drawable.tab_bottom);
      button.setText(Integer.toString(i));
      button.setOnClickListener(listener_hotpicks_click);
      button.setLayoutParams(layoutParams);
      linear_euromillions_hotpicks_container.addView(button);
      arrayButtonsHotpicks.put(i, button);
    }
    // Passes the field rather than a constant, so if the view is rebuilt while this fragment
    // instance lives, the last chosen amount is the one handed over again.
    Utilities.switchTab(arrayButtonsHotpicks, euromillions_hotpicks_amount);

    linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
    // Keno tabs start at 2, so no tab offers a single pick.
    for (int i = 2; i <= 10; i++) {
      ButtonCustom button = new ButtonCustom(regionSelector, null);
      button.setId(i);
      button.setBackgroundResource(R.drawable.tab_bottom);
      button.setText(Integer.toString(i));
      button.setOnClickListener(listener_keno_click);
      button.setLayoutParams(layoutParams);
      linear_keno_container_1.addView(button);
      arrayButtonsKeno.put(i, button);
    }
    Utilities.switchTab(arrayButtonsKeno, keno_amount);

  }

  private void setListeners() {
    button_eur_euromillions.setOnClickListener(this);
    button_eur_eurojackpot.setOnClickListener(this);
    button_eur_eurodreams.setOnClickListener(this);
    button_eur_euromillions_hotpicks.setOnClickListener(this);
    button_iri_irish_lotto.setOnClickListener(this);
    button_iri_daily_million.setOnClickListener(this);
    button_fr_loto.setOnClickListener(this);
    button_fr_keno.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // hasCallbacks is true while checkerLoad is still posted on the handler. Until it runs, every
    // game button tap returns here without launching anything.
    if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
      return;
    switch (v.getId()) {
      case R.id.button_eur_euromillions : {
        // Each inner array is one row of balls, and this game passes two. The first value is the
        // pick count, as the Keno and Hotpicks cases show by placing the chosen amount there.
        int[][] main_information = {
                {5, 1, 50, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                {2, 1, 12, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "eur_euromillions", R.drawable.eur_euromillions, R.string.eur_euromillions, R.string.menu_help_euro_euromillions, R.string.result_euro_euromillions, 7, main_information);
      } break;

      case R.id.button_eur_eurojackpot : {
        int[][] main_information = {
                {5, 1, 50, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
                {2, 1, 10, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "eur_eurojackpot", R.drawable.eur_eurojackpot, R.string.eur_eurojackpot, R.string.menu_help_euro_eurojackpot, R.string.result_euro_eurojackpot, 7, main_information);
      } break;

      case R.id.button_eur_eurodreams : {
        int[][] main_information = {
                {6, 1, 40, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
                {1, 1, 5, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "eur_eurodreams", R.drawable.eur_eurodreams, R.string.eur_eurodreams, R.string.menu_help_euro_eurodreams, R.string.result_euro_eurodreams, 7, main_information);
      } break;

      case R.id.button_iri_irish_lotto : {
        int[][] main_information = {
                {6, 1, 47, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "iri_irish_lotto", R.drawable.iri_irish_lotto, R.string.iri_irish_lotto, R.string.menu_help_euro_iri_irish_lotto, R.string.result_euro_iri_irish_lotto, 7, main_information);
      } break;

      case R.id.button_iri_daily_million : {
        int[][] main_information = {
                {6, 1, 39, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "iri_daily_million", R.drawable.iri_irish_lotto, R.string.iri_daily_million, R.string.menu_help_euro_iri_daily_million, R.string.result_euro_iri_daily_million, 7, main_information);
      } break;

      case R.id.button_fr_loto : {
        int[][] main_information = {
                {5, 1, 49, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                {1, 1, 10, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "fr_loto", R.drawable.fr_loto, R.string.fr_loto, R.string.menu_help_euro_fr_loto, R.string.result_euro_fr_loto, 7, main_information);
      } break;

      case R.id.button_fr_keno : {
        // keno_amount is read at tap time: tapping tab 4 and then this button sends a row that
        // begins 4, 1, 70.
        int[][] main_information = {
                {keno_amount, 1, 70, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "fr_keno", R.drawable.fr_keno, R.string.fr_keno, R.string.menu_help_euro_fr_keno, R.string.result_euro_fr_keno, 5, main_information);
      } break;

      case R.id.button_eur_euromillions_hotpicks : {
        // Same values as the first EuroMillions row, except the tab's count goes in front. Tapping
        // tab 3 sends a row that begins 3, 1, 50.
        int[][] main_information = {
                {euromillions_hotpicks_amount, 1, 50, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "eur_euromillions_hotpicks", R.drawable.eur_euromillions, R.string.eur_euromillions_hotpicks, R.string.menu_help_euro_euromillions_hotpicks, R.string.result_euro_euromillions_hotpicks, 5, main_information);
      } break;
    }
  }

  /**
   * Created as a field initializer, so it exists before onCreateView and findViews can attach it.
   * Only Hotpicks tabs use it, so the id here is 1 to 5.
   */
  View.OnClickListener listener_hotpicks_click = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      euromillions_hotpicks_amount = id;
      Utilities.switchTab(arrayButtonsHotpicks, id);
    }
  };
  /**
   * Same pattern for Keno; the ids here run from 2 to 10.
   */
  View.OnClickListener listener_keno_click = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      keno_amount = id;
      Utilities.switchTab(arrayButtonsKeno, id);
    }
  };
}
