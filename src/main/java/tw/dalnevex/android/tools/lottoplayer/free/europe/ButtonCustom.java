package tw.dalnevex.android.tools.lottoplayer.free.europe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button of every menu: the layouts use it for the game buttons, the fragments for their tabs.
 */
public class ButtonCustom extends Button {

  public ButtonCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
