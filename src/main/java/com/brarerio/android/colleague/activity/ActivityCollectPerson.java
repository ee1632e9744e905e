/*
 * Collects a contact name and phone number for the user whose id arrives in the launching intent.
 * readIntentExtras runs before initViews and stores the id, the location and whether ApiUrls
 * already reports that user as collected. initViews then hands the back and submit taps to helper
 * listeners that receive this activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.TaggedResultCallback;

public class ActivityCollectPerson extends FragmentActivity {
    private ImageButton backButton;
    private TextView submitText;
    EditText nameInput;
    EditText phoneInput;
    String nameValue;
    String phoneValue;
    private boolean isCollected;
    String userId;
    String location;
    String userIdCopy;
    public Handler handler;

    public ActivityCollectPerson() {
        super();
        // Created in the constructor, so it binds to the Looper of the thread that constructs the
        // activity instead of waiting for onCreate.
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect_person);
        readIntentExtras();
        initViews();
    }

    void readIntentExtras() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("fuid");
        location = intent.getStringExtra("location");
        // A second copy of the same id, and the one passed to ApiUrls.isCollected.
        userIdCopy = userId;
        isCollected = ApiUrls.isCollected(this, userIdCopy);
    }

    void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_button);
        submitText = (TextView) findViewById(R.id.text_submit);
        nameInput = (EditText) findViewById(R.id.et_responser);
        phoneInput = (EditText) findViewById(R.id.et_tel);

        backButton.setOnClickListener(new CollectBackListener(this));
        submitText.setOnClickListener(new CollectSubmitListener(this));
    }

    TaggedResultCallback collectListener = new CollectPersonCallback(this);
}
