/* Stand-in for the unserved FancyDialog library: a Dialog with an image, three texts and two coloured buttons. */
package com.geniusforapp.fancydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyAlertDialog {

    public enum TextGravity {
        LEFT(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), RIGHT(Gravity.END);

        private final int gravity;

        TextGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface OnNegativeClicked {
        void OnClick(View view, Dialog dialog);
    }

    public interface OnPositiveClicked {
        void OnClick(View view, Dialog dialog);
    }

    public static class Builder {

        private final Context context;
        private Drawable image;
        private String title, subTitle, body, negativeText, positiveText;
        private int negativeColor, positiveColor;
        private OnNegativeClicked onNegativeClicked;
        private OnPositiveClicked onPositiveClicked;
        private TextGravity titleGravity = TextGravity.CENTER, subtitleGravity = TextGravity.CENTER,
                bodyGravity = TextGravity.CENTER;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageDrawable(Drawable image) { this.image = image; return this; }

        public Builder setTextTitle(String title) { this.title = title; return this; }

        public Builder setTextSubTitle(String subTitle) { this.subTitle = subTitle; return this; }

        public Builder setBody(String body) { this.body = body; return this; }

        public Builder setNegativeButtonText(String text) { this.negativeText = text; return this; }

        public Builder setPositiveButtonText(String text) { this.positiveText = text; return this; }

        public Builder setNegativeColor(int colorRes) { this.negativeColor = colorRes; return this; }

        public Builder setPositiveColor(int colorRes) { this.positiveColor = colorRes; return this; }

        public Builder setOnNegativeClicked(OnNegativeClicked l) { this.onNegativeClicked = l; return this; }

        public Builder setOnPositiveClicked(OnPositiveClicked l) { this.onPositiveClicked = l; return this; }

        public Builder setTitleGravity(TextGravity gravity) { this.titleGravity = gravity; return this; }

        public Builder setSubtitleGravity(TextGravity gravity) { this.subtitleGravity = gravity; return this; }

        public Builder setBodyGravity(TextGravity gravity) { this.bodyGravity = gravity; return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder build() {
            return this;
        }

        public void show() {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (image != null) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(image);
                root.addView(imageView);
            }
            root.addView(text(title, titleGravity, 20));
            root.addView(text(subTitle, subtitleGravity, 16));
            root.addView(text(body, bodyGravity, 14));
            LinearLayout buttons = new LinearLayout(context);
            buttons.addView(button(negativeText, negativeColor, dialog, v -> {
                if (onNegativeClicked != null) onNegativeClicked.OnClick(v, dialog);
            }));
            buttons.addView(button(positiveText, positiveColor, dialog, v -> {
                if (onPositiveClicked != null) onPositiveClicked.OnClick(v, dialog);
            }));
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.show();
        }

        private TextView text(String value, TextGravity gravity, int sizeSp) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setGravity(gravity.gravity);
            return view;
        }

        private Button button(String label, int colorRes, final Dialog dialog, final View.OnClickListener handler) {
            Button button = new Button(context);
            button.setText(label);
            if (colorRes != 0) {
                button.setBackgroundColor(ContextCompat.getColor(context, colorRes));
                button.setTextColor(Color.WHITE);
            }
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(v -> {
                handler.onClick(v);
                dialog.dismiss();
            });
            return button;
        }
    }
}
