/*
 * Runnable that makes a view focusable, focuses it and asks the input method manager to show the
 * soft keyboard for it. If no input method manager is available, only the focusability changes.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
   public final View view;

   public ShowKeyboardTask(View view) {
      this.view = view;
   }

   @Override
   public void run() {
      this.view.setFocusable(true);
      this.view.setFocusableInTouchMode(true);
      final View view = this.view;
      InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null) {
         view.requestFocus();
         inputMethodManager.showSoftInput(view, 0);
      }
   }
}
