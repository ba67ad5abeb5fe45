/*
 * A plain View subclass with three public fields (a CharSequence, a Drawable and an int) and a
 * context-only constructor.
 */
package c.d.a.a.v;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a extends View {

    public CharSequence a;
    public Drawable b;
    public int c;

    public a(Context context) {
        super(context);
    }
}
