package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Edits the expectation row in the input screen; the text comes back in onActivityResult (request 1, "want").
 */
class SendMailWantClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    SendMailWantClickListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityInput_forSendMail.class);
        // Same request code 1 as the other rows; "want" tells them apart.
        intent.putExtra("title", "求职意向");
        intent.putExtra("input_field_name", "want");
        // Adding "" turns the CharSequence into the String extra.
        intent.putExtra("default_input", activity.wantText.getText() + "");
        activity.startActivityForResult(intent, 1);
    }
}
