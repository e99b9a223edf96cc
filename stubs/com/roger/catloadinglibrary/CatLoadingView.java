/* Stand-in for the unserved CatLoadingView library: a dialog fragment showing a spinner and "Loading...". */
package com.roger.catloadinglibrary;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CatLoadingView extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // A plain spinner is shown in this stub instead of the library's animated cat.
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText("Loading...");
        layout.addView(text);
        return layout;
    }
}
