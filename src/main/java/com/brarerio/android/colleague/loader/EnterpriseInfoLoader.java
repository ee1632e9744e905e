/*
 * Sends a company's registration info through ColleagueApi and reports the result to the
 * ResultListener given to setListener. uploadFiles uploads the info's files first. Its
 * UrlUploadCallback stores the returned URLs in keyword and then calls load, so the registration
 * carries them. Calling load directly sends keyword as null.
 */
package com.brarerio.android.colleague.loader;

import android.content.Context;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.EnterpriseInfo;

public class EnterpriseInfoLoader {

    Context context;
    ResultListener listener;
    private EnterpriseInfo enterpriseInfo;
    /**
     * Set by UrlUploadCallback to the uploaded "urls" string.
     */
    String keyword = null;

    public EnterpriseInfoLoader(EnterpriseInfo enterpriseInfo, Context context) {
        this.enterpriseInfo = enterpriseInfo;
        this.context = context;
    }

    public void load() {
        ColleagueApi.getInstance().registerCompany(enterpriseInfo, keyword, new EnterpriseInfoCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void uploadFiles() {
        ColleagueApi.getInstance().uploadFiles(enterpriseInfo.getFiles(), enterpriseInfo.getOldurls(), "03", new UrlUploadCallback(this));
    }
}
