/*
 * Lists Italian lottery games and, on tap, passes the chosen game's ball rows to the host activity
 * to open it. onCreateView inflates the layout, findViews looks up the five game buttons and the
 * host activity, and setListeners routes them all to onClick. There are no amount tabs, so every
 * row is a fixed literal. Taps are ignored while the activity's load checker is pending.
 */
package tw.dalnevex.android.tools.lottoplayer.free.europe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

public class FragmentItaly extends Fragment implements View.OnClickListener {

  private View view;
  private ButtonCustom
          button_ita_superenalotto,
          button_ita_sivincetutto,
          button_ita_vincicasa,
          button_ita_classico,
          button_ita_grattacieli;
  private RegionSelector regionSelector;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    // attachToRoot is false because the Fragment framework attaches the returned view itself.
    view = inflater.inflate(R.layout.fragment_italy,container,false);

    // findViews fills the button fields and regionSelector, which setListeners and onClick depend
    // on.
    findViews();
    setListeners();

    return view;
  }

  private void findViews() {
    button_ita_superenalotto        = view.findViewById(R.id.button_ita_superenalotto);
    button_ita_sivincetutto         = view.findViewById(R.id.button_ita_sivincetutto);
    button_ita_vincicasa            = view.findViewById(R.id.button_ita_vincicasa);
    button_ita_classico             = view.findViewById(R.id.button_ita_classico);
    button_ita_grattacieli          = view.findViewById(R.id.button_ita_grattacieli);

    // The host activity must implement RegionSelector, otherwise this cast throws
    // ClassCastException.
    regionSelector         = (RegionSelector) getActivity();
  }

  private void setListeners() {
    button_ita_superenalotto.setOnClickListener(this);
    button_ita_sivincetutto.setOnClickListener(this);
    button_ita_vincicasa.setOnClickListener(this);
    button_ita_classico.setOnClickListener(this);
    button_ita_grattacieli.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // hasCallbacks is true while checkerLoad is queued on the handler. Until it has run, every
    // game button does nothing.
    if (HandlerCompat.hasCallbacks(regionSelector.handler, regionSelector.checkerLoad))
      return;
    switch (v.getId()) {
      case R.id.button_ita_superenalotto : {
        int[][] main_information = {
                {6, 1, 90, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ita_superenalotto", R.drawable.ita_superenalotto, R.string.ita_superenalotto, R.string.menu_help_euro_ita_superenalotto, R.string.result_euro_ita_superenalotto, 7, main_information);
      } break;

      case R.id.button_ita_sivincetutto : {
        // A single row whose first value is 12, the largest count in this file. It also passes 6
        // where most games here pass 7.
        int[][] main_information = {
                {12, 1, 90, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ita_sivincetutto", R.drawable.ita_sivincetutto, R.string.ita_sivincetutto , R.string.menu_help_euro_ita_sivincetutto, R.string.result_euro_ita_sivincetutto, 6, main_information);
      } break;

      case R.id.button_ita_vincicasa : {
        int[][] main_information = {
                {5, 1, 40, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true,"ita_vincicasa", R.drawable.ita_vincicasa, R.string.ita_vincicasa, R.string.menu_help_euro_ita_vincicasa, R.string.result_euro_ita_vincicasa, 7, main_information);
      } break;

      case R.id.button_ita_classico : {
        // Two rows that share the values 1 and 20 in the second and third slots, with 10 and 1 as
        // their first values.
        int[][] main_information = {
                {10, 1, 20, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold},
                {1, 1, 20, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ita_classico", R.drawable.ita_classico, R.string.ita_classico, R.string.menu_help_euro_ita_classico, R.string.result_euro_ita_classico, 5, main_information);
      } break;

      case R.id.button_ita_grattacieli : {
        // Six rows, each with a first value of 1. Their second and third values form consecutive
        // bands: 1 to 3, 4 to 13, 14 to 25, 26 to 40, 41 to 60 and 61 to 90. Together they cover 1
        // to 90 with no gap or overlap, so each row gets its own band.
        int[][] main_information = {
                {1, 1, 3, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                {1, 4, 13, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                {1, 14, 25, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                {1, 26, 40, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                {1, 41, 60, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
                {1, 61, 90, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold},
        };
        regionSelector.gotoNextActivity(true, "ita_grattacieli", R.drawable.ita_grattacieli, R.string.ita_grattacieli, R.string.menu_help_euro_ita_grattacieli, R.string.result_euro_ita_grattacieli, 7, main_information);
      } break;

    }
  }
}
