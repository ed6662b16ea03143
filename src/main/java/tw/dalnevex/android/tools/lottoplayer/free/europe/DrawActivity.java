/*
 * Draws lottery numbers for one game, as described by the intent extras, and shows them in a grid
 * of square slots. onCreate reads the extras, sets the action bar and adds one TextView per
 * number, walking the rows in order. It then draws at once if draw_now is set, and each Play tap
 * draws again. draw walks the rows in the same order as onCreate added the slots, so the i-th
 * drawn number always lands in the i-th child of the grid. The options menu shows the help text in
 * a dialog or opens the results address in a viewer.
 */
package tw.dalnevex.android.tools.lottoplayer.free.europe;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The game screen that RegionSelector.gotoNextActivity opens. Each row of main_information is
 * {count, min, max, unique, ball drawable, star drawable}: count numbers from min to max, both
 * included, without repeats and in ascending order where unique is 1, else in drawn order.
 */
public class DrawActivity extends Activity implements View.OnClickListener {

  /**
   * One generator for the activity's whole life, shared by every draw.
   */
  private final Random random = new Random();
  /**
   * Rows as passed in the intent extra; onCreate and draw both index into it, so its row order
   * fixes which slots belong to which row.
   */
  private int[][] main_information;
  /**
   * Resource ids from the extras, kept for the menu; title_id also titles the help dialog, and
   * each is 0 when its extra is absent.
   */
  private int title_id, help_id, result_id;
  private GridLayout grid_slots;
  private Button button_play;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_draw);
    Intent intent = getIntent();
    main_information = (int[][]) intent.getSerializableExtra("main_information");
    title_id = intent.getIntExtra("title_id", 0);
    help_id = intent.getIntExtra("help_id", 0);
    result_id = intent.getIntExtra("result_id", 0);
    ActionBar actionBar = getActionBar();
    actionBar.setTitle(title_id);
    actionBar.setIcon(intent.getIntExtra("icon_id", 0));
    actionBar.setDisplayShowHomeEnabled(true);

    findViews();
    setListeners();
    // Slots per grid line, 7 when the extra is absent; EuroDreams passes 7, and its 6 + 1 numbers
    // then fill exactly one line.
    grid_slots.setColumnCount(intent.getIntExtra("columns", 7));
    // 40 dp in pixels, so a density of 2.0 gives 80 px square slots.
    int size = (int) (40 * getResources().getDisplayMetrics().density);
    // One slot per number across all rows: EuroDreams rows {6,…} and {1,…} give 7 slots. Each slot
    // starts with its row's star drawable (index 5) and no text until draw sets its ball.
    for (int[] row : main_information)
      for (int i = 0; i < row[0]; i++) {
        TextView slot = new TextView(this);
        slot.setBackgroundResource(row[5]);
        slot.setGravity(Gravity.CENTER);
        slot.setTextSize(18);
        slot.setTextColor(0xFF000000);
        grid_slots.addView(slot, size, size);
      }
    // Without draw_now the slots keep their star backgrounds and no numbers until Play is tapped.
    if (intent.getBooleanExtra("draw_now", false))
      draw();
  }

  private void findViews() {
    grid_slots = findViewById(R.id.grid_slots);
    button_play = findViewById(R.id.button_play);
  }

  private void setListeners() {
    button_play.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    draw();
  }

  /** Draws every row anew and shows each number on its row's ball. */
  private void draw() {
    // The counter runs on across rows, so the second row continues where the first stopped; this
    // relies on the grid holding exactly the sum of the counts, as onCreate builds it.
    int slot = 0;
    for (int[] row : main_information)
      for (int number : drawRow(row[0], row[1], row[2], row[3] == 1)) {
        TextView text = (TextView) grid_slots.getChildAt(slot++);
        // Swapping the star background for the row's ball drawable marks the slot as drawn.
        text.setBackgroundResource(row[4]);
        text.setText(Integer.toString(number));
      }
  }

  /**
   * For unique rows it lists every value from min to max, shuffles them and keeps the first count,
   * then sorts. Count 5 over 1-50 builds 50 values, keeps 5 and sorts them ascending; count must
   * not exceed max - min + 1, or pool.get throws. Other rows draw each number on its own with
   * nextInt(max - min + 1): 0-9 gives nextInt(10), so repeats can occur and drawn order is kept.
   */
  private int[] drawRow(int count, int min, int max, boolean unique) {
    int[] numbers = new int[count];
    if (unique) {
      List<Integer> pool = new ArrayList<>();
      for (int n = min; n <= max; n++)
        pool.add(n);
      Collections.shuffle(pool, random);
      for (int i = 0; i < count; i++)
        numbers[i] = pool.get(i);
      Arrays.sort(numbers);
    } else {
      for (int i = 0; i < count; i++)
        numbers[i] = min + random.nextInt(max - min + 1);
    }
    return numbers;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // String resource ids double as menu item ids, so onOptionsItemSelected can switch on the same
    // constants.
    menu.add(Menu.NONE, R.string.help, Menu.NONE, R.string.help);
    menu.add(Menu.NONE, R.string.results, Menu.NONE, R.string.results);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.string.help:
        new AlertDialog.Builder(this).setTitle(title_id).setMessage(help_id)
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
      case R.string.results:
        // result_id names a string holding the address; ACTION_VIEW hands it to whichever app
        // handles that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(result_id))));
        return true;
    }
    // Any other item, such as home, falls through to the framework.
    return super.onOptionsItemSelected(item);
  }
}
