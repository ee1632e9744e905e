package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Edits the greeting row in the input screen; the text comes back in onActivityResult (request 1, "mark").
 */
class SendMailMarkClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    SendMailMarkClickListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityInput_forSendMail.class);
        // Same request code 1 as the other rows; "mark" tells them apart.
        intent.putExtra("title", "附言");
        intent.putExtra("input_field_name", "mark");
        // Adding "" turns the CharSequence into the String extra.
        intent.putExtra("default_input", activity.greetingText.getText() + "");
        activity.startActivityForResult(intent, 1);
    }
}
