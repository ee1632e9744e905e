package com.brarerio.android.colleague.activity;

/**
 * Base for the form and picker screens. Keeps the kind of the input request that is pending, set
 * by the form items (InfoItem) before they start a picker, so onActivityResult knows where the
 * result goes (1 picture/photo, 2 text, 3 sex, 4 list, 5 school, 6 date).
 */
public abstract class BaseActivity2 extends BaseActivity {

	/** Request codes of the HR "related schools" selection; outside the item kinds 1..7. */
	static final int REQ_CODE_SELECT_DIFF4 = 104;
	static final int REQ_CODE_SELECT_DIFF5 = 105;
	/** Extra key of the related school ids passed to the school selection. */
	public static final String CORP_ORG_ID_ARRAY_STRING = "corp_org_id_array";

	/**
	 * The pending request kind. The screens read it under three names; setRequestType keeps them
	 * equal.
	 */
	int requestType;
	int editingType;
	int pendingRequestType;

	/** Time of the last back press, for "press back twice to leave". */
	long lastBackTime;

	/**
	 * Set the pending kind only through here. Writing one of the three fields directly leaves the
	 * others stale for onActivityResult.
	 */
	void setRequestType(int type) {
		requestType = type;
		editingType = type;
		pendingRequestType = type;
	}
}
