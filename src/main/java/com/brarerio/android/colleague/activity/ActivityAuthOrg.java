/*
 * Builds the organization authentication form in either school mode or company mode, chosen from
 * the launching intent. onCreate reads the mode first and only then wires the views, so the title
 * and the visible name input match it. Each tap target is handed to a helper listener along with
 * this activity and, where needed, a fixed list of labels. The index fields and views are left
 * package-visible, so other classes in this package can reach them. Results from started
 * activities come back through onActivityResult, which fills the selected-value text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.TaggedResultCallback;

public class ActivityAuthOrg extends BaseActivity {
    TextView hintLabel;
    TextView schoolLabel;
    TextView companyLabel;
    LinearLayout schoolSection;
    LinearLayout companySection;
    AutoCompleteTextView schoolNameInput;
    EditText companyNameInput;
    EditText creditCodeInput;
    EditText legalPersonInput;
    EditText registerCapitalInput;
    EditText establishDateInput;
    EditText addressInput;
    EditText phoneInput;
    EditText contactNameInput;
    EditText contactPhoneInput;
    EditText contactEmailInput;
    TextView categoryText;
    TextView schoolLevelText;
    TextView industryText;
    TextView scaleText;
    TextView selectedValueText;
    SchoolData schoolIdValue;
    Button authButton;
    Button searchButton;
    Button submitButton;
    /**
     * Positions into the label arrays built in initViews; each one is set to 0 there just before
     * its picker is wired.
     */
    int categoryIndex;
    int schoolLevelIndex;
    int industryIndex;
    int scaleIndex;
    /**
     * Stays false when the intent carries no extras at all, but readIntentExtras turns a bundle
     * without the key into true, so a missing bundle and a missing flag pick different modes.
     */
    boolean isSchool;
    String resultValue;
    String resultEncoding;
    String orgName;
    String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_auth_org);
        // Must come before initViews, which reads isSchool to pick the title and which name input
        // to show.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isSchool = extras.getBoolean("is_school", true);
            }
        }
    }

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(isSchool ? R.string.submit_org : R.string.submit_company);

        companyNameInput = (EditText) findViewById(R.id.et_company);
        legalPersonInput = (EditText) findViewById(R.id.et_legal);
        registerCapitalInput = (EditText) findViewById(R.id.et_regist_capital);
        establishDateInput = (EditText) findViewById(R.id.et_establlish);
        hintLabel = (TextView) findViewById(R.id.textView);
        schoolSection = (LinearLayout) findViewById(R.id.layout_for_school);
        companySection = (LinearLayout) findViewById(R.id.layout_for_company);
        schoolLabel = (TextView) findViewById(R.id.tv_school_label);
        companyLabel = (TextView) findViewById(R.id.tv_company_label);
        categoryText = (TextView) findViewById(R.id.tv_category);
        schoolLevelText = (TextView) findViewById(R.id.tv_level);
        industryText = (TextView) findViewById(R.id.tv_industry);
        scaleText = (TextView) findViewById(R.id.tv_scale);
        creditCodeInput = (EditText) findViewById(R.id.et_social_credit_code);
        addressInput = (EditText) findViewById(R.id.et_address);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        selectedValueText = (TextView) findViewById(R.id.return_text);
        contactNameInput = (EditText) findViewById(R.id.et_contact);
        contactPhoneInput = (EditText) findViewById(R.id.et_contact_phone);
        contactEmailInput = (EditText) findViewById(R.id.et_contact_email);

        // The data held under this key supplies the suggestion items for the school name field
        // below.
        schoolIdValue = DataManager.getInstance().getData("schid");
        searchButton = (Button) findViewById(R.id.btn_search);
        // The hint, both detail sections and the authentication button all start hidden, and
        // nothing in this class shows them again.
        hintLabel.setVisibility(View.GONE);
        authButton = (Button) findViewById(R.id.layout_authentication_submit);
        schoolNameInput = (AutoCompleteTextView) findViewById(R.id.et_school);
        schoolSection.setVisibility(View.GONE);
        companySection.setVisibility(View.GONE);
        authButton.setVisibility(View.GONE);

        // Only one name input is visible: the autocomplete school field in school mode, the plain
        // company field otherwise.
        if (isSchool) {
            schoolNameInput.setVisibility(View.VISIBLE);
            companyNameInput.setVisibility(View.GONE);
        } else {
            schoolNameInput.setVisibility(View.GONE);
            companyNameInput.setVisibility(View.VISIBLE);
        }

        // The adapter is attached in both modes, including company mode, where the school field is
        // hidden.
        SuggestAdapter schoolSuggestAdapter = new SuggestAdapter(this, this,
                schoolIdValue.getItems(this, null), 20);
        schoolNameInput.setAdapter(schoolSuggestAdapter);

        searchButton.setOnClickListener(new SearchClickListener(this));

        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener3(this));

        categoryIndex = 0;
        final String[] categories = new String[] {
                "综合类", "理工类", "财经类", "师范类",
                "医学类", "农林类", "外语类", "政法类",
                "医药类", "民族类", "语言类", "艺术类",
                "体育类", "军事类", "其他"
        };
        // A tap on the selected-value text goes to CategoryClickListener, and onActivityResult
        // later writes the returned value into this same view.
        selectedValueText.setOnClickListener(new CategoryClickListener(this));

        categoryText.setOnClickListener(new CategoryPickListener(this, categories));

        schoolLevelIndex = 0;
        final String[] schoolLevels = new String[] {
                "985重点大学", "211重点大学", "本科院校",
                "专科院校", "民办院校", "培训机构"
        };
        schoolLevelText.setOnClickListener(new SchoolLevelPickListener(this, schoolLevels));

        industryIndex = 0;
        final String[] industries = new String[] {
                "计算机/互联网/通信",
                "酒店/餐饮/服务", "金融/证券/保险", "医疗/护理/制药",
                "汽车/交通工具", "建筑/建材/房地产", "快速消费品（食品饮料日化等）",
                "耐用消费品（服饰/纺织/皮革/家具/家电）", "商业/服务业/个体经营",
                "文化/广告/传媒", "娱乐/艺术/设计", "律师/法务", "教育/培训",
                "公务员/行政/事业单位", "生产/工艺/制造",
                "机电/仪表/重工业", "交通/运输/物流", "体育/休闲/旅游",
                "石油/化工/矿产/能源", "环保/材料/科研院所", "印刷/包装/造纸",
                "农/林/牧/渔", "其它" };
        industryText.setOnClickListener(new IndustryPickListener(this, industries));

        scaleIndex = 0;
        final String[] scales = new String[] {
                "30人以下", "30~150人", "150~500人", "500~1000人", "1000~3000人",
                "3000~10000人", "10000人以上"
        };
        scaleText.setOnClickListener(new ScalePickListener(this, scales));

        submitButton = (Button) findViewById(R.id.btn_layout_sub);
        submitButton.setOnClickListener(new SubmitListener(this));

        // The authentication listener gets the same industry and scale arrays as the pickers, so a
        // stored index refers to the same label in both places.
        authButton.setOnClickListener(new AuthSubmitListener(this, industries, scales));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone and ignores requestCode, so any started activity that
        // returns RESULT_OK updates these fields; every other result code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                // A key missing from the returned intent leaves the field null, and setText(null)
                // then shows empty text.
                resultValue = data.getStringExtra("saved_value");
                resultEncoding = data.getStringExtra("encoding");
                selectedValueText.setText(resultValue);
                break;
        }
    }

    /**
     * These callbacks are field initializers, so they are created when the activity is
     * constructed, before onCreate runs, and each holds a reference to this activity.
     */
    TaggedResultCallback showPhoneNumber = new ShowPhoneNumberCallback(this);

    TaggedResultCallback categoryListener = new CategoryCallback(this);

    /**
     * Starts false for each new activity instance and is package-visible like the rest of the
     * state.
     */
    boolean requestSent = false;

    private TaggedResultCallback schoolLevelListener = new SchoolLevelCallback(this);

    TaggedResultCallback industryListener = new IndustryCallback(this);

    TaggedResultCallback schoolNameListener = new SchoolNameCallback(this);
}
