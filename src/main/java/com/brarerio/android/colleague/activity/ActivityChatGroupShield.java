/*
 * Lets the user turn a per-chat shield flag on or off for the chat whose username arrives in the
 * Intent. The flag is stored in AppPrefs keyed by that username. The icon shows group_copy when
 * the flag is off and group_copy2 when it is on. onCreate reads the extras before showTitle, so
 * the title and the first icon state both come from them.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;

public class ActivityChatGroupShield extends BaseActivity implements View.OnClickListener {

    RelativeLayout shieldLayout;
    ImageView shieldIcon;

    ImageView backButton;
    TextView titleText;

    String username;
    String title;

    /**
     * The title and username extras may be absent. A missing title then shows as "null", and the
     * prefs lookups run with a null username.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        username = intent.getStringExtra("username");
    }

    private void initViews() {
        shieldLayout = (RelativeLayout) findViewById(R.id.layout_chat_group_shield);
        shieldIcon = (ImageView) findViewById(R.id.img_chat_group_shield_icon);
        titleText = (TextView) findViewById(R.id.text_chat_user_name);
        backButton = (ImageView) findViewById(R.id.background_title_img);
        backButton.setOnClickListener(this);
        shieldLayout.setOnClickListener(this);
    }

    private void showTitle() {
        titleText.setText(title + "");
        updateShieldIcon();
    }

    private void updateShieldIcon() {
        // Reads the stored flag each time, so the icon matches preferences whenever the screen
        // opens.
        boolean shield = AppPrefs.isChatShielded(this, username);
        if (!shield) {
            shieldIcon.setBackgroundResource(R.drawable.group_copy);

        } else {
            shieldIcon.setBackgroundResource(R.drawable.group_copy2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_chat_group_shield:
                // Reads the current flag, writes its opposite and swaps the icon to match, so
                // repeated taps alternate between the two states.
                boolean shield = AppPrefs.isChatShielded(this, username);
                if (shield) {
                    shieldIcon.setBackgroundResource(R.drawable.group_copy);
                    AppPrefs.setChatShielded(ActivityChatGroupShield.this, false, username);
                } else {
                    shieldIcon.setBackgroundResource(R.drawable.group_copy2);
                    AppPrefs.setChatShielded(ActivityChatGroupShield.this, true, username);
                }
                break;

            case R.id.background_title_img:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_chat_group_shield);
        readIntentExtras();
        initViews();
        showTitle();
    }
}
