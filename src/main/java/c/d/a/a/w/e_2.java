package c.d.a.a.w;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * Declares only the superclass constructor and behaves exactly as its superclass.
 */
public class e_2 extends CircularRevealFrameLayout {

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
