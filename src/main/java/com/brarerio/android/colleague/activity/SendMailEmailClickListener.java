package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Edits the sender e-mail row in the input screen; the text comes back in onActivityResult (request 1, "email").
 */
class SendMailEmailClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    SendMailEmailClickListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityInput_forSendMail.class);
        // All three row editors use request code 1; "email" tells which row comes back.
        intent.putExtra("title", "邮箱");
        intent.putExtra("input_field_name", "email");
        // Adding "" turns the CharSequence into the String extra.
        intent.putExtra("default_input", activity.emailText.getText() + "");
        activity.startActivityForResult(intent, 1);
    }
}
