package tw.dalnevex.android.tools.lottoplayer.free.europe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's start: a row of region tabs over the menu of the selected region. A game button of a
 * menu calls gotoNextActivity, which opens the game's DrawActivity.
 */
public class RegionSelector extends FragmentActivity implements View.OnClickListener {

  /** Region tabs, keyed by their label, which is also the tab's id. */
  private static final int[] REGIONS = {R.string.region_euro_others, R.string.region_germany, R.string.region_italy};

  public final Handler handler = new Handler(Looper.getMainLooper());
  private Intent intent_next;
  /** Starts the game prepared by gotoNextActivity. The menus drop every tap while it is posted. */
  public final Runnable checkerLoad = new Runnable() {
    @Override
    public void run() {
      startActivity(intent_next);
    }
  };
  private SparseArray<ButtonCustom> arrayButtons;
  private LinearLayout linear_region_container;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.region_selector);

    findViews();
    if (savedInstanceState == null)
      onClick(arrayButtons.get(REGIONS[0]));
  }

  private void findViews() {
    arrayButtons = new SparseArray<>();
    linear_region_container = findViewById(R.id.linear_region_container);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    for (int region : REGIONS) {
      ButtonCustom button = new ButtonCustom(this, null);
      button.setId(region);
      button.setBackgroundResource(R.drawable.tab_bottom);
      button.setText(region);
      button.setOnClickListener(this);
      button.setLayoutParams(layoutParams);
      linear_region_container.addView(button);
      arrayButtons.put(region, button);
    }
  }

  /** Shows the menu of the tapped region tab. */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    Utilities.switchTab(arrayButtons, id);
    Fragment fragment = id == R.string.region_germany ? new FragmentGermany()
            : id == R.string.region_italy ? new FragmentItaly() : new FragmentEuroOthers();
    getSupportFragmentManager().beginTransaction().replace(R.id.frame_region, fragment).commit();
  }

  /**
   * Prepares the game screen with the game's values and posts checkerLoad, which opens it.
   * draw_now tells the screen to draw once as it opens; columns is its slots per line.
   */
  public void gotoNextActivity(boolean draw_now, String game, int icon_id, int title_id, int help_id,
                               int result_id, int columns, int[][] main_information) {
    intent_next = new Intent(this, DrawActivity.class)
            .putExtra("draw_now", draw_now)
            .putExtra("game", game)
            .putExtra("icon_id", icon_id)
            .putExtra("title_id", title_id)
            .putExtra("help_id", help_id)
            .putExtra("result_id", result_id)
            .putExtra("columns", columns)
            .putExtra("main_information", main_information);
    handler.post(checkerLoad);
  }
}
