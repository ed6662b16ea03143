package tw.dalnevex.android.tools.lottoplayer.free.europe;

import android.util.SparseArray;

public class Utilities {

  /**
   * Selects the tab whose key is id and unselects every other tab, so that the tab_bottom
   * background shows which one is in force.
   */
  public static void switchTab(SparseArray<ButtonCustom> tabs, int id) {
    for (int i = 0; i < tabs.size(); i++)
      tabs.valueAt(i).setSelected(tabs.keyAt(i) == id);
  }
}
