/* Stand-in for the unserved ExpandableButtonMenu library's overlay: a "Drink" button that opens the menu below it. */
package lt.lemonlabs.android.expandablebuttonmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class ExpandableMenuOverlay extends LinearLayout {

    private final ExpandableButtonMenu buttonMenu;

    public ExpandableMenuOverlay(Context context) {
        this(context, null);
    }

    public ExpandableMenuOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button toggle = new Button(context);
        toggle.setText("Drink");
        addView(toggle);
        buttonMenu = new ExpandableButtonMenu(context);
        addView(buttonMenu);
        // The menu only shows or hides below the button, with no animation or covering overlay as
        // in the library.
        toggle.setOnClickListener(v -> buttonMenu.toggle());
    }

    public ExpandableButtonMenu getButtonMenu() {
        return buttonMenu;
    }

    public void setOnMenuButtonClickListener(ExpandableButtonMenu.OnMenuButtonClick listener) {
        buttonMenu.listener = listener;
    }
}
