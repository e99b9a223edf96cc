/* Stand-in for the unserved ExpandableButtonMenu library's menu: a row of three buttons that toggle() shows or hides. */
package lt.lemonlabs.android.expandablebuttonmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class ExpandableButtonMenu extends LinearLayout {

    // Set by ExpandableMenuOverlay.setOnMenuButtonClickListener.
    OnMenuButtonClick listener;

    public ExpandableButtonMenu(Context context) {
        this(context, null);
    }

    public ExpandableButtonMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
        setClickable(true);
        String[] words = {"Glass", "Cup", "Bottle"};
        for (final MenuButton menuButton : MenuButton.values()) {
            Button button = new Button(context);
            button.setText(words[menuButton.ordinal()]);
            button.setOnClickListener(v -> {
                // The app makes the menu unclickable once the day's water is done.
                if (isClickable() && listener != null) listener.onClick(menuButton);
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public enum MenuButton {
        LEFT, MID, RIGHT
    }

    public interface OnMenuButtonClick {
        void onClick(MenuButton action);
    }
}
