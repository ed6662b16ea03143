/*
 * Lists German lottery games and, on tap, passes the chosen game's ball rows to the host activity
 * to open it. onCreateView inflates the layout. findViews builds a row of Keno amount tabs
 * numbered 2 to 10, and setListeners routes the game buttons to onClick. The tab listener stores
 * the tapped number in keno_amount, which onClick reads when the Keno button is pressed. Game taps
 * are ignored while the activity's load checker is pending.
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

public class FragmentGermany extends Fragment implements View.OnClickListener {

  private View view;
  private ButtonCustom
          button_ger_lotto_6aus49,
          button_ger_gluecksspirale,
          button_ger_spiel_77,
          button_ger_super_6,
          button_ger_plus_5,
          button_ger_keno;
  /**
   * Keno tabs keyed by id; each tab's id is also its pick count.
   */
  private SparseArray<ButtonCustom> arrayButtons;
  /**
   * Pick count sent on launch until a tab is tapped. findViews highlights this default's tab.
   */
  private int keno_amount = 10;
  private LinearLayout linear_keno_container_1;
  private RegionSelector regionSelector;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_germany,container,false);

    // Order matters: setListeners uses the buttons that findViews looks up.
    findViews();
    setListeners();

    return view;
  }

  private void findViews() {
    button_ger_lotto_6aus49         = view.findViewById(R.id.button_ger_lotto_6aus49);
    button_ger_gluecksspirale       = view.findViewById(R.id.button_ger_gluecksspirale);
    button_ger_spiel_77             = view.findViewById(R.id.button_ger_spiel_77);
    button_ger_super_6              = view.findViewById(R.id.button_ger_super_6);
    button_ger_plus_5               = view.findViewById(R.id.button_ger_plus_5);
    button_ger_keno                 = view.findViewById(R.id.button_ger_keno);

    // Requires the host activity to implement RegionSelector, or this cast throws. The tab loop
    // below uses it as the Context.
    regionSelector = (RegionSelector) getActivity();
    arrayButtons = new SparseArray<>();
    // Keno amount tabs: each button's id is the number of picks it selects
    linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);
    // Zero width with weight 1 gives the nine tabs equal shares of the row.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    for (int i = 2; i <= 10; i++) {
      ButtonCustom button = new ButtonCustom(regionSelector, null);
      // This id is the value listener_click stores as the Keno amount.
      button.setId(i);
      button.setBackgroundResource(R.drawable.tab_bottom);
      button.setText(Integer.toString(i));
      button.setOnClickListener(listener_click);
      button.setLayoutParams(layoutParams);
      linear_keno_container_1.addView(button);
      arrayButtons.put(i, button);
    }
    // Uses the current field, so a view rebuilt while this fragment lives gets the last chosen
    // amount.
    Utilities.switchTab(arrayButtons, keno_amount);

  }

  private void setListeners() {
    button_ger_lotto_6aus49.setOnClickListener(this);
    button_ger_gluecksspirale.setOnClickListener(this);
    button_ger_spiel_77.setOnClickListener(this);
    button_ger_super_6.setOnClickListener(this);
    button_ger_plus_5.setOnClickListener(this);
    button_ger_keno.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // While checkerLoad is still posted on the handler, the tap is dropped and nothing is
    // launched.
    if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
      return;
    switch (v.getId()) {
      case R.id.button_ger_lotto_6aus49 : {
        int[][] main_information = {
                {6, 1, 49, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ger_lotto_6aus49", R.drawable.ger_lotto_6aus49, R.string.ger_lotto_6aus49, R.string.menu_help_euro_ger_lotto_6aus49, R.string.result_euro_ger_lotto_6aus49, 7, main_information);
      } break;

      case R.id.button_ger_gluecksspirale : {
        // The digit games here put 0 in the second and fourth slots where the lotto rows put 1,
        // and use 9 as the third value.
        int[][] main_information = {
                {7, 0, 9, 0, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ger_gluecksspirale", R.drawable.ger_gluecksspirale, R.string.ger_gluecksspirale, R.string.menu_help_euro_ger_gluecksspirale, R.string.result_euro_ger_gluecksspirale, 7, main_information);
      } break;

      case R.id.button_ger_spiel_77 : {
        int[][] main_information = {
                {7, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ger_spiel_77", R.drawable.ger_spiel_77, R.string.ger_spiel_77, R.string.menu_help_euro_ger_spiel_77, R.string.result_euro_ger_spiel_77, 7, main_information);
      } break;

      case R.id.button_ger_super_6 : {
        int[][] main_information = {
                {6, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ger_super_6", R.drawable.ger_super_6, R.string.ger_super_6, R.string.menu_help_euro_ger_super_6, R.string.result_euro_ger_super_6, 7, main_information);
      } break;

      case R.id.button_ger_plus_5 : {
        int[][] main_information = {
                {5, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ger_plus_5", R.drawable.ger_plus_5, R.string.ger_plus_5, R.string.menu_help_euro_ger_plus_5, R.string.result_euro_ger_plus_5, 7, main_information);
      } break;

      case R.id.button_ger_keno : {
        // keno_amount is read now, so tapping tab 6 before this button sends a row that begins 6,
        // 1, 70.
        int[][] main_information = {
                {keno_amount, 1, 70, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ger_keno", R.drawable.ger_keno, R.string.ger_keno, R.string.menu_help_euro_ger_keno, R.string.result_euro_ger_keno, 5, main_information);
      } break;

    }
  }

  /**
   * A field initializer, so it exists before findViews attaches it. Only Keno tabs use it, so ids
   * here are 2 to 10.
   */
  View.OnClickListener listener_click = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      keno_amount = id;
      Utilities.switchTab(arrayButtons, id);
    }
  };
}
