/*
 * Routes a tap on a home-grid tile by the tile's type code, name and menu order. Type "01" and
 * "02" tiles open a web page through the adapter, an in-app screen, or the attendance view.
 * Several tile names first store false under their own preference key. A tile of any other type
 * does nothing.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.activity.ActivityAskHelp;
import com.brarerio.android.colleague.activity.ActivityBaseInfo;
import com.brarerio.android.colleague.model.HomepagerSearch;

class HomepagerItemClickListener implements View.OnClickListener
{
    private final HomepagerSearch search;
    final HomeGridAdapter parent;

    HomepagerItemClickListener(HomeGridAdapter adapter, HomepagerSearch homepagerSearch)
    {
        parent = adapter;
        search = homepagerSearch;
    }

    public void onClick(View view)
    {
        String type = search.type;
        // Type "02" goes to the else branch below; among the other types only "01" is handled.
        if(!type.equals("02")){
            if(type.equals("01")){
                int menuOrder = search.menuorder;
                // Menu orders 1 and 2 open the page in mode "01" and store no preference. Any
                // other order clears the flag for a matching name and opens the page in mode "00".
                if(menuOrder == 1 || menuOrder == 2){
                    parent.openWebPage(search.request, search.name, "01");
                } else{
                    // A name matching none of these five leaves every flag untouched but still
                    // opens the page.
                    if(search.name.equals("公司业务"))
                        AppPrefs.save(parent.context, "countCompanybusiness", false);
                    else if(search.name.equals("信息安全"))
                        AppPrefs.save(parent.context, "countInformationsafety", false);
                    else
                        if(search.name.equals("职业发展"))
                            AppPrefs.save(parent.context, "countCareerdevelopment", false);
                        else
                            if(search.name.equals("公司概况"))
                                AppPrefs.save(parent.context, "countCompanyprofile", false);
                            else
                                if(search.name.equals("员工手册"))
                                    AppPrefs.save(parent.context, "countEmployeehandbook", false);
                    parent.openWebPage(search.request, search.name, "00");
                }
            }
        }else {
            // The help tile is the only type "02" tile that starts ActivityAskHelp instead of a
            // web page.
            if(search.name.equals("问题求助"))
            {
                AppPrefs.save(parent.context, "countProblem", false);
                Intent intent = new Intent(parent.context, ActivityAskHelp.class);
                parent.context.startActivity(intent);
            } else{
                if(search.name.equals("工资条")){
                    AppPrefs.save(parent.context, "countPayroll_gongzi", false);
                }else if(search.name.equals("五险一金"))
                    AppPrefs.save(parent.context, "countPayroll_wuxian", false);
                else if(search.name.equals("打卡")){
                    // Attendance and base info return early so they never reach the web page call
                    // at the end.
                    parent.openAttendance();
                    return;
                } else if(search.name.equals("基本信息")){
                    Intent intent = new Intent(parent.context, ActivityBaseInfo.class);
                    parent.context.startActivity(intent);
                    return;
                }
                // Reached for the two payroll tiles after their flag is cleared, and for any other
                // type "02" name.
                parent.openWebPage(search.request, search.name, "01");
            }
        }

    }


}
