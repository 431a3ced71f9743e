/*
 * Builds and shows a custom toast. Builder collects a title, a description, a duration and a
 * status, and show() lays out two white text lines on a background whose color depends on the
 * status. A builder left at its defaults shows a short INFO toast with empty text.
 */
package com.quanelio.Custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with a title and a description, blue for information and red for errors.
 */
public class Toaster {

    public enum Status {INFO, ERROR}

    public static class Builder {

        private final Context context;
        private String title = "";
        private String description = "";
        private int duration = Toast.LENGTH_SHORT;
        /**
         * INFO is the default, so a builder that never calls setStatus() shows the blue
         * background.
         */
        private Status status = Status.INFO;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public void show() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(32, 24, 32, 24);
            // Only ERROR picks the red color; every other status, INFO included, gets blue.
            layout.setBackgroundColor(status == Status.ERROR ? Color.parseColor("#C62828") : Color.parseColor("#1565C0"));
            // The title comes first and the description second, each in its own TextView, and each
            // is added even when its text is still "".
            for (String text : new String[]{title, description}) {
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setTextColor(Color.WHITE);
                layout.addView(textView);
            }
            Toast toast = new Toast(context);
            toast.setView(layout);
            toast.setDuration(duration);
            // The toast is anchored to the bottom of the screen and raised 120 pixels above it.
            toast.setGravity(Gravity.BOTTOM, 0, 120);
            toast.show();
        }
    }
}
