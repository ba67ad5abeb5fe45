package c.d.a.a.w;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Declares only the superclass constructor and behaves exactly as its superclass.
 */
public class d_2 extends CircularRevealCardView {

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
