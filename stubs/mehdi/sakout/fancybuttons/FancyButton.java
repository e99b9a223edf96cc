/* Stand-in for the unserved FancyButtons library: a plain Button that always has a background. */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain background when the theme gives none; a theme's one is mutated so the alpha the app
        // sets on it stays with this button.
        GradientDrawable plain = new GradientDrawable();
        plain.setColor(Color.LTGRAY);
        setBackground(getBackground() == null ? plain : getBackground().mutate());
    }
}
