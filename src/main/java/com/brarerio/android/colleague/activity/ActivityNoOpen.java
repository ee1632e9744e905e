/*
 * Shows privacy toggles for the current user and saves each change to the server. loadSettings
 * copies the user's three access flags, and refreshToggles selects each toggle whose flag is "01".
 * Tapping a row flips its toggle at once and sends the new value through RequestHelper, with this
 * activity as the callback. onSuccess then writes the value into the user object and stores it
 * back in CurrentUserHolder. onCreate runs bindViews and loadSettings before refreshToggles, which
 * needs both the toggle views and the flags.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.network.RequestHelper;

/**
 * 隐私策略 Activity
 */
public class ActivityNoOpen extends BaseActivity implements View.OnClickListener, DataCallback {

    /**
     * Read in loadSettings and written back after each successful update.
     */
    public ColleagueUser currentUser;

    public String accessMyShareFlg;
    public String accessWorkspace;
    public String accessMessage;

    ImageView shareToggle;
    ImageView workspaceToggle;
    ImageView extraToggle;
    ImageView messageToggle;

    private LinearLayout shareRow;
    private LinearLayout workspaceRow;
    private LinearLayout extraRow;
    private LinearLayout messageRow;

    private ImageButton backButton;
    private TextView titleText;

    /**
     * Records which setting the last request changed: 1 for share, 2 for workspace, 4 for message.
     * pendingValue holds the flag that was sent. Only one request is tracked, so a second tap
     * before the first reply overwrites both fields.
     */
    int privacyType;
    String pendingValue;

    private void updatePrivacy(String privacyField, String flag) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("privacytype", privacyField);
        params.put("flag", flag);
        params.put("authId", this.currentUser.getAuthId());
        // The field name picks the code that onSuccess uses to find the matching toggle and user
        // field.
        if (privacyField.equals("accessmyshareflg")) {
            this.privacyType = 1;
            this.pendingValue = flag;
        } else if (privacyField.equals("accessworkspace")) {
            this.privacyType = 2;
            this.pendingValue = flag;

        } else if (privacyField.equals("accessmessage")) {
            this.privacyType = 4;
            this.pendingValue = flag;
        }
        RequestHelper.send("https://api.app.example/updatePrivacy", params, this);
    }

    public void initViews() {
        this.titleText = (TextView) findViewById(R.id.no_open_title_text);
        this.backButton = (ImageButton) findViewById(R.id.no_open_back_button);
        this.backButton.setOnClickListener(new NoOpenBackListener(this));
        this.titleText.setText("隐私策略");
    }

    @Override
    public void onSuccess(Object object) {

        // Example: tapping an unselected share row sends "01" and sets privacyType 1. On success,
        // shareToggle is selected and accessmyshareflg becomes "01".
        if (this.privacyType == 1) {
            if ("01".equals(this.pendingValue)) {
                this.shareToggle.setSelected(true);
            } else {
                this.shareToggle.setSelected(false);
            }
            this.currentUser.accessmyshareflg = this.pendingValue;
        } else if (this.privacyType == 2) {
            if ("01".equals(this.pendingValue)) {
                this.workspaceToggle.setSelected(true);
            } else {
                this.workspaceToggle.setSelected(false);
            }
            this.currentUser.accessworkspace = this.pendingValue;
        } else if (this.privacyType == 4) {
            if ("01".equals(this.pendingValue)) {
                this.messageToggle.setSelected(true);
            } else {
                this.messageToggle.setSelected(false);
            }
            this.currentUser.accessmessage = this.pendingValue;
        }
        // Stores the updated user so that later reads from CurrentUserHolder see the new flag.
        CurrentUserHolder.getInstance().setCurrentUser(this.currentUser);
    }

    @Override
    public void onFailure(Object object) {
        // On failure only a toast appears; the toggle keeps the state set in onClick, and the user
        // fields stay unchanged.
        Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
    }

    public void bindViews() {
        this.shareRow = (LinearLayout) findViewById(R.id.share_ly);
        this.workspaceRow = (LinearLayout) findViewById(R.id.workspace_ly);
        this.extraRow = (LinearLayout) findViewById(R.id.entend_ly);
        this.messageRow = (LinearLayout) findViewById(R.id.message_ly);
        this.shareToggle = (ImageView) findViewById(R.id.share_img);
        this.workspaceToggle = (ImageView) findViewById(R.id.workspace_img);
        this.extraToggle = (ImageView) findViewById(R.id.entend_img);
        this.messageToggle = (ImageView) findViewById(R.id.message_img);
        // The extra row gets this listener too, but onClick has no case for entend_ly, so its taps
        // do nothing.
        this.shareRow.setOnClickListener(this);
        this.workspaceRow.setOnClickListener(this);
        this.extraRow.setOnClickListener(this);
        this.messageRow.setOnClickListener(this);
    }

    public void loadSettings() {
        // The flags are read once here; after this, the toggles and currentUser, not these fields,
        // follow later changes.
        this.currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        this.accessMyShareFlg = this.currentUser.accessmyshareflg;
        this.accessWorkspace = this.currentUser.accessworkspace;
        this.accessMessage = this.currentUser.accessmessage;
    }

    public void refreshToggles() {
        // Any value other than "01", including null, leaves the toggle unselected.
        if ("01".equals(this.accessMyShareFlg)) {
            this.shareToggle.setSelected(true);
        } else {
            this.shareToggle.setSelected(false);
        }

        if ("01".equals(this.accessWorkspace)) {
            this.workspaceToggle.setSelected(true);
        } else {
            this.workspaceToggle.setSelected(false);
        }

        if ("01".equals(this.accessMessage)) {
            this.messageToggle.setSelected(true);
        } else {
            this.messageToggle.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_ly:
                // The toggle changes before the request is sent, so the screen shows the new state
                // while the request is pending.
                if (this.shareToggle.isSelected()) {
                    this.shareToggle.setSelected(false);
                    updatePrivacy("accessmyshareflg", "00");
                } else {
                    this.shareToggle.setSelected(true);
                    updatePrivacy("accessmyshareflg", "01");
                }
                break;
            case R.id.workspace_ly:
                if (this.workspaceToggle.isSelected()) {
                    this.workspaceToggle.setSelected(false);
                    updatePrivacy("accessworkspace", "00");
                } else {
                    this.workspaceToggle.setSelected(true);
                    updatePrivacy("accessworkspace", "01");
                }
                break;
            case R.id.message_ly:
                if (this.messageToggle.isSelected()) {
                    this.messageToggle.setSelected(false);
                    updatePrivacy("accessmessage", "00");
                } else {
                    this.messageToggle.setSelected(true);
                    updatePrivacy("accessmessage", "01");
                }
                break;

            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_no_open);
        initViews();
        bindViews();
        loadSettings();
        refreshToggles();
    }
}
